/*
 * Gson response with an int code, a msg string and data kept as an untyped JsonObject.
 */
package com.lorbedor.data.model.net.login;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class YouzanEntity {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public JsonObject data;

}
