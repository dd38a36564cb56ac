package collections;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Stand-in for kotlin.collections.MapsKt.getValue (arguments swapped); hands on to it. */
public final class MapHelpers {
    private MapHelpers() {
    }

    public static Object getRequired(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }
}
