package glance;

import androidx.glance.appwidget.R;

/** Stand-in for glance-appwidget's R.layout size layouts under an invented name. */
public final class GlanceLayouts {
    public static final int size_match_match = R.layout.size_match_match;
    public static final int size_match_wrap = R.layout.size_match_wrap;
    public static final int size_wrap_match = R.layout.size_wrap_match;
    public static final int size_wrap_wrap = R.layout.size_wrap_wrap;

    private GlanceLayouts() {
    }
}
