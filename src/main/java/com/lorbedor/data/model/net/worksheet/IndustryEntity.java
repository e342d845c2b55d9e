package com.lorbedor.data.model.net.worksheet;

import com.google.gson.annotations.SerializedName;

/**
 * An industry of the worksheet template library.
 */
public class IndustryEntity {

    @SerializedName("id")
    public String mIndustryId;

    @SerializedName("name")
    public String mIndustryName;

    public IndustryEntity() {
    }
}
