/*
 * Maps MsgReferUserEntity objects to the `MsgReferUserEntity` table. The table has three TEXT
 * columns, and accountId is the primary key. The DBFlow ModelAdapter base prepares insert, update
 * and delete statements from the SQL strings at the bottom, then fills their placeholders through
 * the matching bind methods, so each SQL string and its bind method must list columns in the same
 * order. Reads go the other way through loadFromCursor. The exists check, update and delete all
 * find a row through the accountId condition built in getPrimaryConditionClause.
 */
package com.lorbedor.data.model.local.chat;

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

public final class MsgReferUserEntity_Table extends ModelAdapter<MsgReferUserEntity> {
    /**
     * Typed column handles for building queries, such as accountId.eq(...) in
     * getPrimaryConditionClause and in MsgRefer_Table's lookup of a referenced user.
     */
    public static final Property<String> accountId = new Property<>(MsgReferUserEntity.class, "accountId");

    public static final Property<String> fullName = new Property<>(MsgReferUserEntity.class, "fullName");

    public static final Property<String> avatar = new Property<>(MsgReferUserEntity.class, "avatar");

    /**
     * Listed in the same order as the columns of the insert SQL; getAllColumnProperties returns
     * this array as is.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{accountId, fullName, avatar};

    public MsgReferUserEntity_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<MsgReferUserEntity> getModelClass() {
        return MsgReferUserEntity.class;
    }

    @Override
    public final MsgReferUserEntity newInstance() {
        return new MsgReferUserEntity();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final com.raizlabs.android.dbflow.sql.language.property.Property getProperty(String columnName) {
        // Names are compared in backtick-quoted form, so both accountId and `accountId` reach the
        // first case; any other name, such as a column of another table, throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`accountId`": {
                return accountId;
            }

            case "`fullName`": {
                return fullName;
            }

            case "`avatar`": {
                return avatar;
            }

            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, MsgReferUserEntity model) {
        contentValues.put("`accountId`", model.accountId);
        contentValues.put("`fullName`", model.fullName);
        contentValues.put("`avatar`", model.avatar);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, MsgReferUserEntity model,
                                            int start) {
        // start shifts every placeholder index; with start 0 the three values fill positions 1 to
        // 3 of the VALUES (?,?,?) in getCompiledStatementQuery.
        databaseStatement.bindStringOrNull(start + 1, model.accountId);
        databaseStatement.bindStringOrNull(start + 2, model.fullName);
        databaseStatement.bindStringOrNull(start + 3, model.avatar);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, MsgReferUserEntity model) {
        databaseStatement.bindStringOrNull(1, model.accountId);
        databaseStatement.bindStringOrNull(2, model.fullName);
        databaseStatement.bindStringOrNull(3, model.avatar);
        // The fourth placeholder is the WHERE `accountId`=? of getUpdateStatementQuery. It gets
        // the same value as the SET, so the row updated is the one whose key equals the model's
        // current accountId.
        databaseStatement.bindStringOrNull(4, model.accountId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, MsgReferUserEntity model) {
        databaseStatement.bindStringOrNull(1, model.accountId);
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, MsgReferUserEntity model) {
        // Columns are looked up by name rather than by position, so the cursor may hold them in
        // any order or come from a wider query.
        model.accountId = flowCursor.getStringOrDefault("accountId");
        model.fullName = flowCursor.getStringOrDefault("fullName");
        model.avatar = flowCursor.getStringOrDefault("avatar");
    }

    @Override
    public final boolean exists(MsgReferUserEntity model, DatabaseWrapper wrapper) {
        // Runs a COUNT query limited by the primary key clause and reports whether it found data
        // for this accountId.
        return SQLite.selectCountOf()
                .from(MsgReferUserEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MsgReferUserEntity model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(accountId.eq(model.accountId));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `MsgReferUserEntity`(`accountId` TEXT, `fullName` TEXT, `avatar` TEXT, PRIMARY KEY(`accountId`))";
    }

    @Override
    public final String getTableName() {
        return "`MsgReferUserEntity`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `MsgReferUserEntity`(`accountId`,`fullName`,`avatar`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `MsgReferUserEntity` SET `accountId`=?,`fullName`=?,`avatar`=? WHERE `accountId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MsgReferUserEntity` WHERE `accountId`=?";
    }
}
