/*
 * Caches QiNiuInfo entries: saves a list, clears them all, and reads one chosen by the type and
 * size arguments.
 */
package com.lorbedor.data.cache.source.qiniu;

import com.lorbedor.data.model.local.QiNiuInfo;

import java.util.List;

import rx.Observable;

public interface IQiNiuDataSource {

    Observable<QiNiuInfo> getQiNiuInfo(int type, int size);

    void saveQiNiuInfoList(List<QiNiuInfo> qiNiuInfoList);

    void clearQiniuInfoList();
}
