package channels;

/** Stand-in for kotlinx.coroutines Channel.CHANNEL_DEFAULT_CAPACITY (its getter is internal). */
public final class ChannelDefaults {
    /** The coroutines default: the system property kotlinx.coroutines.channels.defaultBuffer, else 64. */
    public static final int DEFAULT_CAPACITY = Integer.getInteger("kotlinx.coroutines.channels.defaultBuffer", 64);

    private ChannelDefaults() {
    }
}
