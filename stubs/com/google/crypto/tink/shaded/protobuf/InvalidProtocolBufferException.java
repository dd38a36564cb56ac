package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

/** Stand-in for protobuf-lite's InvalidProtocolBufferException (as shaded in Tink), with its factories. */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    /** invalidTag. */
    public static InvalidProtocolBufferException a() {
        return new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
    }

    /** negativeSize. */
    public static InvalidProtocolBufferException e() {
        return new InvalidProtocolBufferException("Protocol message claimed to have negative size.");
    }

    /** invalidEndTag / parseFailure. */
    public static InvalidProtocolBufferException f() {
        return new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
    }

    /** truncatedMessage. */
    public static InvalidProtocolBufferException g() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly"
            + " in the middle of a field.");
    }
}
