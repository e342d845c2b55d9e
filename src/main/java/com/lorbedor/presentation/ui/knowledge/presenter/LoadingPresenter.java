/*
 * Hands the user's edited downloading and uploading lists to KnowledgeViewData's update methods.
 * Each write runs through RxUtil.common with the view and through bindToDestroyEvent, and its
 * answer changes nothing on screen.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ILoadingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

/**
 * Running transfers: writes back the downloading and uploading lists after the user deletes
 * entries.
 */
public class LoadingPresenter<T extends ILoadingView> extends BasePresenter<T> implements ILoadingPresenter {

    /**
     * Set once by the constructor; both update methods send their lists through it.
     */
    private KnowledgeViewData mKnowledgeViewData;

    public LoadingPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void updateDownloadingInfoList(List<DownloadInfo> downloadInfoList) {
        // The list goes through as given, with no copy or check here, so a null list reaches
        // updateDownloadingInfoList unchanged. The write runs on the subscription, and the Boolean
        // it emits is not acted on.
        mKnowledgeViewData.updateDownloadingInfoList(downloadInfoList)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    @Override
    public void updateUploadingInfoList(List<UploadInfo> uploadingInfoList) {
        // Same path as the download list, for uploads. Failures reach SimpleSubscriber's own
        // onError, since only onNext is overridden.
        mKnowledgeViewData.updateUploadingInfoList(uploadingInfoList)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }
}
