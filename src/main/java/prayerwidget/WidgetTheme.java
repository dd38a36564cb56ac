/*
 * Bundles the seven colour ints the widget draws with: three text colours, a highlight, the two
 * ends of the background gradient and the border. All fields are final, so a theme cannot change
 * after it is built.
 */
package prayerwidget;

/** The prayer widget's colours for one theme and mode; themes.WidgetThemes builds it. */
public final class WidgetTheme {
    public final int textPrimary;
    public final int textSecondary;
    public final int textAccent;
    public final int highlight;
    public final int backgroundStart;
    public final int backgroundEnd;
    public final int border;

    public WidgetTheme(int textPrimary, int textSecondary, int textAccent, int highlight, int backgroundStart,
            int backgroundEnd, int border) {
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textAccent = textAccent;
        this.highlight = highlight;
        this.backgroundStart = backgroundStart;
        this.backgroundEnd = backgroundEnd;
        this.border = border;
    }
}
