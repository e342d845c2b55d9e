/*
 * Answers which build variant the app is running as. Each single-variant check returns a
 * hard-coded literal; all of them return false except isWalMart, which returns true. Grouped
 * checks such as isPrivateOem and isPrivateFixedServer are OR-chains over those literals, so
 * changing one literal changes every group that contains it. The URL helpers pick variant-specific
 * policy pages in a fixed order, and the version checks read the stored private-server record from
 * preferences.
 */
package com.lorbedor.presentation.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.login.PrivateApiHostHistory;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OemTypeEnumBiz {
    /**
     * Used as the format argument in formatStringShow; it must be set before that call, or the
     * name slot in the shown text stays blank.
     */
    public static String mCurrentAppName = "";

    /**
     * Source-retention marker listing the variant codes 0 to 18 and 100. Nothing in this class
     * reads these values, because each variant check returns a literal instead.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OemType {
        int LorbeDor = 0;
        int HaFu = 1;
        int PrivateDeploy = 2;//私有部署
        int ZGYZ = 3;
        int DeployOEM = 4;//私有部署OEM
        int WND = 5;
        int YNKJ = 6;
        int BeiKuang = 7;
        int GYJM = 8;
        int Alab = 9;
        int MeiHua = 10;
        int Jkxx = 11;
        int IreSearch = 12;
        int Sht = 13;
        int Smv = 14;
        int Txd = 15;
        int Lcp = 16;
        int Yxt = 17;
        int WalMart = 18;
        int Xyzg = 100;
    }

    public static boolean isLorbeDor() {
        return false;
    }

    public static boolean isWndOrHafuOrIreSearch() {
        return isHafu() || isWND() || isIreSearch();
    }

    public static boolean isHafu() {
        return false;
    }
    //私有化
    public static boolean isNeedHideHr() {
        // Hides HR features in every build except LorbeDor.
        return !isLorbeDor();
    }

    public static boolean isWND() {
        return false;
    }

    public static boolean isYNKJ() {
        return false;
    }

    public static boolean isZGYZ() {
        return false;
    }

    public static boolean isKunangZhiYun() {
        return false;
    }

    public static boolean isGYJM() {
        return false;
    }
    public static boolean isAlab() {
        return false;
    }
    public static boolean isMeiHua() {
        return false;
    }

    public static boolean isJkxx() {
        return false;
    }
    public static boolean isSht() {
        return false;
    }

    private static boolean isSmv() {
        return false;
    }

    public static boolean isPlatformApp() {
        // Reads the stored IS_PLATFORM_LOGIN flag, defaulting to true, only when platform
        // switching is possible. Since isCanSwitchPlatform follows isWND, which is false here,
        // this returns false without reading preferences.
        return isCanSwitchPlatform()?new PreferenceManagerImpl(LorbedorApp.getContext(), new GlobalEntity()).get("IS_PLATFORM_LOGIN", true):false;
    }

    public static boolean isCanSwitchPlatform() {
        return isWND();
    }

    private static boolean isTxd() {
        return false;
    }

    public static boolean isLcp() {
        return false;
    }

    public static boolean isIreSearch() {
        return false;
    }

    public static boolean isYxt() {
        return false;
    }

    //是否为私有部署oem版本固定服务器
    public static boolean isPrivateFixedServer() {
        // With the current literals this is true only through isWalMart. isPlatformApp comes
        // before it in the chain, so that preference-guarded check is still evaluated first.
        return isLcp() || isSht() || isJkxx() || isMeiHua() || isAlab() || isIreSearch() || isPlatformApp() || isWalMart();
    }

    public static boolean isPrivate() {
        // True in this build, because isPrivateOem is true through isWalMart. getCaptchaType and
        // both version checks depend on this result.
        return isZGYZ() || isPrivateOem();
    }

    public static boolean isWalMart() {
        return true;
    }

    //是否为私有部署oem
    public static boolean isPrivateOem() {
        return isZGYZ() || isYNKJ() || isKunangZhiYun() || isAlab() || isMeiHua() || isJkxx() || isSht() || isSmv() || isTxd() || isLcp() || isIreSearch() || isYxt() || isWalMart() || isPlatformApp();
    }

    public static boolean isCanSwitchInnerLogin() {
        // True in this build through isWalMart.
        return isLcp() || isWalMart();
    }

    //是否为私有部署
    public static boolean isOnlyPrivateDeploy() {
        return false;
    }

    public static boolean isXyzg() {
        return false;
    }

    public static boolean isNeedHideWxShare() {
        // isWalMart is not in this list, so the result is false in this build.
        return isZGYZ() || isYNKJ() || isKunangZhiYun() || isGYJM() || isAlab() || isMeiHua() || isJkxx() || isSht();
    }

    /**
     * Removes one trailing slash from NetConstant.HOST before appending the fixed path, so a HOST
     * ending in "/" does not produce a double slash. Only a single slash is removed.
     */
    public static String getPrivateInfoUrl() {
        StringBuilder builder = new StringBuilder();
        if (NetConstant.HOST.endsWith("/")) {
            builder.append(NetConstant.HOST.substring(0, NetConstant.HOST.length() - 1));
        } else {
            builder.append(NetConstant.HOST);
        }
        builder.append("/wwwapi/private/getApiInfo");
        return builder.toString();
    }

    public static boolean isNeedHideLoginPolicies() {
        return false;
    }

    public static String getPrivaceAgreeUrl() {
        // The first true check wins, so the order sets precedence whenever several flags are true.
        // isWalMart has no entry here, so this build falls through to NetConstant.getPoliciedUrl.
        return isOnlyPrivateDeploy() ? "file:///android_asset/privacyagreement/deploy.html"
                : isYNKJ() ? "file:///android_asset/privacyagreement/weimi.html"
                : isAlab() ? "file:///android_asset/privacyagreement/A-Lab.html"
                : isZGYZ() ? "file:///android_asset/privacyagreement/zgyz.html"
                : isKunangZhiYun()? "file:///android_asset/privacyagreement/kuangyeyun.html"
                : isJkxx() ? "file:///android_asset/privacyagreement/jkyl.html"
                : isMeiHua() ? "file:///android_asset/privacyagreement/meihua-data.html"
                : isXyzg() ? "https://www.vendor.example/worksheetshare/613032c1845467248dc93910"
                : isSht() ? "file:///android_asset/privacyagreement/shanhetong.html"
                : isTxd() ? "file:///android_asset/privacyagreement/TXD.html"
                : isSmv() ? "file:///android_asset/privacyagreement/SMV.html"
                : isLcp() ? "file:///android_asset/privacyagreement/LCP.html"
                : isIreSearch() ? "https://share.vendor-share.example/worksheetshare/62d91011971cb8310460ae61"
                : NetConstant.getPoliciedUrl();
    }

    public static String getPrivacePolicyUrl() {
        // Same precedence as the agreement URL above, except that the deploy branch takes its URL
        // from NetConstant instead of a bundled asset. This build also ends at the NetConstant
        // default.
        return isOnlyPrivateDeploy() ? NetConstant.getDeployPrivacyUrl()
                : isYNKJ() ? "file:///android_asset/privacyagreement/weimi-Privacy.html"
                : isAlab() ? "file:///android_asset/privacyagreement/A-Lab-Privacy.html"
                : isZGYZ() ? "file:///android_asset/privacyagreement/zgyz-Privacy.html"
                : isKunangZhiYun()? "file:///android_asset/privacyagreement/kuangyeyun-Privacy.html"
                : isJkxx() ? "file:///android_asset/privacyagreement/jkyl-Privacy.html"
                : isMeiHua() ? "file:///android_asset/privacyagreement/meihua-data-Privacy.html"
                : isXyzg() ? "https://www.vendor.example/worksheetshare/61303772845467248dc93ee6"
                : isSht() ? "file:///android_asset/privacyagreement/shanhetong-Privacy.html"
                : isTxd() ? "file:///android_asset/privacyagreement/TXD-Privacy.html"
                : isSmv() ? "file:///android_asset/privacyagreement/SMV-Privacy.html"
                : isLcp() ? "file:///android_asset/privacyagreement/LCP-Privacy.html"
                : isIreSearch() ? "https://share.vendor-share.example/worksheetshare/61303209845467248dc938fe"
                : NetConstant.getMdPrivacyUrl();
    }

    /**
     * 登录验证码类型：私有部署为"1"，否则为"0"
     */
    public static String getCaptchaType() {
        // Evaluates to "1" with the current literals, because isPrivate is true.
        return isPrivate()?"1":"0";
    }

    /**
     * A view that is not a TextView is ignored. Otherwise the string resource is used as a format
     * pattern with mCurrentAppName as its argument.
     */
    public static void formatStringShow(Context mActivity, View textView, int content) {
        if(textView instanceof TextView){
            ((TextView) textView).setText(String.format(mActivity.getString(content),mCurrentAppName));
        }
    }

    /**
     * Same check as isPrivateAndVersionLowVersion, with the version fixed at "3.3.0".
     */
    public static boolean isPrivateAndVersionLow330(Context mActivity) {
        boolean isPrivate = OemTypeEnumBiz.isPrivate();
        boolean isVersionLow330 = false;
        if (isPrivate) {
            String info = new PreferenceManagerImpl(mActivity, new GlobalEntity()).get("private_api_current", "");
            if (!TextUtils.isEmpty(info)) {
                try {
                    PrivateApiHostHistory privateApiHostHistory = new Gson().fromJson(info, PrivateApiHostHistory.class);
                    if (AppUtil.compareVersionV2WithLine(privateApiHostHistory.version, "3.3.0") < 0) {
                        isVersionLow330 = true;
                    }
                } catch (Exception e) {
                }
            }
        }
        return isVersionLow330;
    }

    /**
     * Returns true only for a private build whose stored "private_api_current" JSON parses and
     * whose version compares below the given one. A missing record, any exception during parsing
     * or comparison, or a non-private build all give false.
     */
    public static boolean isPrivateAndVersionLowVersion(Context mActivity, String version) {
        boolean isPrivate = OemTypeEnumBiz.isPrivate();
        boolean isVersionLowVersion = false;
        if (isPrivate) {
            String info = new PreferenceManagerImpl(mActivity, new GlobalEntity()).get("private_api_current", "");
            if (!TextUtils.isEmpty(info)) {
                try {
                    PrivateApiHostHistory privateApiHostHistory = new Gson().fromJson(info, PrivateApiHostHistory.class);
                    if (AppUtil.compareVersionV2WithLine(privateApiHostHistory.version, version) < 0) {
                        isVersionLowVersion = true;
                    }
                } catch (Exception e) {
                }
            }
        }
        return isVersionLowVersion;
    }

}
