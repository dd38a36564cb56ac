package prayerwidget;

import android.icu.util.TimeZone;

import java.time.ZoneId;

/** The time zone of a region (ISO country code) for the prayer times. */
public final class ZoneResolver {
    private ZoneResolver() {
    }

    /**
     * The device's zone when it lies in the region (or the region is blank or unknown), otherwise
     * the region's first zone.
     */
    public static ZoneId zoneFor(String region) {
        ZoneId device = ZoneId.systemDefault();
        // region must not be null; an empty region keeps the device zone.
        if (region.isEmpty() || region.equalsIgnoreCase(TimeZone.getRegion(device.getId()))) {
            return device;
        }
        // Only canonical location zones are listed; the first is taken, so a country with several
        // zones gets just one.
        String[] ids = TimeZone.getAvailableIDs(TimeZone.SystemTimeZoneType.CANONICAL_LOCATION,
                region.toUpperCase(java.util.Locale.ROOT), null).toArray(new String[0]);
        // An unknown code lists no ids and keeps the device zone.
        return ids.length == 0 ? device : ZoneId.of(ids[0]);
    }
}
