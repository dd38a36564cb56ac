package ranges;

import java.util.Iterator;
import kotlin.ranges.IntProgression;

/** Stand-in for kotlin.ranges.IntProgression; hands on to the real progression. */
public class IntSteps implements Iterable<Integer> {
    final IntProgression progression;

    IntSteps(IntProgression progression) {
        this.progression = progression;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntStepIterator(progression.iterator());
    }

    /**
     * Only toString is passed on to the progression; with no equals or hashCode here, two
     * instances compare by identity, unlike IntProgression, which compares first, last and step.
     */
    @Override
    public String toString() {
        return progression.toString();
    }
}
