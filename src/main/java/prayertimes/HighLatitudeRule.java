package prayertimes;

/**
 * How fajr and isha are bounded where the night is short. The order is fixed by
 * PrayerTimeCalculator.ruleFraction: 0 and 3 take a seventh of the night, 1 none, 2 half of it and
 * 4 the twilight angle / 60. PrayerTimes picks a rule for AUTOMATIC by latitude.
 */
public enum HighLatitudeRule {
    /**
     * Reordering these constants changes the ordinals that ruleFraction reads.
     */
    AUTOMATIC,
    NONE,
    MIDDLE_OF_THE_NIGHT,
    SEVENTH_OF_THE_NIGHT,
    TWILIGHT_ANGLE
}
