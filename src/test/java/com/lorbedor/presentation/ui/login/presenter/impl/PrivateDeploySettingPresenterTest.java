package com.lorbedor.presentation.ui.login.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.R;
import com.lorbedor.data.model.net.login.PrivateDeploySetting;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.login.ViewCalls;
import com.lorbedor.presentation.ui.login.view.IPrivateDeploySettingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import retrofit2.Retrofit;

/**
 * J06 the private-deployment server setting: a Community-licence server is refused before any
 * address changes, and a server typed in by address becomes the one the app talks to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrivateDeploySettingPresenterTest {

    private final ViewCalls mCalls = new ViewCalls();
    private final Retrofit mRetrofit = new Retrofit.Builder().baseUrl("http://old.example/api/").build();
    private PrivateDeploySettingPresenter<IPrivateDeploySettingView> mPresenter;

    @Before
    public void setUp() {
        NetConstant.API = "http://old.example/api/";
        NetConstant.HOST = "http://old.example";
        final IPrivateDeploySettingView view = mCalls.view(IPrivateDeploySettingView.class);
        final UtilComponent util = mCalls.util();
        final ApplicationComponent app = (ApplicationComponent) Proxy.newProxyInstance(ApplicationComponent.class.getClassLoader(),
                new Class[]{ApplicationComponent.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return method.getReturnType() == Retrofit.class ? mRetrofit : null;
                    }
                });
        mPresenter = new PrivateDeploySettingPresenter<IPrivateDeploySettingView>(null) {
            {
                mView = view;
            }

            @Override
            public UtilComponent util() {
                return util;
            }

            @Override
            public ApplicationComponent getAppComponent() {
                return app;
            }
        };
    }

    @After
    public void tearDown() {
        NetConstant.API = "";
        NetConstant.HOST = "";
        NetConstant.API_SOCKET = "";
        NetConstant.APPROVAL = "";
        NetConstant.CHECK = "";
        NetConstant.PrivateQiniuUp = "";
    }

    @Test
    public void communityLicenceIsRefused() {
        PrivateDeploySetting setting = new PrivateDeploySetting();
        setting.host = "http://127.0.0.1:18080";
        setting.version = "4.0.0";
        setting.licenseVersion = 0;
        mPresenter.savePrivateHostInfo(setting, true, "http://127.0.0.1:18080/wwwapi/private/getApiInfo");

        assertEquals(R.string.private_community_error_msg, mCalls.argsOf("showMsg")[0]);
        assertEquals("http://old.example/api/", NetConstant.API);
        assertEquals("http://old.example/api/", mRetrofit.baseUrl().toString());
        assertFalse(mCalls.prefs.containsKey("PRIVATE_DEPLOY_INFO_CONFIRGED"));
    }

    @Test
    public void licensedServerBecomesTheOneInUse() {
        PrivateDeploySetting setting = new PrivateDeploySetting();
        setting.host = "http://127.0.0.1:18080";
        setting.uploadUrl = "http://127.0.0.1:18080/upload";
        setting.version = "4.0.0";
        setting.licenseVersion = 2;
        mPresenter.savePrivateHostInfo(setting, true, "http://127.0.0.1:18080/wwwapi/private/getApiInfo");

        assertEquals("http://127.0.0.1:18080/api/", NetConstant.API);
        assertEquals("http://127.0.0.1:18080/api/", mRetrofit.baseUrl().toString());
        assertEquals("http://127.0.0.1:18080/upload", NetConstant.PrivateQiniuUp);
        assertEquals("http://127.0.0.1:18080/help", NetConstant.HELP_CENTER_URL);
        assertEquals(R.string.config_success, mCalls.argsOf("showMsg")[0]);
    }

    @Test
    public void typedAddressNeedsASchemeAndADottedHost() {
        mPresenter.localSplicingUrl("localhost:18080");
        assertEquals(R.string.illegal_url, mCalls.argsOf("showMsg")[0]);
        assertEquals("http://old.example/api/", NetConstant.API);

        mPresenter.localSplicingUrl("http://127.0.0.1:18080/anything");
        assertEquals("http://127.0.0.1:18080/api/", NetConstant.API);
        assertEquals("http://127.0.0.1:18080", NetConstant.HOST);
        assertEquals("http://127.0.0.1:18080/approve/", NetConstant.APPROVAL);
        assertEquals("http://127.0.0.1:18080/file/lorbedor/upload", NetConstant.PrivateQiniuUp);
        assertTrue((Boolean) mCalls.prefs.get("PRIVATE_DEPLOY_INFO_CONFIRGED"));
    }
}
