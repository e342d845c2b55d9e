// Stand-in for DBFlow's SQLite: the entry points of the fluent query chain, run on Android's own SQLite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    public static Select select(IProperty... properties) {
        return new Select(properties, false);
    }

    public static Select selectCountOf(IProperty... properties) {
        return new Select(properties, true);
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }

    public static <T> From<T> delete(Class<T> table) {
        return new From<>(table, "DELETE ", false);
    }
}
