/*
 * Maps SessionInnerMsgEntity rows to and from a SQLite table for the DBFlow ModelAdapter
 * machinery. DBFlow calls saveForeignKeys first, then binds a model into the INSERT, UPDATE or
 * DELETE text returned by the query getters, and loadFromCursor rebuilds a model from a result
 * row. Each referenced object (two SessionUser values, one MsgEntity, one MsgCard) is stored only
 * as its id in its own column. On load, each non-null id is resolved by a separate query against
 * the referenced table. The column order in ALL_COLUMN_PROPERTIES, the INSERT column list and the
 * binding positions all have to stay in step.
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

public final class SessionInnerMsgEntity_Table extends ModelAdapter<SessionInnerMsgEntity> {
  /**
   * Text primary key; exists, update, delete and getPrimaryConditionClause all match rows by this
   * column alone.
   */
  public static final Property<String> id = new Property<String>(SessionInnerMsgEntity.class, "id");

  public static final Property<Boolean> iswd = new Property<Boolean>(SessionInnerMsgEntity.class, "iswd");

  public static final Property<String> from = new Property<String>(SessionInnerMsgEntity.class, "from");

  public static final Property<String> to = new Property<String>(SessionInnerMsgEntity.class, "to");

  public static final Property<String> msg = new Property<String>(SessionInnerMsgEntity.class, "msg");

  public static final Property<Integer> sendStatus = new Property<Integer>(SessionInnerMsgEntity.class, "sendStatus");

  public static final Property<Integer> type = new Property<Integer>(SessionInnerMsgEntity.class, "type");

  /**
   * Holds the id of the model's msgCard object; this is the only column whose name differs from
   * the model field it stores.
   */
  public static final Property<String> msgCard_id = new Property<String>(SessionInnerMsgEntity.class, "msgCard_id");

  public static final Property<String> time = new Property<String>(SessionInnerMsgEntity.class, "time");

  public static final Property<String> wdAdminid = new Property<String>(SessionInnerMsgEntity.class, "wdAdminid");

  /**
   * Same order as the INSERT column list, so position n here is bind position n in
   * bindToInsertStatement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,iswd,from,to,msg,sendStatus,type,msgCard_id,time,wdAdminid};

  public SessionInnerMsgEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SessionInnerMsgEntity> getModelClass() {
    return SessionInnerMsgEntity.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps the name in backticks, so both "from" and "`from`" reach the same case;
    // any name not listed here throws.
    final String name = QueryBuilder.quoteIfNeeded(columnName);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`iswd`": {
        return iswd;
      }
      case "`from`": {
        return from;
      }
      case "`to`": {
        return to;
      }
      case "`msg`": {
        return msg;
      }
      case "`sendStatus`": {
        return sendStatus;
      }
      case "`type`": {
        return type;
      }
      case "`msgCard_id`": {
        return msgCard_id;
      }
      case "`time`": {
        return time;
      }
      case "`wdAdminid`": {
        return wdAdminid;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void saveForeignKeys(SessionInnerMsgEntity model, DatabaseWrapper wrapper) {
    if (model.from != null) {
      model.from.save(wrapper);
    }
    if (model.to != null) {
      model.to.save(wrapper);
    }
    if (model.msg != null) {
      model.msg.save(wrapper);
    }
    if (model.msgCard != null) {
      model.msgCard.save(wrapper);
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SessionInnerMsgEntity model) {
    values.put("`id`", model.id);
    // The boolean is stored as INTEGER 1 or 0, and loadFromCursor turns it back with getBoolean.
    values.put("`iswd`", model.iswd ? 1 : 0);
    // A referenced object is stored as its id only; a null object writes SQL NULL, which
    // loadFromCursor reads back as a null reference.
    if (model.from != null) {
      values.put("`from`", model.from.id);
    } else {
      values.putNull("`from`");
    }
    if (model.to != null) {
      values.put("`to`", model.to.id);
    } else {
      values.putNull("`to`");
    }
    if (model.msg != null) {
      values.put("`msg`", model.msg.id);
    } else {
      values.putNull("`msg`");
    }
    values.put("`sendStatus`", model.sendStatus);
    values.put("`type`", model.type);
    if (model.msgCard != null) {
      values.put("`msgCard_id`", model.msgCard.id);
    } else {
      values.putNull("`msgCard_id`");
    }
    values.put("`time`", model.time);
    values.put("`wdAdminid`", model.wdAdminid);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      SessionInnerMsgEntity model, int start) {
    // Positions 1 to 10 follow the INSERT column list, shifted by start; with start 0, id binds at
    // 1 and wdAdminid at 10.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindLong(2 + start, model.iswd ? 1 : 0);
    if (model.from != null) {
      statement.bindStringOrNull(3 + start, model.from.id);
    } else {
      statement.bindNull(3 + start);
    }
    if (model.to != null) {
      statement.bindStringOrNull(4 + start, model.to.id);
    } else {
      statement.bindNull(4 + start);
    }
    if (model.msg != null) {
      statement.bindStringOrNull(5 + start, model.msg.id);
    } else {
      statement.bindNull(5 + start);
    }
    statement.bindLong(6 + start, model.sendStatus);
    statement.bindLong(7 + start, model.type);
    if (model.msgCard != null) {
      statement.bindStringOrNull(8 + start, model.msgCard.id);
    } else {
      statement.bindNull(8 + start);
    }
    statement.bindStringOrNull(9 + start, model.time);
    statement.bindStringOrNull(10 + start, model.wdAdminid);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      SessionInnerMsgEntity model) {
    // Positions 1 to 10 fill the SET list in the same column order as the insert.
    statement.bindStringOrNull(1, model.id);
    statement.bindLong(2, model.iswd ? 1 : 0);
    if (model.from != null) {
      statement.bindStringOrNull(3, model.from.id);
    } else {
      statement.bindNull(3);
    }
    if (model.to != null) {
      statement.bindStringOrNull(4, model.to.id);
    } else {
      statement.bindNull(4);
    }
    if (model.msg != null) {
      statement.bindStringOrNull(5, model.msg.id);
    } else {
      statement.bindNull(5);
    }
    statement.bindLong(6, model.sendStatus);
    statement.bindLong(7, model.type);
    if (model.msgCard != null) {
      statement.bindStringOrNull(8, model.msgCard.id);
    } else {
      statement.bindNull(8);
    }
    statement.bindStringOrNull(9, model.time);
    statement.bindStringOrNull(10, model.wdAdminid);
    // The eleventh parameter is the WHERE id, taken from the same model.id as SET, so an update
    // never changes a row's key; for id "m1" it runs SET `id`='m1' ... WHERE `id`='m1' and touches
    // nothing if no "m1" row exists.
    statement.bindStringOrNull(11, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      SessionInnerMsgEntity model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final boolean exists(SessionInnerMsgEntity model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary clause, which holds only the id, and reports true
    // when that count is above zero.
    return SQLite.selectCountOf()
    .from(SessionInnerMsgEntity.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      SessionInnerMsgEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    {
      clause.and(id.eq(model.id));
    }
    return clause;
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SessionInnerMsgEntity` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SessionInnerMsgEntity` SET `id`=?,`iswd`=?,`from`=?,`to`=?,`msg`=?,`sendStatus`=?,`type`=?,`msgCard_id`=?,`time`=?,`wdAdminid`=? WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SessionInnerMsgEntity`(`id`,`iswd`,`from`,`to`,`msg`,`sendStatus`,`type`,`msgCard_id`,`time`,`wdAdminid`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Referenced table names are looked up through FlowManager each time the query is built; every
    // foreign key uses NO ACTION, so deleting or updating a referenced user, message or card
    // leaves this row's stored id unchanged.
    return "CREATE TABLE IF NOT EXISTS `SessionInnerMsgEntity`(`id` TEXT, `iswd` INTEGER, `from` TEXT, `to` TEXT, `msg` TEXT, `sendStatus` INTEGER, `type` INTEGER, `msgCard_id` TEXT, `time` TEXT, `wdAdminid` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`from`) REFERENCES " + FlowManager.getTableName(SessionUser.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`to`) REFERENCES " + FlowManager.getTableName(SessionUser.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`msg`) REFERENCES " + FlowManager.getTableName(MsgEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`msgCard_id`) REFERENCES " + FlowManager.getTableName(MsgCard.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String getTableName() {
    return "`SessionInnerMsgEntity`";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SessionInnerMsgEntity model) {
    // The OrDefault getters fill in a default when the column is missing from the cursor or holds
    // NULL.
    model.id = cursor.getStringOrDefault("id");
    int index_iswd = cursor.getColumnIndex("iswd");
    // An index of -1 means the cursor's projection lacks the column; that case and a NULL value
    // both give false.
    if(index_iswd != -1 && !cursor.isNull(index_iswd)) {
      model.iswd = cursor.getBoolean(index_iswd);
    } else {
      model.iswd = false;
    }
    int index_from = cursor.getColumnIndex("from");
    if(index_from != -1 && !cursor.isNull(index_from)) {
      // Each non-null reference costs one more select, so loading one row can run up to four extra
      // queries, and the object is read from the referenced table as it is at load time.
      model.from = SQLite.select()
        .from(SessionUser.class)
        .where()
    .and(SessionUser_Table.id.eq(cursor.getString(index_from)))
        .querySingle();

    } else {
      model.from = null;
    }

    int index_to = cursor.getColumnIndex("to");
    if(index_to != -1 && !cursor.isNull(index_to)) {
      model.to = SQLite.select()
        .from(SessionUser.class)
        .where()
    .and(SessionUser_Table.id.eq(cursor.getString(index_to)))
        .querySingle();

    } else {
      model.to = null;
    }

    int index_msg = cursor.getColumnIndex("msg");
    if(index_msg != -1 && !cursor.isNull(index_msg)) {
      model.msg = SQLite.select()
        .from(MsgEntity.class)
        .where()
    .and(MsgEntity_Table.id.eq(cursor.getString(index_msg)))
        .querySingle();

    } else {
      model.msg = null;
    }

    model.sendStatus = cursor.getIntOrDefault("sendStatus");
    model.type = cursor.getIntOrDefault("type");
    int index_msgCard_id = cursor.getColumnIndex("msgCard_id");
    if(index_msgCard_id != -1 && !cursor.isNull(index_msgCard_id)) {
      // The card is resolved from the msgCard_id column, unlike the other references, whose
      // columns share the field names.
      model.msgCard = SQLite.select()
        .from(MsgCard.class)
        .where()
      .and(MsgCard_Table.id.eq(cursor.getString(index_msgCard_id)))
        .querySingle();

    } else {
      model.msgCard = null;
    }

    model.time = cursor.getStringOrDefault("time");
    model.wdAdminid = cursor.getStringOrDefault("wdAdminid");
  }

  @Override
  public final SessionInnerMsgEntity newInstance() {
    return new SessionInnerMsgEntity();
  }
}
