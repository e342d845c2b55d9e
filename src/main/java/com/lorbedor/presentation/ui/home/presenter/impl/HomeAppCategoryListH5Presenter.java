/*
 * Fetches the company list from the network together with a PssId obtained from the current token.
 * It joins the two into one CompanyListAndPssId and hands that to the view's renderCompanies. Only
 * getPssId does any work; getCompanyListSendResponse has an empty body.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.app.CompanyListAndPssId;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListH5Presenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListH5View;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class HomeAppCategoryListH5Presenter<T extends IHomeAppCategoryListH5View> extends BasePresenter<T> implements IHomeAppCategoryListH5Presenter {
    /**
     * Supplies the network company list that getPssId pairs with the PssId.
     */
    private final CompanyViewData mCompanyViewData;
    /**
     * Supplies the PssId through getPssIdByToken.
     */
    private final CurUserViewData mCurUserViewData;

    /**
     * The APKViewData argument is not kept; only the company source and the current-user source
     * are stored.
     */
    public HomeAppCategoryListH5Presenter(APKViewData apkViewData,
                                          CompanyViewData companyViewData,
                                          CurUserViewData curUserViewData) {
        super();
        this.mCompanyViewData = companyViewData;
        this.mCurUserViewData = curUserViewData;
    }

    @Override
    public void getPssId() {
        // zip emits once both sources have produced an item, pairing the first company list with
        // the first PssId. An error from either source ends the combined stream with that error.
        Observable.zip(
                mCompanyViewData.getCompaniesFromNet(),
                mCurUserViewData.getPssIdByToken(),
                new Func2<List<Company>, String, CompanyListAndPssId>() {
                    @Override
                    public CompanyListAndPssId call(List<Company> companies, String s) {
                        // The list is cast to ArrayList before wrapping, so getCompaniesFromNet
                        // must emit an ArrayList at runtime.
                        return new CompanyListAndPssId((ArrayList<Company>) companies, s);
                    }
                })
                .compose(RxUtil.<CompanyListAndPssId>common(mView))
                .compose(this.<CompanyListAndPssId>bindToDestroyEvent())
                .subscribe(new Subscriber<CompanyListAndPssId>() {
                    @Override
                    public void onCompleted() {
                    }

                    // An error leads to no view callback in this subscriber.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CompanyListAndPssId companyListAndPssId) {
                        mView.renderCompanies(companyListAndPssId);
                    }
                });
    }

    @Override
    public void getCompanyListSendResponse() {

    }
}
