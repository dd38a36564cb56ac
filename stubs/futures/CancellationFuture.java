package futures;

/** Stand-in for the completer's cancellation future (androidx.concurrent's ResolvableFuture). */
public final class CancellationFuture {
}
