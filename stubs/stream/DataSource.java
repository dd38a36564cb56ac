package stream;

import java.io.IOException;

/** Stand-in for okio.Source: a stream of bytes. */
public interface DataSource {
    /** Reads up to length bytes into target at offset; -1 at the end. */
    int read(byte[] target, int offset, int length) throws IOException;
}
