// Stand-in for the workmanager plug-in's holder of the callback dispatcher handle.
package workmanager;

public final class HandleHolder {
    public long handle;
}
