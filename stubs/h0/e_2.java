// Stand-in for androidx.glance.ColorFilter: holds the real filter.
package h0;

import androidx.glance.ColorFilter;

public final class e_2 {
    public final ColorFilter filter;

    public e_2(t_2 params) {
        this.filter = new ColorFilter(params.params);
    }
}
