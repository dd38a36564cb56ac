// Stand-in for Glance's ColumnKt: a = Column, its alignments given as their int values (Java can't call the mangled Column).
@file:JvmName("O_2")

package j0

import androidx.compose.runtime.Composable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import h0.o_2

@Composable
fun a(modifier: o_2, verticalAlignment: Int, horizontalAlignment: Int, content: @Composable ColumnScope.() -> Unit) {
    val vertical = listOf(Alignment.Top, Alignment.CenterVertically, Alignment.Bottom)[verticalAlignment]
    val horizontal = listOf(Alignment.Start, Alignment.CenterHorizontally, Alignment.End)[horizontalAlignment]
    Column(modifier.modifier(), vertical, horizontal, content)
}
