package com.aw.huda.widget.prayer;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import app.prayer.PrayerWidgetHelper;

/** The prayer times home-screen widget: each update redraws every given widget. */
public final class PrayerWidgetReceiver extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            PrayerWidgetHelper.updateWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
