// Stand-in for kotlin.collections.SetsKt (setOf) under the name the code calls; hands on to it.
package k4;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class k_2 {
    private k_2() {
    }

    public static Set E(String[] elements) {
        return SetsKt.setOf(elements);
    }
}
