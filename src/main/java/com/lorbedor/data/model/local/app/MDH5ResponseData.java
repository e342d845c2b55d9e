/*
 * Gson shape of a reply: a session id, an untyped value and an optional error.
 */
package com.lorbedor.data.model.local.app;

import com.google.gson.annotations.SerializedName;

public class MDH5ResponseData {

    @SerializedName("sessionId")
    public String sessonId;

    @SerializedName("value")
    public Object value;

    @SerializedName("error")
    public MDH5ResponseError error;
}
