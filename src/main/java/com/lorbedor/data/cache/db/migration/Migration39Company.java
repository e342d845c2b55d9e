/*
 * Adds a TEXT column for companyCard_id to the Company table during a database upgrade, through
 * DBFlow's alter-table migration.
 */
package com.lorbedor.data.cache.db.migration;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Company_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration39Company extends AlterTableMigration<Company> {
    public Migration39Company() {
        super(Company.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // The column name comes from the generated Company_Table property, and rows that already
        // exist get NULL in this column.
        addColumn(SQLiteType.TEXT, Company_Table.companyCard_id.toString());
    }
}
