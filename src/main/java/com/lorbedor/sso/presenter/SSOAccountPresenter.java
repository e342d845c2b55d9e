/*
 * Drives the SSO account screen. init stores the app key and then either shows the signed-in user
 * and loads companies, or opens the login page. A LoginAuthEvent from the event bus resumes the
 * same path after login, or closes the view when login was cancelled. getToken requests an app
 * token for a company and passes the result to the view. The presenter registers on the event bus
 * in its constructor and unregisters only in destroy.
 */
package com.lorbedor.sso.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.sso.view.ISSOAccountView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

public class SSOAccountPresenter extends BasePresenter<ISSOAccountView>
        implements ISSOAccountPresenter {

    private ApplicationViewData mApplicationViewData;
    private CompanyViewData mCompanyViewData;
    private String mAppkey;

    public SSOAccountPresenter(ApplicationViewData applicationViewData,
                               CompanyViewData companyViewData) {
        mApplicationViewData = applicationViewData;
        mCompanyViewData = companyViewData;
        // From this point the bus holds a reference to the presenter; only destroy removes it.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void init(String appKey, String appSecret, String redirectUrl) {
        mAppkey = appKey;
        // When getCurUser() reports isNull(), no user is signed in, so the view is sent to login
        // and the LoginAuthEvent handler below continues once login finishes.
        if (!getCurUser().isNull()) {
            mView.showUserAvatar(getCurUser().avatar);
            mView.showUserName(getCurUser().fullName);
            fetchCompanyList();
        } else {
            mView.launchLoginPage();
        }
    }

    private void fetchCompanyList() {
        // Bound to the destroy event so results after teardown never reach a destroyed view.
        // Errors are dropped silently, leaving the list as it was.
        // From the server (the kept list when it cannot be reached): an account that signed in just
        // for this has no kept list yet.
        mCompanyViewData.refreshCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        mView.showCompanies(companies);
                    }
                });
    }

    @Override
    public void getToken(String companyId) {
        // TextUtils.isEmpty covers both null and "", so without an earlier init that stored a
        // non-empty key, the request is skipped and the view gets no callback at all.
        if (!TextUtils.isEmpty(mAppkey)){
            mApplicationViewData.getAppToken(mAppkey,companyId)
                    .compose(this.<AppAuthEntity>bindToDestroyEvent())
                    .compose(RxUtil.<AppAuthEntity>common(mView))
                    .subscribe(new SimpleSubscriber<AppAuthEntity>(){
                        @Override
                        public void onNext(AppAuthEntity o) {
                            mView.showAuthorizeSuccess(o);
                        }
                    });
        }
    }

    @Subscribe
    public void suscribeLoginSuccessEvent(LoginAuthEvent successEvent) {
        if (successEvent != null) {
            if (successEvent.mCurUser != null && !successEvent.mCurUser.isNull()) {
                mView.showUserName(successEvent.mCurUser.fullName);
                mView.showUserAvatar(successEvent.mCurUser.avatar);
                this.fetchCompanyList();
            } else if(successEvent.isCanceled ){
                mView.finishView();
            }
        }
    }

    @Override
    public void destroy() {
        // Pairs with the register call in the constructor; if it is skipped, the bus keeps this
        // presenter and its view alive and keeps delivering login events to them.
        super.destroy();
        MDEventBus.getBus().unregister(this);
    }
}
