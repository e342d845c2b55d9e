/*
 * Turns one pending file upload into an Observable that emits the same UploadInfo each time its
 * progress changes. On subscribe it first asks the presenter for account usage, and starts the
 * Qiniu upload only when the remaining quota is larger than the file; otherwise it errors with a
 * quota message. Throttled progress is copied into the UploadInfo, and once the upload finishes a
 * node is added through the presenter, after which the stream completes. The UploadInfo is shared
 * mutable state whose loadStatus also serves as the cancel signal read during the upload.
 */
package com.lorbedor.presentation.ui.knowledge.service;

import com.lorbedor.R;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.qiniu.android.storage.UpCancellationSignal;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class UploadOnSubscribe implements Observable.OnSubscribe<UploadInfo> {
    /**
     * Changed in place: usable, progress and node are written here and loadStatus is read on each
     * progress step, so every holder of this object sees the updates.
     */
    private UploadInfo mUploadInfo;
    private UtilComponent mUtilComponent;
    IKnowledgeSettingPresenter mPresenter;

    public UploadOnSubscribe(UploadInfo uploadInfo, UtilComponent utilComponent, IKnowledgeSettingPresenter presenter) {
        mUploadInfo = uploadInfo;
        mUtilComponent = utilComponent;
        mPresenter = presenter;
    }

    @Override
    public void call(final Subscriber<? super UploadInfo> subscriber) {
        // Only the usage query's onNext and onError act; its onCompleted does nothing, so the
        // outer stream ends only through the upload or an error.
        mPresenter.getAccountUsageOfSubscriber()
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the usage query is replaced by a fixed CustomException
                        // message, so the original cause is not passed on.
                        subscriber.onError(new CustomException("查询剩余流量失败"));
                    }

                    @Override
                    public void onNext(KcAccountUsage r) {
                        if (r == null) {
                            subscriber.onError(new CustomException("查询剩余流量失败"));
                            return;
                        }
                        // Remaining quota is limit minus usage; e.g. limit 100 and usage 40 give
                        // 60, and a file of length 60 is refused because the check is strictly
                        // greater.
                        mUploadInfo.usable = r.limit - r.usage;
                        if (mUploadInfo.usable > mUploadInfo.fileLength){
                            // server type 2 uploads to Qiniu server 1, anything else to server 0
                            QiNiuUploadInfo qiNiuUploadInfo = new QiNiuUploadInfo(mUploadInfo.filePath, mUploadInfo.serverType == 2 ?
                                    1 : 0, true);

                            // The cancel signal is queried by the Qiniu uploader, so setting
                            // loadStatus to 4 elsewhere stops the transfer; throttleWithTimeout
                            // then passes a progress result only after 100 ms with no newer one,
                            // so a burst of callbacks collapses to its last value.
                            mUtilComponent.qiNiuUploadManage()
                                    .upload(qiNiuUploadInfo, new UpCancellationSignal() {
                                @Override
                                public boolean isCancelled() {
                                    return mUploadInfo.loadStatus == 4;
                                }
                            })
                                    .throttleWithTimeout(100, TimeUnit.MILLISECONDS)
                                    .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                                    .subscribe(new Subscriber<QiNiuUploadResult>() {
                                        @Override
                                        public void onCompleted() {
                                            L.d("upload completeeee: ");

                                            // Joins server and key, adding a separator only when
                                            // the server string contains none anywhere; e.g.
                                            // server "abc" and key "k" give "abc/k" where the
                                            // separator is '/', while "h/x" and "k" give "h/xk".
                                            String fileUrl = qiNiuUploadInfo.server + (!qiNiuUploadInfo.server.contains(File.separator) ? File.separator : "") + qiNiuUploadInfo.key;
                                            // The outer stream completes only after this node is
                                            // added: a failure here reaches the subscriber as an
                                            // error even though the file itself was uploaded.
                                            mPresenter
                                                    .addNode(mUploadInfo.name, mUploadInfo.parentId, mUploadInfo.rootId, fileUrl, qiNiuUploadInfo.size, 2)
                                                    .subscribe(new Subscriber<Node>() {
                                                        @Override
                                                        public void onCompleted() {
                                                            L.d("add-node completeeee: " + mUploadInfo.node.node_name);
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            subscriber.onError(e);
                                                            L.d("onError-in add node " + e.getMessage());
                                                        }

                                                        @Override
                                                        public void onNext(Node node) {
                                                            // The node is stored before onCompleted so code
                                                            // reacting to completion can read mUploadInfo.node;
                                                            // the inner onCompleted then logs its name.
                                                            mUploadInfo.node = node;
                                                            subscriber.onCompleted();
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A user cancel ends the upload silently: the
                                            // downstream subscriber gets neither an error nor
                                            // onCompleted. A null error message is passed on as an error.
                                            if (e.getMessage() != null && e.getMessage().contains("cancelled by user")) {
                                                L.d("onError-in cancelled by user");
                                                return;
                                            }
                                            subscriber.onError(e);
                                            L.d("onError-in qiNiu upload " + e.getMessage());
                                        }

                                        @Override
                                        public void onNext(QiNiuUploadResult r) {
                                            // Progress is capped at 1; e.g. 1.02 is stored as 1,
                                            // while 0.5 stays 0.5.
                                            if (r.percent > 1)
                                                mUploadInfo.progress = 1;
                                            else
                                                mUploadInfo.progress = r.percent;

                                            // While loadStatus is 4, progress is still written to
                                            // the UploadInfo but is no longer emitted downstream.
                                            if (mUploadInfo.loadStatus != 4)
                                                subscriber.onNext(mUploadInfo);
                                        }
                                    });
                        }else {
                            subscriber.onError(new CustomException(mUtilComponent.res().getString(R.string.file_center_traffic_not_enough)));
                        }
                    }
                });
    }
}
