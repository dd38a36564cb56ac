package strings;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt functions under the names the code calls; hands on to them. */
public final class StringFunctions {
    private StringFunctions() {
    }

    public static CharSequence trim(String value) {
        return StringsKt.trim((CharSequence) value);
    }

    public static boolean isBlank(String value) {
        return StringsKt.isBlank(value);
    }

    /** Pads with '0' on the left to length. */
    public static String padStart(String value, int length) {
        // The pad character is fixed here, while Kotlin's padStart defaults to a space.
        return StringsKt.padStart(value, length, '0');
    }
}
