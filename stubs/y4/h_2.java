// Stand-in for kotlin.jvm.internal.Intrinsics (e = checkNotNullParameter, a = areEqual); hands on to it.
package y4;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    private h_2() {
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
