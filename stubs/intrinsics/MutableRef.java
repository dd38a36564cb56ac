package intrinsics;

/** Stand-in for kotlin.jvm.internal.Ref.ObjectRef: a captured mutable local. */
public final class MutableRef {
    public Object value;
}
