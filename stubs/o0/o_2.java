// Stand-in for androidx.glance.layout.HeightModifier: holds the real modifier.
package o0;

import androidx.glance.GlanceModifier;
import androidx.glance.layout.HeightModifier;

public final class o_2 implements h0.o_2 {
    private final HeightModifier height;

    public o_2(t0.e_2 wrap) {
        this.height = new HeightModifier(wrap.dimension);
    }

    public o_2(t0.f_2 fill) {
        this.height = new HeightModifier(fill.dimension);
    }

    @Override
    public GlanceModifier modifier() {
        return height;
    }
}
