package prayerwidget;

/** The view ids of one prayer row of the hero layouts: the row, its name, time and icon. */
public final class PrayerRowIds {
    public final int rowId;
    public final int nameId;
    public final int timeId;
    public final int iconId;

    /**
     * Stored as given; all four ids belong to the same row.
     */
    public PrayerRowIds(int rowId, int nameId, int timeId, int iconId) {
        this.rowId = rowId;
        this.nameId = nameId;
        this.timeId = timeId;
        this.iconId = iconId;
    }
}
