package wav;

import common.ByteReader;
import extractors.SeekableInput;

/** Stand-in for media3's WavHeaderReader.ChunkHeader: a RIFF chunk id and its payload size. */
public final class WavChunkHeader {
    public final int id;
    public final long size;

    private WavChunkHeader(int id, long size) {
        this.id = id;
        this.size = size;
    }

    /** Peeks the 8-byte chunk header: a big-endian id and a little-endian unsigned size. */
    public static WavChunkHeader peekHeader(SeekableInput input, ByteReader scratch) {
        input.peek(scratch.data, 0, 8);
        scratch.setPosition(0);
        int id = scratch.readInt();
        return new WavChunkHeader(id, scratch.readLittleEndianUnsignedInt());
    }
}
