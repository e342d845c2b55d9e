/*
 * Maps UploadedInfoFile objects, which hold JSON lists of uploads, to the UploadedInfoFile SQLite
 * table through DBFlow's ModelAdapter. The table has three columns: a text curUserId, an integer
 * id and a text content. The key is the pair (curUserId, id). The primary clause, the exists
 * check, and the delete and update statements all match on both columns, so each user can hold one
 * row per id. Binders write into the placeholders of the SQL strings below, so their positions
 * must follow those strings' column order.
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
public final class UploadedInfoFile_Table extends ModelAdapter<UploadedInfoFile> {
  public static final Property<String> curUserId = new Property<String>(UploadedInfoFile.class, "curUserId");

  public static final Property<Integer> id = new Property<Integer>(UploadedInfoFile.class, "id");

  public static final Property<String> content = new Property<String>(UploadedInfoFile.class, "content");

  /**
   * Column order here matches the insert SQL and the insert binders: curUserId, id, content.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,content};

  public UploadedInfoFile_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UploadedInfoFile> getModelClass() {
    return UploadedInfoFile.class;
  }

  @Override
  public final UploadedInfoFile newInstance() {
    return new UploadedInfoFile();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting is applied before matching, so "curUserId" and "`curUserId`" resolve alike; names
    // outside the three columns throw.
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
  public final void bindToInsertValues(ContentValues values, UploadedInfoFile model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`content`", model.content);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UploadedInfoFile model, int start) {
    statement.bindStringOrNull(1 + start, model.curUserId);
    // id is an int on the model, bound as a long for the INTEGER column.
    statement.bindLong(2 + start, model.id);
    statement.bindStringOrNull(3 + start, model.content);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UploadedInfoFile model) {
    // Positions 1 to 3 are the SET values and positions 4 to 5 are the WHERE key. Both sets are
    // read from this model, so the row updated is the one whose key equals the model's current
    // key.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
    statement.bindStringOrNull(3, model.content);
    statement.bindStringOrNull(4, model.curUserId);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UploadedInfoFile model) {
    // Binds the delete SQL's two WHERE placeholders, curUserId before id.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UploadedInfoFile model) {
    // Each value is fetched by column name; the OrDefault getters fall back to a default when the
    // column is absent or null.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getIntOrDefault("id");
    model.content = cursor.getStringOrDefault("content");
  }

  @Override
  public final boolean exists(UploadedInfoFile model, DatabaseWrapper wrapper) {
    // Counts the rows matching both key columns; true means at least one row exists.
    return SQLite.selectCountOf()
    .from(UploadedInfoFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UploadedInfoFile model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UploadedInfoFile`(`curUserId`,`id`,`content`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The two-column primary key is what the update, delete and exists lookups target; IF NOT
    // EXISTS makes the statement a no-op when the table already exists.
    return "CREATE TABLE IF NOT EXISTS `UploadedInfoFile`(`curUserId` TEXT, `id` INTEGER, `content` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UploadedInfoFile` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`UploadedInfoFile`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UploadedInfoFile` SET `curUserId`=?,`id`=?,`content`=? WHERE `curUserId`=? AND `id`=?";
  }
}
