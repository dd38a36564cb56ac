package com.google.crypto.tink.shaded.protobuf;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for protobuf-lite's UnknownFieldSetLite: the fields a schema does not know, as tag/value pairs. */
public final class UnknownFieldSetLite {
    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();

    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite();
    }

    /**
     * No immutability check, unlike protobuf-lite, which throws once frozen.
     */
    public void storeField(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
