/*
 * Finishes registration: registerAccount is called with the code, name and password, then on
 * success the user is logged in with RSA-encrypted credentials and, if a ThirdAuthEntity arrived
 * as a sticky event, the new account is bound to that third-party login. resume and pause register
 * and unregister the presenter on MDEventBus, and while registered the sticky entity is cached in
 * mThirdAuthEntity. The cached entity is read only inside the login step, so it must be delivered
 * before register reaches that step. The final boolean picks the user-kind page, the home page or
 * the register error on the view.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.app.utils.RSA;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterSetPasswordView;
import com.lorbedor.presentation.util.rx.RxUtil;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Func1;

public class RegisterSetPasswordPresenter extends BasePresenter<IRegisterSetPasswordView> implements IRegisterSetPasswordPresenter {
    /**
     * Stays null unless a sticky ThirdAuthEntity is delivered, and is not cleared by pause.
     */
    private ThirdAuthEntity mThirdAuthEntity;
    RegisterViewData mRegisterViewData;
    CurUserViewData mCurUserViewData;
    OauthViewData mOauthViewData;

    public RegisterSetPasswordPresenter(RegisterViewData registerViewData,
                                        CurUserViewData curUserViewData,
                                        OauthViewData oauthViewData) {
        mRegisterViewData = registerViewData;
        mCurUserViewData = curUserViewData;
        mOauthViewData = oauthViewData;
    }

    /**
     * Registering a sticky subscriber makes the bus deliver any pending ThirdAuthEntity at once,
     * filling mThirdAuthEntity.
     */
    @Override
    public void resume() {
        super.resume();
        MDEventBus.getBus().register(this);
    }

    @Subscribe(sticky = true)
    public void onSubscribeThirdAuthEntity(ThirdAuthEntity thirdAuthEntity) {
        mThirdAuthEntity = thirdAuthEntity;
    }

    /**
     * Removing the sticky event stops it from being delivered again on a later registration,
     * though the cached field keeps its value.
     */
    @Override
    public void pause() {
        super.pause();
        if (mThirdAuthEntity != null) {
            MDEventBus.getBus().removeStickyEvent(mThirdAuthEntity);
        }
        MDEventBus.getBus().unregister(this);
    }

    /**
     * A false registration skips login and yields false, and so does a login that returns no user.
     * Both cases end in showRegisterError. On success, getCurUser().selectScale chooses between
     * the user-kind selection page and the home page.
     */
    @Override
    public void register(String countryCode, final String account, String identifyCode, final String name, final String password) {
        mRegisterViewData.registerAccount(countryCode + account, identifyCode, name, password)
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        if (aBoolean) {
                            return executeUserLogin(account, password);
                        }
                        return Observable.just(false);
                    }
                })
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            if (getCurUser().selectScale) {
                                mView.gotoUserKindSelectPage();
                            } else {
                                mView.gotoHomePage();
                            }
                        }
                        else
                        {
                            mView.showRegisterError();
                        }
                    }
                });
    }

    /**
     * Both account and password are encrypted with the public key from
     * LoginPresenter.rsaPublicKey. An encryption failure becomes an error Observable instead of a
     * thrown exception, so it travels down the same chain as network errors.
     */
    private Observable<Boolean> executeUserLogin(final String account, String password) {
        String encryptAccount;
        String encryptPassword;

        try {
            encryptAccount = RSA.encryptWithKey(LoginPresenter.rsaPublicKey(util().preferenceManager()), account);
            encryptPassword = RSA.encryptWithKey(LoginPresenter.rsaPublicKey(util().preferenceManager()), password);
        } catch (Exception e) {
            return Observable.<Boolean>error(e);
        }
        // A final copy is needed because the anonymous Func1 below reads the encrypted password.
        final String finalEncryptPassword = encryptPassword;
        return mCurUserViewData.login(encryptAccount, encryptPassword, util().preferenceManager())
                .flatMap(new Func1<CurUser, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(CurUser curUser) {
                        // A null user maps to false, which register reports as a registration
                        // error.
                        if (curUser == null) {
                            return Observable.just(false);
                        } else {
                            // The plain account and the encrypted password, wrapped between two
                            // fixed strings, are stored for the next login.
                            util().preferenceManager().put("last_login_account", account);
                            util().preferenceManager().put("last_login_account_pwd", "skdf" + finalEncryptPassword + "mdana");

                            // A bind result is mapped to true, so the chain's outcome depends on
                            // the bind call emitting, and a bind failure reaches the register
                            // subscriber as an error. Any other platform type skips binding and
                            // yields true.
                            if (mThirdAuthEntity != null) {
                                // platform type 1: Weixin, 2: Xiaomi
                                if (mThirdAuthEntity.platformType == 1) {
                                    return mOauthViewData.bindWeixin(mThirdAuthEntity.state, mThirdAuthEntity.unionId)
                                            .map(new Func1<Void, Boolean>() {
                                                @Override
                                                public Boolean call(Void aVoid) {
                                                    return true;
                                                }
                                            });
                                } else if (mThirdAuthEntity.platformType == 2) {
                                    return mOauthViewData.bindXiaomi(mThirdAuthEntity.state, mThirdAuthEntity.openId)
                                            .map(new Func1<Void, Boolean>() {
                                                @Override
                                                public Boolean call(Void aVoid) {
                                                    return true;
                                                }
                                            });
                                }
                            }
                            return Observable.just(true);
                        }
                    }
                });
    }
}
