package com.lorbedor.data.model.local.worksheet;

import com.google.gson.annotations.SerializedName;

/**
 * One chosen member, department or region in a worksheet filter, kept in the filter value as JSON.
 */
public class WorkSheetFilterMember {

    @SerializedName("id")
    public String contactId;

    @SerializedName("name")
    public String name;

    @SerializedName("avatar")
    public String avatar;

    public WorkSheetFilterMember() {
    }
}
