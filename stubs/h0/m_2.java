// Stand-in for androidx.glance.GlanceModifier.Companion, the empty modifier.
package h0;

import androidx.glance.GlanceModifier;

public final class m_2 implements o_2 {
    public static final m_2 a = new m_2();

    @Override
    public GlanceModifier modifier() {
        return GlanceModifier.Companion;
    }
}
