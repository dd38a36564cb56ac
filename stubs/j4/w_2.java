// Stand-in for kotlin.Unit under the name the lambdas return: a is the real Unit.INSTANCE.
package j4;

import kotlin.Unit;

public final class w_2 {
    public static final Unit a = Unit.INSTANCE;

    private w_2() {
    }
}
