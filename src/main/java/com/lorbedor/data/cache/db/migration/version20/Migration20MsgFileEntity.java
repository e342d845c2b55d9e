/*
 * Queues an INTEGER column named percent on the MsgFileEntity table, the third migration here that
 * extends that table.
 */
package com.lorbedor.data.cache.db.migration.version20;

import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration20MsgFileEntity extends AlterTableMigration<MsgFileEntity> {
    public Migration20MsgFileEntity() {
        super(MsgFileEntity.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // This is a literal column name, unlike migrations that read it from MsgFileEntity_Table,
        // so renaming the model field does not update it.
        addColumn(SQLiteType.INTEGER, "percent");
    }
}
