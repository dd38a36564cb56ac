// Stand-in for an unidentified library state (R8-renamed): an enabled and a ready flag.
package state;

public class StateFlags {
    public boolean enabled;
    public boolean ready;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReady() {
        return ready;
    }
}
