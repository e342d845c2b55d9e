/*
 * Gives the app one entry point for reading and writing the DBFlow tables of LorbedorDB, keeping
 * each row tied to the current user held in GlobalEntity. Each query method checks whether the
 * table class extends BaseDbModel and, if so, ANDs in the curUserId filter built by andCondition.
 * Every save, insert and model delete first passes its models through setModelCurUserId, which
 * also re-keys SessionMsgEntity rows through setMsgId. Each write runs inside a transaction,
 * opened either directly on the writable database or through executeTransaction, and returns a
 * boolean after catching and logging any exception. Reads come back either as RxJava Observables
 * from RXSQLite or synchronously from the "Normal" variants.
 */
package com.lorbedor.data.cache.db;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser_Table;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity_Table;
import com.dalteza.assist.L;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.rx.language.RXSQLite;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IndexProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Shared data-access layer over the LorbedorDB database. Rows of any BaseDbModel subclass belong to
 * one user, so every read, update, count and delete on such a class also ANDs in curUserId equal
 * to the current user from GlobalEntity. Every save fills that column in first.
 */
@Singleton
public class DbHelper {

    /**
     * Source of the current user id. andCondition and setModelCurUserId read it on every call, so
     * a user switch inside it changes the filter for later calls without rebuilding this helper.
     */
    private GlobalEntity mGlobalEntity;
    /**
     * Lazily created instance for callers outside dependency injection. It is volatile so that a
     * thread seeing it non-null also sees the fields the constructor wrote.
     */
    private static volatile DbHelper instance;

