package channels;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** Stand-in for kotlinx.coroutines' internal BufferedChannel: holds the real channel it builds. */
public class QueueChannel {
    public final Channel<Object> channel;

    public QueueChannel(int capacity) {
        this(capacity, BufferOverflow.SUSPEND);
    }

    QueueChannel(int capacity, BufferOverflow overflow) {
        channel = ChannelKt.Channel(capacity, overflow, null);
    }
}
