package com.aw.huda

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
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
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import io.flutter.plugin.common.MethodCall
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (`mvn test -Dtest=StartApp`): launches MainActivity, places every widget the
 * manifest declares at a few sizes, sends each channel call, and writes what each widget shows as
 * PNG under target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val sizes = listOf(110 to 110, 250 to 110, 320 to 250) // dp

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        WorkManagerTestInitHelper.initializeTestWorkManager(activity, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        println("Started ${activity.javaClass.name}")
        val manager = AppWidgetManager.getInstance(activity)
        val widgets = shadowOf(manager)
        val placed = mutableListOf<Triple<Int, String, Pair<Int, Int>>>()
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(activity.packageName)
        for (receiver in activity.packageManager.queryBroadcastReceivers(update, PackageManager.GET_META_DATA)) {
            val info = receiver.activityInfo
            val xml = info.loadXmlMetaData(activity.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER) ?: continue
            val layout = initialLayout(xml)
            for ((w, h) in sizes) {
                val id = placed.size + 1
                widgets.addBoundWidget(id, AppWidgetProviderInfo().apply {
                    provider = ComponentName(info.packageName, info.name); initialLayout = layout; minWidth = w; minHeight = h
                })
                manager.updateAppWidgetOptions(id, Bundle().apply {
                    putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, w); putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, w)
                    putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, h); putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, h)
                })
                placed += Triple(id, info.name.substringAfterLast('.'), w to h)
                println("Placed widget $id: ${info.name} at ${w}x$h dp")
            }
            activity.sendBroadcast(Intent(update).setComponent(ComponentName(info.packageName, info.name))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, placed.filter { it.second == info.name.substringAfterLast('.') }.map { it.first }.toIntArray()))
        }

        shadowOf(activity.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 21.4225; longitude = 39.8262 })
        val calls = listOf(
            MainActivity.WIDGET_CHANNEL to MethodCall("updateQuoteWidget", null),
            MainActivity.WIDGET_CHANNEL to MethodCall("refreshQuoteWidgets", null),
            MainActivity.WIDGET_CHANNEL to MethodCall("updatePrayerWidget", null),
            MainActivity.WIDGET_CHANNEL to MethodCall("refreshPrayerWidgets", null),
            MainActivity.LOCATION_CHANNEL to MethodCall("getLastLocation", null),
            MainActivity.LAUNCHER_CHANNEL to MethodCall("getLaunchableApps", null),
            MainActivity.GEOCODING_CHANNEL to MethodCall("addressesForCoordinates", mapOf("latitude" to 21.4225, "longitude" to 39.8262)),
            MainActivity.GEOCODING_CHANNEL to MethodCall("locationsForAddress", mapOf("address" to "Makkah")),
        )
        for ((channel, call) in calls) {
            val reply = Reply()
            activity.flutterEngine.dartExecutor.send(channel, call, reply)
            println("Sent $channel ${call.method} ${call.arguments ?: ""} -> ${reply.await()}")
        }

        val end = System.currentTimeMillis() + 5_000 // let the redraws finish
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // target/start beside target/test-classes (Maven runs the tests from another directory)
        val out = File(javaClass.classLoader.getResource("robolectric.properties")!!.toURI()).parentFile.resolveSibling("start").apply { mkdirs() }
        val density = activity.resources.displayMetrics.density
        for ((id, name, size) in placed) {
            val view = widgets.getViewFor(id) ?: continue
            val file = File(out, "$name-${size.first}x${size.second}.png")
            file.outputStream().use { render(view, (size.first * density).toInt(), (size.second * density).toInt()).compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Wrote $file")
        }
    }

    private fun initialLayout(xml: XmlResourceParser): Int {
        while (xml.next() != XmlResourceParser.START_TAG) Unit
        return xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
    }

    private fun render(view: View, width: Int, height: Int): Bitmap {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { Canvas(it).apply { drawColor(Color.DKGRAY); view.draw(this) } }
    }
}
