/*
 * DBFlow adapter that maps AppSetting objects to the SQLite table `AppSetting`, one row per
 * curUserId. Its static Property columns feed typed queries. The bind methods fill the prepared
 * INSERT, UPDATE and DELETE statements returned by the query getters, and loadFromCursor copies a
 * row back into a model. Bind positions must match the column order of the SQL strings. Adding a
 * column therefore means changing the properties, ALL_COLUMN_PROPERTIES, each bind method,
 * loadFromCursor and every query string together. Booleans are stored as INTEGER 0 or 1.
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
 * This is generated code. Please do not modify
 */
public final class AppSetting_Table extends ModelAdapter<AppSetting> {

  /**
   * Primary key column, matched by getPrimaryConditionClause and by the WHERE clauses of the
   * DELETE and UPDATE queries.
   */
  public static final Property<String> curUserId = new Property<String>(AppSetting.class, "curUserId");

  public static final Property<Integer> workflowBatchGetDataLimitCount = new Property<Integer>(AppSetting.class, "workflowBatchGetDataLimitCount");

  public static final Property<Integer> worktableBatchOperateDataLimitCount = new Property<Integer>(AppSetting.class, "worktableBatchOperateDataLimitCount");

  public static final Property<Integer> fileUploadLimitSize = new Property<Integer>(AppSetting.class, "fileUploadLimitSize");

  public static final Property<String> downloadAppRedirectUrl = new Property<String>(AppSetting.class, "downloadAppRedirectUrl");

  public static final Property<Boolean> onlyAdminCreateApp = new Property<Boolean>(AppSetting.class, "onlyAdminCreateApp");

  public static final Property<Boolean> hideDownloadApp = new Property<Boolean>(AppSetting.class, "hideDownloadApp");

  public static final Property<String> forbidSuites = new Property<String>(AppSetting.class, "forbidSuites");

  public static final Property<String> createAppDicts = new Property<String>(AppSetting.class, "createAppDicts");

  /**
   * The order here matches the INSERT column list and bind positions 1 to 9.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,workflowBatchGetDataLimitCount,worktableBatchOperateDataLimitCount,fileUploadLimitSize,downloadAppRedirectUrl,onlyAdminCreateApp,hideDownloadApp,forbidSuites,createAppDicts};

  public AppSetting_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AppSetting> getModelClass() {
    return AppSetting.class;
  }

  /**
   * Empty model that loadFromCursor can then fill from a row.
   */
  @Override
  public final AppSetting newInstance() {
    return new AppSetting();
  }

  @Override
  public final Property getProperty(String name) {
    // A bare name is wrapped in backquotes first, so getProperty("hideDownloadApp") becomes
    // "`hideDownloadApp`" and matches its case; an already quoted name passes unchanged, and an
    // unknown name throws IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`workflowBatchGetDataLimitCount`": {
        return workflowBatchGetDataLimitCount;
      }
      case "`worktableBatchOperateDataLimitCount`": {
        return worktableBatchOperateDataLimitCount;
      }
      case "`fileUploadLimitSize`": {
        return fileUploadLimitSize;
      }
      case "`downloadAppRedirectUrl`": {
        return downloadAppRedirectUrl;
      }
      case "`onlyAdminCreateApp`": {
        return onlyAdminCreateApp;
      }
      case "`hideDownloadApp`": {
        return hideDownloadApp;
      }
      case "`forbidSuites`": {
        return forbidSuites;
      }
      case "`createAppDicts`": {
        return createAppDicts;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Returns the shared static array itself, so callers must not modify it.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Keys are the backquoted column names, and booleans are put as 1 or 0 to match the INTEGER
   * columns.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, AppSetting model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`workflowBatchGetDataLimitCount`", model.workflowBatchGetDataLimitCount);
    values.put("`worktableBatchOperateDataLimitCount`", model.worktableBatchOperateDataLimitCount);
    values.put("`fileUploadLimitSize`", model.fileUploadLimitSize);
    values.put("`downloadAppRedirectUrl`", model.downloadAppRedirectUrl);
    values.put("`onlyAdminCreateApp`", model.onlyAdminCreateApp ? 1 : 0);
    values.put("`hideDownloadApp`", model.hideDownloadApp ? 1 : 0);
    values.put("`forbidSuites`", model.forbidSuites);
    values.put("`createAppDicts`", model.createAppDicts);
  }

