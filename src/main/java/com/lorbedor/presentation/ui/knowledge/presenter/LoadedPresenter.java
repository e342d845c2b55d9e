/*
 * Presenter for the finished-transfers screen. Each getter reads one stored list from the
 * knowledge view data and hands it to the matching load method on the view. Each update method
 * passes the list it is given back to the view data, and nothing is sent to the view on success.
 * No list is kept between calls.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ILoadedView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Finished transfers: reads the stored uploaded and downloaded lists for the view and writes them
 * back after the user deletes entries.
 */
public class LoadedPresenter<T extends ILoadedView> extends BasePresenter<T> implements ILoadedPresenter {

    private KnowledgeViewData mKnowledgeViewData;

    public LoadedPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getUploaded() {
        mKnowledgeViewData.getUploadedInfoList()
                .compose(RxUtil.<List<UploadInfo>>common(mView))
                .compose(this.<List<UploadInfo>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<UploadInfo>>() {
                    @Override
                    public void onNext(List<UploadInfo> uploadInfos) {
                        // A null list becomes an empty one, so the view never receives null.
                        mView.loadUploadedData(uploadInfos == null ? new ArrayList<UploadInfo>() : uploadInfos);
                    }
                });
    }

    @Override
    public void getDownloaded() {
        mKnowledgeViewData.getDownloadedInfoList()
                .compose(RxUtil.<List<DownloadInfo>>common(mView))
                .compose(this.<List<DownloadInfo>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<DownloadInfo>>() {
                    @Override
                    public void onNext(List<DownloadInfo> downloadInfos) {
                        // As with uploads, a null stored list reaches the view as an empty list.
                        mView.loadDownloadedData(downloadInfos == null ? new ArrayList<DownloadInfo>() : downloadInfos);
                    }
                });
    }

    @Override
    public void updateUploadedInfoList(List<UploadInfo> uploadInfoList) {
        mKnowledgeViewData.updateUploadedInfoList(uploadInfoList)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    // The Boolean result is not used, so the view gets no confirmation after a
                    // save.
                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    @Override
    public void updateDownloadedInfoList(List<DownloadInfo> downloadInfoList) {
        mKnowledgeViewData.updateDownloadedInfoList(downloadInfoList)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    // As for uploads, the save result is not passed on to the view.
                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }
}
