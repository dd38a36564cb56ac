package dimensions;

/** Stand-in for androidx.glance.unit.Dimension: a view size. */
public abstract class SizeSpec {
}
