/*
 * Refreshes prayer widgets and reschedules their updates after system events that can change what
 * they show: boot, package replacement, time set, timezone change or locale change. Each pinned
 * PrayerWidgetReceiver instance is updated in turn, and the notification is sent only if at least
 * one exists. Both schedules are set even when none are pinned. Boot and package replacement also
 * go to GlanceWidgetUtils.handleBootOrUpdate.
 */
package com.aw.huda.widget.prayer;

import updater.PrayerWidgetUpdater;

import app.prayer.PrayerWidgetHelper;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import common.GlanceWidgetUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PrayerWidgetSystemReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Log.d("PrayerWidgetSystemRx", "onReceive: " + intent.getAction());
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "android.intent.action.BOOT_COMPLETED":
                case "android.intent.action.MY_PACKAGE_REPLACED":
                case "android.intent.action.TIMEZONE_CHANGED":
                case "android.intent.action.TIME_SET":
                case "android.intent.action.LOCALE_CHANGED":
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    // Ids are looked up for PrayerWidgetReceiver, not for this class, since this
                    // receiver only reacts to system broadcasts.
                    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, PrayerWidgetReceiver.class));
                    Intrinsics.checkNotNull(appWidgetIds);
                    if (appWidgetIds.length == 0) {
                        Log.d("PrayerWidgetUpdater", "No prayer widgets pinned; skipping update.");
                    } else {
                        for (int appWidgetId : appWidgetIds) {
                            PrayerWidgetHelper.updateWidget(context, appWidgetManager, appWidgetId);
                        }
                        PrayerWidgetUpdater.notifyWidgetsUpdated(context);
                    }
                    // Runs whether or not any widget is pinned, so the next and recurring updates
                    // are scheduled even with zero widgets.
                    PrayerWidgetUpdater.scheduleNextUpdate(context);
                    PrayerWidgetUpdater.scheduleRecurringUpdate(context);
                    break;
            }
        }
        // Checked after the switch, so these two actions run both the prayer refresh above and the
        // Glance boot handling.
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED") || Intrinsics.areEqual(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) {
            GlanceWidgetUtils.handleBootOrUpdate(context);
        }
    }
}
