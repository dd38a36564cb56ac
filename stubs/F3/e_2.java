// Stand-in for the workmanager plug-in's dispatcher-handle listener: l holds the handle holder.
package F3;

public final class e_2 {
    public Object l;
}
