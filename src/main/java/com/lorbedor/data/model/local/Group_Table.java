/*
 * Maps Group objects to and from the SQLite table `Group` for DBFlow. The column Property fields
 * and ALL_COLUMN_PROPERTIES list the nine stored columns in the order the INSERT, UPDATE and
 * CREATE statements use. The bind methods fill those statements' parameters from a model, and
 * loadFromCursor fills a model from a row. A row is identified by (curUserId, groupId), which
 * getPrimaryConditionClause, the update WHERE clause and the delete statement all use. companyName
 * and isSelected are not among the columns, so they are neither saved nor restored here.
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

public final class Group_Table extends ModelAdapter<Group> {
  public static final Property<String> curUserId = new Property<String>(Group.class, "curUserId");

  public static final Property<String> groupId = new Property<String>(Group.class, "groupId");

  public static final Property<String> groupName = new Property<String>(Group.class, "groupName");

  public static final Property<String> enGroupName = new Property<String>(Group.class, "enGroupName");

  public static final Property<String> avatar = new Property<String>(Group.class, "avatar");

  public static final Property<String> about = new Property<String>(Group.class, "about");

  public static final Property<String> companyId = new Property<String>(Group.class, "companyId");

  public static final Property<Integer> status = new Property<Integer>(Group.class, "status");

  public static final Property<String> initial = new Property<String>(Group.class, "initial");

  /**
   * This order must stay aligned with the column list of getCompiledStatementQuery; status is the
   * only non-string column.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,groupId,groupName,enGroupName,avatar,about,companyId,status,initial};

  public Group_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Group> getModelClass() {
    return Group.class;
  }

  @Override
  public final Group newInstance() {
    return new Group();
  }

  /**
   * Resolves a quoted or bare column name to its Property: "groupId" is quoted to "`groupId`" and
   * matched. A name from another table, or a field without a column such as companyName, throws
   * IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String name) {
    final String fieldName = QueryBuilder.quoteIfNeeded(name);
    switch (fieldName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`groupId`": {
        return groupId;
      }
      case "`groupName`": {
        return groupName;
      }
      case "`enGroupName`": {
        return enGroupName;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`about`": {
        return about;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`status`": {
        return status;
      }
      case "`initial`": {
        return initial;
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
   * Builds ContentValues whose keys are the backtick-quoted names used in the SQL. status is a
   * primitive int and so is never null, while the string fields may be.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Group model) {
    values.put("`curUserId`", model.curUserId != null ? model.curUserId : null);
    values.put("`groupId`", model.groupId != null ? model.groupId : null);
    values.put("`groupName`", model.groupName != null ? model.groupName : null);
    values.put("`enGroupName`", model.enGroupName != null ? model.enGroupName : null);
    values.put("`avatar`", model.avatar != null ? model.avatar : null);
    values.put("`about`", model.about != null ? model.about : null);
    values.put("`companyId`", model.companyId != null ? model.companyId : null);
    values.put("`status`", model.status);
    values.put("`initial`", model.initial != null ? model.initial : null);
  }

  /**
   * Binds nine slots, from start+1 to start+9, in the INSERT column order. With start 0, status
   * lands in slot 8 and initial in slot 9.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Group model, int start) {
    statement.bindStringOrNull(1 + start, model.curUserId != null ? model.curUserId : null);
    statement.bindStringOrNull(2 + start, model.groupId != null ? model.groupId : null);
    statement.bindStringOrNull(3 + start, model.groupName != null ? model.groupName : null);
    statement.bindStringOrNull(4 + start, model.enGroupName != null ? model.enGroupName : null);
    statement.bindStringOrNull(5 + start, model.avatar != null ? model.avatar : null);
    statement.bindStringOrNull(6 + start, model.about != null ? model.about : null);
    statement.bindStringOrNull(7 + start, model.companyId != null ? model.companyId : null);
    statement.bindLong(8 + start, model.status);
    statement.bindStringOrNull(9 + start, model.initial != null ? model.initial : null);
  }

  /**
   * Binds eleven slots. Slots 1–9 set every column, including both key columns, and slots 10–11
   * repeat curUserId and groupId for the WHERE clause. Because both halves read the same model
   * values, this update rewrites a row in place but cannot move it to a new key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Group model) {
    statement.bindStringOrNull(1, model.curUserId != null ? model.curUserId : null);
    statement.bindStringOrNull(2, model.groupId != null ? model.groupId : null);
    statement.bindStringOrNull(3, model.groupName != null ? model.groupName : null);
    statement.bindStringOrNull(4, model.enGroupName != null ? model.enGroupName : null);
    statement.bindStringOrNull(5, model.avatar != null ? model.avatar : null);
    statement.bindStringOrNull(6, model.about != null ? model.about : null);
    statement.bindStringOrNull(7, model.companyId != null ? model.companyId : null);
    statement.bindLong(8, model.status);
    statement.bindStringOrNull(9, model.initial != null ? model.initial : null);
    statement.bindStringOrNull(10, model.curUserId != null ? model.curUserId : null);
    statement.bindStringOrNull(11, model.groupId != null ? model.groupId : null);
  }

  /**
   * Binds the key pair in the order of getDeleteStatementQuery: curUserId first, then groupId.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Group model) {
    statement.bindStringOrNull(1, model.curUserId != null ? model.curUserId : null);
    statement.bindStringOrNull(2, model.groupId != null ? model.groupId : null);
  }

  /**
   * Reads by column name. A missing or NULL string becomes null, and a missing or NULL status
   * becomes 0. Fields without a column, such as companyName and isSelected, keep whatever the
   * model already held.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Group model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.groupId = cursor.getStringOrDefault("groupId");
    model.groupName = cursor.getStringOrDefault("groupName");
    model.enGroupName = cursor.getStringOrDefault("enGroupName");
    model.avatar = cursor.getStringOrDefault("avatar");
    model.about = cursor.getStringOrDefault("about");
    model.companyId = cursor.getStringOrDefault("companyId");
    model.status = cursor.getIntOrDefault("status");
    model.initial = cursor.getStringOrDefault("initial");
  }

  /**
   * Counts the rows that match the key pair and returns whether the query produced any data.
   */
  @Override
  public final boolean exists(Group model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Group.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * Joins the two key columns with AND, so two groups with the same groupId but different
   * curUserId are separate rows.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Group model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(groupId.eq(model.groupId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Group`(`curUserId`,`groupId`,`groupName`,`enGroupName`,`avatar`,`about`,`companyId`,`status`,`initial`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // `Group` is backtick-quoted throughout because GROUP is an SQL keyword. The composite key
    // lets each curUserId keep its own row for the same groupId.
    return "CREATE TABLE IF NOT EXISTS `Group`(`curUserId` TEXT, `groupId` TEXT, `groupName` TEXT, `enGroupName` TEXT, `avatar` TEXT, `about` TEXT, `companyId` TEXT, `status` INTEGER, `initial` TEXT, PRIMARY KEY(`curUserId`, `groupId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Group` WHERE `curUserId`=? AND `groupId`=?";
  }

  @Override
  public final String getTableName() {
    return "`Group`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Group` SET `curUserId`=?,`groupId`=?,`groupName`=?,`enGroupName`=?,`avatar`=?,`about`=?,`companyId`=?,`status`=?,`initial`=? WHERE `curUserId`=? AND `groupId`=?";
  }
}
