/*
 * Coroutine body that completes a Flutter method call successfully with Boolean.TRUE. Each create
 * call makes a new instance that shares the same callback but is bound to the given continuation,
 * and invokeSuspend sends the reply.
 */
package app.huda.async;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import io.flutter.plugin.common.MethodChannel;

public final class RefreshSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MethodChannel.Result callback;

    public RefreshSuccessCoroutine(MethodChannel.Result resultCallback, Continuation resumeHandle) {
        // The 2 is the arity, matching the two arguments that invoke accepts.
        super(2, resumeHandle);
        this.callback = resultCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumeHandle) {
        return new RefreshSuccessCoroutine(this.callback, resumeHandle);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a CoroutineScope and a Continuation; since nothing suspends,
        // invokeSuspend completes at once and unit is returned.
        RefreshSuccessCoroutine refreshSuccessCoroutine = (RefreshSuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refreshSuccessCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown here before success is called, so this body sends
        // no reply in that case.
        ResultKt.throwOnFailure(obj);
        this.callback.success(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