  /**
   * start shifts every position so the nine values can follow other bound parameters; with start
   * 0, curUserId lands at 1 and createAppDicts at 9, matching the INSERT placeholders.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AppSetting model,
      int start) {
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindLong(2 + start, model.workflowBatchGetDataLimitCount);
    statement.bindLong(3 + start, model.worktableBatchOperateDataLimitCount);
    statement.bindLong(4 + start, model.fileUploadLimitSize);
    statement.bindStringOrNull(5 + start, model.downloadAppRedirectUrl);
    statement.bindLong(6 + start, model.onlyAdminCreateApp ? 1L : 0L);
    statement.bindLong(7 + start, model.hideDownloadApp ? 1L : 0L);
    statement.bindStringOrNull(8 + start, model.forbidSuites);
    statement.bindStringOrNull(9 + start, model.createAppDicts);
  }

  /**
   * Positions 1 to 9 fill the SET list and position 10 binds curUserId again for the WHERE clause,
   * so the row is found by its key and the key is rewritten to the same value.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AppSetting model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.workflowBatchGetDataLimitCount);
    statement.bindLong(3, model.worktableBatchOperateDataLimitCount);
    statement.bindLong(4, model.fileUploadLimitSize);
    statement.bindStringOrNull(5, model.downloadAppRedirectUrl);
    statement.bindLong(6, model.onlyAdminCreateApp ? 1L : 0L);
    statement.bindLong(7, model.hideDownloadApp ? 1L : 0L);
    statement.bindStringOrNull(8, model.forbidSuites);
    statement.bindStringOrNull(9, model.createAppDicts);
    statement.bindStringOrNull(10, model.curUserId);
  }

  /**
   * Only the key is bound, matching the single placeholder in the DELETE query.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AppSetting model) {
    statement.bindStringOrNull(1, model.curUserId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AppSetting model) {
    // The OrDefault getters fall back to a default value when the column is absent from the cursor
    // or holds NULL.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.workflowBatchGetDataLimitCount = cursor.getIntOrDefault("workflowBatchGetDataLimitCount");
    model.worktableBatchOperateDataLimitCount = cursor.getIntOrDefault("worktableBatchOperateDataLimitCount");
    model.fileUploadLimitSize = cursor.getIntOrDefault("fileUploadLimitSize");
    model.downloadAppRedirectUrl = cursor.getStringOrDefault("downloadAppRedirectUrl");
    // getColumnIndex gives -1 for an absent column; absent and NULL both map to false, so cursors
    // lacking this column still load.
    int index_onlyAdminCreateApp = cursor.getColumnIndex("onlyAdminCreateApp");
    if(index_onlyAdminCreateApp != -1 && !cursor.isNull(index_onlyAdminCreateApp)) {
      model.onlyAdminCreateApp = cursor.getBoolean(index_onlyAdminCreateApp);
    } else {
      model.onlyAdminCreateApp = false;
    }
    int index_hideDownloadApp = cursor.getColumnIndex("hideDownloadApp");
    if(index_hideDownloadApp != -1 && !cursor.isNull(index_hideDownloadApp)) {
      model.hideDownloadApp = cursor.getBoolean(index_hideDownloadApp);
    } else {
      model.hideDownloadApp = false;
    }
    model.forbidSuites = cursor.getStringOrDefault("forbidSuites");
    model.createAppDicts = cursor.getStringOrDefault("createAppDicts");
  }

  /**
   * Looks for a row whose curUserId equals the model's, using the same key clause as UPDATE and
   * DELETE.
   */
  @Override
  public final boolean exists(AppSetting model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(AppSetting.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AppSetting model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is curUserId alone, so a second plain INSERT with an existing id breaks the PRIMARY
    // KEY constraint.
    clause.and(curUserId.eq(model.curUserId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Nine placeholders in the same column order that bindToInsertStatement uses with start 0.
    return "INSERT INTO `AppSetting`(`curUserId`,`workflowBatchGetDataLimitCount`,`worktableBatchOperateDataLimitCount`,`fileUploadLimitSize`,`downloadAppRedirectUrl`,`onlyAdminCreateApp`,`hideDownloadApp`,`forbidSuites`,`createAppDicts`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Booleans use INTEGER columns because SQLite has no boolean type; IF NOT EXISTS leaves an
    // installed table as it is, so adding a column here does not alter it.
    return "CREATE TABLE IF NOT EXISTS `AppSetting`(`curUserId` TEXT, `workflowBatchGetDataLimitCount` INTEGER, `worktableBatchOperateDataLimitCount` INTEGER, `fileUploadLimitSize` INTEGER, `downloadAppRedirectUrl` TEXT, `onlyAdminCreateApp` INTEGER, `hideDownloadApp` INTEGER, `forbidSuites` TEXT, `createAppDicts` TEXT, PRIMARY KEY(`curUserId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AppSetting` WHERE `curUserId`=?";
  }

  @Override
  public final String getTableName() {
    // Returned with backquotes, ready to splice into SQL.
    return "`AppSetting`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Ten placeholders: nine SET values, then the WHERE key, bound by bindToUpdateStatement.
    return "UPDATE `AppSetting` SET `curUserId`=?,`workflowBatchGetDataLimitCount`=?,`worktableBatchOperateDataLimitCount`=?,`fileUploadLimitSize`=?,`downloadAppRedirectUrl`=?,`onlyAdminCreateApp`=?,`hideDownloadApp`=?,`forbidSuites`=?,`createAppDicts`=? WHERE `curUserId`=?";
  }
}
