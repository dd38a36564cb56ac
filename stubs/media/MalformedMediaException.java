package media;

import java.io.IOException;

/** Stand-in for media3's ParserException: malformed media. */
public class MalformedMediaException extends IOException {
    public MalformedMediaException(String message) {
        super(message);
    }

    public static MalformedMediaException forContainer(String message) {
        return new MalformedMediaException(message);
    }
}
