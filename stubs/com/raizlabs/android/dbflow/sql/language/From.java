// Stand-in for DBFlow's From: the table of a SELECT or DELETE; the clauses go on to a Where.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IndexProperty;

import java.util.List;

public class From<T> {
    final Class<T> table;
    final String head;
    final boolean count;
    IndexProperty<T> index;

    From(Class<T> table, String head, boolean count) {
        this.table = table;
        this.head = head;
        this.count = count;
    }

    public From<T> indexedBy(IndexProperty<T> index) {
        this.index = index;
        return this;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, null).andAll(conditions);
    }

    public Where<T> groupBy(IProperty... properties) {
        return where().groupBy(properties);
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    public List<T> queryList() {
        return where().queryList();
    }

    public T querySingle() {
        return where().querySingle();
    }

    public long count() {
        return where().count();
    }

    public void execute() {
        where().execute();
    }
}
