package dimensions;

/** Stand-in for Glance's Dimension.Wrap. */
public final class WrapSize extends SizeSpec {
    public static final WrapSize INSTANCE = new WrapSize();

    private WrapSize() {
    }

    @Override
    public String toString() {
        return "Wrap";
    }
}
