package tuples;

/** Stand-in for kotlin.Pair as ThemeRegistry builds its tables: a name and its palette. */
public class KeyValue extends ValuePair {
    public KeyValue(String key, Object value) {
        super(key, value);
    }
}
