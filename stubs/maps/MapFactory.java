package maps;

import java.util.Map;

import kotlin.collections.MapsKt;
import tuples.ValuePair;

/** Stand-in for kotlin.collections.mapOf(vararg Pair): hands the pairs on to the real mapOf. */
public final class MapFactory {
    private MapFactory() {
    }

    public static Map<Object, Object> fromPairs(ValuePair[] pairs) {
        kotlin.Pair<Object, Object>[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new kotlin.Pair<>(pairs[i].first, pairs[i].second);
        }
        return MapsKt.mapOf(real);
    }
}
