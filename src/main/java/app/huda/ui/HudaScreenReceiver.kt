package app.huda.ui

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/** The card widget's provider: Glance draws HudaScreen for each placed card. */
class HudaScreenReceiver : GlanceAppWidgetReceiver() {
    /**
     * One instance serves every placed card; each is told apart by its GlanceId.
     */
    override val glanceAppWidget: GlanceAppWidget = HudaScreen()
}
