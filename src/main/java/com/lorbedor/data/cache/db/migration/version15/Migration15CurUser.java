/*
 * Queues a Boolean-typed isVerify column on the CurUser table for DBFlow's alter-table migration.
 */
package com.lorbedor.data.cache.db.migration.version15;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.CurUser_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration15CurUser extends AlterTableMigration<CurUser> {
    public Migration15CurUser() {
        super(CurUser.class);
    }

    @Override
    public void onPreMigrate() {
        // addColumn gets only a type and a name, so existing CurUser rows hold NULL in isVerify
        // after SQLite adds the column.
        addColumn(SQLiteType.get(Boolean.class.getName()), CurUser_Table.isVerify.toString());
    }
}
