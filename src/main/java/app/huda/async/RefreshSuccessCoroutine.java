package app.huda.async;

import scope.LaunchScope;

import result.ResultChecks;

import kotlin.Unit;

import channel.ResultCallback;

/**
 * One-shot suspend block that answers the callback with Boolean.TRUE after a refresh; arity 2
 * covers the scope and continuation.
 */
public final class RefreshSuccessCoroutine extends suspend.SuspendBlock implements function.TwoArgFunction {
    public final ResultCallback $callback;

    public RefreshSuccessCoroutine(ResultCallback resultCallback, continuation.ResumeHandle resumeHandle) {
        super(2, resumeHandle);
        this.$callback = resultCallback;
    }

    @Override
    public final continuation.ResumeHandle create(Object obj, continuation.ResumeHandle resumeHandle) {
        // A new instance per launch keeps the same callback but has its own continuation.
        return new RefreshSuccessCoroutine(this.$callback, resumeHandle);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a LaunchScope and a ResumeHandle; since nothing suspends,
        // invokeSuspend completes at once and unit is returned.
        RefreshSuccessCoroutine refreshSuccessCoroutine = (RefreshSuccessCoroutine) create((LaunchScope) obj, (continuation.ResumeHandle) obj2);
        Unit unit = Unit.INSTANCE;
        refreshSuccessCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.SuspendState suspendState = intrinsics.SuspendState.COROUTINE_SUSPENDED;
        // If the incoming result is a failure it is thrown, and success is never sent.
        ResultChecks.throwIfFailure(obj);
        this.$callback.success(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
