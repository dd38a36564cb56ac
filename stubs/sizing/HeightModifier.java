package sizing;

import dimensions.SizeSpec;
import modifiers.ViewModifier;

/** Stand-in for androidx.glance.layout.HeightModifier. */
public class HeightModifier implements ViewModifier {
    public final SizeSpec height;

    public HeightModifier(SizeSpec height) {
        this.height = height;
    }
}
