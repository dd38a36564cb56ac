// Stand-in for androidx.sqlite FrameworkSQLiteOpenHelper.DBRefHolder (R8-merged, chosen by kind):
// holds the wrapper of the open database.
package util;

public final class KindedCallback {
    public final int kind;
    public Object value;

    public KindedCallback(int kind) {
        this.kind = kind;
    }
}
