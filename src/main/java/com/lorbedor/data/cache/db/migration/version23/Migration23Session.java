/*
 * Queues a TEXT column named topTime on the Session table, which already has the version 19
 * synchronize columns.
 */
package com.lorbedor.data.cache.db.migration.version23;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.Session_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration23Session extends AlterTableMigration<Session> {
    public Migration23Session() {
        super(Session.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // No default is given, so rows already in Session hold NULL in topTime after the
        // migration.
        addColumn(SQLiteType.TEXT, Session_Table.topTime.toString());
    }
}
