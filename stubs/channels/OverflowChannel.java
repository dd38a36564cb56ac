package channels;

/** Stand-in for kotlinx.coroutines' internal ConflatedBufferedChannel: a buffer that drops on overflow. */
public class OverflowChannel extends QueueChannel {
    public OverflowChannel(int capacity, OverflowPolicy overflow) {
        super(capacity, overflow);
    }
}
