/*
 * Sends the share result string to a pending Flutter method-channel callback when an activity
 * result with the share request code arrives. Each handler delivers at most once.
 */
package app.data;

import io.flutter.plugin.common.MethodChannel;

import activity.ActivityResultListener;

import android.content.Intent;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ShareResultHandler implements ActivityResultListener {
    public AtomicBoolean delivered = new AtomicBoolean();
    public MethodChannel.Result callback;

    @Override
    public boolean onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Other request codes return false, leaving the result for other listeners.
        if (requestCode != 22643) return false;
        final String shareResult = SharePlusPendingIntent.result;
        // compareAndSet: only the first result is delivered.
        if (this.delivered.compareAndSet(false, true)) {
            final MethodChannel.Result result = this.callback;
            if (result != null) {
                result.success(shareResult);
                // A later matching result still returns true but sends nothing.
                this.callback = null;
            }
        }
        return true;
    }
}
