/*
 * Forwards attachment conversion and storage-info lookups to the injected QiNiu repository,
 * returning its rx Observables unchanged.
 */
package com.lorbedor.domain.viewdata.dispatch;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.List;

import rx.Observable;

public class DispatchViewData extends BaseViewData{

    /**
     * Package-private and not final, unlike the repositories held by the other view-data classes.
     */
    IQiNiuRepository mQiNiuRepository;

    public DispatchViewData(IQiNiuRepository qiNiuRepository) {
        this.mQiNiuRepository = qiNiuRepository;
    }

    public Observable<ConvertedMsgFileEntity> convertMessageAttachment(String url) {
        return mQiNiuRepository.convertMessageAttachment(url);
    }

    public Observable<String> convertOtherAttachment(String url) {
        return mQiNiuRepository.convertOtherAttachment(url);
    }

    /**
     * The method name differs in case from the repository's getQiNiuInfo; the serverType is passed
     * through unchanged.
     */
    public Observable<List<QiNiuInfo>> getQiniuInfos(int serverType) {
        return mQiNiuRepository.getQiNiuInfo(serverType);
    }

}
