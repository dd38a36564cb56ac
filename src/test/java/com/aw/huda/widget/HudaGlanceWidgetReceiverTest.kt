/*
 * Robolectric tests of the quote widget's Glance receiver and its worker. Each test binds widgets
 * in the shadow AppWidgetManager, then either broadcasts an update or runs the worker. It then
 * advances the main looper until the widget shows a bitmap. Every test starts with a synchronous
 * test WorkManager and with every other update receiver unregistered, and ends by cancelling all
 * work. The quote is read from the same shared preferences file the Flutter side writes.
 */
package com.aw.huda.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.aw.huda.R
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the quote is drawn into a bitmap
class HudaGlanceWidgetReceiverTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private val awm = AppWidgetManager.getInstance(ctx)
    /**
     * The quote is saved here under "flutter.quote", the key the receiver reads.
     */
    private val prefs = ctx.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // Glance sessions run as WorkManager work
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // Robolectric also hands an explicit broadcast to every receiver whose filter matches; the
        // system sends a provider's update to that provider alone
        shadowOf(ctx as Application).getReceiversForIntent(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
            .filter { it !is HudaGlanceWidgetReceiver }.forEach { ctx.unregisterReceiver(it) }
    }

    @After
    fun tearDown() {
        // Ends the unique periodic work that a test may have queued.
        WorkManager.getInstance(ctx).cancelAllWork()
    }

    @Test
    fun updateBroadcastShowsSavedQuoteElseDefault() {
        // The default quote's bitmap, drawn before any quote is saved, is the reference for the
        // next two widgets.
        val default = placeAndUpdate(1)
        // A value in list form, as the assertion text below says, is not taken as a quote.
        prefs.edit().putString("flutter.quote", "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu!ListOfQuotes").commit()
        val listValue = placeAndUpdate(2)
        prefs.edit().putString("flutter.quote", "Patience is light.").commit()
        val saved = placeAndUpdate(3)
        // sameAs compares size, configuration and every pixel, so the list value must draw exactly
        // the default picture.
        assertTrue("a list value shows the default quote", listValue.sameAs(default))
        assertFalse("the saved quote is drawn instead of the default", saved.sameAs(default))
        // the whole quote picture shows, fitted into its box, none of it cropped away
        assertEquals(ImageView.ScaleType.FIT_CENTER, imageViewIn(shadowOf(awm).getViewFor(3))!!.scaleType)
    }

    @Test
    fun enablingQueuesPeriodicWorkAndDisablingCancelsIt() {
        val receiver = HudaGlanceWidgetReceiver()
        receiver.onEnabled(ctx)
        // Enabling twice must still leave a single entry under the unique work name.
        receiver.onEnabled(ctx)
        val queued = WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("huda_widget_update_work").get()
        assertEquals(1, queued.size)
        assertFalse(queued[0].state.isFinished)
        // The period is 15 minutes, which is 900000 ms.
        assertEquals(TimeUnit.MINUTES.toMillis(15), queued[0].periodicityInfo!!.repeatIntervalMillis)
        receiver.onDisabled(ctx)
        val after = WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("huda_widget_update_work").get()
        // Disabling cancels that same single entry rather than removing it.
        assertEquals(WorkInfo.State.CANCELLED, after.single().state)
    }

    @Test
    fun workerRedrawsPlacedWidget() {
        place(7)
        // The builder makes the worker directly, so doWork runs at once without WorkManager
        // scheduling it.
        val worker = TestListenableWorkerBuilder<HudaWidgetWorker>(ctx).build()
        runBlocking { assertTrue(worker.doWork() is androidx.work.ListenableWorker.Result.Success) }
        // shownBitmap idles the main looper until widget 7 shows an image, or returns null after
        // 20 seconds.
        assertNotNull(shownBitmap(7))
    }

    @Test
    fun triggerWithoutItsExtrasIsLoggedAndDropped() {
        val receiver = HudaGlanceWidgetReceiver()
        // The first intent has neither extra. The second has only the action key, so it fails on
        // the widget id instead.
        receiver.onReceive(ctx, Intent("ACTION_TRIGGER_LAMBDA"))
        receiver.onReceive(ctx, Intent("ACTION_TRIGGER_LAMBDA").putExtra("EXTRA_ACTION_KEY", "k"))
        val errors = ShadowLog.getLogsForTag("GlanceAppWidget").map { it.throwable?.message }
        // Each dropped intent logs one error under the GlanceAppWidget tag, in send order, and
        // nothing else is logged there.
        assertEquals(listOf("Intent is missing ActionKey extra", "Intent is missing AppWidgetId extra"), errors)
    }

    private fun place(id: Int) {
        shadowOf(awm).addBoundWidget(id, AppWidgetProviderInfo().apply {
            provider = ComponentName(ctx, HudaGlanceWidgetReceiver::class.java)
            // The loading layout and 250 x 110 dp give the widget a starting view and size.
            initialLayout = R.layout.glance_default_loading_layout; minWidth = 250; minHeight = 110
        })
    }

    /** Places widget [id], sends the launcher's update broadcast and returns the quote bitmap it then shows. */
    private fun placeAndUpdate(id: Int): Bitmap {
        place(id)
        // The explicit component and the id extra mirror what a launcher sends to a single
        // provider.
        ctx.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(ctx, HudaGlanceWidgetReceiver::class.java))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // If no bitmap appears within 20 seconds, !! fails the test with a NullPointerException.
        return shownBitmap(id)!!
    }

    private fun shownBitmap(id: Int): Bitmap? {
        var bitmap: Bitmap? = null
        // The limit is 20 seconds of wall-clock time. The looper clock moves 100 ms per round.
        val deadline = System.currentTimeMillis() + 20_000
        while (bitmap == null && System.currentTimeMillis() < deadline) {
            // Glance posts delayed work to the main looper: advance the clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // getViewFor is null until the receiver has applied views to this id.
            bitmap = shadowOf(awm).getViewFor(id)?.let { imageIn(it) }
        }
        return bitmap
    }

    private fun imageIn(v: View): Bitmap? = (imageViewIn(v)?.drawable as? BitmapDrawable)?.bitmap

    /**
     * Only an ImageView holding a BitmapDrawable counts. The search is depth-first, and the first
     * match wins.
     */
    private fun imageViewIn(v: View): ImageView? = when (v) {
        is ImageView -> v.takeIf { it.drawable is BitmapDrawable }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { imageViewIn(v.getChildAt(it)) }
        else -> null
    }
}
