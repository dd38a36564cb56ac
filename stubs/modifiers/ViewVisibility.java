package modifiers;

/** Stand-in for androidx.glance.Visibility; as a modifier element it sets the view's visibility. */
public enum ViewVisibility implements ViewModifier {
    Visible, Invisible, Gone
}
