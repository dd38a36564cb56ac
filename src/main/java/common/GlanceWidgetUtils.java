package common;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.huda.ui.HudaScreenReceiver;

import com.aw.huda.widget.HudaGlanceWidgetReceiver;
import com.aw.huda.widget.QuoteWidgetsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import prayertimes.SunPosition;

import updater.PrayerWidgetUpdater;

/**
 * The app's widget utilities (named in the code under common and glance; this one class serves
 * both).
 */
public final class GlanceWidgetUtils {
    /**
     * The sun's declination and the equation of time for a Julian day, by the low-precision
     * formulas of the U.S. Naval Observatory (accurate to about a minute of time).
     */
    public static SunPosition sunPosition(double jd) {
        // Days from the J2000.0 epoch: jd 2451545.0 gives d = 0.
        double d = jd - 2451545.0;
        double anomaly = PrayerWidgetUpdater.wrap(357.529 + 0.98560028 * d, 360.0);
        // At d = 0: anomaly 357.529° and mean longitude 280.459°, or 18.697 hours once divided by
        // 15.
        double meanLongitude = PrayerWidgetUpdater.wrap(280.459 + 0.98564736 * d, 360.0);
        double longitude = PrayerWidgetUpdater.wrap(meanLongitude + 1.915 * PrayerWidgetUpdater.sinDegrees(anomaly)
                + 0.020 * PrayerWidgetUpdater.sinDegrees(2.0 * anomaly), 360.0);
        double obliquity = 23.439 - 0.00000036 * d;
        // atan2 keeps the right ascension in the same quadrant as the longitude; dividing by 15
        // turns degrees into hours (360° = 24 h).
        double rightAscension = Math.toDegrees(Math.atan2(Math.cos(Math.toRadians(obliquity))
                * PrayerWidgetUpdater.sinDegrees(longitude), Math.cos(Math.toRadians(longitude)))) / 15.0;
        double declination = Math.toDegrees(Math.asin(PrayerWidgetUpdater.sinDegrees(obliquity)
                * PrayerWidgetUpdater.sinDegrees(longitude)));
        // The second value, in hours, is the mean longitude in hours minus the right ascension
        // wrapped into 24 hours.
        return new SunPosition(declination, meanLongitude / 15.0 - PrayerWidgetUpdater.wrap(rightAscension, 24.0));
    }

    private GlanceWidgetUtils() {
    }

    /**
     * Runs block on dispatcher after onReceive has returned, keeping the broadcast alive (goAsync)
     * until the block ends; a failure is logged, as Glance's receiver does.
     */
    public static void runAsync(BroadcastReceiver receiver, CoroutineContext dispatcher,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        // goAsync must be called inside onReceive; the broadcast is then held until finish is
        // called.
        BroadcastReceiver.PendingResult pendingResult = receiver.goAsync();
        // Without this handler, a failure in block would reach the thread's uncaught-exception
        // handler.
        CoroutineExceptionHandler onError = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, e) -> {
            Log.e("GlanceAppWidget", "Error in Glance App Widget", e);
            return Unit.INSTANCE;
        });
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher).plus(onError));
        Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        // Runs on success, failure or cancellation alike, so the pending broadcast is always
        // finished.
        job.invokeOnCompletion(cause -> {
            pendingResult.finish();
            return Unit.INSTANCE;
        });
    }

    /** After boot or an app update: brings the Glance widgets up to date. */
    public static void handleBootOrUpdate(Context context) {
        updateWidgets(context);
    }

    /**
     * Refreshes the Glance (quote and card) widgets: sends each receiver the update a launcher
     * sends, so each placed widget is redrawn off the caller's thread.
     */
    public static void updateWidgets(Context context) {
        for (Class<?> provider : new Class<?>[] {HudaGlanceWidgetReceiver.class, HudaScreenReceiver.class}) {
            // The explicit component means only this app's receiver gets the broadcast. With no
            // widget placed, the ids array is empty.
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(new ComponentName(context, provider))
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, QuoteWidgetsKt.widgetIds(context, provider));
            context.sendBroadcast(intent);
        }
    }
}
