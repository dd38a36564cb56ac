package app.huda.ui;

/** Continuation state for {@link HudaScreen#load}. */
public final class LoadContinuation extends p4.c_2 {
    public Object result;
    public final HudaScreen owner;
    public int labelBits;

    public LoadContinuation(HudaScreen hudaScreen, p4.c_2 completion) {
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
        return o4.a_2.COROUTINE_SUSPENDED;
    }
}
