/*
 * Runs WelcomePresenter.initData with a stubbed login check and current user, and checks that
 * exactly one navigation call reaches the view: gotoHomePage with a user, gotoLoginPage without
 * one. The immediate schedulers set in setUp let the Rx result arrive before initData returns.
 */
package com.lorbedor.presentation.ui.login.presenter;

import static org.junit.Assert.assertEquals;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.login.ViewCalls;
import com.lorbedor.presentation.ui.login.view.IWelcomeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import rx.Observable;

/**
 * The start: a signed-in user goes home, anyone else to the login page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WelcomePresenterTest {

    private final ViewCalls mCalls = new ViewCalls();
    /**
     * CurUser.NULL stands for no user, and JUnit makes a new test object for each test, so a user
     * set in one test does not carry over.
     */
    private CurUser mUser = CurUser.NULL;

    private WelcomePresenter<IWelcomeView> presenter() {
        final IWelcomeView view = mCalls.view(IWelcomeView.class);
        // isCurUserLogin and getCurUser both read mUser, so the login check and the current user
        // cannot disagree.
        CurUserViewData viewData = new CurUserViewData(null, null) {
            @Override
            public Observable<Boolean> isCurUserLogin() {
                return Observable.just(!mUser.isNull());
            }
        };
        return new WelcomePresenter<IWelcomeView>(viewData) {
            {
                mView = view;
            }

            @Override
            public CurUser getCurUser() {
                return mUser;
            }
        };
    }

    @Before
    public void setUp() {
        // The main-thread scheduler would otherwise post to the looper, and calls could still be
        // empty when it is asserted.
        ViewCalls.immediateSchedulers();
    }

    @Test
    public void signedInUserGoesHome() {
        mUser = new CurUser();
        mUser.contactId = "u1";
        presenter().initData();
        // Comparing with a one-item list also proves that no other view method was called.
        assertEquals(Collections.singletonList("gotoHomePage"), mCalls.calls);
    }

    @Test
    public void withoutAUserTheLoginPageOpens() {
        presenter().initData();
        assertEquals(Collections.singletonList("gotoLoginPage"), mCalls.calls);
    }
}
