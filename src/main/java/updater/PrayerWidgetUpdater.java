package updater;

/**
 * The prayer widget's helper object: scheduling of its redraws, its text formatting and the angle
 * helpers of the prayer-time maths. The code names it in four packages (updater, format, widget,
 * widgets); this one class serves them all.
 */
public final class PrayerWidgetUpdater {
    /** value modulo period, always in [0, period). */
    public static double wrap(double value, double period) {
        return value - period * Math.floor(value / period);
    }

    public static double sinDegrees(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private PrayerWidgetUpdater() {
    }
}
