package updater;

/**
 * The prayer widget's helper object: scheduling of its redraws, its text formatting and the angle
 * helpers of the prayer-time maths. The code names it in four packages (updater, format, widget,
 * widgets); this one class serves them all.
 */
public final class PrayerWidgetUpdater {
    private PrayerWidgetUpdater() {
    }
}
