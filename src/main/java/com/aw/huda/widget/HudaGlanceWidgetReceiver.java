/*
 * Connects app widget system broadcasts to coroutine actions for the QuoteAppWidget, and schedules
 * periodic refreshes through WorkManager. The update, delete and option-change callbacks wrap
 * their arguments in action objects. They pass these to GlanceWidgetUtils.runAsync on the one
 * shared dispatcher. onReceive handles three actions itself: a lambda trigger, a debug update and
 * a locale change, with the last two routed into onUpdate; any other intent goes to the platform's
 * callback dispatch. onEnabled and onDisabled use the same unique work name, so enabling schedules
 * one periodic worker and disabling cancels it.
 */
package com.aw.huda.widget;

import app.huda.ui.QuoteAppWidget;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import widgetjobs.ActionTriggerAction;
import widgetjobs.OptionsChangedAction;
import widgetjobs.WidgetDeletedAction;
import widgetjobs.WidgetEnabledAction;
import widgetjobs.WidgetUpdateAction;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import androidx.work.PeriodicWorkRequest;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.WorkManager;

import common.GlanceWidgetUtils;

import kotlin.jvm.internal.Intrinsics;

public final class HudaGlanceWidgetReceiver extends AppWidgetProvider {

    /**
     * Default coroutine dispatcher shared by every runAsync call here, so widget work runs off the
     * main thread on the shared background pool.
     */
    public final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    /**
     * One QuoteAppWidget instance, created with the receiver and kept for its lifetime.
     */
    public final QuoteAppWidget glanceAppWidget = new QuoteAppWidget();

    /**
     * Launches a WidgetEnabledAction in the caller's scope with an empty extra context and default
     * start, so it is scheduled at once rather than lazily; the trailing null goes to the action
     * unchanged.
     */
    public static final void launchUpdate(HudaGlanceWidgetReceiver receiver, CoroutineScope coroutineScope, Context context) {
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WidgetEnabledAction(context, receiver, null));
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager manager, int appWidgetId, Bundle bundle) {
        // The widget id and the new options bundle go together to the action, so only that one
        // widget is handled.
        OptionsChangedAction optionsChanged = new OptionsChangedAction(this, context, appWidgetId, bundle, null);
        GlanceWidgetUtils.runAsync(this, this.dispatcher, optionsChanged);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        WidgetDeletedAction deletedAction = new WidgetDeletedAction(this, context, appWidgetIds, null);
        GlanceWidgetUtils.runAsync(this, this.dispatcher, deletedAction);
    }

    @Override
    public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onDisabled(context);
        // Uses the same unique name as onEnabled, so this cancels the periodic worker that
        // onEnabled enqueued.
        WorkManager.getInstance(context).cancelUniqueWork("huda_widget_update_work");
        System.out.println((Object) "🛑 Cancelled widget periodic updates");
    }

    @Override
    public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onEnabled(context);
        
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // 15 minutes is the shortest interval WorkManager accepts for periodic work; a smaller
        // value would be raised to that minimum.
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(HudaWidgetWorker.class, 15L, timeUnit).build();
        
        // KEEP leaves an already enqueued job with this name in place, so repeated onEnabled calls
        // neither restart the period nor add duplicate workers.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("huda_widget_update_work", ExistingPeriodicWorkPolicy.KEEP, workRequest);
        System.out.println((Object) "📅 Scheduled widget updates every 15 minutes");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action;
        CoroutineDispatcher actionDispatcher;
        try {
            action = intent.getAction();
            if (action != null) {
                // The hash code only narrows the choice, and equals confirms the exact string; a
                // matching hash with a different string falls through to super.onReceive.
                int hashCode = action.hashCode();
                if (hashCode != -19011148) {
                    if (hashCode != 649033583) {
                        if (hashCode == 1989767543 && action.equals("ACTION_TRIGGER_LAMBDA")) {
                            // Both extras are required, with -1 as the marker for a missing widget
                            // id; a missing extra throws, and the Throwable catch below logs it
                            // rather than letting it escape.
                            String stringExtra = intent.getStringExtra("EXTRA_ACTION_KEY");
                            if (stringExtra == null) {
                                throw new IllegalStateException("Intent is missing ActionKey extra");
                            }
                            int intExtra = intent.getIntExtra("EXTRA_APPWIDGET_ID", -1);
                            if (intExtra == -1) {
                                throw new IllegalStateException("Intent is missing AppWidgetId extra");
                            }
                            actionDispatcher = this.dispatcher;
                            GlanceWidgetUtils.runAsync(this, actionDispatcher, new ActionTriggerAction(this, context, intExtra, stringExtra, null));
                            // Returning here skips super.onReceive, so AppWidgetProvider never
                            // sees this action.
                            return;
                        }
                    } else if (action.equals("androidx.glance.appwidget.action.DEBUG_UPDATE")) {
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        String packageName = context.getPackageName();
                        String canonicalName = getClass().getCanonicalName();
                        if (canonicalName == null) {
                            throw new IllegalStateException("no canonical name");
                        }
                        // The package name plus this class's canonical name identify this receiver
                        // to AppWidgetManager when ids are looked up.
                        ComponentName componentName = new ComponentName(packageName, canonicalName);
                        int[] appWidgetIds;
                        // An appWidgetIds extra limits the refresh to those ids; without it, every
                        // instance bound to this receiver is updated.
                        if (intent.hasExtra("appWidgetIds")) {
                            appWidgetIds = intent.getIntArrayExtra("appWidgetIds");
                            Intrinsics.checkNotNull(appWidgetIds);
                        } else {
                            appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
                        }
                        onUpdate(context, appWidgetManager, appWidgetIds);
                        return;
                    }
                } else if (action.equals("android.intent.action.LOCALE_CHANGED")) {
                    
                    // Same id lookup as the debug branch, so a locale change sends either the
                    // supplied ids or all bound instances to onUpdate.
                    AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(context);
                    String packageName2 = context.getPackageName();
                    String canonicalName2 = getClass().getCanonicalName();
                    if (canonicalName2 == null) {
                        throw new IllegalStateException("no canonical name");
                    }
                    ComponentName componentName2 = new ComponentName(packageName2, canonicalName2);
                    int[] appWidgetIds2;
                    if (intent.hasExtra("appWidgetIds")) {
                        appWidgetIds2 = intent.getIntArrayExtra("appWidgetIds");
                        Intrinsics.checkNotNull(appWidgetIds2);
                    } else {
                        appWidgetIds2 = appWidgetManager2.getAppWidgetIds(componentName2);
                    }
                    onUpdate(context, appWidgetManager2, appWidgetIds2);
                    return;
                }
            }
            // Reached for a null action and for any action not matched above, including the
            // standard widget broadcasts, which AppWidgetProvider turns into the overridden
            // callbacks.
            super.onReceive(context, intent);
        } catch (CancellationException e) {
            // cancellation is not treated as an error
        } catch (Throwable e) {
            // Any other failure in handling is logged and swallowed, so one bad broadcast does not
            // propagate out of onReceive.
            Log.e("GlanceAppWidget", "Error in Glance App Widget", e);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        // Only the widget ids go to the action; the manager argument is not passed on.
        WidgetUpdateAction updateAction = new WidgetUpdateAction(this, context, appWidgetIds, null);
        GlanceWidgetUtils.runAsync(this, this.dispatcher, updateAction);
    }
}
