/*
 * Queues two Integer-typed columns, videoWidth and videoHeight, on the MsgFileEntity table. DBFlow
 * runs each queued column as its own ALTER TABLE statement, because SQLite adds one column per
 * statement.
 */
package com.lorbedor.data.cache.db.migration.version16;

import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.MsgFileEntity_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration16MsgFileEntity extends AlterTableMigration<MsgFileEntity> {
    public Migration16MsgFileEntity() {
        super(MsgFileEntity.class);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.get(Integer.class.getName()), MsgFileEntity_Table.videoWidth.toString());
        // The order of the two addColumn calls only sets the order of the statements, and neither
        // column depends on the other.
        addColumn(SQLiteType.get(Integer.class.getName()), MsgFileEntity_Table.videoHeight.toString());
    }
}
