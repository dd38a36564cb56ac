package com.google.crypto.tink.shaded.protobuf;

import java.util.List;

/** Stand-in for protobuf-lite's Internal, for its ProtobufList: a list of repeated-field values. */
public final class Internal {
    private Internal() {
    }

    public interface ProtobufList extends List {
    }
}
