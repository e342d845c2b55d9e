/*
 * Maps QiNiuInfo objects to rows of a SQLite table through DBFlow's ModelAdapter. Static Property
 * objects name the columns for queries, the bind methods copy model fields into insert, update and
 * delete statements, and loadFromCursor copies a row back. Rows are identified by the composite
 * key of curUserId, type and serverType, which the WHERE clauses and exists both use. Dates pass
 * through the DateConverter that the DatabaseHolder supplies for Date and are stored as INTEGER.
 * The model's fileName, url and uuid have no column and are neither written nor read.
 */
package com.lorbedor.data.model.local;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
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

import java.util.Date;

public final class QiNiuInfo_Table extends ModelAdapter<QiNiuInfo> {
  /**
   * Primary Key
   */
  public static final Property<String> curUserId = new Property<>(QiNiuInfo.class, "curUserId");

  /**
   * Primary Key
   */
  public static final Property<Integer> type = new Property<>(QiNiuInfo.class, "type");

  /**
   * Primary Key
   */
  public static final Property<Integer> serverType = new Property<>(QiNiuInfo.class, "serverType");

  public static final Property<String> key = new Property<>(QiNiuInfo.class, "key");

  public static final Property<String> token = new Property<>(QiNiuInfo.class, "token");

  public static final Property<String> server = new Property<>(QiNiuInfo.class, "server");

  /**
   * The converter is fetched lazily from the adapter instance that FlowManager holds for the model
   * class, because a static field cannot reach the instance field that the constructor sets.
   */
  public static final TypeConvertedProperty<Long, Date> mDate = new TypeConvertedProperty<>(QiNiuInfo.class, "mDate", true,
          new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
              return ((QiNiuInfo_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
            }
          });

  public static final Property<Long> mExpiresAtTime = new Property<>(QiNiuInfo.class, "mExpiresAtTime");

