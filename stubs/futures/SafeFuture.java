package futures;

import androidx.concurrent.futures.ResolvableFuture;

/** Stand-in for CallbackToFutureAdapter.SafeFuture: the future handed out, backed by a real ResolvableFuture. */
public final class SafeFuture {
    public final ResolvableFuture<Object> delegate = ResolvableFuture.create();
    public final FutureCompleter completer;

    public SafeFuture(FutureCompleter completer) {
        this.completer = completer;
    }
}
