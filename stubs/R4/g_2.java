// Stand-in for kotlinx.coroutines.sync.SemaphoreImpl: the real semaphore; c is release.
package R4;

import kotlinx.coroutines.sync.SemaphoreImpl;

public final class g_2 extends SemaphoreImpl {
    public g_2(int permits) {
        super(permits, 0);
    }

    public void c() {
        release();
    }
}
