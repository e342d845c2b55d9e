package com.lorbedor.data.net.common;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * The server addresses the app talks to. They are mutable: the app starts them from its build's
 * defaults and then from the preferences that the private-deployment setting writes (see
 * restore), and that setting changes them while the app runs. No host is fixed here.
 */
public class NetConstant {

    /** Preference keys, the same names PrivateDeploySettingPresenter and LoginActivity write. */
    public static final String PREF_API = "api";
    public static final String PREF_HOST = "host";
    public static final String PREF_API_SOCKET = "api_socket";
    public static final String PREF_UPLOAD_URL = "private_upload_url";
    public static final String PREF_APPROVAL = "approval_api_v2";
    public static final String PREF_CHECK = "check_api_v2";
    public static final String PREF_APP_KEY = "app_key";
    public static final String PREF_APP_SECRET = "app_secret";
    /** The update server's address, e.g. "http://127.0.0.1:8090" (empty: the hosts IUpgradeService names). */
    public static final String PREF_UPGRADE = "upgrade_host";

    /** Web host, e.g. "https://host" (pages, share links, legal pages). */
    public static String HOST = "";
    /** API base, e.g. "https://host/api/" (Retrofit's base URL). */
    public static String API = "";
    /** Chat socket.io server. */
    public static String API_SOCKET = "";
    /** Upload endpoint of a private deployment; empty means the public upload zone. */
    public static String PrivateQiniuUp = "";
    /** Approval service base, e.g. "https://host/approve/". */
    public static String APPROVAL = "";
    /** Attendance check service base, e.g. "https://host/check/". */
    public static String CHECK = "";
    /** Update server that takes the place of UPGRADE_HOSTS when set. */
    public static String UPGRADE = "";
    /** The hosts of IUpgradeService's fixed addresses. */
    private static final List<String> UPGRADE_HOSTS = Arrays.asList("upgrade.example", "lcp-upgrade.example");
    /** True when a private-deployment server is configured. */
    public static boolean isPrivate = false;

    /** OAuth client credentials, from the setting; not part of the source. */
    public static String APP_KEY = "";
    public static String APP_SECRET = "";

    /** Path appended to HOST, then the task id: the task link that StringUtil.getParams reads. */
    public static final String TASK_SHARE_URL = "/apps/task/task_";
    /** Path appended to HOST, then the project (folder) id, as StringUtil.getParams reads it. */
    public static final String PROJECT_SHARE_URL = "/apps/task/folder_";
    /**
     * Number saved as the reminder contact for schedule calls; the server's own number is not part
     * of the source, so it stays empty unless the build sets it.
     */
    public static String SCHEDULE_REMIND_MOBILE_NUM = "";

    /** Pages on HOST; rebuilt by refreshPages whenever HOST changes. */
    public static String HELP_CENTER_URL = "";
    public static String SUBSCRIBE_SCHEDULE_URL = "";
    public static String PRIVATE_DEPLOY_DETAIL = "";
    public static String PRIVATE_YNKJ_DEPLOY_DETAIL = "";

    private NetConstant() {
    }

    /**
     * Takes each address that the preferences hold over the current one (an absent or empty
     * preference keeps the current value), and marks the deployment private when an API address
     * was set there.
     */
    public static void restore(SharedPreferences preferences) {
        String api = preferences.getString(PREF_API, null);
        isPrivate = !TextUtils.isEmpty(api);
        API = valueOr(api, API);
        HOST = valueOr(preferences.getString(PREF_HOST, null), HOST);
        API_SOCKET = valueOr(preferences.getString(PREF_API_SOCKET, null), API_SOCKET);
        PrivateQiniuUp = valueOr(preferences.getString(PREF_UPLOAD_URL, null), PrivateQiniuUp);
        APPROVAL = valueOr(preferences.getString(PREF_APPROVAL, null), APPROVAL);
        CHECK = valueOr(preferences.getString(PREF_CHECK, null), CHECK);
        APP_KEY = valueOr(preferences.getString(PREF_APP_KEY, null), APP_KEY);
        APP_SECRET = valueOr(preferences.getString(PREF_APP_SECRET, null), APP_SECRET);
        UPGRADE = valueOr(preferences.getString(PREF_UPGRADE, null), UPGRADE);
        refreshPages();
    }

    /** Rebuilds the page addresses on HOST; called whenever HOST changes. */
    public static void refreshPages() {
        HELP_CENTER_URL = hostUrl("/help");
        SUBSCRIBE_SCHEDULE_URL = hostUrl("/calendar/subscribe");
        PRIVATE_DEPLOY_DETAIL = hostUrl("/private/deploy");
        PRIVATE_YNKJ_DEPLOY_DETAIL = hostUrl("/private/deploy");
    }

    public static String getPoliciedUrl() {
        return hostUrl("/legal/terms");
    }

    public static String getMdPrivacyUrl() {
        return hostUrl("/legal/privacy");
    }

    public static String getDeployPrivacyUrl() {
        return hostUrl("/private/privacy");
    }

    public static String getFindPwdUrl() {
        return hostUrl("/findPassword");
    }

    public static String getDebugInfoUrl() {
        return hostUrl("/debugInfo");
    }

    /** The request, sent to UPGRADE instead when it goes to one of the update hosts and UPGRADE is set. */
    public static Request pointUpgrade(Request request) {
        HttpUrl upgrade = TextUtils.isEmpty(UPGRADE) ? null : HttpUrl.parse(UPGRADE);
        if (upgrade == null || !UPGRADE_HOSTS.contains(request.url().host())) {
            return request;
        }
        return request.newBuilder().url(request.url().newBuilder()
                .scheme(upgrade.scheme()).host(upgrade.host()).port(upgrade.port()).build()).build();
    }

    private static String valueOr(String value, String current) {
        return TextUtils.isEmpty(value) ? current : value;
    }

    /** HOST without a trailing "/", then the path. */
    private static String hostUrl(String path) {
        String host = HOST == null ? "" : HOST;
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host + path;
    }
}
