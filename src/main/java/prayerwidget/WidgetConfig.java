package prayerwidget;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

/** The prayer widget's settings as the Flutter app saved them; WidgetConfigStore.load reads them. */
public final class WidgetConfig {
    /** Hero shows the next prayer large with the day's rows; compact shows the date and a strip or grid. */
    public enum LayoutStyle {
        HERO,
        COMPACT
    }

    /** Null until the app has a location; the widget then shows its empty or no-data layout. */
    public final Double latitude;
    /**
     * Null when not saved; read independently of latitude, so either may be null alone.
     */
    public final Double longitude;
    /** The location's ISO country code: picks the automatic method and the zone of the calculation's UTC offset. */
    public final String region;
    /** Calculation method name ("auto", "ummAlQura", "muslimWorldLeague", ...); null or "auto" picks by region. */
    public final String method;
    /**
     * Raw saved names, null when not saved.
     */
    public final String madhab;
    public final String highLatitudeRule;
    /** Text size in percent (100 = as designed). */
    public final int textScale;
    /**
     * HERO unless the saved style is exactly "compact".
     */
    public final LayoutStyle layoutStyle;
    /** Minutes added to each time, keyed by lower-case prayer name. */
    public final LinkedHashMap<String, Integer> offsets;
    /** Language code of the texts ("en", "ar", ...). */
    public final String language;
    /** Theme name of the app's palettes (purple, green, blue, ...). */
    public final String theme;
    public final boolean darkMode;
    public final boolean easternDigits;

    public WidgetConfig(Double latitude, Double longitude, String region, String method, String madhab,
            String highLatitudeRule, int textScale, LayoutStyle layoutStyle, LinkedHashMap<String, Integer> offsets,
            String language, String theme, boolean darkMode, boolean easternDigits) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.region = region;
        this.method = method;
        this.madhab = madhab;
        this.highLatitudeRule = highLatitudeRule;
        this.textScale = textScale;
        this.layoutStyle = layoutStyle;
        this.offsets = offsets;
        this.language = language;
        this.theme = theme;
        this.darkMode = darkMode;
        this.easternDigits = easternDigits;
    }

    /** The language code, or the device's when none is saved. */
    public String locale() {
        // A null, empty or whitespace-only language falls back to the device's language code.
        if (language == null || language.trim().isEmpty()) {
            return Locale.getDefault().getLanguage();
        }
        // Trimmed, so " ar " gives "ar".
        return language.trim();
    }

    /** Times are shown in the device's time zone. */
    public TimeZone timeZone() {
        // Times use the device zone, even when region picks a different zone for the calculation.
        return TimeZone.getDefault();
    }
}
