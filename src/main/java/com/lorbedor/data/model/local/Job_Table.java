/*
 * Maps CurUser.Job objects to rows of the SQLite table `Job` for the DBFlow ORM, keyed by the pair
 * curUserId and autoId. The static Property fields name each column for typed queries, and
 * getProperty resolves a column name back to one of them. Writes go through the bind methods,
 * which fill the ? slots of the INSERT, UPDATE and DELETE strings returned further down, so every
 * bind position must line up with the column order of those strings. Reads go through
 * loadFromCursor, and exists finds a row with the same two-column key that
 * getPrimaryConditionClause builds.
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

public final class Job_Table extends ModelAdapter<CurUser.Job> {

	
    public static final Property<String> curUserId = new Property<String>(CurUser.Job.class, "curUserId");

    public static final Property<Integer> autoId = new Property<Integer>(CurUser.Job.class, "autoId");

    public static final Property<String> des = new Property<String>(CurUser.Job.class, "des");

    public static final Property<String> endDate = new Property<String>(CurUser.Job.class, "endDate");

    public static final Property<String> companyName = new Property<String>(CurUser.Job.class, "companyName");

    public static final Property<String> startDate = new Property<String>(CurUser.Job.class, "startDate");

    public static final Property<String> job = new Property<String>(CurUser.Job.class, "job");

    /**
     * Column order here matches the table definition and the INSERT column list;
     * getAllColumnProperties returns this one shared array as is.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId, autoId, des, endDate, companyName, startDate, job};

    public Job_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CurUser.Job> getModelClass() { return CurUser.Job.class; }

    @Override
    public final CurUser.Job newInstance() { return new CurUser.Job(); }

    @Override
    public final Property getProperty(String columnName) {
        // Wraps the name in backticks unless it is already quoted, so both "des" and "`des`" reach
        // the same case; any other name, such as a column of another table, throws
        // IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`curUserId`":
                return curUserId;
            case "`autoId`":
                return autoId;
            case "`des`":
                return des;
            case "`endDate`":
                return endDate;
            case "`companyName`":
                return companyName;
            case "`startDate`":
                return startDate;
            case "`job`":
                return job;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() { return ALL_COLUMN_PROPERTIES; }

    @Override
    public final void bindToInsertValues(ContentValues values, CurUser.Job model) {
        // Keys carry the same backtick quoting as the SQL strings, and a null String field is
        // stored as SQL NULL.
        values.put("`curUserId`", model.curUserId);
        values.put("`autoId`", model.autoId);
        values.put("`des`", model.des);
        values.put("`endDate`", model.endDate);
        values.put("`companyName`", model.companyName);
        values.put("`startDate`", model.startDate);
        values.put("`job`", model.job);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CurUser.Job model, int start) {
        // Every slot is shifted by start so this row can be bound into a statement that already
        // holds other parameters; with start 0, curUserId goes to slot 1 and job to slot 7,
        // matching the INSERT column list.
        statement.bindStringOrNull(1 + start, model.curUserId);
        statement.bindLong(2 + start, model.autoId);
        statement.bindStringOrNull(3 + start, model.des);
        statement.bindStringOrNull(4 + start, model.endDate);
        statement.bindStringOrNull(5 + start, model.companyName);
        statement.bindStringOrNull(6 + start, model.startDate);
        statement.bindStringOrNull(7 + start, model.job);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, CurUser.Job model) {
        // Slots 1 to 7 fill the SET list and slots 8 and 9 fill the WHERE key, both taken from the
        // model's current curUserId and autoId, so the row updated is the one whose stored key
        // equals the model's key.
        statement.bindStringOrNull(1, model.curUserId);
        statement.bindLong(2, model.autoId);
        statement.bindStringOrNull(3, model.des);
        statement.bindStringOrNull(4, model.endDate);
        statement.bindStringOrNull(5, model.companyName);
        statement.bindStringOrNull(6, model.startDate);
        statement.bindStringOrNull(7, model.job);
        statement.bindStringOrNull(8, model.curUserId);
        statement.bindLong(9, model.autoId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, CurUser.Job model) {
        // Only the two key columns are bound, curUserId then autoId, in the order the DELETE
        // string expects.
        statement.bindStringOrNull(1, model.curUserId);
        statement.bindLong(2, model.autoId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CurUser.Job model) {
        // Each column is looked up by name, so the cursor's column order does not matter; a
        // missing or NULL column leaves the default, which is null for the strings and 0 for
        // autoId.
        model.curUserId = cursor.getStringOrDefault("curUserId");
        model.autoId = cursor.getIntOrDefault("autoId");
        model.des = cursor.getStringOrDefault("des");
        model.endDate = cursor.getStringOrDefault("endDate");
        model.companyName = cursor.getStringOrDefault("companyName");
        model.startDate = cursor.getStringOrDefault("startDate");
        model.job = cursor.getStringOrDefault("job");
    }

    @Override
    public final boolean exists(CurUser.Job model, DatabaseWrapper wrapper) {
        // Runs a SELECT COUNT over rows matching the primary key clause and returns true when at
        // least one matches.
        return SQLite.selectCountOf()
        .from(CurUser.Job.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CurUser.Job model) {
        // Both key parts must match, joined by AND; exists relies on this clause to find the row.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(curUserId.eq(model.curUserId));
        clause.and(autoId.eq(model.autoId));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run again on an existing database without error, and the
        // composite primary key makes a second row with the same curUserId and autoId conflict.
        return "CREATE TABLE IF NOT EXISTS `Job`(`curUserId` TEXT, `autoId` INTEGER, `des` TEXT, `endDate` TEXT, `companyName` TEXT, `startDate` TEXT, `job` TEXT, PRIMARY KEY(`curUserId`, `autoId`))";
    }

    @Override
    public final String getTableName() { return "`Job`"; }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Job` WHERE `curUserId`=? AND `autoId`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Job`(`curUserId`,`autoId`,`des`,`endDate`,`companyName`,`startDate`,`job`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The key columns appear both in SET and in WHERE, nine parameters in all, bound in that
        // order by bindToUpdateStatement.
        return "UPDATE `Job` SET `curUserId`=?,`autoId`=?,`des`=?,`endDate`=?,`companyName`=?,`startDate`=?,`job`=? WHERE `curUserId`=? AND `autoId`=?";
    }
}
