/*
 * Holds one int identifier per named view in the widget layouts, so code can find a view by field
 * name. The names follow fixed patterns for each prayer and each size. Values follow the
 * alphabetical order of the names and are mostly one apart, so each pattern occupies a consecutive
 * block. The fields are static and not final, so they are read at the time of use.
 */
package app.huda.async;

public abstract class ViewIds {
    /**
     * The countdown views come as countdown, countdown_row and countdown_static, plus a separate
     * compact_countdown_row, and each has its own id.
     */
    public static int prayer_widget_background = 2131296503;
    public static int prayer_widget_bitmap = 2131296504;
    public static int prayer_widget_compact_countdown_row = 2131296505;
    public static int prayer_widget_countdown = 2131296506;
    public static int prayer_widget_countdown_row = 2131296507;
    public static int prayer_widget_countdown_static = 2131296508;
    public static int prayer_widget_day_of_week = 2131296509;
    public static int prayer_widget_divider = 2131296510;
    public static int prayer_widget_empty_body = 2131296511;
    public static int prayer_widget_empty_title = 2131296512;
    /**
     * The grid fields give a name view and a time view for each of six entries: fajr, sunrise,
     * dhuhr, asr, maghrib and isha. They are sorted by name, so asr comes first. Each _time id is
     * its _name id plus one, e.g. asr is 2131296513 and 2131296514.
     */
    public static int prayer_widget_grid_asr_name = 2131296513;
    public static int prayer_widget_grid_asr_time = 2131296514;
    public static int prayer_widget_grid_dhuhr_name = 2131296515;
    public static int prayer_widget_grid_dhuhr_time = 2131296516;
    public static int prayer_widget_grid_fajr_name = 2131296517;
    public static int prayer_widget_grid_fajr_time = 2131296518;
    public static int prayer_widget_grid_isha_name = 2131296519;
    public static int prayer_widget_grid_isha_time = 2131296520;
    public static int prayer_widget_grid_maghrib_name = 2131296521;
    public static int prayer_widget_grid_maghrib_time = 2131296522;
    public static int prayer_widget_grid_sunrise_name = 2131296523;
    public static int prayer_widget_grid_sunrise_time = 2131296524;
    public static int prayer_widget_hero_icon = 2131296525;
    public static int prayer_widget_hero_pill = 2131296526;
    public static int prayer_widget_in_word = 2131296527;
    public static int prayer_widget_inner_card = 2131296528;
    public static int prayer_widget_iso_date = 2131296529;
    public static int prayer_widget_label = 2131296530;
    public static int prayer_widget_next_name = 2131296531;
    public static int prayer_widget_next_time = 2131296532;
    public static int prayer_widget_pill_name = 2131296533;
    public static int prayer_widget_pill_time = 2131296534;
    public static int prayer_widget_remaining_label = 2131296535;
    public static int prayer_widget_remaining_name = 2131296536;
    public static int prayer_widget_ring = 2131296537;
    public static int prayer_widget_ring_progress = 2131296538;
    public static int prayer_widget_root = 2131296539;
    /**
     * Each row group has four ids in the order plain row, _icon, _name, _time, e.g. asr runs from
     * 2131296540 to 2131296543. A row's parts therefore sit at offsets 0 to 3 from its plain id,
     * and the six rows cover 24 consecutive values up to 2131296563.
     */
    public static int prayer_widget_row_asr = 2131296540;
    public static int prayer_widget_row_asr_icon = 2131296541;
    public static int prayer_widget_row_asr_name = 2131296542;
    public static int prayer_widget_row_asr_time = 2131296543;
    public static int prayer_widget_row_dhuhr = 2131296544;
    public static int prayer_widget_row_dhuhr_icon = 2131296545;
    public static int prayer_widget_row_dhuhr_name = 2131296546;
    public static int prayer_widget_row_dhuhr_time = 2131296547;
    public static int prayer_widget_row_fajr = 2131296548;
    public static int prayer_widget_row_fajr_icon = 2131296549;
    public static int prayer_widget_row_fajr_name = 2131296550;
    public static int prayer_widget_row_fajr_time = 2131296551;
    public static int prayer_widget_row_isha = 2131296552;
    public static int prayer_widget_row_isha_icon = 2131296553;
    public static int prayer_widget_row_isha_name = 2131296554;
    public static int prayer_widget_row_isha_time = 2131296555;
    public static int prayer_widget_row_maghrib = 2131296556;
    public static int prayer_widget_row_maghrib_icon = 2131296557;
    public static int prayer_widget_row_maghrib_name = 2131296558;
    public static int prayer_widget_row_maghrib_time = 2131296559;
    public static int prayer_widget_row_sunrise = 2131296560;
    public static int prayer_widget_row_sunrise_icon = 2131296561;
    public static int prayer_widget_row_sunrise_name = 2131296562;
    public static int prayer_widget_row_sunrise_time = 2131296563;
    /**
     * The strip covers only five entries, with no sunrise pair, unlike the grid and row groups.
     */
    public static int prayer_widget_strip_asr_name = 2131296564;
    public static int prayer_widget_strip_asr_time = 2131296565;
    public static int prayer_widget_strip_dhuhr_name = 2131296566;
    public static int prayer_widget_strip_dhuhr_time = 2131296567;
    public static int prayer_widget_strip_fajr_name = 2131296568;
    public static int prayer_widget_strip_fajr_time = 2131296569;
    public static int prayer_widget_strip_isha_name = 2131296570;
    public static int prayer_widget_strip_isha_time = 2131296571;
    public static int prayer_widget_strip_maghrib_name = 2131296572;
    public static int prayer_widget_strip_maghrib_time = 2131296573;
    /**
     * The sunnah fields come as label and value pairs for last_third and middle, and each value id
     * is one after its label id.
     */
    public static int prayer_widget_sunnah_last_third_label = 2131296574;
    public static int prayer_widget_sunnah_last_third_value = 2131296575;
    public static int prayer_widget_sunnah_middle_label = 2131296576;
    public static int prayer_widget_sunnah_middle_value = 2131296577;
    /**
     * Each upcoming slot from 1 to 3 has a plain id, a _name id and a _time id at three
     * consecutive values. Slot n therefore starts at 2131296578 + 3 × (n − 1), e.g. slot 3 starts
     * at 2131296584.
     */
    public static int prayer_widget_upcoming_1 = 2131296578;
    public static int prayer_widget_upcoming_1_name = 2131296579;
    public static int prayer_widget_upcoming_1_time = 2131296580;
    public static int prayer_widget_upcoming_2 = 2131296581;
    public static int prayer_widget_upcoming_2_name = 2131296582;
    public static int prayer_widget_upcoming_2_time = 2131296583;
    public static int prayer_widget_upcoming_3 = 2131296584;
    public static int prayer_widget_upcoming_3_name = 2131296585;
    public static int prayer_widget_upcoming_3_time = 2131296586;
    /**
     * quote_text at 2131296592 follows the last upcoming id (2131296586) after a gap of six, so
     * values cannot be assumed consecutive across groups.
     */
    public static int quote_text = 2131296592;
    /**
     * Most widget_ fields come in triples of plain, _large and _small variants, e.g.
     * widget_complete_image runs from 2131296687 to 2131296689. widget_last_update has no _small
     * form and widget_surah_info_large exists only in the large size, so not every size has every
     * view.
     */
    public static int widget_complete_image = 2131296687;
    public static int widget_complete_image_large = 2131296688;
    public static int widget_complete_image_small = 2131296689;
    public static int widget_container = 2131296690;
    public static int widget_container_large = 2131296691;
    public static int widget_container_small = 2131296692;
    public static int widget_fallback_content = 2131296693;
    public static int widget_fallback_content_large = 2131296694;
    public static int widget_fallback_content_small = 2131296695;
    public static int widget_last_update = 2131296696;
    public static int widget_last_update_large = 2131296697;
    public static int widget_quote = 2131296698;
    public static int widget_quote_large = 2131296699;
    public static int widget_quote_small = 2131296700;
    public static int widget_surah_info_large = 2131296701;
    public static int widget_title = 2131296702;
    public static int widget_title_large = 2131296703;
    public static int widget_title_small = 2131296704;
}
