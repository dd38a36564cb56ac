package dimensions;

/** Stand-in for Glance's Dimension.Expand. */
public final class ExpandSize extends SizeSpec {
    public static final ExpandSize INSTANCE = new ExpandSize();

    private ExpandSize() {
    }

    @Override
    public String toString() {
        return "Expand";
    }
}
