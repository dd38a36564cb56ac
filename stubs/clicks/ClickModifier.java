package clicks;

import modifiers.ViewModifier;

/** Stand-in for androidx.glance.action.ActionModifier: the click action of a view. */
public class ClickModifier implements ViewModifier {
    public final ClickAction action;

    public ClickModifier(ClickAction action) {
        this.action = action;
    }
}
