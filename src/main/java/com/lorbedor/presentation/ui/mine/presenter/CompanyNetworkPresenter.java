/*
 * Fetches the companies from the network and hands the list to the view for rendering, with the
 * request tied to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyNetworkView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class CompanyNetworkPresenter<T extends ICompanyNetworkView> extends BasePresenter<T> implements ICompanyNetworkPresenter {
    CompanyViewData mCompanyViewData;

    public CompanyNetworkPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void loadCompanyList() {
        // Passes the received list to renderCompanyList as it is; the common transformer gets the
        // view so it can apply its shared handling.
        mCompanyViewData.getCompaniesFromNet()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>common(mView))
                .subscribe(new SimpleSubscriber<List<Company>>(){
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.renderCompanyList(companies);
                    }
                });
    }
}
