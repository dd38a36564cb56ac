/*
 * Checks PlatformCompat's small platform wrappers under Robolectric. The tests cover the
 * package-query flag objects and their numeric values, an ImageReader.Builder configured step by
 * step, intent extras read back by type, handwriting on a view and back-navigation registration.
 * Each test calls a wrapper and then inspects the real Android object it produced or changed.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.ImageReader;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import androidx.test.core.app.ApplicationProvider;
import com.dexterous.flutterlocalnotifications.ForegroundServiceStartParameter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformCompatTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void flagsAndImageReaderSettings() {
        assertEquals(128L, PlatformCompat.applicationInfoFlags().getValue());
        assertEquals(4096L, PlatformCompat.packageInfoFlags().getValue());
        assertEquals(0L, PlatformCompat.resolveInfoFlags().getValue());
        // Each configure call sets one property on the same builder, so the reader built below
        // reflects all three; the width comes from this constructor call.
        ImageReader.Builder builder = PlatformCompat.createImageReaderBuilder(64, 32);
        PlatformCompat.configureImageFormat(builder);
        PlatformCompat.configureUsage(builder);
        PlatformCompat.configureMaxImages(builder);
        ImageReader reader = builder.build();
        assertEquals(64, reader.getWidth());
        assertEquals(34, reader.getImageFormat());
        assertEquals(7, reader.getMaxImages());
        assertEquals(256L, reader.getUsage());
    }

    @Test
    public void typedExtrasGiveOnlyTheirOwnType() {
        Notification n = new Notification();
        ComponentName chosen = new ComponentName(context, PlatformCompatTest.class);
        ForegroundServiceStartParameter p = new ForegroundServiceStartParameter();
        Intent intent = new Intent().putExtra("notification", n)
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, chosen)
                .putExtra("com.dexterous.flutterlocalnotifications.ForegroundServiceStartParameter", p);
        // Each getter returns the exact object stored under its own key.
        assertSame(n, PlatformCompat.getNotificationExtra(intent));
        assertSame(chosen, PlatformCompat.getChosenComponent(intent));
        assertSame(p, PlatformCompat.getForegroundServiceStartParameter(intent));
        // A value of the wrong type under the notification key yields null rather than a cast
        // failure.
        assertNull(PlatformCompat.getNotificationExtra(new Intent().putExtra("notification", chosen)));
    }

    @Test
    public void handwritingOffAndBackCallbackAtDefaultPriority() {
        View view = new View(context);
        PlatformCompat.disableAutoHandwriting(view);
        assertFalse(view.isAutoHandwritingEnabled());
        // The slot starts at -1 so a missing registration shows up; the stub writes -2 if a
        // different callback arrives.
        int[] priority = {-1};
        OnBackInvokedCallback callback = () -> { };
        // The stub dispatcher records only the priority the wrapper passes, which lets the test
        // check that registration uses PRIORITY_DEFAULT.
        PlatformCompat.registerBackCallback(new OnBackInvokedDispatcher() {
            @Override public void registerOnBackInvokedCallback(int p, OnBackInvokedCallback c) {
                priority[0] = c == callback ? p : -2;
            }
            @Override public void unregisterOnBackInvokedCallback(OnBackInvokedCallback c) { }
        }, callback);
        assertEquals(OnBackInvokedDispatcher.PRIORITY_DEFAULT, priority[0]);
    }
}
