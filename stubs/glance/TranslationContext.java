package glance;

import android.content.Context;

/** Stand-in for androidx.glance.appwidget.TranslationContext: what applying modifiers needs to know. */
public class TranslationContext {
    public final Context context;
    public final Integer actionTargetId;
    public final boolean isInCollection;
    public final boolean isRtl;

    public TranslationContext(Context context, Integer actionTargetId, boolean isInCollection, boolean isRtl) {
        this.context = context;
        this.actionTargetId = actionTargetId;
        this.isInCollection = isInCollection;
        this.isRtl = isRtl;
    }
}
