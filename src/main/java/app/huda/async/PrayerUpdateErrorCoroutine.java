package app.huda.async;

import scope.LaunchScope;

import result.ResultChecks;

import kotlin.Unit;

import channel.ResultCallback;

/**
 * One-shot suspend block that sends the stored exception as PRAYER_UPDATE_ERROR with its message,
 * which may be null, and no details.
 */
public final class PrayerUpdateErrorCoroutine extends suspend.SuspendBlock implements function.TwoArgFunction {
    public final ResultCallback $callback;
    public final Exception $e;

    public PrayerUpdateErrorCoroutine(ResultCallback resultCallback, Exception exc, continuation.ResumeHandle resumeHandle) {
        super(2, resumeHandle);
        this.$callback = resultCallback;
        this.$e = exc;
    }

    @Override
    public final continuation.ResumeHandle create(Object obj, continuation.ResumeHandle resumeHandle) {
        // The callback and exception are carried into each new instance so every launch reports
        // the same failure.
        return new PrayerUpdateErrorCoroutine(this.$callback, this.$e, resumeHandle);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments must be a LaunchScope and a ResumeHandle; the body runs to completion without
        // suspending and returns unit.
        PrayerUpdateErrorCoroutine prayerUpdateErrorCoroutine = (PrayerUpdateErrorCoroutine) create((LaunchScope) obj, (continuation.ResumeHandle) obj2);
        Unit unit = Unit.INSTANCE;
        prayerUpdateErrorCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.SuspendState suspendState = intrinsics.SuspendState.COROUTINE_SUSPENDED;
        // Rethrowing a failed resume value here means the error callback is skipped and the
        // failure propagates instead.
        ResultChecks.throwIfFailure(obj);
        this.$callback.error("PRAYER_UPDATE_ERROR", this.$e.getMessage(), null);
        return Unit.INSTANCE;
    }
}
