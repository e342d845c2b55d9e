/*
 * Checks how NetConstant.restore fills the static server settings from SharedPreferences, and how
 * AppUrl and SecretAppParam then read them. Because those settings are static fields shared by all
 * tests, setUp first resets them to build defaults and blanks. One test stores a full private
 * deployment and expects every field, plus the URLs derived from the host, to follow it. Another
 * stores nothing and expects the defaults to stay, and a third checks that AppUrl adds the
 * trailing slash.
 */
package com.lorbedor.data.net.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The server the app talks to comes from the private-deployment setting (the start, the login and every call
 * after them): NetConstant takes the addresses the setting stored, and Retrofit's base URL and the
 * OAuth client come from there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetConstantTest {

    /**
     * The preferences file "key", which restore reads from.
     */
    private SharedPreferences mPreferences;

    @Before
    public void setUp() {
        mPreferences = RuntimeEnvironment.getApplication().getSharedPreferences("key", Context.MODE_PRIVATE);
        // Static state left by an earlier test would leak in, so every field restore may touch is
        // reset to a known value.
        NetConstant.API = "https://default.test/api/";
        NetConstant.HOST = "https://default.test";
        NetConstant.API_SOCKET = "https://default.test";
        NetConstant.PrivateQiniuUp = "";
        NetConstant.APPROVAL = "";
        NetConstant.CHECK = "";
        NetConstant.APP_KEY = "";
        NetConstant.APP_SECRET = "";
        NetConstant.isPrivate = false;
    }

    @Test
    public void restoreTakesTheAddressesThePrivateDeploymentSettingStored() {
        // The preference keys restore reads; commit() writes them synchronously, so restore sees
        // them at once.
        mPreferences.edit()
                .putString("api", "http://127.0.0.1:8080/api/")
                .putString("host", "http://127.0.0.1:8080")
                .putString("api_socket", "http://127.0.0.1:8080")
                .putString("private_upload_url", "http://127.0.0.1:8080/file/lorbedor/upload")
                .putString("approval_api_v2", "http://127.0.0.1:8080/approve/")
                .putString("check_api_v2", "http://127.0.0.1:8080/check/")
                .putString("app_key", "client-key")
                .putString("app_secret", "client-secret")
                .commit();

        NetConstant.restore(mPreferences);

        assertTrue(NetConstant.isPrivate);
        // AppUrl hands on the restored API address as Retrofit's base URL.
        assertEquals("http://127.0.0.1:8080/api/", new AppUrl().getHttpHostAddress());
        assertEquals("http://127.0.0.1:8080", NetConstant.API_SOCKET);
        assertEquals("http://127.0.0.1:8080/file/lorbedor/upload", NetConstant.PrivateQiniuUp);
        assertEquals("http://127.0.0.1:8080/approve/", NetConstant.APPROVAL);
        assertEquals("http://127.0.0.1:8080/check/", NetConstant.CHECK);
        // The OAuth client key and secret come from the stored setting through SecretAppParam.
        assertEquals("client-key", new SecretAppParam().getAppKey());
        assertEquals("client-secret", new SecretAppParam().getAppSecret());
        // pages and share links follow the restored host
        assertEquals("http://127.0.0.1:8080/help", NetConstant.HELP_CENTER_URL);
        // The task share URL is the host, then TASK_SHARE_URL, then the task id.
        assertEquals("http://127.0.0.1:8080/apps/task/task_t1", NetConstant.HOST + NetConstant.TASK_SHARE_URL + "t1");
    }

    @Test
    public void withoutAStoredServerTheBuildsAddressesStayAndTheDeploymentIsNotPrivate() {
        // With no stored keys, restore leaves API at its default and isPrivate false.
        NetConstant.restore(mPreferences);

        assertFalse(NetConstant.isPrivate);
        assertEquals("https://default.test/api/", NetConstant.API);
        // The policy URL is built from the default host plus the terms path.
        assertEquals("https://default.test/legal/terms", NetConstant.getPoliciedUrl());
    }

    @Test
    public void theBaseUrlAlwaysEndsWithASlash() {
        // Retrofit rejects a base URL that does not end in "/", so AppUrl adds the missing slash.
        NetConstant.API = "https://default.test/api";

        assertEquals("https://default.test/api/", new AppUrl().getHttpHostAddress());
    }
}
