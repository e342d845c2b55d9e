package com.lorbedor.data.model.local.register;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A country's dialling code with its Chinese and English names, kept in the CountryCode table.
 */
public class CountryCode extends BaseModel {

    @SerializedName("code")
    public int code;
    @SerializedName("zh")
    public String zh;
    @SerializedName("en")
    public String en;

    public CountryCode() {
    }
}
