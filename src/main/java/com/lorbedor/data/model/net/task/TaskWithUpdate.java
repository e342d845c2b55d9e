/*
 * Gson target for a task entry with update details: task id and name, a new flag, a comment count,
 * and an account's id, full name and avatar. It is not Parcelable.
 */
package com.lorbedor.data.model.net.task;

import com.google.gson.annotations.SerializedName;

public class TaskWithUpdate {

    @SerializedName("task_id")
    public String taskId;

    @SerializedName("task_name")
    public String taskName;

    @SerializedName("is_new")
    public boolean isNew;

    @SerializedName("comment_count")
    public int commentCount;

    @SerializedName("account_id")
    public String accountId;

    @SerializedName("full_name")
    public String fullName;

    @SerializedName("avatar")
    public String avatar;


}
