package common;

import android.util.Log;

/** Stand-in for media3's androidx.media3.common.util.Log: hands on to android.util.Log. */
public final class LogCompat {
    private LogCompat() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
