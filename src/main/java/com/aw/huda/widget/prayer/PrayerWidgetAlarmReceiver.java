/*
 * Handles both prayer-widget alarm actions the same way: it redraws the prayer widgets, then arms
 * the next update.
 */
package com.aw.huda.widget.prayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import updater.PrayerWidgetUpdater;

/** Receives the prayer widget's alarms: redraws the widgets and re-arms the next-prayer alarm. */
public final class PrayerWidgetAlarmReceiver extends BroadcastReceiver {
    public static final String ACTION_NEXT_PRAYER = "com.aw.huda.action.PRAYER_WIDGET_NEXT_PRAYER";
    public static final String ACTION_PERIODIC = "com.aw.huda.action.PRAYER_WIDGET_PERIODIC";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action is not read. The redraw runs before rescheduling, so the widgets
        // show current times first.
        PrayerWidgetUpdater.updateWidgets(context);
        PrayerWidgetUpdater.scheduleNextUpdate(context);
    }
}
