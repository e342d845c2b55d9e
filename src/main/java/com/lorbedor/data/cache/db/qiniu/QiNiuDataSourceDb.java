/*
 * Reads, saves and clears QiNiuInfo rows through DbHelper as the database side of the QiNiu data
 * source. Dagger can build it from an injected DbHelper.
 */
package com.lorbedor.data.cache.db.qiniu;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.local.QiNiuInfo_Table;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class QiNiuDataSourceDb implements IQiNiuDataSource {
    DbHelper mDbHelper;

    @Inject
    public QiNiuDataSourceDb(DbHelper dbHelper) {
        this.mDbHelper = dbHelper;
    }

    @Override
    public Observable<QiNiuInfo> getQiNiuInfo(int serverType, int type) {
        // Both conditions must match, so a row is chosen by the pair of type and serverType, not
        // by either value alone.
        return mDbHelper.selectSingle(QiNiuInfo.class,
                QiNiuInfo_Table.type.eq(type),
                QiNiuInfo_Table.serverType.eq(serverType));
    }

    @Override
    public void saveQiNiuInfoList(List<QiNiuInfo> qiNiuInfoList) {
        mDbHelper.save(QiNiuInfo.class, qiNiuInfoList);
    }

    @Override
    public void clearQiniuInfoList() {
        mDbHelper.delete(QiNiuInfo.class);
    }
}
