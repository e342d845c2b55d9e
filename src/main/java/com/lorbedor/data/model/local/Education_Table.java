/*
 * Maps CurUser.Education objects to and from the SQLite table `Education` for DBFlow. The static
 * Property fields name each column for typed queries, and ALL_COLUMN_PROPERTIES keeps them in the
 * column order of the INSERT, UPDATE and CREATE statements. The bind methods fill the '?' slots of
 * those statements from a model, loadFromCursor copies a row back into a model, and
 * getPrimaryConditionClause builds the WHERE part that exists uses. Rows are keyed by the pair
 * (curUserId, autoId), so one curUserId can own several rows.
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

public final class Education_Table extends ModelAdapter<CurUser.Education> {
  public static final Property<String> curUserId = new Property<String>(CurUser.Education.class, "curUserId");

  public static final Property<Integer> autoId = new Property<Integer>(CurUser.Education.class, "autoId");

  public static final Property<String> lesson = new Property<String>(CurUser.Education.class, "lesson");

  public static final Property<String> endDate = new Property<String>(CurUser.Education.class, "endDate");

  public static final Property<String> schoolName = new Property<String>(CurUser.Education.class, "schoolName");

  public static final Property<String> startDate = new Property<String>(CurUser.Education.class, "startDate");

  public static final Property<String> education = new Property<String>(CurUser.Education.class, "education");

  /**
   * The order matches the column list of getCompiledStatementQuery, so index i here corresponds to
   * bind slot i+1 in bindToInsertStatement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,autoId,lesson,endDate,schoolName,startDate,education};

  public Education_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CurUser.Education> getModelClass() {
    return CurUser.Education.class;
  }

  @Override
  public final CurUser.Education newInstance() {
    return new CurUser.Education();
  }

  /**
   * Accepts a column name with or without backticks, because quoteIfNeeded wraps a bare name:
   * "lesson" and "`lesson`" both return the lesson property. Any other name throws
   * IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String name) {
    final String fieldName = QueryBuilder.quoteIfNeeded(name);
    switch (fieldName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`autoId`": {
        return autoId;
      }
      case "`lesson`": {
        return lesson;
      }
      case "`endDate`": {
        return endDate;
      }
      case "`schoolName`": {
        return schoolName;
      }
      case "`startDate`": {
        return startDate;
      }
      case "`education`": {
        return education;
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
   * The keys carry the same backticks used in the SQL. autoId goes in as a primitive int, while
   * the string fields may be null.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, CurUser.Education model) {
    values.put("`curUserId`", model.curUserId != null ? model.curUserId : null);
    values.put("`autoId`", model.autoId);
    values.put("`lesson`", model.lesson != null ? model.lesson : null);
    values.put("`endDate`", model.endDate != null ? model.endDate : null);
    values.put("`schoolName`", model.schoolName != null ? model.schoolName : null);
    values.put("`startDate`", model.startDate != null ? model.startDate : null);
    values.put("`education`", model.education != null ? model.education : null);
  }

  /**
   * start shifts every slot: with start 0, curUserId is slot 1 and education is slot 7; with start
   * 2 they become slots 3 and 9.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CurUser.Education model,
      int start) {
    statement.bindStringOrNull(1 + start, model.curUserId != null ? model.curUserId : null);
    statement.bindLong(2 + start, model.autoId);
    statement.bindStringOrNull(3 + start, model.lesson != null ? model.lesson : null);
    statement.bindStringOrNull(4 + start, model.endDate != null ? model.endDate : null);
    statement.bindStringOrNull(5 + start, model.schoolName != null ? model.schoolName : null);
    statement.bindStringOrNull(6 + start, model.startDate != null ? model.startDate : null);
    statement.bindStringOrNull(7 + start, model.education != null ? model.education : null);
  }

  /**
   * Binds nine slots for getUpdateStatementQuery. Slots 1–7 are the SET values in column order,
   * and slots 8–9 repeat curUserId and autoId for the WHERE clause. The row is therefore located
   * by the key values the model currently holds.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CurUser.Education model) {
    statement.bindStringOrNull(1, model.curUserId != null ? model.curUserId : null);
    statement.bindLong(2, model.autoId);
    statement.bindStringOrNull(3, model.lesson != null ? model.lesson : null);
    statement.bindStringOrNull(4, model.endDate != null ? model.endDate : null);
    statement.bindStringOrNull(5, model.schoolName != null ? model.schoolName : null);
    statement.bindStringOrNull(6, model.startDate != null ? model.startDate : null);
    statement.bindStringOrNull(7, model.education != null ? model.education : null);
    statement.bindStringOrNull(8, model.curUserId != null ? model.curUserId : null);
    statement.bindLong(9, model.autoId);
  }

  /**
   * The slot order follows getDeleteStatementQuery: curUserId first, then autoId.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CurUser.Education model) {
    statement.bindStringOrNull(1, model.curUserId != null ? model.curUserId : null);
    statement.bindLong(2, model.autoId);
  }

  /**
   * Looks up columns by name. The OrDefault getters give null for a string, or 0 for autoId, when
   * the column is absent from the cursor or holds NULL, instead of throwing.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, CurUser.Education model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.autoId = cursor.getIntOrDefault("autoId");
    model.lesson = cursor.getStringOrDefault("lesson");
    model.endDate = cursor.getStringOrDefault("endDate");
    model.schoolName = cursor.getStringOrDefault("schoolName");
    model.startDate = cursor.getStringOrDefault("startDate");
    model.education = cursor.getStringOrDefault("education");
  }

  /**
   * Runs a count query filtered by the key pair and returns whether any row matched.
   */
  @Override
  public final boolean exists(CurUser.Education model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(CurUser.Education.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * Both key columns go into the clause joined with AND. For example, curUserId "u1" and autoId 3
   * match only the row with exactly that pair.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(CurUser.Education model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(autoId.eq(model.autoId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Education`(`curUserId`,`autoId`,`lesson`,`endDate`,`schoolName`,`startDate`,`education`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps repeated creation from failing. The two-column primary key rejects a
    // second row that has the same curUserId and autoId.
    return "CREATE TABLE IF NOT EXISTS `Education`(`curUserId` TEXT, `autoId` INTEGER, `lesson` TEXT, `endDate` TEXT, `schoolName` TEXT, `startDate` TEXT, `education` TEXT, PRIMARY KEY(`curUserId`, `autoId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Education` WHERE `curUserId`=? AND `autoId`=?";
  }

  @Override
  public final String getTableName() {
    return "`Education`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Education` SET `curUserId`=?,`autoId`=?,`lesson`=?,`endDate`=?,`schoolName`=?,`startDate`=?,`education`=? WHERE `curUserId`=? AND `autoId`=?";
  }
}
