package ranges;

import java.util.Iterator;
import kotlin.collections.IntIterator;

/** Stand-in for kotlin.ranges.IntProgressionIterator, with its hasNext state as a field. */
public final class IntStepIterator implements Iterator<Integer> {
    private final IntIterator iterator;
    /**
     * Public and writable here, so setting it changes what hasNext returns; Kotlin's
     * IntProgressionIterator keeps this flag private.
     */
    public boolean hasMore;

    IntStepIterator(IntIterator iterator) {
        this.iterator = iterator;
        hasMore = iterator.hasNext();
    }

    public int nextInt() {
        int value = iterator.nextInt();
        hasMore = iterator.hasNext();
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
