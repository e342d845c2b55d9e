/*
 * Stores and queries the locally cached HomeApp list through DbHelper. A whole new list replaces
 * the table contents. Reads return either every row or the rows whose name contains a keyword,
 * optionally narrowed to one projectId. Keyword queries are raw SQL strings, with single quotes
 * doubled before anything is embedded.
 */
package com.lorbedor.data.cache.db.app;

import android.text.TextUtils;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeApp_Table;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppDataSource implements IAppDataSource {
    private final DbHelper mDbHelper;
    /**
     * This pool has one thread, so any work run through applyAsySchedulers executes one task at a
     * time.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(1);

    public AppDataSource(DbHelper dbHelper) {
        this.mDbHelper = dbHelper;
    }

    @Override
    public boolean updateHomeApps(ArrayList<HomeApp> homeApps) {
        // Clearing first makes the saved list the full contents of the table. The returned flag
        // comes from the save alone, not from the delete.
        mDbHelper.delete(HomeApp.class);
        return mDbHelper.save(HomeApp.class, homeApps);
    }

    @Override
    public Observable<List<HomeApp>> getHomeappFromLocal() {
        return mDbHelper.select(HomeApp.class);
    }

    @Override
    public Observable<List<HomeApp>> getHomeappFromLocal(String keyWords) {
        // An empty or null keyword emits one null list instead of running a query.
        if (TextUtils.isEmpty(keyWords)) {
            return Observable.just(null);
        }

        // single quotes are doubled so the keyword stays inside the SQL literal
        String quotedKeyword = "'%" + keyWords.replace("'", "''") + "%'";
        // A keyword O'Neil yields the literal '%O''Neil%'.
        String sql = "SELECT * FROM HomeApp" + " WHERE " + HomeApp_Table.name + " like " + quotedKeyword;
        return mDbHelper.select(HomeApp.class, sql);
    }

    @Override
    public Observable<List<HomeApp>> getHomeappFromLocalByCompanyId(String keyWords,String companyId) {
        if (TextUtils.isEmpty(keyWords)) {
            return Observable.just(null);
        }

        String quotedKeyword = "'%" + keyWords.replace("'", "''") + "%'";
        // companyId is escaped the same way. A null id goes through String.valueOf and is compared
        // as the text null.
        String sql = "SELECT * FROM HomeApp" + " WHERE " + HomeApp_Table.name + " like " + quotedKeyword + " and " + HomeApp_Table.projectId + " = '" + String.valueOf(companyId).replace("'", "''") + "'";
        return mDbHelper.select(HomeApp.class, sql);
    }

    private <T> Observable.Transformer<T, T> applyAsySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return tObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.from(mExecutor));
            }
        };
    }

}
