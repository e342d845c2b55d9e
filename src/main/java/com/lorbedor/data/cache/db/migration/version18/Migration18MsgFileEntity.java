/*
 * Queues Integer-typed videoDuration and video_pic columns on the MsgFileEntity table, which
 * already has the version 16 video columns.
 */
package com.lorbedor.data.cache.db.migration.version18;

import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.MsgFileEntity_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration18MsgFileEntity extends AlterTableMigration<MsgFileEntity> {
    public Migration18MsgFileEntity() {
        super(MsgFileEntity.class);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.get(Integer.class.getName()), MsgFileEntity_Table.videoDuration.toString());
        // Both columns get the same mapped type, and each addColumn call becomes a separate ALTER
        // TABLE statement.
        addColumn(SQLiteType.get(Integer.class.getName()), MsgFileEntity_Table.video_pic.toString());
    }
}
