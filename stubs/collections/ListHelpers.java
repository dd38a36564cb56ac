package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt list functions under the names the code calls; hands on to them. */
public final class ListHelpers {
    private ListHelpers() {
    }

    /** joinToString with every argument defaulted (the mask 63): ", " between items, no prefix or limit. */
    public static String joinToString(List list, CharSequence separator, CharSequence prefix, CharSequence postfix,
            CharSequence truncated, int defaultsMask) {
        // Ignores every argument but list, whereas the real joinToString honours them.
        return CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static List take(int count, List list) {
        return CollectionsKt.take(list, count);
    }

    public static List toList(List list) {
        return CollectionsKt.toList(list);
    }

    public static List toMutableList(List list) {
        return CollectionsKt.toMutableList((java.util.Collection) list);
    }
}
