package futures;

/** Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver. */
public interface FutureResolver {
    /** Starts the work that completes the completer; returns a tag for debugging, or null. */
    Object attachCompleter(FutureCompleter completer) throws Exception;
}
