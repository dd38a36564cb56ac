/*
 * Carries one day's six computed times as Date fields. timeOf lets a caller fetch any one of them
 * by its Prayer value instead of naming a field.
 */
package prayerwidget;

import java.util.Date;

/** One day's six times, with the user's minute offsets already applied. */
public final class DayPrayerTimes {
    public final Date fajr;
    public final Date sunrise;
    public final Date dhuhr;
    public final Date asr;
    public final Date maghrib;
    public final Date isha;

    public DayPrayerTimes(Date fajr, Date sunrise, Date dhuhr, Date asr, Date maghrib, Date isha) {
        this.fajr = fajr;
        this.sunrise = sunrise;
        this.dhuhr = dhuhr;
        this.asr = asr;
        this.maghrib = maghrib;
        this.isha = isha;
    }

    public Date timeOf(Prayer prayer) {
        switch (prayer) {
            case FAJR:
                return fajr;
            case SUNRISE:
                return sunrise;
            case DHUHR:
                return dhuhr;
            case ASR:
                return asr;
            case MAGHRIB:
                return maghrib;
            // ISHA is the only constant not matched above, so it is handled by default. A null
            // prayer throws NullPointerException at the switch before any case is reached.
            default:
                return isha;
        }
    }
}
