/*
 * Queues two TEXT columns, lat and lng, on the MsgLocation table for DBFlow's alter-table
 * migration.
 */
package com.lorbedor.data.cache.db.migration.version21;

import com.lorbedor.data.model.local.chat.MsgLocation;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration21MsgLocation extends AlterTableMigration<MsgLocation> {
    public Migration21MsgLocation() {
        super(MsgLocation.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(SQLiteType.TEXT, "lat");
        // Both names are literals typed as TEXT, and each is added by its own ALTER TABLE
        // statement.
        addColumn(SQLiteType.TEXT, "lng");
    }
}
