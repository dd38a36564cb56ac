package extractors;

/** Stand-in for media3's ExtractorInput: peeks ahead of the read position and skips forward. */
public interface SeekableInput {
    /** Copies the next length bytes after the peek position into target and advances the peek position. */
    void peek(byte[] target, int offset, int length);

    /** Advances the read position by length and resets the peek position to it. */
    void skip(int length);
}
