package prayertimes;

/** A place on the earth, in degrees (north and east positive). */
public final class Coordinates {
    public final double latitude;
    public final double longitude;

    /**
     * Stored unchecked; latitude beyond 90 or longitude beyond 180 is kept.
     */
    public Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
