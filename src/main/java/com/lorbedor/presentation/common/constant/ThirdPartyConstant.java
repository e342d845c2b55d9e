package com.lorbedor.presentation.common.constant;

/**
 * Keys of the third-party services (WeChat, WeCom, Xiaomi push, Umeng). The real keys are not part
 * of this source; each is a placeholder in the same form as the data layer's ThirdPartyConstant, to
 * be filled in for a build that talks to those services.
 */
public class ThirdPartyConstant {

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    public static final String WECHAT_PROGRAM_APP_ID = "YOUR_WECHAT_PROGRAM_APP_ID";

    public static final String QIYE_WECHAT_APPID = "YOUR_WECOM_APP_ID";
    public static final String QIYE_WECHAT_AGENTID = "YOUR_WECOM_AGENT_ID";
    public static final String QIYE_WECHAT_SCHEMA = "YOUR_WECOM_SCHEMA";

    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";

    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
}
