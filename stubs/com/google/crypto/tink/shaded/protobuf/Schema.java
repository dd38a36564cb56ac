package com.google.crypto.tink.shaded.protobuf;

/** Stand-in for protobuf-lite's Schema: creates, fills and freezes messages of one type. */
public interface Schema {
    Object newInstance();

    void makeImmutable(Object message);

    void mergeFrom(Object message, byte[] data, int position, int limit, ArrayDecoders.Registers registers)
        throws InvalidProtocolBufferException;
}
