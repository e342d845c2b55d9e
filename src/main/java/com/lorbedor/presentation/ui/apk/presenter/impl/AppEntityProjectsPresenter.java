/*
 * Drives a paged list of an app's project entries. For each page BaseLoadMorePresenter requests,
 * onFetchListData queries APKViewData with the stored app id and page settings. It tells the view
 * whether adding is allowed and, when it is, starts getTemplates so the view can offer folder
 * templates. setAppId must run before the first fetch.
 */
package com.lorbedor.presentation.ui.apk.presenter.impl;

import com.lorbedor.data.model.net.apk.AppEntitiesOutData;
import com.lorbedor.data.model.net.apk.AppFolderTemplateOutData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityProjectsListPresenter;
import com.lorbedor.presentation.ui.apk.view.IAppEntityProjectsListView;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class AppEntityProjectsPresenter<T extends IAppEntityProjectsListView> extends BaseLoadMorePresenter<T, AppEntityDataVM> implements IAppEntityProjectsListPresenter{

    private final APKViewData mApkViewData;

    /**
     * Null until setAppId; shared by the page fetch and the template request.
     */
    private String mAppId;

    public AppEntityProjectsPresenter(APKViewData viewData) {
        mApkViewData = viewData;
    }


    @Override
    public void setAppId(String appId) {
        mAppId = appId;
    }


    @Override
    public Observable<List<AppEntityDataVM>> onFetchListData() {
        return mApkViewData.getAppConfig(mAppId, page, pageSize).map(new Func1<AppEntitiesOutData, List<AppEntityDataVM>>() {
            @Override
            public List<AppEntityDataVM> call(AppEntitiesOutData appEntitiesOutData) {
                ((IAppEntityProjectsListView) mView).setIsAdd(appEntitiesOutData.isAdd);
                // Runs per page, so each page that reports isAdd true starts another template
                // request alongside the list result.
                if (appEntitiesOutData.isAdd) {
                    getTemplates();
                }
                return VMUtil.toVMList(appEntitiesOutData.dataList, AppEntityDataVM.class);
            }
        }).compose(RxUtil.common(mView)).compose(bindToDestroyEvent());
    }


    /**
     * Errors and completion are ignored; only the first element's templates reach the view, and an
     * empty list sets nothing.
     */
    public void getTemplates() {
        // The template request runs apart from the list stream, so its result may reach the view
        // before or after the page is rendered.
        mApkViewData.getAppFolderTemplate(mAppId).compose(RxUtil.common(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<ArrayList<AppFolderTemplateOutData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList<AppFolderTemplateOutData> appFolderTemplateOutData) {
                // For example, a response of two entries passes only the first entry's mTemplates
                // to the view.
                if (!appFolderTemplateOutData.isEmpty()) {
                    ((IAppEntityProjectsListView) mView).setTemplates(appFolderTemplateOutData.get(0).mTemplates);
                }
            }
        });
    }

}
