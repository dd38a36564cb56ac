/*
 * Coroutine body that fails a Flutter method call with the UPDATE_ERROR code, the captured
 * exception's message and no details. create copies the callback and exception onto a new instance
 * for the given continuation, and invoke runs that copy straight through.
 */
package app.huda.async;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import io.flutter.plugin.common.MethodChannel;

public final class UpdateErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MethodChannel.Result callback;
    public final Exception error;

    public UpdateErrorCoroutine(MethodChannel.Result resultCallback, Exception exc, Continuation resumeHandle) {
        super(2, resumeHandle);
        this.callback = resultCallback;
        this.error = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumeHandle) {
        // The scope argument is not used; only the continuation is kept.
        return new UpdateErrorCoroutine(this.callback, this.error, resumeHandle);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments must be a CoroutineScope and a Continuation; the body never suspends, so the
        // result is always the unit value.
        UpdateErrorCoroutine updateErrorCoroutine = (UpdateErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateErrorCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // If getMessage returns null, the error reply carries a null message. If the stored
        // exception is null, this line throws before any reply is sent.
        this.callback.error("UPDATE_ERROR", this.error.getMessage(), null);
        return Unit.INSTANCE;
    }
}
