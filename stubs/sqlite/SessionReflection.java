// Stand-in for FrameworkSQLiteDatabase.Companion's getThreadSessionMethod lazy (kind 6 of ConstantProvider).
package sqlite;

import app.data.ConstantProvider;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SessionReflection {
    public static final Object threadSessionMethod =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new ConstantProvider(6));

    private SessionReflection() {
    }
}
