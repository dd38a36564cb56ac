package app.huda.async;

import scope.LaunchScope;

import result.ResultChecks;

import kotlin.Unit;

import channel.ResultCallback;

/**
 * One-shot suspend block that reports the stored exception as UPDATE_ERROR; the exception message
 * may be null and no details are sent.
 */
public final class UpdateErrorCoroutine extends suspend.SuspendBlock implements function.TwoArgFunction {
    public final ResultCallback $callback;
    public final Exception $e;

    public UpdateErrorCoroutine(ResultCallback resultCallback, Exception exc, continuation.ResumeHandle resumeHandle) {
        super(2, resumeHandle);
        this.$callback = resultCallback;
        this.$e = exc;
    }

    @Override
    public final continuation.ResumeHandle create(Object obj, continuation.ResumeHandle resumeHandle) {
        // Copies both the callback and the exception into the new instance so each launch reports
        // the same error.
        return new UpdateErrorCoroutine(this.$callback, this.$e, resumeHandle);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments must be a LaunchScope and a ResumeHandle; the body never suspends, so the
        // result is always the unit value.
        UpdateErrorCoroutine updateErrorCoroutine = (UpdateErrorCoroutine) create((LaunchScope) obj, (continuation.ResumeHandle) obj2);
        Unit unit = Unit.INSTANCE;
        updateErrorCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.SuspendState suspendState = intrinsics.SuspendState.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here and the UPDATE_ERROR report is then skipped.
        ResultChecks.throwIfFailure(obj);
        this.$callback.error("UPDATE_ERROR", this.$e.getMessage(), null);
        return Unit.INSTANCE;
    }
}
