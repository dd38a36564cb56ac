// Stand-in for a library object whose INSTANCE is read only to initialize its class.
package startup;

public final class StartupHook {
    public static final StartupHook INSTANCE = new StartupHook();

    private StartupHook() {
    }
}
