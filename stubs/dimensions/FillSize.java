package dimensions;

/** Stand-in for Glance's Dimension.Fill. */
public final class FillSize extends SizeSpec {
    public static final FillSize INSTANCE = new FillSize();

    private FillSize() {
    }

    @Override
    public String toString() {
        return "Fill";
    }
}
