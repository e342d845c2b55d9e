/*
 * Wraps a preview data source so callers can save download records and look them up by key. Each
 * method returns the source's Observable unchanged, so subscription and threading follow that
 * source.
 */
package com.lorbedor.domain.viewdata.preview;

import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import rx.Observable;

public class PreviewViewData extends BaseViewData<Void> {
    IPreviewDataSource mPreviewDataSource;

    public PreviewViewData(IPreviewDataSource previewDataSource) {
        this.mPreviewDataSource = previewDataSource;
    }

    public Observable<Boolean> saveRecord(DownloadRecord record) {
        return mPreviewDataSource.saveDownloadRecord(record);
    }

    public Observable<DownloadRecord> findRecordByKey(String key) {
        return mPreviewDataSource.findRecordByKey(key);
    }
}
