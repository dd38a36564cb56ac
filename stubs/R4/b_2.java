// Stand-in for kotlinx.coroutines.sync.MutexImpl.CancellableContinuationWithOwner (private), named only as a type.
package R4;

public final class b_2 {
}
