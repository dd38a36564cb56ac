package com.google.crypto.tink.shaded.protobuf;

import java.util.Arrays;

/** Stand-in for protobuf-lite's ByteString (as shaded in Tink): an immutable copy of bytes. */
public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFrom(byte[] data, int offset, int length) {
        // A range running past the end of the array is zero-padded here, whereas protobuf's
        // ByteString throws IndexOutOfBoundsException.
        return new ByteString(Arrays.copyOfRange(data, offset, offset + length));
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
