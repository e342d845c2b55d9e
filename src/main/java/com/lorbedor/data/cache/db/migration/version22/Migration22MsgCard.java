/*
 * Queues a TEXT column named extra on the MsgCard table for DBFlow's alter-table migration.
 */
package com.lorbedor.data.cache.db.migration.version22;

import com.lorbedor.data.model.local.chat.MsgCard;
import com.lorbedor.data.model.local.chat.MsgCard_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration22MsgCard extends AlterTableMigration<MsgCard> {
    public Migration22MsgCard() {
        super(MsgCard.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // The column name is read from the generated MsgCard_Table property, so it follows the
        // model's declared column.
        addColumn(SQLiteType.TEXT, MsgCard_Table.extra.toString());
    }
}
