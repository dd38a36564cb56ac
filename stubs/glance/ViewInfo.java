package glance;

/** Stand-in for Glance's InsertedViewInfo: the view's id and its complex (size-wrapper) view id, -1 for none. */
public class ViewInfo {
    public final int mainViewId;
    public final int complexViewId;

    public ViewInfo(int mainViewId, int complexViewId) {
        this.mainViewId = mainViewId;
        this.complexViewId = complexViewId;
    }
}