    /**
     * Injection entry point. An instance built here is separate from the static one held by
     * getInstance.
     */
    @Inject
    public DbHelper(GlobalEntity mGlobalEntity) {
        this.mGlobalEntity = mGlobalEntity;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building a helper. The argument
     * is used only on the first successful call; later calls return the existing helper with its
     * original GlobalEntity.
     */
    public static DbHelper getInstance(GlobalEntity mGlobalEntity) {
        if (instance == null) {
            synchronized (DbHelper.class) {
                if (instance == null) {
                    instance = new DbHelper(mGlobalEntity);
                }
            }
        }
        return instance;
    }

    /**
     * Runs UPDATE tClass SET setList WHERE conditions inside a transaction, with the user filter
     * added for BaseDbModel tables. Example: setList {name = "a"} and the condition id = 5 on a
     * BaseDbModel table give SET name = 'a' WHERE id = 5 AND curUserId = current user. On any
     * exception the error is logged and the transaction ends without being marked successful, so
     * the update is rolled back and false is returned.
     */
    public <T extends BaseModel> boolean update(final Class<T> tClass, final SQLOperator[] setList, final SQLOperator... conditions) {
        boolean result = false;
        DatabaseWrapper wrapper = FlowManager.getDatabase(LorbedorDB.class).getWritableDatabase();
        wrapper.beginTransaction();
        try {
            if (BaseDbModel.class.isAssignableFrom(tClass)) {
                SQLite.update(tClass).set(setList).where(conditions).and(andCondition()).execute();
            } else {
                SQLite.update(tClass).set(setList).where(conditions).execute();
            }
            // This must run before endTransaction in finally; without it the update is rolled back
            // even when nothing threw.
            wrapper.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            L.e(e);
        } finally {
            wrapper.endTransaction();
        }
        return result;
    }


    /**
     * Saves two models, possibly of different classes, together: both save calls run inside one
     * transaction, so if the second throws, the first is rolled back too and false is returned. A
     * null model is skipped, so either argument may be null.
     */
    public <T extends BaseModel, F extends BaseModel> boolean save(final T model1, final F model2) {
        boolean result = false;
        DatabaseWrapper wrapper = FlowManager.getDatabase(LorbedorDB.class).getWritableDatabase();
        wrapper.beginTransaction();
        try {
            // The user id has to be set before save, because save writes whatever curUserId the
            // model holds at that moment.
            setModelCurUserId(model1);
            if (model1 != null) model1.save();
            setModelCurUserId(model2);
            if (model2 != null) model2.save();
            wrapper.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            L.e(e.toString());
        } finally {
            wrapper.endTransaction();
        }
        return result;
    }

    /**
     * 设置当前用户
     */
    private <T extends BaseModel> void setModelCurUserId(T model) {
        // instanceof is false for null, so a null model passes through untouched, and models
        // outside BaseDbModel get no user id.
        if (model instanceof BaseDbModel) {
            ((BaseDbModel) model).curUserId = mGlobalEntity.getCurUserId();
            // Message rows also get their key aligned with the message id before they are written.
            if (model instanceof SessionMsgEntity) {
                setMsgId((SessionMsgEntity) model);
            }
        }
    }

    /**
     * When the message has a non-empty id, that id becomes the row key autoId and is copied into
     * each attached child, so all of them share one key. If autoId held a different value, the row
     * stored under the old autoId is deleted first, so re-keying leaves no stale row behind.
     * Example: autoId "local-7" and id "900" delete the "local-7" row, then set autoId and every
     * present child id to "900". A null or empty id leaves the model unchanged.
     */
    public void setMsgId(SessionMsgEntity model) {
        if (!TextUtils.isEmpty(model.id)) {
            if (!TextUtils.equals(model.autoId, model.id)) {
                Observable<SessionMsgEntity> tmpMsg = selectSingle(SessionMsgEntity.class,
                        SessionMsgEntity_Table.autoId.eq(model.autoId));
                if (tmpMsg != null) {
                    // delete opens its own transaction. When it is reached from a save, it nests
                    // inside the caller's transaction and is rolled back with it if that save
                    // fails.
                    delete(SessionMsgEntity.class, SessionMsgEntity_Table.autoId.eq(model.autoId));
                }
            }
            // This is assigned only after the delete, because the delete has to match on the
            // previous autoId.
            model.autoId = model.id;
            // msg may be null, as it is also checked before fileEntity further down.
            if (model.msg != null) {
                model.msg.id = model.id;
            }
            if (model.refer != null) {
                model.refer.id = model.id;
            }
            if (model.msgCard != null) {
                model.msgCard.id = model.id;
            }
            // The file entity is keyed through its _id field rather than id.
            if (model.msg != null && model.msg.fileEntity != null) {
                model.msg.fileEntity._id = model.id;
            }
            if (model.msgLocation != null) {
                model.msgLocation.id = model.id;
            }
        }
    }

    /**
     * Saves every element of both collections in one transaction, first models1 and then models2;
     * a null or empty collection is skipped. A null element or a failing save throws, which rolls
     * back every row written so far and returns false.
     */
    public <T extends BaseModel, F extends BaseModel> boolean save(final Collection<T> models1, final Collection<F> models2) {
        boolean result = false;
        DatabaseWrapper wrapper = FlowManager.getDatabase(LorbedorDB.class).getWritableDatabase();
        wrapper.beginTransaction();
        try {
            if (models1 != null && models1.size() > 0) {
                for (T model : models1) {
                    setModelCurUserId(model);
                    model.save();
                }
            }
            if (models2 != null && models2.size() > 0) {
                for (F model : models2) {
                    setModelCurUserId(model);
                    model.save();
                }
            }
            wrapper.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            L.d(e.toString());
        } finally {
            wrapper.endTransaction();
        }
        return result;
    }

    /**
     * Same effect as the two-collection save, but executeTransaction manages the transaction: it
     * commits when execute returns normally and rolls back when execute throws. The exception that
     * escapes is caught below and gives false.
     */
    public <T extends BaseModel, F extends BaseModel> boolean save(final Collection<T> models1, final F model2) {
        try {
            FlowManager
                    .getDatabase(LorbedorDB.class)
                    .executeTransaction(new ITransaction() {
                        @Override
                        public void execute(DatabaseWrapper databaseWrapper) {
                            if (models1 != null && models1.size() > 0) {
                                for (T model : models1) {
                                    setModelCurUserId(model);
                                    model.save();
                                }
                            }
                            // model2 is saved after the whole collection, and a null model2 is
                            // skipped.
                            setModelCurUserId(model2);
                            if (model2 != null) model2.save();
                        }
                    });
        } catch (Exception e) {
            L.d(e.toString());
            return false;
        }
        return true;
    }

    /**
     * Emits a SELECT COUNT for rows matching every condition, with the user filter ANDed in for
     * BaseDbModel tables. With no conditions, the count covers all of the current user's rows, or
     * every row of a table outside BaseDbModel.
     */
    public <T extends BaseModel> Observable<Long> count(final Class<T> klass, final SQLOperator... conditions) {
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            return RXSQLite
                    .rx(SQLite.selectCountOf()
                            .from(klass)
                            .where(conditions).and(andCondition()))
                    .count()
                    .toObservable();

        } else {
            return RXSQLite
                    .rx(SQLite.selectCountOf()
                            .from(klass)
                            .where(conditions))
                    .count()
                    .toObservable();
        }
    }

