/*
 * Adapts a GeocodeCallback to the platform Geocoder.GeocodeListener and forwards both results and
 * errors. Kind 0 calls the delegate directly; any other kind first casts it to
 * LocationGeocodeCallback.
 */
package app.platform;

import android.location.Geocoder;

import java.util.List;

public final class GeocodeListenerAdapter implements Geocoder.GeocodeListener {
    
    public final int kind;
    public final GeocodeCallback delegate;
    
    public GeocodeListenerAdapter(final GeocodeCallback delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
    
    @Override
    public void onGeocode(final List addresses) {
        switch (kind) {
            case 0:
                delegate.onGeocode(addresses);
                break;
            // For any kind other than 0 the delegate must be a LocationGeocodeCallback, or both
            // methods throw ClassCastException.
            default:
                ((LocationGeocodeCallback) delegate).onGeocode(addresses);
                break;
        }
    }
    
    @Override
    public void onError(final String errorMessage) {
        switch (kind) {
            case 0:
                delegate.onError(errorMessage);
                break;
            default:
                ((LocationGeocodeCallback) delegate).onError(errorMessage);
                break;
        }
    }
}
