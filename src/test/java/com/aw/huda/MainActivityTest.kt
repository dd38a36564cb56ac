/*
 * Robolectric tests of MainActivity's method channels. Each test sends a MethodCall through the
 * activity's Flutter engine, and the reply is recorded by Reply as "success" and the result, or as
 * "error", code, message and details. Widgets are bound in the shadow AppWidgetManager before an
 * update is requested. Drawn content is then awaited by idling the main looper, because drawing
 * can still be running after the reply arrives. Native graphics mode is needed so the quote widget
 * can draw into a real bitmap.
 */
package com.aw.huda

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.location.Location
import android.location.LocationManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.huda.ui.HudaScreenReceiver
import app.huda.ui.QuotePrefs
import app.huda.ui.ThemeRegistry
import com.aw.huda.widget.HudaGlanceWidgetReceiver
import com.aw.huda.widget.prayer.PrayerWidgetReceiver
import io.flutter.plugin.common.MethodCall
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the quote widget draws its quote into a bitmap
class MainActivityTest {
    /**
     * setup() takes the activity through create, start and resume, so its Flutter engine and
     * channels exist. JUnit makes a new instance for each test, so each test gets a fresh
     * activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val widgets = shadowOf(AppWidgetManager.getInstance(activity))

    private fun send(channel: String, method: String): List<Any?> {
        val reply = Reply()
        // The call carries no arguments, and the reply is recorded by the Reply object.
        activity.flutterEngine.dartExecutor.send(channel, MethodCall(method, null), reply)
        // Idles the main looper until exactly one reply is in, then returns it as a list.
        return reply.await()
    }

    private fun place(id: Int, receiver: Class<*>): Int {
        // Binding the id to a provider lets getViewFor later return whatever the receiver puts on
        // that id. The loading layout and 250 x 110 dp give the widget a starting view and size.
        widgets.addBoundWidget(id, AppWidgetProviderInfo().apply {
            provider = ComponentName(activity, receiver)
            initialLayout = R.layout.glance_default_loading_layout; minWidth = 250; minHeight = 110
        })
        return id
    }

    /** Runs the main looper until widget [id] shows a drawn image (the quote widget's content). */
    private fun awaitDrawing(id: Int) {
        // The limit is 20 seconds of wall-clock time. Each round advances the looper clock 100 ms,
        // so delayed posts also run.
        val end = System.currentTimeMillis() + 20_000
        while (widgets.getViewFor(id)?.let(::imageIn) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // The check comes after the loop, so a widget that is never drawn fails here when time
        // runs out instead of hanging the test.
        assertNotNull(widgets.getViewFor(id)?.let(::imageIn))
    }

    /**
     * Lists the view and all of its descendants depth-first, with each parent before its children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Returns the first bitmap held by an ImageView, in that depth-first order, or null if there
     * is none.
     */
    private fun imageIn(v: View): Bitmap? = views(v).firstNotNullOfOrNull { ((it as? ImageView)?.drawable as? BitmapDrawable)?.bitmap }

    @Test
    fun aQuoteWidgetUpdateRedrawsTheWidgetAndAnswersSuccess() {
        // The test WorkManager is needed because Glance runs its sessions as work.
        // SynchronousExecutor runs that work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(activity, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val quote = place(1, HudaGlanceWidgetReceiver::class.java)
        val card = place(3, HudaScreenReceiver::class.java)
        // commit writes synchronously, so the theme and dark-mode settings are stored before the
        // channel call reads them.
        QuotePrefs.getPreferences(activity).edit().putString("flutter.theme", "indigo").putBoolean("flutter.isDarkMode", true).commit()
        // A successful update answers with a null result.
        assertEquals(listOf("success", null), send(MainActivity.WIDGET_CHANNEL, "updateQuoteWidget"))
        awaitDrawing(quote)
        awaitDrawing(card)
        // the card's own background is the first colour in its views
        val background = views(widgets.getViewFor(card)!!).firstNotNullOf { (it.background as? ColorDrawable)?.color }
        // With theme "indigo" in dark mode, the card's first background colour must equal that
        // theme's gradientStart.
        assertEquals(ThemeRegistry.getThemeColors("indigo", true).gradientStart, background)
        // Unlike the update call, the refresh call answers true.
        assertEquals(listOf("success", true), send(MainActivity.WIDGET_CHANNEL, "refreshQuoteWidgets"))
    }

    @Test
    fun aPrayerWidgetUpdateRedrawsTheWidgetAndAnswersSuccess() {
        val prayer = place(2, PrayerWidgetReceiver::class.java)
        assertEquals(listOf("success", null), send(MainActivity.WIDGET_CHANNEL, "updatePrayerWidget"))
        // Only checks that the prayer widget got some view, not what that view shows.
        assertNotNull(widgets.getViewFor(prayer))
    }

    @Test
    fun anUpdateThatFailsAnswersUpdateErrorWithItsMessage() {
        // No test WorkManager is initialised here, so the update fails and its exception message
        // is sent back to Dart.
        place(1, HudaGlanceWidgetReceiver::class.java) // no WorkManager: Glance cannot start its session
        val reply = send(MainActivity.WIDGET_CHANNEL, "updateQuoteWidget")
        // Entries 0 and 1 are the status and the error code. The message is at index 2.
        assertEquals(listOf("error", "UPDATE_ERROR"), reply.take(2))
        assertTrue(reply[2].toString().startsWith("WorkManager is not initialized"))
    }

    @Test
    fun aLocationRequestAnswersTheLastLocationOrLocationError() {
        // Before any last-known location exists, the reply is an error, and index 1 holds its
        // code.
        assertEquals("LOCATION_ERROR", send(MainActivity.LOCATION_CHANNEL, "getLastLocation")[1])
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 21.4225; longitude = 39.8262 }
        shadowOf(activity.getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        // Once a GPS fix is set, index 1 holds a map whose latitude and longitude equal the fix's
        // doubles.
        val map = send(MainActivity.LOCATION_CHANNEL, "getLastLocation")[1] as Map<*, *>
        assertEquals(21.4225, map["latitude"])
        assertEquals(39.8262, map["longitude"])
    }
}
