/*
 * Coroutine body that answers a Flutter method call with Boolean.TRUE and does nothing else. It
 * never suspends, so each run ends in a single call to invokeSuspend.
 */
package app.huda.async;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import io.flutter.plugin.common.MethodChannel;

public final class SuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MethodChannel.Result callback;

    public SuccessCoroutine(MethodChannel.Result resultCallback, Continuation resumeHandle) {
        super(2, resumeHandle);
        this.callback = resultCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumeHandle) {
        return new SuccessCoroutine(this.callback, resumeHandle);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        SuccessCoroutine successCoroutine = (SuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        successCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when given a failed Result, so success is sent only for a normal resume, such
        // as the unit that invoke passes.
        ResultKt.throwOnFailure(obj);
        this.callback.success(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
