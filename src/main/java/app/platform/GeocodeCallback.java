package app.platform;

import android.location.Address;

import java.util.List;

/** Receives a reverse geocode's addresses (coordinates to addresses), or the Geocoder's error. */
public interface GeocodeCallback {
    void onGeocode(List<Address> addresses);

    /**
     * The message may be null; MainActivity's handlers send "" in its place.
     */
    void onError(String errorMessage);
}
