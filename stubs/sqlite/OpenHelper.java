// Stand-in for androidx.sqlite FrameworkSQLiteOpenHelper.OpenHelper (private): a framework
// SQLiteOpenHelper that hands each event to the SupportSQLiteOpenHelper.Callback.
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import util.KindedCallback;

public final class OpenHelper extends SQLiteOpenHelper {
    private final KindedCallback dbRef;
    private final SupportSQLiteOpenHelper.Callback callback;
    public final boolean allowDataLossOnRecovery;

    public OpenHelper(Context context, String name, KindedCallback dbRef,
            SupportSQLiteOpenHelper.Callback callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, callback.version,
                db -> callback.onCorruption(wrap(dbRef, db)));
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    private static FrameworkSQLiteDatabase wrap(KindedCallback dbRef, SQLiteDatabase db) {
        FrameworkSQLiteDatabase cached = (FrameworkSQLiteDatabase) dbRef.value;
        if (cached == null || !cached.isDelegate(db)) {
            cached = new FrameworkSQLiteDatabase(db);
            dbRef.value = cached;
        }
        return cached;
    }

    @Override public void onConfigure(SQLiteDatabase db) { callback.onConfigure(wrap(dbRef, db)); }
    @Override public void onCreate(SQLiteDatabase db) { callback.onCreate(wrap(dbRef, db)); }
    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(dbRef, db), oldVersion, newVersion);
    }
    @Override public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(wrap(dbRef, db), oldVersion, newVersion);
    }
    @Override public void onOpen(SQLiteDatabase db) { callback.onOpen(wrap(dbRef, db)); }
}
