package prayerwidget;

/** The six times the widget shows, in the order of the day. */
public enum Prayer {
    /**
     * Keep the day's order: FAJR first and ISHA last.
     */
    FAJR,
    SUNRISE,
    DHUHR,
    ASR,
    MAGHRIB,
    ISHA
}
