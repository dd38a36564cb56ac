/*
 * Holds one UI colour palette as ten int fields, all set once by the constructor and never
 * changed. equals, hashCode and toString all work over the same ten fields in the same order, so
 * two instances built from identical numbers compare equal, hash alike and print alike. That value
 * equality lets palettes stored as map values be compared by content instead of by identity.
 */
package app.huda.ui;

public final class ThemeColors {
    public final int primary;
    public final int accent;
    public final int gradientStart;
    public final int gradientEnd;
    public final int borderColor;
    public final int badgeBackground;
    public final int quoteCardBackground;
    public final int quoteTextColor;
    public final int textColor;
    public final int secondaryTextColor;

    /**
     * Arguments are positional and all of type int, so swapping two of them still compiles and
     * silently yields a wrong palette; callers must follow this exact parameter order.
     */
    public ThemeColors(int primary, int accent, int gradientStart, int gradientEnd, int borderColor, int badgeBackground, int quoteCardBackground, int quoteTextColor, int textColor, int secondaryTextColor) {
        this.primary = primary;
        this.accent = accent;
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        this.borderColor = borderColor;
        this.badgeBackground = badgeBackground;
        this.quoteCardBackground = quoteCardBackground;
        this.quoteTextColor = quoteTextColor;
        this.textColor = textColor;
        this.secondaryTextColor = secondaryTextColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because the class is final, this instanceof check accepts only ThemeColors itself, and a
        // null argument also lands here and returns false.
        if (!(o instanceof ThemeColors)) {
            return false;
        }
        ThemeColors other = (ThemeColors) o;
        // Equality needs all ten fields to match; any field added to the class must be added here
        // and to hashCode too, or equal objects could hash differently.
        return primary == other.primary && accent == other.accent && gradientStart == other.gradientStart
                && gradientEnd == other.gradientEnd && borderColor == other.borderColor
                && badgeBackground == other.badgeBackground && quoteCardBackground == other.quoteCardBackground
                && quoteTextColor == other.quoteTextColor && textColor == other.textColor
                && secondaryTextColor == other.secondaryTextColor;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int unchanged, and each step multiplies by 31 with silent
        // int overflow, so field order changes the result.
        int result = Integer.hashCode(primary);
        result = result * 31 + Integer.hashCode(accent);
        result = result * 31 + Integer.hashCode(gradientStart);
        result = result * 31 + Integer.hashCode(gradientEnd);
        result = result * 31 + Integer.hashCode(borderColor);
        result = result * 31 + Integer.hashCode(badgeBackground);
        result = result * 31 + Integer.hashCode(quoteCardBackground);
        result = result * 31 + Integer.hashCode(quoteTextColor);
        result = result * 31 + Integer.hashCode(textColor);
        return result * 31 + Integer.hashCode(secondaryTextColor);
    }

    @Override
    public final String toString() {
        // Colours print as raw signed ints, such as -1, not in any colour notation.
        return "ThemeColors(primary=" + primary + ", accent=" + accent + ", gradientStart=" + gradientStart
                + ", gradientEnd=" + gradientEnd + ", borderColor=" + borderColor + ", badgeBackground="
                + badgeBackground + ", quoteCardBackground=" + quoteCardBackground + ", quoteTextColor="
                + quoteTextColor + ", textColor=" + textColor + ", secondaryTextColor=" + secondaryTextColor + ")";
    }
}
