// Stand-in for the workmanager plug-in's preference helper: n holds its dispatcher-handle listener owner.
package C0;

public final class l_2 {
    public Object n;
}
