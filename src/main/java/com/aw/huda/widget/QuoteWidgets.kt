package com.aw.huda.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import app.huda.ui.QuoteAppWidget

/** The ids of the placed quote widgets, those bound to HudaGlanceWidgetReceiver. */
fun quoteWidgetIds(context: Context): IntArray =
    AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, HudaGlanceWidgetReceiver::class.java))

/**
 * Redraws every placed quote widget through Glance. Glance's updateAll would not find them: its
 * manager knows only GlanceAppWidgetReceiver subclasses.
 */
suspend fun redrawQuoteWidgets(context: Context) {
    val manager = GlanceAppWidgetManager(context)
    val widget = QuoteAppWidget()
    for (id in quoteWidgetIds(context)) {
        widget.update(context, manager.getGlanceIdBy(id))
    }
}
