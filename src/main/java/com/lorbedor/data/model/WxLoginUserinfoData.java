/*
 * A plain Gson target: each field is filled from the JSON key named in its annotation, and the
 * no-argument constructor lets Gson create the object first.
 */
package com.lorbedor.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat user's profile returned after a WeChat sign-in.
 */
public class WxLoginUserinfoData {

    @SerializedName("openid")
    public String openid;

    @SerializedName("unionid")
    public String unionid;

    @SerializedName("nickname")
    public String nickname;

    /**
     * Held as an int, so a missing key leaves 0.
     */
    @SerializedName("sex")
    public int sex;

    @SerializedName("province")
    public String province;

    @SerializedName("city")
    public String city;

    @SerializedName("country")
    public String country;

    @SerializedName("language")
    public String language;

    @SerializedName("headimgurl")
    public String headimgurl;

    public WxLoginUserinfoData() {
    }
}
