/*
 * Builds a SQLite file at schema version 40 with only the old columns and one company row, then
 * lets DBFlow open that same file with the database's migrations registered. The test then checks
 * that columns from later versions exist and the old row is still readable. DBFlow's registry
 * entry for the database is taken out first and put back afterwards, so the open really reaches
 * the old file and later tests still see the entry they had. The order is fixed: write the old
 * file, init, add migrations, then request the writable database.
 */
package com.lorbedor.data.cache.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A database left by an older version of the app is upgraded through the migrations after its
 * version (and through none before it), keeping its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@SuppressWarnings("unchecked")
public class LorbedorDBTest {

    @Test
    public void aVersion40DatabaseGainsTheLaterColumnsAndKeepsItsRows() throws ReflectiveOperationException {
        // as at a new start of the app: the database other tests left open is set aside meanwhile
        Field opened = FlowManager.class.getDeclaredField("DATABASES");
        // The map is a private static field, so it is read with a null receiver once access checks
        // are switched off.
        opened.setAccessible(true);
        Map<Class<?>, DatabaseDefinition> databases = (Map<Class<?>, DatabaseDefinition>) opened.get(null);
        // Removing the entry makes the init below build a fresh definition that opens the file on
        // disk; if no other test had opened the database, previous is null and nothing is put
        // back.
        DatabaseDefinition previous = databases.remove(LorbedorDB.class);
        try {
            upgradesAndKeepsRows();
        } finally {
            if (previous != null) {
                databases.put(LorbedorDB.class, previous);
            }
        }
    }

    private void upgradesAndKeepsRows() {
        Context context = RuntimeEnvironment.getApplication();
        // The file name matches the one DBFlow opens, so this helper leaves that file stamped with
        // version 40 and DBFlow then sees an upgrade from 40.
        SQLiteOpenHelper old = new SQLiteOpenHelper(context, LorbedorDB.DB_NAME + ".db", null, 40) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE `Company`(`curUserId` TEXT, `companyId` TEXT, `companyName` TEXT, PRIMARY KEY(`curUserId`, `companyId`))");
                db.execSQL("CREATE TABLE `MsgFileEntity`(`_id` TEXT, `name` TEXT, PRIMARY KEY(`_id`))");
                db.execSQL("INSERT INTO `Company` VALUES ('me', 'c1', 'Acme')");
            }

            // Left empty because this helper only ever creates the file; it never upgrades it.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Asking for the writable database is what runs onCreate; closing frees the file before
        // DBFlow opens it.
        old.getWritableDatabase();
        old.close();

        FlowManager.init(context, LorbedorDB.class);
        // Migrations must be registered before the writable database is first requested, because
        // that first open is what runs the upgrade.
        LorbedorDB.addMigrations(FlowManager.getDatabase(LorbedorDB.class));
        DatabaseWrapper database = FlowManager.getDatabase(LorbedorDB.class).getWritableDatabase();

        assertTrue(columns(database, "Company").contains("enabled_watermark"));
        assertTrue(columns(database, "MsgFileEntity").contains("preview_url"));
        // The row inserted into the version-40 table must still be there after the migrations.
        FlowCursor row = database.rawQuery("SELECT `companyName` FROM `Company` WHERE `companyId` = ?", Collections.<Object>singletonList("c1"));
        assertTrue(row.moveToFirst());
        assertEquals("Acme", row.getString(0));
        row.close();
    }

    private static List<String> columns(DatabaseWrapper database, String table) {
        List<String> names = new ArrayList<>();
        FlowCursor cursor = database.rawQuery("PRAGMA table_info(`" + table + "`)", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        return names;
    }
}
