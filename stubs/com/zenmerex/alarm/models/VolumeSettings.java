// Stand-in for the alarm plugin's @Serializable VolumeSettings: serializer() gives its serializer.
package com.zenmerex.alarm.models;

public final class VolumeSettings {
    /** Stands in for the generated serializer; no member of it is called. */
    private static final Object SERIALIZER = new Object();

    public static Object serializer() {
        return SERIALIZER;
    }
}
