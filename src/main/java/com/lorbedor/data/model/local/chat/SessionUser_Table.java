/*
 * A DBFlow ModelAdapter that maps SessionUser onto the four-column SessionUser table, with id as
 * the primary key. It supplies the SQL text for table creation, insert, update and delete, binds
 * model fields to those statements' placeholders by position, and copies cursor columns back into
 * a model. Update, delete, exists and getPrimaryConditionClause all locate a row by id alone.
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

public final class SessionUser_Table extends ModelAdapter<SessionUser> {
  public static final Property<String> id = new Property<String>(SessionUser.class, "id");

  public static final Property<String> name = new Property<String>(SessionUser.class, "name");

  public static final Property<String> logo = new Property<String>(SessionUser.class, "logo");

  public static final Property<Integer> status = new Property<Integer>(SessionUser.class, "status");

  /**
   * This array's order matches the column order of the insert query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,logo,status};

  public SessionUser_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SessionUser> getModelClass() {
    return SessionUser.class;
  }

  @Override
  public final SessionUser newInstance() {
    return new SessionUser();
  }

  /**
   * quoteIfNeeded adds backticks around a bare name, so "id" and "`id`" both match; an unknown
   * name throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`logo`": {
        return logo;
      }
      case "`status`": {
        return status;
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
  public final void bindToInsertValues(ContentValues values, SessionUser model) {
    // The ContentValues keys carry backticks, the same quoting the SQL text uses.
    values.put("`id`", model.id);
    values.put("`name`", model.name);
    values.put("`logo`", model.logo);
    values.put("`status`", model.status);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SessionUser model,
      int start) {
    // Placeholders are 1-based and offset by start: with start 0, id binds to the first ? and
    // status to the fourth, matching getCompiledStatementQuery.
    statement.bindStringOrNull(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.name);
    statement.bindStringOrNull(start + 3, model.logo);
    // status is an int, bound through bindLong.
    statement.bindLong(start + 4, model.status);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SessionUser model) {
    // Positions 1 to 4 fill the SET list and position 5 fills the WHERE id, so the row updated is
    // the one whose id equals the model's current id.
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.logo);
    statement.bindLong(4, model.status);
    statement.bindStringOrNull(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SessionUser model) {
    // The only placeholder in the delete query is the id.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SessionUser model) {
    // Columns are looked up by name, so the order of the cursor's columns does not matter.
    model.id = cursor.getStringOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.logo = cursor.getStringOrDefault("logo");
    model.status = cursor.getIntOrDefault("status");
  }

  @Override
  public final boolean exists(SessionUser model, DatabaseWrapper wrapper) {
    // Counts the rows matching the id clause and reports whether there are any.
    return SQLite.selectCountOf()
    .from(SessionUser.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SessionUser model) {
    OperatorGroup clause = OperatorGroup.clause();
    // id is the only key column, so this clause matches at most one row.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SessionUser`(`id`,`name`,`logo`,`status`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this statement run again without failing when the table already exists.
    return "CREATE TABLE IF NOT EXISTS `SessionUser`(`id` TEXT, `name` TEXT, `logo` TEXT, `status` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SessionUser` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`SessionUser`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SessionUser` SET `id`=?,`name`=?,`logo`=?,`status`=? WHERE `id`=?";
  }
}
