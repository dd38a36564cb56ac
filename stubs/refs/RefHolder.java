package refs;

/** Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.DBRefHolder: holds the current database wrapper. */
public class RefHolder {
    public Object value;
}
