/*
 * Keeps four download and upload lists, each stored as a single wrapper row whose content field
 * holds the whole list as JSON, looked up by id 1. The getters select that row and parse the JSON
 * with Gson into DownloadInfo or UploadInfo lists. The save and update methods write the wrapper
 * rows back through DbHelper, so callers must put the serialized JSON into content themselves.
 * Both download tables decode to DownloadInfo and both upload tables decode to UploadInfo.
 */
package com.lorbedor.data.cache.db.knowledge;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.DownloadInfoFile;
import com.lorbedor.data.cache.file.DownloadInfoFile_Table;
import com.lorbedor.data.cache.file.DownloadedInfoFile;
import com.lorbedor.data.cache.file.DownloadedInfoFile_Table;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.cache.file.UploadInfoFile;
import com.lorbedor.data.cache.file.UploadInfoFile_Table;
import com.lorbedor.data.cache.file.UploadedInfoFile;
import com.lorbedor.data.cache.file.UploadedInfoFile_Table;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class DownloadUploadDataSourceDb implements IDownloadUploadDataSource{

    private DbHelper mHelper;

    public DownloadUploadDataSourceDb(DbHelper helper){
        mHelper = helper;
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadInfoList() {
        // Only the row with id 1 is read, so a wrapper saved under any other id is never returned
        // by this getter.
        return mHelper.selectSingle(DownloadInfoFile.class, DownloadInfoFile_Table.id.eq(1))
                .flatMap(new Func1<DownloadInfoFile, Observable<List<DownloadInfo>>>() {
                    @Override
                    public Observable<List<DownloadInfo>> call(DownloadInfoFile downloadInfoFile) {
                        if (downloadInfoFile != null){
                            // The anonymous TypeToken keeps the generic List<DownloadInfo> type,
                            // so Gson builds DownloadInfo elements instead of generic maps.
                            return Observable.just((List<DownloadInfo>) new Gson().fromJson(downloadInfoFile.content, new TypeToken<List<DownloadInfo>>(){}.getType()));
                        }
                        // When no row exists, the stream emits one null rather than an empty list
                        // or an error.
                        return Observable.just(null);
                    }
                });
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadedInfoList() {
        // Same single-row scheme as getDownloadInfoList but read from the downloaded table, and
        // its entries also decode as DownloadInfo.
        return mHelper.selectSingle(DownloadedInfoFile.class, DownloadedInfoFile_Table.id.eq(1))
                .flatMap(new Func1<DownloadedInfoFile, Observable<List<DownloadInfo>>>() {
                    @Override
                    public Observable<List<DownloadInfo>> call(DownloadedInfoFile s) {
                        if (s != null){
                            return Observable.just((List<DownloadInfo>) new Gson().fromJson(s.content, new TypeToken<List<DownloadInfo>>(){}.getType()));
                        }
                        return Observable.just(null);
                    }
                });
    }

    /**
     * Each non-null wrapper is saved on its own and nulls are skipped, so a caller can update any
     * subset; the save results are not reported.
     */
    @Override
    public void save(DownloadInfoFile downloadInfoFile, UploadInfoFile uploadInfoFile, UploadedInfoFile uploadedInfoFile, DownloadedInfoFile downloadedInfoFile) {
        if (downloadInfoFile!=null){
            mHelper.save(downloadInfoFile);
        }
        if (uploadInfoFile != null){
            mHelper.save(uploadInfoFile);
        }
        if (uploadedInfoFile!=null){
            mHelper.save(uploadedInfoFile);
        }
        if (downloadedInfoFile != null){
            mHelper.save(downloadedInfoFile);
        }
    }

    @Override
    public Observable<List<UploadInfo>> getUploadInfoList() {
        // Same scheme against the upload table, decoding entries as UploadInfo.
        return mHelper.selectSingle(UploadInfoFile.class, UploadInfoFile_Table.id.eq(1))
                .flatMap(new Func1<UploadInfoFile, Observable<List<UploadInfo>>>() {
                    @Override
                    public Observable<List<UploadInfo>> call(UploadInfoFile downloadInfoFile) {
                        if (downloadInfoFile != null){
                            return Observable.just((List<UploadInfo>) new Gson().fromJson(downloadInfoFile.content, new TypeToken<List<UploadInfo>>(){}.getType()));
                        }
                        return Observable.just(null);
                    }
                });
    }

    @Override
    public Observable<List<UploadInfo>> getUploadedInfoList() {
        // The uploaded table also decodes to UploadInfo, mirroring how the downloaded table reuses
        // DownloadInfo.
        return mHelper.selectSingle(UploadedInfoFile.class, UploadedInfoFile_Table.id.eq(1))
                .flatMap(new Func1<UploadedInfoFile, Observable<List<UploadInfo>>>() {
                    @Override
                    public Observable<List<UploadInfo>> call(UploadedInfoFile s) {
                        if (s != null){
                            return Observable.just((List<UploadInfo>) new Gson().fromJson(s.content, new TypeToken<List<UploadInfo>>(){}.getType()));
                        }
                        return Observable.just(null);
                    }
                });
    }

    @Override
    public Observable<Boolean> updateUploadInfoList(UploadInfoFile uploadInfoList) {
        // The save runs as soon as this method is called, not on subscription; Observable.just
        // only carries the result that was already computed.
        return Observable.just(mHelper.save(uploadInfoList));
    }

    @Override
    public Observable<Boolean> updateUploadedInfoList(UploadedInfoFile uploadedInfoList) {
        return Observable.just(mHelper.save(uploadedInfoList));
    }

    @Override
    public Observable<Boolean> updateDownloadInfoList(DownloadInfoFile downloadInfoList) {
        // Like the upload updates, this writes immediately and wraps the boolean outcome.
        return Observable.just(mHelper.save(downloadInfoList));
    }

    @Override
    public Observable<Boolean> updateDownloadedInfoList(DownloadedInfoFile downloadInfoList) {
        return Observable.just(mHelper.save(downloadInfoList));
    }
}
