/*
 * Adds an iswd column to the SessionMsgEntity table during a database upgrade, through DBFlow's
 * alter-table migration.
 */
package com.lorbedor.data.cache.db.migration.version12;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration12SessionMsgEntity extends AlterTableMigration<SessionMsgEntity> {
    public Migration12SessionMsgEntity() {
        super(SessionMsgEntity.class);
    }

    @Override
    public void onPreMigrate() {
        // SQLiteType.get resolves the Boolean class name to INTEGER, because SQLite has no
        // separate boolean type, and rows that already exist start as NULL.
        addColumn(SQLiteType.get(Boolean.class.getName()), SessionMsgEntity_Table.iswd.toString());
    }
}
