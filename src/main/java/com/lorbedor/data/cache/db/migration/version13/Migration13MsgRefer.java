/*
 * Queues one new column, iswd, on the MsgRefer table for DBFlow's alter-table migration to add.
 */
package com.lorbedor.data.cache.db.migration.version13;

import com.lorbedor.data.model.local.chat.MsgRefer;
import com.lorbedor.data.model.local.chat.MsgRefer_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration13MsgRefer extends AlterTableMigration<MsgRefer> {
    public Migration13MsgRefer() {
        super(MsgRefer.class);
    }

    @Override
    public void onPreMigrate() {
        // SQLiteType.get maps the Java Boolean class name to its SQLite column type, and the
        // column name comes from the generated table class.
        addColumn(SQLiteType.get(Boolean.class.getName()), MsgRefer_Table.iswd.toString());
    }
}
