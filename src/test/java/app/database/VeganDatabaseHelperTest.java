/*
 * Opens a fresh VeganDatabaseHelper database and checks its three tables. It then replaces the
 * file with a hand-built version 5 database and checks that opening it again upgrades it to
 * version 6 with the same schema. schema reads every CREATE statement from sqlite_master, so the
 * two runs can be compared as lists of text.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VeganDatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static List<String> schema(SQLiteDatabase db) {
        List<String> schema = new ArrayList<>();
        // Entries with null sql, such as automatic indexes, are skipped, and ordering by name
        // keeps both lists in the same order.
        try (Cursor c = db.rawQuery("SELECT name, sql FROM sqlite_master WHERE sql NOT NULL ORDER BY name", null)) {
            while (c.moveToNext()) {
                schema.add(c.getString(0) + ": " + c.getString(1));
            }
        }
        return schema;
    }

    @Test
    public void createsTheTablesAndUpgradesAVersion5DatabaseToTheSameSchema() {
        SQLiteDatabase created = new VeganDatabaseHelper(context).getWritableDatabase();
        List<String> createdSchema = schema(created);
        String tables = String.join("\n", createdSchema);
        assertTrue(tables, tables.contains("CITY: CREATE TABLE CITY") && tables.contains("VEGAN_PLACE: CREATE TABLE")
                && tables.contains("VEGAN_PLACE_IMAGE: CREATE TABLE"));
        created.close();
        File file = context.getDatabasePath("vegannorway.db");
        assertTrue(SQLiteDatabase.deleteDatabase(file));

        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE CITY (CITY_ID INTEGER, NAME TEXT)");
        old.execSQL("INSERT INTO CITY VALUES (1, 'Oslo')");
        old.execSQL("CREATE TABLE VEGAN_PLACE (PLACE_ID INTEGER, CITY_ID INTEGER, PLACE_NAME TEXT)");
        // This sets SQLite's user_version, the number the open helper compares with its own
        // version to decide whether to run an upgrade.
        old.setVersion(5);
        old.close();

        SQLiteDatabase upgraded = new VeganDatabaseHelper(context).getWritableDatabase();
        assertEquals(6, upgraded.getVersion());
        assertEquals(createdSchema, schema(upgraded));
        // The Oslo row inserted above is gone, so the upgrade does not carry CITY rows over.
        assertEquals(0, DatabaseUtils.queryNumEntries(upgraded, "CITY"));
        upgraded.close();
    }
}
