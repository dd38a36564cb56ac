/*
 * Renders a home-screen widget that shows one saved quote as a single centered line drawn into a
 * bitmap. provideGlance reads the quote and theme through QuotePrefs and ThemeRegistry, falling
 * back to the first default quote when the stored value is missing or starts with a reserved
 * prefix. It then builds the bitmap with createQuoteBitmap before handing composition to
 * provideContent, so the composables only display a finished image. showClickableBitmap wraps that
 * image in a framed box whose click opens the app's launch activity.
 */
package app.huda.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.aw.huda.MainActivity
import com.aw.huda.R

/**
 * Shows the saved quote, rendered as a bitmap with the current theme colors and font.
 */
class QuoteAppWidget : GlanceAppWidget() {

    /**
     * Draws a 60dp by 4dp bar in the theme's primary color at half opacity, with no children.
     */
    @Composable
    private fun showPlaceholder(colors: ThemeColors) {
        Box(
            modifier = GlanceModifier
                .width(60.dp)
                .height(4.dp)
                .padding(2.dp)
                .background(Color(colors.primary).copy(alpha = 0.5f))
        ) {
        }
    }

    @Composable
    private fun showContent(colors: ThemeColors) {
        // Fills the widget and centers a single text line in the theme's quote text color.
        Column(
            modifier = GlanceModifier
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "No images found",
                style = TextStyle(
                    color = ColorProvider(Color(colors.quoteTextColor))
                )
            )
        }
    }

    @Composable
    fun showBitmap(
        bitmap: android.graphics.Bitmap,
        colors: ThemeColors
    ) {
        // The height is fixed at 120dp whatever the bitmap's size, and the 16dp padding sits
        // outside the gradientStart background, so the image is scaled into what is left.
        Box(
            modifier = GlanceModifier
                .fillMaxWidth()
                .height(120.dp)
                .padding(16.dp)
                .background(Color(colors.gradientStart))
                .cornerRadius(8.dp),
            contentAlignment = Alignment.Center
        ) {
            // Fit shows the whole bitmap in the 120dp box, as the card shows it.
            Image(
                modifier = GlanceModifier
                    .fillMaxSize(),
                provider = ImageProvider(bitmap),
                contentDescription = "widget content",
                contentScale = ContentScale.Fit
            )
        }
    }

    @Composable
    private fun showClickableBitmap(bitmap: Bitmap, colors: ThemeColors) {
        val context = LocalContext.current
        // getLaunchIntentForPackage can return null, for example when the package has no launcher
        // entry, so an explicit MainActivity intent is used instead.
        val inte = context.packageManager.getLaunchIntentForPackage(
            context.packageName
        ) ?: Intent(context, MainActivity::class.java)
        // The activity is started from the home screen rather than from one of this app's
        // activities, so it is given its own task.
        inte.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The 20dp padding lies outside the borderColor background, and the inner box draws over
        // that background, so borderColor shows only as a frame around the image while the whole
        // box takes the click.
        Box(
            modifier = GlanceModifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(20.dp)
                .background(Color(colors.borderColor))
                .clickable(actionStartActivity(inte))
                .cornerRadius(2.dp),
            contentAlignment = Alignment.Center
        ) {
            showBitmap(bitmap, colors)
        }
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val defaultQuotes = QuotePrefs.defaultQuotes
        // Get the latest quote from SharedPreferences
        val prefs = QuotePrefs.getPreferences(context)
        // The elvis covers a null value returned even though a default was passed.
        val quote = prefs.getString("flutter.quote", defaultQuotes[0]) ?: defaultQuotes[0]
        // Values with this prefix are not shown; the default quote is used instead
        val quoteText = if (quote.startsWith("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu")) defaultQuotes[0] else quote

        // Get current theme colors
        val currentTheme = QuotePrefs.getThemeName(context)
        val isDarkMode = QuotePrefs.isDarkMode(context)
        // The resulting colors are used both to paint the text in the bitmap and for the box
        // backgrounds in the composables.
        val themeColors = ThemeRegistry.getThemeColors(currentTheme, isDarkMode)

        // Create bitmap from quote text
        val bitmap = createQuoteBitmap(
            context = context,
            quote = quoteText,
            colors = themeColors,
            fontId = R.font.amiri
        )

        // Update the widget content
        provideContent {
            // The bitmap is captured from the enclosing suspend call, so recomposition reuses it
            // and does not redraw text.
            showClickableBitmap(bitmap, themeColors)
        }
    }

    /**
     * The text area is always 600 px wide and the bitmap adds a border on each side; at density 2
     * the border is 32 px and the padding 24 px, giving a bitmap 664 px wide and 48 px taller than
     * one laid-out line.
     */
    internal fun createQuoteBitmap(
        context: Context,
        quote: String,
        colors: ThemeColors,
        fontId: Int
    ): Bitmap {
        // Width of the text area in pixels
        val width = 600
        val density = context.resources.displayMetrics.density
        val borderWidth = (16 * density).toInt()
        val padding = (12 * density).toInt()

        // A restricted context, a font lookup that returns null or one that throws all fall back
        // to the serif typeface.
        val typeface = try {
            if (context.isRestricted) {
                Typeface.SERIF
            } else {
                ResourcesCompat.getFont(context, fontId) ?: Typeface.SERIF
            }
        } catch (e: Exception) {
            Typeface.SERIF
        }

        // Shrink the font from 15 until the quote fits on a single line
        var textSize = 15f
        val minTextSize = 8f
        val shrinkStep = 0.5f
        // A new paint is built on each pass because measureText depends on the current size. A
        // quote about 700 px wide at 15 needs roughly 12.9 to fit, so the loop stops at the first
        // step at or below that, 12.5.
        do {
            val measurePaint: Paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = colors.quoteTextColor
                this.textSize = textSize * density
                this.typeface = typeface
            }
            if (measurePaint.measureText(quote) <= width) {
                break
            }
            textSize -= shrinkStep
        } while (textSize >= minTextSize)
        // If nothing fits, the loop exits at 7.5, and this restores the 8 minimum.
        textSize = maxOf(textSize, minTextSize)

        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colors.quoteTextColor
            this.textSize = textSize * density
            this.typeface = typeface
        }

        // If it still doesn't fit, truncate with an ellipsis
        var text = quote
        // Only reached when the quote is too wide even at 8, so the text is cut at the end to fit
        // within 600 px.
        if (textPaint.measureText(text) > width) {
            text = TextUtils.ellipsize(
                text,
                textPaint,
                width.toFloat(),
                TextUtils.TruncateAt.END
            ).toString()
        }

        // The layout is limited to one line and centered in the 600 px width. Include-pad adds the
        // font's extra top and bottom space to layout.height, which sets the bitmap height.
        val layout = StaticLayout.Builder.obtain(
            text,
            0,
            text.length,
            textPaint,
            width
        )
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .setLineSpacing(0f, 1f)
            .setMaxLines(1)
            .setIncludePad(true)
            .setEllipsize(TextUtils.TruncateAt.END)
            .build()

        // Calculate final size and create bitmap
        val bitmap = Bitmap.createBitmap(
            borderWidth * 2 + width,
            padding * 2 + layout.height,
            Bitmap.Config.ARGB_8888
        )

        // Draw on canvas
        Canvas(bitmap).apply {
            // Shifting by the border width and the padding places the line inside the margins;
            // restore returns the canvas to its earlier state after drawing.
            save()
            translate(borderWidth.toFloat(), padding.toFloat())
            layout.draw(this)
            restore()
        }
        return bitmap
    }

}
