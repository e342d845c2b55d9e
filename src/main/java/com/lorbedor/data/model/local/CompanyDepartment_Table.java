/*
 * DBFlow ModelAdapter for CompanyDepartment: the static Property fields name the seven columns for
 * building queries, and the adapter methods copy model fields into compiled statements and copy
 * rows back out of cursors. Inserts bind the columns 1 to 7 in ALL_COLUMN_PROPERTIES order, while
 * update and delete bind the key as curUserId, companyId, department_id, the order of their WHERE
 * text. The column order is shared by getCompiledStatementQuery, getCreationQuery and the bind
 * methods, so a column that is added or moved must change in all of them together.
 */
package com.lorbedor.data.model.local;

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
 * Maps CompanyDepartment to the CompanyDepartment table: a company's departments for the signed-in user, keyed by (curUserId, companyId, department_id); mIndex keeps the server's order.
 */
public final class CompanyDepartment_Table extends ModelAdapter<CompanyDepartment> {
  public static final Property<String> curUserId = new Property<String>(CompanyDepartment.class, "curUserId");

  public static final Property<String> department_id = new Property<String>(CompanyDepartment.class, "department_id");

  public static final Property<String> department_name = new Property<String>(CompanyDepartment.class, "department_name");

  public static final Property<String> parent_id = new Property<String>(CompanyDepartment.class, "parent_id");

  public static final Property<String> companyId = new Property<String>(CompanyDepartment.class, "companyId");

  public static final Property<String> departPinYin = new Property<String>(CompanyDepartment.class, "departPinYin");

  public static final Property<Integer> mIndex = new Property<Integer>(CompanyDepartment.class, "mIndex");

  /**
   * Same order as the INSERT column list and the bind indexes; getAllColumnProperties hands out
   * this very array, so a change made through it is seen by every later caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,department_id,department_name,parent_id,companyId,departPinYin,mIndex};

  public CompanyDepartment_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CompanyDepartment> getModelClass() {
    return CompanyDepartment.class;
  }

  @Override
  public final CompanyDepartment newInstance() {
    return new CompanyDepartment();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "mIndex" and "`mIndex`" match; any
    // other name, such as a column of another table, falls through to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`department_id`": {
        return department_id;
      }
      case "`department_name`": {
        return department_name;
      }
      case "`parent_id`": {
        return parent_id;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`departPinYin`": {
        return departPinYin;
      }
      case "`mIndex`": {
        return mIndex;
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
  public final void bindToInsertValues(ContentValues values, CompanyDepartment model) {
    // Keys carry backticks, just as in the SQL text; a null string is stored as NULL.
    values.put("`curUserId`", model.curUserId);
    values.put("`department_id`", model.department_id);
    values.put("`department_name`", model.department_name);
    values.put("`parent_id`", model.parent_id);
    values.put("`companyId`", model.companyId);
    values.put("`departPinYin`", model.departPinYin);
    values.put("`mIndex`", model.mIndex);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CompanyDepartment model, int start) {
    // start shifts every index; with start 0 these fill the seven ? of getCompiledStatementQuery
    // in its column order, and bindStringOrNull binds NULL for a null string.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindStringOrNull(2 + start, model.department_id);
    statement.bindStringOrNull(3 + start, model.department_name);
    statement.bindStringOrNull(4 + start, model.parent_id);
    statement.bindStringOrNull(5 + start, model.companyId);
    statement.bindStringOrNull(6 + start, model.departPinYin);
    // mIndex goes into the INTEGER column as a 64-bit integer.
    statement.bindLong(7 + start, model.mIndex);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CompanyDepartment model) {
    // Indexes 1 to 7 fill the SET list in column order.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.department_id);
    statement.bindStringOrNull(3, model.department_name);
    statement.bindStringOrNull(4, model.parent_id);
    statement.bindStringOrNull(5, model.companyId);
    statement.bindStringOrNull(6, model.departPinYin);
    statement.bindLong(7, model.mIndex);
    // Indexes 8 to 10 fill the WHERE as curUserId, companyId, department_id, which is not column
    // order. Because the SET writes the key columns back with the same values the WHERE matches,
    // an update cannot move a row to another key.
    statement.bindStringOrNull(8, model.curUserId);
    statement.bindStringOrNull(9, model.companyId);
    statement.bindStringOrNull(10, model.department_id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CompanyDepartment model) {
    // Same key order as getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.companyId);
    statement.bindStringOrNull(3, model.department_id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CompanyDepartment model) {
    // Columns are read by name, so their order in the cursor does not matter; a column that is
    // absent or NULL gives the default, which is null for strings and 0 for mIndex.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.department_id = cursor.getStringOrDefault("department_id");
    model.department_name = cursor.getStringOrDefault("department_name");
    model.parent_id = cursor.getStringOrDefault("parent_id");
    model.companyId = cursor.getStringOrDefault("companyId");
    model.departPinYin = cursor.getStringOrDefault("departPinYin");
    model.mIndex = cursor.getIntOrDefault("mIndex");
  }

  @Override
  public final boolean exists(CompanyDepartment model, DatabaseWrapper wrapper) {
    // Counts the rows that match the three key values; hasData is true when such a row is stored.
    return SQLite.selectCountOf()
    .from(CompanyDepartment.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CompanyDepartment model) {
    // Equality on each key column, joined with AND, in the same order as the update and delete
    // WHERE text.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(companyId.eq(model.companyId));
    clause.and(department_id.eq(model.department_id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Seven placeholders, filled by bindToInsertStatement with start 0.
    return "INSERT INTO `CompanyDepartment`(`curUserId`,`department_id`,`department_name`,`parent_id`,`companyId`,`departPinYin`,`mIndex`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op when the table is already there, so a column added here
    // does not alter an installed table. Under the composite key, one department_id can appear
    // once for each pair of user and company.
    return "CREATE TABLE IF NOT EXISTS `CompanyDepartment`(`curUserId` TEXT, `department_id` TEXT, `department_name` TEXT, `parent_id` TEXT, `companyId` TEXT, `departPinYin` TEXT, `mIndex` INTEGER, PRIMARY KEY(`curUserId`, `companyId`, `department_id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CompanyDepartment` WHERE `curUserId`=? AND `companyId`=? AND `department_id`=?";
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted, as in the SQL strings; this is the name FlowManager.getTableName gives for
    // this model.
    return "`CompanyDepartment`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Ten placeholders: seven for SET, then three for the key.
    return "UPDATE `CompanyDepartment` SET `curUserId`=?,`department_id`=?,`department_name`=?,`parent_id`=?,`companyId`=?,`departPinYin`=?,`mIndex`=? WHERE `curUserId`=? AND `companyId`=? AND `department_id`=?";
  }
}
