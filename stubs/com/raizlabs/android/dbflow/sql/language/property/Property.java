// Stand-in for DBFlow's Property: a table column with the condition operators the code builds queries from.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final Class<?> table;
    private final String query;

    public Property(Class<?> table, String columnName) {
        this(table, columnName, true);
    }

    protected Property(Class<?> table, String text, boolean quote) {
        this.table = table;
        this.query = quote ? QueryBuilder.quoteIfNeeded(text) : text;
    }

    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getQuery() {
        return query;
    }

    /** The value as it is stored in the column; converted properties override this. */
    protected Object toDbValue(Object value) {
        return value;
    }

    public Operator eq(T value) {
        return new Operator(query, "=", toDbValue(value), true);
    }

    public Operator notEq(T value) {
        return new Operator(query, "!=", toDbValue(value), true);
    }

    public Operator isNot(T value) {
        return new Operator(query, " IS NOT ", toDbValue(value), true);
    }

    public Operator like(String pattern) {
        return new Operator(query, " LIKE ", pattern, true);
    }

    public Operator isNull() {
        return new Operator(query, " IS NULL", null, false);
    }

    public Operator isNotNull() {
        return new Operator(query, " IS NOT NULL", null, false);
    }

    public Property<T> as(String alias) {
        return new Property<>(table, query + " AS " + QueryBuilder.quoteIfNeeded(alias), false);
    }

    @Override
    public String toString() {
        return query;
    }
}
