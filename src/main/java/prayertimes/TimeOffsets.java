/*
 * Holds the user's minute adjustment for each of the six times as immutable ints. The constructor
 * takes them in the order of the day, with Fajr first.
 */
package prayertimes;

/** Minutes added to each of the six times. */
public final class TimeOffsets {
    public final int fajr;
    public final int sunrise;
    public final int dhuhr;
    public final int asr;
    public final int maghrib;
    public final int isha;

    public TimeOffsets(int fajr, int sunrise, int dhuhr, int asr, int maghrib, int isha) {
        this.fajr = fajr;
        this.sunrise = sunrise;
        this.dhuhr = dhuhr;
        this.asr = asr;
        this.maghrib = maghrib;
        this.isha = isha;
    }
}
