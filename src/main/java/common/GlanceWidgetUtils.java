package common;

import prayertimes.SunPosition;

import updater.PrayerWidgetUpdater;

/**
 * The app's widget utilities (named in the code under common and glance; this one class serves
 * both).
 */
public final class GlanceWidgetUtils {
    /**
     * The sun's declination and the equation of time for a Julian day, by the low-precision
     * formulas of the U.S. Naval Observatory (accurate to about a minute of time).
     */
    public static SunPosition sunPosition(double jd) {
        double d = jd - 2451545.0;
        double anomaly = PrayerWidgetUpdater.wrap(357.529 + 0.98560028 * d, 360.0);
        double meanLongitude = PrayerWidgetUpdater.wrap(280.459 + 0.98564736 * d, 360.0);
        double longitude = PrayerWidgetUpdater.wrap(meanLongitude + 1.915 * PrayerWidgetUpdater.sinDegrees(anomaly)
                + 0.020 * PrayerWidgetUpdater.sinDegrees(2.0 * anomaly), 360.0);
        double obliquity = 23.439 - 0.00000036 * d;
        double rightAscension = Math.toDegrees(Math.atan2(Math.cos(Math.toRadians(obliquity))
                * PrayerWidgetUpdater.sinDegrees(longitude), Math.cos(Math.toRadians(longitude)))) / 15.0;
        double declination = Math.toDegrees(Math.asin(PrayerWidgetUpdater.sinDegrees(obliquity)
                * PrayerWidgetUpdater.sinDegrees(longitude)));
        return new SunPosition(declination, meanLongitude / 15.0 - PrayerWidgetUpdater.wrap(rightAscension, 24.0));
    }

    private GlanceWidgetUtils() {
    }
}
