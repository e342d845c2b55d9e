/*
 * Saves DownloadRecord entries and looks one up by the sKey string, both through Observables.
 */
package com.lorbedor.data.cache.source.preview;

import com.lorbedor.data.model.local.preview.DownloadRecord;

import rx.Observable;

public interface IPreviewDataSource {
    Observable<Boolean> saveDownloadRecord(DownloadRecord record);

    Observable<DownloadRecord> findRecordByKey(String sKey);

}
