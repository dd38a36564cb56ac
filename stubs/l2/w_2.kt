// Stand-in for Glance's GlanceThemeKt: b = GlanceTheme, the default colours when none are given.
@file:JvmName("w_2")

package l2

import androidx.compose.runtime.Composable
import androidx.glance.GlanceTheme
import androidx.glance.color.ColorProviders

@Composable
fun b(colors: ColorProviders?, content: @Composable () -> Unit) {
    if (colors == null) GlanceTheme(content = content) else GlanceTheme(colors, content)
}
