/*
 * Sends verification codes for two flows and turns the outcome into navigation. sendRegisterCode
 * asks the register view data for a registration code. Error code 70003 shows an account-exists
 * error and posts a RegisterAccountExistEvent, 10111 shows the server's message, and anything else
 * shows a generic error. sendModifyCode asks the passport view data for a new captcha and opens
 * the verify page. Both join country code and account with plain concatenation: countryCode "+1"
 * and account "5550100" are sent as "+15550100".
 */
package com.lorbedor.presentation.ui.login.presenter;

import android.text.TextUtils;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.event.RegisterAccountExistEvent;
import com.lorbedor.presentation.ui.login.view.IRegisterAccountView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class RegisterAccountPresenter extends BasePresenter<IRegisterAccountView> implements IRegisterAccountPresenter {

    PassportViewData mPassportViewData;
    RegisterViewData mRegisterViewData;

    public RegisterAccountPresenter(RegisterViewData registerViewData,PassportViewData passportViewData) {
        mPassportViewData = passportViewData;
        mRegisterViewData = registerViewData;
    }

    @Override
    public void sendRegisterCode(String countryCode, final String account, final String ticket, final String randstr) {
        // Passes true and 0 as fixed arguments; ticket and randstr are kept final so onNext can
        // forward them to the verify page.
        mRegisterViewData.sendRegisterCode(countryCode + account, true, 0, ticket, randstr).compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingView(mView))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APIException && ((APIException) e).errorCode == 70003) {
                            mView.showAccountExistError();
                            MDEventBus.getBus().post(new RegisterAccountExistEvent(account));
                        }else if(e instanceof APIException && ((APIException) e).errorCode==10111){
                            mView.showGetOftenAction(((APIException) e).errorMsg);
                        }
                        else {
                            mView.showError(e);
                        }
                        // Runs after every error branch, including the account-exists case, so the
                        // button is usable again whatever failed.
                        mView.setBtnEnabled(true);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result neither navigates nor reports an error, so the screen
                        // stays as it is.
                        if(aBoolean){
                            mView.gotoVerifyCodePage(ticket, randstr);
                        }
                    }
                });
    }

    @Override
    public void sendModifyCode(String countryCode, final String account, String ticket, String randstr) {
        // An empty country code or account returns silently, with no request and no message.
        if(TextUtils.isEmpty(countryCode)||TextUtils.isEmpty(account)) return;

        mPassportViewData.sendNewCaptcha(countryCode+account,ticket,randstr, OemTypeEnumBiz.getCaptchaType())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>common(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aVoid) {
                        if(aVoid){
                            // Empty strings stand in for the ticket pair here, unlike the
                            // registration flow, which forwards the pair it used.
                            mView.gotoVerifyCodePage("", "");
                        }
                    }
                });
    }
}
