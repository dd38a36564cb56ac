package helpers

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import app.huda.ui.QuoteAppWidget
import com.aw.huda.widget.quoteWidgetIds

/** Redraws every placed quote widget with this widget's content. */
suspend fun QuoteAppWidget.renderQuote(context: Context) {
    val manager = GlanceAppWidgetManager(context)
    for (id in quoteWidgetIds(context)) {
        update(context, manager.getGlanceIdBy(id))
    }
}
