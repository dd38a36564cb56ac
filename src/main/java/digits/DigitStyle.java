package digits;

import prayerwidget.WidgetConfig;

/** Western (0-9) or Eastern Arabic (٠-٩) digits in the widget's numbers, as the settings ask. */
public final class DigitStyle {
    private DigitStyle() {
    }

    public static boolean useEasternDigits(WidgetConfig config) {
        return config.easternDigits;
    }

    /** Replaces each ASCII digit by its Eastern Arabic form when eastern is set. */
    public static String applyDigits(String text, boolean eastern) {
        if (!eastern) {
            return text;
        }
        // Each char maps to exactly one char, so the output has the input's length.
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            builder.append(c >= '0' && c <= '9' ? (char) ('\u0660' + (c - '0')) : c);
        }
        return builder.toString();
    }
}
