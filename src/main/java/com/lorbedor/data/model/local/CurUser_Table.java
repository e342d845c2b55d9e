/*
 * Maps CurUser objects to and from a SQLite table named CurUser through DBFlow's ModelAdapter.
 * Static Property objects name the 40 columns for query building, the bind methods fill SQL
 * placeholders or ContentValues from the model's fields, and loadFromCursor fills a model from a
 * result row. Rows are identified by a composite key of curUserId, contactId, companyId and id,
 * which the delete, update and existence checks all match on. The save, insert, update and delete
 * overrides act on the CurUser row through the superclass first, then pass the model's job and
 * education lists to the adapters for CurUser.Job and CurUser.Education.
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

/**
 * Holds no instance state of its own beyond what the superclass keeps; every method takes the
 * CurUser it works on as a parameter, and all column metadata lives in the static fields below.
 */
public final class CurUser_Table extends ModelAdapter<CurUser> {
  /**
   * Each Property pairs the model class with one column name and gives typed condition builders
   * such as eq, which getPrimaryConditionClause uses for the four key columns; the generic type is
   * the Java type the column holds.
   */
  public static final Property<String> curUserId = new Property<String>(CurUser.class, "curUserId");

  public static final Property<String> contactId = new Property<String>(CurUser.class, "contactId");

  public static final Property<String> companyId = new Property<String>(CurUser.class, "companyId");

  public static final Property<String> fullName = new Property<String>(CurUser.class, "fullName");

  public static final Property<String> enFullName = new Property<String>(CurUser.class, "enFullName");

  public static final Property<String> mobilePhone = new Property<String>(CurUser.class, "mobilePhone");

  public static final Property<String> email = new Property<String>(CurUser.class, "email");

  public static final Property<String> avatar = new Property<String>(CurUser.class, "avatar");

  public static final Property<String> companyName = new Property<String>(CurUser.class, "companyName");

  public static final Property<String> projectCompanyName = new Property<String>(CurUser.class, "projectCompanyName");

  public static final Property<String> profession = new Property<String>(CurUser.class, "profession");

  public static final Property<String> projectProfession = new Property<String>(CurUser.class, "projectProfession");

  public static final Property<String> department = new Property<String>(CurUser.class, "department");

  /**
   * status, friendStatus and gender are bound with bindLong and read with getIntOrDefault, so a
   * NULL or missing column comes back as 0 rather than null.
   */
  public static final Property<Integer> status = new Property<Integer>(CurUser.class, "status");

  public static final Property<Integer> friendStatus = new Property<Integer>(CurUser.class, "friendStatus");

  public static final Property<String> message = new Property<String>(CurUser.class, "message");

  public static final Property<String> createTime = new Property<String>(CurUser.class, "createTime");

  public static final Property<String> initial = new Property<String>(CurUser.class, "initial");

  /**
   * Boolean columns are stored as INTEGER 1 or 0 and read back as false when the column is NULL or
   * absent from the cursor.
   */
  public static final Property<Boolean> isPrivateMobile = new Property<Boolean>(CurUser.class, "isPrivateMobile");

  public static final Property<Boolean> isPrivateEmail = new Property<Boolean>(CurUser.class, "isPrivateEmail");

  public static final Property<Boolean> isHrVisible = new Property<Boolean>(CurUser.class, "isHrVisible");

  /**
   * id is the one numeric column that can hold null: it is bound with bindNumberOrNull and read
   * with an explicit null default, so an unset id stays null instead of turning into 0.
   */
  public static final Property<Integer> id = new Property<Integer>(CurUser.class, "id");

  public static final Property<String> userId = new Property<String>(CurUser.class, "userId");

  public static final Property<String> projectId = new Property<String>(CurUser.class, "projectId");

  public static final Property<String> grade = new Property<String>(CurUser.class, "grade");

  public static final Property<String> mark = new Property<String>(CurUser.class, "mark");

  public static final Property<String> birth = new Property<String>(CurUser.class, "birth");

  public static final Property<String> company = new Property<String>(CurUser.class, "company");

  public static final Property<String> job = new Property<String>(CurUser.class, "job");

  public static final Property<String> city = new Property<String>(CurUser.class, "city");

  public static final Property<String> jobNumber = new Property<String>(CurUser.class, "jobNumber");

