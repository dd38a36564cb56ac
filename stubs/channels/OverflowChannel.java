package channels;

import kotlinx.coroutines.channels.BufferOverflow;

/** Stand-in for kotlinx.coroutines' internal ConflatedBufferedChannel: a buffer that drops on overflow. */
public class OverflowChannel extends QueueChannel {
    public OverflowChannel(int capacity, BufferOverflow overflow) {
        super(capacity, overflow);
    }
}
