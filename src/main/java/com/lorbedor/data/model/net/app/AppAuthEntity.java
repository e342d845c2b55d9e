package com.lorbedor.data.model.net.app;

import com.google.gson.annotations.SerializedName;

/**
 * The token an extended app is opened with.
 */
public class AppAuthEntity {

    @SerializedName("access_token")
    public String accessToken;

    public AppAuthEntity() {
    }
}
