/*
 * Maps UploadInfoFile objects, which hold JSON lists of uploads, to the UploadInfoFile SQLite
 * table through DBFlow's ModelAdapter. The table has three columns: a text curUserId, an integer
 * id and a text content. Rows are identified by the pair (curUserId, id).
 * getPrimaryConditionClause, exists, delete and update all filter on both parts, so equal ids
 * under different users are separate rows. Each binder's placeholder numbers must follow the
 * column order of the SQL string returned by the matching getter.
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
public final class UploadInfoFile_Table extends ModelAdapter<UploadInfoFile> {
  public static final Property<String> curUserId = new Property<String>(UploadInfoFile.class, "curUserId");

  public static final Property<Integer> id = new Property<Integer>(UploadInfoFile.class, "id");

  public static final Property<String> content = new Property<String>(UploadInfoFile.class, "content");

  /**
   * Column order here matches the insert SQL and the insert binders: curUserId, id, content.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,content};

  public UploadInfoFile_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UploadInfoFile> getModelClass() {
    return UploadInfoFile.class;
  }

  @Override
  public final UploadInfoFile newInstance() {
    return new UploadInfoFile();
  }

  @Override
  public final Property getProperty(String name) {
    // A bare name such as "content" gets backticks first, so bare and quoted names match alike; an
    // unknown name throws IllegalArgumentException.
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
  public final void bindToInsertValues(ContentValues values, UploadInfoFile model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`content`", model.content);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UploadInfoFile model, int start) {
    statement.bindStringOrNull(1 + start, model.curUserId);
    // The int id is widened to a long for the INTEGER column.
    statement.bindLong(2 + start, model.id);
    statement.bindStringOrNull(3 + start, model.content);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UploadInfoFile model) {
    // The update SQL has five placeholders: three for SET and two for the WHERE key. All come from
    // this model, so the row matched is the one carrying the model's current key.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
    statement.bindStringOrNull(3, model.content);
    statement.bindStringOrNull(4, model.curUserId);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UploadInfoFile model) {
    // Fills the delete SQL's WHERE placeholders in order, curUserId and then id.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UploadInfoFile model) {
    // Values are looked up by column name; the OrDefault getters return a fallback when the column
    // is missing or null.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getIntOrDefault("id");
    model.content = cursor.getStringOrDefault("content");
  }

  @Override
  public final boolean exists(UploadInfoFile model, DatabaseWrapper wrapper) {
    // Runs a count over rows matching both key columns and reports whether any row was found.
    return SQLite.selectCountOf()
    .from(UploadInfoFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UploadInfoFile model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UploadInfoFile`(`curUserId`,`id`,`content`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The composite primary key rejects a second row with the same curUserId and id; IF NOT EXISTS
    // keeps repeat creation harmless.
    return "CREATE TABLE IF NOT EXISTS `UploadInfoFile`(`curUserId` TEXT, `id` INTEGER, `content` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UploadInfoFile` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`UploadInfoFile`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UploadInfoFile` SET `curUserId`=?,`id`=?,`content`=? WHERE `curUserId`=? AND `id`=?";
  }
}
