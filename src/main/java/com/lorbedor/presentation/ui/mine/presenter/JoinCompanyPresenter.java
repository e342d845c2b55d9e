/*
 * Runs the join-company-by-code flow: it looks up a CompanySetting for a typed code, shows it, and
 * checks a verify code before letting the view go on. queryCompanyName caches the found setting in
 * mSetting, or clears it on error, and nextStep reads that cache. A successful lookup must
 * therefore come first, or nextStep only shows the company-not-exist dialog.
 * queryCompanyNameIntoNext bypasses both the cache and the verify check.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IJoinCompanyView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

public class JoinCompanyPresenter<T extends IJoinCompanyView> extends BasePresenter<T> implements IJoinCompanyPresenter {

    CompanyViewData mCompanyViewData;

    OauthViewData mOauthViewData;

    /**
     * Last setting found by queryCompanyName; null before any lookup or after a failed one.
     */
    private CompanySetting mSetting;

    public JoinCompanyPresenter(CompanyViewData companyViewData, OauthViewData oauthViewData) {
        this.mCompanyViewData = companyViewData;
        this.mOauthViewData = oauthViewData;
    }

    @Override
    public void getVerifyCodeImage() {
        mOauthViewData.verifyCode()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        mView.loadVerifyCodeImage(s);
                    }
                });
    }

    @Override
    public void queryCompanyName(final String code) {
        L.d("queryCompanyName -> " + code);
        mCompanyViewData.getCompanyByCode(code)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onError(Throwable e) {
                        // Clearing on failure stops nextStep from proceeding with a company found
                        // for an earlier code.
                        mSetting = null;
                        mView.showCompany(null);
                    }

                    @Override
                    public void onNext(CompanySetting setting) {
                        mView.showCompany(setting);
                        mSetting = setting;
                    }
                });
    }

    /**
     * Advances the view straight from the lookup, without the verify check, the
     * allowProjectcodeJoin flag or an update to mSetting; a failure's message goes to the
     * not-exist dialog.
     */
    @Override
    public void queryCompanyNameIntoNext(String code) {
        mCompanyViewData.getCompanyByCode(code)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showCompany(null);
                        mView.showCompanyNotExistDialog(e.getMessage());
                    }

                    @Override
                    public void onNext(CompanySetting setting) {
                        mView.showCompany(setting);
                        mView.nextStep(setting);
                    }
                });
    }

    @Override
    public void nextStep(final String companyCode, final String verifyCode, String ticket, String randstr) {
        // This also covers a lookup still in flight: with no cached company id, the dialog shows
        // with a null message and no request is sent.
        if (mSetting == null || TextUtils.isEmpty(mSetting.companyId)) {
            mView.showCompanyNotExistDialog(null);
            return;
        }
        mCompanyViewData.checkVerifyCode(companyCode, verifyCode, ticket, randstr).compose(bindToDestroyEvent()).compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aVoid) {
                        // The emitted Boolean is not read; reaching onNext is enough, and the
                        // cached allowProjectcodeJoin flag then decides between advancing and the
                        // not-allowed dialog.
                        if (mSetting.setting.allowProjectcodeJoin) {
                            mView.nextStep(mSetting);
                        } else {
                            mView.showNotAllowJoinDialog();
                        }
                    }
                });
    }
}
