/*
 * Gson shape of a request message: a type string naming the operation, a session id and optional
 * settings.
 */
package com.lorbedor.data.model.local.app;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MDH5RequestData {

    @SerializedName("type")
    public String type;
    @SerializedName("sessionId")
    public String sessonId;
    @SerializedName("settings")
    public MDH5RequestSettings settings;

    /**
     * Source-only values for type. Some JSON values differ from the constant names; for example,
     * GetFlowLogParams is sent as getLogParams.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MDH5RequestType {
        String NATIVE = "native";
        String PHOTO = "photo";
        String FILE = "file";
        String GPS = "gps";
        String SCAN = "scan";
        String GetFilter = "getFilters";
        String GetFlowLogParams = "getLogParams";

    }
}
