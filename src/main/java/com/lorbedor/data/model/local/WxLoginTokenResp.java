package com.lorbedor.data.model.local;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's answer to the sign-in code: the access token and its scope, or an error message.
 */
public class WxLoginTokenResp {

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("expires_in")
    public int expiresIn;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("openid")
    public String openid;

    @SerializedName("scope")
    public String scope;

    @SerializedName("unionid")
    public String unionid;

    @SerializedName("errcode")
    public int errcode;

    @SerializedName("errmsg")
    public String errmsg;

    public WxLoginTokenResp() {
    }
}
