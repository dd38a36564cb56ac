/*
 * Holds one integer identifier, blank, inside a nested raw class that cannot be instantiated.
 */
package com.zenmerex.alarm.alarm;

public final class AlarmResourceIds {
    private AlarmResourceIds() {
    }

    public static final class raw {
        public static int blank = 2131623937;

        private raw() {
        }
    }
}
