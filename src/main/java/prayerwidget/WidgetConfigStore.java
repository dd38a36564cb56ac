/*
 * Turns the Flutter app's shared preferences into a WidgetConfig. load reads the whole preference
 * map once and hands it to the string, bool and number readers. Each reader adds the "flutter."
 * prefix to the key and returns a default when the key is missing or holds the wrong type, so a
 * bad entry gives a fallback value rather than an exception.
 */
package prayerwidget;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the widget settings from the Flutter app's shared_preferences file. Flutter stores each
 * key with a "flutter." prefix, ints as Long and doubles as a String behind a fixed prefix.
 */
public final class WidgetConfigStore {
    public static final String PREFS_NAME = "FlutterSharedPreferences";
    static final String DOUBLE_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu";
    /**
     * The order of this array sets the iteration order of the offsets map. Each name is also the
     * stem of its key: "fajr" is read from "flutter.fajr_offset".
     */
    static final String[] OFFSET_NAMES = {"fajr", "sunrise", "dhuhr", "asr", "maghrib", "isha"};

    private WidgetConfigStore() {
    }

    public static WidgetConfig load(Context context) {
        Map<String, ?> prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getAll();
        LinkedHashMap<String, Integer> offsets = new LinkedHashMap<>();
        for (String name : OFFSET_NAMES) {
            // A missing or unreadable offset is left out of the map rather than stored as zero. A
            // saved 2.7 becomes 2, because intValue truncates toward zero.
            Double minutes = number(prefs, name + "_offset");
            if (minutes != null) {
                offsets.put(name, minutes.intValue());
            }
        }
        Double textScale = number(prefs, "widget_text_scale");
        // Only the exact text "compact" selects COMPACT; any other value, or no value at all,
        // gives HERO.
        WidgetConfig.LayoutStyle style = "compact".equals(string(prefs, "widget_layout_style"))
            ? WidgetConfig.LayoutStyle.COMPACT : WidgetConfig.LayoutStyle.HERO;
        return new WidgetConfig(number(prefs, "latitude"), number(prefs, "longitude"), string(prefs, "region"),
            string(prefs, "calculation_method"), string(prefs, "madhab"), string(prefs, "high_latitude_rule"),
            textScale != null ? textScale.intValue() : 100, style, offsets, string(prefs, "locale"),
            string(prefs, "theme"), bool(prefs, "isDarkMode"), bool(prefs, "eastern_digits"));
    }

    static String string(Map<String, ?> prefs, String key) {
        Object value = prefs.get("flutter." + key);
        return value instanceof String ? (String) value : null;
    }

    static boolean bool(Map<String, ?> prefs, String key) {
        Object value = prefs.get("flutter." + key);
        // A missing key or a value that is not a Boolean reads as false.
        return value instanceof Boolean && (Boolean) value;
    }

    /** An int (saved as Long) or a double (saved as a prefixed String); null when absent or unreadable. */
    static Double number(Map<String, ?> prefs, String key) {
        Object value = prefs.get("flutter." + key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            String text = (String) value;
            // Text without the prefix is still parsed as a plain number, so both "51.5" and the
            // prefix followed by "51.5" give 51.5.
            if (text.startsWith(DOUBLE_PREFIX)) {
                text = text.substring(DOUBLE_PREFIX.length());
            }
            try {
                return Double.parseDouble(text);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
