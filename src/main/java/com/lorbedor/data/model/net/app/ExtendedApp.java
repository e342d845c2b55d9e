/*
 * Holds one app entry from the server and works out whether it can run on mobile, either as a
 * native Android app or by adapting itself. A fixed app key marks the app-market entry, which the
 * one-argument constructor creates.
 */
package com.lorbedor.data.model.net.app;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ExtendedApp {
    private static final String APP_MARKET_KEY = "app_market_key";

    @SerializedName("app_id")
    public String appId;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("app_key")
    public String appKey;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("callback_url")
    public String callbackUrl;
    @SerializedName("sort")
    public int sort;
    @SerializedName("is_top")
    public boolean isTop;
    @SerializedName("is_self_adaption")
    public boolean isSelfAdaption;
    @SerializedName("android_package")
    public String androidPackage;
    @SerializedName("android_activity")
    public String androidActivity;
    @SerializedName("android_downurl")
    public String androidDownloadUrl;
    @SerializedName("ios_appid")
    public String iOSAppId;
    @SerializedName("project_id")
    public String companyId;

    public boolean isAppMarket() {
        return APP_MARKET_KEY.equals(appKey);
    }

    /**
     * True when the Android launch data is complete or when the server marks the app as
     * self-adapting.
     */
    public boolean isSupportMobile(){
        return applicationAvailable() || isSelfAdaption;
    }

    /**
     * All three values must be non-empty. A package and activity with no download URL still gives
     * false.
     */
    public boolean applicationAvailable(){
        return !TextUtils.isEmpty(androidPackage) && !TextUtils.isEmpty(androidActivity) && !TextUtils.isEmpty(androidDownloadUrl);
    }

    public ExtendedApp() {
    }

    /**
     * Creates the app-market entry: only the name and the market key are set, so isAppMarket
     * returns true.
     */
    public ExtendedApp(String appName) {
        this.appName = appName;
        this.appKey = APP_MARKET_KEY;
    }
}
