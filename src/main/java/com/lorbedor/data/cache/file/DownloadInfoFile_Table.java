/*
 * Maps DownloadInfoFile objects to the DownloadInfoFile SQLite table for DBFlow: it names the
 * three columns as query properties, binds model fields into insert, update and delete statements,
 * and fills a model from a cursor row. The primary key is the pair curUserId and id, so one id can
 * occur once for each user, and exists, delete and update all match on that pair. Every bind and
 * load lists the columns in one fixed order, curUserId, id, content, which must stay aligned with
 * the SQL strings below.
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

public final class DownloadInfoFile_Table extends ModelAdapter<DownloadInfoFile> {
  public static final Property<String> curUserId = new Property<String>(DownloadInfoFile.class, "curUserId");

  public static final Property<Integer> id = new Property<Integer>(DownloadInfoFile.class, "id");

  public static final Property<String> content = new Property<String>(DownloadInfoFile.class, "content");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,content};

  public DownloadInfoFile_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DownloadInfoFile> getModelClass() {
    return DownloadInfoFile.class;
  }

  @Override
  public final DownloadInfoFile newInstance() {
    return new DownloadInfoFile();
  }

  @Override
  public final Property getProperty(String name) {
    // Names are quoted first, so a plain id and a backticked id reach the same case; an unknown
    // column throws.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`curUserId`":
        return curUserId;

      case "`id`":
        return id;

      case "`content`":
        return content;

      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DownloadInfoFile model) {
    values.put("`curUserId`", model.curUserId);

    values.put("`id`", model.id);

    values.put("`content`", model.content);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DownloadInfoFile model,
      int start) {
    // Placeholders are offset by start so this model's values can follow others in a larger
    // statement; with start 0 they fill positions 1 to 3.
    statement.bindStringOrNull(1 + start, model.curUserId);

    statement.bindLong(2 + start, model.id);

    statement.bindStringOrNull(3 + start, model.content);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DownloadInfoFile model) {
    statement.bindStringOrNull(1, model.curUserId);

    statement.bindLong(2, model.id);

    statement.bindStringOrNull(3, model.content);

    // Positions 4 and 5 fill the WHERE clause, so the row updated is the one matching the model's
    // current curUserId and id.
    statement.bindStringOrNull(4, model.curUserId);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DownloadInfoFile model) {
    statement.bindStringOrNull(1, model.curUserId);

    statement.bindLong(2, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DownloadInfoFile model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");

    model.id = cursor.getIntOrDefault("id");

    model.content = cursor.getStringOrDefault("content");
  }

  @Override
  public final boolean exists(DownloadInfoFile model, DatabaseWrapper wrapper) {
    // Runs a count query on the composite key and returns true when it finds a matching row.
    return SQLite.selectCountOf()
    .from(DownloadInfoFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DownloadInfoFile model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DownloadInfoFile`(`curUserId`,`id`,`content`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The table is created only if it is absent, so a change to this schema does not alter an
    // existing table.
    return "CREATE TABLE IF NOT EXISTS `DownloadInfoFile`(`curUserId` TEXT, `id` INTEGER, `content` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DownloadInfoFile` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`DownloadInfoFile`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DownloadInfoFile` SET `curUserId`=?,`id`=?,`content`=? WHERE `curUserId`=? AND `id`=?";
  }
}
