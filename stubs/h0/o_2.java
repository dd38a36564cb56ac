// Stand-in for androidx.glance.GlanceModifier: holds the real modifier; d is then.
package h0;

import androidx.glance.GlanceModifier;

public interface o_2 {
    GlanceModifier modifier();

    default o_2 d(o_2 other) {
        GlanceModifier combined = modifier().then(other.modifier());
        return () -> combined;
    }
}