    // -------------------- select开始 ------------------------------

    public <T extends BaseModel> Observable<List<T>> select(final Class<T> klass, final SQLOperator... conditions) {
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(conditions).and(andCondition()))
                    .queryList()
                    .toObservable();

        } else {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(conditions))
                    .queryList()
                    .toObservable();
        }
    }

    /**
     * isOrderByAsc true sorts ascending on property and false sorts descending. Rows with equal
     * values come back in whatever order SQLite yields them.
     */
    public <T extends BaseModel> Observable<List<T>> select(final Class<T> klass, final IProperty property, final boolean isOrderByAsc, final SQLOperator... conditions) {
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(conditions).and(andCondition()).orderBy(property, isOrderByAsc))
                    .queryList()
                    .toObservable();

        } else {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(conditions)
                            .orderBy(property, isOrderByAsc))
                    .queryList()
                    .toObservable();
        }
    }

    /**
     * Synchronous twin of the ordered select: the query runs on the calling thread and the list is
     * returned directly, so a caller on the main thread blocks until it finishes.
     */
    public <T extends BaseModel> List<T> selectNormal(final Class<T> klass, final IProperty property, final boolean isOrderByAsc, final SQLOperator... conditions) {
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            return SQLite.select()
                    .from(klass)
                    .where(conditions).and(andCondition())
                    .orderBy(property, isOrderByAsc)
                    .queryList();
        } else {
            return SQLite.select()
                    .from(klass)
                    .where(conditions)
                    .orderBy(property, isOrderByAsc)
                    .queryList();
        }
    }

    /**
     * For BaseDbModel classes this returns rows matching conditions AND user AND (sqlOperator1 OR
     * sqlOperator2). For other classes it returns rows matching conditions AND (sqlOperator1 OR
     * sqlOperator2).
     */
    public <T extends BaseModel> List<T> selectNormalOr(final Class<T> klass, final IProperty property, final boolean isOrderByAsc, SQLOperator sqlOperator1, SQLOperator sqlOperator2, final SQLOperator... conditions) {
        // The OR pair is added as one bracketed clause, so it narrows the ANDed conditions instead
        // of widening them. Example: the condition type = 1 with sqlOperator1 read = 0 and
        // sqlOperator2 starred = 1 gives type = 1 AND curUserId = current user AND (read = 0 OR
        // starred = 1).
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            return SQLite.select()
                    .from(klass)
                    .where(conditions).and(andCondition())
                    .and(OperatorGroup.clause()
                            .or(sqlOperator1)
                            .or(sqlOperator2))
                    .orderBy(property, isOrderByAsc)
                    .queryList();
        } else {
            return SQLite.select()
                    .from(klass)
                    .where(conditions)
                    .and(OperatorGroup.clause()
                            .or(sqlOperator1)
                            .or(sqlOperator2))
                    .orderBy(property, isOrderByAsc)
                    .queryList();
        }
    }

    /**
     * Pages through rows: offset skips that many matching rows and limit caps how many are
     * returned. Example: limit 20 with offset 40 returns rows 41 to 60 of the filtered result. No
     * ordering is set here, so which rows land on a page is not fixed by this query.
     */
    public <T extends BaseModel> Observable<List<T>> select(final Class<T> klass, final int limit, final int offset, final SQLOperator... conditions) {
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(conditions).and(andCondition())
                            .limit(limit)
                            .offset(offset))
                    .queryList()
                    .toObservable();
        } else {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(conditions)
                            .limit(limit)
                            .offset(offset))
                    .queryList()
                    .toObservable();
        }
    }

    /**
     * orderBy is chained after limit and offset, but DBFlow's Where writes ORDER BY before LIMIT
     * and OFFSET in the SQL. The rows are therefore sorted first and the page is taken from the
     * sorted result.
     */
    public <T extends BaseModel> Observable<List<T>> select(final Class<T> klass, final int limit, final int offset, final IProperty property, final boolean isOrderByAsc, final SQLOperator... conditions) {
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(conditions).and(andCondition())
                            .limit(limit)
                            .offset(offset)
                            .orderBy(property, isOrderByAsc))
                    .queryList()
                    .toObservable();
        } else {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(conditions)
                            .limit(limit)
                            .offset(offset)
                            .orderBy(property, isOrderByAsc))
                    .queryList()
                    .toObservable();
        }
    }

    /**
     * Same paging and sorting as the Observable version above, but run synchronously on the
     * calling thread.
     */
    public <T extends BaseModel> List<T> selectNormal(final Class<T> klass, final int limit, final int offset, final IProperty property, final boolean isOrderByAsc, final SQLOperator... conditions) {
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            return SQLite
                    .select()
                    .from(klass)
                    .where(conditions).and(andCondition())
                    .limit(limit)
                    .offset(offset)
                    .orderBy(property, isOrderByAsc)
                    .queryList();
        } else {
            return SQLite
                    .select()
                    .from(klass)
                    .where(conditions)
                    .limit(limit)
                    .offset(offset)
                    .orderBy(property, isOrderByAsc)
                    .queryList();
        }

    }

    /**
     * Runs the raw SQL as given and maps the rows to klass; no user filter is added, so the SQL
     * must carry its own curUserId condition if one is wanted. The query executes at this call
     * rather than on subscription. A failure returns null instead of an Observable, so callers
     * must check for null.
     */
    public <T extends BaseModel> Observable<List<T>> select(final Class<T> klass, final String sql) {
        try {
            return Observable.just(new StringQuery(klass, sql).queryList());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Emits at most one row: the first that matches the conditions, together with the user filter
     * for BaseDbModel tables.
     */
    public <T extends BaseModel> Observable<T> selectSingle(final Class<T> klass, final SQLOperator... conditions) {
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(conditions).and(andCondition()))
                    .querySingle()
                    .toObservable();
        } else {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(conditions))
                    .querySingle()
                    .toObservable();
        }
    }

    /**
     * Blocking single-row lookup that returns the model directly, or null when no row matches.
     */
    public <T extends BaseModel> T selectSingleNormal(final Class<T> klass, final SQLOperator... conditions) {
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            return SQLite.select()
                    .from(klass)
                    .where(conditions).and(andCondition())
                    .querySingle();
        } else {
            return SQLite.select()
                    .from(klass)
                    .where(conditions)
                    .querySingle();
        }
    }
    // -------------------- select结束 ------------------------------


    // -------------------- 排序开始 ------------------------------
    public <T extends BaseModel> Observable<List<T>> orderBy(final Class<T> klass, final IProperty property, final boolean isOrderByAsc, final SQLOperator... conditions) {
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(conditions).and(andCondition())
                            .orderBy(property, isOrderByAsc))
                    .queryList()
                    .toObservable();
        } else {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(conditions)
                            .orderBy(property, isOrderByAsc))
                    .queryList()
                    .toObservable();
        }
    }

    /**
     * Sorts and then takes the page. Example: property time, isOrderByAsc false, limit 10 and
     * offset 0 yield the ten rows with the latest time.
     */
    public <T extends BaseModel> Observable<List<T>> orderBy(final Class<T> klass, final IProperty property, final boolean isOrderByAsc, int limit, int offset, final SQLOperator... conditions) {
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(conditions).and(andCondition())
                            .orderBy(property, isOrderByAsc)
                            .limit(limit).offset(offset))
                    .queryList()
                    .toObservable();
        } else {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(conditions)
                            .orderBy(property, isOrderByAsc)
                            .limit(limit).offset(offset))
                    .queryList()
                    .toObservable();
        }
    }

    /**
     * Adds INDEXED BY, so SQLite must use the named index for this query. If that index does not
     * exist, SQLite fails the statement rather than falling back to another plan.
     */
    public <T extends BaseModel> Observable<List<T>> orderBy(final Class<T> klass, IndexProperty index, final IProperty property, final boolean isOrderByAsc, int limit, int offset, final SQLOperator... conditions) {
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .indexedBy(index)
                            .where(conditions).and(andCondition())
                            .orderBy(property, isOrderByAsc)
                            .limit(limit).offset(offset))
                    .queryList()
                    .toObservable();
        } else {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .indexedBy(index)
                            .where(conditions)
                            .orderBy(property, isOrderByAsc)
                            .limit(limit).offset(offset))
                    .queryList()
                    .toObservable();
        }
    }

    /**
     * Uses two sort keys: property decides the order and property1 only breaks ties. Example: top
     * descending, then time descending, puts all top = 1 rows first, each group newest first.
     */
    public <T extends BaseModel> Observable<List<T>> orderBy(final Class<T> klass, final IProperty property, final boolean isOrderByAsc, final IProperty property1, final boolean isOrderByAsc1, final SQLOperator... conditions) {
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(conditions).and(andCondition())
                            .orderBy(property, isOrderByAsc)
                            .orderBy(property1, isOrderByAsc1))
                    .queryList()
                    .toObservable();
        } else {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(conditions)
                            .orderBy(property, isOrderByAsc)
                            .orderBy(property1, isOrderByAsc1))
                    .queryList()
                    .toObservable();
        }
    }

    /**
     * Returns the first row of the sorted result, so isOrderByAsc false gives the row with the
     * largest property value and true gives the smallest. The result is null when nothing matches.
     */
    public <T extends BaseModel> T orderBySingleNormal(final Class<T> klass, final IProperty property, final boolean isOrderByAsc, final SQLOperator... conditions) {
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            return SQLite
                    .select()
                    .from(klass)
                    .where(conditions).and(andCondition())
                    .orderBy(property, isOrderByAsc)
                    .querySingle();
        } else {
            return SQLite
                    .select()
                    .from(klass)
                    .where(conditions)
                    .orderBy(property, isOrderByAsc)
                    .querySingle();
        }
    }
    // -------------------- 排序结束 ------------------------------


    // -------------------- 分组开始 ------------------------------
    public <T extends BaseModel> Observable<List<T>> groupBy(final Class<T> klass, final Property<String>... properties) {
        // Groups the table by the given columns and returns one row per distinct combination of
        // their values; for BaseDbModel tables only the current user's rows are grouped. Per
        // SQLite's rules, columns outside the GROUP BY take their values from an arbitrary row of
        // each group.
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(andCondition())
                            .groupBy(properties))
                    .queryList()
                    .toObservable();
        } else {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .groupBy(properties))
                    .queryList()
                    .toObservable();
        }
    }

    /**
     * having filters the groups after grouping, while the WHERE user filter removes other users'
     * rows before grouping.
     */
    public <T extends BaseModel> Observable<List<T>> groupBy(final Class<T> klass, final SQLOperator having, final Property<String>... properties) {
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(andCondition())
                            .groupBy(properties)
                            .having(having))
                    .queryList()
                    .toObservable();

        } else {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .groupBy(properties)
                            .having(having))
                    .queryList()
                    .toObservable();
        }
    }

    /**
     * where filters rows before grouping and having filters the groups afterwards. The user filter
     * is ANDed onto where, so it also acts before grouping.
     */
    public <T extends BaseModel> Observable<List<T>> groupBy(final Class<T> klass, final SQLOperator where, final SQLOperator having, final Property<String>... properties) {
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(where).and(andCondition())
                            .groupBy(properties)
                            .having(having))
                    .queryList()
                    .toObservable();
        } else {
            return RXSQLite
                    .rx(SQLite.select()
                            .from(klass)
                            .where(where)
                            .groupBy(properties)
                            .having(having))
                    .queryList()
                    .toObservable();
        }
    }

    /**
     * Builds the query in steps so that having and the sort stay optional: a null having or a null
     * property skips that clause. where1 is reassigned after each step so the whole chain is kept
     * in one variable.
     */
    public <T extends BaseModel> Observable<List<T>> groupByAndOrderBy(final Class<T> klass, final SQLOperator where, final SQLOperator having, final Property property, final boolean isOrderByAsc, final Property<String>... properties) {
        Where where1 = null;
        if (BaseDbModel.class.isAssignableFrom(klass)) {
            where1 = SQLite.select()
                    .from(klass)
                    .where(where).and(andCondition())
                    .groupBy(properties);
        } else {
            where1 = SQLite.select()
                    .from(klass)
                    .where(where)
                    .groupBy(properties);
        }
        if (having != null) {
            where1 = where1.having(having);
        }
        if (property != null) {
            where1 = where1.orderBy(property, isOrderByAsc);
        }
        // The query is wrapped for RX only after every optional clause is attached, since that is
        // when where1 becomes the final statement.
        return RXSQLite
                .rx(where1)
                .queryList()
                .toObservable();
    }
    // -------------------- 分组结束 ------------------------------

    public <T extends BaseModel> boolean save(final Class<T> klass, final T model) {
        // Saves one model through a FastStoreModelTransaction built from the model adapter of
        // klass, after setting the user id so the stored row carries it. klass must be the model's
        // table class, because its adapter decides the table and columns written. Any exception
        // from the transaction is logged and gives false.
        boolean result = false;
        try {
            setModelCurUserId(model);
            FlowManager
                    .getDatabase(LorbedorDB.class)
                    .executeTransaction(FastStoreModelTransaction
                            .saveBuilder(FlowManager
                                    .getModelAdapter(klass))
                            .add(model)
                            .build());
            result = true;

        } catch (Exception e) {
            L.e(e);
        }
        return result;
    }

    /**
     * Saves a single model through its own save call inside an explicit transaction on the
     * writable database; unlike save(klass, model), it needs no Class argument.
     */
    public <T extends BaseModel> boolean save(final T model) {
        boolean result = false;
        DatabaseWrapper wrapper = FlowManager.getDatabase(LorbedorDB.class).getWritableDatabase();
        wrapper.beginTransaction();
        try {
            // For a message model, this may also delete its old row, and that delete runs inside
            // this same transaction.
            setModelCurUserId(model);
            model.save();
            wrapper.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            L.e(e);
        } finally {
            wrapper.endTransaction();
        }
        return result;
    }

    /**
     * Every model is tagged with the user id before the batch starts, so the transaction writes
     * only tagged rows. A null list throws in the loop, before any write, and returns false; an
     * empty list commits an empty transaction and returns true.
     */
    public <T extends BaseModel> boolean save(final Class<T> klass, final List<T> models) {
        boolean result = false;
        try {
            for (T model : models) {
                setModelCurUserId(model);
            }

            FlowManager
                    .getDatabase(LorbedorDB.class)
                    .executeTransaction(FastStoreModelTransaction
                            .saveBuilder(FlowManager.getModelAdapter(klass))
                            .addAll(models)
                            .build());
            result = true;

        } catch (Exception e) {
            L.e(e);
        }
        return result;
    }

    /**
     * Works like save(klass, model) but builds an insert transaction, so the adapter inserts the
     * row instead of saving it.
     */
    public <T extends BaseModel> boolean insert(final Class<T> klass, final T model) {
        boolean result = false;
        try {
            setModelCurUserId(model);
            FlowManager
                    .getDatabase(LorbedorDB.class)
                    .executeTransaction(FastStoreModelTransaction
                            .insertBuilder(FlowManager.getModelAdapter(klass))
                            .add(model)
                            .build());
            result = true;

        } catch (Exception e) {
            L.e(e);
        }
        return result;
    }

    /**
     * Tags each model with the current user, then inserts all of them in one transaction. A
     * failing row is logged, the batch is rolled back and false is returned.
     */
    public <T extends BaseModel> boolean insert(final Class<T> klass, final List<T> models) {
        boolean result = false;
        try {
            for (T model : models) {
                setModelCurUserId(model);
            }
            FlowManager
                    .getDatabase(LorbedorDB.class)
                    .executeTransaction(FastStoreModelTransaction
                            .insertBuilder(FlowManager.getModelAdapter(klass))
                            .addAll(models)
                            .build());
            result = true;

        } catch (Exception e) {
            L.e(e);
        }
        return result;
    }

    /**
     * Deletes the row identified by the model through the adapter of klass. setModelCurUserId runs
     * first, so a message model also passes through setMsgId before the delete.
     */
    public <T extends BaseModel> boolean delete(final Class<T> klass, final T model) {
        boolean result = false;
        try {
            setModelCurUserId(model);
            FlowManager
                    .getDatabase(LorbedorDB.class)
                    .executeTransaction(FastStoreModelTransaction
                            .deleteBuilder(FlowManager.getModelAdapter(klass))
                            .add(model)
                            .build());
            result = true;

        } catch (Exception e) {
            L.e(e);
        }
        return result;
    }

    /**
     * Tags every model, then deletes them all in one batch transaction. A null list is caught and
     * returns false.
     */
    public <T extends BaseModel> boolean delete(final Class<T> klass, final List<T> models) {
        boolean result = false;
        try {
            for (T model : models) {
                setModelCurUserId(model);
            }
            FlowManager
                    .getDatabase(LorbedorDB.class)
                    .executeTransaction(FastStoreModelTransaction
                            .deleteBuilder(FlowManager.getModelAdapter(klass))
                            .addAll(models)
                            .build());
            result = true;

        } catch (Exception e) {
            L.e(e);
        }
        return result;
    }

    /**
     * For a BaseDbModel table, removes only the current user's rows; for any other table, removes
     * every row.
     */
    public <T extends BaseModel> boolean delete(final Class<T> klass) {
        boolean result = false;
        DatabaseWrapper wrapper = FlowManager.getDatabase(LorbedorDB.class).getWritableDatabase();
        wrapper.beginTransaction();
        try {
            if (BaseDbModel.class.isAssignableFrom(klass)) {
                Delete.table(klass, andCondition());
            } else {
                Delete.table(klass);
            }

            wrapper.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            L.e(e);
            result = false;
        } finally {
            wrapper.endTransaction();
        }
        return result;
    }

    /**
     * Clears the entire table for all users, without the user filter that delete(klass) adds.
     */
    public <T extends BaseModel> boolean deleteUserStateless(final Class<T> klass) {
        boolean result = false;
        DatabaseWrapper wrapper = FlowManager.getDatabase(LorbedorDB.class).getWritableDatabase();
        wrapper.beginTransaction();
        try {
            Delete.table(klass);
            wrapper.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            L.e(e);
        } finally {
            wrapper.endTransaction();
        }
        return result;
    }

    /**
     * For BaseDbModel classes the given conditions are combined with the user filter. For other
     * classes the conditions are applied alone. With a null array the conditions are ignored and
     * only curUserId = current user is applied, even when klass is not a BaseDbModel.
     */
    public <T extends BaseModel> boolean delete(final Class<T> klass, final SQLOperator... conditions) {
        boolean result = false;
        DatabaseWrapper wrapper = FlowManager.getDatabase(LorbedorDB.class).getWritableDatabase();
        wrapper.beginTransaction();
        try {
            if (conditions != null) {
                if (BaseDbModel.class.isAssignableFrom(klass)) {
                    SQLite.delete(klass)
                            .where(conditions)
                            .and(andCondition()
                            )
                            .execute();
                } else {
                    SQLite.delete(klass)
                            .where(conditions)
                            .execute();
                }
            } else {
                SQLite.delete(klass)
                        .where(andCondition()).execute();
            }
            wrapper.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            L.e(e);
        } finally {
            wrapper.endTransaction();
        }
        return result;
    }

    /**
     * Deletes the rows matching the conditions across all users, with no user filter. A null array
     * clears the whole table.
     */
    public <T extends BaseModel> boolean deleteUserStateless(final Class<T> klass, final SQLOperator... conditions) {
        boolean result = false;
        DatabaseWrapper wrapper = FlowManager.getDatabase(LorbedorDB.class).getWritableDatabase();
        wrapper.beginTransaction();
        try {
            if (conditions != null) {
                List<SQLOperator> opList = new ArrayList<>();
                Collections.addAll(opList, conditions);
                SQLOperator[] ops = opList.toArray(new SQLOperator[opList.size()]);
                Delete.table(klass, ops);
            } else {
                Delete.table(klass);
            }
            wrapper.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            L.e(e);
        } finally {
            wrapper.endTransaction();
        }
        return result;
    }

    /**
     * Rebuilt on each call, so every query uses the user id current at that moment. The filter
     * names the curUserId column taken from CurUser_Table, so each BaseDbModel table it is applied
     * to needs a column of that name. Example: with current user 42 it produces curUserId = 42.
     */
    private SQLOperator andCondition() {
        return CurUser_Table.curUserId.eq(mGlobalEntity.getCurUserId());
    }

    /**
     * Exposes the same GlobalEntity that the filters read, so callers see the same current user
     * that the queries use.
     */
    public GlobalEntity getGlobalEntity() {
        return mGlobalEntity;
    }

    /**
     * Runs SELECT SUM(properties) AS name on table with the conditions, plus the user filter for
     * BaseDbModel tables, and maps the single result row onto model through queryCustomSingle.
     * model is the class the row is mapped into, so it needs a column named name to receive the
     * sum. The result is returned untyped, and callers cast it to model.
     */
    public Object queryCount(Class table,  Class model, IProperty[] properties, String name, SQLOperator... conditions){
            if (BaseDbModel.class.isAssignableFrom(table)) {
                return SQLite.select(Method.sum(properties).as(name))
                        .from(table)
                        .where(conditions).and(andCondition())
                        .queryCustomSingle(model);
            } else {
                return SQLite.select(Method.sum(properties).as(name))
                        .from(table)
                        .where(conditions)
                        .queryCustomSingle(model);
            }
    }
}