  public static final Property<String> workSite = new Property<String>(CurUser.class, "workSite");

  public static final Property<String> followedStatus = new Property<String>(CurUser.class, "followedStatus");

  public static final Property<String> licence = new Property<String>(CurUser.class, "licence");

  public static final Property<String> unitName = new Property<String>(CurUser.class, "unitName");

  public static final Property<Integer> gender = new Property<Integer>(CurUser.class, "gender");

  public static final Property<String> accountType = new Property<String>(CurUser.class, "accountType");

  public static final Property<String> expireDate = new Property<String>(CurUser.class, "expireDate");

  public static final Property<Boolean> selectScale = new Property<Boolean>(CurUser.class, "selectScale");

  public static final Property<Boolean> isVerify = new Property<Boolean>(CurUser.class, "isVerify");

  /**
   * The order here is the column order used by getCompiledStatementQuery, getUpdateStatementQuery
   * and every bind method; adding, removing or moving a column means changing all of them
   * together, or values land in the wrong columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {curUserId,contactId,companyId,fullName,enFullName,mobilePhone,email,avatar,companyName,projectCompanyName,profession,projectProfession,department,status,friendStatus,message,createTime,initial,isPrivateMobile,isPrivateEmail,isHrVisible,id,userId,projectId,grade,mark,birth,company,job,city,jobNumber,workSite,followedStatus,licence,unitName,gender,accountType,expireDate,selectScale,isVerify};

  /**
   * The database definition is handed to the superclass, which uses it for the connection and
   * statements behind the inherited insert, update, save and delete.
   */
  public CurUser_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CurUser> getModelClass() {
    return CurUser.class;
  }

  @Override
  public final CurUser newInstance() {
    return new CurUser();
  }

