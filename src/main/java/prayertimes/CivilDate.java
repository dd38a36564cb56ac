package prayertimes;

/** A calendar date; month runs from 1 to 12. */
public final class CivilDate {
    public final int year;
    public final int month;
    public final int day;

    /**
     * No validation: month 13 or day 31 of February are kept as given.
     */
    public CivilDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
