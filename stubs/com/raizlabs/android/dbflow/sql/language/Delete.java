// Stand-in for DBFlow's Delete: deletes a table's rows, all or those matching the conditions.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {
    public static <T> void table(Class<T> table, SQLOperator... conditions) {
        SQLite.delete(table).where(conditions).execute();
    }
}
