/*
 * Queues a TEXT column named wdAdminid on the SessionMsgEntity table, matching the column added to
 * SessionInnerMsgEntity in the same version.
 */
package com.lorbedor.data.cache.db.migration.version25;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration25SessionMsgEntity extends AlterTableMigration<SessionMsgEntity> {
    public Migration25SessionMsgEntity() {
        super(SessionMsgEntity.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // This calls the inherited onPreMigrate before queuing, the same order every migration
        // here uses from version 19 on.
        addColumn(SQLiteType.TEXT, SessionMsgEntity_Table.wdAdminid.toString());
    }
}
