package com.aw.huda.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import app.huda.ui.HudaScreen
import app.huda.ui.HudaScreenReceiver
import app.huda.ui.QuoteAppWidget

/** The ids of the placed widgets of a provider. */
fun widgetIds(context: Context, provider: Class<*>): IntArray =
    AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, provider))

/** The ids of the placed quote widgets, those bound to HudaGlanceWidgetReceiver. */
fun quoteWidgetIds(context: Context): IntArray = widgetIds(context, HudaGlanceWidgetReceiver::class.java)

/**
 * Redraws every placed quote widget and card (the card shows the same saved quote and theme)
 * through Glance. Glance's updateAll would not find the quote widgets: its manager knows only
 * GlanceAppWidgetReceiver subclasses.
 */
suspend fun redrawQuoteWidgets(context: Context) {
    val manager = GlanceAppWidgetManager(context)
    val widget = QuoteAppWidget()
    // Widgets are redrawn one at a time; with none placed, the loop does nothing.
    for (id in quoteWidgetIds(context)) {
        widget.update(context, manager.getGlanceIdBy(id))
    }
    val card = HudaScreen()
    // Cards show the same saved quote and theme, so they are redrawn along with the quote widgets.
    for (id in widgetIds(context, HudaScreenReceiver::class.java)) {
        card.update(context, manager.getGlanceIdBy(id))
    }
}
