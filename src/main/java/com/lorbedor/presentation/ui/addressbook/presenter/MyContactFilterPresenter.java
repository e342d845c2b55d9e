/*
 * Each initCompanyList call fetches the company list and passes it to the view. The stream is tied
 * to the presenter's destroy event and wrapped by RxUtil.common with the view, so no result is
 * delivered once the presenter is destroyed.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IMyContactFilterView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

/**
 * Loads the user's companies for the contact filter drawer.
 */
public class MyContactFilterPresenter extends BasePresenter<IMyContactFilterView> implements IMyContactFilterPresenter {

    private CompanyViewData mCompanyViewData;

    public MyContactFilterPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void initCompanyList() {
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>common(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // The list is handed over as received; friend companies are not filtered
                        // out and nothing is sorted.
                        mView.updateCompany(companies);
                    }
                });
    }
}
