// Stand-in for kotlin.NoWhenBranchMatchedException (the exception a `when` without a matching branch throws).
package E0;

import kotlin.NoWhenBranchMatchedException;

public class S_2 extends NoWhenBranchMatchedException {
    public S_2() {
    }
}
