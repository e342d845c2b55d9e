/*
 * Adds an INTEGER column named after the Company_Table mOnlyManagerCreateApp property to the
 * Company table during a database upgrade, using DBFlow's alter-table migration.
 */
package com.lorbedor.data.cache.db.migration;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Company_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration37Company extends AlterTableMigration<Company> {
    public Migration37Company() {
        super(Company.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // The name is taken from the generated property, and rows that already exist get NULL in
        // the new column.
        addColumn(SQLiteType.INTEGER, Company_Table.mOnlyManagerCreateApp.toString());
    }
}
