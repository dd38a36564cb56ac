package glance;

import android.view.View;
import android.widget.RemoteViews;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jdk7.AutoCloseableKt;
import sqlite.SqlStatement;

/** Stand-in for stdlib (closeFinally, listOf) and Glance (inflateViewStub) helpers under one invented name. */
public final class GlanceHelpers {
    private GlanceHelpers() {
    }

    public static void closeFinally(SqlStatement statement, Throwable cause) {
        AutoCloseableKt.closeFinally(statement, cause);
    }

    public static List listOf(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    /** Glance's inflateViewStub before API 31: the stub inflates layoutId under a new view id, which is returned. */
    public static int inflateViewStub(RemoteViews views, TranslationContext translationContext, int stubId,
            int layoutId, Integer inflatedId) {
        // translationContext is ignored; Glance takes the new id from its nextViewId instead.
        int viewId = inflatedId != null ? inflatedId : View.generateViewId();
        views.setInt(stubId, "setLayoutResource", layoutId);
        views.setInt(stubId, "setInflatedId", viewId);
        views.setViewVisibility(stubId, View.VISIBLE);
        return viewId;
    }
}
