// Stand-in for DBFlow's DatabaseStatement: a compiled Android SQLiteStatement with DBFlow's bind helpers.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

public class DatabaseStatement {
    private final SQLiteStatement statement;

    DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindStringOrNull(int index, String value) {
        if (value != null) statement.bindString(index, value);
        else statement.bindNull(index);
    }

    /**
     * DBFlow binds any non-null Number here as a long, dropping fractions; this stub goes through
     * bindValue, which binds Float and Double as real.
     */
    public void bindNumberOrNull(int index, Number value) {
        bindValue(index, value);
    }

    /** Binds any query value by its type (see DatabaseWrapper.bind). */
    public void bindValue(int index, Object value) {
        DatabaseWrapper.bind(statement, index, value);
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public long executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }

}
