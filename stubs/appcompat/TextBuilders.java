package appcompat;

/** Stand-in for an R8-outlined builder: prefix, value, suffix. */
public final class TextBuilders {
    private TextBuilders() {
    }

    public static StringBuilder withValue(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
