/*
 * Queues a TEXT column named time on the SessionInnerMsgEntity table, the second column these
 * migrations add there after iswd.
 */
package com.lorbedor.data.cache.db.migration.version24;

import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration24SessionInnerMsgEntity extends AlterTableMigration<SessionInnerMsgEntity> {
    public Migration24SessionInnerMsgEntity() {
        super(SessionInnerMsgEntity.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // time is stored as TEXT, not INTEGER. Existing rows get NULL because addColumn supplies
        // no default value.
        addColumn(SQLiteType.TEXT, SessionInnerMsgEntity_Table.time.toString());
    }
}
