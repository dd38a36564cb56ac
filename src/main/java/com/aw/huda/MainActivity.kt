/*
 * Connects the Dart side to native work over four method channels: widget redraws, the last known
 * location, the launcher's app list and geocoding. Widget and location calls run on scope's
 * background threads. Each sends its Result reply back on the main thread through onMain or
 * runOnUiThread. Geocoding replies come from the Geocoder's callback and are posted to the main
 * thread the same way. The handlers exist only once configureFlutterEngine has run.
 */
package com.aw.huda

import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import app.huda.async.ErrorReportTask
import app.huda.async.MapResultTask
import app.huda.async.PrayerUpdateErrorCoroutine
import app.huda.async.RefreshSuccessCoroutine
import app.huda.async.SuccessCoroutine
import app.huda.async.UpdateErrorCoroutine
import app.huda.async.updatePrayerWidget
import app.huda.async.updateQuoteWidget
import app.huda.ui.ActivityLambda
import app.platform.GeocodeCallback
import app.platform.GeocodeListenerAdapter
import app.platform.LocationGeocodeCallback
import app.platform.PlatformCompat
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.GlanceWidgetUtils
import plugin.LauncherPlugin
import updater.PrayerWidgetUpdater

/** The app's Flutter activity; the widgets' taps open it. Its channels answer the Dart side. */
class MainActivity : FlutterActivity() {
    /**
     * Dispatchers.Default keeps channel work off the main thread. With SupervisorJob, one failed
     * launch does not cancel the coroutines of other calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // The dartExecutor is the one messenger that all four channels share.
        val messenger = flutterEngine.dartExecutor
        MethodChannel(messenger, WIDGET_CHANNEL).setMethodCallHandler { call, result ->
            when (call.method) {
                // Redraws the placed quote widgets; success(null) or UPDATE_ERROR.
                "updateQuoteWidget" -> scope.launch { updateQuoteWidget(result) }
                // Asks the quote widgets' receiver for an update; success(true) or UPDATE_ERROR.
                "refreshQuoteWidgets" -> scope.launch {
                    // An exception from updateWidgets is caught here so the Dart call still gets a
                    // reply. onMain moves to the main thread before answering.
                    try {
                        GlanceWidgetUtils.updateWidgets(applicationContext)
                        onMain(SuccessCoroutine(result, null))
                    } catch (e: Exception) {
                        onMain(UpdateErrorCoroutine(result, e, null))
                    }
                }
                // Redraws the placed prayer widgets; success(null) or UPDATE_ERROR.
                "updatePrayerWidget" -> scope.launch { updatePrayerWidget(result) }
                // Asks for a prayer-widget redraw; success(true) or PRAYER_UPDATE_ERROR.
                "refreshPrayerWidgets" -> scope.launch {
                    // The same pattern as refreshQuoteWidgets: any exception becomes the error
                    // reply instead of leaving the Dart call unanswered.
                    try {
                        PrayerWidgetUpdater.updateWidgets(applicationContext)
                        onMain(RefreshSuccessCoroutine(result, null))
                    } catch (e: Exception) {
                        onMain(PrayerUpdateErrorCoroutine(result, e, null))
                    }
                }
                else -> result.notImplemented()
            }
        }
        // lastLocation is not a suspend function. Launching it on scope only moves the
        // LocationManager queries off the calling thread.
        MethodChannel(messenger, LOCATION_CHANNEL).setMethodCallHandler { call, result ->
            when (call.method) {
                "getLastLocation" -> scope.launch { lastLocation(result) }
                else -> result.notImplemented()
            }
        }
        // The launcher channel has its own handler object, built with the application context
        // rather than the activity.
        MethodChannel(messenger, LAUNCHER_CHANNEL).setMethodCallHandler(LauncherPlugin(applicationContext))
        MethodChannel(messenger, GEOCODING_CHANNEL).setMethodCallHandler { call, result ->
            // The Geocoder answers on its own thread: both replies are passed to the main thread.
            val geocoder = Geocoder(this)
            // Both geocoding branches share this error path. It is invoked with the code
            // GEOCODE_ERROR and the Geocoder's message, or an empty string when the message is
            // null.
            val onError = ActivityLambda(this, result)
            when (call.method) {
                "addressesForCoordinates" -> PlatformCompat.reverseGeocode(
                    geocoder, call.argument<Double>("latitude")!!, call.argument<Double>("longitude")!!,
                    GeocodeListenerAdapter(object : GeocodeCallback {
                        // Each Address is turned into a map by addressMap. An empty list is
                        // answered as a successful empty list.
                        override fun onGeocode(addresses: List<Address>) =
                            runOnUiThread { result.success(addresses.map(::addressMap)) }
                        override fun onError(errorMessage: String?) { onError.invoke("GEOCODE_ERROR", errorMessage ?: "") }
                    }, 0),
                )
                "locationsForAddress" -> PlatformCompat.forwardGeocode(
                    geocoder, call.argument<String>("address")!!,
                    GeocodeListenerAdapter(object : LocationGeocodeCallback {
                        // Forward geocoding sends back only latitude and longitude for each found
                        // location.
                        override fun onGeocode(locations: List<Address>) = runOnUiThread {
                            result.success(locations.map { mapOf("latitude" to it.latitude, "longitude" to it.longitude) })
                        }
                        override fun onError(errorMessage: String?) { onError.invoke("GEOCODE_ERROR", errorMessage ?: "") }
                    }, 1),
                )
                else -> result.notImplemented()
            }
        }
    }

    /**
     * Only the first address line, index 0, is sent. Fields the Geocoder left unset go to Dart as
     * null, which is why the value type is Any?.
     */
    private fun addressMap(address: Address): Map<String, Any?> = mapOf(
        "addressLine" to address.getAddressLine(0),
        "locality" to address.locality,
        "country" to address.countryName,
        "countryCode" to address.countryCode,
    )

