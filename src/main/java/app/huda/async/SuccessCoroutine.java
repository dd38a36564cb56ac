package app.huda.async;

import scope.LaunchScope;

import result.ResultChecks;

import kotlin.Unit;

import channel.ResultCallback;

/**
 * One-shot suspend block that reports success with Boolean.TRUE to the callback; the arity passed
 * to the superclass is 2, matching the scope and continuation arguments.
 */
public final class SuccessCoroutine extends suspend.SuspendBlock implements function.TwoArgFunction {
    public final ResultCallback $callback;

    public SuccessCoroutine(ResultCallback resultCallback, continuation.ResumeHandle resumeHandle) {
        super(2, resumeHandle);
        this.$callback = resultCallback;
    }

    @Override
    public final continuation.ResumeHandle create(Object obj, continuation.ResumeHandle resumeHandle) {
        return new SuccessCoroutine(this.$callback, resumeHandle);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a LaunchScope and the second a ResumeHandle, or the casts
        // throw ClassCastException.
        SuccessCoroutine successCoroutine = (SuccessCoroutine) create((LaunchScope) obj, (continuation.ResumeHandle) obj2);
        Unit unit = Unit.INSTANCE;
        successCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.SuspendState suspendState = intrinsics.SuspendState.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, so the callback only hears success when the
        // previous step did not fail.
        ResultChecks.throwIfFailure(obj);
        this.$callback.success(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
