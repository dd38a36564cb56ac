package clicks;

import android.content.Intent;

/** Stand-in for androidx.glance.action.Action: an action that starts the given intent's activity. */
public class ClickAction {
    public final Intent intent;

    public ClickAction(Intent intent) {
        this.intent = intent;
    }

    @Override
    public String toString() {
        return "ClickAction(" + intent + ")";
    }
}
