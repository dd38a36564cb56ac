// Stand-in for the alarm plugin's Pigeon-generated AlarmApi: Companion.getCodec() gives its message codec.
package com.zenmerex.alarm.generated;

public interface AlarmApi {
    Companion Companion = new Companion();

    final class Companion {
        /** Stands in for the Pigeon codec (a Flutter StandardMessageCodec); no member of it is called. */
        private static final Object CODEC = new Object();

        public Object getCodec() {
            return CODEC;
        }
    }
}
