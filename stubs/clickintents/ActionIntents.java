package clickintents;

import android.app.PendingIntent;
import android.content.Intent;
import clicks.ClickAction;
import glance.TranslationContext;
import kotlin.jvm.functions.Function1;

/** Stand-in for Glance's private getFillInIntentForAction / getPendingIntentForAction (start-activity actions). */
public final class ActionIntents {
    private ActionIntents() {
    }

    public static Intent fillInIntent(ClickAction action, TranslationContext translationContext, int viewId,
            Function1<Intent, Intent> editIntent) {
        return editIntent.invoke(new Intent(action.intent));
    }

    public static PendingIntent pendingIntent(ClickAction action, TranslationContext translationContext, int viewId,
            Function1<Intent, Intent> editIntent) {
        return PendingIntent.getActivity(translationContext.context, viewId, editIntent.invoke(new Intent(action.intent)),
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
