/*
 * Maps DownloadRecord objects to and from SQLite rows for DBFlow. The two static properties name
 * the columns. The bind methods copy fields into statement slots, and loadFromCursor copies a row
 * back into a model. The SQL strings at the end fix the slot order the bind methods must follow,
 * so a column added to one of them must be added to all. Lookups for exists, update and delete all
 * match on mKey, the primary key.
 */
package com.lorbedor.data.model.local.preview;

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
 * DBFlow adapter mapping DownloadRecord to the DownloadRecord table, keyed by the file key.
 */
public final class DownloadRecord_Table extends ModelAdapter<DownloadRecord> {
  public static final Property<String> mKey = new Property<String>(DownloadRecord.class, "mKey");

  public static final Property<String> mFilePath = new Property<String>(DownloadRecord.class, "mFilePath");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{mKey,mFilePath};

  public DownloadRecord_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DownloadRecord> getModelClass() {
    return DownloadRecord.class;
  }

  @Override
  public final DownloadRecord newInstance() {
    return new DownloadRecord();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "mKey" and "`mKey`" reach the same case.
    // Any other name, such as a column of another table, throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`mKey`": {
        return mKey;
      }
      case "`mFilePath`": {
        return mFilePath;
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
  public final void bindToInsertValues(ContentValues values, DownloadRecord model) {
    // The keys are the quoted column names used in getCreationQuery, so the two must stay spelled
    // alike.
    values.put("`mKey`", model.mKey);
    values.put("`mFilePath`", model.mFilePath);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DownloadRecord model,
      int start) {
    // start shifts the slots. With start 0, mKey goes to slot 1 and mFilePath to slot 2, matching
    // the two ? of getCompiledStatementQuery in that order.
    statement.bindStringOrNull(start + 1, model.mKey);
    statement.bindStringOrNull(start + 2, model.mFilePath);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DownloadRecord model) {
    // Slots 1 and 2 fill the SET list of getUpdateStatementQuery and slot 3 its WHERE. Both take
    // the current mKey, so an update rewrites the row with the same key and never moves a record
    // to a new key.
    statement.bindStringOrNull(1, model.mKey);
    statement.bindStringOrNull(2, model.mFilePath);
    statement.bindStringOrNull(3, model.mKey);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DownloadRecord model) {
    // Fills the single ? of getDeleteStatementQuery, so only the row with this mKey is removed.
    statement.bindStringOrNull(1, model.mKey);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DownloadRecord model) {
    // Columns are read by name, not by position, so the cursor's column order does not matter
    // here.
    model.mKey = cursor.getStringOrDefault("mKey");
    model.mFilePath = cursor.getStringOrDefault("mFilePath");
  }

  @Override
  public final boolean exists(DownloadRecord model, DatabaseWrapper wrapper) {
    // Counts rows matching getPrimaryConditionClause, that is, rows with the same mKey. It is true
    // when at least one exists.
    return SQLite.selectCountOf()
    .from(DownloadRecord.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DownloadRecord model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(mKey.eq(model.mKey));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DownloadRecord`(`mKey`,`mFilePath`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // PRIMARY KEY(mKey) lets only one row hold a key, so a plain insert of a key already stored
    // conflicts; an existing key has to go through update.
    return "CREATE TABLE IF NOT EXISTS `DownloadRecord`(`mKey` TEXT, `mFilePath` TEXT, PRIMARY KEY(`mKey`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DownloadRecord` WHERE `mKey`=?";
  }

  @Override
  public final String getTableName() {
    return "`DownloadRecord`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DownloadRecord` SET `mKey`=?,`mFilePath`=? WHERE `mKey`=?";
  }
}
