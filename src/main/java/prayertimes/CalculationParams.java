package prayertimes;

/** The parameters of one calculation, built by PrayerWidgetHelper.createPrayerCalculation. */
public final class CalculationParams {
    /** The method code (see CalculationMethod). */
    public final String location;
    /**
     * Stored unchecked, like every field here; the constructor validates nothing.
     */
    public final double fajrAngle;
    /** When set, maghribMinutes are added to sunset. */
    public final boolean useMaghribOffset;
    /** Degrees, or minutes after maghrib when useFixedIsha is set. */
    public final double ishaAngle;
    /**
     * Switches ishaAngle between degrees and minutes after maghrib; read both together.
     */
    public final boolean useFixedIsha;
    /**
     * Read only when useMaghribOffset is set; otherwise it has no effect.
     */
    public final double maghribMinutes;
    public final TimeOffsets offsets;
    /**
     * A second set of minutes, separate from offsets; both are TimeOffsets.
     */
    public final TimeOffsets extraOffsets;
    public final Madhab asrMethod;
    public final HighLatitudeRule highLatitudeRule;
    public final boolean makkahAdjust;

    /**
     * Each argument is stored as given, so null offsets or rules are kept as null.
     */
    public CalculationParams(String location, double fajrAngle, boolean useMaghribOffset, double ishaAngle,
            boolean useFixedIsha, double maghribMinutes, TimeOffsets offsets, TimeOffsets extraOffsets,
            Madhab asrMethod, HighLatitudeRule highLatitudeRule, boolean makkahAdjust) {
        this.location = location;
        this.fajrAngle = fajrAngle;
        this.useMaghribOffset = useMaghribOffset;
        this.ishaAngle = ishaAngle;
        this.useFixedIsha = useFixedIsha;
        this.maghribMinutes = maghribMinutes;
        this.offsets = offsets;
        this.extraOffsets = extraOffsets;
        this.asrMethod = asrMethod;
        this.highLatitudeRule = highLatitudeRule;
        this.makkahAdjust = makkahAdjust;
    }
}
