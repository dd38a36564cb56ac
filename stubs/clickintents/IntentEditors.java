package clickintents;

import android.content.Intent;
import kotlin.jvm.functions.Function1;

/** Stand-in for the default editIntent lambdas of Glance's action-intent functions: they keep the intent. */
public final class IntentEditors {
    public static final Function1<Intent, Intent> FILL_IN = intent -> intent;
    public static final Function1<Intent, Intent> PENDING = intent -> intent;

    private IntentEditors() {
    }
}
