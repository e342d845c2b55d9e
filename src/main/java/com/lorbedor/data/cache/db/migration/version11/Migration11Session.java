/*
 * Adds a weakNum column to the Session table during a database upgrade, through DBFlow's
 * alter-table migration.
 */
package com.lorbedor.data.cache.db.migration.version11;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.Session_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration11Session extends AlterTableMigration<Session> {
    public Migration11Session() {
        super(Session.class);
    }

    @Override
    public void onPreMigrate() {
        // SQLiteType.get maps the Java class name to its SQLite storage type, which for String is
        // TEXT.
        addColumn(SQLiteType.get(String.class.getName()), Session_Table.weakNum.toString());
    }
}
