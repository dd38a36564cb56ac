package app.huda.ui;

import androidx.compose.runtime.Composer;

import h0.o_2;

import j0.F0_2;
import j0.L0_2;

import j4.w_2;

import k2.O_2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import o0.p_2;
import o0.q_2;
import androidx.glance.layout.RowScope;
import o0.v_2;

public final class RowContent implements x4.f_2 {
    public final int switchId;
    public final Object captured;

    public RowContent(int i, Object obj) {
        this.switchId = i;
        this.captured = obj;
    }

    @Override
	public final Object c(Object obj, Object obj2, Object obj3) {
        switch (this.switchId) {
            case 0: {
                ThemeColors data = (ThemeColors) this.captured;
                RowScope rowScope = (RowScope) obj;
                Composer state = (Composer) obj2;
                ((Integer) obj3).getClass();
                y4.h_2.e(rowScope, "$this$Row");
                o_2 iconSize = F0_2.g(F0_2.r(50), 2);
                int accent = data.accent;
                // The accent colour is read once and used for both the leading and trailing
                // 50-by-2 bars.
                L0_2.a(O_2.L(iconSize, Z1.a_2.b(accent)), null, IconLambdas.lambdaZero, state, 384, 2);
                L0_2.d(F0_2.r(8), state, 0);
                t0.f_2 shape = t0.f_2.a;
                o_2 background = new v_2(shape).d(new o0.o_2(shape));
                o_2 badge = O_2.L(O_2.Q(background, 16), Z1.a_2.b(data.badgeBackground));
                // Horizontal padding 12 and vertical padding 4 sit around the badge text.
                q_2 padding = new q_2(new p_2(12, 2), new p_2(4, 2), new p_2(12, 2), new p_2(4, 2));
                o_2 paddedBadge = badge.d(padding);
                y.a_2 badgeContent = y.e_2.b(state, -666872845, new ContentLambda(1, data));
                L0_2.a(paddedBadge, o0.c_2.d, badgeContent, state, 384, 0);
                L0_2.d(F0_2.r(8), state, 0);
                L0_2.a(O_2.L(F0_2.g(F0_2.r(50), 2), Z1.a_2.b(accent)), null, IconLambdas.lambdaOne, state, 384, 2);
                break;
            }
            case 1: {
                L1.p_2 callback = (L1.p_2) this.captured;
                Throwable error = (Throwable) obj;
                CoroutineContext context = (CoroutineContext) obj3;
                callback.a(error);
                break;
            }
            case 2: {
                R4.c_2 lock = (R4.c_2) this.captured;
                Throwable error = (Throwable) obj;
                Unit unit = (Unit) obj2;
                CoroutineContext context = (CoroutineContext) obj3;
                // The owner field is cleared before a(null) so the release is not refused for a
                // stale owner.
                R4.c_2.s.set(lock, null);
                lock.a(null);
                break;
            }
            default: {
                R4.g_2 semaphore = (R4.g_2) this.captured;
                Throwable error = (Throwable) obj;
                Unit unit = (Unit) obj2;
                CoroutineContext context = (CoroutineContext) obj3;
                // Runs when the guarded work ends, whatever the error argument holds, so each
                // permit taken is returned once.
                semaphore.c();
                break;
            }
        }
        return w_2.a;
    }

    /**
     * The holder argument is not stored; only the lock is kept.
     */
    public RowContent(R4.c_2 lock, R4.b_2 holder) {
        this.switchId = 2;
        this.captured = lock;
    }
}
