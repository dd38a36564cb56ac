package com.google.crypto.tink.shaded.protobuf;

import app.prayer.PrayerWidgetHelper;

/** Stand-in for protobuf-lite's MessageSchema for a message with no declared fields: all go to its UnknownFieldSetLite. */
public class MessageSchema implements Schema {
    @Override
    public Object newInstance() {
        return UnknownFieldSetLite.newInstance();
    }

    /**
     * Does nothing here, whereas protobuf's schema marks the message and its unknown fields
     * immutable.
     */
    @Override
    public void makeImmutable(Object message) {
    }

    @Override
    public void mergeFrom(Object message, byte[] data, int position, int limit, ArrayDecoders.Registers registers)
        throws InvalidProtocolBufferException {
        if (parseMessage(message, data, position, limit, 0, registers) != limit) {
            throw InvalidProtocolBufferException.invalidEndTag();
        }
    }

    /** Reads fields until limit, or until the end-group tag when endGroup is not 0. */
    public int parseMessage(Object message, byte[] data, int position, int limit, int endGroup, ArrayDecoders.Registers registers)
        throws InvalidProtocolBufferException {
        while (position < limit) {
            position = PrayerWidgetHelper.decodeVarint32(data, position, registers);
            int tag = registers.int1;
            if (endGroup != 0 && tag == endGroup) {
                return position;
            }
            position = PrayerWidgetHelper.decodeUnknownField(tag, data, position, limit, (UnknownFieldSetLite) message,
                registers);
        }
        if (position > limit || endGroup != 0) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        return position;
    }
}
