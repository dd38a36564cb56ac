package launch;

import android.app.ActivityOptions;

/** Stand-in for the API 34/35 wrappers that let a widget's PendingIntent start the app from the background. */
public final class BackgroundStartCompat {
    private BackgroundStartCompat() {
    }

    public static void allowOnApi35(ActivityOptions options) {
        options.setPendingIntentCreatorBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static void allowOnApi34(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
