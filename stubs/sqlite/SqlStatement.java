package sqlite;

/** Stand-in for androidx.sqlite's SQLiteStatement. */
public interface SqlStatement extends AutoCloseable {
    /** Runs the statement to its next row; false when done. */
    boolean step();

    @Override
    void close();
}
