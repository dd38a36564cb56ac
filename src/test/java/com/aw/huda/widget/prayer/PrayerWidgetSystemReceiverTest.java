/*
 * Robolectric tests that send system broadcasts and check the results through shadow managers. The
 * broadcasts are time set, time-zone change and boot, and the tests check that a bound prayer
 * widget is drawn, that a periodic alarm exists and that a next-prayer alarm is set less than a
 * day ahead. The next-prayer time must match what PrayerWidgetHelper computes from the stored
 * settings. On boot, the tests also check that update broadcasts reach two other widget receivers.
 * setUp pins the default time zone and writes the settings before each test, because the expected
 * alarm time is recomputed from the same WidgetConfigStore data and the live clock. After each
 * broadcast or fired alarm, the main looper is idled so the receivers have run before any
 * assertion.
 */
package com.aw.huda.widget.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.work.testing.WorkManagerTestInitHelper;

import app.huda.ui.HudaScreenReceiver;
import app.prayer.PrayerWidgetHelper;

import com.aw.huda.widget.HudaGlanceWidgetReceiver;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import prayerwidget.WidgetConfigStore;

@RunWith(RobolectricTestRunner.class)
public class PrayerWidgetSystemReceiverTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * These shadow handles let the tests read bound widgets, their drawn views and the alarms that
     * receivers set, all within one test instance.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
    private final ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));

    @Before
    public void setUp() {
        // Fixes the zone that default-zone date arithmetic uses, so it matches the Cairo
        // coordinates stored below.
        TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
        // Installs WorkManager's test instance so that code reaching WorkManager under Robolectric
        // finds one.
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        // Settings as the Flutter app saves them: Cairo, Egyptian method.
        context.getSharedPreferences(WidgetConfigStore.PREFS_NAME, 0).edit()
                .putString("flutter.latitude", "30.0444").putString("flutter.longitude", "31.2357")
                .putString("flutter.region", "EG").putString("flutter.calculation_method", "egyptian").commit();
    }

    private void broadcast(String action) {
        context.sendBroadcast(new Intent(action));
        // sendBroadcast only queues delivery, and idling the main looper runs the receivers before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first scheduled alarm whose PendingIntent wraps an intent with this action, or
     * null if none does; the tests tell alarms apart only by action.
     */
    private ShadowAlarmManager.ScheduledAlarm alarm(String action) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        return null;
    }

    private void assertNextPrayerAlarm() {
        ShadowAlarmManager.ScheduledAlarm next = alarm(PrayerWidgetAlarmReceiver.ACTION_NEXT_PRAYER);
        assertNotNull(next);
        // The expectation is recomputed from the stored settings at the current moment, so
        // equality assumes the next prayer does not pass between arming and this read.
        Date expected = PrayerWidgetHelper.getNextPrayerSchedule(WidgetConfigStore.load(context), new Date()).time;
        assertEquals(expected.getTime(), next.triggerAtTime);
        // Bounds the alarm to under 24 hours from now, so a schedule pushed a day too far fails
        // even if it matches the helper.
        assertTrue(next.triggerAtTime - System.currentTimeMillis() < 24 * 3600 * 1000L);
        assertNotNull(alarm(PrayerWidgetAlarmReceiver.ACTION_PERIODIC));
    }

    @Test
    public void timeSetRedrawsAndArmsTheNextPrayerAlarm() {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, PrayerWidgetReceiver.class);
        // Binds widget id 7 to PrayerWidgetReceiver so the time-change broadcast has a widget to
        // redraw.
        widgets.addBoundWidget(7, info);
        // Makes every update build a new view, so assertNotSame below can tell a redraw from the
        // first draw.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        broadcast(Intent.ACTION_TIME_CHANGED);
        View drawn = widgets.getViewFor(7);
        assertNotNull(drawn);
        assertNextPrayerAlarm();

        // The alarm redraws the widget and re-arms itself.
        ShadowAlarmManager.ScheduledAlarm next = alarm(PrayerWidgetAlarmReceiver.ACTION_NEXT_PRAYER);
        // Firing the alarm sends its PendingIntent; a different view object for id 7 afterwards
        // shows the receiver redrew, and the second check shows it set the alarm again.
        alarms.fireAlarm(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(drawn, widgets.getViewFor(7));
        assertNextPrayerAlarm();
    }

    @Test
    public void withNoWidgetTheBroadcastStillSchedules() {
        // No widget is bound here, so this shows alarms are armed even when there is nothing to
        // draw.
        broadcast(Intent.ACTION_TIMEZONE_CHANGED);
        assertNextPrayerAlarm();
    }

    @Test
    public void bootAlsoUpdatesTheGlanceWidgets() {
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        Set<String> updated = new HashSet<>();
        // Collects the class names of the components that were sent ACTION_APPWIDGET_UPDATE after
        // boot; the set must hold exactly two names, no more and no fewer.
        for (Intent sent : shadowOf(context).getBroadcastIntents()) {
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction())) {
                updated.add(sent.getComponent().getClassName());
            }
        }
        // the quote widgets and the cards
        assertEquals(Set.of(HudaGlanceWidgetReceiver.class.getName(), HudaScreenReceiver.class.getName()), updated);
        assertNextPrayerAlarm();
    }
}
