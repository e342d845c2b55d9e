/*
 * Binds and reads Session's fields for every insert, update, delete and load of the table. One
 * column order is shared by ALL_COLUMN_PROPERTIES, the INSERT and UPDATE texts and the numbered
 * binds, so a new column must go in the same place in each. Of Session's fields, atMsg and project
 * have no column and are neither written nor read here. Loading a row costs one extra query for
 * the message and one for the group.
 */
package com.lorbedor.data.model.local.chat;

import android.content.ContentValues;

import com.lorbedor.data.model.net.chat.SessionGroupEntity;
import com.lorbedor.data.model.net.chat.SessionGroupEntity_Table;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps Session to the Session table, keyed by the user and the session id (curUserId, id). The last message (msg) and the group settings
 * (group_id) are rows of their own tables, saved before this row and read back by id; the pinned
 * time goes through SessionStickyTopTimeConverter.
 */
public final class Session_Table extends ModelAdapter<Session> {
  /**
   * Part of the two-column key: the same session id can have one row for each signed-in user.
   */
  public static final Property<String> curUserId = new Property<String>(Session.class, "curUserId");

  public static final Property<String> id = new Property<String>(Session.class, "id");

  public static final Property<Integer> type = new Property<Integer>(Session.class, "type");

  public static final Property<String> name = new Property<String>(Session.class, "name");

  public static final Property<String> avatar = new Property<String>(Session.class, "avatar");

  /**
   * Holds only the id of the last message; the message itself lives in the SessionInnerMsgEntity
   * table.
   */
  public static final Property<String> msg_id = new Property<String>(Session.class, "msg_id");

  public static final Property<Integer> count = new Property<Integer>(Session.class, "count");

  public static final Property<Boolean> ispost = new Property<Boolean>(Session.class, "ispost");

  public static final Property<Boolean> ispush = new Property<Boolean>(Session.class, "ispush");

  public static final Property<String> draft = new Property<String>(Session.class, "draft");

  public static final Property<String> createTime = new Property<String>(Session.class, "createTime");

  public static final Property<Integer> weakNum = new Property<Integer>(Session.class, "weakNum");

  public static final Property<String> at_idlist_string = new Property<String>(Session.class, "at_idlist_string");

  public static final Property<String> synchronizeTime = new Property<String>(Session.class, "synchronizeTime");

  public static final Property<Integer> synchronizeStatus = new Property<Integer>(Session.class, "synchronizeStatus");

