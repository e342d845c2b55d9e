/*
 * Loads the user's companies and renders only those whose companyId equals the given projectId.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCompanyPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectCompanyView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.Iterator;
import java.util.List;

public class SelectCompanyPresenter<T extends ISelectCompanyView> extends BasePresenter<T> implements ISelectCompanyPresenter {

    private final CompanyViewData mCompanyViewData;

    public SelectCompanyPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompanies(final String projectId) {
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // 只保留与projectId相同的公司
                        Iterator<Company> iterator = companies.iterator();
                        while (iterator.hasNext()) {
                            // Entries are removed in place from the emitted list through its
                            // iterator. For example, companies p1 and p2 with projectId p2 leave
                            // just p2. A null projectId removes every company.
                            if (!iterator.next().companyId.equals(projectId))
                                iterator.remove();
                        }
                        // The view receives the list even when nothing matched, in which case it
                        // is empty.
                        mView.renderCompanies(companies);
                    }
                });
    }
}
