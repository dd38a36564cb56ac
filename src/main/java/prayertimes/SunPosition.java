package prayertimes;

/** The sun's declination (degrees) and the equation of time (hours), from GlanceWidgetUtils.sunPosition. */
public final class SunPosition {
    public final double declination;
    /**
     * Hours, not minutes: 0.25 stands for 15 minutes.
     */
    public final double equationOfTime;

    public SunPosition(double declination, double equationOfTime) {
        this.declination = declination;
        this.equationOfTime = equationOfTime;
    }
}
