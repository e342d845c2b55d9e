/*
 * Backs a picture preview screen with the same flow as the file preview presenter: it stars the
 * shown picture, loads and caches the downloaded records, writes them back, and passes the
 * download and upload observables through untouched. Calls that report to the view subscribe here
 * with applyAsySchedulers and binding to the destroy event, and all of them except
 * updateDownloadedInfoList also show a loading view. The cached downloaded list can be read in two
 * ways: one getter may return null, the other always returns a list.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKcPicPreviewView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class KcPicPreviewPresenter<T extends IKcPicPreviewView> extends BasePresenter<T> implements IKcPicPreviewPresenter {
    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Filled by getDownloadedInfoList before loadDownloadedData is called; null until the first
     * load.
     */
    private List<DownloadInfo> mDownloadedInfos;

    public KcPicPreviewPresenter(KnowledgeViewData knowledgeViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void starFile(String nodeId, final boolean star) {
        // Stars or unstars the node; only a success reaches the view, through OnStarOptionSuccess
        // with the requested state, and errors end silently in the empty onError.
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
        // Returned untouched, so the caller chooses the threads and is responsible for
        // unsubscribing.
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

                        // A null result is stored as an empty list, so after a load both getters
                        // return the same non-null list.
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
        // Unlike the file preview version, no loading view; bound to the destroy event so the view
        // callback does not fire after destroy.
        mKnowledgeViewData.updateDownloadedInfoList(downloadInfos)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    // updateDbFinish runs for any emitted Boolean, true or false.
                    @Override
                    public void onNext(Boolean aBoolean) {

                        //noinspection unchecked
                        mView.updateDbFinish();
                    }
                });
    }

    @Override
    public List<DownloadInfo> getLocalDownloadedInfoList() {
        // Returns the field as is, so it is null before the first load; getLocalDownloadedInfos
        // below is the variant that never returns null.
        return mDownloadedInfos;
    }

    @Override
    public List<DownloadInfo> getLocalDownloadedInfos() {
        // While nothing is cached this returns a fresh empty list that is not stored, so a
        // caller's additions to it are not kept.
        return mDownloadedInfos == null ? new ArrayList<DownloadInfo>() : mDownloadedInfos;
    }

    @Override
    public Observable<List<UploadInfo>> getUploadingInfoList(){
        // The upload lists come straight from the source, with no scheduling or destroy binding
        // added here.
        return mKnowledgeViewData.getUploadInfoList();
    }

    @Override
    public Observable<List<UploadInfo>> getUploadedInfoList(){
        return mKnowledgeViewData.getUploadedInfoList();
    }
}
