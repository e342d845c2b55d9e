/*
 * Loads app categories from APKViewData and renders them on an IHomeAppCategoryListView. The
 * request passes through RxUtil.common and bindToDestroyEvent before it is subscribed.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Subscriber;

public class HomeAppCategoryListPresenter<T extends IHomeAppCategoryListView> extends BasePresenter<T> implements IHomeAppCategoryListPresenter {
    private final APKViewData mApkViewData;

    public HomeAppCategoryListPresenter(APKViewData apkViewData) {
        super();
        this.mApkViewData = apkViewData;
    }

    @Override
    public void getAppsCategoryInfo() {
        mApkViewData.getAppsCategoryInfo()
                .compose(RxUtil.<ArrayList<AppCategory>>common(mView))
                .compose(this.<ArrayList<AppCategory>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<AppCategory>>() {
                    // The refresh indicator is hidden only in onCompleted; onError makes no view
                    // call.
                    @Override
                    public void onCompleted() {
                        mView.hideRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<AppCategory> appCategories) {
                        // The emitted category list goes to the view as one batch.
                        mView.renderCategories(appCategories);
                    }
                });
    }
}
