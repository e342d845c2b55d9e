/*
 * Loads the company list for a view and hands it to renderCompanies. initData picks one of two
 * CompanyViewData queries from its flag, then runs the result through destroy binding, async
 * schedulers and RxUtil error handling before the view receives it.
 */
package com.lorbedor.presentation.ui.other.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.other.view.ICompanyListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class CompanyListPresenter<T extends ICompanyListView> extends BasePresenter<T> implements ICompanyListPresenter {
    private final CompanyViewData mCompanyViewData;

    public CompanyListPresenter(CompanyViewData viewData) {
        mCompanyViewData = viewData;
    }

    @Override
    public void initData(boolean hasMine, String personalProjectWithFriend) {
        // A null or empty label is replaced by the personal_project_with_friend string resource,
        // so the caller's empty value is never passed on to getCompaniesWithMine.
        if (TextUtils.isEmpty(personalProjectWithFriend)) {
            personalProjectWithFriend = util().res().getString(com.lorbedor.R.string.personal_project_with_friend);
        }
        Observable<List<Company>> observable;
        // True asks for the list built with the label; false asks for the plain list and leaves
        // the label unused.
        if (hasMine) {
            observable = mCompanyViewData.getCompaniesWithMine(personalProjectWithFriend);
        } else {
            observable = mCompanyViewData.getCompanies();
        }
        observable
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.renderCompanies(companies);
                    }
                });
    }
}