  /**
   * The order matches the column order of the creation and insert queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId, type, serverType, key, token, server, mDate, mExpiresAtTime};

  private final DateConverter global_typeConverterDateConverter;

  public QiNiuInfo_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Requires the holder to supply a DateConverter for Date, since any other converter type would
    // fail this cast with a ClassCastException.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<QiNiuInfo> getModelClass() {
    return QiNiuInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`QiNiuInfo`";
  }

  @Override
  public final QiNiuInfo newInstance() {
    return new QiNiuInfo();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to bare names, so both mDate and `mDate` reach the same case,
    // and an unknown column name throws.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`curUserId`":{
        return curUserId;
      }
      case "`type`":{
        return type;
      }
      case "`serverType`":{
        return serverType;
      }
      case "`key`":{
        return key;
      }
      case "`token`":{
        return token;
      }
      case "`server`":{
        return server;
      }
      case "`mDate`":{
        return mDate;
      }
      case "`mExpiresAtTime`":{
        return mExpiresAtTime;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, QiNiuInfo model) {

    // The keys are backtick-quoted like the column names in the SQL strings.
    values.put("`curUserId`", model.curUserId);

    values.put("`type`", model.type);

    values.put("`serverType`", model.serverType);

    values.put("`key`", model.key);

    values.put("`token`", model.token);

    values.put("`server`", model.server);

    // A null date is stored as SQL NULL without calling the converter.
    values.put("`mDate`", model.mDate != null ? global_typeConverterDateConverter.getDBValue(model.mDate) : null);

    values.put("`mExpiresAtTime`", model.mExpiresAtTime);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, QiNiuInfo model, int start) {
    // Indexes are 1-based and offset by start, so this row's eight values can follow other bound
    // values in a larger statement, with curUserId first as in the insert query.
    statement.bindStringOrNull(1 + start, model.curUserId);

    statement.bindLong(2 + start, model.type);

    statement.bindLong(3 + start, model.serverType);

    statement.bindStringOrNull(4 + start, model.key);

    statement.bindStringOrNull(5 + start, model.token);

    statement.bindStringOrNull(6 + start, model.server);

    statement.bindNumberOrNull(7 + start, model.mDate != null ? global_typeConverterDateConverter.getDBValue(model.mDate) : null);

    statement.bindLong(8 + start, model.mExpiresAtTime);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, QiNiuInfo model) {
    // Positions 1 to 8 fill the SET list and 9 to 11 fill the WHERE clause of the update query, so
    // the key columns are bound twice and the row is matched on the model's current key values.
    statement.bindStringOrNull(1, model.curUserId);

    statement.bindLong(2, model.type);

    statement.bindLong(3, model.serverType);

    statement.bindStringOrNull(4, model.key);

    statement.bindStringOrNull(5, model.token);

    statement.bindStringOrNull(6, model.server);

    statement.bindNumberOrNull(7, model.mDate != null ? global_typeConverterDateConverter.getDBValue(model.mDate) : null);

    statement.bindLong(8, model.mExpiresAtTime);

    statement.bindStringOrNull(9, model.curUserId);

    statement.bindLong(10, model.type);

    statement.bindLong(11, model.serverType);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, QiNiuInfo model) {
    // Binds the three key columns in the order of the delete query's WHERE clause.
    statement.bindStringOrNull(1, model.curUserId);

    statement.bindLong(2, model.type);

    statement.bindLong(3, model.serverType);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, QiNiuInfo model) {
    // The OrDefault getters give null or 0 when the column is missing from the cursor or holds
    // NULL.
    model.curUserId = cursor.getStringOrDefault("curUserId");

    model.type = cursor.getIntOrDefault("type");

    model.serverType = cursor.getIntOrDefault("serverType");

    model.key = cursor.getStringOrDefault("key");

    model.token = cursor.getStringOrDefault("token");

    model.server = cursor.getStringOrDefault("server");

    int index_mDate = cursor.getColumnIndex("mDate");
    // getColumnIndex returns -1 for a missing column, and a missing or NULL value goes through
    // getModelValue(null), which the date converter maps to null.
    if (index_mDate != -1 && !cursor.isNull(index_mDate)) {
      model.mDate = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_mDate));
    } else {
      model.mDate = global_typeConverterDateConverter.getModelValue(null);
    }

    model.mExpiresAtTime = cursor.getLongOrDefault("mExpiresAtTime");
  }

  @Override
  public final boolean exists(QiNiuInfo model, DatabaseWrapper wrapper) {
    // Counts the rows that match the composite key, and hasData is true when at least one matches.
    return SQLite.selectCountOf()
            .from(QiNiuInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(QiNiuInfo model) {
    // Joins equality on each key part with AND. For example, user u1, type 1 (TYPE_PIC) and
    // serverType 1 (MAIN) match only a row holding all three values.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(type.eq(model.type));
    clause.and(serverType.eq(model.serverType));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // The columns follow the ALL_COLUMN_PROPERTIES order, and mDate is an INTEGER holding the
    // converter's millisecond value.
    return "CREATE TABLE IF NOT EXISTS `QiNiuInfo`(`curUserId` TEXT, `type` INTEGER, `serverType` INTEGER, `key` TEXT, `token` TEXT, `server` TEXT, `mDate` INTEGER, `mExpiresAtTime` INTEGER, PRIMARY KEY(`curUserId`, `type`, `serverType`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `QiNiuInfo`(`curUserId`,`type`,`serverType`,`key`,`token`,`server`,`mDate`,`mExpiresAtTime`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `QiNiuInfo` SET `curUserId`=?,`type`=?,`serverType`=?,`key`=?,`token`=?,`server`=?,`mDate`=?,`mExpiresAtTime`=? WHERE `curUserId`=? AND `type`=? AND `serverType`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `QiNiuInfo` WHERE `curUserId`=? AND `type`=? AND `serverType`=?";
  }
}
