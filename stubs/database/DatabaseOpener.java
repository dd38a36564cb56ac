// Stand-in for androidx.sqlite SQLiteDriver (2.5+, not on this classpath): opens a database by file name.
package database;

public interface DatabaseOpener {
    Object open(String fileName);
}
