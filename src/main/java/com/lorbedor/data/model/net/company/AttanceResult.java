/*
 * Holds a Gson-mapped request outcome: a success flag and an error message, read through two plain
 * getters.
 */
package com.lorbedor.data.model.net.company;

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
