/*
 * Adds a TEXT column for preview_url to the MsgFileEntity table during a database upgrade, through
 * DBFlow's alter-table migration.
 */
package com.lorbedor.data.cache.db.migration;

import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.MsgFileEntity_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration42MsgFileEntity extends AlterTableMigration<MsgFileEntity> {
    public Migration42MsgFileEntity() {
        super(MsgFileEntity.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // The name comes from the generated MsgFileEntity_Table property, and messages that
        // already exist keep NULL in this column.
        addColumn(SQLiteType.TEXT, MsgFileEntity_Table.preview_url.toString());
    }
}
