/*
 * Stores and looks up download records in the local database through DbHelper, and wraps each
 * result in an Observable for callers of the preview data source.
 */
package com.lorbedor.data.cache.db.preview;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.local.preview.DownloadRecord_Table;

import rx.Observable;

public class PreviewDataSourceDb implements IPreviewDataSource {
    DbHelper mDbHelper;

    public PreviewDataSourceDb(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public Observable<Boolean> saveDownloadRecord(DownloadRecord record) {
        // The save runs as soon as this method is called, not on subscription; the Observable only
        // carries its boolean result.
        return Observable.just(mDbHelper.save(record));
    }

    @Override
    public Observable<DownloadRecord> findRecordByKey(String key) {
        return mDbHelper.selectSingle(DownloadRecord.class, DownloadRecord_Table.mKey.eq(key));
    }
}
