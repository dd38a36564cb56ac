// Stand-in for a library's cancellation callback (unknown library), run with the cancellation cause.
package L1;

public interface p_2 {
    void a(Throwable cause);
}
