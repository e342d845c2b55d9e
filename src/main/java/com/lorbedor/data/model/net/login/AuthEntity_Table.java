/*
 * DBFlow ModelAdapter that maps AuthEntity to the AuthEntity table, whose primary key is the pair
 * curUserId and id. The Property constants name each column for queries. The bind methods fill the
 * compiled insert, update and delete statements in the column order their query strings list, and
 * loadFromCursor reads a row back by column name. exists, the delete and update WHERE clauses and
 * getPrimaryConditionClause all depend on the same two-column key, so changing the key means
 * changing the creation query and these binds together.
 */
package com.lorbedor.data.model.net.login;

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

public final class AuthEntity_Table extends ModelAdapter<AuthEntity> {

  public static final Property<String> curUserId = new Property<>(AuthEntity.class, "curUserId");

  public static final Property<Integer> id = new Property<>(AuthEntity.class, "id");

  public static final Property<String> access_token = new Property<>(AuthEntity.class, "access_token");

  public static final Property<String> expires_in = new Property<>(AuthEntity.class, "expires_in");

  public static final Property<String> refresh_token = new Property<>(AuthEntity.class, "refresh_token");

  public static final Property<String> sessionID = new Property<>(AuthEntity.class, "sessionID");

  /**
   * Kept in the same column order as the insert and creation queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,access_token,expires_in,refresh_token,sessionID};

  public AuthEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AuthEntity> getModelClass() {
    return AuthEntity.class;
  }

  @Override
  public final AuthEntity newInstance() {
    return new AuthEntity();
  }

  /**
   * Quotes the name first, so both id and `id` resolve to the same Property; any other name throws
   * IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String name) {
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`id`": {
        return id;
      }
      case "`access_token`": {
        return access_token;
      }
      case "`expires_in`": {
        return expires_in;
      }
      case "`refresh_token`": {
        return refresh_token;
      }
      case "`sessionID`": {
        return sessionID;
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

  /**
   * Keys carry the same backtick quoting that the SQL strings use.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, AuthEntity model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`access_token`", model.access_token);
    values.put("`expires_in`", model.expires_in);
    values.put("`refresh_token`", model.refresh_token);
    values.put("`sessionID`", model.sessionID);
  }

  /**
   * start shifts every index so these values can follow earlier parameters; with start 0,
   * curUserId goes to index 1 and sessionID to 6, matching the six placeholders of
   * getCompiledStatementQuery. id is an int, bound with bindLong.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AuthEntity model, int start) {
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindLong(2 + start, model.id);
    statement.bindStringOrNull(3 + start, model.access_token);
    statement.bindStringOrNull(4 + start, model.expires_in);
    statement.bindStringOrNull(5 + start, model.refresh_token);
    statement.bindStringOrNull(6 + start, model.sessionID);
  }

  /**
   * Indices 1 to 6 fill the SET list, and 7 and 8 fill the WHERE clause of getUpdateStatementQuery
   * with the same curUserId and id, so the row is matched by the key values the model holds now.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AuthEntity model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
    statement.bindStringOrNull(3, model.access_token);
    statement.bindStringOrNull(4, model.expires_in);
    statement.bindStringOrNull(5, model.refresh_token);
    statement.bindStringOrNull(6, model.sessionID);
    statement.bindStringOrNull(7, model.curUserId);
    statement.bindLong(8, model.id);
  }

  /**
   * Binds only the two key columns, in the order of getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AuthEntity model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
  }

  /**
   * Columns are looked up by name, so their order in the cursor does not matter; a missing or null
   * column gives the cursor's default, null for strings and 0 for id.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, AuthEntity model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getIntOrDefault("id");
    model.access_token = cursor.getStringOrDefault("access_token");
    model.expires_in = cursor.getStringOrDefault("expires_in");
    model.refresh_token = cursor.getStringOrDefault("refresh_token");
    model.sessionID = cursor.getStringOrDefault("sessionID");
  }

  /**
   * Runs a SELECT COUNT under the primary key clause and reports whether any row matched.
   */
  @Override
  public final boolean exists(AuthEntity model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
        .from(AuthEntity.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper);
  }

  /**
   * ANDs the two key columns, matching the composite PRIMARY KEY in getCreationQuery.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(AuthEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AuthEntity`(`curUserId`,`id`,`access_token`,`expires_in`,`refresh_token`,`sessionID`) VALUES (?,?,?,?,?,?)";
  }

  /**
   * IF NOT EXISTS stops a repeated creation from failing once the table exists.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `AuthEntity`(`curUserId` TEXT, `id` INTEGER, `access_token` TEXT, `expires_in` TEXT, `refresh_token` TEXT, `sessionID` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AuthEntity` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`AuthEntity`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AuthEntity` SET `curUserId`=?,`id`=?,`access_token`=?,`expires_in`=?,`refresh_token`=?,`sessionID`=? WHERE `curUserId`=? AND `id`=?";
  }
}
