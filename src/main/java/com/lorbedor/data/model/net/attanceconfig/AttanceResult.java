/*
 * Holds a Gson-parsed success flag and error message from a JSON response, exposed through two
 * getters.
 */
package com.lorbedor.data.model.net.attanceconfig;

import com.google.gson.annotations.SerializedName;

public class AttanceResult {
    @SerializedName("success")
    public boolean success;
    @SerializedName("errorMsg")
    public String errorMsg;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
