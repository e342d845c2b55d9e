/*
 * DBFlow ModelAdapter that moves Contact objects to and from the Contact table. The static
 * Property fields name the 23 columns for building queries, the bind methods copy model fields
 * into the compiled INSERT, UPDATE and DELETE statements, and loadFromCursor copies a row back.
 * Strings go in as TEXT or NULL, status and friendStatus as INTEGER, and the four flags as INTEGER
 * 1 or 0. The key columns curUserId, contactId and companyId come first in the column list and
 * keep that order in every WHERE clause, so the column order in ALL_COLUMN_PROPERTIES, the SQL
 * strings and the bind indexes must stay in step.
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
 * Maps Contact to the Contact table: the signed-in user's colleagues and friends (companyId project_mine), keyed by (curUserId, contactId, companyId). Selection and role fields are not stored.
 */
public final class Contact_Table extends ModelAdapter<Contact> {
  /**
   * Each Property names one column by model class and column name, and is used to build query
   * conditions such as curUserId.eq(...) in getPrimaryConditionClause.
   */
  public static final Property<String> curUserId = new Property<String>(Contact.class, "curUserId");

  public static final Property<String> contactId = new Property<String>(Contact.class, "contactId");

  public static final Property<String> companyId = new Property<String>(Contact.class, "companyId");

  public static final Property<String> fullName = new Property<String>(Contact.class, "fullName");

  public static final Property<String> enFullName = new Property<String>(Contact.class, "enFullName");

  public static final Property<String> mobilePhone = new Property<String>(Contact.class, "mobilePhone");

  public static final Property<String> email = new Property<String>(Contact.class, "email");

  public static final Property<String> avatar = new Property<String>(Contact.class, "avatar");

  public static final Property<String> companyName = new Property<String>(Contact.class, "companyName");

  public static final Property<String> projectCompanyName = new Property<String>(Contact.class, "projectCompanyName");

  public static final Property<String> profession = new Property<String>(Contact.class, "profession");

  public static final Property<String> projectProfession = new Property<String>(Contact.class, "projectProfession");

  public static final Property<String> department = new Property<String>(Contact.class, "department");

  public static final Property<String> mobileName = new Property<String>(Contact.class, "mobileName");

  public static final Property<Integer> status = new Property<Integer>(Contact.class, "status");

  public static final Property<Integer> friendStatus = new Property<Integer>(Contact.class, "friendStatus");

  public static final Property<String> message = new Property<String>(Contact.class, "message");

  public static final Property<String> createTime = new Property<String>(Contact.class, "createTime");

  public static final Property<String> initial = new Property<String>(Contact.class, "initial");

  /**
   * The four Boolean columns are declared INTEGER in getCreationQuery and hold 1 or 0.
   */
  public static final Property<Boolean> isShield = new Property<Boolean>(Contact.class, "isShield");

  public static final Property<Boolean> isPrivateMobile = new Property<Boolean>(Contact.class, "isPrivateMobile");

  public static final Property<Boolean> isPrivateEmail = new Property<Boolean>(Contact.class, "isPrivateEmail");

  public static final Property<Boolean> isHrVisible = new Property<Boolean>(Contact.class, "isHrVisible");

