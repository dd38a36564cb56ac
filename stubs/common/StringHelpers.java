package common;

import android.util.Log;

/** Stand-in for R8-outlined string helpers: a builder of three parts, and a warning with a number. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static void logValue(int value, String prefix, String tag) {
        Log.w(tag, prefix + value);
    }
}
