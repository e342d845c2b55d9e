/*
 * DBFlow model adapter that maps MsgEntity to the MsgEntity table. It builds the create, insert,
 * update and delete SQL, binds a model's fields to those statements and reads rows back into
 * models. The id column is the primary key. The files column holds the attached MsgFileEntity's
 * _id as a foreign key, so saveForeignKeys stores the attachment and loadFromCursor fetches it
 * with a second query. The column order id, con, files, source is shared by ALL_COLUMN_PROPERTIES,
 * the statement strings and the bind methods.
 */
package com.lorbedor.data.model.local.chat;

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

public final class MsgEntity_Table extends ModelAdapter<MsgEntity> {
  /**
   * Primary key for this table.
   */
  public static final Property<String> id = new Property(MsgEntity.class, "id");

  public static final Property<String> con = new Property(MsgEntity.class, "con");

  public static final Property<String> files = new Property(MsgEntity.class, "files");

  public static final Property<Integer> source = new Property(MsgEntity.class, "source");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,con,files,source};

  public MsgEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MsgEntity> getModelClass() {
    return MsgEntity.class;
  }

  @Override
  public final Property getProperty(String name) {
    // The name is quoted first so that plain and backquoted names both match: id and `id` both
    // return the id property. Any other name throws.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`con`": {
        return con;
      }
      case "`files`": {
        return files;
      }
      case "`source`": {
        return source;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MsgEntity model) {
    values.put("`id`", model.id);
    values.put("`con`", model.con);
    if (model.fileEntity != null) {
      // Only the attachment's _id is stored here; its other fields live in the MsgFileEntity
      // table.
      values.put("`files`", model.fileEntity._id);
    } else {
      values.putNull("`files`");
    }

    values.put("`source`", model.source);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MsgEntity model,
      int start) {
    // start offsets every placeholder, so with start 0 the four values go to placeholders 1 to 4
    // of getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.con);
    if (model.fileEntity != null) {
      statement.bindStringOrNull(3 + start, model.fileEntity._id);
    } else {
      statement.bindNull(3 + start);
    }

    statement.bindLong(4 + start, model.source);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MsgEntity model) {
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.con);
    if (model.fileEntity != null) {
      statement.bindStringOrNull(3, model.fileEntity._id);
    } else {
      statement.bindNull(3);
    }

    statement.bindLong(4, model.source);
    // The fifth placeholder is the WHERE id of getUpdateStatementQuery, so the row is matched by
    // the same id that the SET part writes.
    statement.bindStringOrNull(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MsgEntity model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `MsgEntity`(`id` TEXT, `con` TEXT, `files` TEXT, `source` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`files`) REFERENCES " + FlowManager.getTableName(MsgFileEntity.class) + "(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MsgEntity model) {
    model.id = cursor.getStringOrDefault("id");
    model.con = cursor.getStringOrDefault("con");
    int index_fileEntity = cursor.getColumnIndex("files");
    // A missing column (index -1) or a SQL NULL leaves the model with no attachment. Otherwise
    // each row costs one extra query, and querySingle yields null when no MsgFileEntity has that
    // _id.
    if (index_fileEntity != -1 && !cursor.isNull(index_fileEntity)) {
      model.fileEntity = SQLite.select()
          .from(MsgFileEntity.class)
          .where(MsgFileEntity_Table._id.eq(cursor.getString(index_fileEntity)))
          .querySingle();
    } else {
      model.fileEntity = null;
    }

    model.source = cursor.getIntOrDefault("source");
  }

  @Override
  public final boolean exists(MsgEntity model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary-key clause, so the result is true when a row with
    // this model's id is present.
    return SQLite.selectCountOf()
    .from(MsgEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MsgEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`MsgEntity`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MsgEntity`(`id`,`con`,`files`,`source`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `MsgEntity` SET `id`=?,`con`=?,`files`=?,`source`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MsgEntity` WHERE `id`=?";
  }

  @Override
  public final void saveForeignKeys(MsgEntity model, DatabaseWrapper wrapper) {
    // Saves the attachment before the message so that the row the files column references already
    // exists. A null attachment is skipped.
    if (model.fileEntity != null) {
      model.fileEntity.save(wrapper);
    }

  }

  @Override
  public final MsgEntity newInstance() {
    return new MsgEntity();
  }
}
