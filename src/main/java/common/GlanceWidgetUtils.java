package common;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.aw.huda.widget.HudaGlanceWidgetReceiver;
import com.aw.huda.widget.QuoteWidgetsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app's widget utilities (named in the code under common and glance; this one class serves
 * both).
 */
public final class GlanceWidgetUtils {
    private GlanceWidgetUtils() {
    }

    /**
     * Runs block on dispatcher after onReceive has returned, keeping the broadcast alive (goAsync)
     * until the block ends; a failure is logged, as Glance's receiver does.
     */
    public static void runAsync(BroadcastReceiver receiver, CoroutineContext dispatcher,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        BroadcastReceiver.PendingResult pendingResult = receiver.goAsync();
        CoroutineExceptionHandler onError = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, e) -> {
            Log.e("GlanceAppWidget", "Error in Glance App Widget", e);
            return Unit.INSTANCE;
        });
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher).plus(onError));
        Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        job.invokeOnCompletion(cause -> {
            pendingResult.finish();
            return Unit.INSTANCE;
        });
    }

    /** After boot or an app update: brings the Glance widgets up to date. */
    public static void handleBootOrUpdate(Context context) {
        updateWidgets(context);
    }

    /**
     * Refreshes the Glance (quote) widgets: sends their receiver the update a launcher sends, so
     * each placed widget is redrawn off the caller's thread.
     */
    public static void updateWidgets(Context context) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(context, HudaGlanceWidgetReceiver.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, QuoteWidgetsKt.quoteWidgetIds(context));
        context.sendBroadcast(intent);
    }
}
