package upstream;

/** Stand-in for media3's LoadErrorHandlingPolicy.FallbackOptions. */
public final class FallbackInfo {
    public final int numberOfLocations;
    public final int numberOfExcludedLocations;
    public final int numberOfTracks;
    public final int numberOfExcludedTracks;

    /**
     * Only holds the counts; media3's FallbackOptions also offers isFallbackAvailable, which is
     * not here.
     */
    public FallbackInfo(int numberOfLocations, int numberOfExcludedLocations, int numberOfTracks,
            int numberOfExcludedTracks) {
        this.numberOfLocations = numberOfLocations;
        this.numberOfExcludedLocations = numberOfExcludedLocations;
        this.numberOfTracks = numberOfTracks;
        this.numberOfExcludedTracks = numberOfExcludedTracks;
    }
}
