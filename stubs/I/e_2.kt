// Stand-in for Glance's ImageKt: b = Image for a bitmap or a drawable resource (Java can't call the mangled Image).
@file:JvmName("e_2")

package I

import androidx.compose.runtime.Composable
import androidx.glance.Image
import h0.a_2
import h0.d_2
import h0.o_2

@Composable
fun b(provider: d_2, contentDescription: String?, modifier: o_2, colorFilter: h0.e_2? = null) {
    Image(provider.provider, contentDescription, modifier.modifier(), colorFilter = colorFilter?.filter)
}

@Composable
fun b(provider: a_2, contentDescription: String?, modifier: o_2, colorFilter: h0.e_2? = null) {
    Image(provider.provider, contentDescription, modifier.modifier(), colorFilter = colorFilter?.filter)
}
