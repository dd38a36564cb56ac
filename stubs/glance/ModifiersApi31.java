package glance;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import dimensions.ExpandSize;
import dimensions.FillSize;
import dimensions.FixedSize;
import dimensions.SizeSpec;
import dimensions.WrapSize;

/** Stand-in for Glance's private ApplyModifiersApi31Impl: sizes and corner radius through API 31 RemoteViews calls. */
public final class ModifiersApi31 {
    public static final ModifiersApi31 INSTANCE = new ModifiersApi31();

    private ModifiersApi31() {
    }

    public void setWidth(RemoteViews views, int viewId, SizeSpec width) {
        if (width instanceof FixedSize) {
            views.setViewLayoutWidth(viewId, ((FixedSize) width).dp, TypedValue.COMPLEX_UNIT_DIP);
        } else {
            views.setViewLayoutWidth(viewId, layoutSize(width), TypedValue.COMPLEX_UNIT_PX);
        }
    }

    public void setHeight(RemoteViews views, int viewId, SizeSpec height) {
        if (height instanceof FixedSize) {
            views.setViewLayoutHeight(viewId, ((FixedSize) height).dp, TypedValue.COMPLEX_UNIT_DIP);
        } else {
            views.setViewLayoutHeight(viewId, layoutSize(height), TypedValue.COMPLEX_UNIT_PX);
        }
    }

    /**
     * Any radius but a fixed dp is silently ignored here, whereas Glance's version also takes a
     * dimension resource and raises an error for other kinds.
     */
    public void setCornerRadius(RemoteViews views, int viewId, SizeSpec radius) {
        if (radius instanceof FixedSize) {
            views.setViewOutlinePreferredRadius(viewId, ((FixedSize) radius).dp, TypedValue.COMPLEX_UNIT_DIP);
            views.setBoolean(viewId, "setClipToOutline", true);
        }
    }

    /** Wrap is wrap_content, fill match_parent, expand 0 (the weight takes the rest). */
    private static float layoutSize(SizeSpec size) {
        if (size == WrapSize.INSTANCE) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (size == FillSize.INSTANCE) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (size == ExpandSize.INSTANCE) {
            return 0;
        }
        throw new IllegalArgumentException("Unsupported size " + size);
    }
}
