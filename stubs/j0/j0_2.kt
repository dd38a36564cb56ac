// Stand-in for Glance's PaddingKt: r = padding(Dp) (Dp is a value class).
@file:JvmName("j0_2")

package j0

import androidx.compose.ui.unit.dp
import androidx.glance.layout.padding
import h0.o_2

fun r(modifier: o_2, dp: Int): o_2 = o_2 { modifier.modifier().padding(dp.dp) }
