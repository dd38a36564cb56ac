package app.huda.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for {@link HudaScreen#load}. */
public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public final HudaScreen owner;
    public int labelBits;

    public LoadContinuation(HudaScreen hudaScreen, Continuation completion) {
        super(completion);
        this.owner = hudaScreen;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so load continues from its saved label
        // instead of starting over.
        this.labelBits |= Integer.MIN_VALUE;
        // load's own result is returned: the finished value, or COROUTINE_SUSPENDED.
        return this.owner.load(null, this);
    }
}
