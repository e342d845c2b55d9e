/*
 * Queues a TEXT column named wdAdminid on SessionInnerMsgEntity. Migration25SessionMsgEntity adds
 * the same column to SessionMsgEntity in version 25.
 */
package com.lorbedor.data.cache.db.migration.version25;

import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration25SessionInnerMsgEntity extends AlterTableMigration<SessionInnerMsgEntity> {
    public Migration25SessionInnerMsgEntity() {
        super(SessionInnerMsgEntity.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // The column name comes from SessionInnerMsgEntity_Table, which keeps it in step with the
        // generated model definition.
        addColumn(SQLiteType.TEXT, SessionInnerMsgEntity_Table.wdAdminid.toString());
    }
}
