/*
 * Supplies a company list to an IChooseCompanyView in two ways: getCompanyListFormDB reads through
 * CompanyViewData.getCompanies, and refreshCompanyList goes through refreshCompanies. Both run the
 * same chain, bound with bindToDestroyEvent and passed through RxUtil.common with the view, and
 * both end in updateCompanyList. The view therefore cannot tell which path produced a list.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IChooseCompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IChooseCompanyView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class ChooseCompanyPresenter<T extends IChooseCompanyView> extends BasePresenter<T> implements IChooseCompanyPresenter {

    private CompanyViewData mCompanyViewData;

    /**
     * ChooseCompanyPresenter_Factory calls this constructor and then runs member injection on the
     * new instance.
     */
    @Inject
    public ChooseCompanyPresenter(CompanyViewData companyViewData){
        mCompanyViewData = companyViewData;
    }
    @Override
    public void getCompanyListFormDB() {
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>common(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.updateCompanyList(companies);
                    }
                });
    }
    @Override
    public void refreshCompanyList() {
        // The subscriber body is the same as in getCompanyListFormDB; only the source call
        // differs.
        mCompanyViewData.refreshCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>common(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.updateCompanyList(companies);
                    }
                });
    }
}
