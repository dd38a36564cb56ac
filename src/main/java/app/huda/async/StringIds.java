/*
 * Holds one int identifier per named string resource, read through static fields.
 */
package app.huda.async;

public abstract class StringIds {
    public static int app_name = 2131689500;
    /**
     * The seven miqaat_lock entries share a prefix and take consecutive values from 2131689536 to
     * 2131689542. Other entries are spaced apart, e.g. app_name is 2131689500.
     */
    public static int miqaat_lock_accessibility_description = 2131689536;
    public static int miqaat_lock_accessibility_label = 2131689537;
    public static int miqaat_lock_go_back = 2131689538;
    public static int miqaat_lock_goal_info = 2131689539;
    public static int miqaat_lock_message = 2131689540;
    public static int miqaat_lock_open_huda = 2131689541;
    public static int miqaat_lock_title = 2131689542;
    public static int prayer_widget_description = 2131689548;
    public static int prayer_widget_empty_title = 2131689549;
    public static int tile_label = 2131689560;
    public static int widget_description = 2131689565;
    public static int widget_description_large = 2131689566;
    public static int widget_description_small = 2131689567;
}
