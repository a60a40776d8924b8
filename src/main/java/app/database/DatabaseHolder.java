package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * SQLite management class.
 */
public class DatabaseHolder {

    /**
     * Helper for SQLite.
     */
    private final VeganDatabaseHelper helper;

    /**
     * Database object.
     */
    private SQLiteDatabase database;

    /**
     * The database is not opened here; it opens lazily on first getDatabase().
     */
    public DatabaseHolder(Context context) {
        helper = new VeganDatabaseHelper(context);
    }

    /**
     * Closes the underlying database connection.
     */
    public synchronized void close() {
        // The field is cleared, so a later getDatabase() opens the database again.
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * Gets the current database object.
     *
     * @return SQLite database.
     */
    public synchronized SQLiteDatabase getDatabase() {
        // Opening writable may trigger onCreate or onUpgrade on first access; synchronized makes
        // sure it opens only once.
        if (database == null) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

}
