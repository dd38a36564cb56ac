// Stand-in for the workmanager plug-in's preference helper: listenerOwner holds its dispatcher-handle listener.
package workmanager;

public final class PreferenceHelper {
    public HandleListener listenerOwner;
}
