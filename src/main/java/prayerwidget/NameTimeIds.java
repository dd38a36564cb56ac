package prayerwidget;

/** The view ids of a name and time pair in the strip and grid layouts. */
public final class NameTimeIds {
    public final int nameId;
    public final int timeId;

    /**
     * Stored as given; the two ids belong to the same pair.
     */
    public NameTimeIds(int nameId, int timeId) {
        this.nameId = nameId;
        this.timeId = timeId;
    }
}
