package glance;

/** Stand-in for glance-appwidget's R.id under an invented name. */
public final class GlanceIds {
    public static final int sizeViewStub = androidx.glance.appwidget.R.id.sizeViewStub;

    private GlanceIds() {
    }
}
