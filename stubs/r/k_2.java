// Stand-in for androidx.compose.runtime.RecomposeScopeImplKt (v = updateChangedFlags); hands on to it.
package r;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class k_2 {
    private k_2() {
    }

    public static int v(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
