package selection;

/** Stand-in for media3's ExoTrackSelection: the selected tracks and the time each is excluded until. */
public class TrackChoice {
    public final int[] tracks;
    private final long[] excludedUntilMs;

    public TrackChoice(int[] tracks, long[] excludedUntilMs) {
        this.tracks = tracks;
        this.excludedUntilMs = excludedUntilMs;
    }

    /** Whether the track at index is still excluded at nowMs (elapsed realtime). */
    public boolean isExcluded(long nowMs, int index) {
        return excludedUntilMs[index] > nowMs;
    }
}
