package com.lorbedor.data.model.local.register;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A country's dialling code with its Chinese and English names, kept in the CountryCode table.
 */
public class CountryCode extends BaseModel implements Comparable<CountryCode> {

    @SerializedName("code")
    public int code;
    @SerializedName("zh")
    public String zh;
    @SerializedName("en")
    public String en;

    public CountryCode() {
    }

    /** By English name, ignoring case; countries without one come last. */
    @Override
    public int compareTo(CountryCode another) {
        if (en == null) return another.en == null ? 0 : 1;
        if (another.en == null) return -1;
        return en.compareToIgnoreCase(another.en);
    }
}
