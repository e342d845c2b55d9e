/*
 * Picks the first screen after launch: a cached user goes straight to home, otherwise
 * isCurUserLogin is queried and the choice is made once it finishes. It also reads and clears a
 * first-launch flag kept in SPUtil under IS_NEW_VERSION.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.app.utils.SPUtil;
import com.lorbedor.data.util.CrashReportUtil;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.exception.NoTokenException;
import com.lorbedor.presentation.ui.login.view.IWelcomeView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WelcomePresenter<T extends IWelcomeView> extends BasePresenter<T> implements IWelcomePresenter {
    /**
     * SPUtil key for the first-launch flag.
     */
    public static final String IS_NEW_VERSION = "isNewVersion";
    CurUserViewData mUserViewData;

    @Inject
    public WelcomePresenter(CurUserViewData userViewData) {
        mUserViewData = userViewData;
    }

    @Override
    public void initData() {
        loadUser();
    }

    /**
     * The emitted boolean is ignored; gotoNextPage decides by reading getCurUser again. An error
     * takes the same path, so a failed check still leaves the welcome screen.
     */
    @Override
    public void loadUser() {
        if (!getCurUser().isNull()) {
            gotoNextPage();
        } else {
            // no cached user: check the login state before choosing the next page
                mUserViewData.isCurUserLogin()
                    .compose(this.<Boolean>bindToDestroyEvent())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aVoid) {
                            gotoNextPage();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            gotoNextPage();
                        }
                    });
        }
    }

    /**
     * Home when getCurUser() holds a user, login page otherwise.
     */
    @Override
    public void gotoNextPage() {
        if (!getCurUser().isNull()) {
            mView.gotoHomePage();
        } else {
            if (!getCurUser().isNull()) {
                mView.gotoHomePage();
                CrashReportUtil.postCatchedException(new NoTokenException(true));
            }
            else {
                mView.gotoLoginPage();
            }
        }
    }

    /**
     * An unset flag reads as false, so this returns true only after something stores true;
     * setLaunchSuccess resets it.
     */
    @Override
    public boolean isFirstLaunch() {
        return SPUtil.getBoolean(IS_NEW_VERSION, false);
    }

    @Override
    public void setLaunchSuccess() {
        SPUtil.put(IS_NEW_VERSION, false);
    }
}