  /**
   * Looks up a column Property by name; unquoted and backtick-quoted names both work because the
   * name is normalised before the switch.
   */
  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks and leaves an already quoted one alone, so both
    // "email" and "`email`" reach the case "`email`".
    name = QueryBuilder.quoteIfNeeded(name);
    // Case labels must carry backticks to match the normalised name; the lookup is case-sensitive,
    // so "Email" falls through to the default.
    switch (name) {
      case "`status`": {
        return status;
      }
      case "`birth`": {
        return birth;
      }
      case "`email`": {
        return email;
      }
      case "`projectProfession`": {
        return projectProfession;
      }
      case "`grade`": {
        return grade;
      }
      case "`isVerify`": {
        return isVerify;
      }
      case "`isHrVisible`": {
        return isHrVisible;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`city`": {
        return city;
      }
      case "`initial`": {
        return initial;
      }
      case "`mark`": {
        return mark;
      }
      case "`enFullName`": {
        return enFullName;
      }
      case "`curUserId`": {
        return curUserId;
      }
      case "`accountType`": {
        return accountType;
      }
      case "`createTime`": {
        return createTime;
      }
      case "`companyName`": {
        return companyName;
      }
      case "`licence`": {
        return licence;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`friendStatus`": {
        return friendStatus;
      }
      case "`expireDate`": {
        return expireDate;
      }
      case "`mobilePhone`": {
        return mobilePhone;
      }
      case "`workSite`": {
        return workSite;
      }
      case "`contactId`": {
        return contactId;
      }
      case "`selectScale`": {
        return selectScale;
      }
      case "`userId`": {
        return userId;
      }
      case "`gender`": {
        return gender;
      }
      case "`jobNumber`": {
        return jobNumber;
      }
      case "`projectCompanyName`": {
        return projectCompanyName;
      }
      case "`id`": {
        return id;
      }
      case "`department`": {
        return department;
      }
      case "`job`": {
        return job;
      }
      case "`isPrivateMobile`": {
        return isPrivateMobile;
      }
      case "`isPrivateEmail`": {
        return isPrivateEmail;
      }
      case "`profession`": {
        return profession;
      }
      case "`fullName`": {
        return fullName;
      }
      case "`followedStatus`": {
        return followedStatus;
      }
      case "`projectId`": {
        return projectId;
      }
      case "`company`": {
        return company;
      }
      case "`message`": {
        return message;
      }
      case "`unitName`": {
        return unitName;
      }
      // Any name that is not one of the 40 columns, including a column of another table, ends here
      // with an IllegalArgumentException rather than a null return.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills ContentValues for an insert keyed by backticked column name; unlike the statement
   * binders the order of put calls doesn't matter here, but every column must be present or it is
   * left out of the insert.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, CurUser model) {
    values.put("`curUserId`", model.curUserId != null ? model.curUserId : null);
    values.put("`contactId`", model.contactId != null ? model.contactId : null);
    values.put("`companyId`", model.companyId != null ? model.companyId : null);
    values.put("`fullName`", model.fullName != null ? model.fullName : null);
    values.put("`enFullName`", model.enFullName != null ? model.enFullName : null);
    values.put("`mobilePhone`", model.mobilePhone != null ? model.mobilePhone : null);
    values.put("`email`", model.email != null ? model.email : null);
    values.put("`avatar`", model.avatar != null ? model.avatar : null);
    values.put("`companyName`", model.companyName != null ? model.companyName : null);
    values.put("`projectCompanyName`", model.projectCompanyName != null ? model.projectCompanyName : null);
    values.put("`profession`", model.profession != null ? model.profession : null);
    values.put("`projectProfession`", model.projectProfession != null ? model.projectProfession : null);
    values.put("`department`", model.department != null ? model.department : null);
    // status, friendStatus and gender are put as plain numbers, so they are never null in the row
    // written here.
    values.put("`status`", model.status);
    values.put("`friendStatus`", model.friendStatus);
    values.put("`message`", model.message != null ? model.message : null);
    values.put("`createTime`", model.createTime != null ? model.createTime : null);
    values.put("`initial`", model.initial != null ? model.initial : null);
    // Booleans are converted to 1 or 0 to match the INTEGER columns declared in getCreationQuery.
    values.put("`isPrivateMobile`", model.isPrivateMobile ? 1 : 0);
    values.put("`isPrivateEmail`", model.isPrivateEmail ? 1 : 0);
    values.put("`isHrVisible`", model.isHrVisible ? 1 : 0);
    // A null id is put as a null value, which leaves that key column NULL in the inserted row.
    values.put("`id`", model.id != null ? model.id : null);
    values.put("`userId`", model.userId != null ? model.userId : null);
    values.put("`projectId`", model.projectId != null ? model.projectId : null);
    values.put("`grade`", model.grade != null ? model.grade : null);
    values.put("`mark`", model.mark != null ? model.mark : null);
    values.put("`birth`", model.birth != null ? model.birth : null);
    values.put("`company`", model.company != null ? model.company : null);
    values.put("`job`", model.job != null ? model.job : null);
    values.put("`city`", model.city != null ? model.city : null);
    values.put("`jobNumber`", model.jobNumber != null ? model.jobNumber : null);
    values.put("`workSite`", model.workSite != null ? model.workSite : null);
    values.put("`followedStatus`", model.followedStatus != null ? model.followedStatus : null);
    values.put("`licence`", model.licence != null ? model.licence : null);
    values.put("`unitName`", model.unitName != null ? model.unitName : null);
    values.put("`gender`", model.gender);
    values.put("`accountType`", model.accountType != null ? model.accountType : null);
    values.put("`expireDate`", model.expireDate != null ? model.expireDate : null);
    values.put("`selectScale`", model.selectScale ? 1 : 0);
    values.put("`isVerify`", model.isVerify ? 1 : 0);
  }

