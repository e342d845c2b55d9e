/*
 * Maps MsgRefer objects to the `MsgRefer` table, which is keyed by id and has a `user` column
 * holding the accountId of a MsgReferUserEntity row. On save, saveForeignKeys stores the
 * referenced user object through its own adapter, and the bind methods write only its accountId
 * into `user`. On load, loadFromCursor turns that accountId back into a full MsgReferUserEntity
 * with a separate single-row query. The boolean iswd is kept as an INTEGER of 1 or 0, and each SQL
 * string's placeholder order must match its bind method.
 */
package com.lorbedor.data.model.local.chat;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class MsgRefer_Table extends ModelAdapter<MsgRefer> {
    public static final Property<String> id = new Property<>(MsgRefer.class, "id");

    public static final Property<String> msgid = new Property<>(MsgRefer.class, "msgid");

    public static final Property<String> msg = new Property<>(MsgRefer.class, "msg");

    public static final Property<String> time = new Property<>(MsgRefer.class, "time");

    public static final Property<Boolean> iswd = new Property<>(MsgRefer.class, "iswd");

    public static final Property<String> user = new Property<>(MsgRefer.class, "user");

    /**
     * Six handles, in the same order as the insert columns.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, msgid, msg, time, iswd, user};

    public MsgRefer_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<MsgRefer> getModelClass() {
        return MsgRefer.class;
    }

    @Override
    public final MsgRefer newInstance() {
        return new MsgRefer();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final com.raizlabs.android.dbflow.sql.language.property.Property getProperty(String columnName) {
        // Uses the same quoting rule as the user table: user and `user` both return the user
        // handle, which is a String column holding an accountId, not the object.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }

            case "`msgid`": {
                return msgid;
            }

            case "`msg`": {
                return msg;
            }

            case "`time`": {
                return time;
            }

            case "`iswd`": {
                return iswd;
            }

            case "`user`": {
                return user;
            }

            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void saveForeignKeys(MsgRefer model, DatabaseWrapper wrapper) {
        // A null user is skipped here and written as NULL by the else branches of the bind
        // methods.
        if (model.user != null) {
            model.user.save(wrapper);
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, MsgRefer model) {
        contentValues.put("`id`", model.id);
        contentValues.put("`msgid`", model.msgid);
        contentValues.put("`msg`", model.msg);
        contentValues.put("`time`", model.time);
        // Stored as 1 or 0 to fit the INTEGER column declared in getCreationQuery.
        contentValues.put("`iswd`", model.iswd ? 1 : 0);
        if (model.user != null) {
            contentValues.put("`user`", model.user.accountId);
        } else {
            contentValues.putNull("`user`");
        }
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, MsgRefer model, int start) {
        databaseStatement.bindStringOrNull(start + 1, model.id);
        databaseStatement.bindStringOrNull(start + 2, model.msgid);
        databaseStatement.bindStringOrNull(start + 3, model.msg);
        databaseStatement.bindStringOrNull(start + 4, model.time);
        // Positions start+1 to start+6 follow the column list of getCompiledStatementQuery. For
        // example, with start 0, iswd true binds 1 at position 5, and a user with accountId "a1"
        // binds "a1" at position 6.
        databaseStatement.bindLong(start + 5, model.iswd ? 1 : 0);
        if (model.user != null) {
            databaseStatement.bindStringOrNull(start + 6, model.user.accountId);
        } else {
            databaseStatement.bindNull(start + 6);
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, MsgRefer model) {
        databaseStatement.bindStringOrNull(1, model.id);
        databaseStatement.bindStringOrNull(2, model.msgid);
        databaseStatement.bindStringOrNull(3, model.msg);
        databaseStatement.bindStringOrNull(4, model.time);
        databaseStatement.bindLong(5, model.iswd ? 1 : 0);
        if (model.user != null) {
            databaseStatement.bindStringOrNull(6, model.user.accountId);
        } else {
            databaseStatement.bindNull(6);
        }
        // The seventh placeholder is the WHERE `id`=? clause, bound to the model's id so the
        // update targets that row.
        databaseStatement.bindStringOrNull(7, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, MsgRefer model) {
        databaseStatement.bindStringOrNull(1, model.id);
    }

    @Override
    public final String getCreationQuery() {
        // The referenced table name comes from FlowManager, so it matches
        // MsgReferUserEntity_Table's getTableName. NO ACTION on update and delete means changes to
        // a user row do not carry over to MsgRefer rows.
        return "CREATE TABLE IF NOT EXISTS `MsgRefer`(`id` TEXT, `msgid` TEXT, `msg` TEXT, `time` TEXT, `iswd` INTEGER, `user` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`user`) REFERENCES " + FlowManager
                .getTableName(MsgReferUserEntity.class) + "(`accountId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, MsgRefer model) {
        model.id = flowCursor.getStringOrDefault("id");
        model.msgid = flowCursor.getStringOrDefault("msgid");
        model.msg = flowCursor.getStringOrDefault("msg");
        model.time = flowCursor.getStringOrDefault("time");
        // getColumnIndex gives -1 when the cursor lacks the column; both that case and a NULL
        // value make iswd false.
        int index_iswd = flowCursor.getColumnIndex("iswd");
        if (index_iswd != -1 && !flowCursor.isNull(index_iswd)) {
            model.iswd = flowCursor.getBoolean(index_iswd);
        } else {
            model.iswd = false;
        }

        int index_user = flowCursor.getColumnIndex("user");
        // Each loaded row with a non-null user runs its own query against MsgReferUserEntity, one
        // extra query per row. querySingle yields null when no user row has that accountId.
        if (index_user != -1 && !flowCursor.isNull(index_user)) {
            model.user = SQLite.select()
                    .from(MsgReferUserEntity.class).where()
                    .and(MsgReferUserEntity_Table.accountId.eq(flowCursor.getString(index_user))).querySingle();
        } else {
            model.user = null;
        }
    }

    @Override
    public final boolean exists(MsgRefer model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(MsgRefer.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MsgRefer model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Only id identifies a row; exists, update and delete all rely on this clause.
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getTableName() {
        return "`MsgRefer`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `MsgRefer`(`id`,`msgid`,`msg`,`time`,`iswd`,`user`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `MsgRefer` SET `id`=?,`msgid`=?,`msg`=?,`time`=?,`iswd`=?,`user`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MsgRefer` WHERE `id`=?";
    }
}
