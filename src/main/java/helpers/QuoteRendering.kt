package helpers

import android.content.Context
import app.huda.ui.QuoteAppWidget
import com.aw.huda.widget.redrawQuoteWidgets

/** Redraws every placed quote widget (the widget holds no state, so any instance draws alike). */
suspend fun QuoteAppWidget.renderQuote(context: Context) = redrawQuoteWidgets(context)
