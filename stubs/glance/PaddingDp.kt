// Stand-in for androidx.glance.layout.PaddingDimension(dp) (its Dp parameter is a value class; the mask defaults the resource ids).
package glance

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Suppress("UNUSED_PARAMETER")
class PaddingDp(dp: Int, defaults: Int) {
    val dp: Dp = dp.dp
}
