/*
 * Gson-mapped add-friend result whose int type is compared with the ResultType constants.
 */
package com.lorbedor.data.model.net.contact;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 添加好友结果,Result
 */
public class AddFriendResult {
    /**
     * Stays -1, which matches no ResultType value, when the JSON has no type key.
     */
    @SerializedName("type")
    public int mResutlType = -1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultType {
        int ANY_BODY_CAN_ADD = 0;
        int NEED_VERIFY = 1;
        int NO_BODY_CAN_ADD = 2;
    }
}
