package lang;

/** Stand-in for kotlin.Unit under the name the code types it with. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
