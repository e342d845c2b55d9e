/*
 * Gson-mapped pair of appId and iconUrl, read from JSON keys of the same names.
 */
package com.lorbedor.data.model.net.apk;

import com.google.gson.annotations.SerializedName;

public class CreateApp {
    @SerializedName("appId")
    public String appId;
    @SerializedName("iconUrl")
    public String iconUrl;
}
