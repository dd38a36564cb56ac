/*
 * Robolectric test that places a HudaScreen widget through its receiver and waits for the rendered
 * views. It then checks the icon, the quote bitmap, the bitmap's laid-out height and the
 * background colours against the blue theme's light and dark palettes. The helpers walk the view
 * tree depth first and collect each ColorDrawable colour in that order. saveTheme writes the
 * prefixed theme keys the widget reads.
 */
package app.huda.ui

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.glance.appwidget.compose
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.huda.async.DrawableIds
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HudaScreenTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()

    /**
     * The walk is pre-order, so a parent comes before its children and the colour list follows the
     * layout's nesting from the outside in.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun colours(v: View) = views(v).mapNotNull { (it.background as? ColorDrawable)?.color }

    /**
     * commit writes synchronously, so the theme is stored before the widget is rendered.
     */
    private fun saveTheme(dark: Boolean) = QuotePrefs.getPreferences(ctx).edit()
        .putString("flutter.theme", "blue").putBoolean("flutter.isDarkMode", dark).commit()

    @Test
    fun placedCardShowsBadgeQuoteAndFooterInThemeColours() {
        // A synchronous executor makes WorkManager run enqueued work on the calling thread, so the
        // widget's work can finish while the looper is idled below.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            ctx, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        saveTheme(dark = false)
        val awm = AppWidgetManager.getInstance(ctx)
        // Binding widget 7 with a 250 by 180 minimum size gives the receiver an id and a size to
        // render for.
        shadowOf(awm).addBoundWidget(7, AppWidgetProviderInfo().apply {
            provider = ComponentName(ctx, HudaScreenReceiver::class.java); minWidth = 250; minHeight = 180
        })
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(ctx, HudaScreenReceiver::class.java))
        // Robolectric also hands an explicit broadcast to every receiver whose filter matches; the
        // system sends a provider's update to that provider alone
        shadowOf(ctx as Application).getReceiversForIntent(update).filter { it !is HudaScreenReceiver }.forEach { ctx.unregisterReceiver(it) }
        ctx.sendBroadcast(update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        var shown: List<View> = emptyList()
        // The loop idles the main looper in 100 ms steps until an ImageView appears or 20 seconds
        // pass. If nothing renders in time, images[0] below fails.
        val deadline = System.currentTimeMillis() + 20_000
        while (shown.none { it is ImageView } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = shadowOf(awm).getViewFor(7)?.let { views(it) } ?: emptyList()
        }
        WorkManager.getInstance(ctx).cancelAllWork()
        val images = shown.filterIsInstance<ImageView>()
        // The first ImageView must come from the huda_icon resource, and the second must hold a
        // generated bitmap.
        assertEquals(DrawableIds.huda_icon, shadowOf(images[0].drawable).createdFromResId)
        assertTrue(images[1].drawable is BitmapDrawable)
        // laid out at its placed size, the quote image below the header gets a height
        val px = { dp: Int -> View.MeasureSpec.makeMeasureSpec((dp * ctx.resources.displayMetrics.density).toInt(), View.MeasureSpec.EXACTLY) }
        // measure needs exact pixel specs, so px converts dp using the display density: at density
        // 2, 250 dp would be 500 px.
        shown[0].measure(px(250), px(180))
        shown[0].layout(0, 0, shown[0].measuredWidth, shown[0].measuredHeight)
        assertTrue(images[1].height > 0)
        val c = ThemeRegistry.getThemeColors("blue", false)
        // card, header bar, badge, header bar, quote card, footer
        val expected = listOf(c.gradientStart, c.accent, c.badgeBackground, c.accent, c.quoteCardBackground, c.primary)
        assertEquals(expected, colours(shown[0]))
        saveTheme(dark = true)
        // The dark case composes HudaScreen directly and applies it to a fresh FrameLayout instead
        // of going through the receiver again. Its first colour must be the dark gradient start,
        // and the colour list as a whole must differ from the light one.
        val dark = runBlocking { HudaScreen().compose(ctx) }.apply(ctx, FrameLayout(ctx))
        assertEquals(ThemeRegistry.getThemeColors("blue", true).gradientStart, colours(dark)[0])
        assertNotEquals(expected, colours(dark))
    }
}
