// Stand-in for a library's cancellation callback (unknown library), run with the cancellation cause.
package coroutines;

public interface CancellationCallback {
    void onCancellation(Throwable cause);
}
