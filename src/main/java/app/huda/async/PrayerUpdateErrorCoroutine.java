/*
 * Coroutine body that fails a Flutter method call with the PRAYER_UPDATE_ERROR code and the
 * message of the captured exception. create binds the same callback and exception to a fresh
 * continuation. invoke builds that copy and runs its body at once, and invokeSuspend sends the
 * error reply.
 */
package app.huda.async;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import io.flutter.plugin.common.MethodChannel;

public final class PrayerUpdateErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MethodChannel.Result callback;
    public final Exception error;

    public PrayerUpdateErrorCoroutine(MethodChannel.Result resultCallback, Exception exc, Continuation resumeHandle) {
        // The arity of 2 matches the Function2 contract of a scope plus a continuation.
        super(2, resumeHandle);
        this.callback = resultCallback;
        this.error = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumeHandle) {
        return new PrayerUpdateErrorCoroutine(this.callback, this.error, resumeHandle);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments must be a CoroutineScope and a Continuation; the body runs to completion without
        // suspending and returns unit.
        PrayerUpdateErrorCoroutine prayerUpdateErrorCoroutine = (PrayerUpdateErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        prayerUpdateErrorCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed Result, so no reply is sent in that case.
        // invoke always passes unit, which passes this check.
        ResultKt.throwOnFailure(obj);
        this.callback.error("PRAYER_UPDATE_ERROR", this.error.getMessage(), null);
        return Unit.INSTANCE;
    }
}
