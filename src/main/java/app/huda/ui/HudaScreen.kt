package app.huda.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import com.aw.huda.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Huda card: the quote image in the saved theme's colours, between a header (an icon badge
 * between two accent bars) and a footer bar, in a rounded, padded column. The drawing is done by
 * the compiled lambdas beside this class (PreviewLambda, ColumnContent, RowContent, ContentLambda,
 * IconLambdas).
 */
class HudaScreen : GlanceAppWidget() {

    /**
     * Colours and the quote image are read once, before composing, so a later change to the saved
     * quote or theme shows only after another update.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val colors = themeColors(context)
        val bitmap = load(context)
        provideContent {
            // GlanceTheme around the card.
            PreviewLambda(this@HudaScreen, bitmap, colors, 1).invoke(currentComposer, 0)
        }
    }

    /** The column: header, body and footer on the theme's gradientStart colour. */
    @Composable
    fun card(bitmap: Bitmap, colors: ThemeColors) {
        PreviewLambda(this, colors, bitmap).invoke(currentComposer, 0)
    }

    @Composable
    fun header(colors: ThemeColors) {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header's row: accent bars either side of the icon badge.
            RowContent(0, colors).invoke(this, currentComposer, 0)
        }
    }

    @Composable
    fun body(bitmap: Bitmap, colors: ThemeColors) {
        // The quote sits on the quoteCardBackground colour with 12dp rounded corners and 8dp of
        // space around the image.
        Box(
            modifier = GlanceModifier.fillMaxWidth().cornerRadius(12.dp)
                .background(Color(colors.quoteCardBackground)).padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            ContentLambda(0, bitmap).invoke(currentComposer, 0)
        }
    }

    @Composable
    fun footer(colors: ThemeColors) {
        // A bar 60dp wide and 3dp high in the theme's primary colour.
        Box(modifier = GlanceModifier.width(60.dp).height(3.dp).background(Color(colors.primary))) {
            IconLambdas.lambdaTwo.invoke(currentComposer, 0)
        }
    }

    /** The quote image: the saved quote drawn as the quote widget draws it. */
    suspend fun load(context: Context): Bitmap = withContext(Dispatchers.IO) {
        // The first default quote stands in when nothing is saved or the saved value cannot be
        // shown.
        val defaultQuotes = QuotePrefs.defaultQuotes
        val quote = QuotePrefs.getPreferences(context).getString("flutter.quote", defaultQuotes[0]) ?: defaultQuotes[0]
        // Values with the shared_preferences list prefix are not shown, as in the quote widget.
        val quoteText = if (quote.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu")) defaultQuotes[0] else quote
        // Preferences are read and the bitmap is drawn on the IO dispatcher, off the caller's
        // thread.
        QuoteAppWidget().createQuoteBitmap(context, quoteText, themeColors(context), R.font.amiri)
    }

    /**
     * A theme name that was never saved goes to ThemeRegistry as null.
     */
    private fun themeColors(context: Context): ThemeColors =
        ThemeRegistry.getThemeColors(QuotePrefs.getThemeName(context), QuotePrefs.isDarkMode(context))
}
