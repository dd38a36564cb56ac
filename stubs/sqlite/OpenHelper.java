// Stand-in for androidx.sqlite FrameworkSQLiteOpenHelper.OpenHelper (private): a framework
// SQLiteOpenHelper that hands each event to the SupportSQLiteOpenHelper.Callback.
package sqlite;

import static app.prayer.PrayerWidgetHelper.wrapDatabase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import util.KindedCallback;

public final class OpenHelper extends SQLiteOpenHelper {
    private final KindedCallback dbRef;
    private final SupportSQLiteOpenHelper.Callback callback;
    /**
     * Only stored here; the library's helper uses it to delete and reopen the database when
     * opening fails, which this stub never does.
     */
    public final boolean allowDataLossOnRecovery;

    public OpenHelper(Context context, String name, KindedCallback dbRef,
            SupportSQLiteOpenHelper.Callback callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, callback.version,
                db -> callback.onCorruption(wrapDatabase(dbRef, db)));
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override public void onConfigure(SQLiteDatabase db) { callback.onConfigure(wrapDatabase(dbRef, db)); }
    @Override public void onCreate(SQLiteDatabase db) { callback.onCreate(wrapDatabase(dbRef, db)); }
    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrapDatabase(dbRef, db), oldVersion, newVersion);
    }
    @Override public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(wrapDatabase(dbRef, db), oldVersion, newVersion);
    }
    /**
     * Each event goes straight to the callback with no CallbackException wrapping, and onOpen runs
     * even after a migration in the same open, which the library's helper skips.
     */
    @Override public void onOpen(SQLiteDatabase db) { callback.onOpen(wrapDatabase(dbRef, db)); }
}