  /**
   * Queries on topTime compare the converted string; the getter fetches the converter from this
   * table's registered adapter, so queries, saves and loads all convert the same way.
   */
  public static final TypeConvertedProperty<String, SessionMsgTopEntity> topTime = new TypeConvertedProperty<String, SessionMsgTopEntity>(Session.class, "topTime", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Session_Table adapter = (Session_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.typeConverterSessionStickyTopTimeConverter;
    }
  });

  /**
   * Holds only the group's id; the group settings are read from the SessionGroupEntity table on
   * load.
   */
  public static final Property<String> group_id = new Property<String>(Session.class, "group_id");

  /**
   * The order here matches the column order of the INSERT statement and the numbered binds.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,type,name,avatar,msg_id,count,ispost,ispush,draft,createTime,weakNum,at_idlist_string,synchronizeTime,synchronizeStatus,topTime,group_id};

  private final SessionStickyTopTimeConverter typeConverterSessionStickyTopTimeConverter = new SessionStickyTopTimeConverter();

  public Session_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Session> getModelClass() {
    return Session.class;
  }

  @Override
  public final Session newInstance() {
    return new Session();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both id and `id` reach the same case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`id`": {
        return id;
      }
      case "`type`": {
        return type;
      }
      case "`name`": {
        return name;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`msg_id`": {
        return msg_id;
      }
      case "`count`": {
        return count;
      }
      case "`ispost`": {
        return ispost;
      }
      case "`ispush`": {
        return ispush;
      }
      case "`draft`": {
        return draft;
      }
      case "`createTime`": {
        return createTime;
      }
      case "`weakNum`": {
        return weakNum;
      }
      case "`at_idlist_string`": {
        return at_idlist_string;
      }
      case "`synchronizeTime`": {
        return synchronizeTime;
      }
      case "`synchronizeStatus`": {
        return synchronizeStatus;
      }
      case "`topTime`": {
        return topTime;
      }
      case "`group_id`": {
        return group_id;
      }
      default: {
        // Reached for any name that is not one of the 17 columns, even when it belongs to another
        // table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void saveForeignKeys(Session model, DatabaseWrapper wrapper) {
    // Runs before the Session row is written, so the rows that msg_id and group_id name already
    // exist; a null message or group saves nothing here and leaves its id column null.
    if (model.msg != null) {
      model.msg.save(wrapper);
    }
    if (model.group != null) {
      model.group.save(wrapper);
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Session model) {
    // Gives the same values as bindToInsertStatement, keyed by column name instead of position.
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`type`", model.type);
    values.put("`name`", model.name);
    values.put("`avatar`", model.avatar);
    if (model.msg != null) {
      // Only the message's id is stored; the message's own fields were saved by saveForeignKeys.
      values.put("`msg_id`", model.msg.id);
    } else {
      values.putNull("`msg_id`");
    }
    values.put("`count`", model.count);
    // Booleans are stored as INTEGER 1 or 0.
    values.put("`ispost`", model.ispost ? 1 : 0);
    values.put("`ispush`", model.ispush ? 1 : 0);
    values.put("`draft`", model.draft);
    values.put("`createTime`", model.createTime);
    values.put("`weakNum`", model.weakNum);
    values.put("`at_idlist_string`", model.at_idlist_string);
    values.put("`synchronizeTime`", model.synchronizeTime);
    values.put("`synchronizeStatus`", model.synchronizeStatus);
    // A null pinned time is stored as NULL without calling the converter.
    values.put("`topTime`", model.topTime != null ? typeConverterSessionStickyTopTimeConverter.getDBValue(model.topTime) : null);
    if (model.group != null) {
      values.put("`group_id`", model.group.id);
    } else {
      values.putNull("`group_id`");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Session model, int start) {
    // Positions run from 1 to 17 plus start, in the column order of getCompiledStatementQuery; for
    // example with start 0, draft goes to position 10 and group_id to 17.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindStringOrNull(2 + start, model.id);
    statement.bindLong(3 + start, model.type);
    statement.bindStringOrNull(4 + start, model.name);
    statement.bindStringOrNull(5 + start, model.avatar);
    statement.bindStringOrNull(6 + start, model.msg != null ? model.msg.id : null);
    statement.bindLong(7 + start, model.count);
    statement.bindLong(8 + start, model.ispost ? 1 : 0);
    statement.bindLong(9 + start, model.ispush ? 1 : 0);
    statement.bindStringOrNull(10 + start, model.draft);
    statement.bindStringOrNull(11 + start, model.createTime);
    statement.bindLong(12 + start, model.weakNum);
    statement.bindStringOrNull(13 + start, model.at_idlist_string);
    statement.bindStringOrNull(14 + start, model.synchronizeTime);
    statement.bindLong(15 + start, model.synchronizeStatus);
    statement.bindStringOrNull(16 + start, model.topTime != null ? typeConverterSessionStickyTopTimeConverter.getDBValue(model.topTime) : null);
    statement.bindStringOrNull(17 + start, model.group != null ? model.group.id : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Session model) {
    // The SET part takes positions 1 to 17; 18 and 19 fill the WHERE clause of
    // getUpdateStatementQuery with the same key values, so the key columns are rewritten with what
    // they already hold.
    bindToInsertStatement(statement, model, 0);
    statement.bindStringOrNull(18, model.curUserId);
    statement.bindStringOrNull(19, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Session model) {
    // Fills the two placeholders of getDeleteStatementQuery, user first, then session id.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Session model) {
    // Columns are read by name, so a cursor from a query with fewer columns leaves the missing
    // fields at the cursor's default values.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getStringOrDefault("id");
    model.type = cursor.getIntOrDefault("type");
    model.name = cursor.getStringOrDefault("name");
    model.avatar = cursor.getStringOrDefault("avatar");
    // The message is looked up by its id alone in the message table; if no row has that id,
    // querySingle gives null.
    int index_msg_id = cursor.getColumnIndex("msg_id");
    if (index_msg_id != -1 && !cursor.isNull(index_msg_id)) {
      model.msg = SQLite.select()
        .from(SessionInnerMsgEntity.class)
        .where()
        .and(SessionInnerMsgEntity_Table.id.eq(cursor.getString(index_msg_id)))
        .querySingle();
    } else {
      // With no msg_id the field is set to null, not left as it was.
      model.msg = null;
    }
    model.count = cursor.getIntOrDefault("count");
    int index_ispost = cursor.getColumnIndex("ispost");
    // A missing or NULL column reads as false; otherwise getBoolean reads the stored 1 or 0.
    model.ispost = index_ispost != -1 && !cursor.isNull(index_ispost) && cursor.getBoolean(index_ispost);
    int index_ispush = cursor.getColumnIndex("ispush");
    model.ispush = index_ispush != -1 && !cursor.isNull(index_ispush) && cursor.getBoolean(index_ispush);
    model.draft = cursor.getStringOrDefault("draft");
    model.createTime = cursor.getStringOrDefault("createTime");
    model.weakNum = cursor.getIntOrDefault("weakNum");
    model.at_idlist_string = cursor.getStringOrDefault("at_idlist_string");
    model.synchronizeTime = cursor.getStringOrDefault("synchronizeTime");
    model.synchronizeStatus = cursor.getIntOrDefault("synchronizeStatus");
    int index_topTime = cursor.getColumnIndex("topTime");
    if (index_topTime != -1 && !cursor.isNull(index_topTime)) {
      model.topTime = typeConverterSessionStickyTopTimeConverter.getModelValue(cursor.getString(index_topTime));
    } else {
      // Unlike msg and group, a NULL topTime is still passed to the converter, so what the field
      // holds then is whatever getModelValue(null) returns.
      model.topTime = typeConverterSessionStickyTopTimeConverter.getModelValue(null);
    }
    int index_group_id = cursor.getColumnIndex("group_id");
    if (index_group_id != -1 && !cursor.isNull(index_group_id)) {
      // The group is fetched by id the same way as the message, with one more query per loaded
      // row.
      model.group = SQLite.select()
        .from(SessionGroupEntity.class)
        .where()
        .and(SessionGroupEntity_Table.id.eq(cursor.getString(index_group_id)))
        .querySingle();
    } else {
      model.group = null;
    }
  }

  @Override
  public final boolean exists(Session model, DatabaseWrapper wrapper) {
    // True when a row with this user and session id is present; the other columns are not
    // compared.
    return SQLite.selectCountOf()
    .from(Session.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Session model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both key parts go into the clause; matching on id alone would touch the same session of
    // every user.
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Session`(`curUserId`,`id`,`type`,`name`,`avatar`,`msg_id`,`count`,`ispost`,`ispush`,`draft`,`createTime`,`weakNum`,`at_idlist_string`,`synchronizeTime`,`synchronizeStatus`,`topTime`,`group_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The composite primary key lets one session id appear once per user; the two foreign keys
    // take no action when the message or group row is updated or deleted.
    return "CREATE TABLE IF NOT EXISTS `Session`(`curUserId` TEXT, `id` TEXT, `type` INTEGER, `name` TEXT, `avatar` TEXT, `msg_id` TEXT, `count` INTEGER, `ispost` INTEGER, `ispush` INTEGER, `draft` TEXT, `createTime` TEXT, `weakNum` INTEGER, `at_idlist_string` TEXT, `synchronizeTime` TEXT, `synchronizeStatus` INTEGER, `topTime` TEXT, `group_id` TEXT, PRIMARY KEY(`curUserId`, `id`), FOREIGN KEY(`msg_id`) REFERENCES " + FlowManager.getTableName(SessionInnerMsgEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`group_id`) REFERENCES " + FlowManager.getTableName(SessionGroupEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Session` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Session`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET lists all 17 columns in insert order, then the key for the WHERE, matching the 19 binds
    // of bindToUpdateStatement.
    return "UPDATE `Session` SET `curUserId`=?,`id`=?,`type`=?,`name`=?,`avatar`=?,`msg_id`=?,`count`=?,`ispost`=?,`ispush`=?,`draft`=?,`createTime`=?,`weakNum`=?,`at_idlist_string`=?,`synchronizeTime`=?,`synchronizeStatus`=?,`topTime`=?,`group_id`=? WHERE `curUserId`=? AND `id`=?";
  }
}
