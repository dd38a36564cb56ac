// Stand-in helper for Glance cornerRadius(Dp) and background(Color), serving k2.O_2's statics Q and L (Java can't call their mangled names).
@file:JvmName("O_2Glance")

package k2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import h0.o_2

fun cornerRadius(modifier: o_2, dp: Int): o_2 = o_2 { modifier.modifier().cornerRadius(dp.dp) }

fun background(modifier: o_2, color: Long): o_2 = o_2 { modifier.modifier().background(Color(color.toULong())) }
