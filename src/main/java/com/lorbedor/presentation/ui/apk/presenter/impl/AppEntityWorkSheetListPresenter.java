/*
 * Drives a paged list of an app's worksheet entries: for each page BaseLoadMorePresenter requests,
 * it queries APKViewData with the stored app id, page and pageSize and maps dataList to
 * AppEntityDataVM objects, with no other view updates. setAppId must be called before the first
 * fetch.
 */
package com.lorbedor.presentation.ui.apk.presenter.impl;

import com.lorbedor.data.model.net.apk.AppEntitiesOutData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityWorkSheetListPresenter;
import com.lorbedor.presentation.ui.apk.view.IAppEntityWorkSheetListView;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class AppEntityWorkSheetListPresenter<T extends IAppEntityWorkSheetListView> extends BaseLoadMorePresenter<T, AppEntityDataVM> implements IAppEntityWorkSheetListPresenter{

    private final APKViewData mAPKViewData;

    private String mAppId;

    public AppEntityWorkSheetListPresenter(APKViewData viewData) {
        mAPKViewData = viewData;
    }

    @Override
    public void setAppId(String appId) {
        mAppId = appId;
    }

    @Override
    public Observable<List<AppEntityDataVM>> onFetchListData() {
        // Unlike the files and projects presenters, the mapping here has no side effect on the
        // view; only the converted entries go on to RxUtil.common and the destroy binding.
        return mAPKViewData.getAppConfig(mAppId, page, pageSize).map(new Func1<AppEntitiesOutData, List<AppEntityDataVM>>() {
            @Override
            public List<AppEntityDataVM> call(AppEntitiesOutData appEntitiesOutData) {
                return VMUtil.toVMList(appEntitiesOutData.dataList, AppEntityDataVM.class);
            }
        }).compose(RxUtil.common(mView)).compose(bindToDestroyEvent());
    }
}
