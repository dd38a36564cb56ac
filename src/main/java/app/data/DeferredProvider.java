/*
 * Runs one deferred action chosen by kind, with source as its input. The actions are building a
 * SQLite open helper, running a task, checking state flags, opening an in-memory database,
 * iterating an array, hashing a descriptor, building the share provider authority, or invoking
 * another Function0. Kind and source are final, so each instance always runs the same branch.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import share.Share;

import database.DatabaseOpener;

import util.KindedCallback;

import state.StateFlags;
import state.StateHolder;

import sqlite.OpenHelper;
import sqlite.SqliteHelperConfig;

import descriptors.DescriptorImpl;

import hashing.DescriptorHashes;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.io.File;

import runners.TaskRunner;

import tasks.PendingTask;

/**
 * One Function0 whose behaviour is chosen by kind; source must be the type that the matching case
 * casts to, or invoke throws ClassCastException.
 */
public final class DeferredProvider implements Function0<Object> {
    public final int kind;
    public final Object source;

    public DeferredProvider(final int kind, final Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3: {
                final SqliteHelperConfig config = (SqliteHelperConfig) source;
                final SQLiteOpenHelper helper;
                // Place the database in the no-backup directory when requested.
                if (config.name != null && config.useNoBackupDirectory) {
                    final File file = new File(config.context.getNoBackupFilesDir(), config.name);
                    // The no-backup case passes an absolute file path. Otherwise config.name,
                    // which may be null, is passed as it is.
                    helper = new OpenHelper(config.context, file.getAbsolutePath(), new KindedCallback(28), config.callback, config.allowDataLossOnRecovery);
                } else {
                    helper = new OpenHelper(config.context, config.name, new KindedCallback(28), config.callback, config.allowDataLossOnRecovery);
                }
                // Write-ahead logging is set before the helper is returned, ahead of any open by
                // the caller.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                return helper;
            }
            case 6:
                TaskRunner.run((PendingTask) source);
                return Unit.INSTANCE;
            case 1: {
                final StateFlags flags = ((StateHolder) source).state;
                // False only when the flags are enabled and not yet ready. When they are disabled
                // the result is true, whatever the ready state.
                return !flags.isEnabled() || flags.isReady();
            }
            case 2:
                return ((DatabaseOpener) source).open(":memory:");
            case 5:
                return ArrayIteratorKt.iterator((Object[]) source);
            case 4:
                return DescriptorHashes.hashOf((DescriptorImpl) source, ((DescriptorImpl) source).typeParameters);
            default:
                ((Function0) source).invoke();
                return Unit.INSTANCE;
            case 0:
                final Share share = (Share) source;
                // The activity is preferred over the plain context, and if both are null
                // getPackageName throws NullPointerException. A package named pkg yields
                // pkg.flutter.share_provider.
                Context context = (Activity) share.activity;
                if (context == null) {
                    context = (Context) share.context;
                }
                return Intrinsics.stringPlus(context.getPackageName(), ".flutter.share_provider");
        }
    }
}
