// Stand-in for kotlinx.coroutines.sync.MutexImpl: the real mutex; s is its owner field's updater, a is unlock.
package R4;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.sync.MutexImpl;

public final class c_2 extends MutexImpl {
    public static final AtomicReferenceFieldUpdater s = ownerUpdater();

    public c_2(boolean locked) {
        super(locked);
    }

    public void a(Object owner) {
        unlock(owner);
    }

    /** The real updater, through MutexImpl's public (synthetic, so javac-hidden) accessor. */
    private static AtomicReferenceFieldUpdater ownerUpdater() {
        try {
            return (AtomicReferenceFieldUpdater) MutexImpl.class.getMethod("access$getOwner$volatile$FU").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
