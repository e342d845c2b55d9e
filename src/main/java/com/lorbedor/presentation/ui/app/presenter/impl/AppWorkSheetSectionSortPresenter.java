/*
 * Saves the order of an app's worksheet sections. updateSort reads the sections in their current
 * list order and sends their ids as one JSON array through APKViewData. On a true result it
 * announces the new order on the event bus and then closes the view.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventSectionSort;
import com.lorbedor.presentation.ui.app.presenter.IAppWorkSheetSectionSortPresenter;
import com.lorbedor.presentation.ui.app.view.IAppWorkSheetSectionSortView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class AppWorkSheetSectionSortPresenter<T extends IAppWorkSheetSectionSortView> extends BasePresenter<T> implements IAppWorkSheetSectionSortPresenter {

    private final APKViewData mApkViewData;

    public AppWorkSheetSectionSortPresenter(APKViewData apkViewData) {
        mApkViewData = apkViewData;
    }

    /**
     * The saved order is exactly the order of appDetailData.appSections at call time, which must
     * be non-null; sections s2 then s1 send ["s2","s1"].
     */
    @Override
    public void updateSort(final AppDetailData appDetailData) {
        List<String> sectionIds = new ArrayList<>();
        for (AppSection appSection : appDetailData.appSections) {
            sectionIds.add(appSection.appSectionId);
        }
        mApkViewData.updateAppSectionSort(
                appDetailData.appId,
                new Gson().toJson(sectionIds)
        )
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The event carries the same appDetailData object, whose sections are
                            // already in the saved order, and it is posted before finishView.
                            MDEventBus.getBus().post(new EventSectionSort(appDetailData));
                            mView.finishView();
                        }
                    }
                });
    }
}
