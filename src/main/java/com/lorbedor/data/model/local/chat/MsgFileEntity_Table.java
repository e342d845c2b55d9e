/*
 * Maps MsgFileEntity objects onto a twenty-column SQLite table through DBFlow's ModelAdapter
 * contract, which the library calls to create the table and to insert, update, delete, check and
 * read rows. The static Property fields name each column for query building. ALL_COLUMN_PROPERTIES
 * lists them in the same order as the INSERT and UPDATE column lists, and every bind method
 * follows that order position by position. Rows are keyed by the text column _id, and the delete,
 * update WHERE and exists paths all match on it. Boolean fields are written as 1 or 0 integers and
 * read back as false when the column is absent or NULL.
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

public final class MsgFileEntity_Table extends ModelAdapter<MsgFileEntity> {
    /**
     * Column handle for the primary key; getPrimaryConditionClause builds its equality test from
     * this property.
     */
    public static final Property<String> _id;

    public static final Property<Boolean> isEmotion;

    public static final Property<String> aid;

    public static final Property<String> hash;

    public static final Property<String> name;

    public static final Property<String> id;

    public static final Property<Integer> ft;

    public static final Property<String> url;

    public static final Property<String> key;

    public static final Property<Long> size;

    public static final Property<Integer> len;

    public static final Property<Boolean> read;

    public static final Property<String> thumb;

    public static final Property<Boolean> isOriginFile;

    public static final Property<Integer> videoWidth;

    public static final Property<Integer> videoHeight;

    public static final Property<String> videoDuration;

    public static final Property<String> video_pic;

    /**
     * The only floating-point column: it is declared REAL, bound with bindDouble and read with
     * getDoubleOrDefault.
     */
    public static final Property<Double> percent;

    public static final Property<String> preview_url;

    /**
     * Holds the columns in the same order as getCompiledStatementQuery and
     * getUpdateStatementQuery; reordering one without the others would make the positional binds
     * land in the wrong columns.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        _id = new Property<>(MsgFileEntity.class, "_id");
        isEmotion = new Property<>(MsgFileEntity.class, "isEmotion");
        aid = new Property<>(MsgFileEntity.class, "aid");
        hash = new Property<>(MsgFileEntity.class, "hash");
        name = new Property<>(MsgFileEntity.class, "name");
        id = new Property<>(MsgFileEntity.class, "id");
        ft = new Property<>(MsgFileEntity.class, "ft");
        url = new Property<>(MsgFileEntity.class, "url");
        key = new Property<>(MsgFileEntity.class, "key");
        size = new Property<>(MsgFileEntity.class, "size");
        len = new Property<>(MsgFileEntity.class, "len");
        read = new Property<>(MsgFileEntity.class, "read");
        thumb = new Property<>(MsgFileEntity.class, "thumb");
        isOriginFile = new Property<>(MsgFileEntity.class, "isOriginFile");
        videoWidth = new Property<>(MsgFileEntity.class, "videoWidth");
        videoHeight = new Property<>(MsgFileEntity.class, "videoHeight");
        videoDuration = new Property<>(MsgFileEntity.class, "videoDuration");
        video_pic = new Property<>(MsgFileEntity.class, "video_pic");
        percent = new Property<>(MsgFileEntity.class, "percent");
        preview_url = new Property<>(MsgFileEntity.class, "preview_url");
        ALL_COLUMN_PROPERTIES = new IProperty[]{_id, isEmotion, aid, hash, name, id, ft, url, key, size, len, read, thumb, isOriginFile, videoWidth, videoHeight, videoDuration, video_pic, percent, preview_url};
    }

    public MsgFileEntity_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<MsgFileEntity> getModelClass() {
        return MsgFileEntity.class;
    }

    @Override
    public final MsgFileEntity newInstance() {
        return new MsgFileEntity();
    }

    /**
     * Looks up a column handle by name and accepts both bare and backtick-quoted names; a name not
     * in this table throws IllegalArgumentException rather than returning null.
     */
    @Override
    public final Property getProperty(String str) {
        // Normalises the name so that, for example, "name" becomes "`name`" and matches the quoted
        // case labels below.
        str = QueryBuilder.quoteIfNeeded(str);
        str.hashCode();
        switch (str) {
            case "`videoHeight`": {
                return videoHeight;
            }
            case "`thumb`": {
                return thumb;
            }
            case "`hash`": {
                return hash;
            }
            case "`name`": {
                return name;
            }
            case "`read`": {
                return read;
            }
            case "`size`": {
                return size;
            }
            case "`percent`": {
                return percent;
            }
            case "`isOriginFile`": {
                return isOriginFile;
            }
            case "`isEmotion`": {
                return isEmotion;
            }
            case "`ft`": {
                return ft;
            }
            case "`id`": {
                return id;
            }
            case "`_id`": {
                return _id;
            }
            case "`aid`": {
                return aid;
            }
            case "`key`": {
                return key;
            }
            case "`len`": {
                return len;
            }
            case "`url`": {
                return url;
            }
            case "`preview_url`": {
                return preview_url;
            }
            case "`videoWidth`": {
                return videoWidth;
            }
            case "`videoDuration`": {
                return videoDuration;
            }
            case "`video_pic`": {
                return video_pic;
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

    /**
     * Fills ContentValues whose keys are the quoted column names, one entry per column.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, MsgFileEntity model) {
        contentValues.put("`_id`", model._id);
        // The table declares the boolean fields INTEGER, so isEmotion, read and isOriginFile are
        // stored as 1 or 0.
        contentValues.put("`isEmotion`", model.isEmotion ? 1 : 0);
        contentValues.put("`aid`", model.aid);
        contentValues.put("`hash`", model.hash);
        contentValues.put("`name`", model.name);
        contentValues.put("`id`", model.id);
        contentValues.put("`ft`", model.ft);
        contentValues.put("`url`", model.url);
        contentValues.put("`key`", model.key);
        contentValues.put("`size`", model.size);
        contentValues.put("`len`", model.len);
        contentValues.put("`read`", model.read ? 1 : 0);
        contentValues.put("`thumb`", model.thumb);
        contentValues.put("`isOriginFile`", model.isOriginFile ? 1 : 0);
        contentValues.put("`videoWidth`", model.videoWidth);
        contentValues.put("`videoHeight`", model.videoHeight);
        contentValues.put("`videoDuration`", model.videoDuration);
        contentValues.put("`video_pic`", model.video_pic);
        contentValues.put("`percent`", model.percent);
        contentValues.put("`preview_url`", model.preview_url);
    }

    /**
     * Binds the twenty INSERT placeholders at start+1 through start+20; with start 0, _id goes to
     * 1 and preview_url to 20.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, MsgFileEntity model, int start) {
        statement.bindStringOrNull(start + 1, model._id);
        // After this shift, each offset below is one lower than the column's real position:
        // isEmotion at start+1 is the original start+2, and preview_url at start+19 is the
        // original start+20.
        start = start + 1;
        boolean flag = model.isEmotion;
        long l = 1;
        statement.bindLong(start + 1, flag ? 1 : 0);
        statement.bindStringOrNull(start + 2, model.aid);
        statement.bindStringOrNull(start + 3, model.hash);
        statement.bindStringOrNull(start + 4, model.name);
        statement.bindStringOrNull(start + 5, model.id);
        statement.bindLong(start + 6, model.ft);
        statement.bindStringOrNull(start + 7, model.url);
        statement.bindStringOrNull(start + 8, model.key);
        statement.bindLong(start + 9, model.size);
        statement.bindLong(start + 10, model.len);
        statement.bindLong(start + 11, model.read ? 1 : 0);
        statement.bindStringOrNull(start + 12, model.thumb);
        // isOriginFile is bound through l, which stays 1 unless the flag is false, giving the same
        // 1/0 encoding as the other booleans.
        flag = model.isOriginFile;
        int index = start + 13;
        if (!flag) {
            l = 0L;
        }
        statement.bindLong(index, l);
        statement.bindLong(start + 14, model.videoWidth);
        statement.bindLong(start + 15, model.videoHeight);
        statement.bindStringOrNull(start + 16, model.videoDuration);
        statement.bindStringOrNull(start + 17, model.video_pic);
        statement.bindDouble(start + 18, model.percent);
        statement.bindStringOrNull(start + 19, model.preview_url);
    }

    /**
     * Binds the twenty SET values at positions 1 through 20 in column order, then binds the key
     * again for the WHERE clause.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, MsgFileEntity model) {
        statement.bindStringOrNull(1, model._id);
        int start = 2;
        long l = 1;
        // Positions are written as 2 plus an offset, so isEmotion is at 2, thumb at 13 and
        // isOriginFile, through index, at 14.
        statement.bindLong(2, model.isEmotion ? 1 : 0);
        statement.bindStringOrNull(2 + 1, model.aid);
        statement.bindStringOrNull(2 + 2, model.hash);
        statement.bindStringOrNull(2 + 3, model.name);
        statement.bindStringOrNull(2 + 4, model.id);
        statement.bindLong(2 + 5, model.ft);
        statement.bindStringOrNull(2 + 6, model.url);
        statement.bindStringOrNull(2 + 7, model.key);
        statement.bindLong(2 + 8, model.size);
        statement.bindLong(2 + 9, model.len);
        statement.bindLong(2 + 10, model.read ? 1 : 0);
        statement.bindStringOrNull(2 + 11, model.thumb);
        boolean flag = model.isOriginFile;
        int index = 2 + 12;
        if (!flag) {
            l = 0L;
        }
        statement.bindLong(index, l);
        statement.bindLong(2 + 13, model.videoWidth);
        statement.bindLong(2 + 14, model.videoHeight);
        statement.bindStringOrNull(2 + 15, model.videoDuration);
        statement.bindStringOrNull(2 + 16, model.video_pic);
        statement.bindDouble(2 + 17, model.percent);
        // preview_url fills position 20; the next bind uses ++start, which is 3, plus 18, which is
        // 21, the WHERE placeholder.
        statement.bindStringOrNull(2 + 18, model.preview_url);
        // WHERE `_id`=? placeholder
        statement.bindStringOrNull(++start + 18, model._id);
    }

    /**
     * The delete query has a single placeholder, so only the key is bound.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, MsgFileEntity model) {
        statement.bindStringOrNull(1, model._id);
    }

    /**
     * Copies one cursor row into an existing model, looking each column up by name so the cursor's
     * column order does not matter. Non-boolean fields use the OrDefault getters. Each boolean is
     * looked up by index and set to false when the column is missing (index -1) or NULL.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, MsgFileEntity model) {
        model._id = cursor.getStringOrDefault("_id");
        int columnIndex = cursor.getColumnIndex("isEmotion");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model.isEmotion = cursor.getBoolean(columnIndex);
        } else {
            model.isEmotion = false;
        }
        model.aid = cursor.getStringOrDefault("aid");
        model.hash = cursor.getStringOrDefault("hash");
        model.name = cursor.getStringOrDefault("name");
        model.id = cursor.getStringOrDefault("id");
        model.ft = cursor.getIntOrDefault("ft");
        model.url = cursor.getStringOrDefault("url");
        model.key = cursor.getStringOrDefault("key");
        model.size = cursor.getLongOrDefault("size");
        model.len = cursor.getIntOrDefault("len");
        columnIndex = cursor.getColumnIndex("read");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model.read = cursor.getBoolean(columnIndex);
        } else {
            model.read = false;
        }
        model.thumb = cursor.getStringOrDefault("thumb");
        columnIndex = cursor.getColumnIndex("isOriginFile");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model.isOriginFile = cursor.getBoolean(columnIndex);
        } else {
            model.isOriginFile = false;
        }
        model.videoWidth = cursor.getIntOrDefault("videoWidth");
        model.videoHeight = cursor.getIntOrDefault("videoHeight");
        model.videoDuration = cursor.getStringOrDefault("videoDuration");
        model.video_pic = cursor.getStringOrDefault("video_pic");
        model.percent = cursor.getDoubleOrDefault("percent");
        model.preview_url = cursor.getStringOrDefault("preview_url");
    }

    /**
     * Counts rows whose _id equals the model's _id, reusing getPrimaryConditionClause so that
     * existence checks match rows by the same key as delete and update.
     */
    @Override
    public final boolean exists(MsgFileEntity model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(MsgFileEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MsgFileEntity model) {
        OperatorGroup group = OperatorGroup.clause();
        group.and(_id.eq(model._id));
        return group;
    }

    /**
     * Twenty placeholders, one per column in ALL_COLUMN_PROPERTIES order; bindToInsertStatement
     * fills them.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `MsgFileEntity`(`_id`,`isEmotion`,`aid`,`hash`,`name`,`id`,`ft`,`url`,`key`,`size`,`len`,`read`,`thumb`,`isOriginFile`,`videoWidth`,`videoHeight`,`videoDuration`,`video_pic`,`percent`,`preview_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * IF NOT EXISTS makes a repeated call leave the existing table alone; _id is the only
     * primary-key column, the booleans map to INTEGER and percent maps to REAL.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `MsgFileEntity`(`_id` TEXT, `isEmotion` INTEGER, `aid` TEXT, `hash` TEXT, `name` TEXT, `id` TEXT, `ft` INTEGER, `url` TEXT, `key` TEXT, `size` INTEGER, `len` INTEGER, `read` INTEGER, `thumb` TEXT, `isOriginFile` INTEGER, `videoWidth` INTEGER, `videoHeight` INTEGER, `videoDuration` TEXT, `video_pic` TEXT, `percent` REAL, `preview_url` TEXT, PRIMARY KEY(`_id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MsgFileEntity` WHERE `_id`=?";
    }

    @Override
    public final String getTableName() {
        return "`MsgFileEntity`";
    }

    /**
     * The SET list includes _id itself, so the key is rewritten with the model's value, and the
     * trailing WHERE needs a twenty-first bind.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `MsgFileEntity` SET `_id`=?,`isEmotion`=?,`aid`=?,`hash`=?,`name`=?,`id`=?,`ft`=?,`url`=?,`key`=?,`size`=?,`len`=?,`read`=?,`thumb`=?,`isOriginFile`=?,`videoWidth`=?,`videoHeight`=?,`videoDuration`=?,`video_pic`=?,`percent`=?,`preview_url`=? WHERE `_id`=?";
    }
}
