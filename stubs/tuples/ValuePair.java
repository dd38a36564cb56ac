package tuples;

/** Stand-in for kotlin.Pair under the name the code uses: the two values as public fields. */
public class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
