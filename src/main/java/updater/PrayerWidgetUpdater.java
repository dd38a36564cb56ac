package updater;

/**
 * The prayer widget's helper object: scheduling of its redraws, its text formatting and the angle
 * helpers of the prayer-time maths. The code names it in four packages (updater, format, widget,
 * widgets); this one class serves them all.
 */
public final class PrayerWidgetUpdater {
    /** value modulo period, always in [0, period). */
    public static double wrap(double value, double period) {
        return value - period * Math.floor(value / period);
    }

    public static double sinDegrees(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private PrayerWidgetUpdater() {
    }

    // --- Text formatting and clamps of the prayer widget's layouts (PrayerWidgetHelper) ---

    /** The time left from now to next as "H:MM" (hours unpadded), started minutes counted; 0:00 once passed. */
    public static String countdownText(java.util.Date now, java.util.Date next, boolean eastern) {
        long minutes = (Math.max(0L, next.getTime() - now.getTime()) + 59999L) / 60000L;
        String text = (minutes / 60L) + ":" + (minutes % 60L < 10L ? "0" : "") + (minutes % 60L);
        return digits.DigitStyle.applyDigits(text, eastern);
    }

    /** The date as yyyy-MM-dd in the zone. */
    public static String isoDateText(java.util.Date date, boolean eastern, java.util.TimeZone zone) {
        java.util.Calendar calendar = java.util.Calendar.getInstance(zone);
        calendar.setTime(date);
        String text = String.format(java.util.Locale.ROOT, "%04d-%02d-%02d", calendar.get(java.util.Calendar.YEAR),
            calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));
        return digits.DigitStyle.applyDigits(text, eastern);
    }

    /** The full weekday name in the language, for the date in the zone. */
    public static String weekdayName(java.util.Date date, String locale, java.util.TimeZone zone) {
        java.util.Calendar calendar = java.util.Calendar.getInstance(zone);
        calendar.setTime(date);
        return java.text.DateFormatSymbols.getInstance(java.util.Locale.forLanguageTag(locale.replace('_', '-')))
            .getWeekdays()[calendar.get(java.util.Calendar.DAY_OF_WEEK)];
    }

    /** The 24-hour time HH:mm in the zone. */
    public static String timeText(java.util.Date date, boolean eastern, java.util.TimeZone zone) {
        java.util.Calendar calendar = java.util.Calendar.getInstance(zone);
        calendar.setTime(date);
        String text = String.format(java.util.Locale.ROOT, "%02d:%02d", calendar.get(java.util.Calendar.HOUR_OF_DAY),
            calendar.get(java.util.Calendar.MINUTE));
        return digits.DigitStyle.applyDigits(text, eastern);
    }

    /** The 12-hour time h:mm with the language's AM/PM marker, in the zone. */
    public static String localizedTimeText(java.util.Date date, boolean eastern, String locale,
            java.util.TimeZone zone) {
        java.util.Calendar calendar = java.util.Calendar.getInstance(zone);
        calendar.setTime(date);
        int hour = calendar.get(java.util.Calendar.HOUR);
        int minute = calendar.get(java.util.Calendar.MINUTE);
        String marker = java.text.DateFormatSymbols.getInstance(
            java.util.Locale.forLanguageTag(locale.replace('_', '-'))).getAmPmStrings()[calendar.get(java.util.Calendar.AM_PM)];
        String text = (hour == 0 ? 12 : hour) + ":" + (minute < 10 ? "0" : "") + minute + " " + marker;
        return digits.DigitStyle.applyDigits(text, eastern);
    }

    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The remainder of value by modulus with the modulus's sign: floorMod(-30, 24) is 18. */
    public static double floorMod(double value, double modulus) {
        double remainder = value % modulus;
        return remainder != 0.0 && (remainder < 0.0) != (modulus < 0.0) ? remainder + modulus : remainder;
    }
}
