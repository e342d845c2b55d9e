/*
 * Loads all jobs of a company and renders them in the job picker.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectJobPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectJobView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class SelectJobPresenter<T extends ISelectJobView> extends BasePresenter<T> implements ISelectJobPresenter {

    private final CompanyViewData mCompanyViewData;

    public SelectJobPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompanyJobs(String companyId) {
        // Page 1 with Integer.MAX_VALUE as the page size asks for every job in one request, so the
        // picker never pages.
        mCompanyViewData.getCompanyJobs(companyId, 1, Integer.MAX_VALUE)
                .compose(RxUtil.<List<CompanyJob>>commonWithDialogDelay(mView))
                .compose(this.<List<CompanyJob>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<CompanyJob>>() {
                    @Override
                    public void onNext(List<CompanyJob> companyJobs) {
                        mView.renderJobs(companyJobs);
                    }
                });
    }
}
