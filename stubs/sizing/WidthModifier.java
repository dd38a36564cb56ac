package sizing;

import dimensions.SizeSpec;
import modifiers.ViewModifier;

/** Stand-in for androidx.glance.layout.WidthModifier. */
public class WidthModifier implements ViewModifier {
    public final SizeSpec width;

    public WidthModifier(SizeSpec width) {
        this.width = width;
    }
}
