/*
 * Maps MsgLocation objects onto a six-column SQLite table through DBFlow's ModelAdapter, keyed by
 * the text column id. Every column, lat and lng included, is TEXT, so every bind uses
 * bindStringOrNull and every read uses getStringOrDefault. The bind methods fill placeholders in
 * ALL_COLUMN_PROPERTIES order, and delete, update and exists all match rows on id.
 */
package com.lorbedor.data.model.local.chat;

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

public final class MsgLocation_Table extends ModelAdapter<MsgLocation> {
    public static final Property<String> id;

    public static final Property<String> title;

    public static final Property<String> address;

    public static final Property<String> map;

    public static final Property<String> lat;

    public static final Property<String> lng;

    /**
     * Column order here must match the INSERT and UPDATE column lists, since the bind methods work
     * by position.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        id = new Property<>(MsgLocation.class, "id");
        title = new Property<>(MsgLocation.class, "title");
        address = new Property<>(MsgLocation.class, "address");
        map = new Property<>(MsgLocation.class, "map");
        lat = new Property<>(MsgLocation.class, "lat");
        lng = new Property<>(MsgLocation.class, "lng");
        ALL_COLUMN_PROPERTIES = new IProperty[]{id, title, address, map, lat, lng};
    }

    public MsgLocation_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<MsgLocation> getModelClass() {
        return MsgLocation.class;
    }

    @Override
    public final MsgLocation newInstance() {
        return new MsgLocation();
    }

    /**
     * Quotes the name first, so "lat" and "`lat`" both resolve; an unknown name throws
     * IllegalArgumentException.
     */
    @Override
    public final Property getProperty(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        columnName.hashCode();
        switch (columnName) {
            case "`title`": {
                return title;
            }
            case "`id`": {
                return id;
            }
            case "`lat`": {
                return lat;
            }
            case "`lng`": {
                return lng;
            }
            case "`map`": {
                return map;
            }
            case "`address`": {
                return address;
            }
            default:
                break;
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, MsgLocation model) {
        contentValues.put("`id`", model.id);
        contentValues.put("`title`", model.title);
        contentValues.put("`address`", model.address);
        contentValues.put("`map`", model.map);
        contentValues.put("`lat`", model.lat);
        contentValues.put("`lng`", model.lng);
    }

    /**
     * start is advanced once before the first bind and pre-incremented before each later one, so
     * with start 0 the six columns land at 1 through 6 in INSERT order.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, MsgLocation model, int start) {
        start++;
        statement.bindStringOrNull(start, model.id);
        statement.bindStringOrNull(++start, model.title);
        statement.bindStringOrNull(++start, model.address);
        statement.bindStringOrNull(++start, model.map);
        statement.bindStringOrNull(++start, model.lat);
        statement.bindStringOrNull(++start, model.lng);
    }

    /**
     * Positions 1 to 6 fill the SET list, and position 7 binds id again for WHERE, so the row
     * updated is the one with the model's current id.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, MsgLocation model) {
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.title);
        statement.bindStringOrNull(3, model.address);
        statement.bindStringOrNull(4, model.map);
        statement.bindStringOrNull(5, model.lat);
        statement.bindStringOrNull(6, model.lng);
        statement.bindStringOrNull(7, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, MsgLocation model) {
        statement.bindStringOrNull(1, model.id);
    }

    /**
     * Reads each column by name, so a column absent from the cursor leaves that field at the
     * getter's default instead of failing.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, MsgLocation model) {
        model.id = cursor.getStringOrDefault("id");
        model.title = cursor.getStringOrDefault("title");
        model.address = cursor.getStringOrDefault("address");
        model.map = cursor.getStringOrDefault("map");
        model.lat = cursor.getStringOrDefault("lat");
        model.lng = cursor.getStringOrDefault("lng");
    }

    /**
     * Existence is a count query filtered by the same id clause that delete and update use.
     */
    @Override
    public final boolean exists(MsgLocation model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(MsgLocation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MsgLocation model) {
        OperatorGroup group = OperatorGroup.clause();
        group.and(id.eq(model.id));
        return group;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `MsgLocation`(`id`,`title`,`address`,`map`,`lat`,`lng`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * All six columns are TEXT, with id as the primary key; IF NOT EXISTS leaves an existing table
     * alone.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `MsgLocation`(`id` TEXT, `title` TEXT, `address` TEXT, `map` TEXT, `lat` TEXT, `lng` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MsgLocation` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`MsgLocation`";
    }

    /**
     * id appears both in SET and in WHERE, which is why bindToUpdateStatement binds seven values
     * for six columns.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `MsgLocation` SET `id`=?,`title`=?,`address`=?,`map`=?,`lat`=?,`lng`=? WHERE `id`=?";
    }
}
