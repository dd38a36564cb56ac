package com.google.crypto.tink.shaded.protobuf;

/** Stand-in for protobuf-lite's ArrayDecoders.Registers: the decoders' out-values and nesting depth. */
public final class d_2 {
    /** int1. */
    public int a;
    /** long1. */
    public long b;
    /** object1. */
    public Object c;
    /** recursionDepth. */
    public int d;
}
