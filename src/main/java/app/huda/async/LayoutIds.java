/*
 * Holds one int identifier per named layout, read through the static fields of an abstract class.
 */
package app.huda.async;

public abstract class LayoutIds {
    public static int huda_widget = 2131493486;
    public static int huda_widget_large = 2131493487;
    public static int huda_widget_small = 2131493488;
    public static int prayer_widget_bitmap_container = 2131493508;
    public static int prayer_widget_circular = 2131493509;
    public static int prayer_widget_compact_large = 2131493510;
    public static int prayer_widget_compact_medium = 2131493511;
    /**
     * Each layout with an _rtl suffix follows its plain counterpart with an id one greater, e.g.
     * prayer_widget_hero_large is 2131493515 and its _rtl form is 2131493516. Only compact_medium,
     * hero_large and hero_medium have such a pair.
     */
    public static int prayer_widget_compact_medium_rtl = 2131493512;
    public static int prayer_widget_compact_small = 2131493513;
    public static int prayer_widget_empty = 2131493514;
    public static int prayer_widget_hero_large = 2131493515;
    public static int prayer_widget_hero_large_rtl = 2131493516;
    public static int prayer_widget_hero_medium = 2131493517;
    public static int prayer_widget_hero_medium_rtl = 2131493518;
    public static int prayer_widget_hero_small = 2131493519;
    public static int prayer_widget_rectangular = 2131493520;
    public static int widget_quote_text = 2131494111;
}
