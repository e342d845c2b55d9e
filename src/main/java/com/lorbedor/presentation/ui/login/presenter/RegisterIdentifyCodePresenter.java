/*
 * Drives the identify-code step of registration and of changing the account bound to the current
 * user, turning view actions into RxJava calls on RegisterViewData and PassportViewData and
 * reporting back to the view. Every request runs through RxUtil.applyAsySchedulers and
 * bindToDestroyEvent, so work is moved off the caller's thread and tied to the presenter's destroy
 * event. Phone accounts are sent as country code followed by the account, while an empty country
 * code marks an email account that is sent unchanged. doModify also writes the new email or phone
 * into the saved CurUser and posts a UserProfileUpdateEvent so other screens can refresh.
 */
package com.lorbedor.presentation.ui.login.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterIdentifyCodeView;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;

public class RegisterIdentifyCodePresenter extends BasePresenter<IRegisterIdentifyCodeView> implements IRegisterIdentifyCodePresenter {
    /**
     * Supplies the code-sending and registerAccount calls for the registration path.
     */
    RegisterViewData mRegisterViewData;
    /**
     * Supplies sendNewCaptcha and modifyAccount for the change-account path.
     */
    PassportViewData mPassportViewData;

    public RegisterIdentifyCodePresenter(RegisterViewData registerViewData, PassportViewData passportViewData) {
        mRegisterViewData = registerViewData;
        mPassportViewData = passportViewData;
    }

    @Override
    public void sendRegisterCode(String countryCode, String account, String ticket, String randstr) {
        // The resend countdown starts before the request, so it runs even if sending fails; errors
        // from this call are shown through RxUtil.error.
        mView.showIdentifyCodeSendAgainLeftTime();
        // code type 0: text message
        mRegisterViewData
                .sendRegisterCode(countryCode + account, true, 0, ticket, randstr)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Failures are reported by the RxUtil.error step composed above, so nothing
                    // more is done here.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    /**
     * Unlike the text-message path, no countdown is started here; results are ignored and errors
     * are shown through RxUtil.error.
     */
    @Override
    public void sendVoiceIdentifyCode(String countryCode, String account, String ticket, String randstr) {
        // code type 1: voice call
        mRegisterViewData
                .sendRegisterCode(countryCode + account, true, 1, ticket, randstr)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // The RxUtil.error step composed above covers failures, so this callback stays
                    // empty.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    /**
     * Checks the code by calling registerAccount with the full phone number, the code and a null
     * name and password. Any emitted value, true or false, moves the view to the password page,
     * while a failure's message goes to showIdentifyCodeError. Unlike the send methods, this chain
     * shows a loading dialog and handles errors itself rather than through RxUtil.error.
     */
    @Override
    public void verifyIdentifyCode(String countryCode, String account, String identifyCode) {
        mRegisterViewData
                .registerAccount(countryCode + account, identifyCode, null, null)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showIdentifyCodeError(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.gotoSetPasswordPage();
                    }
                });
    }

    @Override
    public void doModify(final String countryCode, final String account, String code) {

        mPassportViewData.modifyAccount(buildAccount(countryCode, account), code)
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aVoid) {
                        // Only a true result from modifyAccount is written locally; false leaves
                        // the saved user untouched.
                        if (aVoid) {

                            CurUser curUser = getCurUser();
                            if (isEmailAccount(countryCode, account)) {
                                curUser.email = account;
                            } else {
                                curUser.mobilePhone = account;
                            }
                            curUser.save();
                        }
                    }
                })
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingView(mView))
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showIdentifyCodeError(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean aVoid) {
                        // Mirrors the check in doOnNext: the event and success callback fire only
                        // when the user was actually saved.
                        if (aVoid) {
                            MDEventBus.getBus().post(new UserProfileUpdateEvent());
                            mView.onModifyAccountSuccess();
                        }
                    }
                });

    }

    /**
     * Email accounts pass through as typed; phone accounts gain the country code prefix, as in
     * "86" + "1380000" giving "861380000".
     */
    private String buildAccount(String countryCode, String account) {
        return isEmailAccount(countryCode, account) ? account : countryCode + account;
    }

    /**
     * As with sendRegisterCode, the countdown starts before the request and so runs even when
     * sending fails. The code kind comes from OemTypeEnumBiz.getCaptchaType() rather than a fixed
     * value.
     */
    @Override
    public void sendModifyCode(String countryCode, String account, String ticket, String randstr) {
            mView.showIdentifyCodeSendAgainLeftTime();
            mPassportViewData.sendNewCaptcha(buildAccount(countryCode, account), ticket, randstr, OemTypeEnumBiz.getCaptchaType())
                    .compose(this.<Boolean>bindToDestroyEvent())
                    .compose(RxUtil.<Boolean>applyAsySchedulers())
                    .compose(RxUtil.<Boolean>error(mView))
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aVoid) {
                        }
                    });
    }

    /**
     * Only the country code decides: null or "" means email, whatever the account text contains.
     */
    @Override
    public boolean isEmailAccount(String countryCode, String account) {
        return TextUtils.isEmpty(countryCode);
    }
}
