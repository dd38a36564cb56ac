package com.google.crypto.tink.shaded.protobuf;

import java.util.ArrayList;

/** Stand-in for protobuf-lite's IntArrayList: a repeated int32 field. */
public class IntArrayList extends ArrayList implements z_2 {
    /** addInt. */
    public void e(int value) {
        add(value);
    }
}
