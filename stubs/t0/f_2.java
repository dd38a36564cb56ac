// Stand-in for androidx.glance.unit.Dimension.Wrap.
package t0;

import androidx.glance.unit.Dimension;

public final class f_2 {
    public static final f_2 a = new f_2();
    public final Dimension dimension = Dimension.Wrap.INSTANCE;

    private f_2() {
    }
}
