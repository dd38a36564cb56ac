/*
 * Maps each named drawable to a fixed int identifier, so Java code can refer to images, shapes and
 * backgrounds by field name rather than by raw number. The fields are static and not final, so
 * they are not compile-time constants. Readers get the value stored at read time, and these fields
 * cannot be used as switch case labels.
 */
package app.huda.async;

public abstract class DrawableIds {
    /**
     * Values rise with the alphabetical order of the names but are not contiguous. For example,
     * athkaricon is 2131165274 and the next field, background, is 2131165282, a step of 8. An id
     * can therefore never be worked out from its neighbour and must be read from its own field.
     */
    public static int accent_gradient = 2131165272;
    public static int accent_line = 2131165273;
    public static int athkaricon = 2131165274;
    public static int background = 2131165282;
    public static int corner_ornament = 2131165291;
    public static int footer_background = 2131165292;
    public static int huda_icon = 2131165322;
    public static int ic_calendar_notification = 2131165324;
    /**
     * The three launcher fields differ only in suffix (background, foreground, monochrome) and
     * take consecutive values from 2131165331 to 2131165333.
     */
    public static int ic_launcher_background = 2131165331;
    public static int ic_launcher_foreground = 2131165332;
    public static int ic_launcher_monochrome = 2131165333;
    public static int ic_notification_athkar = 2131165334;
    public static int ic_notification_foreground = 2131165335;
    public static int ic_notification_islam = 2131165336;
    public static int ic_notification_jummah = 2131165337;
    public static int ic_notification_quran = 2131165338;
    public static int ic_notification_random = 2131165339;
    public static int ic_pray_notification = 2131165340;
    /**
     * The six prayer icons are ordered by name (asr, dhuhr, fajr, isha, maghrib, sunrise) and take
     * consecutive values from 2131165341 to 2131165346.
     */
    public static int ic_prayer_asr = 2131165341;
    public static int ic_prayer_dhuhr = 2131165342;
    public static int ic_prayer_fajr = 2131165343;
    public static int ic_prayer_isha = 2131165344;
    public static int ic_prayer_maghrib = 2131165345;
    public static int ic_prayer_sunrise = 2131165346;
    public static int ic_stat_name = 2131165347;
    public static int ic_widget_crescent = 2131165348;
    public static int ic_widget_location = 2131165349;
    public static int launch_background = 2131165350;
    public static int prayer_preview = 2131165364;
    public static int prayer_widget_bg = 2131165365;
    public static int prayer_widget_bg_default = 2131165366;
    public static int prayer_widget_corner_outline = 2131165367;
    public static int prayer_widget_countdown_pill = 2131165368;
    public static int prayer_widget_divider = 2131165369;
    /**
     * Several prayer_widget shapes come in pairs whose second member ends in _light, and each
     * _light id is one greater than its plain partner: divider is 2131165369 and divider_light is
     * 2131165370.
     */
    public static int prayer_widget_divider_light = 2131165370;
    public static int prayer_widget_hero_pill = 2131165371;
    public static int prayer_widget_hero_pill_light = 2131165372;
    public static int prayer_widget_inner_card = 2131165373;
    public static int prayer_widget_inner_card_light = 2131165374;
    public static int prayer_widget_pill_highlight = 2131165375;
    public static int prayer_widget_pill_highlight_light = 2131165376;
    public static int prayer_widget_ring_track = 2131165377;
    public static int prayertimeicon = 2131165378;
    public static int quote_background = 2131165380;
    public static int quranicon = 2131165381;
    public static int splash = 2131165382;
    public static int title_background = 2131165383;
    public static int widget_background = 2131165386;
    /**
     * Every coloured widget_background has a _dark partner one greater, from blue (2131165387 and
     * 2131165388) to teal (2131165401 and 2131165402). The plain widget_background at 2131165386
     * has no partner.
     */
    public static int widget_background_blue = 2131165387;
    public static int widget_background_blue_dark = 2131165388;
    public static int widget_background_green = 2131165389;
    public static int widget_background_green_dark = 2131165390;
    public static int widget_background_indigo = 2131165391;
    public static int widget_background_indigo_dark = 2131165392;
    public static int widget_background_orange = 2131165393;
    public static int widget_background_orange_dark = 2131165394;
    public static int widget_background_pink = 2131165395;
    public static int widget_background_pink_dark = 2131165396;
    public static int widget_background_purple = 2131165397;
    public static int widget_background_purple_dark = 2131165398;
    public static int widget_background_red = 2131165399;
    public static int widget_background_red_dark = 2131165400;
    public static int widget_background_teal = 2131165401;
    public static int widget_background_teal_dark = 2131165402;
    public static int widget_preview = 2131165403;
    public static int widget_preview_actual = 2131165404;
    public static int widget_preview_sample = 2131165405;
}
