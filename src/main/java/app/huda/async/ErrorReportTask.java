/*
 * Sends a failed reply to a Flutter method call when run as a Runnable, choosing the error code
 * from the mode fixed at construction.
 */
package app.huda.async;

import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

public final class ErrorReportTask implements Runnable {
    public final int mode;
    public final MethodChannel.Result callback;
    public final Exception error;

    public ErrorReportTask(MethodChannel.Result resultCallback, Exception exc, int i) {
        this.mode = i;
        this.callback = resultCallback;
        this.error = exc;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Exception exc = this.error;
        MethodChannel.Result resultCallback = this.callback;
        // Mode 0 reports LOCATION_ERROR with only the exception message and null details. Every
        // other mode, including 1, reports UNEXPECTED_ERROR with the full stack trace as details,
        // so mode 5 behaves like mode 1.
        switch (i) {
            case 0:
                resultCallback.error("LOCATION_ERROR", exc.getMessage(), null);
                break;
            case 1:
                resultCallback.error("UNEXPECTED_ERROR", "Unexpected error", Log.getStackTraceString(exc));
                break;
            default:
                resultCallback.error("UNEXPECTED_ERROR", "Unexpected error", Log.getStackTraceString(exc));
                break;
        }
    }
}
