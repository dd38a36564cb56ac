package com.google.crypto.tink.shaded.protobuf;

/** Stand-in for protobuf-lite's ArrayDecoders, for its Registers: the decoders' out-values and nesting depth. */
public final class ArrayDecoders {
    private ArrayDecoders() {
    }

    public static final class Registers {
        public int int1;
        public long long1;
        public Object object1;
        public int recursionDepth;
    }
}
