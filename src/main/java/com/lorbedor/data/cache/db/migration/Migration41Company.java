/*
 * Adds a BLOB column for enabled_watermark to the Company table during a database upgrade, through
 * DBFlow's alter-table migration.
 */
package com.lorbedor.data.cache.db.migration;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Company_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration41Company extends AlterTableMigration<Company> {
    public Migration41Company() {
        super(Company.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // The column is declared as BLOB, and rows that already exist get NULL until they are
        // rewritten.
        addColumn(SQLiteType.BLOB, Company_Table.enabled_watermark.toString());
    }
}
