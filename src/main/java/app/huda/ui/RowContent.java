/*
 * Groups four three-argument callbacks by switchId. Case 0 composes a row: accent bar, spacer,
 * rounded badge holding the tinted icon from ContentLambda case 1, spacer, and a second accent
 * bar. The other cases take a Throwable, a value and a CoroutineContext. One forwards the
 * Throwable to a CancellationCallback, one unlocks a MutexImpl, and one releases a SemaphoreImpl.
 * Every branch returns Unit.
 */
package app.huda.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.Alignment;
import androidx.glance.layout.BoxKt;
import androidx.glance.layout.HeightModifier;
import androidx.glance.layout.SpacerKt;
import androidx.glance.layout.WidthModifier;
import androidx.glance.unit.Dimension;

import coroutines.CancellableContinuationWithOwner;
import coroutines.CancellationCallback;
import coroutines.MutexOwner;

import glance.GlanceValueCalls;
import glance.PaddingDp;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreImpl;

import androidx.glance.layout.RowScope;

public final class RowContent implements Function3 {
    /**
     * 0 is the row layout, 1 the CancellationCallback forward, 2 the MutexImpl unlock, and any
     * other value the SemaphoreImpl release.
     */
    public final int switchId;
    public final Object captured;

    public RowContent(int i, Object obj) {
        this.switchId = i;
        this.captured = obj;
    }

    @Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switchId) {
            case 0: {
                ThemeColors data = (ThemeColors) this.captured;
                RowScope rowScope = (RowScope) obj;
                Composer state = (Composer) obj2;
                ((Integer) obj3).getClass();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
                // Each accent bar is 50 wide and 2 high and filled with data.accent. Its Box
                // content is an empty composable from IconLambdas.
                GlanceModifier barSize = GlanceValueCalls.height(GlanceValueCalls.width(50), 2);
                int accent = data.accent;
                BoxKt.Box(GlanceValueCalls.background(barSize, ColorKt.Color(accent)), null, IconLambdas.lambdaZero, state, 384, 2);
                SpacerKt.Spacer(GlanceValueCalls.width(8), state, 0, 0);
                Dimension.Wrap wrap = Dimension.Wrap.INSTANCE;
                // The badge wraps its content in both directions, has a corner radius of 16, and
                // is filled with badgeBackground.
                GlanceModifier wrapSize = new WidthModifier(wrap).then(new HeightModifier(wrap));
                GlanceModifier badge = GlanceValueCalls.background(GlanceValueCalls.cornerRadius(wrapSize, 16), ColorKt.Color(data.badgeBackground));
                GlanceModifier padding = GlanceValueCalls.padding(new PaddingDp(12, 2), new PaddingDp(4, 2), new PaddingDp(12, 2), new PaddingDp(4, 2));
                GlanceModifier paddedBadge = badge.then(padding);
                Function2 badgeContent = ComposableLambdaKt.composableLambda(state, -666872845, true, new ContentLambda(1, data));
                // The badge centres its content: ContentLambda case 1, built with the same
                // ThemeColors.
                BoxKt.Box(paddedBadge, Alignment.Companion.getCenter(), badgeContent, state, 384, 0);
                SpacerKt.Spacer(GlanceValueCalls.width(8), state, 0, 0);
                // The second bar repeats the first, except that its content is
                // IconLambdas.lambdaOne.
                BoxKt.Box(GlanceValueCalls.background(GlanceValueCalls.height(GlanceValueCalls.width(50), 2), ColorKt.Color(accent)), null, IconLambdas.lambdaOne, state, 384, 2);
                break;
            }
            case 1: {
                CancellationCallback callback = (CancellationCallback) this.captured;
                Throwable error = (Throwable) obj;
                CoroutineContext context = (CoroutineContext) obj3;
                // Only the error is forwarded; the middle argument and the context are ignored.
                callback.onCancellation(error);
                break;
            }
            case 2: {
                // Only the captured lock is used; the error, value and context play no part in the
                // release.
                MutexImpl lock = (MutexImpl) this.captured;
                Throwable error = (Throwable) obj;
                Unit unit = (Unit) obj2;
                CoroutineContext context = (CoroutineContext) obj3;
                // The owner field is cleared before unlock(null) so the release is not refused for a
                // stale owner.
                MutexOwner.updater.set(lock, null);
                lock.unlock(null);
                break;
            }
            default: {
                SemaphoreImpl semaphore = (SemaphoreImpl) this.captured;
                Throwable error = (Throwable) obj;
                Unit unit = (Unit) obj2;
                CoroutineContext context = (CoroutineContext) obj3;
                // Each call returns one permit to the semaphore, whatever error is passed.
                semaphore.release();
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes switchId at 2; the continuation argument is not stored.
     */
    public RowContent(MutexImpl lock, CancellableContinuationWithOwner holder) {
        this.switchId = 2;
        this.captured = lock;
    }
}
