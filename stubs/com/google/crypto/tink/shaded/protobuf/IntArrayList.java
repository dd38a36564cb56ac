package com.google.crypto.tink.shaded.protobuf;

import java.util.ArrayList;

/** Stand-in for protobuf-lite's IntArrayList: a repeated int32 field. */
public class IntArrayList extends ArrayList implements Internal.ProtobufList {
    public void addInt(int value) {
        add(value);
    }
}
