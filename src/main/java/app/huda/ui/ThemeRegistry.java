/*
 * Maps palette names to ThemeColors in two static tables, one for light mode and one for dark,
 * each holding the same eleven names. getThemeColors picks a table from the dark flag, looks up
 * the name, and falls back to that table's "teal" entry when the name is absent. Both tables are
 * typed as Object and cast to Map at lookup time, so every value in them must be a ThemeColors.
 */
package app.huda.ui;

import java.util.Map;
import java.util.Objects;

import maps.MapFactory;
import tuples.KeyValue;

/**
 * Every member is static, so no instance is needed.
 */
public abstract class ThemeRegistry {
    /**
     * In every light entry the last four values (quote card background, quote text, text and
     * secondary text) are identical; only the first six differ between palettes.
     */
    public static final Object lightThemes = MapFactory.fromPairs(new KeyValue[]{
        new KeyValue("purple", new ThemeColors(-8635667, -7643914, -791814, -2042912, -3886124, -1515777, -1, -13882324, -13882324, -10066330)),
        new KeyValue("green", new ThemeColors(-15309516, -15681151, -1640462, -3015963, -6436936, -3015963, -1, -13882324, -13882324, -10066330)),
        new KeyValue("blue", new ThemeColors(-14796150, -14326805, -1511170, -2364674, -6045452, -2364674, -1, -13882324, -13882324, -10066330)),
        new KeyValue("red", new ThemeColors(-6743269, -2349530, -68878, -72990, -744541, -72990, -1, -13882324, -13882324, -10066330)),
        new KeyValue("orange", new ThemeColors(-6671342, -1419252, -2581, -75862, -735079, -75862, -1, -13882324, -13882324, -10066330)),
        new KeyValue("teal", new ThemeColors(-15511990, -15887224, -1639688, -3342857, -6694960, -3342857, -1, -13882324, -13882324, -10066330)),
        new KeyValue("indigo", new ThemeColors(-13554047, -11581723, -1118982, -2037761, -4998936, -2037761, -1, -13882324, -13882324, -10066330)),
        new KeyValue("pink", new ThemeColors(-6482099, -2414729, -134408, -202765, -743223, -202765, -1, -13882324, -13882324, -10066330)),
        new KeyValue("yellow", new ThemeColors(-6200825, -1395960, -66328, -67133, -137590, -67133, -1, -13882324, -13882324, -10066330)),
        new KeyValue("brown", new ThemeColors(-10665929, -8825528, -527375, -1053719, -2634552, -1053719, -1, -13882324, -13882324, -10066330)),
        new KeyValue("cream", new ThemeColors(-7705285, -5206697, -782, -1817, -1649234, -3114, -1, -13882324, -13882324, -10066330))
    });
    /**
     * Every dark entry reuses its light counterpart's accent value and shares the last three
     * values; the quote card background differs per palette here.
     */
    public static final Object darkThemes = MapFactory.fromPairs(new KeyValue[]{
        new KeyValue("purple", new ThemeColors(-7130134, -7643914, -14805709, -13821106, -9746781, -12768676, -14016704, -460036, -460036, -3355444)),
        new KeyValue("green", new ThemeColors(-14498466, -15681151, -15783904, -14992080, -13796770, -15056847, -15323868, -460036, -460036, -3355444)),
        new KeyValue("blue", new ThemeColors(-12877066, -14326805, -15787474, -14996923, -12756322, -15060912, -15391424, -460036, -460036, -3355444)),
        new KeyValue("red", new ThemeColors(-1096636, -2349530, -13758705, -12248293, -6406851, -11527654, -12577515, -460036, -460036, -3355444)),
        new KeyValue("orange", new ThemeColors(-429290, -1419252, -13755889, -12244965, -6397123, -11522022, -12573419, -460036, -460036, -3355444)),
        new KeyValue("teal", new ThemeColors(-15419226, -15887224, -15783899, -14992072, -13796750, -15056840, -15323862, -460036, -460036, -3355444)),
        new KeyValue("indigo", new ThemeColors(-10262799, -11581723, -15395533, -14803378, -12171613, -14013860, -14737600, -460036, -460036, -3355444)),
        new KeyValue("pink", new ThemeColors(-1292135, -2414729, -13758690, -12248272, -6406803, -11527627, -12577494, -460036, -460036, -3355444)),
        new KeyValue("yellow", new ThemeColors(-340971, -1395960, -13752049, -12239589, -6387395, -11516390, -12568555, -460036, -460036, -3355444)),
        new KeyValue("brown", new ThemeColors(-7508381, -8825528, -13951720, -12703197, -8825528, -11914453, -13360098, -460036, -460036, -3355444)),
        new KeyValue("cream", new ThemeColors(-2570854, -5206697, -14278893, -12963808, -8361921, -12306656, -13621479, -460036, -460036, -3355444))
    });

    /**
     * For example, ("green", true) returns the dark green entry, while ("sepia", false) finds
     * nothing and returns the light teal entry.
     */
    public static ThemeColors getThemeColors(String themeName, boolean isDark) {
        Object m;
        if (isDark) {
            m = darkThemes;
        } else {
            m = lightThemes;
        }
        // This is an unchecked raw cast, so a value that is not a ThemeColors fails with
        // ClassCastException here.
        ThemeColors it = (ThemeColors) ((Map) m).get(themeName);
        if (it == null) {
            // Unknown theme names fall back to the teal palette
            Object requireNonNull = ((Map) m).get("teal");
            // This throws only if the chosen table lacks a "teal" key, so that key must stay in
            // both tables.
            Objects.requireNonNull(requireNonNull);
            it = (ThemeColors) requireNonNull;
        }
        return it;
    }
}
