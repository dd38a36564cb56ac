/*
 * Builds a themed card as nested composable callbacks, selected by switchId over one HudaScreen,
 * ThemeColors and Bitmap. Case 1 wraps case 2 in GlanceTheme, and case 2 draws the card. Case 3
 * lays out a rounded, filled, padded column whose contents come from ColumnContent. Case 0 and the
 * default re-invoke body or card. The first constructor always selects case 3; the other two take
 * the id they are given.
 */
package app.huda.ui;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.glance.GlanceModifier;
import androidx.glance.GlanceThemeKt;
import androidx.glance.layout.HeightModifier;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.unit.Dimension;

import glance.GlanceValueCalls;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
    /**
     * 0 is body, 1 the theme wrapper, 2 the card, 3 the column layout, and any other value the
     * card with recomputed flags.
     */
    public final int switchId;
    public final ThemeColors data;
    public final HudaScreen owner;
    public final Bitmap bitmap;

    /**
     * Here data comes before bitmap, unlike the other two constructors, and the branch is always
     * 3.
     */
    public PreviewLambda(HudaScreen owner, ThemeColors data, Bitmap bitmap) {
        this.switchId = 3;
        this.data = data;
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
	public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0: {
                Composer state = (Composer) obj;
                ((Integer) obj2).getClass();
                // Cases 0 and the default recompute the flags through updateChangedFlags(513) rather than
                // using the caller's value.
                this.owner.body(this.bitmap, this.data, state, RecomposeScopeImplKt.updateChangedFlags(513));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer state2 = (Composer) obj;
                // Follows the same skip rule as the other composable branches: when bits 0–1 equal
                // 2 while the Composer is skipping, nothing is redrawn.
                if ((((Integer) obj2).intValue() & 3) == 2 && state2.getSkipping()) {
                    state2.skipToGroupEnd();
                } else {
                    // Nests case 2 inside GlanceTheme, so the card is drawn as that theme's
                    // content.
                    Function2 content = ComposableLambdaKt.composableLambda(state2, 219171134, true, new PreviewLambda(owner, bitmap, data, 2));
                    GlanceThemeKt.GlanceTheme(null, content, state2, 48, 1);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer state3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && state3.getSkipping()) {
                    state3.skipToGroupEnd();
                } else {
                    // card receives the constant 512. The default branch passes 512 through
                    // updateChangedFlags instead.
                    this.owner.card(this.bitmap, this.data, state3, 512);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer state4 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && state4.getSkipping()) {
                    state4.skipToGroupEnd();
                } else {
                    // The column's corners are rounded 18 units (cornerRadius), it is given the
                    // gradientStart colour and padded 14 units before ColumnContent runs inside it.
                    GlanceModifier rounded = GlanceValueCalls.cornerRadius(SizeModifiersKt.fillMaxWidth(GlanceModifier.Companion).then(new HeightModifier(Dimension.Fill.INSTANCE)), 18);
                    ThemeColors themeColors = this.data;
                    // gradientStart is an int colour, converted to a Compose Color for the
                    // background.
                    long background = ColorKt.Color(themeColors.gradientStart);
                    GlanceValueCalls.column(GlanceValueCalls.padding(GlanceValueCalls.background(rounded, background), 14), 1, 1,
                            ComposableLambdaKt.composableLambda(state4, 860284628, true, new ColumnContent(this.owner, themeColors, this.bitmap)),
                            state4, 3072);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer state5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Any id other than 0–3 lands here and redraws the card.
                this.owner.card(this.bitmap, this.data, state5, RecomposeScopeImplKt.updateChangedFlags(513));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the branch id directly. Case 1 uses this constructor to build case 2 with the same
     * captures.
     */
    public PreviewLambda(HudaScreen owner, Bitmap bitmap, ThemeColors data, int i) {
        this.switchId = i;
        this.owner = owner;
        this.bitmap = bitmap;
        this.data = data;
    }

    /**
     * The fourth argument is not stored; only id selects the branch.
     */
    public PreviewLambda(HudaScreen owner, Bitmap bitmap, ThemeColors data, int ignored, int id) {
        this.switchId = id;
        this.owner = owner;
        this.bitmap = bitmap;
        this.data = data;
    }
}
