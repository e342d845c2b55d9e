/*
 * Edits an app's description and gets upload tokens for files attached while editing. getTokenInfo
 * loads tokens of one kind and hands the type 1 entries to the view. getTokenBatch posts a JSON
 * file list and returns the tokens together with the uuid read from that JSON. updateAppDesc saves
 * the text, updates the shared AppDetailData and broadcasts EventEditAppDesc before closing the
 * view.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.QiniuUploadFile;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventEditAppDesc;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDescriptionPresenter;
import com.lorbedor.presentation.ui.app.view.IEditAppDescriptionView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

public class EditAppDescriptionPresenter<T extends IEditAppDescriptionView> extends BasePresenter<T> implements IEditAppDescriptionPresenter {
    private final APKViewData mApkViewData;
    private final DispatchViewData mDispatchViewData;
    private final IQiNiuRepository mQiNiuRepository;

    public EditAppDescriptionPresenter(APKViewData apkViewData,
                                       DispatchViewData dispatchViewData,
                                       IQiNiuRepository qiNiuRepository) {
        this.mApkViewData = apkViewData;
        this.mDispatchViewData = dispatchViewData;
        this.mQiNiuRepository = qiNiuRepository;
    }

    @Override
    public void getTokenInfo() {
        // Stamps every returned token with the current time and serverType 1 before any is
        // rendered, so the view always receives stamped objects. Each entry of type 1 is passed to
        // renderQiniuToken, so several matches render several times.
        mDispatchViewData
                .getQiniuInfos(1)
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
                    public void onNext(List<QiNiuInfo> qiNiuInfoList) {
                        Date nowDate = Calendar.getInstance().getTime();
                        for (QiNiuInfo qiNiuInfo : qiNiuInfoList) {
                            qiNiuInfo.mDate = nowDate;
                            qiNiuInfo.serverType = 1;
                        }
                        for (QiNiuInfo info : qiNiuInfoList) {
                            if (info.type == 1) {
                                mView.renderQiniuToken(info);
                            }
                        }
                    }
                });
    }

    /**
     * Resends the app's current name, icon and color unchanged, so only the description changes.
     * The local model is updated before the event is posted, so subscribers see the new text.
     */
    @Override
    public void updateAppDesc(final String description, final AppDetailData appDetailData) {
        mApkViewData.editApp(appDetailData.projectId, appDetailData.appId, appDetailData.name, description, appDetailData.icon, appDetailData.iconColor)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            appDetailData.description = description;
                            MDEventBus.getBus().post(new EventEditAppDesc(appDetailData));
                            mView.finishView();
                        }
                    }
                });
    }

    /**
     * The uuid stays "" when json is empty or cannot be parsed as QiniuUploadFile, but the request
     * is still sent with the raw json as its body.
     */
    @Override
    public void getTokenBatch(String json) {
        L.d("请求文件token:" + json);
        String uuId = "";
        if (!TextUtils.isEmpty(json)) {
            try {
                QiniuUploadFile qiniuUploadFile = new Gson().fromJson(json, QiniuUploadFile.class);
                uuId = qiniuUploadFile.uuid;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final String finalUuId = uuId;
        mQiNiuRepository.getNewQiNiuInfo(requestBody)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<QiNiuInfo>>() {
                    // renderNewToken is called with null here and in onError, so after a
                    // successful list the view receives a second null call and must ignore nulls.
                    @Override
                    public void onCompleted() {
                        mView.renderNewToken(null, finalUuId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderNewToken(null, finalUuId);
                    }

                    @Override
                    public void onNext(List<QiNiuInfo> qiNiuInfoList) {
                        mView.renderNewToken(qiNiuInfoList, finalUuId);
                    }
                });
    }
}
