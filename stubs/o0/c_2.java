// Stand-in for androidx.glance.layout.Alignment's companion: d is Alignment.Center.
package o0;

import androidx.glance.layout.Alignment;

public final class c_2 {
    public static final Alignment d = Alignment.Companion.getCenter();

    private c_2() {
    }
}
