/*
 * One presenter call that saves the sort order carried in an app's detail data.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAppWorkSheetSectionSortPresenter extends IPresenter {
    void updateSort(AppDetailData appDetailData);
}
