/*
 * Each test begins signed out with LoginActivity built and its privacy box ticked, and with the
 * activity's private mLoginPresenter replaced through reflection by a LoginPresenter whose
 * OauthViewData answers WeChat token URLs from weChatTokenService instead of the network. WeChat
 * answers are handed to a fresh WXEntryActivity through onResp; WeCom sign-in is driven by setting
 * WWAPIFactory.signedInUser and tapping the WeCom button. Outcomes are read from the application's
 * started activities, the user id and token in globalEntity, and the sticky ThirdAuthEntity on the
 * event bus. tearDown clears the static WeCom user and the sticky events so that they cannot reach
 * a later test.
 */
package com.lorbedor.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.RegisterActivity;
import com.lorbedor.presentation.ui.login.presenter.LoginPresenter;
import com.lorbedor.presentation.ui.login.view.ILoginView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.wework.api.WWAPIFactory;

import java.lang.reflect.Field;

import localserver.SignedInApp;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;

/**
 * WeChat and WeCom sign-in against the server stand-in, signed out first. WeChat's answer
 * reaches WXEntryActivity; the login screen trades its code with WeChat's token service (a host:
 * its stand-in below answers for the WeChat user the code names) and the server signs in the
 * account bound to that WeChat user, or sends an unbound one to registration with the state that
 * binds it later. The WeCom app's stand-in hands back its user's code, which the server trades for
 * the bound account; a WeCom user bound to nobody is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /**
     * Kept across calls so that the previous login screen can be destroyed before a new one is
     * built.
     */
    private ActivityController<LoginActivity> mLogin;

    @Before
    public void signOutAndOpenLogin() throws Exception {
        // Granted once per test, before any login screen is built.
        shadowOf(LorbedorApp.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        signOutAndOpenLoginAgain();
    }

    private void signOutAndOpenLoginAgain() throws Exception {
        // Logging out starts an activity; the next line discards it so that nextStarted returns
        // only what the sign-in starts.
        app.component.globalManager().logout((String) null);
        shadowOf(LorbedorApp.getInstance()).getNextStartedActivity();
        if (mLogin != null) {
            mLogin.destroy();
        }
        // The presenter is swapped only after setup, so lifecycle callbacks run during setup used
        // the one the activity created itself.
        mLogin = Robolectric.buildActivity(LoginActivity.class).setup();
        SignedInApp.touch(mLogin.get().findViewById(R.id.cb_privacy_policies));
        // The login screen's presenter as Dagger builds it, with WeChat's token service standing in.
        ApplicationComponent c = app.component;
        // Wires a presenter from the component's own repositories, overriding only
        // getWxAccesstoken; setView ties it to the live activity before it is injected.
        LoginPresenter<ILoginView> presenter = new LoginPresenter<>(new CurUserViewData(c.useRepository(), c.userDataSource()),
                new OauthViewData(c.oauthRepository()) {
                    @Override
                    public Observable<ResponseBody> getWxAccesstoken(String url) {
                        return Observable.just(weChatTokenService(Uri.parse(url)));
                    }
                }, c.appParam(), c.globalEntity());
        presenter.setView(mLogin.get());
        // mLoginPresenter is private, hence the reflective set with setAccessible.
        Field field = LoginActivity.class.getDeclaredField("mLoginPresenter");
        field.setAccessible(true);
        field.set(mLogin.get(), presenter);
    }

    @After
    public void tearDown() {
        // signedInUser is a static field and sticky events outlive the test, so both are reset
        // along with destroying the last login screen.
        mLogin.destroy();
        WWAPIFactory.signedInUser = null;
        MDEventBus.getBus().removeAllStickyEvents();
    }

    /** WeChat's token service: a code trades for a token of the WeChat user it names, a token for that user's profile. */
    private static ResponseBody weChatTokenService(Uri uri) {
        String json;
        // A code trades for token "token-"+code and openid "open-"+code; any other path reads the
        // user back from the token. For example, the code wx-union-bob gives token-wx-union-bob,
        // whose profile carries unionid and nickname wx-union-bob.
        if (uri.getPath().endsWith("/access_token")) {
            String user = uri.getQueryParameter("code");
            json = "{\"access_token\":\"token-" + user + "\",\"openid\":\"open-" + user + "\",\"scope\":\"snsapi_userinfo\"}";
        } else {
            // Drops the six-character "token-" prefix to recover the user the code named.
            String user = uri.getQueryParameter("access_token").substring("token-".length());
            json = "{\"openid\":\"open-" + user + "\",\"unionid\":\"" + user + "\",\"nickname\":\"" + user + "\"}";
        }
        return ResponseBody.create(MediaType.parse("application/json"), json);
    }

    /**
     * Only errCode and code are set, which is all the entry activity is given here.
     */
    private static SendAuth.Resp answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    private static Intent nextStarted() throws InterruptedException {
        // Peeks, so the intent stays queued, and idles up to 15 rounds until one appears; it
        // returns null if nothing was started.
        for (int i = 0; i < 15 && shadowOf(LorbedorApp.getInstance()).peekNextStartedActivity() == null; i++) {
            SignedInApp.idle();
        }
        return shadowOf(LorbedorApp.getInstance()).getNextStartedActivity();
    }

    @Test
    public void aBoundWeChatUserSignsInAndAnUnboundOneGoesToRegistration() throws Exception {
        // Read before signing in so that the box can be compared again after signing out.
        String shownAccount = ((TextView) mLogin.get().findViewById(R.id.email)).getText().toString();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        // The server binds the WeChat user of this code to account a0000002; the entry screen
        // finishes straight after onResp, while home opens only after idling.
        entry.onResp(answer(BaseResp.ErrCode.ERR_OK, "wx-union-bob"));
        assertTrue(entry.isFinishing());
        assertEquals(NewHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("a0000002", app.component.globalEntity().getCurUserId());

        // Signed out, the login screen's account box holds what it held, not the sign-in's encrypted account.
        signOutAndOpenLoginAgain();
        assertEquals(shownAccount, ((TextView) mLogin.get().findViewById(R.id.email)).getText().toString());
        // This WeChat user is bound to no account, so registration opens instead of home.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(answer(BaseResp.ErrCode.ERR_OK, "wx-union-new"));
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Registration receives the WeChat identity as a sticky ThirdAuthEntity; its state must be
        // present for binding the account later.
        ThirdAuthEntity unbound = MDEventBus.getBus().getStickyEvent(ThirdAuthEntity.class);
        assertEquals("wx-union-new", unbound.unionId);
        assertNotNull(unbound.state);
    }

    @Test
    public void aRefusedOrCancelledWeChatAnswerOnlyClosesTheEntryScreen() {
        // Each error code is paired by index with the toast text expected for it.
        int[] codes = {BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL};
        String[] toasts = {"授权已拒绝", "授权已取消"};
        for (int i = 0; i < codes.length; i++) {
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
            entry.onResp(answer(codes[i], "wx-union-bob"));
            assertTrue(entry.isFinishing());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // Neither answer led to a sign-in, so no token was stored.
        assertEquals(null, app.component.globalEntity().getToken());
    }

    @Test
    public void theWeComUserOfThisDeviceSignsInToTheAccountBoundToIt() throws Exception {
        // Sets which WeCom user the WeCom app hands a code back for; this one is bound to account
        // a0000001.
        WWAPIFactory.signedInUser = "ww.ann";
        SignedInApp.tap(mLogin.get().findViewById(R.id.iv_login_wechatww));
        assertEquals(NewHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("a0000001", app.component.globalEntity().getCurUserId());

        signOutAndOpenLoginAgain();
        WWAPIFactory.signedInUser = "ww.nobody";
        SignedInApp.tap(mLogin.get().findViewById(R.id.iv_login_wechatww));
        TextView account = mLogin.get().findViewById(R.id.email);
        // A refused WeCom user shows up as an error on the account field, which is set
        // asynchronously, so the test idles up to 15 rounds for it and then checks that nothing
        // was started.
        for (int i = 0; i < 15 && account.getError() == null; i++) {
            SignedInApp.idle();
        }
        assertNotNull(account.getError());
        assertEquals(null, shadowOf(LorbedorApp.getInstance()).getNextStartedActivity());
    }
}
