package prayerwidget;

import java.util.Locale;

/** Shapes the weekday name for the compact layouts' day line. */
public final class DayOfWeekText {
    private DayOfWeekText() {
    }

    /**
     * Mode 0 (left to right) capitalises the first letter. Modes 1 (small) and 2 (medium, large)
     * are the right-to-left layouts: the name is isolated as right-to-left text so that it keeps its
     * order next to the date digits.
     */
    public static String format(String name, int mode) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        if (mode == 0) {
            // Locale.ROOT keeps the upper-casing the same whatever the device language.
            return name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1);
        }
        // U+2067 opens a right-to-left isolate and U+2069 closes it; every mode other than 0 is
        // wrapped.
        return "\u2067" + name + "\u2069";
    }
}
