/*
 * Creates a company from a name, industry and email, then keeps the locally stored current user in
 * step with the email that was used.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ICreateCompanyView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class CreateCompanyPresenter<T extends ICreateCompanyView> extends BasePresenter<T> implements ICreateCompanyPresenter {
    CompanyViewData mCompanyViewData;

    public CreateCompanyPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void createCompany(String name, String industry, final String mail) {
        mCompanyViewData.createCompany(name, industry, mail)
                .compose(RxUtil.<Company>applyAsySchedulers())
                .compose(RxUtil.<Company>loadingDialog(mView))
                .compose(RxUtil.<Company>error(mView))
                .subscribe(new SimpleSubscriber<Company>() {
                    @Override
                    public void onNext(Company company) {
                        // mail must not be null, because equals is called on it. When it differs
                        // from the stored email, the user's email is replaced, marked unverified
                        // and saved before the view is told; an identical email leaves the user
                        // untouched.
                        if (!mail.equals(getCurUser().email)) {
                            getCurUser().email = mail;
                            getCurUser().isVerify = false;
                            getCurUser().save();
                        }
                        mView.createCompanySuccess(company);
                    }
                });

    }
}
