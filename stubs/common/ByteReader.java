package common;

/** Stand-in for media3's ParsableByteArray: a byte buffer read from a position. */
public final class ByteReader {
    public final byte[] data;
    private int position;

    public ByteReader(int size) {
        data = new byte[size];
    }

    public void setPosition(int position) {
        // Unchecked, unlike media3, which rejects positions past the limit.
        this.position = position;
    }

    /** Reads four bytes big-endian. */
    public int readInt() {
        int value = (data[position] & 0xff) << 24 | (data[position + 1] & 0xff) << 16
            | (data[position + 2] & 0xff) << 8 | data[position + 3] & 0xff;
        position += 4;
        return value;
    }

    /** Reads four bytes little-endian as an unsigned value. */
    public long readLittleEndianUnsignedInt() {
        long value = data[position] & 0xffL | (data[position + 1] & 0xffL) << 8 | (data[position + 2] & 0xffL) << 16
            | (data[position + 3] & 0xffL) << 24;
        position += 4;
        return value;
    }
}
