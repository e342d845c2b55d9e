/*
 * Maps `Company` objects to rows of the SQLite table `Company` and back, as the DBFlow
 * `ModelAdapter` for that model. The static `Property` objects name each column for query
 * building. `bindToInsertStatement`, `bindToUpdateStatement`, `bindToDeleteStatement` and
 * `bindToInsertValues` write model fields into placeholders or content values in the column order
 * of the SQL strings below, and `loadFromCursor` reverses this. A row is identified by the pair
 * `curUserId` and `companyId`, which the update WHERE clause, the delete statement, `exists` and
 * `getPrimaryConditionClause` all rely on. The license version and company card are stored only as
 * id columns: reading them issues a query per row against their own tables, and `saveForeignKeys`
 * writes them separately.
 */
package com.lorbedor.data.model.local;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Company_Table extends ModelAdapter<Company> {

  /**
   * Primary Key
   */
  public static final Property<String> curUserId = new Property<String>(Company.class, "curUserId");

  public static final Property<String> timestamp = new Property<String>(Company.class, "timestamp");

  /**
   * Primary Key
   */
  public static final Property<String> companyId = new Property<String>(Company.class, "companyId");

  public static final Property<String> companyName = new Property<String>(Company.class, "companyName");

  public static final Property<Integer> userNum = new Property<Integer>(Company.class, "userNum");

  public static final Property<String> lastDay = new Property<String>(Company.class, "lastDay");

  public static final Property<String> expireDate = new Property<String>(Company.class, "expireDate");

  public static final Property<Integer> companyStatus = new Property<Integer>(Company.class, "companyStatus");

  public static final Property<String> companyArea = new Property<String>(Company.class, "companyArea");

  public static final Property<Integer> status = new Property<Integer>(Company.class, "status");

  public static final Property<Boolean> isAdmin = new Property<Boolean>(Company.class, "isAdmin");

  public static final Property<String> avatar = new Property<String>(Company.class, "avatar");

  public static final Property<Integer> sortKey = new Property<Integer>(Company.class, "sortKey");

  public static final Property<String> license_version = new Property<String>(Company.class, "license_version");

  public static final Property<String> companyCard_id = new Property<String>(Company.class, "companyCard_id");

  public static final Property<String> contact_ts = new Property<String>(Company.class, "contact_ts");

  public static final Property<Boolean> enabled_watermark = new Property<Boolean>(Company.class, "enabled_watermark");

  public static final Property<Boolean> mOnlyManagerCreateApp = new Property<Boolean>(Company.class, "mOnlyManagerCreateApp");

  /**
   * Same order as the columns in the insert string and the placeholder numbers used by the bind
   * methods; reordering one without the others puts values in the wrong columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {curUserId,timestamp,companyId,companyName,userNum,lastDay,expireDate,companyStatus,companyArea,status,isAdmin,avatar,sortKey,license_version,companyCard_id,contact_ts,enabled_watermark,mOnlyManagerCreateApp};

  public Company_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Company model, int start) {
    // Each placeholder index is the column's position plus `start`; with `start` 0, `curUserId`
    // goes to `?1` and `mOnlyManagerCreateApp` to `?18`, matching the 18 placeholders of
    // `getCompiledStatementQuery`.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindStringOrNull(2 + start, model.timestamp);
    statement.bindStringOrNull(3 + start, model.companyId);
    statement.bindStringOrNull(4 + start, model.companyName);
    statement.bindLong(5 + start, model.userNum);
    statement.bindStringOrNull(6 + start, model.lastDay);
    statement.bindStringOrNull(7 + start, model.expireDate);
    statement.bindLong(8 + start, model.companyStatus);
    statement.bindStringOrNull(9 + start, model.companyArea);
    statement.bindLong(10 + start, model.status);
    // Booleans are stored as INTEGER 1 or 0, and `loadFromCursor` turns them back with
    // `getBoolean`.
    statement.bindLong(11 + start, model.isAdmin ? 1L : 0L);
    statement.bindStringOrNull(12 + start, model.avatar);
    statement.bindLong(13 + start, model.sortKey);
    // Only the referenced object's `id` is stored; a null reference writes SQL NULL into the
    // foreign-key column rather than failing on `.id`.
    if (model.mLicenseVersion != null) {
      statement.bindStringOrNull(14 + start, model.mLicenseVersion.id); } else {
      statement.bindNull(14 + start);}
    if (model.companyCard != null) {
      statement.bindStringOrNull(15 + start, model.companyCard.id); } else {
      statement.bindNull(15 + start);}
    statement.bindStringOrNull(16 + start, model.contact_ts);
    statement.bindLong(17 + start, model.enabled_watermark ? 1L : 0L);
    statement.bindLong(18 + start, model.mOnlyManagerCreateApp ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Company model) {
    // Positions 1 to 18 fill the SET list of `getUpdateStatementQuery` in the same column order as
    // the insert binding, with no offset.
    statement.bindStringOrNull(1 , model.curUserId);
    statement.bindStringOrNull(2 , model.timestamp);
    statement.bindStringOrNull(3 , model.companyId);
    statement.bindStringOrNull(4 , model.companyName);
    statement.bindLong(5 , model.userNum);
    statement.bindStringOrNull(6 , model.lastDay);
    statement.bindStringOrNull(7 , model.expireDate);
    statement.bindLong(8 , model.companyStatus);
    statement.bindStringOrNull(9 , model.companyArea);
    statement.bindLong(10 , model.status);
    statement.bindLong(11 , model.isAdmin ? 1L : 0L);
    statement.bindStringOrNull(12 , model.avatar);
    statement.bindLong(13 , model.sortKey);
    if (model.mLicenseVersion != null) {
      statement.bindStringOrNull(14 , model.mLicenseVersion.id); } else {
      statement.bindNull(14 );}
    if (model.companyCard != null) {
      statement.bindStringOrNull(15 , model.companyCard.id); } else {
      statement.bindNull(15 );}
    statement.bindStringOrNull(16 , model.contact_ts);
    statement.bindLong(17 , model.enabled_watermark ? 1L : 0L);
    statement.bindLong(18 , model.mOnlyManagerCreateApp ? 1L : 0L);
    // Positions 19 and 20 fill the WHERE clause from the model's current key fields, so if
    // `curUserId` or `companyId` was changed on the model, the update targets the row with the new
    // key, not the one it was loaded from.
    statement.bindStringOrNull(19 , model.curUserId);
    statement.bindStringOrNull(20 , model.companyId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Company model) {
    // Binding order must follow `getDeleteStatementQuery`: `curUserId` first, then `companyId`.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.companyId);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Company model) {
    // Keys carry backticks to match the quoted column names in the table definition.
    values.put("`curUserId`", model.curUserId);
    values.put("`timestamp`", model.timestamp);
    values.put("`companyId`", model.companyId);
    values.put("`companyName`", model.companyName);
    values.put("`userNum`", model.userNum);
    values.put("`lastDay`", model.lastDay);
    values.put("`expireDate`", model.expireDate);
    values.put("`companyStatus`", model.companyStatus);
    values.put("`companyArea`", model.companyArea);
    values.put("`status`", model.status);
    values.put("`isAdmin`", model.isAdmin ? 1 : 0);
    values.put("`avatar`", model.avatar);
    values.put("`sortKey`", model.sortKey);
    if (model.mLicenseVersion != null) {
      values.put("`license_version`", model.mLicenseVersion.id); } else {
      values.putNull("`license_version`");}
    if (model.companyCard != null) {
      values.put("`companyCard_id`", model.companyCard.id); } else {
      values.putNull("`companyCard_id`");}
    values.put("`contact_ts`", model.contact_ts);
    values.put("`enabled_watermark`", model.enabled_watermark ? 1 : 0);
    values.put("`mOnlyManagerCreateApp`", model.mOnlyManagerCreateApp ? 1 : 0);
  }

  @Override
  public final Property getProperty(String name) {
    // Adds backticks when absent, so both "companyName" and "`companyName`" reach the same case
    // below.
    final String nameName = QueryBuilder.quoteIfNeeded(name);
    switch (nameName) {
      case "`curUserId`":  {
        return curUserId;
      }
      case "`timestamp`":  {
        return timestamp;
      }
      case "`companyId`":  {
        return companyId;
      }
      case "`companyName`":  {
        return companyName;
      }
      case "`userNum`":  {
        return userNum;
      }
      case "`lastDay`":  {
        return lastDay;
      }
      case "`expireDate`":  {
        return expireDate;
      }
      case "`companyStatus`":  {
        return companyStatus;
      }
      case "`companyArea`":  {
        return companyArea;
      }
      case "`status`":  {
        return status;
      }
      case "`isAdmin`":  {
        return isAdmin;
      }
      case "`avatar`":  {
        return avatar;
      }
      case "`sortKey`":  {
        return sortKey;
      }
      case "`license_version`":  {
        return license_version;
      }
      case "`companyCard_id`":  {
        return companyCard_id;
      }
      case "`contact_ts`":  {
        return contact_ts;
      }
      case "`enabled_watermark`":  {
        return enabled_watermark;
      }
      case "`mOnlyManagerCreateApp`":  {
        return mOnlyManagerCreateApp;
      }
      default:  {
        // Any name that is not one of the 18 columns of this table ends here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`Company`";
  }

  @Override
  public final Company newInstance() {
    return new Company();
  }

  @Override
  public final String getCreationQuery() {
    // Declares the composite primary key and two foreign keys whose target table names are looked
    // up from DBFlow at run time; NO ACTION means rows referencing a changed or deleted license
    // version or company card are left untouched.
    return "CREATE TABLE IF NOT EXISTS `Company`(`curUserId` TEXT, `timestamp` TEXT, `companyId` TEXT, `companyName` TEXT, `userNum` INTEGER, `lastDay` TEXT, `expireDate` TEXT, `companyStatus` INTEGER, `companyArea` TEXT, `status` INTEGER, `isAdmin` INTEGER, `avatar` TEXT, `sortKey` INTEGER, `license_version` TEXT, `companyCard_id` TEXT, `contact_ts` TEXT, `enabled_watermark` INTEGER, `mOnlyManagerCreateApp` INTEGER, PRIMARY KEY(`curUserId`, `companyId`), FOREIGN KEY(`license_version`) REFERENCES " + FlowManager.getTableName(LicenseVersion.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`companyCard_id`) REFERENCES " + FlowManager.getTableName(Company.CompanyCard.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Company model) {
    // Columns are read by name, not position, so the order of columns in the cursor does not
    // matter here.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.timestamp = cursor.getStringOrDefault("timestamp");
    model.companyId = cursor.getStringOrDefault("companyId");
    model.companyName = cursor.getStringOrDefault("companyName");
    model.userNum = cursor.getIntOrDefault("userNum");
    model.lastDay = cursor.getStringOrDefault("lastDay");
    model.expireDate = cursor.getStringOrDefault("expireDate");
    model.companyStatus = cursor.getIntOrDefault("companyStatus");
    model.companyArea = cursor.getStringOrDefault("companyArea");
    model.status = cursor.getIntOrDefault("status");
    // A missing column (index -1) or a NULL value yields false instead of reading an absent index.
    int index_isAdmin = cursor.getColumnIndex("isAdmin");
    if(index_isAdmin != -1 && !cursor.isNull(index_isAdmin)) {
      model.isAdmin = cursor.getBoolean(index_isAdmin);
    } else {
      model.isAdmin = false;
    }
    model.avatar = cursor.getStringOrDefault("avatar");
    model.sortKey = cursor.getIntOrDefault("sortKey");
    int index_license_version = cursor.getColumnIndex("license_version");
    if(index_license_version != -1 && !cursor.isNull(index_license_version)) {
      // Resolves the stored id with a separate single-row query on the license version table, so
      // loading N companies runs up to 2N extra queries across both references.
      model.mLicenseVersion = SQLite.select()
        .from(LicenseVersion.class).where()
          .and(LicenseVersion_Table.id.eq(cursor.getString(index_license_version))).querySingle();} else {
      model.mLicenseVersion = null;
    }

    int index_companyCard_id = cursor.getColumnIndex("companyCard_id");
    if(index_companyCard_id != -1 && !cursor.isNull(index_companyCard_id)) {
      model.companyCard = SQLite.select()
        .from(Company.CompanyCard.class).where()
          .and(CompanyCard_Table.id.eq(cursor.getString(index_companyCard_id))).querySingle();} else {
      model.companyCard = null;
    }

    model.contact_ts = cursor.getStringOrDefault("contact_ts");
    int index_enabled_watermark = cursor.getColumnIndex("enabled_watermark");
    if(index_enabled_watermark != -1 && !cursor.isNull(index_enabled_watermark)) {
      model.enabled_watermark = cursor.getBoolean(index_enabled_watermark);
    } else {
      model.enabled_watermark = false;
    }
    int index_mOnlyManagerCreateApp = cursor.getColumnIndex("mOnlyManagerCreateApp");
    if(index_mOnlyManagerCreateApp != -1 && !cursor.isNull(index_mOnlyManagerCreateApp)) {
      model.mOnlyManagerCreateApp = cursor.getBoolean(index_mOnlyManagerCreateApp);
    } else {
      model.mOnlyManagerCreateApp = false;
    }
  }

  @Override
  public final boolean exists(Company model, DatabaseWrapper wrapper) {
    // Counts rows matching the key pair from `getPrimaryConditionClause` and reports whether any
    // exist.
    return SQLite.selectCountOf()
    .from(Company.class).where(getPrimaryConditionClause(model)).hasData(wrapper );
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Company model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both key columns are ANDed, so a match needs the same `curUserId` and `companyId`; a company
    // under another user is a different row.
    clause.and(curUserId.eq(model.curUserId));
    clause.and(companyId.eq(model.companyId));
    return clause;
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Company` WHERE `curUserId`=? AND `companyId`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Company` SET `curUserId`=?,`timestamp`=?,`companyId`=?,`companyName`=?,`userNum`=?,`lastDay`=?,`expireDate`=?,`companyStatus`=?,`companyArea`=?,`status`=?,`isAdmin`=?,`avatar`=?,`sortKey`=?,`license_version`=?,`companyCard_id`=?,`contact_ts`=?,`enabled_watermark`=?,`mOnlyManagerCreateApp`=? WHERE `curUserId`=? AND `companyId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Company`(`curUserId`,`timestamp`,`companyId`,`companyName`,`userNum`,`lastDay`,`expireDate`,`companyStatus`,`companyArea`,`status`,`isAdmin`,`avatar`,`sortKey`,`license_version`,`companyCard_id`,`contact_ts`,`enabled_watermark`,`mOnlyManagerCreateApp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final Class<Company> getModelClass() {
    return Company.class;
  }

  @Override
  public final void saveForeignKeys(Company model, DatabaseWrapper wrapper) {
    // Each referenced object that is set is saved through the same wrapper; a null reference is
    // skipped, and the bind methods write NULL for its column.
    if (model.mLicenseVersion != null) {
      model.mLicenseVersion.save(wrapper);
    }

    if (model.companyCard != null) {
      model.companyCard.save(wrapper);
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
}
