package com.lorbedor.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.ViewCalls;
import com.lorbedor.presentation.ui.login.presenter.LoginPresenter;
import com.lorbedor.presentation.ui.login.view.ILoginView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;

/**
 * J03, WeChat login: WeChat's answer reaches WXEntryActivity, whose auth code the login screen
 * trades for WeChat's token and profile and signs in with; a refused, cancelled or other answer
 * only closes the entry screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private final List<String> mWeChatRequests = new ArrayList<>();
    private final List<String> mWeChatAnswers = new ArrayList<>();
    private final List<WxLoginInfo> mSignIns = new ArrayList<>();
    private ActivityController<LoginActivity> mLogin;

    @Before
    public void setUp() throws Exception {
        ViewCalls.immediateSchedulers();
        AndroidSchedulers.reset();
        mLogin = Robolectric.buildActivity(LoginActivity.class).setup();
        // The login screen's presenter as Dagger builds it, over WeChat's and the server's answers.
        LoginPresenter<ILoginView> presenter = new LoginPresenter<>(new CurUserViewData(null, null),
                new OauthViewData(null) {
                    @Override
                    public Observable<ResponseBody> getWxAccesstoken(String url) {
                        mWeChatRequests.add(url);
                        return Observable.just(ResponseBody.create(MediaType.parse("application/json"), mWeChatAnswers.remove(0)));
                    }

                    @Override
                    public Observable<ThirdAuthEntity> loginWeixin(WxLoginInfo wxLoginInfo) {
                        mSignIns.add(wxLoginInfo);
                        return Observable.never();
                    }
                }, null, null);
        presenter.setView(mLogin.get());
        Field field = LoginActivity.class.getDeclaredField("mLoginPresenter");
        field.setAccessible(true);
        field.set(mLogin.get(), presenter);
    }

    @After
    public void tearDown() {
        mLogin.destroy();
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    private static SendAuth.Resp answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    @Test
    public void anAcceptedWeChatAuthorisationSignsInWithTheWeChatProfile() {
        mWeChatAnswers.add("{\"access_token\":\"wx-token\",\"openid\":\"open-1\",\"scope\":\"snsapi_userinfo\"}");
        mWeChatAnswers.add("{\"openid\":\"open-1\",\"unionid\":\"union-1\",\"nickname\":\"Ann\",\"country\":\"CN\"}");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();

        entry.onResp(answer(BaseResp.ErrCode.ERR_OK, "code-1"));

        assertTrue(entry.isFinishing());
        assertTrue(mWeChatRequests.get(0), mWeChatRequests.get(0).contains("code=code-1&grant_type=authorization_code"));
        assertTrue(mWeChatRequests.get(1).contains("access_token=wx-token&openid=open-1"));
        WxLoginInfo signIn = mSignIns.get(0);
        assertEquals("union-1", signIn.unionid);
        assertEquals("open-1", signIn.openid);
        assertEquals("Ann", signIn.nickname);
    }

    @Test
    public void aRefusedCancelledOrOtherAnswerOnlyClosesTheEntryScreen() {
        int[] codes = {BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_SENT_FAILED};
        String[] toasts = {"授权已拒绝", "授权已取消", "授权已返回"};
        for (int i = 0; i < codes.length; i++) {
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
            entry.onResp(answer(codes[i], "code-" + i));
            assertTrue(entry.isFinishing());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(mWeChatRequests.isEmpty());
    }

    @Test
    public void aCodeWeChatRefusesOrAProfileWithoutUnionIdSignsNobodyIn() {
        // WeChat does not trade the code: its message is shown and no profile is asked for
        mWeChatAnswers.add("{\"errcode\":40029,\"errmsg\":\"invalid code\"}");
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(answer(BaseResp.ErrCode.ERR_OK, "old-code"));
        assertEquals(1, mWeChatRequests.size());
        assertEquals("invalid code", ShadowToast.getTextOfLatestToast());

        // a profile without a union id is not an account
        mWeChatAnswers.add("{\"access_token\":\"wx-token\",\"openid\":\"open-1\",\"scope\":\"snsapi_userinfo\"}");
        mWeChatAnswers.add("{\"openid\":\"open-1\"}");
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(answer(BaseResp.ErrCode.ERR_OK, "code-2"));
        assertEquals(3, mWeChatRequests.size());
        assertTrue(mSignIns.isEmpty());
    }
}
