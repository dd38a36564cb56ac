package com.google.crypto.tink.shaded.protobuf;

/** Stand-in for protobuf-lite's Schema: creates, fills and freezes messages of one type. */
public interface Schema {
    /** newInstance. */
    Object d();

    /** makeImmutable. */
    void b(Object message);

    void mergeFrom(Object message, byte[] data, int position, int limit, d_2 registers)
        throws InvalidProtocolBufferException;
}
