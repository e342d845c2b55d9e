/*
 * Loads a company's settings for an invitation screen and lets the user refuse the invitation.
 * Both requests are tied to the presenter's destroy event and report their outcome back to the
 * view.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyInvitationView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class CompanyInvitationPresenter<T extends ICompanyInvitationView> extends BasePresenter<T> implements ICompanyInvitationPresenter {

    CompanyViewData mCompanyViewData;

    public CompanyInvitationPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompanySetting(String companyId) {
        // Shows a loading view while fetching by company id; a failure is reported through
        // getCompanyInfoError, and a success hands the whole CompanySetting to the view.
        mCompanyViewData.getCompanyById(companyId)
                .compose(this.<CompanySetting>bindToDestroyEvent())
                .compose(RxUtil.<CompanySetting>applyAsySchedulers())
                .compose(RxUtil.<CompanySetting>loadingView(mView))
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getCompanyInfoError();
                    }

                    @Override
                    public void onNext(CompanySetting companySetting) {
                        mView.onRequestSettingSuccess(companySetting);
                    }
                });

    }

    @Override
    public void refused(String noticeId) {
        // Refuses by notice id, not by company id; refuseSuccess is called for each item the
        // request emits.
        mCompanyViewData.refuseCompanyInvitation(noticeId)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.refuseSuccess();
                    }
                });
    }
}
