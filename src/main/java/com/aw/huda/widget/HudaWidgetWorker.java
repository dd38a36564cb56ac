/*
 * A WorkManager job that redraws the placed quote widgets and card through redrawQuoteWidgets and
 * then reports success. doWork follows the suspend-function convention by hand. A continuation
 * object records the step reached, so the method can be entered once more when the redraw resumes.
 */
package com.aw.huda.widget;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.huda.ui.WidgetWorkerContinuation;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The periodic job HudaGlanceWidgetReceiver keeps queued while a quote widget is placed: it redraws
 * the quote widgets, so a quote saved meanwhile reaches them.
 */
public final class HudaWidgetWorker extends CoroutineWorker {

    public HudaWidgetWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Object doWork(Continuation<? super ListenableWorker.Result> completion) {
        WidgetWorkerContinuation state;
        // A continuation of this method's own type with the high bit set means a resume. The bit
        // is cleared and the saved step is reused. Any other continuation starts a fresh state at
        // step 0.
        if (completion instanceof WidgetWorkerContinuation
                && (((WidgetWorkerContinuation) completion).labelBits & Integer.MIN_VALUE) != 0) {
            state = (WidgetWorkerContinuation) completion;
            state.labelBits -= Integer.MIN_VALUE;
        } else {
            state = new WidgetWorkerContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.labelBits) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.labelBits = 1;
                // If the redraw suspends, the marker is returned and doWork is later re-entered at
                // step 1. Otherwise execution falls straight through to success.
                if (QuoteWidgetsKt.redrawQuoteWidgets(getApplicationContext(), state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, a failure from the redraw is rethrown here, so the job fails instead
                // of reporting success.
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return ListenableWorker.Result.success();
    }
}
