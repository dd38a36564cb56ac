/*
 * Handles a Flutter MethodChannel request to refresh the prayer widgets. It redraws each pinned
 * PrayerWidgetReceiver instance, then runs the PrayerWidgetUpdater and GlanceWidgetUtils
 * refreshes, and answers the channel on the main thread. Any exception in these steps is answered
 * with result.error under code UPDATE_ERROR.
 */
package app.huda.async

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.util.Log
import app.prayer.PrayerWidgetHelper
import io.flutter.plugin.common.MethodChannel
import com.aw.huda.MainActivity
import com.aw.huda.widget.prayer.PrayerWidgetReceiver
import common.GlanceWidgetUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import updater.PrayerWidgetUpdater

internal suspend fun MainActivity.updatePrayerWidget(result: MethodChannel.Result)
{
    try
    {
        val context = applicationContext

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, PrayerWidgetReceiver::class.java)
        val widgetIds = appWidgetManager.getAppWidgetIds(componentName)

        if (widgetIds.isEmpty())
        {
            Log.d("PrayerWidgetUpdater", "No prayer widgets pinned; skipping update.")
        }
        else
        {
            for (widgetId in widgetIds)
            {
                PrayerWidgetHelper.updateWidget(context, appWidgetManager, widgetId)
            }

            PrayerWidgetUpdater.onPrayerWidgetsUpdated(context)
        }

        // This runs even when no widget ids were found, so the empty case skips only the
        // per-widget redraw and onPrayerWidgetsUpdated.
        PrayerWidgetUpdater.updateWidgets(context)

        GlanceWidgetUtils.updateWidgets(context)

        // Success callback
        withContext(Dispatchers.Main) {
            result.success(null)
        }
    }
    catch (e: Exception)
    {
        println("❌ Failed to update prayer widget: ${e.message}")
        e.printStackTrace()

        // Error callback
        withContext(Dispatchers.Main) {
            // An exception without a message is reported as Unknown error.
            result.error("UPDATE_ERROR", e.message ?: "Unknown error", null)
        }
    }
}
