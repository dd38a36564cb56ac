// Stand-in for androidx.glance.unit.Dimension.Fill.
package t0;

import androidx.glance.unit.Dimension;

public final class e_2 {
    public static final e_2 a = new e_2();
    public final Dimension dimension = Dimension.Fill.INSTANCE;

    private e_2() {
    }
}
