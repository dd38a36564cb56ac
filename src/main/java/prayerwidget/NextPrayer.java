package prayerwidget;

import java.util.Date;

/** The next prayer, its time, and the day's times it was taken from (tomorrow's after Isha). */
public final class NextPrayer {
    public final Prayer prayer;
    public final Date time;
    /**
     * After Isha these are tomorrow's times, so time can fall on the next day.
     */
    public final DayPrayerTimes times;

    public NextPrayer(Prayer prayer, Date time, DayPrayerTimes times) {
        this.prayer = prayer;
        this.time = time;
        this.times = times;
    }
}
