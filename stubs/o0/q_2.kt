// Stand-in for androidx.glance.layout.PaddingModifier(start, top, end, bottom): the real padding modifier.
package o0

import androidx.glance.GlanceModifier
import androidx.glance.layout.padding

class q_2(start: p_2, top: p_2, end: p_2, bottom: p_2) : h0.o_2 {
    private val padding = GlanceModifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    override fun modifier(): GlanceModifier = padding
}
