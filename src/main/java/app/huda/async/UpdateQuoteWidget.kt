/*
 * Handles a Flutter MethodChannel request to redraw the quote widget by rendering the quote
 * through QuoteAppWidget. It then answers the channel on the main thread with success, or with
 * code UPDATE_ERROR if anything throws.
 */
package app.huda.async

import app.huda.ui.QuoteAppWidget
import app.huda.ui.WidgetTheme
import io.flutter.plugin.common.MethodChannel
import com.aw.huda.MainActivity
import helpers.renderQuote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.updateQuoteWidget(result: MethodChannel.Result)
{
    try
    {
        val context = applicationContext
        // Within this function, theme and isDark feed only the log line below.
        val theme = WidgetTheme.currentTheme(context)
        val isDark = WidgetTheme.isDark(context)

        println("🔄 Updating widget with theme: $theme, isDark: $isDark")

        QuoteAppWidget().renderQuote(context)
        println("✅ Widget updated via MethodChannel")

        // Success callback
        withContext(Dispatchers.Main) {
            result.success(null)
        }
    }
    catch (e: Exception)
    {
        println("❌ Failed to update widget: ${e.message}")
        e.printStackTrace()

        // Error callback
        withContext(Dispatchers.Main) {
            result.error("UPDATE_ERROR", e.message ?: "Unknown error", null)
        }
    }
}
