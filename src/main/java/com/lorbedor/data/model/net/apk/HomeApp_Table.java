/*
 * Maps the HomeApp model to the SQLite table `HomeApp` for DBFlow, with appId as the only primary
 * key. Inserts bind the ten columns in one fixed order. Updates bind the same ten values and then
 * appId again for the WHERE clause. Deletes and existence checks use appId alone. Booleans are
 * stored as 0/1 INTEGER values, and reading from a cursor turns an absent or NULL boolean column
 * into false.
 */
package com.lorbedor.data.model.net.apk;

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

public final class HomeApp_Table extends ModelAdapter<HomeApp> {
  /**
   * Column handles used to build typed queries against this table; the same objects are returned
   * by getProperty and listed in ALL_COLUMN_PROPERTIES.
   */
  public static final Property<String> projectId = new Property<String>(HomeApp.class, "projectId");

  /**
   * Primary Key
   */
  public static final Property<String> appId = new Property<String>(HomeApp.class, "appId");

  public static final Property<String> name = new Property<String>(HomeApp.class, "name");

  public static final Property<String> icon = new Property<String>(HomeApp.class, "icon");

  public static final Property<String> iconColor = new Property<String>(HomeApp.class, "iconColor");

  public static final Property<String> iconUrl = new Property<String>(HomeApp.class, "iconUrl");

  public static final Property<Boolean> isMarked = new Property<Boolean>(HomeApp.class, "isMarked");

  public static final Property<Integer> permissionType = new Property<Integer>(HomeApp.class, "permissionType");

  public static final Property<String> projectName = new Property<String>(HomeApp.class, "projectName");

  public static final Property<Boolean> appDisplayHide = new Property<Boolean>(HomeApp.class, "appDisplayHide");

