/*
 * Queues a TEXT column named license_version on the Company table for DBFlow's alter-table
 * migration.
 */
package com.lorbedor.data.cache.db.migration.version27;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Company_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration27Company extends AlterTableMigration<Company> {
    public Migration27Company() {
        super(Company.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // The name comes from Company_Table. Existing Company rows hold NULL in license_version
        // until a value is written.
        addColumn(SQLiteType.TEXT, Company_Table.license_version.toString());
    }
}