    /** Runs one of the reply blocks on the main thread. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun onMain(block: Function2<*, *, *>) {
        // The cast treats the reply object as a suspend block with a CoroutineScope receiver.
        // withContext runs it on Dispatchers.Main and suspends the caller until it returns.
        withContext(Dispatchers.Main, block as suspend CoroutineScope.() -> Any?)
    }

    /** The last location any enabled provider knows, as a map; LOCATION_ERROR when there is none. */
    private fun lastLocation(result: MethodChannel.Result) {
        // The whole reply is built as a Runnable before any thread switch, so exactly one task
        // reaches runOnUiThread on every path.
        val task = try {
            val manager = getSystemService(LOCATION_SERVICE) as LocationManager
            // getProviders(true) lists only enabled providers. The first one with a cached fix
            // wins, so provider order decides, not which fix is newest. For example, if gps
            // returns null and network has a fix, the network fix is used.
            val location = manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
            if (location == null) {
                ErrorReportTask(result, Exception("No last known location"), 0)
            } else {
                // accuracy, a Float in metres, is widened to Double. time is the fix's UTC time in
                // milliseconds.
                MapResultTask(result, mapOf(
                    "latitude" to location.latitude,
                    "longitude" to location.longitude,
                    "accuracy" to location.accuracy.toDouble(),
                    "time" to location.time,
                ), 0)
            }
        } catch (e: SecurityException) {
            // getLastKnownLocation throws SecurityException when location permission is missing.
            // That case is caught before the general Exception, so it gets its own task kind.
            ErrorReportTask(result, e, 0)
        } catch (e: Exception) {
            ErrorReportTask(result, e, 1)
        }
        // The reply is posted to the main thread, because this method runs on a Default-dispatcher
        // thread.
        runOnUiThread(task)
    }

    /**
     * These channel names must match the names the Dart side opens, character for character.
     */
    companion object {
        const val WIDGET_CHANNEL = "com.aw.huda/widgets"
        const val LOCATION_CHANNEL = "com.aw.huda/location"
        const val LAUNCHER_CHANNEL = "com.aw.huda/launcher"
        const val GEOCODING_CHANNEL = "com.aw.huda/geocoding"
    }
}
