package app.platform;

import android.location.Address;

import java.util.List;

/** Receives a forward geocode's results (an address to locations), or the Geocoder's error. */
public interface LocationGeocodeCallback extends GeocodeCallback {
    /**
     * Redeclared only to name the argument locations; the contract is GeocodeCallback's.
     */
    @Override
    void onGeocode(List<Address> locations);

    @Override
    void onError(String errorMessage);
}
