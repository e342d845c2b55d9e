/*
 * DBFlow adapter that maps AccountAppsEntity to the AccountAppsEntity SQLite table, with a
 * composite primary key of curUserId and id. It binds a model into insert, update and delete
 * statements, loads a model back from a cursor, and builds the key clause that exists uses. The
 * column order curUserId, id, json is shared by every binding method and every SQL string. A
 * column change must update all of them together, or values will land in the wrong placeholders.
 */
package com.lorbedor.data.model.local.app;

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

public final class AccountAppsEntity_Table extends ModelAdapter<AccountAppsEntity> {
  /**
   * Primary Key
   */
  public static final Property<String> curUserId = new Property<String>(AccountAppsEntity.class, "curUserId");

  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(AccountAppsEntity.class, "id");

  public static final Property<String> json = new Property<String>(AccountAppsEntity.class, "json");

  /**
   * The order matches the column list of the insert query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,json};

  @Override
  public final Class<AccountAppsEntity> getModelClass() {
    return AccountAppsEntity.class;
  }

  @Override
  public final AccountAppsEntity newInstance() {
    return new AccountAppsEntity();
  }

  @Override
  public final Property getProperty(String name) {
    // The name is wrapped in backticks first, so both json and `json` resolve. Any other name
    // throws.
    final String nameCopy = QueryBuilder.quoteIfNeeded(name);
    switch (nameCopy) {
      case "`json`": {
        return json;
      }
      case "`curUserId`": {
        return curUserId;
      }
      case "`id`": {
        return id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public AccountAppsEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, AccountAppsEntity model) {
    contentValues.put("`curUserId`", model.curUserId);
    contentValues.put("`id`", model.id);
    contentValues.put("`json`", model.json);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      AccountAppsEntity model, int start) {
    // With start 0, these fill slots 1 to 3 of VALUES (?,?,?). A larger start shifts them past
    // earlier parameters.
    databaseStatement.bindStringOrNull(1 + start, model.curUserId);
    databaseStatement.bindLong(2 + start, model.id);
    databaseStatement.bindStringOrNull(3 + start, model.json);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      AccountAppsEntity model) {
    // Slots 1 to 3 fill the SET list, and slots 4 and 5 fill the WHERE key. The key is bound from
    // the same model, so the row is matched by the model's current curUserId and id.
    databaseStatement.bindStringOrNull(1, model.curUserId);
    databaseStatement.bindLong(2, model.id);
    databaseStatement.bindStringOrNull(3, model.json);
    databaseStatement.bindStringOrNull(4, model.curUserId);
    databaseStatement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      AccountAppsEntity model) {
    // Binds the two key placeholders of the delete query, in curUserId then id order.
    databaseStatement.bindStringOrNull(1, model.curUserId);
    databaseStatement.bindLong(2, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AccountAppsEntity model) {
    // Missing or null columns fall back to defaults (null for the strings, 0 for id). A loaded id
    // therefore replaces the model's default of 1.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getIntOrDefault("id");
    model.json = cursor.getStringOrDefault("json");
  }

  @Override
  public final boolean exists(AccountAppsEntity model, DatabaseWrapper wrapper) {
    // Counts rows that match the composite key and returns true when there is at least one.
    return SQLite.selectCountOf()
    .from(AccountAppsEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AccountAppsEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AccountAppsEntity`(`curUserId`,`id`,`json`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `AccountAppsEntity`(`curUserId` TEXT, `id` INTEGER, `json` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AccountAppsEntity` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`AccountAppsEntity`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AccountAppsEntity` SET `curUserId`=?,`id`=?,`json`=? WHERE `curUserId`=? AND `id`=?";
  }
}
