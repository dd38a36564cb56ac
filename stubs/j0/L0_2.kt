// Stand-in for Glance's SpacerKt and BoxKt: d = Spacer, a = Box; composables handing on to the real ones.
@file:JvmName("L0_2")

package j0

import androidx.compose.runtime.Composable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Spacer
import h0.o_2

@Composable
fun d(modifier: o_2) {
    Spacer(modifier.modifier())
}

@Composable
fun a(modifier: o_2, contentAlignment: Alignment? = null, content: @Composable () -> Unit) {
    Box(modifier.modifier(), contentAlignment ?: Alignment.TopStart, content)
}
