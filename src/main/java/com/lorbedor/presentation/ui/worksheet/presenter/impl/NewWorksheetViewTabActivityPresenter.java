/*
 * Presenter that supplies watermark data for the activity hosting the worksheet view tabs. It
 * looks up a locally stored company by project id and passes it to the view, and it builds the
 * current user's watermark text through CompanyViewData on request.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorksheetViewTabActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.view.INewWorksheetViewTabActivityView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class NewWorksheetViewTabActivityPresenter<T extends INewWorksheetViewTabActivityView> extends BasePresenter<T> implements INewWorksheetViewTabActivityPresenter {
    private final CompanyViewData mCompanyViewData;

    public NewWorksheetViewTabActivityPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }
    @Override
    public void checkProjectEanbledWaterMark(String projectId) {
        // A null company or any error ends without a view callback, so no watermark is rendered
        // from this call.
        mCompanyViewData.getLocalCompanyById(projectId).compose(RxUtil.common(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<Company>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Company company) {
                if (company != null) {
                    mView.renderCompanyWaterMartShow(company);
                }
            }
        });
    }

    @Override
    public String getUserWaterMark() {
        // Without a current user an empty string is returned and the data layer is not called.
        if (getCurUser() != null) {
            return mCompanyViewData.getUserWaterMark(getCurUser());
        }
        return "";
    }

}
