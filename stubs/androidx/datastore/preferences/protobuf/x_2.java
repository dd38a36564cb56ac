package androidx.datastore.preferences.protobuf;

/** Stand-in for datastore's shaded protobuf InvalidProtocolBufferException under an obfuscated name. */
public class x_2 extends InvalidProtocolBufferException {
    public x_2(String message) {
        super(message);
    }
}
