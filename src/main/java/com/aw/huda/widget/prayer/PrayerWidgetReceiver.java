package com.aw.huda.widget.prayer;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Bundle;

import app.prayer.PrayerWidgetHelper;

import updater.PrayerWidgetUpdater;

/**
 * The prayer times home-screen widget: each update redraws every given widget and arms the
 * next-prayer alarm; a resized widget is redrawn in the family of its new size.
 */
public final class PrayerWidgetReceiver extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // One widget at a time; a throw leaves the remaining widgets and the alarm untouched.
            PrayerWidgetHelper.updateWidget(context, appWidgetManager, appWidgetId);
        }
        // Runs once per broadcast, even when the list of ids is empty.
        PrayerWidgetUpdater.onPrayerWidgetsUpdated(context);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId,
            Bundle newOptions) {
        // newOptions is not passed on; only the widget's id is.
        PrayerWidgetHelper.updateWidget(context, appWidgetManager, appWidgetId);
    }
}
