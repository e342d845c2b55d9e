/*
 * Declares the QiNiu calls: fetching QiNiuInfo lists by an int type or a raw okhttp RequestBody,
 * and converting attachments identified by a path string.
 */
package com.lorbedor.data.repository.qiniu;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface IQiNiuRepository {
    Observable<List<QiNiuInfo>> getQiNiuInfo(int type);
    Observable<List<QiNiuInfo>> getNewQiNiuInfo(RequestBody requestBody);
    Observable<ConvertedMsgFileEntity> convertMessageAttachment(String path);
    Observable<String> convertOtherAttachment(String path);
}
