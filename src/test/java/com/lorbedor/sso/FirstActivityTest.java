package com.lorbedor.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.ViewCalls;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;

/**
 * J08, signing in to another app with this account: the other app opens FirstActivity with its
 * key, the user picks one of the companies kept on the device, and the token the server grants for
 * that company goes back to the other app. Without a key, without a granted token or with the
 * screen left, nothing is handed back; with nobody signed in the login page opens first.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    private final List<String> mTokenRequests = new ArrayList<>();
    private AppAuthEntity mGranted;
    private ApplicationComponent mComponent;
    private Dialog mEarlierDialog;

    @Before
    public void setUp() {
        ViewCalls.immediateSchedulers();
        AndroidSchedulers.reset();
        mComponent = LorbedorApp.getInstance().getApplicationComponent();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    private void signIn() {
        GlobalEntity global = mComponent.globalEntity();
        CurUser user = new CurUser();
        user.contactId = "a0000001";
        user.fullName = "Ann Lee";
        AuthEntity auth = new AuthEntity();
        auth.access_token = "token";
        auth.curUserId = user.contactId;
        global.setUser(user);
        global.setAuthEntity(auth);
        mComponent.companyDataSource().updateCompanyList(Arrays.asList(company("c1", "Alpha"), company("c2", "Beta")))
                .toBlocking().single();
    }

    private static Company company(String id, String name) {
        Company company = new Company();
        company.companyId = id;
        company.companyName = name;
        company.status = 1;
        return company;
    }

    /** The screen as the other app opens it; the server's answer to the token request is mGranted. */
    private FirstActivity open(String appKey) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirstActivity.class)
                .putExtra("app_secret", "secret-1")
                .putExtra("redirect_uri", "https://other.example/back");
        if (appKey != null) {
            intent.putExtra("app_key", appKey);
        }
        mEarlierDialog = ShadowDialog.getLatestDialog();
        FirstActivity screen = Robolectric.buildActivity(FirstActivity.class, intent).setup().get();
        Field field = screen.mISSOAccountPresenter.getClass().getDeclaredField("mApplicationViewData");
        field.setAccessible(true);
        field.set(screen.mISSOAccountPresenter, new ApplicationViewData(null, null) {
            @Override
            public Observable<AppAuthEntity> getAppToken(String key, String companyId) {
                mTokenRequests.add(key + " " + companyId);
                return Observable.just(mGranted);
            }
        });
        return screen;
    }

    /** Taps a company in the list, which comes once the device's store has answered. */
    private void choose(int which) throws InterruptedException {
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == mEarlierDialog; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ListView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
    }

    @Test
    public void theOtherAppGetsTheTokenGrantedForTheChosenCompany() throws Exception {
        signIn();
        mGranted = new AppAuthEntity();
        mGranted.accessToken = "app-token-1";
        FirstActivity screen = open("app-key-1");
        assertEquals("Ann Lee", screen.sso_name_tv.getText().toString());

        choose(1);
        assertEquals("Beta", screen.sso_net_tv.getText().toString());
        screen.sso_authorization_btn.performClick();

        assertEquals(Arrays.asList("app-key-1 c2"), mTokenRequests);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        AppAuthEntity handedBack = new Gson().fromJson(shadowOf(screen).getResultIntent().getStringExtra("result"), AppAuthEntity.class);
        assertEquals("app-token-1", handedBack.accessToken);
    }

    @Test
    public void withoutAKeyOrAGrantedTokenNothingIsHandedBack() throws Exception {
        signIn();
        mGranted = new AppAuthEntity();
        // no key: the token is not asked for
        FirstActivity withoutKey = open(null);
        choose(0);
        withoutKey.sso_authorization_btn.performClick();
        assertTrue(mTokenRequests.isEmpty());
        assertFalse(withoutKey.isFinishing());

        // the server grants no token: the screen stays, and leaving it cancels
        FirstActivity refused = open("app-key-1");
        choose(0);
        refused.sso_authorization_btn.performClick();
        assertEquals(Arrays.asList("app-key-1 c1"), mTokenRequests);
        assertFalse(refused.isFinishing());
        refused.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());
        assertNull(shadowOf(refused).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void withNobodySignedInTheLoginPageOpensAndACancelledLoginClosesTheScreen() throws Exception {
        FirstActivity screen = open("app-key-1");
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginAuthEvent cancelled = new LoginAuthEvent();
        cancelled.isCanceled = true;
        MDEventBus.getBus().post(cancelled);
        assertTrue(screen.isFinishing());
    }
}
