package prayertimes;

/** The school whose asr is taken: ordinal + 1 is the shadow factor (1 for Shafi, 2 for Hanafi). */
public enum Madhab {
    /**
     * Keep SHAFI first: ordinal 0 gives shadow factor 1.
     */
    SHAFI,
    HANAFI
}
