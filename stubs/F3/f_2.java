// Stand-in for the workmanager plug-in's holder of the callback dispatcher handle.
package F3;

public final class f_2 {
    public long n;
}
