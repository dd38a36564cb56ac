// Stand-in for the Glance calls whose Dp, Color, ContentScale or Alignment value-class parameters give them JVM names Java can't call; each hands on to the real one.
@file:JvmName("GlanceValueCalls")

package glance

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.unit.ColorProvider

fun height(modifier: GlanceModifier, dp: Int): GlanceModifier = modifier.height(dp.dp)

/** width(Dp) on the empty modifier. */
fun width(dp: Int): GlanceModifier = GlanceModifier.width(dp.dp)

fun padding(modifier: GlanceModifier, dp: Int): GlanceModifier = modifier.padding(dp.dp)

/** padding(start, top, end, bottom). */
fun padding(start: PaddingDp, top: PaddingDp, end: PaddingDp, bottom: PaddingDp): GlanceModifier =
    GlanceModifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

fun cornerRadius(modifier: GlanceModifier, dp: Int): GlanceModifier = modifier.cornerRadius(dp.dp)

/** background(Color), the colour packed as Compose's Color value. */
fun background(modifier: GlanceModifier, color: Long): GlanceModifier = modifier.background(Color(color.toULong()))

/** ColorProvider(Color), a fixed colour. */
fun colorProvider(color: Long): ColorProvider = ColorProvider(Color(color.toULong()))

/** Image at its default content scale. */
@Composable
fun image(provider: ImageProvider, contentDescription: String?, modifier: GlanceModifier, colorFilter: ColorFilter? = null) {
    Image(provider, contentDescription, modifier, colorFilter = colorFilter)
}

/** Column, its alignments given as their int values (0 top or start, 1 centre, 2 bottom or end). */
@Composable
fun column(modifier: GlanceModifier, verticalAlignment: Int, horizontalAlignment: Int, content: @Composable ColumnScope.() -> Any?) {
    val vertical = listOf(Alignment.Top, Alignment.CenterVertically, Alignment.Bottom)[verticalAlignment]
    val horizontal = listOf(Alignment.Start, Alignment.CenterHorizontally, Alignment.End)[horizontalAlignment]
    Column(modifier, vertical, horizontal) { content() }
}
