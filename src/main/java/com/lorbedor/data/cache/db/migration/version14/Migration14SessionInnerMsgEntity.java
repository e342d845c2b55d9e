/*
 * Queues an iswd column, typed from Java Boolean, on the SessionInnerMsgEntity table for DBFlow's
 * alter-table migration.
 */
package com.lorbedor.data.cache.db.migration.version14;

import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration14SessionInnerMsgEntity extends AlterTableMigration<SessionInnerMsgEntity> {
    public Migration14SessionInnerMsgEntity() {
        super(SessionInnerMsgEntity.class);
    }

    @Override
    public void onPreMigrate() {
        // This is queued in onPreMigrate, which DBFlow calls before its migrate step, so the
        // statement exists when the ALTER TABLE commands are executed.
        addColumn(SQLiteType.get(Boolean.class.getName()), SessionInnerMsgEntity_Table.iswd.toString());
    }
}
