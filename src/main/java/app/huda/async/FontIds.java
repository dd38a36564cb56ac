/*
 * Holds the int identifiers of the amiri and amiri_bold font resources.
 */
package app.huda.async;

public abstract class FontIds {
    public static int amiri = 2131230720;
    public static int amiri_bold = 2131230721;
}
