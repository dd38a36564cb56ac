package app.platform;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SyncFence;
import android.location.Geocoder;
import android.media.ImageReader;
import android.view.SurfaceControl;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.dexterous.flutterlocalnotifications.ForegroundServiceStartParameter;

import java.io.Serializable;

/**
 * Thin static wrappers around Android platform APIs added in newer releases.
 */
public abstract class PlatformCompat {

    /** Sets the image format to {@code ImageFormat.PRIVATE} (34). */
    public static void configureImageFormat(final ImageReader.Builder builder) {
        // ImageFormat.PRIVATE leaves the buffer layout to the device, so the CPU cannot read its
        // planes; images are only for GPU or platform consumers.
        builder.setImageFormat(34); // ImageFormat.PRIVATE
    }

    /** Sets the buffer usage flags on an {@code ImageReader.Builder}. */
    public static void configureUsage(final ImageReader.Builder builder) {
        // Usage 256 is GPU sampling only, which matches the PRIVATE format set in
        // configureImageFormat.
        builder.setUsage(256L); // HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE
    }

    /** ApplicationInfoFlags.of(long) is API 33+; flag 128 = GET_META_DATA. */
    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        // The flag is taken as a long, the form PackageManager's API 33 overloads accept.
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    /** PackageInfoFlags.of(long) is API 33+; flag 4096 = GET_PERMISSIONS. */
    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(4096L);
    }

    /** ResolveInfoFlags.of(long) is API 33+. */
    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        // Zero asks for no extra resolve data.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    /* API 31 */
    public static ImageReader.Builder createImageReaderBuilder(final int width, final int height) {
        // The builder is only available from API 31; callers must check the SDK level first.
        return new ImageReader.Builder(width, height);
    }
    
    /**
     * Type-safe extra retrieval is API 33+.
     */
    public static Object getNotificationExtra(final Intent intent) {
        // Returns null when the "notification" extra is absent or is not a Notification.
        return intent.getParcelableExtra("notification", Notification.class);
    }

    /** Type-safe extra retrieval is API 33+. */
    public static Serializable getForegroundServiceStartParameter(final Intent intent) {
        // The key must match the one used when the service intent was built, or this returns null.
        return intent.getSerializableExtra("com.dexterous.flutterlocalnotifications.ForegroundServiceStartParameter", ForegroundServiceStartParameter.class);
    }

    /** Type-safe extra retrieval is API 33+. */
    public static Object getChosenComponent(final Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName.class);
    }

    /**
     * Builds the surface as visible.
     */
    public static void configureVisibleSurface(final SurfaceControl.Builder builder) {
        // With false the surface is shown as soon as it is created, with no separate show
        // transaction.
        builder.setHidden(false);
    }

    /** Does nothing. */
    public static void doNothing() {
    }

    /** Turns off automatic stylus handwriting for the view. */
    public static void disableAutoHandwriting(final View view) {
        view.setAutoHandwritingEnabled(false);
    }

    /**
     * Registers at default priority, so overlay-priority callbacks registered elsewhere run first.
     */
    public static void registerBackCallback(
        final OnBackInvokedDispatcher dispatcher, final OnBackInvokedCallback callback
    ) {
        dispatcher.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback
        );
    }

    /** Geocoder.getFromLocation(double..., GeocodeListener) is API 33+. */
    public static void reverseGeocode(
        final Geocoder geocoder,
        final double lat,
        final double lng,
        final GeocodeListenerAdapter listener
    ) {
        // Asks for at most 5 results; the listener is called asynchronously, with either results
        // or an error.
        geocoder.getFromLocation(lat, lng, 5, listener);
    }

    public static void forwardGeocode(
        final Geocoder geocoder,
        final String query,
        final GeocodeListenerAdapter listener
    ) {
        // Same limit of 5 results as reverseGeocode, so the two lookups stay consistent.
        geocoder.getFromLocationName(query, 5, listener);
    }

    /** Blocks until the fence signals. */
    public static void awaitFence(final SyncFence fence) {
        // Has no timeout; calling it on the main thread can stall the UI while the fence is
        // pending.
        fence.awaitForever();
    }

    /** Allows up to seven images to be acquired at once. */
    public static void configureMaxImages(final ImageReader.Builder builder) {
        // Acquiring an eighth image before one of the seven is closed fails.
        builder.setMaxImages(7);
    }
}
