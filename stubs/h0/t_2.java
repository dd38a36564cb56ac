// Stand-in for androidx.glance.TintColorFilterParams: holds the real params.
package h0;

import androidx.glance.TintColorFilterParams;

public final class t_2 {
    public final TintColorFilterParams params;

    public t_2(t0.h_2 color) {
        this.params = new TintColorFilterParams(color.provider);
    }
}
