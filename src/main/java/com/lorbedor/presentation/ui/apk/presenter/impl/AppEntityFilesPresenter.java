/*
 * Drives a paged list of an app's file entries and the opening of single nodes.
 * BaseLoadMorePresenter calls onFetchListData for each page, which queries APKViewData with the
 * stored app id, updates the view's create-folder option and converts entries to AppEntityDataVM.
 * getNodeDetail separately asks KnowledgeViewData for a node and either opens it or shows a
 * no-permission message. setAppId must be called before the first page is fetched.
 */
package com.lorbedor.presentation.ui.apk.presenter.impl;

import com.lorbedor.data.model.net.apk.AppEntitiesOutData;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityFilesListPresenter;
import com.lorbedor.presentation.ui.apk.view.IAppEntityFilesListView;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class AppEntityFilesPresenter<T extends IAppEntityFilesListView> extends BaseLoadMorePresenter<T, AppEntityDataVM> implements IAppEntityFilesListPresenter{

    private final APKViewData mApkViewData;
    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Stays null until setAppId; every page request passes it unchanged to getAppConfig.
     */
    private String mAppId;

    public AppEntityFilesPresenter(APKViewData bimViewData, KnowledgeViewData knowledgeViewData) {
        mApkViewData = bimViewData;
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void setAppId(String appId) {
        mAppId = appId;
    }

    @Override
    public void getNodeDetail(String parentId) {
        // Uses the dialog variant of RxUtil's transformer, unlike the list fetch; the view
        // receives either the node or a message, never both.
        mKnowledgeViewData.getRootDetail(parentId).compose(RxUtil.commonWithDialog(mView)).compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<RootDetail>() {
            @Override
            public void onNext(RootDetail rootDetail) {
                // a permission of -1 means the node may not be opened
                if (rootDetail.permission != -1)
                    ((IAppEntityFilesListView) mView).loadNode(rootDetail);
                else
                    ((IAppEntityFilesListView) mView).showMsg(getString(com.lorbedor.R.string.no_permission));
            }
        });
    }

    @Override
    public Observable<List<AppEntityDataVM>> onFetchListData() {
        // page and pageSize are inherited from BaseLoadMorePresenter; the create-folder flag is
        // pushed to the view on every page fetched, so the latest page decides it.
        return mApkViewData.getAppConfig(mAppId, page, pageSize).map(new Func1<AppEntitiesOutData, List<AppEntityDataVM>>() {
            @Override
            public List<AppEntityDataVM> call(AppEntitiesOutData appEntitiesOutData) {
                ((IAppEntityFilesListView) mView).setShowCreateFolder(appEntitiesOutData.isKcAdd);
                return VMUtil.toVMList(appEntitiesOutData.dataList, AppEntityDataVM.class);
            }
        }).compose(RxUtil.common(mView)).compose(bindToDestroyEvent());
    }



}
