/*
 * Plain request body for a to-do list query, serialized by Gson under the apkId, createAccountId,
 * keyword and complete keys.
 */
package com.lorbedor.data.model.net.workflow.submit;

import com.google.gson.annotations.SerializedName;

public class RequestToDoList {

    @SerializedName("apkId")
    public String apkId;

    @SerializedName("createAccountId")
    public String createAccountId;

    @SerializedName("keyword")
    public String keyword;

    @SerializedName("complete")
    public String complete;
}
