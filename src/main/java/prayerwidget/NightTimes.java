package prayerwidget;

import java.util.Date;

/** The middle and the start of the last third of the night between Maghrib and the next Fajr. */
public final class NightTimes {
    public final Date middleOfNight;
    /**
     * Always after middleOfNight, since it starts two thirds into the same night.
     */
    public final Date lastThird;

    public NightTimes(Date middleOfNight, Date lastThird) {
        this.middleOfNight = middleOfNight;
        this.lastThird = lastThird;
    }
}
