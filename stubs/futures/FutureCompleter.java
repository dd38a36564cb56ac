package futures;

/** Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer: completes its future. */
public final class FutureCompleter {
    public CancellationFuture cancellationFuture;
    public SafeFuture future;
    public Object tag;

    public boolean set(Object value) {
        // Throws on a null future, where androidx returns false.
        return future.delegate.set(value);
    }
}
