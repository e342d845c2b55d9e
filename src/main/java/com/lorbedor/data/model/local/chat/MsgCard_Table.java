/*
 * DBFlow model adapter that maps MsgCard to the MsgCard SQLite table, with one TEXT column per
 * field and id as the primary key. The extra field is held as JSON text through a
 * MsgCardExtraConverter owned by each adapter instance. The static Property fields let queries
 * name columns, and getProperty resolves a name to one of them. Insert, update and delete each
 * pair a SQL string from this class with a bind method that fills its placeholders, so the column
 * order in those strings and in the bind methods must agree.
 */
package com.lorbedor.data.model.local.chat;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class MsgCard_Table extends ModelAdapter<MsgCard> {


    public static final Property<String> id = new Property<>(MsgCard.class, "id");

    public static final Property<String> title = new Property<>(MsgCard.class, "title");

    public static final Property<String> md = new Property<>(MsgCard.class, "md");

    public static final Property<String> text = new Property<>(MsgCard.class, "text");

    public static final Property<String> url = new Property<>(MsgCard.class, "url");

    public static final Property<String> pic = new Property<>(MsgCard.class, "pic");

    public static final Property<String> entityid = new Property<>(MsgCard.class, "entityid");

    /**
     * The getter looks up the MsgCard_Table registered with FlowManager for the model class,
     * because the converter is an instance field this static property cannot reach directly.
     */
    public static final TypeConvertedProperty<String, MsgCardExtra> extra =
            new TypeConvertedProperty<>(MsgCard.class, "extra", true,
                    new TypeConvertedProperty.TypeConverterGetter() {
                        @Override
                        public TypeConverter getTypeConverter(
                                Class<?> modelClass) {
                            MsgCard_Table adapter = (MsgCard_Table)
                                    FlowManager.getInstanceAdapter(modelClass);
                            return adapter.typeConverterMsgCardExtraConverter;
                        }
                    });

    /**
     * This order matches the columns in the creation and insert queries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, title, md, text, url, pic, entityid, extra};

    private final MsgCardExtraConverter typeConverterMsgCardExtraConverter = new MsgCardExtraConverter();

    public MsgCard_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<MsgCard> getModelClass() {
        return MsgCard.class;
    }

    @Override
    public final String getTableName() {
        return "`MsgCard`";
    }

    @Override
    public final MsgCard newInstance() {
        return new MsgCard();
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded wraps a bare name in backticks, so both id and `id` reach the same case;
        // unknown names throw.
        final String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`title`": {
                return title;
            }
            case "`md`": {
                return md;
            }
            case "`text`": {
                return text;
            }
            case "`url`": {
                return url;
            }
            case "`pic`": {
                return pic;
            }
            case "`entityid`": {
                return entityid;
            }
            case "`extra`": {
                return extra;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you " +
                        "are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, MsgCard model) {
        // ContentValues keys use the quoted column names; extra goes through the converter and
        // stays null when unset.
        values.put("`id`", model.id);
        values.put("`title`", model.title);
        values.put("`md`", model.md);
        values.put("`text`", model.text);
        values.put("`url`", model.url);
        values.put("`pic`", model.pic);
        values.put("`entityid`", model.entityid);
        values.put("`extra`", model.extra != null ?
                typeConverterMsgCardExtraConverter.getDBValue(model.extra) : null);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, MsgCard model, int start) {
        // Parameter indexes are 1-based and offset by start, so with start 0 id binds at 1 and
        // extra at 8, matching the eight placeholders of getCompiledStatementQuery.
        statement.bindStringOrNull(start + 1, model.id);
        statement.bindStringOrNull(start + 2, model.title);
        statement.bindStringOrNull(start + 3, model.md);
        statement.bindStringOrNull(start + 4, model.text);
        statement.bindStringOrNull(start + 5, model.url);
        statement.bindStringOrNull(start + 6, model.pic);
        statement.bindStringOrNull(start + 7, model.entityid);
        statement.bindStringOrNull(start + 8, model.extra != null ?
                typeConverterMsgCardExtraConverter.getDBValue(model.extra) : null);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, MsgCard model) {
        // Positions 1 to 8 fill the SET list of getUpdateStatementQuery in column order.
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.title);
        statement.bindStringOrNull(3, model.md);
        statement.bindStringOrNull(4, model.text);
        statement.bindStringOrNull(5, model.url);
        statement.bindStringOrNull(6, model.pic);
        statement.bindStringOrNull(7, model.entityid);
        statement.bindStringOrNull(8, model.extra != null ?
                typeConverterMsgCardExtraConverter.getDBValue(model.extra) : null);
        // The ninth placeholder is the WHERE id, so the update touches a row only when a stored
        // row already has this model's id.
        statement.bindStringOrNull(9, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, MsgCard model) {
        // Binds the single placeholder of getDeleteStatementQuery, so deletion matches by id
        // alone.
        statement.bindStringOrNull(1, model.id);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, MsgCard model) {
        // getStringOrDefault leaves a field null when its column is missing or NULL in this
        // cursor.
        model.id = cursor.getStringOrDefault("id");
        model.title = cursor.getStringOrDefault("title");
        model.md = cursor.getStringOrDefault("md");
        model.text = cursor.getStringOrDefault("text");
        model.url = cursor.getStringOrDefault("url");
        model.pic = cursor.getStringOrDefault("pic");
        model.entityid = cursor.getStringOrDefault("entityid");
        // getColumnIndex gives -1 for a column the query did not select; both that case and a NULL
        // value go to getModelValue(null), which yields null.
        final int index_extra = cursor.getColumnIndex("extra");
        if (index_extra != -1 && !cursor.isNull(index_extra)) {
            model.extra = typeConverterMsgCardExtraConverter.getModelValue(cursor.getString(index_extra));
        } else {
            model.extra = typeConverterMsgCardExtraConverter.getModelValue(null);
        }
    }

    @Override
    public final boolean exists(MsgCard model, DatabaseWrapper wrapper) {
        // True when at least one stored row has the model's id.
        return SQLite.selectCountOf()
                .from(MsgCard.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MsgCard model) {
        // The primary key is id alone, so the clause holds only id = model.id; exists builds on
        // it.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `MsgCard`(`id`,`title`,`md`,`text`,`url`,`pic`,`entityid`,`extra`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run without error on a database that already has the table;
        // every column is TEXT and the key is id.
        return "CREATE TABLE IF NOT EXISTS `MsgCard`(`id` TEXT, `title` TEXT, `md` TEXT, `text` TEXT, `url` TEXT, `pic` TEXT, `entityid` TEXT, `extra` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MsgCard` WHERE `id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // id appears in both SET and WHERE, which is why bindToUpdateStatement binds it twice.
        return "UPDATE `MsgCard` SET `id`=?,`title`=?,`md`=?,`text`=?,`url`=?,`pic`=?,`entityid`=?,`extra`=? WHERE `id`=?";
    }
}
