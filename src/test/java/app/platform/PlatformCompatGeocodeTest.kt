/*
 * Checks that PlatformCompat's reverse and forward geocoding hand the Geocoder's outcome to a
 * LocationGeocodeCallback through GeocodeListenerAdapter. Robolectric's shadow Geocoder supplies
 * either a fixed address list or an error message. One shared callback records each result into
 * heard in arrival order. The assertions run right after the calls, so the results must be
 * delivered before each call returns.
 */
package app.platform

import android.location.Address
import android.location.Geocoder
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlatformCompatGeocodeTest {
    private val geocoder = Geocoder(ApplicationProvider.getApplicationContext())
    private val heard = mutableListOf<Any?>()
    /**
     * Address lists and error messages go into the same list, so one assertion checks both the
     * values and their order.
     */
    private val callback = object : LocationGeocodeCallback {
        override fun onGeocode(locations: List<Address>) { heard.add(locations) }
        override fun onError(errorMessage: String?) { heard.add(errorMessage) }
    }

    @Test
    fun reverseAndForwardGeocodeHandOnWhatTheGeocoderGives() {
        val kaaba = Address(Locale.ROOT).apply { latitude = 21.4225; longitude = 39.8262; locality = "Makkah" }
        shadowOf(geocoder).setFromLocation(listOf(kaaba))
        PlatformCompat.reverseGeocode(geocoder, 21.4225, 39.8262, GeocodeListenerAdapter(callback, 0))
        PlatformCompat.forwardGeocode(geocoder, "Makkah", GeocodeListenerAdapter(callback, 1))
        assertEquals(listOf(listOf(kaaba), listOf(kaaba)), heard)
    }

    @Test
    fun aGeocoderErrorReachesOnError() {
        // With an error message set, both directions report it through onError instead of
        // returning addresses.
        shadowOf(geocoder).setErrorMessage("service not available")
        PlatformCompat.reverseGeocode(geocoder, 0.0, 0.0, GeocodeListenerAdapter(callback, 0))
        PlatformCompat.forwardGeocode(geocoder, "nowhere", GeocodeListenerAdapter(callback, 1))
        assertEquals(listOf("service not available", "service not available"), heard)
    }
}
