/*
 * One Robolectric test that drives the whole app. First, saved coordinates and a last-known
 * location are set, and every channel call is sent with its reply printed. Next, each receiver
 * whose manifest meta-data names a widget provider is bound once per entry in sizes, with ids
 * counted from 1 in placement order. Quote and prayer widgets are redrawn through the channel, and
 * Glance receivers are updated directly on a background coroutine. Meanwhile the main looper is
 * idled until every placed id has a view. Finally, each view is laid out at its pixel size and
 * saved as a PNG.
 */
package com.aw.huda

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import io.flutter.plugin.common.MethodCall
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (`mvn test -Dtest=StartApp`): launches MainActivity, sends each channel call,
 * places every widget the manifest declares at a few sizes, has each drawn, and writes what each
 * shows as PNG under target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Each pair is width to height in dp. Every provider is placed at all three sizes, so N
     * providers give 3N widget ids.
     */
    private val sizes = listOf(110 to 110, 250 to 110, 320 to 250) // dp

    /**
     * Keeps each placement's id, receiver class name and dp size for the drawing and file-writing
     * loops that come later.
     */
    private class Placed(val id: Int, val provider: String, val width: Int, val height: Int)

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Must come before any update, because Glance widgets run their sessions as WorkManager
        // work. SynchronousExecutor runs that work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(activity, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        println("Started ${activity.javaClass.name}")
        // The settings the Flutter side saves (doubles behind shared_preferences' prefix): Makkah
        val double = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu"
        activity.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
            .putString("flutter.latitude", double + "21.4225").putString("flutter.longitude", double + "39.8262").commit()
        // Also sets a last-known GPS fix, so that getLastLocation has something to answer.
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 21.4225; longitude = 39.8262 })
        // With no arguments, the printed line shows an empty string in their place. Reply.await
        // returns only once a reply has come in.
        fun send(channel: String, method: String, args: Map<String, Any>? = null) {
            val reply = Reply()
            activity.flutterEngine.dartExecutor.send(channel, MethodCall(method, args), reply)
            println("Sent $channel $method ${args ?: ""} -> ${reply.await()}")
        }
        // The refreshes answer before any widget is placed: they broadcast an update, which
        // Robolectric hands to every widget receiver whatever component the intent names.
        send(MainActivity.WIDGET_CHANNEL, "refreshQuoteWidgets")
        send(MainActivity.WIDGET_CHANNEL, "refreshPrayerWidgets")
        send(MainActivity.LOCATION_CHANNEL, "getLastLocation")
        send(MainActivity.LAUNCHER_CHANNEL, "getLaunchableApps")
        send(MainActivity.GEOCODING_CHANNEL, "addressesForCoordinates", mapOf("latitude" to 21.4225, "longitude" to 39.8262))
        send(MainActivity.GEOCODING_CHANNEL, "locationsForAddress", mapOf("address" to "Makkah"))

        val manager = AppWidgetManager.getInstance(activity)
        val widgets = shadowOf(manager)
        val placed = mutableListOf<Placed>()
        // setPackage limits the query to this app, so only its own receivers that handle the
        // update action are found.
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(activity.packageName)
        for (receiver in activity.packageManager.queryBroadcastReceivers(update, PackageManager.GET_META_DATA)) {
            val info = receiver.activityInfo
            // Receivers that handle the update action but declare no widget-provider meta-data are
            // skipped.
            val xml = info.loadXmlMetaData(activity.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER) ?: continue
            val layout = initialLayout(xml)
            for ((w, h) in sizes) {
                // Ids count up across all providers. For example, the second provider's first size
                // gets id 4.
                val id = placed.size + 1
                widgets.addBoundWidget(id, AppWidgetProviderInfo().apply {
                    provider = ComponentName(info.packageName, info.name); initialLayout = layout; minWidth = w; minHeight = h
                })
                // Minimum equals maximum, so the receiver sees one exact size, as a launcher
                // reports a placed widget.
                manager.updateAppWidgetOptions(id, Bundle().apply {
                    putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, w); putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, w)
                    putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, h); putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, h)
                })
                placed += Placed(id, info.name, w, h)
                println("Placed widget $id: ${info.name} at ${w}x$h dp")
            }
        }

        // The quote and prayer widgets are redrawn through the channel; a Glance widget with its
        // own receiver (the card) is drawn as its receiver would, one id at a time.
        send(MainActivity.WIDGET_CHANNEL, "updateQuoteWidget")
        send(MainActivity.WIDGET_CHANNEL, "updatePrayerWidget")
        // Glance updates suspend and need the main looper to make progress. They run on Default so
        // this thread is free to keep idling that looper.
        val cards = CoroutineScope(Dispatchers.Default).launch {
            for (widget in placed) {
                // If the class cannot be loaded or built, the message is printed and the result is
                // Unit. Unit is not a GlanceAppWidgetReceiver, so that widget is skipped.
                val receiver = runCatching { Class.forName(widget.provider, true, activity.classLoader).getDeclaredConstructor().newInstance() }
                    .getOrElse { println("Widget ${widget.id}: ${widget.provider} cannot be made ($it)") }
                if (receiver is GlanceAppWidgetReceiver) {
                    // getGlanceIdBy maps the platform widget id to the Glance id that update
                    // expects.
                    receiver.glanceAppWidget.update(activity, GlanceAppWidgetManager(activity).getGlanceIdBy(widget.id))
                    println("Drew widget ${widget.id} through ${receiver.glanceAppWidget.javaClass.name}")
                }
            }
        }
        val end = System.currentTimeMillis() + 20_000 // let the redraws finish
        // Keeps going until the coroutine is done and every placed id has a view, or until 20
        // seconds pass.
        while ((!cards.isCompleted || placed.any { widgets.getViewFor(it.id) == null }) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // A further two seconds of looper time lets redraws that finish late replace the views
        // before they are saved.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        // target/start beside target/test-classes (Maven runs the tests from another directory)
        val out = File(javaClass.classLoader.getResource("robolectric.properties")!!.toURI()).parentFile.resolveSibling("start")
        // Clears the folder so that images from earlier runs do not remain.
        out.deleteRecursively()
        out.mkdirs()
        val density = activity.resources.displayMetrics.density
        for (widget in placed) {
            val view = widgets.getViewFor(widget.id) ?: continue
            // The name is the receiver's simple class name plus its dp size, for example
            // "PrayerWidgetReceiver-250x110.png".
            val file = File(out, "${widget.provider.substringAfterLast('.')}-${widget.width}x${widget.height}.png")
            file.outputStream().use {
                // Converts dp to pixels with the display density and truncates. For example, 250
                // dp at density 2.0 gives 500 px.
                render(view, (widget.width * density).toInt(), (widget.height * density).toInt()).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            println("Wrote $file")
        }
    }

    /**
     * Skips ahead to the first start tag, the provider element, and reads its
     * android:initialLayout. The result is 0 when the attribute is absent.
     */
    private fun initialLayout(xml: XmlResourceParser): Int {
        while (xml.next() != XmlResourceParser.START_TAG) Unit
        return xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
    }

    private fun render(view: View, width: Int, height: Int): Bitmap {
        // EXACTLY specs force the view to exactly the bitmap's size, whatever size it asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        // The dark grey fill shows through wherever the widget draws nothing.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { Canvas(it).apply { drawColor(Color.DKGRAY); view.draw(this) } }
    }
}
