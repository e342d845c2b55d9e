/*
 * Wraps any API response for Gson: the payload goes in data (or Data), success comes from success
 * (or Status), and the response also carries an error code and message.
 */
package com.lorbedor.data.model.net;

import com.google.gson.annotations.SerializedName;

public class ApiModel<T> {

    @SerializedName(value = "data", alternate = {"Data"})
    public T data;

    @SerializedName(value = "success", alternate = {"Status"})
    public boolean success;

    @SerializedName("error_code")
    public int error_code;

    @SerializedName("error_msg")
    public String error_msg;
}
