/*
 * Maps LicenseVersion objects to rows of the SQLite table `LicenseVersion` for DBFlow, with id as
 * the single-column primary key. The Property fields name the columns for typed queries,
 * getProperty resolves a name back to one of them, and the bind methods fill the ? slots of the
 * INSERT, UPDATE and DELETE strings below in the same column order. The four boolean flags are
 * stored as INTEGER 1 or 0 on every write path and turned back into booleans in loadFromCursor.
 * exists finds a row through getPrimaryConditionClause.
 */
package com.lorbedor.data.model.local;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class LicenseVersion_Table extends ModelAdapter<LicenseVersion> {

	
    public static final Property<String> id = new Property<String>(LicenseVersion.class, "id");

    public static final Property<Boolean> name = new Property<Boolean>(LicenseVersion.class, "name");

    public static final Property<Boolean> isHaveMain = new Property<Boolean>(LicenseVersion.class, "isHaveMain");

    public static final Property<Boolean> isHaveApproval = new Property<Boolean>(LicenseVersion.class, "isHaveApproval");

    public static final Property<Boolean> isHaveAttendance = new Property<Boolean>(LicenseVersion.class, "isHaveAttendance");

    public static final Property<Integer> versionType = new Property<Integer>(LicenseVersion.class, "versionType");

    public static final Property<Integer> versionId = new Property<Integer>(LicenseVersion.class, "versionId");

    /**
     * Same order as the table's columns and the INSERT list; getAllColumnProperties hands out this
     * shared array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, isHaveMain, isHaveApproval, isHaveAttendance, versionType, versionId};

    public LicenseVersion_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<LicenseVersion> getModelClass() { return LicenseVersion.class; }

    @Override
    public final LicenseVersion newInstance() { return new LicenseVersion(); }

    @Override
    public final Property getProperty(String columnName) {
        // Backtick quoting makes "name" and "`name`" equivalent; an unknown column throws
        // IllegalArgumentException instead of returning null.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`name`":
                return name;
            case "`isHaveMain`":
                return isHaveMain;
            case "`isHaveApproval`":
                return isHaveApproval;
            case "`isHaveAttendance`":
                return isHaveAttendance;
            case "`versionType`":
                return versionType;
            case "`versionId`":
                return versionId;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() { return ALL_COLUMN_PROPERTIES; }

    @Override
    public final void bindToInsertValues(ContentValues values, LicenseVersion model) {
        values.put("`id`", model.id);
        // Flags are written as 1 or 0, the same encoding the statement bind methods use, so rows
        // written by either path read back alike.
        values.put("`name`", model.name ? 1 : 0);
        values.put("`isHaveMain`", model.isHaveMain ? 1 : 0);
        values.put("`isHaveApproval`", model.isHaveApproval ? 1 : 0);
        values.put("`isHaveAttendance`", model.isHaveAttendance ? 1 : 0);
        values.put("`versionType`", model.versionType);
        values.put("`versionId`", model.versionId);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LicenseVersion model, int start) {
        // start shifts every slot; with start 0 the id goes to slot 1 and versionId to slot 7, and
        // a null id binds as NULL.
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindLong(2 + start, model.name ? 1L : 0L);
        statement.bindLong(3 + start, model.isHaveMain ? 1L : 0L);
        statement.bindLong(4 + start, model.isHaveApproval ? 1L : 0L);
        statement.bindLong(5 + start, model.isHaveAttendance ? 1L : 0L);
        statement.bindLong(6 + start, model.versionType);
        statement.bindLong(7 + start, model.versionId);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, LicenseVersion model) {
        // Slots 1 to 7 fill the SET list and slot 8 is the WHERE id; both come from model.id, so
        // the update targets the row stored under the model's current id.
        statement.bindStringOrNull(1, model.id);
        statement.bindLong(2, model.name ? 1L : 0L);
        statement.bindLong(3, model.isHaveMain ? 1L : 0L);
        statement.bindLong(4, model.isHaveApproval ? 1L : 0L);
        statement.bindLong(5, model.isHaveAttendance ? 1L : 0L);
        statement.bindLong(6, model.versionType);
        statement.bindLong(7, model.versionId);
        statement.bindStringOrNull(8, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, LicenseVersion model) {
        // Binds the single ? of the DELETE string.
        statement.bindStringOrNull(1, model.id);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LicenseVersion model) {
        // A missing or NULL id column leaves id null here, replacing the UUID set when the
        // instance was constructed.
        model.id = cursor.getStringOrDefault("id");
        // getColumnIndex returns -1 when the cursor lacks the column, and that case and a NULL
        // value both give false, so a partial projection still loads; for example, a query that
        // selects only id and versionId leaves all four flags false.
        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            model.name = cursor.getBoolean(index_name);
        } else {
            model.name = false;
        }
        int index_isHaveMain = cursor.getColumnIndex("isHaveMain");
        if (index_isHaveMain != -1 && !cursor.isNull(index_isHaveMain)) {
            model.isHaveMain = cursor.getBoolean(index_isHaveMain);
        } else {
            model.isHaveMain = false;
        }
        int index_isHaveApproval = cursor.getColumnIndex("isHaveApproval");
        if (index_isHaveApproval != -1 && !cursor.isNull(index_isHaveApproval)) {
            model.isHaveApproval = cursor.getBoolean(index_isHaveApproval);
        } else {
            model.isHaveApproval = false;
        }
        int index_isHaveAttendance = cursor.getColumnIndex("isHaveAttendance");
        if (index_isHaveAttendance != -1 && !cursor.isNull(index_isHaveAttendance)) {
            model.isHaveAttendance = cursor.getBoolean(index_isHaveAttendance);
        } else {
            model.isHaveAttendance = false;
        }
        // A missing or NULL integer column gives 0, which for versionType is VersionType.None.
        model.versionType = cursor.getIntOrDefault("versionType");
        model.versionId = cursor.getIntOrDefault("versionId");
    }

    @Override
    public final boolean exists(LicenseVersion model, DatabaseWrapper wrapper) {
        // Counts the rows that have this model's id and returns true when there is at least one.
        return SQLite.selectCountOf()
        .from(LicenseVersion.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LicenseVersion model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // The flags are declared INTEGER because SQLite has no boolean type, and IF NOT EXISTS
        // lets creation run again without error.
        return "CREATE TABLE IF NOT EXISTS `LicenseVersion`(`id` TEXT, `name` INTEGER, `isHaveMain` INTEGER, `isHaveApproval` INTEGER, `isHaveAttendance` INTEGER, `versionType` INTEGER, `versionId` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getTableName() { return "`LicenseVersion`"; }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LicenseVersion` WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `LicenseVersion`(`id`,`name`,`isHaveMain`,`isHaveApproval`,`isHaveAttendance`,`versionType`,`versionId`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Eight parameters in all: seven SET values, then the WHERE id.
        return "UPDATE `LicenseVersion` SET `id`=?,`name`=?,`isHaveMain`=?,`isHaveApproval`=?,`isHaveAttendance`=?,`versionType`=?,`versionId`=? WHERE `id`=?";
    }
}
