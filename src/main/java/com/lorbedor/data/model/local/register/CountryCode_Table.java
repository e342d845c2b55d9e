/*
 * Maps CountryCode objects to and from SQLite rows for DBFlow, with the int code as the primary
 * key and the two names as text. The bind methods fill the ? slots of the SQL strings below in
 * their exact column order, and loadFromCursor reads a row back by column name. exists, update and
 * delete all find the row through getPrimaryConditionClause, so two entries with the same code are
 * one row. A column added here has to be added to the properties, every bind method, the cursor
 * read and each SQL string together.
 */
package com.lorbedor.data.model.local.register;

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
 * DBFlow adapter mapping CountryCode to the CountryCode table, keyed by the dialling code.
 */
public final class CountryCode_Table extends ModelAdapter<CountryCode> {
  public static final Property<Integer> code = new Property<Integer>(CountryCode.class, "code");

  public static final Property<String> zh = new Property<String>(CountryCode.class, "zh");

  public static final Property<String> en = new Property<String>(CountryCode.class, "en");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{code,zh,en};

  public CountryCode_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CountryCode> getModelClass() {
    return CountryCode.class;
  }

  @Override
  public final CountryCode newInstance() {
    return new CountryCode();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks to a bare name, so "code" and "`code`" both match. Names of
    // other tables throw rather than return null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`code`": {
        return code;
      }
      case "`zh`": {
        return zh;
      }
      case "`en`": {
        return en;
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
  public final void bindToInsertValues(ContentValues values, CountryCode model) {
    // The int goes in through ContentValues' Integer overload under the quoted column name.
    values.put("`code`", model.code);
    values.put("`zh`", model.zh);
    values.put("`en`", model.en);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CountryCode model,
      int start) {
    // The int code is widened to long for bindLong; for example, 86 is bound as 86L into the
    // INTEGER column. With start 0 the slots are 1, 2 and 3, in the order of
    // getCompiledStatementQuery.
    statement.bindLong(start + 1, model.code);
    statement.bindStringOrNull(start + 2, model.zh);
    statement.bindStringOrNull(start + 3, model.en);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CountryCode model) {
    // Slots 1 to 3 are the SET list and slot 4 the WHERE of getUpdateStatementQuery. Both use the
    // current code, so an update never changes a row's code, only its names.
    statement.bindLong(1, model.code);
    statement.bindStringOrNull(2, model.zh);
    statement.bindStringOrNull(3, model.en);
    statement.bindLong(4, model.code);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CountryCode model) {
    // The only ? in the delete query is the code, so the names play no part in which row goes.
    statement.bindLong(1, model.code);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CountryCode model) {
    // Read by column name. getIntOrDefault yields an int, so code is never null on the model even
    // if the column is.
    model.code = cursor.getIntOrDefault("code");
    model.zh = cursor.getStringOrDefault("zh");
    model.en = cursor.getStringOrDefault("en");
  }

  @Override
  public final boolean exists(CountryCode model, DatabaseWrapper wrapper) {
    // True when a row with the same code is stored, whatever its names.
    return SQLite.selectCountOf()
    .from(CountryCode.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CountryCode model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The code alone identifies a row; two countries sharing a code would overwrite each other.
    clause.and(code.eq(model.code));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CountryCode`(`code`,`zh`,`en`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // PRIMARY KEY(code) keeps one row per dialling code.
    return "CREATE TABLE IF NOT EXISTS `CountryCode`(`code` INTEGER, `zh` TEXT, `en` TEXT, PRIMARY KEY(`code`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CountryCode` WHERE `code`=?";
  }

  @Override
  public final String getTableName() {
    return "`CountryCode`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The code appears twice, once as a new value and once as the row to match, which is why
    // bindToUpdateStatement binds it in slots 1 and 4.
    return "UPDATE `CountryCode` SET `code`=?,`zh`=?,`en`=? WHERE `code`=?";
  }
}
