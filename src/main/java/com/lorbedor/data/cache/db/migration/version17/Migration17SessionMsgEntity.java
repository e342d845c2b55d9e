/*
 * Queues a TEXT column named location on the SessionMsgEntity table for DBFlow's alter-table
 * migration.
 */
package com.lorbedor.data.cache.db.migration.version17;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration17SessionMsgEntity extends AlterTableMigration<SessionMsgEntity> {
    public Migration17SessionMsgEntity() {
        super(SessionMsgEntity.class);
    }

    @Override
    public void onPreMigrate() {
        // Unlike the Boolean and Integer migrations, this gives the SQLite type directly as TEXT
        // instead of looking it up from a Java class name.
        addColumn(SQLiteType.TEXT, SessionMsgEntity_Table.location.toString());
    }
}
