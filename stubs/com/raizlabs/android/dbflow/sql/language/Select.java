// Stand-in for DBFlow's Select: the column list of a SELECT (or SELECT COUNT).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {
    private final String head;
    private final boolean count;

    Select(IProperty[] properties, boolean count) {
        this.count = count;
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            if (columns.length() > 0) columns.append(',');
            columns.append(property.getQuery());
        }
        String list = columns.length() == 0 ? "*" : columns.toString();
        this.head = count ? "SELECT COUNT(" + list + ") " : "SELECT " + list + " ";
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, head, count);
    }
}
