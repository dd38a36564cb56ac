package updater;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.prayer.PrayerWidgetHelper;

import com.aw.huda.widget.prayer.PrayerWidgetAlarmReceiver;
import com.aw.huda.widget.prayer.PrayerWidgetReceiver;

import java.util.Date;

import prayerwidget.NextPrayer;
import prayerwidget.WidgetConfigStore;

/**
 * The prayer widget's helper object: scheduling of its redraws, its text formatting and the angle
 * helpers of the prayer-time maths. The code names it in four packages (updater, format, widget,
 * widgets); this one class serves them all.
 */
public final class PrayerWidgetUpdater {
    /** Redraws every placed prayer widget, then takes the step that follows a redraw. */
    public static void updateWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Only widgets of PrayerWidgetReceiver are counted.
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, PrayerWidgetReceiver.class));
        for (int id : ids) {
            PrayerWidgetHelper.updateWidget(context, manager, id);
        }
        // With no widgets placed, no alarm is armed or cancelled.
        if (ids.length > 0) {
            onPrayerWidgetsUpdated(context);
        }
    }

    /**
     * Schedules without redrawing anything.
     */
    public static void notifyWidgetsUpdated(Context context) {
        onPrayerWidgetsUpdated(context);
    }

    /** After every widget is drawn: the next redraw is due when the prayer they count down to comes. */
    public static void onPrayerWidgetsUpdated(Context context) {
        scheduleNextUpdate(context);
    }

    /** Arms the alarm that redraws the widgets at the next prayer time of the saved settings. */
    public static void scheduleNextUpdate(Context context) {
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        PendingIntent redraw = alarmIntent(context, PrayerWidgetAlarmReceiver.ACTION_NEXT_PRAYER);
        // Settings are read fresh, so a changed location or method applies from this alarm on.
        NextPrayer next = PrayerWidgetHelper.getNextPrayerSchedule(WidgetConfigStore.load(context), new Date());
        if (next == null) {
            // No coordinates saved: nothing to count down to.
            alarms.cancel(redraw);
            return;
        }
        // RTC does not wake a sleeping device; the redraw runs when the device next wakes.
        alarms.set(AlarmManager.RTC, next.time.getTime(), redraw);
    }

    /** A redraw every half hour (inexact, not waking the device), so the countdown text stays current. */
    public static void scheduleRecurringUpdate(Context context) {
        // Re-arming replaces the earlier repeat, because alarmIntent returns the matching
        // PendingIntent.
        context.getSystemService(AlarmManager.class).setInexactRepeating(AlarmManager.RTC,
                System.currentTimeMillis() + AlarmManager.INTERVAL_HALF_HOUR, AlarmManager.INTERVAL_HALF_HOUR,
                alarmIntent(context, PrayerWidgetAlarmReceiver.ACTION_PERIODIC));
    }

    private static PendingIntent alarmIntent(Context context, String action) {
        Intent intent = new Intent(context, PrayerWidgetAlarmReceiver.class).setAction(action);
        // Request code 0 and the action identify the PendingIntent, so each action keeps a single
        // alarm; FLAG_UPDATE_CURRENT refreshes its extras.
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** value modulo period, always in [0, period). */
    public static double wrap(double value, double period) {
        // Example: wrap(-30, 360) = 330 and wrap(370, 360) = 10.
        return value - period * Math.floor(value / period);
    }

    public static double sinDegrees(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private PrayerWidgetUpdater() {
    }

    // --- Text formatting and clamps of the prayer widget's layouts (PrayerWidgetHelper) ---

    /** The time left from now to next as "H:MM" (hours unpadded), started minutes counted; 0:00 once passed. */
    public static String countdownText(java.util.Date now, java.util.Date next, boolean eastern) {
        // Rounds up to whole minutes: 61 s left gives 0:02; 0 ms or less gives 0:00.
        long minutes = (Math.max(0L, next.getTime() - now.getTime()) + 59999L) / 60000L;
        // Hours are unpadded: 125 minutes gives "2:05".
        String text = (minutes / 60L) + ":" + (minutes % 60L < 10L ? "0" : "") + (minutes % 60L);
        return digits.DigitStyle.applyDigits(text, eastern);
    }

    /** The date as yyyy-MM-dd in the zone. */
    public static String isoDateText(java.util.Date date, boolean eastern, java.util.TimeZone zone) {
        java.util.Calendar calendar = java.util.Calendar.getInstance(zone);
        calendar.setTime(date);
        // Locale.ROOT keeps Latin digits, which applyDigits may then convert.
        String text = String.format(java.util.Locale.ROOT, "%04d-%02d-%02d", calendar.get(java.util.Calendar.YEAR),
            calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));
        return digits.DigitStyle.applyDigits(text, eastern);
    }

    /** The full weekday name in the language, for the date in the zone. */
    public static String weekdayName(java.util.Date date, String locale, java.util.TimeZone zone) {
        java.util.Calendar calendar = java.util.Calendar.getInstance(zone);
        calendar.setTime(date);
        // "ar_SA" becomes the tag "ar-SA"; getWeekdays is indexed by DAY_OF_WEEK, where 1 is
        // Sunday.
        return java.text.DateFormatSymbols.getInstance(java.util.Locale.forLanguageTag(locale.replace('_', '-')))
            .getWeekdays()[calendar.get(java.util.Calendar.DAY_OF_WEEK)];
    }

    /** The 24-hour time HH:mm in the zone. */
    public static String timeText(java.util.Date date, boolean eastern, java.util.TimeZone zone) {
        java.util.Calendar calendar = java.util.Calendar.getInstance(zone);
        calendar.setTime(date);
        String text = String.format(java.util.Locale.ROOT, "%02d:%02d", calendar.get(java.util.Calendar.HOUR_OF_DAY),
            calendar.get(java.util.Calendar.MINUTE));
        return digits.DigitStyle.applyDigits(text, eastern);
    }

    /** The 12-hour time h:mm with the language's AM/PM marker, in the zone. */
    public static String localizedTimeText(java.util.Date date, boolean eastern, String locale,
            java.util.TimeZone zone) {
        java.util.Calendar calendar = java.util.Calendar.getInstance(zone);
        calendar.setTime(date);
        // HOUR runs from 0 to 11, so noon and midnight both show as 12.
        int hour = calendar.get(java.util.Calendar.HOUR);
        int minute = calendar.get(java.util.Calendar.MINUTE);
        String marker = java.text.DateFormatSymbols.getInstance(
            java.util.Locale.forLanguageTag(locale.replace('_', '-'))).getAmPmStrings()[calendar.get(java.util.Calendar.AM_PM)];
        String text = (hour == 0 ? 12 : hour) + ":" + (minute < 10 ? "0" : "") + minute + " " + marker;
        return digits.DigitStyle.applyDigits(text, eastern);
    }

    public static int clampInt(int value, int min, int max) {
        // When min exceeds max, the result is min.
        return Math.max(min, Math.min(max, value));
    }

    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The remainder of value by modulus with the modulus's sign: floorMod(-30, 24) is 18. */
    public static double floorMod(double value, double modulus) {
        // A zero modulus gives NaN, which is returned unchanged.
        double remainder = value % modulus;
        // Example: -30 % 24 = -6; the signs differ, so -6 + 24 = 18. floorMod(30, -24) gives 6 -
        // 24 = -18.
        return remainder != 0.0 && (remainder < 0.0) != (modulus < 0.0) ? remainder + modulus : remainder;
    }
}
