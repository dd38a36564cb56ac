package prayerwidget;

import java.util.HashMap;
import java.util.Map;

/** The widget's own texts: prayer names and a few labels, in English and Arabic (English for any other language). */
public final class WidgetStrings {
    /**
     * Filled once in the static block and only read afterwards.
     */
    private static final Map<String, String> EN = new HashMap<>();
    private static final Map<String, String> AR = new HashMap<>();

    static {
        EN.put("in_word", "in");
        EN.put("empty_message", "Open Huda to set your location");
        EN.put("last_third_night", "Last third of the night");
        EN.put("middle_of_night", "Middle of the night");
        EN.put("remaining_until", "Time until");
        EN.put("next_prayer", "Next prayer");
        AR.put("in_word", "بعد");
        AR.put("empty_message", "افتح هدى لتحديد موقعك");
        AR.put("last_third_night", "الثلث الأخير من الليل");
        AR.put("middle_of_night", "منتصف الليل");
        AR.put("remaining_until", "متبقي على");
        AR.put("next_prayer", "الصلاة القادمة");
    }

    private WidgetStrings() {
    }

    /** Arabic, Persian, Urdu and Hebrew are written right to left. */
    public static boolean isRtl(String locale) {
        String language = language(locale);
        // "iw" is the old code for Hebrew that Java's Locale may still report.
        return language.equals("ar") || language.equals("fa") || language.equals("ur") || language.equals("he")
            || language.equals("iw");
    }

    public static String prayerName(Prayer prayer, String locale) {
        // Only Arabic has its own names; fa, ur and he get English even though they are right to
        // left.
        boolean arabic = language(locale).equals("ar");
        switch (prayer) {
            case FAJR:
                return arabic ? "الفجر" : "Fajr";
            case SUNRISE:
                return arabic ? "الشروق" : "Sunrise";
            case DHUHR:
                return arabic ? "الظهر" : "Dhuhr";
            case ASR:
                return arabic ? "العصر" : "Asr";
            case MAGHRIB:
                return arabic ? "المغرب" : "Maghrib";
            default:
                return arabic ? "العشاء" : "Isha";
        }
    }

    /** The text for key; an unknown key gives the key itself. */
    public static String text(String key, String locale) {
        // Every language but "ar" reads EN, so a key missing from AR is returned as the key
        // itself.
        String value = (language(locale).equals("ar") ? AR : EN).get(key);
        return value != null ? value : key;
    }

    /** "ar", "ar_SA" and "ar-SA" all give "ar". */
    static String language(String locale) {
        // A null locale gives "", so isRtl is false and the texts are English.
        if (locale == null) {
            return "";
        }
        // An underscore wins over a hyphen: "en-US_POSIX" is cut at "_" and gives "en-us".
        int cut = locale.indexOf('_') >= 0 ? locale.indexOf('_') : locale.indexOf('-');
        return (cut >= 0 ? locale.substring(0, cut) : locale).toLowerCase(java.util.Locale.ROOT);
    }
}
