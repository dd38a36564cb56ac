// Stand-in for androidx.glance.unit.FixedColorProvider(Color): holds the real provider (its Color parameter is a value class).
package t0

import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider

class h_2(color: Long) {
    @JvmField
    val provider: ColorProvider = ColorProvider(Color(color.toULong()))
}
