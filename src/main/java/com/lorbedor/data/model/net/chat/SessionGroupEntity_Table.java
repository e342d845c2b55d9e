/*
 * Maps SessionGroupEntity onto a SQLite table for DBFlow. It supplies the table's SQL, binds model
 * fields to insert, update and delete statements, and copies cursor rows back into models. Only
 * id, isForbiddenSpeak, isForbiddenInvite and isPost are columns; name and memberCount are neither
 * written nor loaded, so loaded models keep their defaults for them. ALL_COLUMN_PROPERTIES, the
 * insert query and the binding methods share one column order. id is the primary key used for
 * updates, deletes and existence checks.
 */
package com.lorbedor.data.model.net.chat;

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

public final class SessionGroupEntity_Table extends ModelAdapter<SessionGroupEntity> {
  /**
   * Typed column references used to build where clauses, such as id.eq(...) in
   * getPrimaryConditionClause.
   */
  public static final Property<String> id = new Property<String>(SessionGroupEntity.class, "id");

  public static final Property<Boolean> isForbiddenSpeak = new Property<Boolean>(SessionGroupEntity.class, "isForbiddenSpeak");

  public static final Property<Boolean> isForbiddenInvite = new Property<Boolean>(SessionGroupEntity.class, "isForbiddenInvite");

  public static final Property<Boolean> isPost = new Property<Boolean>(SessionGroupEntity.class, "isPost");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,isForbiddenSpeak,isForbiddenInvite,isPost};

  public SessionGroupEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SessionGroupEntity> getModelClass() {
    return SessionGroupEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`SessionGroupEntity`";
  }

  @Override
  public final SessionGroupEntity newInstance() {
    return new SessionGroupEntity();
  }

  @Override
  public final Property getProperty(String name) {
    // Quotes the name with backticks if needed, so both id and `id` reach the matching case. Any
    // other name, including the unstored name and memberCount, throws IllegalArgumentException.
    final String localName = QueryBuilder.quoteIfNeeded(name);

      switch (localName) {
      case "`id`": { return id; }

      case "`isForbiddenSpeak`": { return isForbiddenSpeak; }

      case "`isForbiddenInvite`": { return isForbiddenInvite; }

      case "`isPost`": { return isPost; }

      default: { throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column"); }}
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SessionGroupEntity model) {
    // Booleans are stored as INTEGER 1 or 0, matching the column types in getCreationQuery.
    values.put("`id`",model.id);

      values.put("`isForbiddenSpeak`",model.isForbiddenSpeak ? 1 : 0);

      values.put("`isForbiddenInvite`",model.isForbiddenInvite ? 1 : 0);

      values.put("`isPost`",model.isPost ? 1 : 0);

  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SessionGroupEntity model,
      int start) {
    // start is the offset before the first placeholder, and each pre-increment moves to the next
    // one. With start 0, the four values bind to positions 1 to 4 of the insert query's four
    // placeholders.
    statement.bindStringOrNull( start += 1,model.id);

      statement.bindLong(start += 1,model.isForbiddenSpeak ? 1L : 0L);

      statement.bindLong(start += 1,model.isForbiddenInvite ? 1L : 0L);

      statement.bindLong(start += 1,model.isPost ? 1L : 0L);

  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SessionGroupEntity model) {
    // Positions 1 to 4 fill the SET list. Position 5 is the WHERE id, bound to the same model id,
    // so the row is matched by the id the model already holds.
    statement.bindStringOrNull( 1,model.id);

      statement.bindLong(2,model.isForbiddenSpeak ? 1L : 0L);

      statement.bindLong(3,model.isForbiddenInvite ? 1L : 0L);

      statement.bindLong(4,model.isPost ? 1L : 0L);

      statement.bindStringOrNull( 5,model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SessionGroupEntity model) {
    statement.bindStringOrNull( 1,model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SessionGroupEntity model) {
    // A missing or null id column yields getStringOrDefault's default rather than throwing.
    model.id = cursor.getStringOrDefault("id");

      int columnIndex1 = cursor.getColumnIndex("isForbiddenSpeak");
      // A column that is absent from the cursor (index -1) or NULL reads as false, so partial
      // projections still load.
      if (columnIndex1 != -1 && !cursor.isNull(columnIndex1)) {
          model.isForbiddenSpeak = cursor.getBoolean(columnIndex1);
      } else {
          model.isForbiddenSpeak = false;
      }

      int columnIndex2 = cursor.getColumnIndex("isForbiddenInvite");
      if (columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
          model.isForbiddenInvite = cursor.getBoolean(columnIndex2);
      } else {
          model.isForbiddenInvite = false;
      }

      int columnIndex3 = cursor.getColumnIndex("isPost");
      if (columnIndex3 != -1 && !cursor.isNull(columnIndex3)) {
          model.isPost = cursor.getBoolean(columnIndex3);
      } else {
          model.isPost = false;
      }

  }

  @Override
  public final boolean exists(SessionGroupEntity model, DatabaseWrapper wrapper) {
    // Runs a count query filtered by the model's id, so existence depends only on the primary key.
    return SQLite.selectCountOf()
    .from(SessionGroupEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SessionGroupEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SessionGroupEntity`(`id`,`isForbiddenSpeak`,`isForbiddenInvite`,`isPost`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is TEXT with PRIMARY KEY, so at most one row exists per id; IF NOT EXISTS leaves an
    // existing table untouched.
    return "CREATE TABLE IF NOT EXISTS `SessionGroupEntity`(`id` TEXT, `isForbiddenSpeak` INTEGER, `isForbiddenInvite` INTEGER, `isPost` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SessionGroupEntity` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SessionGroupEntity` SET `id`=?,`isForbiddenSpeak`=?,`isForbiddenInvite`=?,`isPost`=? WHERE `id`=?";
  }
}
