/*
 * Queues two columns on the Session table: synchronizeTime as TEXT and synchronizeStatus as
 * INTEGER.
 */
package com.lorbedor.data.cache.db.migration.version19;

import com.lorbedor.data.model.local.chat.Session;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration19Session extends AlterTableMigration<Session> {
    public Migration19Session() {
        super(Session.class);
    }

    @Override
    public void onPreMigrate() {
        // The inherited pre-migration step runs before any columns are queued. The names below are
        // literals and must match the Session model's columns.
        super.onPreMigrate();
        addColumn(SQLiteType.TEXT, "synchronizeTime");
        addColumn(SQLiteType.INTEGER, "synchronizeStatus");
    }
}
