package app.huda.ui;

import com.aw.huda.widget.HudaWidgetWorker;

/** Continuation state for {@link HudaWidgetWorker#doWork}. */
public final class WidgetWorkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final HudaWidgetWorker worker;
    public int labelBits;

    public WidgetWorkerContinuation(HudaWidgetWorker hudaWidgetWorker, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.worker = hudaWidgetWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells doWork it is being resumed, so it reuses this state rather than
        // allocating a new one.
        this.labelBits |= Integer.MIN_VALUE;
        // As in LoadContinuation, doWork's own result is returned, which may be a finished value
        // or the suspension marker.
        return this.worker.doWork(this);
    }
}
