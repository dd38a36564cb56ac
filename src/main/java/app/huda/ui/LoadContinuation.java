package app.huda.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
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
        this.owner.load(null, this);
        // COROUTINE_SUSPENDED is always returned here, whatever load itself returns.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