  /**
   * Binds all 40 columns in ALL_COLUMN_PROPERTIES order to the placeholders of
   * getCompiledStatementQuery; start shifts every index, so with start 0 curUserId goes to
   * placeholder 1 and isVerify to 40, and with start 1 they go to 2 and 41.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CurUser model,
      int start) {
    // bindStringOrNull binds SQL NULL for a null string, so an absent text field is stored as NULL
    // rather than an empty string.
    statement.bindStringOrNull(1 + start, model.curUserId != null ? model.curUserId : null);
    statement.bindStringOrNull(2 + start, model.contactId != null ? model.contactId : null);
    statement.bindStringOrNull(3 + start, model.companyId != null ? model.companyId : null);
    statement.bindStringOrNull(4 + start, model.fullName != null ? model.fullName : null);
    statement.bindStringOrNull(5 + start, model.enFullName != null ? model.enFullName : null);
    statement.bindStringOrNull(6 + start, model.mobilePhone != null ? model.mobilePhone : null);
    statement.bindStringOrNull(7 + start, model.email != null ? model.email : null);
    statement.bindStringOrNull(8 + start, model.avatar != null ? model.avatar : null);
    statement.bindStringOrNull(9 + start, model.companyName != null ? model.companyName : null);
    statement.bindStringOrNull(10 + start, model.projectCompanyName != null ? model.projectCompanyName : null);
    statement.bindStringOrNull(11 + start, model.profession != null ? model.profession : null);
    statement.bindStringOrNull(12 + start, model.projectProfession != null ? model.projectProfession : null);
    statement.bindStringOrNull(13 + start, model.department != null ? model.department : null);
    // bindLong takes the int value directly, so these three columns always get a number.
    statement.bindLong(14 + start, model.status);
    statement.bindLong(15 + start, model.friendStatus);
    statement.bindStringOrNull(16 + start, model.message != null ? model.message : null);
    statement.bindStringOrNull(17 + start, model.createTime != null ? model.createTime : null);
    statement.bindStringOrNull(18 + start, model.initial != null ? model.initial : null);
    // true binds 1 and false binds 0; loadFromCursor turns these back into booleans.
    statement.bindLong(19 + start, model.isPrivateMobile ? 1L : 0L);
    statement.bindLong(20 + start, model.isPrivateEmail ? 1L : 0L);
    statement.bindLong(21 + start, model.isHrVisible ? 1L : 0L);
    // bindNumberOrNull is used because id is the nullable Integer key column; a null id binds SQL
    // NULL.
    statement.bindNumberOrNull(22 + start, model.id != null ? model.id : null);
    statement.bindStringOrNull(23 + start, model.userId != null ? model.userId : null);
    statement.bindStringOrNull(24 + start, model.projectId != null ? model.projectId : null);
    statement.bindStringOrNull(25 + start, model.grade != null ? model.grade : null);
    statement.bindStringOrNull(26 + start, model.mark != null ? model.mark : null);
    statement.bindStringOrNull(27 + start, model.birth != null ? model.birth : null);
    statement.bindStringOrNull(28 + start, model.company != null ? model.company : null);
    statement.bindStringOrNull(29 + start, model.job != null ? model.job : null);
    statement.bindStringOrNull(30 + start, model.city != null ? model.city : null);
    statement.bindStringOrNull(31 + start, model.jobNumber != null ? model.jobNumber : null);
    statement.bindStringOrNull(32 + start, model.workSite != null ? model.workSite : null);
    statement.bindStringOrNull(33 + start, model.followedStatus != null ? model.followedStatus : null);
    statement.bindStringOrNull(34 + start, model.licence != null ? model.licence : null);
    statement.bindStringOrNull(35 + start, model.unitName != null ? model.unitName : null);
    statement.bindLong(36 + start, model.gender);
    statement.bindStringOrNull(37 + start, model.accountType != null ? model.accountType : null);
    statement.bindStringOrNull(38 + start, model.expireDate != null ? model.expireDate : null);
    statement.bindLong(39 + start, model.selectScale ? 1L : 0L);
    statement.bindLong(40 + start, model.isVerify ? 1L : 0L);
  }

  /**
   * Binds placeholders 1 to 40 for the SET list of getUpdateStatementQuery, then 41 to 44 for its
   * WHERE clause on the four key columns.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CurUser model) {
    // The SET list also rewrites the key columns, but with the same model values used in the WHERE
    // clause, so a row is only changed when its stored key already equals the model's key;
    // changing a key field on the model makes the update target a different row.
    statement.bindStringOrNull(1, model.curUserId != null ? model.curUserId : null);
    statement.bindStringOrNull(2, model.contactId != null ? model.contactId : null);
    statement.bindStringOrNull(3, model.companyId != null ? model.companyId : null);
    statement.bindStringOrNull(4, model.fullName != null ? model.fullName : null);
    statement.bindStringOrNull(5, model.enFullName != null ? model.enFullName : null);
    statement.bindStringOrNull(6, model.mobilePhone != null ? model.mobilePhone : null);
    statement.bindStringOrNull(7, model.email != null ? model.email : null);
    statement.bindStringOrNull(8, model.avatar != null ? model.avatar : null);
    statement.bindStringOrNull(9, model.companyName != null ? model.companyName : null);
    statement.bindStringOrNull(10, model.projectCompanyName != null ? model.projectCompanyName : null);
    statement.bindStringOrNull(11, model.profession != null ? model.profession : null);
    statement.bindStringOrNull(12, model.projectProfession != null ? model.projectProfession : null);
    statement.bindStringOrNull(13, model.department != null ? model.department : null);
    statement.bindLong(14, model.status);
    statement.bindLong(15, model.friendStatus);
    statement.bindStringOrNull(16, model.message != null ? model.message : null);
    statement.bindStringOrNull(17, model.createTime != null ? model.createTime : null);
    statement.bindStringOrNull(18, model.initial != null ? model.initial : null);
    statement.bindLong(19, model.isPrivateMobile ? 1L : 0L);
    statement.bindLong(20, model.isPrivateEmail ? 1L : 0L);
    statement.bindLong(21, model.isHrVisible ? 1L : 0L);
    statement.bindNumberOrNull(22, model.id != null ? model.id : null);
    statement.bindStringOrNull(23, model.userId != null ? model.userId : null);
    statement.bindStringOrNull(24, model.projectId != null ? model.projectId : null);
    statement.bindStringOrNull(25, model.grade != null ? model.grade : null);
    statement.bindStringOrNull(26, model.mark != null ? model.mark : null);
    statement.bindStringOrNull(27, model.birth != null ? model.birth : null);
    statement.bindStringOrNull(28, model.company != null ? model.company : null);
    statement.bindStringOrNull(29, model.job != null ? model.job : null);
    statement.bindStringOrNull(30, model.city != null ? model.city : null);
    statement.bindStringOrNull(31, model.jobNumber != null ? model.jobNumber : null);
    statement.bindStringOrNull(32, model.workSite != null ? model.workSite : null);
    statement.bindStringOrNull(33, model.followedStatus != null ? model.followedStatus : null);
    statement.bindStringOrNull(34, model.licence != null ? model.licence : null);
    statement.bindStringOrNull(35, model.unitName != null ? model.unitName : null);
    statement.bindLong(36, model.gender);
    statement.bindStringOrNull(37, model.accountType != null ? model.accountType : null);
    statement.bindStringOrNull(38, model.expireDate != null ? model.expireDate : null);
    statement.bindLong(39, model.selectScale ? 1L : 0L);
    statement.bindLong(40, model.isVerify ? 1L : 0L);
    // These four bindings must follow the key order curUserId, contactId, companyId, id used in
    // getUpdateStatementQuery, getDeleteStatementQuery and getPrimaryConditionClause.
    statement.bindStringOrNull(41, model.curUserId != null ? model.curUserId : null);
    statement.bindStringOrNull(42, model.contactId != null ? model.contactId : null);
    statement.bindStringOrNull(43, model.companyId != null ? model.companyId : null);
    statement.bindNumberOrNull(44, model.id != null ? model.id : null);
  }

  /**
   * Binds only the four key values, in the order of the WHERE clause in getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CurUser model) {
    statement.bindStringOrNull(1, model.curUserId != null ? model.curUserId : null);
    statement.bindStringOrNull(2, model.contactId != null ? model.contactId : null);
    statement.bindStringOrNull(3, model.companyId != null ? model.companyId : null);
    statement.bindNumberOrNull(4, model.id != null ? model.id : null);
  }

  /**
   * Copies one cursor row into an existing model, reading each column by name rather than by
   * position, so a query that selects only some columns still works and leaves the missing ones at
   * their defaults.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, CurUser model) {
    // getStringOrDefault yields null when the column is missing from the cursor or holds NULL.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.contactId = cursor.getStringOrDefault("contactId");
    model.companyId = cursor.getStringOrDefault("companyId");
    model.fullName = cursor.getStringOrDefault("fullName");
    model.enFullName = cursor.getStringOrDefault("enFullName");
    model.mobilePhone = cursor.getStringOrDefault("mobilePhone");
    model.email = cursor.getStringOrDefault("email");
    model.avatar = cursor.getStringOrDefault("avatar");
    model.companyName = cursor.getStringOrDefault("companyName");
    model.projectCompanyName = cursor.getStringOrDefault("projectCompanyName");
    model.profession = cursor.getStringOrDefault("profession");
    model.projectProfession = cursor.getStringOrDefault("projectProfession");
    model.department = cursor.getStringOrDefault("department");
    // getIntOrDefault without a default yields 0 for a missing or NULL column, so 0 here can't be
    // told apart from no value.
    model.status = cursor.getIntOrDefault("status");
    model.friendStatus = cursor.getIntOrDefault("friendStatus");
    model.message = cursor.getStringOrDefault("message");
    model.createTime = cursor.getStringOrDefault("createTime");
    model.initial = cursor.getStringOrDefault("initial");
    // getColumnIndex returns -1 when the cursor has no such column; the index is looked up first
    // so the NULL check and getBoolean read the same column.
    int index_isPrivateMobile = cursor.getColumnIndex("isPrivateMobile");
    // Both a missing column and a NULL value fall back to false instead of throwing or leaving the
    // previous value in the model.
    if(index_isPrivateMobile != -1 && !cursor.isNull(index_isPrivateMobile)) {
      model.isPrivateMobile = cursor.getBoolean(index_isPrivateMobile);
    } else {
      model.isPrivateMobile = false;
    }
    int index_isPrivateEmail = cursor.getColumnIndex("isPrivateEmail");
    if(index_isPrivateEmail != -1 && !cursor.isNull(index_isPrivateEmail)) {
      model.isPrivateEmail = cursor.getBoolean(index_isPrivateEmail);
    } else {
      model.isPrivateEmail = false;
    }
    int index_isHrVisible = cursor.getColumnIndex("isHrVisible");
    if(index_isHrVisible != -1 && !cursor.isNull(index_isHrVisible)) {
      model.isHrVisible = cursor.getBoolean(index_isHrVisible);
    } else {
      model.isHrVisible = false;
    }
    // The explicit null default keeps a missing or NULL id as null, matching how it was bound on
    // insert.
    model.id = cursor.getIntOrDefault("id", null);
    model.userId = cursor.getStringOrDefault("userId");
    model.projectId = cursor.getStringOrDefault("projectId");
    model.grade = cursor.getStringOrDefault("grade");
    model.mark = cursor.getStringOrDefault("mark");
    model.birth = cursor.getStringOrDefault("birth");
    model.company = cursor.getStringOrDefault("company");
    model.job = cursor.getStringOrDefault("job");
    model.city = cursor.getStringOrDefault("city");
    model.jobNumber = cursor.getStringOrDefault("jobNumber");
    model.workSite = cursor.getStringOrDefault("workSite");
    model.followedStatus = cursor.getStringOrDefault("followedStatus");
    model.licence = cursor.getStringOrDefault("licence");
    model.unitName = cursor.getStringOrDefault("unitName");
    model.gender = cursor.getIntOrDefault("gender");
    model.accountType = cursor.getStringOrDefault("accountType");
    model.expireDate = cursor.getStringOrDefault("expireDate");
    int index_selectScale = cursor.getColumnIndex("selectScale");
    if(index_selectScale != -1 && !cursor.isNull(index_selectScale)) {
      model.selectScale = cursor.getBoolean(index_selectScale);
    } else {
      model.selectScale = false;
    }
    int index_isVerify = cursor.getColumnIndex("isVerify");
    if(index_isVerify != -1 && !cursor.isNull(index_isVerify)) {
      model.isVerify = cursor.getBoolean(index_isVerify);
    } else {
      model.isVerify = false;
    }
    // getJobs and getEducations run only after every column has been assigned, so anything they
    // read from the model sees this row's values, including its key.
    model.getJobs();
    model.getEducations();
  }

  /**
   * Counts rows whose four key columns equal the model's and reports whether the count query
   * returns data; this is the check that decides whether a row for the model is already stored.
   */
  @Override
  public final boolean exists(CurUser model, DatabaseWrapper wrapper) {
    // The same clause from getPrimaryConditionClause is used, so existence and the update and
    // delete statements all agree on which row belongs to the model.
    return SQLite.selectCountOf()
    .from(CurUser.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds curUserId = ? AND contactId = ? AND companyId = ? AND id = ? from the model's values;
   * two models differing in any one of the four are different rows.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(CurUser model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(contactId.eq(model.contactId));
    clause.and(companyId.eq(model.companyId));
    clause.and(id.eq(model.id));
    return clause;
  }

  /**
   * Deletes the CurUser row through the superclass, then deletes each stored job and education
   * through their own adapters, and clears both lists on the model.
   */
  @Override
  public final boolean delete(CurUser model) {
    // The returned value reflects only this parent delete; the child deletes below run whatever it
    // was and their results are not reported.
    boolean successful = super.delete(model);
    if (model.getJobs() != null) {
      FlowManager.getModelAdapter(CurUser.Job.class).deleteAll(model.getJobs());
    }
    // The lists are set to null whether or not anything was deleted, so the model holds no child
    // objects after this call.
    model.jobs = null;
    if (model.getEducations() != null) {
      FlowManager.getModelAdapter(CurUser.Education.class).deleteAll(model.getEducations());
    }
    model.educations = null;
    return successful;
  }

  /**
   * Same sequence as delete(model), but the parent and both child deletes all use the given
   * wrapper, so they go through the same database connection the caller supplied.
   */
  @Override
  public final boolean delete(CurUser model, DatabaseWrapper wrapper) {
    boolean successful = super.delete(model, wrapper);
    if (model.getJobs() != null) {
      FlowManager.getModelAdapter(CurUser.Job.class).deleteAll(model.getJobs(), wrapper);
    }
    model.jobs = null;
    if (model.getEducations() != null) {
      FlowManager.getModelAdapter(CurUser.Education.class).deleteAll(model.getEducations(), wrapper);
    }
    model.educations = null;
    return successful;
  }

  /**
   * Saves the parent row first, then saves every job and education in the model's lists; a null
   * list is skipped and the result reflects only the parent save.
   */
  @Override
  public final boolean save(CurUser model) {
    boolean successful = super.save(model);
    if (model.getJobs() != null) {
      FlowManager.getModelAdapter(CurUser.Job.class).saveAll(model.getJobs());
    }
    if (model.getEducations() != null) {
      FlowManager.getModelAdapter(CurUser.Education.class).saveAll(model.getEducations());
    }
    return successful;
  }

  /**
   * Inserts the parent row, then inserts all jobs and educations; the children are written
   * whatever the parent insert returned.
   */
  @Override
  public final long insert(CurUser model) {
    // This local long shadows the static id Property inside the method, so id here is the value
    // returned by the superclass insert, not the column.
    long id = super.insert(model);
    if (model.getJobs() != null) {
      FlowManager.getModelAdapter(CurUser.Job.class).insertAll(model.getJobs());
    }
    if (model.getEducations() != null) {
      FlowManager.getModelAdapter(CurUser.Education.class).insertAll(model.getEducations());
    }
    return id;
  }

  /**
   * Updates the parent row by its four key columns, then updates each job and education; the
   * boolean returned covers the parent update only.
   */
  @Override
  public final boolean update(CurUser model) {
    boolean successful = super.update(model);
    if (model.getJobs() != null) {
      FlowManager.getModelAdapter(CurUser.Job.class).updateAll(model.getJobs());
    }
    if (model.getEducations() != null) {
      FlowManager.getModelAdapter(CurUser.Education.class).updateAll(model.getEducations());
    }
    return successful;
  }

  /**
   * Wrapper variant of save: the parent and both child lists are saved through the same given
   * wrapper.
   */
  @Override
  public final boolean save(CurUser model, DatabaseWrapper wrapper) {
    boolean successful = super.save(model, wrapper);
    if (model.getJobs() != null) {
      FlowManager.getModelAdapter(CurUser.Job.class).saveAll(model.getJobs(), wrapper);
    }
    if (model.getEducations() != null) {
      FlowManager.getModelAdapter(CurUser.Education.class).saveAll(model.getEducations(), wrapper);
    }
    return successful;
  }

  /**
   * Wrapper variant of insert; the same given wrapper is passed to both child adapters, and the
   * local id again shadows the static column Property.
   */
  @Override
  public final long insert(CurUser model, DatabaseWrapper wrapper) {
    long id = super.insert(model, wrapper);
    if (model.getJobs() != null) {
      FlowManager.getModelAdapter(CurUser.Job.class).insertAll(model.getJobs(), wrapper);
    }
    if (model.getEducations() != null) {
      FlowManager.getModelAdapter(CurUser.Education.class).insertAll(model.getEducations(), wrapper);
    }
    return id;
  }

  /**
   * Wrapper variant of update; the parent and child updates all run through the given wrapper, and
   * only the parent result is returned.
   */
  @Override
  public final boolean update(CurUser model, DatabaseWrapper wrapper) {
    boolean successful = super.update(model, wrapper);
    if (model.getJobs() != null) {
      FlowManager.getModelAdapter(CurUser.Job.class).updateAll(model.getJobs(), wrapper);
    }
    if (model.getEducations() != null) {
      FlowManager.getModelAdapter(CurUser.Education.class).updateAll(model.getEducations(), wrapper);
    }
    return successful;
  }

  /**
   * The 40 placeholders are filled by bindToInsertStatement in this column order; the count of
   * question marks must equal the number of columns listed.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CurUser`(`curUserId`,`contactId`,`companyId`,`fullName`,`enFullName`,`mobilePhone`,`email`,`avatar`,`companyName`,`projectCompanyName`,`profession`,`projectProfession`,`department`,`status`,`friendStatus`,`message`,`createTime`,`initial`,`isPrivateMobile`,`isPrivateEmail`,`isHrVisible`,`id`,`userId`,`projectId`,`grade`,`mark`,`birth`,`company`,`job`,`city`,`jobNumber`,`workSite`,`followedStatus`,`licence`,`unitName`,`gender`,`accountType`,`expireDate`,`selectScale`,`isVerify`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * IF NOT EXISTS leaves an existing table untouched, so changing the columns here does not alter
   * a table already created on a device.
   */
  @Override
  public final String getCreationQuery() {
    // Booleans are declared INTEGER to hold the 1 or 0 written by the binders, and the composite
    // PRIMARY KEY lists the same four columns, in the same order, that every key-based statement
    // matches on.
    return "CREATE TABLE IF NOT EXISTS `CurUser`(`curUserId` TEXT, `contactId` TEXT, `companyId` TEXT, `fullName` TEXT, `enFullName` TEXT, `mobilePhone` TEXT, `email` TEXT, `avatar` TEXT, `companyName` TEXT, `projectCompanyName` TEXT, `profession` TEXT, `projectProfession` TEXT, `department` TEXT, `status` INTEGER, `friendStatus` INTEGER, `message` TEXT, `createTime` TEXT, `initial` TEXT, `isPrivateMobile` INTEGER, `isPrivateEmail` INTEGER, `isHrVisible` INTEGER, `id` INTEGER, `userId` TEXT, `projectId` TEXT, `grade` TEXT, `mark` TEXT, `birth` TEXT, `company` TEXT, `job` TEXT, `city` TEXT, `jobNumber` TEXT, `workSite` TEXT, `followedStatus` TEXT, `licence` TEXT, `unitName` TEXT, `gender` INTEGER, `accountType` TEXT, `expireDate` TEXT, `selectScale` INTEGER, `isVerify` INTEGER, PRIMARY KEY(`curUserId`, `contactId`, `companyId`, `id`))";
  }

  /**
   * Filled by bindToDeleteStatement with the model's four key values.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CurUser` WHERE `curUserId`=? AND `contactId`=? AND `companyId`=? AND `id`=?";
  }

  /**
   * The name comes back backtick-quoted, ready to drop into SQL text.
   */
  @Override
  public final String getTableName() {
    return "`CurUser`";
  }

  /**
   * Placeholders 1 to 40 are the SET values and 41 to 44 the key values, both filled by
   * bindToUpdateStatement.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CurUser` SET `curUserId`=?,`contactId`=?,`companyId`=?,`fullName`=?,`enFullName`=?,`mobilePhone`=?,`email`=?,`avatar`=?,`companyName`=?,`projectCompanyName`=?,`profession`=?,`projectProfession`=?,`department`=?,`status`=?,`friendStatus`=?,`message`=?,`createTime`=?,`initial`=?,`isPrivateMobile`=?,`isPrivateEmail`=?,`isHrVisible`=?,`id`=?,`userId`=?,`projectId`=?,`grade`=?,`mark`=?,`birth`=?,`company`=?,`job`=?,`city`=?,`jobNumber`=?,`workSite`=?,`followedStatus`=?,`licence`=?,`unitName`=?,`gender`=?,`accountType`=?,`expireDate`=?,`selectScale`=?,`isVerify`=? WHERE `curUserId`=? AND `contactId`=? AND `companyId`=? AND `id`=?";
  }
}
