// Stand-in for androidx.glance.layout.WidthModifier: holds the real modifier.
package o0;

import androidx.glance.GlanceModifier;
import androidx.glance.layout.WidthModifier;

public final class v_2 implements h0.o_2 {
    private final WidthModifier width;

    public v_2(t0.f_2 fill) {
        this.width = new WidthModifier(fill.dimension);
    }

    @Override
    public GlanceModifier modifier() {
        return width;
    }
}
