package ranges;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/** Stand-in for kotlin.ranges.IntRange (step 1) and IntProgression. */
public class IntStepRange extends IntSteps {
    public IntStepRange(int first, int last, int step) {
        super(step == 1 ? new IntRange(first, last) : IntProgression.Companion.fromClosedRange(first, last, step));
    }
}
