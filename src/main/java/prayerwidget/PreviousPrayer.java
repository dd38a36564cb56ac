package prayerwidget;

import java.util.Date;

/** The latest prayer at or before now; the circular ring's progress starts from its time. */
public final class PreviousPrayer {
    public final Prayer prayer;
    public final Date time;

    /**
     * time is at or before now, so the ring's elapsed part is never negative.
     */
    public PreviousPrayer(Prayer prayer, Date time) {
        this.prayer = prayer;
        this.time = time;
    }
}
