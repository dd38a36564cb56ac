// Stand-in for Glance's SizeModifiersKt: e = fillMaxWidth, g = height(Dp), r = width(Dp) (Dp is a value class).
@file:JvmName("F0_2")

package j0

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.width
import h0.o_2

fun e(modifier: o_2): o_2 = o_2 { modifier.modifier().fillMaxWidth() }

fun g(modifier: o_2, dp: Int): o_2 = o_2 { modifier.modifier().height(dp.dp) }

fun r(dp: Int): o_2 = o_2 { GlanceModifier.width(dp.dp) }
