package stream;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** Stand-in for okio's RealBufferedSource: a buffered reader over a source. */
public final class SourceBuffer extends BufferedInputStream {
    public SourceBuffer(DataSource source) {
        super(new InputStream() {
            @Override
            public int read() throws java.io.IOException {
                byte[] one = new byte[1];
                // The end shows as -1 here, where okio's readByte throws EOFException instead.
                return source.read(one, 0, 1) == 1 ? one[0] & 0xff : -1;
            }

            @Override
            public int read(byte[] target, int offset, int length) throws java.io.IOException {
                return source.read(target, offset, length);
            }
        });
    }
}