  /**
   * 23 entries, in the same order as the INSERT column list and bind indexes 1 to 23.
   * getAllColumnProperties returns this shared array itself, so a change made through it is seen
   * by every later caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,contactId,companyId,fullName,enFullName,mobilePhone,email,avatar,companyName,projectCompanyName,profession,projectProfession,department,mobileName,status,friendStatus,message,createTime,initial,isShield,isPrivateMobile,isPrivateEmail,isHrVisible};

  public Contact_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Contact> getModelClass() {
    return Contact.class;
  }

  @Override
  public final Contact newInstance() {
    return new Contact();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "isShield" becomes "`isShield`" and
    // matches. A name from another table, such as department_id, reaches the default branch and
    // throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`contactId`": {
        return contactId;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`fullName`": {
        return fullName;
      }
      case "`enFullName`": {
        return enFullName;
      }
      case "`mobilePhone`": {
        return mobilePhone;
      }
      case "`email`": {
        return email;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`companyName`": {
        return companyName;
      }
      case "`projectCompanyName`": {
        return projectCompanyName;
      }
      case "`profession`": {
        return profession;
      }
      case "`projectProfession`": {
        return projectProfession;
      }
      case "`department`": {
        return department;
      }
      case "`mobileName`": {
        return mobileName;
      }
      case "`status`": {
        return status;
      }
      case "`friendStatus`": {
        return friendStatus;
      }
      case "`message`": {
        return message;
      }
      case "`createTime`": {
        return createTime;
      }
      case "`initial`": {
        return initial;
      }
      case "`isShield`": {
        return isShield;
      }
      case "`isPrivateMobile`": {
        return isPrivateMobile;
      }
      case "`isPrivateEmail`": {
        return isPrivateEmail;
      }
      case "`isHrVisible`": {
        return isHrVisible;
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
  public final void bindToInsertValues(ContentValues values, Contact model) {
    // Keys carry backticks, just as in the SQL text; a null string is stored as NULL.
    values.put("`curUserId`", model.curUserId);
    values.put("`contactId`", model.contactId);
    values.put("`companyId`", model.companyId);
    values.put("`fullName`", model.fullName);
    values.put("`enFullName`", model.enFullName);
    values.put("`mobilePhone`", model.mobilePhone);
    values.put("`email`", model.email);
    values.put("`avatar`", model.avatar);
    values.put("`companyName`", model.companyName);
    values.put("`projectCompanyName`", model.projectCompanyName);
    values.put("`profession`", model.profession);
    values.put("`projectProfession`", model.projectProfession);
    values.put("`department`", model.department);
    values.put("`mobileName`", model.mobileName);
    // status and friendStatus are stored as numbers.
    values.put("`status`", model.status);
    values.put("`friendStatus`", model.friendStatus);
    values.put("`message`", model.message);
    values.put("`createTime`", model.createTime);
    values.put("`initial`", model.initial);
    // SQLite has no boolean type, so each flag is written as 1 or 0; loadFromCursor turns it back
    // into a boolean.
    values.put("`isShield`", model.isShield ? 1 : 0);
    values.put("`isPrivateMobile`", model.isPrivateMobile ? 1 : 0);
    values.put("`isPrivateEmail`", model.isPrivateEmail ? 1 : 0);
    values.put("`isHrVisible`", model.isHrVisible ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Contact model, int start) {
    // start shifts every index; with start 0, indexes 1 to 23 fill the 23 ? of
    // getCompiledStatementQuery in column order, and bindStringOrNull binds NULL for a null
    // string.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindStringOrNull(2 + start, model.contactId);
    statement.bindStringOrNull(3 + start, model.companyId);
    statement.bindStringOrNull(4 + start, model.fullName);
    statement.bindStringOrNull(5 + start, model.enFullName);
    statement.bindStringOrNull(6 + start, model.mobilePhone);
    statement.bindStringOrNull(7 + start, model.email);
    statement.bindStringOrNull(8 + start, model.avatar);
    statement.bindStringOrNull(9 + start, model.companyName);
    statement.bindStringOrNull(10 + start, model.projectCompanyName);
    statement.bindStringOrNull(11 + start, model.profession);
    statement.bindStringOrNull(12 + start, model.projectProfession);
    statement.bindStringOrNull(13 + start, model.department);
    statement.bindStringOrNull(14 + start, model.mobileName);
    // Bound as 64-bit integers into INTEGER columns.
    statement.bindLong(15 + start, model.status);
    statement.bindLong(16 + start, model.friendStatus);
    statement.bindStringOrNull(17 + start, model.message);
    statement.bindStringOrNull(18 + start, model.createTime);
    statement.bindStringOrNull(19 + start, model.initial);
    // true becomes 1 and false becomes 0, the same encoding as bindToInsertValues.
    statement.bindLong(20 + start, model.isShield ? 1 : 0);
    statement.bindLong(21 + start, model.isPrivateMobile ? 1 : 0);
    statement.bindLong(22 + start, model.isPrivateEmail ? 1 : 0);
    statement.bindLong(23 + start, model.isHrVisible ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Contact model) {
    // Indexes 1 to 23 fill the SET list in column order.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.contactId);
    statement.bindStringOrNull(3, model.companyId);
    statement.bindStringOrNull(4, model.fullName);
    statement.bindStringOrNull(5, model.enFullName);
    statement.bindStringOrNull(6, model.mobilePhone);
    statement.bindStringOrNull(7, model.email);
    statement.bindStringOrNull(8, model.avatar);
    statement.bindStringOrNull(9, model.companyName);
    statement.bindStringOrNull(10, model.projectCompanyName);
    statement.bindStringOrNull(11, model.profession);
    statement.bindStringOrNull(12, model.projectProfession);
    statement.bindStringOrNull(13, model.department);
    statement.bindStringOrNull(14, model.mobileName);
    statement.bindLong(15, model.status);
    statement.bindLong(16, model.friendStatus);
    statement.bindStringOrNull(17, model.message);
    statement.bindStringOrNull(18, model.createTime);
    statement.bindStringOrNull(19, model.initial);
    statement.bindLong(20, model.isShield ? 1 : 0);
    statement.bindLong(21, model.isPrivateMobile ? 1 : 0);
    statement.bindLong(22, model.isPrivateEmail ? 1 : 0);
    statement.bindLong(23, model.isHrVisible ? 1 : 0);
    // Indexes 24 to 26 fill the WHERE with the model's own key, so the SET writes the key columns
    // back unchanged and an update can never move a row to a different key; if no row has that
    // key, nothing is updated.
    statement.bindStringOrNull(24, model.curUserId);
    statement.bindStringOrNull(25, model.contactId);
    statement.bindStringOrNull(26, model.companyId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Contact model) {
    // Same key order as getDeleteStatementQuery: curUserId, contactId, companyId.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.contactId);
    statement.bindStringOrNull(3, model.companyId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Contact model) {
    // Columns are read by name, so their order in the cursor does not matter; a string column that
    // is absent or NULL gives null.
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
    model.mobileName = cursor.getStringOrDefault("mobileName");
    // A status or friendStatus that is absent or NULL reads as 0.
    model.status = cursor.getIntOrDefault("status");
    model.friendStatus = cursor.getIntOrDefault("friendStatus");
    model.message = cursor.getStringOrDefault("message");
    model.createTime = cursor.getStringOrDefault("createTime");
    model.initial = cursor.getStringOrDefault("initial");
    // getColumnIndex returns -1 when the cursor lacks the column, and the && chain then stops
    // before isNull or getBoolean, so an absent or NULL flag gives false rather than throwing.
    // Example: a stored 1 passes both checks and getBoolean yields true.
    int index_isShield = cursor.getColumnIndex("isShield");
    model.isShield = index_isShield != -1 && !cursor.isNull(index_isShield) && cursor.getBoolean(index_isShield);
    int index_isPrivateMobile = cursor.getColumnIndex("isPrivateMobile");
    model.isPrivateMobile = index_isPrivateMobile != -1 && !cursor.isNull(index_isPrivateMobile) && cursor.getBoolean(index_isPrivateMobile);
    int index_isPrivateEmail = cursor.getColumnIndex("isPrivateEmail");
    model.isPrivateEmail = index_isPrivateEmail != -1 && !cursor.isNull(index_isPrivateEmail) && cursor.getBoolean(index_isPrivateEmail);
    int index_isHrVisible = cursor.getColumnIndex("isHrVisible");
    model.isHrVisible = index_isHrVisible != -1 && !cursor.isNull(index_isHrVisible) && cursor.getBoolean(index_isHrVisible);
  }

  @Override
  public final boolean exists(Contact model, DatabaseWrapper wrapper) {
    // Counts the rows that match the three key values; hasData is true when such a row is stored.
    return SQLite.selectCountOf()
    .from(Contact.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Contact model) {
    // Equality on each key column, joined with AND, in the order used by the delete and update
    // WHERE text.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(contactId.eq(model.contactId));
    clause.and(companyId.eq(model.companyId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // 23 columns and 23 placeholders, filled by bindToInsertStatement with start 0.
    return "INSERT INTO `Contact`(`curUserId`,`contactId`,`companyId`,`fullName`,`enFullName`,`mobilePhone`,`email`,`avatar`,`companyName`,`projectCompanyName`,`profession`,`projectProfession`,`department`,`mobileName`,`status`,`friendStatus`,`message`,`createTime`,`initial`,`isShield`,`isPrivateMobile`,`isPrivateEmail`,`isHrVisible`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op when the table is already there, so a column added here
    // does not alter an installed table. Under the composite key the same contactId can appear
    // once for each companyId and each signed-in user.
    return "CREATE TABLE IF NOT EXISTS `Contact`(`curUserId` TEXT, `contactId` TEXT, `companyId` TEXT, `fullName` TEXT, `enFullName` TEXT, `mobilePhone` TEXT, `email` TEXT, `avatar` TEXT, `companyName` TEXT, `projectCompanyName` TEXT, `profession` TEXT, `projectProfession` TEXT, `department` TEXT, `mobileName` TEXT, `status` INTEGER, `friendStatus` INTEGER, `message` TEXT, `createTime` TEXT, `initial` TEXT, `isShield` INTEGER, `isPrivateMobile` INTEGER, `isPrivateEmail` INTEGER, `isHrVisible` INTEGER, PRIMARY KEY(`curUserId`, `contactId`, `companyId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Three placeholders, filled by bindToDeleteStatement in this order.
    return "DELETE FROM `Contact` WHERE `curUserId`=? AND `contactId`=? AND `companyId`=?";
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted, as in the SQL strings; this is the name FlowManager.getTableName gives for
    // this model.
    return "`Contact`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // 26 placeholders: 23 for SET, then three for the key.
    return "UPDATE `Contact` SET `curUserId`=?,`contactId`=?,`companyId`=?,`fullName`=?,`enFullName`=?,`mobilePhone`=?,`email`=?,`avatar`=?,`companyName`=?,`projectCompanyName`=?,`profession`=?,`projectProfession`=?,`department`=?,`mobileName`=?,`status`=?,`friendStatus`=?,`message`=?,`createTime`=?,`initial`=?,`isShield`=?,`isPrivateMobile`=?,`isPrivateEmail`=?,`isHrVisible`=? WHERE `curUserId`=? AND `contactId`=? AND `companyId`=?";
  }
}
