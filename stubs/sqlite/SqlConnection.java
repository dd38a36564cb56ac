package sqlite;

/** Stand-in for androidx.sqlite's SQLiteConnection. */
public interface SqlConnection {
    SqlStatement prepare(String sql);
}
