/*
 * Maps DownloadedInfoFile objects to the DownloadedInfoFile SQLite table through DBFlow's
 * ModelAdapter. The table has three columns: a text curUserId, an integer id and a text content.
 * The composite key (curUserId, id) is what getPrimaryConditionClause, the delete and update SQL
 * and their binders all match rows on, so one id can appear once per user. Each binder fills the
 * placeholders of the SQL string returned by its matching query getter, so binding positions must
 * follow the column order written in those strings.
 */
package com.lorbedor.data.cache.file;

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

/**
 * This is generated code. Please do not modify
 */
public final class DownloadedInfoFile_Table extends ModelAdapter<DownloadedInfoFile> {
  public static final Property<String> curUserId = new Property<String>(DownloadedInfoFile.class, "curUserId");

  public static final Property<Integer> id = new Property<Integer>(DownloadedInfoFile.class, "id");

  public static final Property<String> content = new Property<String>(DownloadedInfoFile.class, "content");

  /**
   * Column order here matches the insert SQL and the insert binders: curUserId, id, content.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,content};

  public DownloadedInfoFile_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DownloadedInfoFile> getModelClass() {
    return DownloadedInfoFile.class;
  }

  @Override
  public final DownloadedInfoFile newInstance() {
    return new DownloadedInfoFile();
  }

  @Override
  public final Property getProperty(String name) {
    // Backticks are added when missing, so "id" and "`id`" both resolve to the same Property; any
    // other name reaches the default branch and throws.
    name = QueryBuilder.quoteIfNeeded(name);
    switch(name) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`id`": {
        return id;
      }
      case "`content`": {
        return content;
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
  public final void bindToInsertValues(ContentValues values, DownloadedInfoFile model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`content`", model.content);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DownloadedInfoFile model, int start) {
    statement.bindStringOrNull(1 + start, model.curUserId);
    // id is an int on the model and is widened to a long for the INTEGER column.
    statement.bindLong(2 + start, model.id);
    statement.bindStringOrNull(3 + start, model.content);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DownloadedInfoFile model) {
    // Placeholders 1 to 3 fill the SET list and 4 to 5 fill the WHERE key; both sets come from the
    // same model, so the row is found by the key the model holds now.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
    statement.bindStringOrNull(3, model.content);
    statement.bindStringOrNull(4, model.curUserId);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DownloadedInfoFile model) {
    // Binds the two WHERE placeholders of the delete SQL, curUserId first and then id.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DownloadedInfoFile model) {
    // Reads by column name, so cursor column order does not matter; the OrDefault getters give a
    // fallback value when a column is absent or null.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getIntOrDefault("id");
    model.content = cursor.getStringOrDefault("content");
  }

  @Override
  public final boolean exists(DownloadedInfoFile model, DatabaseWrapper wrapper) {
    // Counts the rows matching both key columns; hasData is true when that count finds any row.
    return SQLite.selectCountOf()
    .from(DownloadedInfoFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DownloadedInfoFile model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DownloadedInfoFile`(`curUserId`,`id`,`content`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets creation run again without error when the table is already there; the
    // two-column primary key is what the delete, update and exists lookups depend on.
    return "CREATE TABLE IF NOT EXISTS `DownloadedInfoFile`(`curUserId` TEXT, `id` INTEGER, `content` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DownloadedInfoFile` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`DownloadedInfoFile`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DownloadedInfoFile` SET `curUserId`=?,`id`=?,`content`=? WHERE `curUserId`=? AND `id`=?";
  }
}
