package prefs;

import androidx.datastore.preferences.core.Preferences;

/** Stand-in for datastore's Preferences.Key constructor; holds the real key. */
public final class PrefKey {
    public final Preferences.Key<Object> key;

    public PrefKey(String name) {
        key = new Preferences.Key<>(name);
    }
}
