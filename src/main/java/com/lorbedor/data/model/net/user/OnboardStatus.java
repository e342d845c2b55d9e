/*
 * Five Gson-mapped flags from "is_create_*" JSON keys; each starts as DEFAULT (false), so a key
 * missing from the response leaves its flag false.
 */
package com.lorbedor.data.model.net.user;

import com.google.gson.annotations.SerializedName;

public class OnboardStatus {
    public static final boolean DEFAULT = false;

    @SerializedName("is_create_group")
    public boolean isCreateGroup = DEFAULT;
    @SerializedName("is_create_kc")
    public boolean isCreateKc = DEFAULT;
    @SerializedName("is_create_calendar")
    public boolean isCreateCalendar = DEFAULT;
    @SerializedName("is_create_task")
    public boolean isCreateTask = DEFAULT;
    @SerializedName("is_create_worksheet")
    public boolean isCreateWorkShet = DEFAULT;
}
