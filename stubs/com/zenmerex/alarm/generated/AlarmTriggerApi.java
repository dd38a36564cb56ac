// Stand-in for the alarm plugin's Pigeon-generated AlarmTriggerApi: getCodec() gives its message codec.
package com.zenmerex.alarm.generated;

public final class AlarmTriggerApi {
    /** Stands in for the Pigeon codec (a Flutter StandardMessageCodec); no member of it is called. */
    private static final Object CODEC = new Object();

    public static Object getCodec() {
        return CODEC;
    }
}
