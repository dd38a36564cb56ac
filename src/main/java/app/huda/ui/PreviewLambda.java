package app.huda.ui;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;

import h0.o_2;

import j0.F0_2;
import j0.j0_2;

import k2.O_2;

import l2.w_2;

import kotlin.jvm.functions.Function2;

/**
 * The public constructor always builds case 3; the other cases come from the int-taking
 * constructors.
 */
public final class PreviewLambda implements Function2 {
    public final int switchId;
    public final ThemeColors data;
    public final HudaScreen owner;
    public final Bitmap bitmap;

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
                // Cases 0 and the default recompute the flags through r.k_2.v(513) rather than
                // using the caller's value.
                this.owner.body(this.bitmap, this.data, state, r.k_2.v(513));
                return j4.w_2.a;
            }
            case 1: {
                Composer state2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && state2.getSkipping()) {
                    state2.skipToGroupEnd();
                } else {
                    // Nests case 2 inside the l2 wrapper, so the card is drawn as that wrapper's
                    // content.
                    y.a_2 content = y.e_2.b(state2, 219171134, new PreviewLambda(owner, bitmap, data, 2));
                    w_2.b(null, content, state2, 48);
                }
                return j4.w_2.a;
            }
            case 2: {
                Composer state3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && state3.getSkipping()) {
                    state3.skipToGroupEnd();
                } else {
                    this.owner.card(this.bitmap, this.data, state3, 512);
                }
                return j4.w_2.a;
            }
            case 3: {
                Composer state4 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && state4.getSkipping()) {
                    state4.skipToGroupEnd();
                } else {
                    // The column's corners are rounded 18 units (k2.O_2.Q), it is given the
                    // gradientStart colour and padded 14 units before ColumnContent runs inside it.
                    o_2 padded = O_2.Q(F0_2.e(h0.m_2.a).d(new o0.o_2(t0.e_2.a)), 18);
                    ThemeColors themeColors = this.data;
                    long b = Z1.a_2.b(themeColors.gradientStart);
                    j0.O_2.a(j0_2.r(O_2.L(padded, b), 14), 1, 1,
                            y.e_2.b(state4, 860284628, new ColumnContent(this.owner, themeColors, this.bitmap)),
                            state4, 3072);
                }
                return j4.w_2.a;
            }
            default: {
                Composer state5 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.owner.card(this.bitmap, this.data, state5, r.k_2.v(513));
                return j4.w_2.a;
            }
        }
    }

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
