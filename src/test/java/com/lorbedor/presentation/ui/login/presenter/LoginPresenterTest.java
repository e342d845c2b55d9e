package com.lorbedor.presentation.ui.login.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.app.common.Callback;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.LoginTwoFactor;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.login.ViewCalls;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;
import com.lorbedor.presentation.ui.login.view.ILoginView;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * J02 log in with account and password (LDAP, captcha, two-factor) and J03 third-party login: the
 * form rules, which login call is made, and how a refused login reaches the view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginPresenterTest {

    private final ViewCalls mCalls = new ViewCalls();
    private final List<String> mRequests = new ArrayList<>();
    private Observable<CurUser> mAnswer;
    private final List<Object> mEvents = new ArrayList<>();

    private final CurUserViewData mUserViewData = new CurUserViewData(null, null) {
        @Override
        public Observable<CurUser> login(String userName, String password, IPreferenceManager preferenceManager) {
            mRequests.add("login " + userName + " " + password);
            return mAnswer;
        }

        @Override
        public Observable<CurUser> loginLdap(String userName, String password, IPreferenceManager preferenceManager) {
            mRequests.add("ldap " + userName);
            return mAnswer;
        }

        @Override
        public Observable<CurUser> loginValidate(String username, String password, String ticket, String randstr, String captchatype, IPreferenceManager preferenceManager) {
            mRequests.add("captcha " + ticket + " " + randstr);
            return mAnswer;
        }

        @Override
        public Observable<CurUser> loginTwoFactor(String secretKey, String access_token, IPreferenceManager preferenceManager) {
            mRequests.add("twofactor " + secretKey + " " + access_token);
            return mAnswer;
        }
    };

    private Observable<ThirdAuthEntity> mThirdAnswer;
    private final OauthViewData mOauthViewData = new OauthViewData(null) {
        @Override
        public Observable<ThirdAuthEntity> loginWeixin(WxLoginInfo wxLoginInfo) {
            return mThirdAnswer;
        }
    };

    private LoginPresenter<ILoginView> mPresenter;

    @Before
    public void setUp() {
        ViewCalls.immediateSchedulers();
        final ILoginView view = mCalls.view(ILoginView.class);
        final UtilComponent util = mCalls.util();
        mPresenter = new LoginPresenter<ILoginView>(mUserViewData, mOauthViewData, null, null) {
            {
                mView = view;
            }

            @Override
            public UtilComponent util() {
                return util;
            }
        };
        MDEventBus.getBus().register(this);
    }

    @After
    public void tearDown() {
        MDEventBus.getBus().unregister(this);
        MDEventBus.getBus().removeAllStickyEvents();
    }

    @Subscribe
    public void onLoginAuth(LoginAuthEvent event) {
        mEvents.add(event);
    }

    @Subscribe(sticky = true)
    public void onThirdAuth(ThirdAuthEntity entity) {
        mEvents.add(entity);
    }

    private static CurUser user(String id) {
        CurUser user = new CurUser();
        user.contactId = id;
        return user;
    }

    @Test
    public void passwordLoginGoesHomeAndRemembersTheAccount() {
        mPresenter.validateAndLogin("ann@example.com", "secret1");
        assertTrue(mCalls.calls.contains("showLoginAnim"));

        // the view's animation ends in login() with the values already encrypted
        mAnswer = Observable.just(user("u1"));
        mPresenter.login("ann@example.com", "enc-pwd", false, false, "", "");
        assertEquals("login ann@example.com enc-pwd", mRequests.get(0));
        assertTrue(mCalls.calls.contains("stopLoadingAnim"));

        mPresenter.checkLoginResult(false);
        assertTrue(mCalls.calls.contains("showLoginSuccess"));
        assertEquals("ann@example.com", mCalls.prefs.get("last_login_account"));
    }

    @Test
    public void formRulesStopTheLoginBeforeAnyRequest() {
        mPresenter.validateAndLogin("", "secret1");
        assertTrue(mCalls.calls.contains("showAccountRequired"));
        mPresenter.validateAndLogin("not an account", "secret1");
        assertTrue(mCalls.calls.contains("showAccountInvalid"));
        mPresenter.validateAndLogin("+86 138 0000 0000", "");
        assertTrue(mCalls.calls.contains("showPasswordInvalid"));
        assertFalse(mCalls.calls.contains("showLoginAnim"));

        // an LDAP account is a plain user name
        mCalls.prefs.put("IS_LDAP_LOGIN", true);
        mPresenter.validateAndLogin("ann", "secret1");
        assertTrue(mCalls.calls.contains("showLoginAnim"));
    }

    @Test
    public void ldapCaptchaAndTwoFactorUseTheirOwnCalls() {
        mAnswer = Observable.just(user("u1"));
        mCalls.prefs.put("IS_LDAP_LOGIN", true);
        mPresenter.login("ann", "p", false, false, "", "");
        mCalls.prefs.put("IS_LDAP_LOGIN", false);
        mPresenter.login("ann@example.com", "p", false, false, "ticket1", "rand1");
        LoginTwoFactor twoFactor = new LoginTwoFactor();
        twoFactor.state = "st1";
        twoFactor.sessionId = "sess1";
        mPresenter.validateAndLoginTwoFactor("ann@example.com", "p", twoFactor);

        assertEquals("ldap ann", mRequests.get(0));
        assertEquals("captcha ticket1 rand1", mRequests.get(1));
        assertEquals("twofactor st1 sess1", mRequests.get(2));
    }

    @Test
    public void refusedLoginsReachTheViewAfterTheFormComesBack() {
        int[] codes = {LoginPresenter.ERROR_ACCOUNT_NOT_EXIST, LoginPresenter.ERROR_PASSWORD, LoginPresenter.ERROR_NEED_CAPTCHA,
                LoginPresenter.ERROR_NEED_TWO_FACTOR, 1};
        String[] shown = {"showAccountError", "showPasswordError", "showLoginValCode", "twoFactorState", "showError"};
        for (int i = 0; i < codes.length; i++) {
            mAnswer = Observable.error(new APIException(codes[i], "refused", "state-1"));
            mPresenter.login("ann@example.com", "p", false, false, "", "");
            mPresenter.checkLoginResult(false);
            Callback callback = (Callback) mCalls.argsOf("showLoginErrorAnim")[0];
            assertFalse(mCalls.calls.contains(shown[i]));
            callback.execute();
            assertTrue(shown[i], mCalls.calls.contains(shown[i]));
        }
        assertEquals("state-1", mCalls.argsOf("twoFactorState")[0]);
        assertFalse(mCalls.calls.contains("showLoginSuccess"));
    }

    @Test
    public void loginForAnotherAppHandsTheUserBackInsteadOfGoingHome() {
        mAnswer = Observable.just(user("u1"));
        mPresenter.login("ann@example.com", "p", false, false, "", "");
        mPresenter.checkLoginResult(true);

        assertEquals(1, mEvents.size());
        assertEquals("u1", ((LoginAuthEvent) mEvents.get(0)).mCurUser.contactId);
        assertTrue(mCalls.calls.contains("finishView"));
        assertFalse(mCalls.calls.contains("showLoginSuccess"));
    }

    @Test
    public void weChatLoginUsesTheBoundAccountOrGoesToRegistration() {
        ThirdAuthEntity bound = new ThirdAuthEntity();
        bound.success = true;
        bound.data = new ThirdAuthEntity.UserInfo();
        bound.data.userName = "ann@example.com";
        bound.data.password = "server-pwd";
        mThirdAnswer = Observable.just(bound);
        mAnswer = Observable.just(user("u1"));
        mPresenter.login(new WxLoginInfo());
        assertEquals("login ann@example.com server-pwd", mRequests.get(0));

        ThirdAuthEntity unbound = new ThirdAuthEntity();
        unbound.unionId = "union1";
        mThirdAnswer = Observable.just(unbound);
        mPresenter.login(new WxLoginInfo());
        assertTrue(mCalls.calls.contains("gotoRegisterPage"));
        assertSame(unbound, mEvents.get(mEvents.size() - 1));
        assertEquals(ThirdAuthEntity.ThirdPlatformType.WEIXIN, unbound.platformType);
    }
}
