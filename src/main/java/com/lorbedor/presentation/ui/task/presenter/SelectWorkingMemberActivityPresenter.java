/*
 * Loads the companies for the working-member selection screen and hands them to the view. When
 * showMyCompany is true, the list comes from getCompaniesWithMine, labelled with the selected
 * company name or, if that name is empty, a string resource. Otherwise the plain company list is
 * used. The stream is bound to the destroy event, scheduled and error-wrapped through RxUtil, and
 * each emitted list goes to mView.loadCompanies.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ISelectWorkingMemberActivityView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class SelectWorkingMemberActivityPresenter<T extends ISelectWorkingMemberActivityView> extends BasePresenter<T> implements ISelectWorkingMemberActivityPresenter {
    private CompanyViewData mCompanyViewData;
    public SelectWorkingMemberActivityPresenter(final CompanyViewData viewData) {
        mCompanyViewData = viewData;
    }

    @Override
    public void initData(boolean showMyCompany,String mSelectCompanyName) {
        Observable<List<Company>> observable;
        // TextUtils.isEmpty is true for both null and "", so either input falls back to the
        // personal_project_with_friend text; any other name is used unchanged.
        String myCompany = TextUtils.isEmpty(mSelectCompanyName) ?
                util().res().getString(R.string.personal_project_with_friend) : mSelectCompanyName;
        if (showMyCompany) {
            observable = mCompanyViewData.getCompaniesWithMine(myCompany);
        } else {
            observable = mCompanyViewData.getCompanies();
        }
        observable
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                    }

                    @Override
                    public void onNext(final List<Company> data) {
                        // Each emitted list is passed to the view as received, with no filtering
                        // or copying here.
                        mView.loadCompanies(data);
                    }
                });
    }
}
