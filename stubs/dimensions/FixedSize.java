package dimensions;

/** Stand-in for Glance's Dimension.Dp: a fixed size in dp. */
public final class FixedSize extends SizeSpec {
    public final float dp;

    public FixedSize(float dp) {
        this.dp = dp;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FixedSize && ((FixedSize) other).dp == dp;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(dp);
    }

    @Override
    public String toString() {
        return "Dp(" + dp + ")";
    }
}
