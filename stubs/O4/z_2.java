// Stand-in for kotlinx.coroutines.internal.ThreadState (private): a context, its elements' saved values and a count.
package O4;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

public final class z_2 {
    public final CoroutineContext a;
    public final Object[] b;
    public final ThreadContextElement[] c;
    public int d;

    public z_2(CoroutineContext context, int count) {
        this.a = context;
        this.b = new Object[count];
        this.c = new ThreadContextElement[count];
    }
}
