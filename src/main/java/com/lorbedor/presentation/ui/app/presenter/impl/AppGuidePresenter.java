/*
 * Binds the bottom guide view to AppWorksheetListPresenter's behaviour and adds no methods of its
 * own. The constructor forwards both view-data objects to the superclass and also keeps its own
 * references to them.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppGuidePresenter;
import com.lorbedor.presentation.ui.app.view.IAppBottomGuideView;

public class AppGuidePresenter<T extends IAppBottomGuideView>
        extends AppWorksheetListPresenter<T> implements IAppGuidePresenter {
    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public AppGuidePresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        super(apkViewData, companyViewData);
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }
}
