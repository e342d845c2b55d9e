// Stand-in for DBFlow's DatabaseWrapper: an Android SQLiteDatabase; query values are bound by type.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class DatabaseWrapper {
    private final SQLiteDatabase database;
    private final Runnable onRollback;
    private final ThreadLocal<Deque<boolean[]>> transactions = new ThreadLocal<Deque<boolean[]>>() {
        @Override
        protected Deque<boolean[]> initialValue() {
            return new ArrayDeque<>();
        }
    };

    /** onRollback runs when a transaction ends without success (so that lazily created tables are made again). */
    public DatabaseWrapper(SQLiteDatabase database, Runnable onRollback) {
        this.database = database;
        this.onRollback = onRollback;
    }

    public void beginTransaction() {
        database.beginTransaction();
        transactions.get().push(new boolean[1]);
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
        boolean[] top = transactions.get().peek();
        if (top != null) top[0] = true;
    }

    /**
     * DBFlow's wrapper has no rollback hook; here each level this thread ends before
     * setTransactionSuccessful, inner ones included, runs onRollback.
     */
    public void endTransaction() {
        database.endTransaction();
        boolean[] top = transactions.get().poll();
        if (top != null && !top[0]) onRollback.run();
    }

    public void execSQL(String query) {
        database.execSQL(query);
    }

    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(database.compileStatement(query));
    }

    /**
     * DBFlow's rawQuery takes String[] selection args, which Android binds as text; here each
     * argument is bound by its type through bind, at 1-based positions.
     */
    public FlowCursor rawQuery(String query, final List<Object> args) {
        Cursor cursor = database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                for (int i = 0; args != null && i < args.size(); i++) bind(query, i + 1, args.get(i));
                return new SQLiteCursor(driver, editTable, query);
            }
        }, query, null, null);
        return new FlowCursor(cursor);
    }

    /** Booleans as 1/0, whole numbers as integers, others as real, text or blob; null as NULL. */
    static void bind(SQLiteProgram program, int index, Object value) {
        if (value == null) {
            program.bindNull(index);
        } else if (value instanceof Boolean) {
            program.bindLong(index, (Boolean) value ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            program.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            program.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof byte[]) {
            program.bindBlob(index, (byte[]) value);
        } else if (value instanceof Enum) {
            program.bindString(index, ((Enum<?>) value).name());
        } else {
            program.bindString(index, value.toString());
        }
    }
}
