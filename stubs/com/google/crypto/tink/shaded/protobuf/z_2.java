package com.google.crypto.tink.shaded.protobuf;

import java.util.List;

/** Stand-in for protobuf-lite's Internal.ProtobufList: a list of repeated-field values. */
public interface z_2 extends List {
}
