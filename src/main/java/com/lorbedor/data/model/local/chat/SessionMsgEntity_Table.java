/*
 * Maps SessionMsgEntity objects to and from the `SessionMsgEntity` SQLite table as a DBFlow
 * ModelAdapter. The static Property fields name the twenty columns for typed queries. The SQL
 * strings define the table and its insert, update and delete statements, and the bind methods fill
 * their placeholders in one shared column order. Six object fields (from, to, msg, msgCard, refer,
 * msgLocation) are stored only as the id of the referenced row: saveForeignKeys writes them and
 * loadFromCursor reloads each with its own query. Rows are identified by the composite key of
 * curUserId and autoId, which the update, delete, exists and primary-clause code all use.
 */
package com.lorbedor.data.model.local.chat;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IndexProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class SessionMsgEntity_Table extends ModelAdapter<SessionMsgEntity> {
  /**
   * Every shown SQL string quotes column names in backticks, which keeps from and to, both SQL
   * keywords, usable as column names; any hand-written query on this table needs the same quoting.
   */
  public static final Property<String> curUserId = new Property<String>(SessionMsgEntity.class, "curUserId");

  public static final Property<String> autoId = new Property<String>(SessionMsgEntity.class, "autoId");

  public static final Property<String> sessionId = new Property<String>(SessionMsgEntity.class, "sessionId");

  public static final Property<Integer> sessionType = new Property<Integer>(SessionMsgEntity.class, "sessionType");

  public static final Property<String> id = new Property<String>(SessionMsgEntity.class, "id");

  public static final Property<String> from = new Property<String>(SessionMsgEntity.class, "from");

  public static final Property<String> to = new Property<String>(SessionMsgEntity.class, "to");

  public static final Property<Integer> type = new Property<Integer>(SessionMsgEntity.class, "type");

  public static final Property<Boolean> iswd = new Property<Boolean>(SessionMsgEntity.class, "iswd");

  public static final Property<Integer> sysType = new Property<Integer>(SessionMsgEntity.class, "sysType");

  public static final Property<String> msg_id = new Property<String>(SessionMsgEntity.class, "msg_id");

  public static final Property<String> card = new Property<String>(SessionMsgEntity.class, "card");

  public static final Property<String> refer = new Property<String>(SessionMsgEntity.class, "refer");

  public static final Property<Integer> status = new Property<Integer>(SessionMsgEntity.class, "status");

  public static final Property<String> time = new Property<String>(SessionMsgEntity.class, "time");

  public static final Property<Integer> sendStatus = new Property<Integer>(SessionMsgEntity.class, "sendStatus");

  public static final Property<String> errorMsg = new Property<String>(SessionMsgEntity.class, "errorMsg");

  public static final Property<String> atUserIds = new Property<String>(SessionMsgEntity.class, "atUserIds");

  public static final Property<String> location = new Property<String>(SessionMsgEntity.class, "location");

  public static final Property<String> wdAdminid = new Property<String>(SessionMsgEntity.class, "wdAdminid");

  /**
   * Listed in the same order as the columns of getCreationQuery and the placeholders of
   * getCompiledStatementQuery; a new column must go in at the same position everywhere, including
   * the numeric indexes in the bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,autoId,sessionId,sessionType,id,from,to,type,iswd,sysType,msg_id,card,refer,status,time,sendStatus,errorMsg,atUserIds,location,wdAdminid};

  /**
   * Both index definitions pass false for uniqueness and cover a single column each, so many rows
   * may share one sessionId or one time value.
   */
  public static final IndexProperty<SessionMsgEntity> index_sessionId = new IndexProperty<SessionMsgEntity>("sessionId", false, SessionMsgEntity.class, sessionId);

  public static final IndexProperty<SessionMsgEntity> index_time = new IndexProperty<SessionMsgEntity>("time", false, SessionMsgEntity.class, time);

  public SessionMsgEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SessionMsgEntity> getModelClass() {
    return SessionMsgEntity.class;
  }

  @Override
  public final SessionMsgEntity newInstance() {
    return new SessionMsgEntity();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks only when they are absent, so callers may pass either form:
    // "sessionId" becomes "`sessionId`" and matches the case below, and "`sessionId`" is left as
    // it is.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`autoId`": {
        return autoId;
      }
      case "`sessionId`": {
        return sessionId;
      }
      case "`sessionType`": {
        return sessionType;
      }
      case "`id`": {
        return id;
      }
      case "`from`": {
        return from;
      }
      case "`to`": {
        return to;
      }
      case "`type`": {
        return type;
      }
      case "`iswd`": {
        return iswd;
      }
      case "`sysType`": {
        return sysType;
      }
      case "`msg_id`": {
        return msg_id;
      }
      case "`card`": {
        return card;
      }
      case "`refer`": {
        return refer;
      }
      case "`status`": {
        return status;
      }
      case "`time`": {
        return time;
      }
      case "`sendStatus`": {
        return sendStatus;
      }
      case "`errorMsg`": {
        return errorMsg;
      }
      case "`atUserIds`": {
        return atUserIds;
      }
      case "`location`": {
        return location;
      }
      case "`wdAdminid`": {
        return wdAdminid;
      }
      // A name that is not a column of this table, such as a column of another table, fails at
      // once rather than returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Saves each non-null referenced model through the same wrapper, so the ids that the bind
   * methods copy into from, to, msg_id, card, refer and location point to stored rows. Null
   * references are skipped and end up as NULL columns.
   */
  @Override
  public final void saveForeignKeys(SessionMsgEntity model, DatabaseWrapper wrapper) {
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
    if (model.refer != null) {
      model.refer.save(wrapper);
    }
    if (model.msgLocation != null) {
      model.msgLocation.save(wrapper);
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills ContentValues keyed by the backtick-quoted column names with the same values that
   * bindToInsertStatement binds, so the two must change together.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, SessionMsgEntity model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`autoId`", model.autoId);
    values.put("`sessionId`", model.sessionId);
    values.put("`sessionType`", model.sessionType);
    values.put("`id`", model.id);
    // A relation is flattened to its id: a from whose id is "u1" stores "u1", and a null from
    // stores an explicit NULL rather than leaving the key out.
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
    values.put("`type`", model.type);
    // SQLite has no boolean type, so iswd is written as 1 or 0 into an INTEGER column;
    // loadFromCursor reads it back with getBoolean.
    values.put("`iswd`", model.iswd ? 1 : 0);
    values.put("`sysType`", model.sysType);
    if (model.msg != null) {
      values.put("`msg_id`", model.msg.id);
    } else {
      values.putNull("`msg_id`");
    }
    if (model.msgCard != null) {
      values.put("`card`", model.msgCard.id);
    } else {
      values.putNull("`card`");
    }
    if (model.refer != null) {
      values.put("`refer`", model.refer.id);
    } else {
      values.putNull("`refer`");
    }
    values.put("`status`", model.status);
    values.put("`time`", model.time);
    values.put("`sendStatus`", model.sendStatus);
    values.put("`errorMsg`", model.errorMsg);
    values.put("`atUserIds`", model.atUserIds);
    if (model.msgLocation != null) {
      values.put("`location`", model.msgLocation.id);
    } else {
      values.putNull("`location`");
    }
    values.put("`wdAdminid`", model.wdAdminid);
  }

  /**
   * Each position is offset by start so the 20 values can follow earlier placeholders. With start
   * 0 they fill placeholders 1 to 20 of getCompiledStatementQuery in column order, so wdAdminid
   * lands at 20.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SessionMsgEntity model,
      int start) {
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindStringOrNull(2 + start, model.autoId);
    statement.bindStringOrNull(3 + start, model.sessionId);
    // Integer columns go through bindLong, which takes a plain long and cannot bind NULL; String
    // columns use bindStringOrNull, so a null field becomes SQL NULL.
    statement.bindLong(4 + start, model.sessionType);
    statement.bindStringOrNull(5 + start, model.id);
    if (model.from != null) {
      statement.bindStringOrNull(6 + start, model.from.id);
    } else {
      statement.bindNull(6 + start);
    }
    if (model.to != null) {
      statement.bindStringOrNull(7 + start, model.to.id);
    } else {
      statement.bindNull(7 + start);
    }
    statement.bindLong(8 + start, model.type);
    statement.bindLong(9 + start, model.iswd ? 1 : 0);
    statement.bindLong(10 + start, model.sysType);
    if (model.msg != null) {
      statement.bindStringOrNull(11 + start, model.msg.id);
    } else {
      statement.bindNull(11 + start);
    }
    if (model.msgCard != null) {
      statement.bindStringOrNull(12 + start, model.msgCard.id);
    } else {
      statement.bindNull(12 + start);
    }
    if (model.refer != null) {
      statement.bindStringOrNull(13 + start, model.refer.id);
    } else {
      statement.bindNull(13 + start);
    }
    statement.bindLong(14 + start, model.status);
    statement.bindStringOrNull(15 + start, model.time);
    statement.bindLong(16 + start, model.sendStatus);
    statement.bindStringOrNull(17 + start, model.errorMsg);
    statement.bindStringOrNull(18 + start, model.atUserIds);
    if (model.msgLocation != null) {
      statement.bindStringOrNull(19 + start, model.msgLocation.id);
    } else {
      statement.bindNull(19 + start);
    }
    statement.bindStringOrNull(20 + start, model.wdAdminid);
  }

  /**
   * Binds the same 20 SET values as an insert, in the same order and with no offset, then binds
   * the key again for the WHERE clause of getUpdateStatementQuery.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SessionMsgEntity model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.autoId);
    statement.bindStringOrNull(3, model.sessionId);
    statement.bindLong(4, model.sessionType);
    statement.bindStringOrNull(5, model.id);
    if (model.from != null) {
      statement.bindStringOrNull(6, model.from.id);
    } else {
      statement.bindNull(6);
    }
    if (model.to != null) {
      statement.bindStringOrNull(7, model.to.id);
    } else {
      statement.bindNull(7);
    }
    statement.bindLong(8, model.type);
    statement.bindLong(9, model.iswd ? 1 : 0);
    statement.bindLong(10, model.sysType);
    if (model.msg != null) {
      statement.bindStringOrNull(11, model.msg.id);
    } else {
      statement.bindNull(11);
    }
    if (model.msgCard != null) {
      statement.bindStringOrNull(12, model.msgCard.id);
    } else {
      statement.bindNull(12);
    }
    if (model.refer != null) {
      statement.bindStringOrNull(13, model.refer.id);
    } else {
      statement.bindNull(13);
    }
    statement.bindLong(14, model.status);
    statement.bindStringOrNull(15, model.time);
    statement.bindLong(16, model.sendStatus);
    statement.bindStringOrNull(17, model.errorMsg);
    statement.bindStringOrNull(18, model.atUserIds);
    if (model.msgLocation != null) {
      statement.bindStringOrNull(19, model.msgLocation.id);
    } else {
      statement.bindNull(19);
    }
    statement.bindStringOrNull(20, model.wdAdminid);
    // Placeholders 21 and 22 fill the WHERE clause from the model's current key, the same values
    // written by SET. The update therefore matches only the row that already has that key, so it
    // cannot move a row to a new key.
    statement.bindStringOrNull(21, model.curUserId);
    statement.bindStringOrNull(22, model.autoId);
  }

  /**
   * Binds only the composite key, in the order of the two placeholders in getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SessionMsgEntity model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.autoId);
  }

  @Override
  public final String getCreationQuery() {
    // from and to both reference the id column of SessionUser's table, and FlowManager resolves
    // each referenced table name when the string is built. Every foreign key uses NO ACTION, so
    // changing or deleting a referenced row never rewrites or removes the id stored here.
    return "CREATE TABLE IF NOT EXISTS `SessionMsgEntity`(`curUserId` TEXT, `autoId` TEXT, `sessionId` TEXT, `sessionType` INTEGER, `id` TEXT, `from` TEXT, `to` TEXT, `type` INTEGER, `iswd` INTEGER, `sysType` INTEGER, `msg_id` TEXT, `card` TEXT, `refer` TEXT, `status` INTEGER, `time` TEXT, `sendStatus` INTEGER, `errorMsg` TEXT, `atUserIds` TEXT, `location` TEXT, `wdAdminid` TEXT, PRIMARY KEY(`curUserId`, `autoId`), FOREIGN KEY(`from`) REFERENCES " + FlowManager.getTableName(SessionUser.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`to`) REFERENCES " + FlowManager.getTableName(SessionUser.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`msg_id`) REFERENCES " + FlowManager.getTableName(MsgEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`card`) REFERENCES " + FlowManager.getTableName(MsgCard.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`refer`) REFERENCES " + FlowManager.getTableName(MsgRefer.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`location`) REFERENCES " + FlowManager.getTableName(MsgLocation.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SessionMsgEntity model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.autoId = cursor.getStringOrDefault("autoId");
    model.sessionId = cursor.getStringOrDefault("sessionId");
    model.sessionType = cursor.getIntOrDefault("sessionType");
    model.id = cursor.getStringOrDefault("id");
    int index_from = cursor.getColumnIndex("from");
    // A missing column (index -1) or a NULL id leaves from null. A stored id with no matching
    // SessionUser row also gives null, because querySingle returns null when nothing matches.
    if(index_from != -1 && !cursor.isNull(index_from)) {
      model.from = SQLite.select()
      .from(SessionUser.class).where()
      .and(SessionUser_Table.id.eq(cursor.getString(index_from)))
      .querySingle();
    } else {
      model.from = null;
    }
    int index_to = cursor.getColumnIndex("to");
    if(index_to != -1 && !cursor.isNull(index_to)) {
      model.to = SQLite.select()
      .from(SessionUser.class).where()
      .and(SessionUser_Table.id.eq(cursor.getString(index_to)))
      .querySingle();
    } else {
      model.to = null;
    }
    model.type = cursor.getIntOrDefault("type");
    int index_iswd = cursor.getColumnIndex("iswd");
    // A NULL value or an absent iswd column reads as false, the same as the 0 that the bind
    // methods write for false.
    if(index_iswd != -1 && !cursor.isNull(index_iswd)) {
      model.iswd = cursor.getBoolean(index_iswd);
    } else {
      model.iswd = false;
    }
    model.sysType = cursor.getIntOrDefault("sysType");
    int index_msg_id = cursor.getColumnIndex("msg_id");
    if(index_msg_id != -1 && !cursor.isNull(index_msg_id)) {
      model.msg = SQLite.select()
      .from(MsgEntity.class).where()
      .and(MsgEntity_Table.id.eq(cursor.getString(index_msg_id)))
      .querySingle();
    } else {
      model.msg = null;
    }
    int index_card = cursor.getColumnIndex("card");
    if(index_card != -1 && !cursor.isNull(index_card)) {
      model.msgCard = SQLite.select()
      .from(MsgCard.class).where()
      .and(MsgCard_Table.id.eq(cursor.getString(index_card)))
      .querySingle();
    } else {
      model.msgCard = null;
    }
    int index_refer = cursor.getColumnIndex("refer");
    if(index_refer != -1 && !cursor.isNull(index_refer)) {
      model.refer = SQLite.select()
      .from(MsgRefer.class).where()
      .and(MsgRefer_Table.id.eq(cursor.getString(index_refer)))
      .querySingle();
    } else {
      model.refer = null;
    }
    model.status = cursor.getIntOrDefault("status");
    model.time = cursor.getStringOrDefault("time");
    model.sendStatus = cursor.getIntOrDefault("sendStatus");
    model.errorMsg = cursor.getStringOrDefault("errorMsg");
    model.atUserIds = cursor.getStringOrDefault("atUserIds");
    int index_location = cursor.getColumnIndex("location");
    if(index_location != -1 && !cursor.isNull(index_location)) {
      model.msgLocation = SQLite.select()
      .from(MsgLocation.class).where()
      .and(MsgLocation_Table.id.eq(cursor.getString(index_location)))
      .querySingle();
    } else {
      model.msgLocation = null;
    }
    model.wdAdminid = cursor.getStringOrDefault("wdAdminid");
  }

  /**
   * Counts the rows that match the composite key and reports true when there is at least one.
   */
  @Override
  public final boolean exists(SessionMsgEntity model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(SessionMsgEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SessionMsgEntity model) {
    // The two key parts are ANDed: curUserId "u1" and autoId "a7" give `curUserId`='u1' AND
    // `autoId`='a7'. exists builds its WHERE from this clause.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(autoId.eq(model.autoId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Names all 20 columns explicitly with one placeholder each; bindToInsertStatement fills them
    // in exactly this order.
    return "INSERT INTO `SessionMsgEntity`(`curUserId`,`autoId`,`sessionId`,`sessionType`,`id`,`from`,`to`,`type`,`iswd`,`sysType`,`msg_id`,`card`,`refer`,`status`,`time`,`sendStatus`,`errorMsg`,`atUserIds`,`location`,`wdAdminid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SessionMsgEntity` WHERE `curUserId`=? AND `autoId`=?";
  }

  @Override
  public final String getTableName() {
    return "`SessionMsgEntity`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET rewrites all 20 columns, so an update writes NULL into any foreign-key column whose
    // model field is null instead of keeping the old id.
    return "UPDATE `SessionMsgEntity` SET `curUserId`=?,`autoId`=?,`sessionId`=?,`sessionType`=?,`id`=?,`from`=?,`to`=?,`type`=?,`iswd`=?,`sysType`=?,`msg_id`=?,`card`=?,`refer`=?,`status`=?,`time`=?,`sendStatus`=?,`errorMsg`=?,`atUserIds`=?,`location`=?,`wdAdminid`=? WHERE `curUserId`=? AND `autoId`=?";
  }
}
