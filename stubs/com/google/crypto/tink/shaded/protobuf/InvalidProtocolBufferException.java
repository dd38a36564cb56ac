package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

/** Stand-in for protobuf-lite's InvalidProtocolBufferException (as shaded in Tink), with its factories. */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    public static InvalidProtocolBufferException invalidTag() {
        return new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
    }

    public static InvalidProtocolBufferException negativeSize() {
        // This message is shorter than the one protobuf's own negativeSize factory gives.
        return new InvalidProtocolBufferException("Protocol message claimed to have negative size.");
    }

    public static InvalidProtocolBufferException invalidEndTag() {
        return new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
    }

    public static InvalidProtocolBufferException truncatedMessage() {
        // Protobuf's truncatedMessage text goes on past this first sentence; this stub stops after
        // it.
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly"
            + " in the middle of a field.");
    }
}
