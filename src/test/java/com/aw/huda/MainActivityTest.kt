package com.aw.huda

import android.location.Location
import android.location.LocationManager
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun send(channel: String, method: String, args: Any? = null): List<Any?> {
        val reply = Reply()
        activity.flutterEngine.dartExecutor.send(channel, MethodCall(method, args), reply)
        return reply.await()
    }

    @Test
    fun aLocationRequestAnswersTheLastLocationOrLocationError() {
        assertEquals("LOCATION_ERROR", send(MainActivity.LOCATION_CHANNEL, "getLastLocation")[1])
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 21.4225; longitude = 39.8262 }
        shadowOf(activity.getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        val map = send(MainActivity.LOCATION_CHANNEL, "getLastLocation")[1] as Map<*, *>
        assertEquals(21.4225, map["latitude"])
        assertEquals(39.8262, map["longitude"])
    }
}
