/*
 * Backs a file preview screen: it stars the shown file and reads or rewrites the download and
 * upload records kept by KnowledgeViewData. The calls that report to the view (starFile,
 * getDownloadedInfoList and updateDownloadedInfoList) subscribe here, with applyAsySchedulers, a
 * loading view and binding to the destroy event. The other calls hand back the source observables
 * untouched for the caller to subscribe to. getDownloadedInfoList caches its result in
 * mDownloadedInfos before calling loadDownloadedData, so the cached list can be read from that
 * callback through getLocalDownloadedInfos.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKcFilePreviewView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class KcFilePreviewPresenter<T extends IKcFilePreviewView> extends BasePresenter<T> implements IKcFilePreviewPresenter {

    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Last downloaded list loaded by getDownloadedInfoList; null until then.
     */
    private List<DownloadInfo> mDownloadedInfos;

    public KcFilePreviewPresenter(KnowledgeViewData knowledgeViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void starFile(String nodeId, final boolean star) {
        // The view hears only of a success, through OnStarOptionSuccess with the requested star
        // state; on an error the empty onError means no callback reaches the view.
        mKnowledgeViewData.starNode(nodeId, star)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        //noinspection unchecked
                        mView.OnStarOptionSuccess(star);
                    }
                });
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadingInfoList(){
        // Returned as is, with no scheduling or destroy binding, so the caller picks the threads
        // and unsubscribes.
        return mKnowledgeViewData.getDownloadInfoList();
    }

    @Override
    public void getDownloadedInfoList(){
        mKnowledgeViewData.getDownloadedInfoList()
                .compose(RxUtil.<List<DownloadInfo>>applyAsySchedulers())
                .compose(RxUtil.<List<DownloadInfo>>loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<DownloadInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<DownloadInfo> downloadInfos) {

                        // A null result becomes an empty list, so the cache is never null once a
                        // load has emitted.
                        if (downloadInfos == null) {
                            downloadInfos = new ArrayList<>();
                        }
                        mDownloadedInfos = downloadInfos;

                        //noinspection unchecked
                        mView.loadDownloadedData();
                    }
                });
    }

    @Override
    public void updateDownloadedInfoList(List<DownloadInfo> downloadInfos){
        // updateDbFinish fires for every emitted value, whether the Boolean is true or false;
        // errors reach no view callback.
        mKnowledgeViewData.updateDownloadedInfoList(downloadInfos)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                        //noinspection unchecked
                        mView.updateDbFinish();
                    }
                });
    }

    @Override
    public List<DownloadInfo> getLocalDownloadedInfos() {
        // Before any load, each call returns a new empty list that is not stored, so additions to
        // it are lost.
        return mDownloadedInfos == null ? new ArrayList<DownloadInfo>() : mDownloadedInfos;
    }

    @Override
    public Observable<List<UploadInfo>> getUploadingInfoList(){
        // Both upload observables come straight from the source, with no scheduling or destroy
        // binding applied here.
        return mKnowledgeViewData.getUploadInfoList();
    }

    @Override
    public Observable<List<UploadInfo>> getUploadedInfoList(){
        return mKnowledgeViewData.getUploadedInfoList();
    }
}
