// Stand-in for DBFlow's DatabaseDefinition: one SQLite database file (name and VERSION read from the database class), its tables created on first use and its migrations run on upgrade.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.language.property.IndexProperty;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class DatabaseDefinition {
    private final String name;
    private final int version;
    private final TreeMap<Integer, List<Migration>> migrations = new TreeMap<>();
    private final Set<Class<?>> createdTables = Collections.newSetFromMap(new ConcurrentHashMap<Class<?>, Boolean>());
    private DatabaseWrapper wrapper;

    DatabaseDefinition(Class<?> databaseClass) {
        Object dbName = constant(databaseClass, "DB_NAME");
        if (dbName == null) dbName = constant(databaseClass, "NAME");
        Object dbVersion = constant(databaseClass, "VERSION");
        this.name = (dbName != null ? dbName : databaseClass.getSimpleName()) + ".db";
        this.version = dbVersion instanceof Integer ? (Integer) dbVersion : 1;
    }

    private static Object constant(Class<?> type, String field) {
        try {
            return type.getField(field).get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * The returned name already ends in .db, whereas in DBFlow getDatabaseName gives the bare name
     * and only getDatabaseFileName adds the suffix.
     */
    public String getDatabaseName() {
        return name;
    }

    public int getDatabaseVersion() {
        return version;
    }

    /** A migration to run when an older database is upgraded to version (or past it). */
    public synchronized void addMigration(int version, Migration migration) {
        if (!migrations.containsKey(version)) migrations.put(version, new ArrayList<Migration>());
        migrations.get(version).add(migration);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (wrapper == null) {
            SQLiteOpenHelper helper = new SQLiteOpenHelper(FlowManager.getContext(), name, null, version) {
                // DBFlow creates every table and runs its migrations from version 0 when the file
                // is first made; this stub creates nothing here, leaves tables to ensureTable and
                // runs migrations only on upgrade.
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // queries made by the migrations run on the database being upgraded
                    wrapper = new DatabaseWrapper(db, forgetTables);
                    DatabaseWrapper upgrading = wrapper;
                    for (List<Migration> list : migrations.subMap(oldVersion, false, newVersion, true).values()) {
                        for (Migration migration : list) {
                            migration.onPreMigrate();
                            migration.migrate(upgrading);
                            migration.onPostMigrate();
                        }
                    }
                }
            };
            SQLiteDatabase database = helper.getWritableDatabase();
            wrapper = new DatabaseWrapper(database, forgetTables);
        }
        return wrapper;
    }

    private final Runnable forgetTables = new Runnable() {
        @Override
        public void run() {
            createdTables.clear();
        }
    };

    /**
     * Creates the adapter's table and its indexes if this database has not yet done so (without a
     * lock: the statements may run twice, harmlessly, but never wait on another thread's transaction).
     */
    void ensureTable(ModelAdapter<?> adapter) {
        Class<?> table = adapter.getModelClass();
        if (createdTables.contains(table)) {
            return;
        }
        try {
            DatabaseWrapper database = getWritableDatabase();
            database.execSQL(adapter.getCreationQuery());
            for (Field field : adapter.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == IndexProperty.class) {
                    ((IndexProperty<?>) field.get(null)).createIfNotExists(database);
                }
            }
            createdTables.add(table);
        } catch (RuntimeException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot create table of " + table.getName(), e);
        }
    }

    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper database = getWritableDatabase();
        database.beginTransaction();
        try {
            transaction.execute(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
