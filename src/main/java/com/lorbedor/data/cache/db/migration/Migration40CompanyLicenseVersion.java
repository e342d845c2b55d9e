/*
 * Adds a TEXT column for versionId to the LicenseVersion table during a database upgrade, through
 * DBFlow's alter-table migration.
 */
package com.lorbedor.data.cache.db.migration;

import com.lorbedor.data.model.local.LicenseVersion;
import com.lorbedor.data.model.local.LicenseVersion_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration40CompanyLicenseVersion extends AlterTableMigration<LicenseVersion> {
    public Migration40CompanyLicenseVersion() {
        super(LicenseVersion.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // The name is taken from the generated LicenseVersion_Table property, and rows that
        // already exist hold NULL in the new column.
        addColumn(SQLiteType.TEXT, LicenseVersion_Table.versionId.toString());
    }
}
