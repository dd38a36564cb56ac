// Stand-in for the private updater of kotlinx.coroutines.sync.MutexImpl's owner field.
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.sync.MutexImpl;

public final class MutexOwner {
    /** The real updater, through MutexImpl's public (synthetic, so javac-hidden) accessor. */
    public static final AtomicReferenceFieldUpdater updater = ownerUpdater();

    private MutexOwner() {
    }

    private static AtomicReferenceFieldUpdater ownerUpdater() {
        try {
            return (AtomicReferenceFieldUpdater) MutexImpl.class.getMethod("access$getOwner$volatile$FU").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
