// Stand-in for kotlinx.coroutines.sync.MutexImpl.CancellableContinuationWithOwner (private), named only as a type.
package coroutines;

public final class CancellableContinuationWithOwner {
}
