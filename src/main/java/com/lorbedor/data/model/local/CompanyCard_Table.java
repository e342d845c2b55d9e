/*
 * Maps Company.CompanyCard to the CompanyCard SQLite table for DBFlow. It names the eight text
 * columns as Property objects, supplies the SQL for create, insert, update and delete, binds model
 * fields to those statements, and fills models back from cursor rows. Update, delete and exists
 * locate rows by id, the primary key. The column order in ALL_COLUMN_PROPERTIES, the SQL strings
 * and the binding indices all match, so a new column must be added to each of them at the same
 * position.
 */
package com.lorbedor.data.model.local;

import android.content.ContentValues;

import com.lorbedor.data.model.local.Company.CompanyCard;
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

public final class CompanyCard_Table extends ModelAdapter<CompanyCard> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<String>(CompanyCard.class, "id");

  public static final Property<String> companyId = new Property<String>(CompanyCard.class, "companyId");

  public static final Property<String> companyName = new Property<String>(CompanyCard.class, "companyName");

  public static final Property<String> department = new Property<String>(CompanyCard.class, "department");

  public static final Property<String> job = new Property<String>(CompanyCard.class, "job");

  public static final Property<String> jobNumber = new Property<String>(CompanyCard.class, "jobNumber");

  public static final Property<String> workSite = new Property<String>(CompanyCard.class, "workSite");

  public static final Property<String> contactPhone = new Property<String>(CompanyCard.class, "contactPhone");

  /**
   * Lists the columns in the same order as the INSERT statement and the bind indices below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,companyId,companyName,department,job,jobNumber,workSite,contactPhone};

  public CompanyCard_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CompanyCard> getModelClass() {
    return CompanyCard.class;
  }

  @Override
  public final CompanyCard newInstance() {
    return new CompanyCard();
  }

  @Override
  public final Property getProperty(String name) {
    // The name is quoted with backticks when needed, so a plain name such as id matches the quoted
    // case labels. Any name that is not one of the eight columns throws IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`companyName`": {
        return companyName;
      }
      case "`department`": {
        return department;
      }
      case "`job`": {
        return job;
      }
      case "`jobNumber`": {
        return jobNumber;
      }
      case "`workSite`": {
        return workSite;
      }
      case "`contactPhone`": {
        return contactPhone;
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
  public final void bindToInsertValues(ContentValues values, CompanyCard model) {
    // ContentValues keys are the quoted column names. departmentId and mDepartments are not
    // stored.
    values.put("`id`", model.id);
    values.put("`companyId`", model.companyId);
    values.put("`companyName`", model.companyName);
    values.put("`department`", model.department);
    values.put("`job`", model.job);
    values.put("`jobNumber`", model.jobNumber);
    values.put("`workSite`", model.workSite);
    values.put("`contactPhone`", model.contactPhone);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CompanyCard model,
      int start) {
    // start shifts every index so these values can follow earlier parameters; with start 0 they
    // fill placeholders 1 to 8 of the INSERT.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.companyId);
    statement.bindStringOrNull(3 + start, model.companyName);
    statement.bindStringOrNull(4 + start, model.department);
    statement.bindStringOrNull(5 + start, model.job);
    statement.bindStringOrNull(6 + start, model.jobNumber);
    statement.bindStringOrNull(7 + start, model.workSite);
    statement.bindStringOrNull(8 + start, model.contactPhone);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CompanyCard model) {
    // Indices 1 to 8 fill the SET list of the UPDATE statement.
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.companyId);
    statement.bindStringOrNull(3, model.companyName);
    statement.bindStringOrNull(4, model.department);
    statement.bindStringOrNull(5, model.job);
    statement.bindStringOrNull(6, model.jobNumber);
    statement.bindStringOrNull(7, model.workSite);
    statement.bindStringOrNull(8, model.contactPhone);
    // The ninth parameter is the WHERE `id`=? value, so the row is located by the model's current
    // id.
    statement.bindStringOrNull(9, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CompanyCard model) {
    // Fills the only placeholder of the DELETE statement.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CompanyCard model) {
    // getStringOrDefault leaves a field null when the column is missing from the row or holds
    // NULL.
    model.id = cursor.getStringOrDefault("id");
    model.companyId = cursor.getStringOrDefault("companyId");
    model.companyName = cursor.getStringOrDefault("companyName");
    model.department = cursor.getStringOrDefault("department");
    model.job = cursor.getStringOrDefault("job");
    model.jobNumber = cursor.getStringOrDefault("jobNumber");
    model.workSite = cursor.getStringOrDefault("workSite");
    model.contactPhone = cursor.getStringOrDefault("contactPhone");
  }

  @Override
  public final boolean exists(CompanyCard model, DatabaseWrapper wrapper) {
    // Counts the rows matching the primary key clause; hasData is true when that count is above
    // zero.
    return SQLite.selectCountOf()
    .from(CompanyCard.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CompanyCard model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // All columns are TEXT and id is the primary key. IF NOT EXISTS makes a repeated creation do
    // nothing.
    return "CREATE TABLE IF NOT EXISTS `CompanyCard`(`id` TEXT, `companyId` TEXT, `companyName` TEXT, `department` TEXT, `job` TEXT, `jobNumber` TEXT, `workSite` TEXT, `contactPhone` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getTableName() {
    return "`CompanyCard`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CompanyCard`(`id`,`companyId`,`companyName`,`department`,`job`,`jobNumber`,`workSite`,`contactPhone`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CompanyCard` SET `id`=?,`companyId`=?,`companyName`=?,`department`=?,`job`=?,`jobNumber`=?,`workSite`=?,`contactPhone`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CompanyCard` WHERE `id`=?";
  }
}
