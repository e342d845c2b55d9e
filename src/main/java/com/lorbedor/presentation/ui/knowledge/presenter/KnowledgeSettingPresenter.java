/*
 * Serves the knowledge settings view with account usage, node creation and the four transfer
 * record lists: downloading, downloaded, uploading and uploaded. Only getAccountUsage subscribes
 * here and reports to the view. save returns nothing, and every other method returns an observable
 * for the caller, each with a different setup. addNode and getAccountUsageOfService add
 * applyAsySchedulers and destroy binding, getAccountUsageOfSubscriber adds only destroy binding,
 * and the list and update methods add neither. save passes all four lists to KnowledgeViewData in
 * one call.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKnowledgeSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class KnowledgeSettingPresenter<T extends IKnowledgeSettingView> extends BasePresenter<T> implements IKnowledgeSettingPresenter{
    private KnowledgeViewData mKnowledgeViewData;

    @Inject
    public KnowledgeSettingPresenter(KnowledgeViewData knowledgeViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
    }



    @Override
    public void getAccountUsage(){
        // Subscribes here with a loading view, and sends the result to loadUsage or the error text
        // to showMsg.
        mKnowledgeViewData.getAccountUsage()
                .compose(RxUtil.<KcAccountUsage>applyAsySchedulers())
                .compose(RxUtil.<KcAccountUsage>loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The exception's message goes to the view as is, with no fallback text.
                        mView.showMsg(e.getMessage());
                    }
                    @Override
                    public void onNext(KcAccountUsage kcAccountUsage) {
                        mView.loadUsage(kcAccountUsage);
                    }
                });
    }

    @Override
    public Observable<KcAccountUsage> getAccountUsageOfService(){
        // Same source as getAccountUsage, but the caller subscribes; scheduling and destroy
        // binding are applied, with no loading view or error display.
        return mKnowledgeViewData.getAccountUsage()
                .compose(RxUtil.<KcAccountUsage>applyAsySchedulers())
                .compose(this.<KcAccountUsage>bindToDestroyEvent());
    }

    @Override
    public Observable<KcAccountUsage> getAccountUsageOfSubscriber(){
        // No scheduler is applied here, only destroy binding, so the threads depend on the caller
        // and the source.
        return mKnowledgeViewData.getAccountUsage()
                .compose(this.<KcAccountUsage>bindToDestroyEvent());
    }

    @Override
    public Observable<Node> addNode(String name, String parentId, String rootId, String filePath, long size, int nodeType){
        // The arguments pass through unchanged and in the same order; the caller subscribes and
        // handles any error.
        return mKnowledgeViewData.addNode(name, parentId, rootId, filePath, size, nodeType)
                .compose(RxUtil.<Node>applyAsySchedulers())
                .compose(this.<Node>bindToDestroyEvent());
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadingInfoList(){
        // The list getters and update methods from here on return the source observables
        // untouched, with no scheduling and no destroy binding.
        return mKnowledgeViewData.getDownloadInfoList();
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadedInfoList(){
        return mKnowledgeViewData.getDownloadedInfoList();
    }

    @Override
    public Observable<List<UploadInfo>> getUploadingInfoList(){
        return mKnowledgeViewData.getUploadInfoList();
    }

    @Override
    public Observable<List<UploadInfo>> getUploadedInfoList(){
        return mKnowledgeViewData.getUploadedInfoList();
    }

    @Override
    public Observable<Boolean> updateDownloadingInfoList(List<DownloadInfo> downloadInfos){
        return mKnowledgeViewData.updateDownloadingInfoList(downloadInfos);
    }

    @Override
    public Observable<Boolean> updateUploadedInfoList(List<UploadInfo> uploadInfos){
        return mKnowledgeViewData.updateUploadedInfoList(uploadInfos);
    }

    @Override
    public Observable<Boolean> updateUploadingInfoList(List<UploadInfo> uploadInfos){
        return mKnowledgeViewData.updateUploadingInfoList(uploadInfos);
    }

    @Override
    public Observable<Boolean> updateDownloadedInfoList(List<DownloadInfo> downloadInfos){
        return mKnowledgeViewData.updateDownloadedInfoList(downloadInfos);
    }

    @Override
    public void save(List<DownloadInfo> downloadingInfos,
                      List<com.lorbedor.data.cache.file.UploadInfo> uploadingInfos,
                      List<com.lorbedor.data.cache.file.UploadInfo> uploadedInfos,
                      List<DownloadInfo> downloadedInfos){

        // The four lists are passed on in the same order (downloading, uploading, uploaded,
        // downloaded) through a direct call that returns nothing.
        mKnowledgeViewData.save(downloadingInfos, uploadingInfos, uploadedInfos, downloadedInfos);
    }
}
