package common;

import android.content.res.ColorStateList;
import android.widget.RemoteViews;

/** Stand-in for an API 31 RemoteViews wrapper: the view's background tint list. */
public final class RemoteViewsApi31 {
    private RemoteViewsApi31() {
    }

    public static void setBackgroundTint(RemoteViews views, int viewId, ColorStateList tint) {
        views.setColorStateList(viewId, "setBackgroundTintList", tint);
    }
}
