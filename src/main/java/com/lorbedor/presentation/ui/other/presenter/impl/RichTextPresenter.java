/*
 * Fetches upload tokens for the view in two ways. getQiNiuToken asks DispatchViewData for token
 * infos, stamps each with a time and server type, and renders only the matching ones.
 * getTokenBatch posts a JSON file list to the QiNiu repository and reports the outcome together
 * with the uuid read from that same JSON. Both requests pass through RxUtil.common and destroy
 * binding.
 */
package com.lorbedor.presentation.ui.other.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.app.QiniuUploadFile;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.other.presenter.IRichTextPresenter;
import com.lorbedor.presentation.ui.other.view.IRichTextView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

public class RichTextPresenter<T extends IRichTextView> extends BasePresenter<T> implements IRichTextPresenter {

    private final DispatchViewData mDispatchViewData;
    private final IQiNiuRepository mQiNiuRepository;

    public RichTextPresenter(DispatchViewData viewData, IQiNiuRepository qiNiuRepository) {
        mDispatchViewData = viewData;
        mQiNiuRepository = qiNiuRepository;
    }

    @Override
    public void getQiNiuToken() {
        mDispatchViewData.getQiniuInfos(1)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<QiNiuInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<QiNiuInfo> qiNiuInfos) {
                        // All infos share one timestamp taken before the loop, and every item is
                        // stamped before any is rendered.
                        final Date date = Calendar.getInstance().getTime();
                        for (QiNiuInfo data : qiNiuInfos) {
                            data.mDate = date;
                            data.serverType = 1;
                        }
                        // Only infos with type 1 reach the view, one renderQiniuToken call each;
                        // several matches give several calls, and no match renders nothing.
                        for (QiNiuInfo data : qiNiuInfos) {
                            if (data.type == 1)
                                mView.renderQiniuToken(data);
                        }
                    }
                });
    }

    @Override
    public void getTokenBatch(String fileList) {
        L.d("请求文件token:" + fileList);
        // The uuid stays empty when fileList is null or empty or when Gson cannot parse it; a
        // parse failure is only printed and the request still goes out. For example, fileList
        // {"uuid":"a1"} yields uuid a1.
        String uuid = "";
        if (!TextUtils.isEmpty(fileList)) {
            try {
                uuid = new Gson().fromJson(fileList, QiniuUploadFile.class).uuid;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), fileList);
        // A final copy is required because uuid is reassigned above and the anonymous subscriber
        // can only capture effectively final locals.
        final String finalUuId = uuid;
        mQiNiuRepository.getNewQiNiuInfo(requestBody)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<QiNiuInfo>>() {
                    // After a successful emission the view gets the list first and then a second
                    // call with null when the stream completes; an error gives only the null call.
                    // Each call carries the same uuid.
                    @Override
                    public void onCompleted() {
                        mView.renderNewToken(null, finalUuId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderNewToken(null, finalUuId);
                    }

                    @Override
                    public void onNext(List<QiNiuInfo> qiNiuInfos) {
                        mView.renderNewToken(qiNiuInfos, finalUuId);
                    }
                });

    }
}
