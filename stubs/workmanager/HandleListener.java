// Stand-in for the workmanager plug-in's dispatcher-handle listener: handleHolder holds the handle holder.
package workmanager;

public final class HandleListener {
    public HandleHolder handleHolder;
}
