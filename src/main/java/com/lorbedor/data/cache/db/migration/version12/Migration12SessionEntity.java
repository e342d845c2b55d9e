/*
 * Adds an at_idlist_string column to the Session table during a database upgrade, through DBFlow's
 * alter-table migration.
 */
package com.lorbedor.data.cache.db.migration.version12;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.Session_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration12SessionEntity extends AlterTableMigration<Session> {
    public Migration12SessionEntity() {
        super(Session.class);
    }

    @Override
    public void onPreMigrate() {
        // The String class name resolves to TEXT through SQLiteType.get, and rows that already
        // exist hold NULL here.
        addColumn(SQLiteType.get(String.class.getName()), Session_Table.at_idlist_string.toString());
    }
}
