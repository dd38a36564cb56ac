// Stand-in for kotlin.collections.CollectionsKt (contains, single) under the names the code calls; hands on to it.
package k4;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    public static boolean M(Set set, String element) {
        return CollectionsKt.contains(set, element);
    }

    public static Object X(List list) {
        return CollectionsKt.single(list);
    }
}
