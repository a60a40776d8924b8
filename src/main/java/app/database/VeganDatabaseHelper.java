/*
 * Creates and migrates the app's SQLite schema by running SQL script files stored in the app
 * assets. SQLiteOpenHelper calls onConfigure on every open, onCreate for a new database file and
 * onUpgrade when the stored version is below VERSION. The last two pass asset paths to runScript,
 * which opens the file and hands a reader to runStatements, and that method executes the script
 * one statement at a time.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * Database layer for application.
 */
public class VeganDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Version of database.
     */
    private static final int VERSION = 6;
    /**
     * Database file.
     */
    private static final String DATABASE = "vegannorway.db";
    /**
     * Logging tag.
     */
    private static final String TAG = "VN.db";

    /**
     * Application context.
     */
    private final Context context;

    public VeganDatabaseHelper(Context context) {
        super(context, DATABASE, null, VERSION);
        this.context = context;
    }

    /**
     * A statement ends only at a line whose last character is ';': earlier lines build up in the
     * buffer until then. Text left after the final such line is never executed, and lines starting
     * with -- are skipped whole, even inside a statement.
     */
    private void runStatements(SQLiteDatabase db, BufferedReader in) throws IOException {
        String line;
        StringBuilder stmt = new StringBuilder();

        while ((line = in.readLine()) != null) {
            // Ignore comments
            if (line.startsWith("--")) {
                continue;
            }

            stmt.append(line).append("\n");
            if (line.endsWith(";")) {
                db.execSQL(stmt.toString());
                stmt = new StringBuilder();
            }
        }
    }

    /**
     * Runs the given script to populate the database.
     *
     * @param db  Database.
     * @param sql SQL script.
     */
    private void runScript(SQLiteDatabase db, String sql) {
        BufferedReader in = null;
        Log.i(TAG, "Executing script: " + sql);

        try {
            in = new BufferedReader(new InputStreamReader(this.context.getAssets().open(sql)));
            runStatements(db, in);
        } catch (IOException ex) {
            // Rethrown unchecked because onCreate and onUpgrade cannot throw IOException; the
            // failure escapes the helper's open call.
            throw new RuntimeException("Execution of script " + sql + " failed", ex);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // onConfigure runs before onCreate and onUpgrade, so the scripts already run with foreign
        // key checks on.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        runScript(db, "sql/create/create_table_city.sql");
        runScript(db, "sql/create/create_table_veganplace.sql");
        runScript(db, "sql/create/create_table_veganplace_images.sql");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e(TAG, "Updating database from " + oldVersion + " to " + newVersion);
        // Runs one script per version step, in order. For example, an upgrade from 3 to 6 runs
        // from_3_to_4.sql, then from_4_to_5.sql, then from_5_to_6.sql.
        for (int i = oldVersion; i < newVersion; ++i) {
            runScript(db, "sql/upgrade/" + String.format(Locale.US, "from_%d_to_%d.sql", i, i + 1));
        }
    }
}