  /**
   * Order matches the column list in getCompiledStatementQuery and the placeholder positions 1 to
   * 10 used by the bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {projectId,appId,name,icon,iconColor,iconUrl,isMarked,permissionType,projectName,appDisplayHide};

  public HomeApp_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<HomeApp> getModelClass() {
    return HomeApp.class;
  }

  @Override
  public final HomeApp newInstance() {
    return new HomeApp();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting the name first lets both "appId" and "`appId`" reach the same case; any name outside
    // the ten columns throws.
    final String quoted = QueryBuilder.quoteIfNeeded(columnName);
    switch (quoted) {
      case "`projectId`":
      return projectId;
      case "`appId`":
      return appId;
      case "`name`":
      return name;
      case "`icon`":
      return icon;
      case "`iconColor`":
      return iconColor;
      case "`iconUrl`":
      return iconUrl;
      case "`isMarked`":
      return isMarked;
      case "`permissionType`":
      return permissionType;
      case "`projectName`":
      return projectName;
      case "`appDisplayHide`":
      return appDisplayHide;
      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, HomeApp model) {
    // Keys are backtick-quoted column names. The two booleans go in as 1 or 0 because the table
    // declares them INTEGER.
    values.put("`projectId`", model.projectId);
    values.put("`appId`", model.appId);
    values.put("`name`", model.name);
    values.put("`icon`", model.icon);
    values.put("`iconColor`", model.iconColor);
    values.put("`iconUrl`", model.iconUrl);
    values.put("`isMarked`", model.isMarked ? 1 : 0 );
    values.put("`permissionType`", model.permissionType);
    values.put("`projectName`", model.projectName);
    values.put("`appDisplayHide`", model.appDisplayHide ? 1 : 0 );
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HomeApp model, int start) {
    // Positions are offset by start so this row's ten values can follow values bound earlier; with
    // start 0 they fill placeholders 1 to 10. A null string is bound as SQL NULL.
    statement.bindStringOrNull(1 + start, model.projectId);
    statement.bindStringOrNull(2 + start, model.appId);
    statement.bindStringOrNull(3 + start, model.name);
    statement.bindStringOrNull(4 + start, model.icon);
    statement.bindStringOrNull(5 + start, model.iconColor);
    statement.bindStringOrNull(6 + start, model.iconUrl);
    statement.bindLong(7 + start, model.isMarked ? 1L : 0L);
    statement.bindLong(8 + start, model.permissionType);
    statement.bindStringOrNull(9 + start, model.projectName);
    statement.bindLong(10 + start, model.appDisplayHide ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, HomeApp model) {
    // Positions 1 to 10 fill the SET list of getUpdateStatementQuery in its column order.
    statement.bindStringOrNull(1, model.projectId);
    statement.bindStringOrNull(2, model.appId);
    statement.bindStringOrNull(3, model.name);
    statement.bindStringOrNull(4, model.icon);
    statement.bindStringOrNull(5, model.iconColor);
    statement.bindStringOrNull(6, model.iconUrl);
    statement.bindLong(7, model.isMarked ? 1L : 0L);
    statement.bindLong(8, model.permissionType);
    statement.bindStringOrNull(9, model.projectName);
    statement.bindLong(10, model.appDisplayHide ? 1L : 0L);
    // Position 11 fills WHERE `appId`=?, so the row updated is the one keyed by the model's appId
    // at bind time.
    statement.bindStringOrNull(11, model.appId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, HomeApp model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.appId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, HomeApp model) {
    // Each string column is looked up by name, so a cursor without that column falls back to the
    // default instead of failing.
    model.projectId = cursor.getStringOrDefault("projectId");
    model.appId = cursor.getStringOrDefault("appId");
    model.name = cursor.getStringOrDefault("name");
    model.icon = cursor.getStringOrDefault("icon");
    model.iconColor = cursor.getStringOrDefault("iconColor");
    model.iconUrl = cursor.getStringOrDefault("iconUrl");
    // Index -1 means the cursor's projection lacks the column. For example, a query that selects
    // only appId leaves isMarked false, and so does a stored NULL.
    int index_isMarked = cursor.getColumnIndex("isMarked");
    if(index_isMarked != -1 && !cursor.isNull(index_isMarked)) {
      model.isMarked = cursor.getBoolean(index_isMarked);
    }
    else {
      model.isMarked = false;
    }
    model.permissionType = cursor.getIntOrDefault("permissionType");
    model.projectName = cursor.getStringOrDefault("projectName");
    int index_appDisplayHide = cursor.getColumnIndex("appDisplayHide");
    if(index_appDisplayHide != -1 && !cursor.isNull(index_appDisplayHide)) {
      model.appDisplayHide = cursor.getBoolean(index_appDisplayHide);
    }
    else {
      model.appDisplayHide = false;
    }
  }

  @Override
  public final boolean exists(HomeApp model, DatabaseWrapper wrapper) {
    // Counts the rows matching the appId clause and reports whether any exist.
    return SQLite.selectCountOf()
    .from(HomeApp.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(HomeApp model) {
    OperatorGroup clause = OperatorGroup.clause();
    // appId is the sole primary key, so it alone identifies the row.
    clause.and(appId.eq(model.appId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The ten placeholders are filled positionally by bindToInsertStatement. A second insert with
    // the same appId conflicts with the primary key.
    return "INSERT INTO `HomeApp`(`projectId`,`appId`,`name`,`icon`,`iconColor`,`iconUrl`,`isMarked`,`permissionType`,`projectName`,`appDisplayHide`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes running the statement again a no-op once the table exists.
    return "CREATE TABLE IF NOT EXISTS `HomeApp`(`projectId` TEXT, `appId` TEXT, `name` TEXT, `icon` TEXT, `iconColor` TEXT, `iconUrl` TEXT, `isMarked` INTEGER, `permissionType` INTEGER, `projectName` TEXT, `appDisplayHide` INTEGER, PRIMARY KEY(`appId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `HomeApp` WHERE `appId`=?";
  }

  @Override
  public final String getTableName() {
    return "`HomeApp`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eleven placeholders: ten for SET, one for the key in WHERE.
    return "UPDATE `HomeApp` SET `projectId`=?,`appId`=?,`name`=?,`icon`=?,`iconColor`=?,`iconUrl`=?,`isMarked`=?,`permissionType`=?,`projectName`=?,`appDisplayHide`=? WHERE `appId`=?";
  }
}
