/*
 * Fulfils the QiNiu repository by forwarding each call to an IQiniuService fetched from
 * ApiServiceProxy per call, with the session token read from GlobalEntity as the first argument.
 * The methods are independent of each other, and the class keeps no state beyond its two injected
 * collaborators.
 */
package com.lorbedor.data.repository.qiniu.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.qiniu.IQiniuService;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class QiNiuRepositoryImpl implements IQiNiuRepository {

    ApiServiceProxy mProxy;
    GlobalEntity mGlobalEntity;

    public QiNiuRepositoryImpl(ApiServiceProxy proxy, GlobalEntity globalEntity){
        this.mProxy = proxy;
        this.mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<List<QiNiuInfo>> getQiNiuInfo(int type) {
        return mProxy.getProxy(IQiniuService.class).getQiNiuToken(mGlobalEntity.getToken(), type);
    }

    @Override
    public Observable<List<QiNiuInfo>> getNewQiNiuInfo(RequestBody requestBody) {
        // The RequestBody goes through unchanged, so the caller must build its content and media
        // type; getQiNiuInfo sends only an int type.
        return mProxy.getProxy(IQiniuService.class).getQiNiuTokenNew(mGlobalEntity.getToken(),requestBody);
    }

    /**
     * Message attachments come back as a ConvertedMsgFileEntity, other attachments as a plain
     * String.
     */
    @Override
    public Observable<ConvertedMsgFileEntity> convertMessageAttachment(String path) {
        return mProxy.getProxy(IQiniuService.class).convertMessageAttachment(mGlobalEntity.getToken(), path);
    }

    @Override
    public Observable<String> convertOtherAttachment(String path) {
        return mProxy.getProxy(IQiniuService.class).convertOtherAttachment(mGlobalEntity.getToken(), path);
    }
}
