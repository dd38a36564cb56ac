/*
 * Lays out a vertical stack on the given Composer: the HudaScreen header, an 8-unit spacer, the
 * body built from the captured bitmap, another 8-unit spacer, and the footer. The owner, colours
 * and bitmap are fixed at construction and reused on every invocation.
 */
package app.huda.ui;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.glance.layout.ColumnScope;

import androidx.glance.GlanceModifier;
import androidx.glance.layout.SpacerKt;

import glance.GlanceValueCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ColumnContent implements Function3 {
    public final HudaScreen owner;
    public final ThemeColors data;
    public final Bitmap bitmap;

    public ColumnContent(HudaScreen hudaScreen, ThemeColors data, Bitmap bitmap) {
        this.owner = hudaScreen;
        this.data = data;
        this.bitmap = bitmap;
    }

    @Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer state = (Composer) obj2;
        ((Integer) obj3).getClass();
        GlanceModifier.Companion modifier = GlanceModifier.Companion;
        Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
        // The call order here is the top-to-bottom order of the column. Header and footer receive
        // the constant 64 and body receives 512; none of these flags come from the caller's
        // Integer.
        this.owner.header(this.data, state, 64);
        // Both spacers use the same 8-unit height, built on the empty GlanceModifier companion.
        SpacerKt.Spacer(GlanceValueCalls.height(modifier, 8), state, 0, 0);
        this.owner.body(this.bitmap, this.data, state, 512);
        SpacerKt.Spacer(GlanceValueCalls.height(modifier, 8), state, 0, 0);
        this.owner.footer(this.data, state, 64);
        return Unit.INSTANCE;
    }
}
