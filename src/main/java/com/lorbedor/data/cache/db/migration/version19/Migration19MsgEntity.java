/*
 * Queues an INTEGER column named source on the MsgEntity table, after first calling the inherited
 * onPreMigrate.
 */
package com.lorbedor.data.cache.db.migration.version19;

import com.lorbedor.data.model.local.chat.MsgEntity;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration19MsgEntity extends AlterTableMigration<MsgEntity> {
    public Migration19MsgEntity() {
        super(MsgEntity.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // The column name is a literal string, not a generated table property, so it must be kept
        // matching the model's column name by hand.
        addColumn(SQLiteType.INTEGER, "source");
    }
}
