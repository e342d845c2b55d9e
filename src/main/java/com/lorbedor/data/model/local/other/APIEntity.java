package com.lorbedor.data.model.local.other;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * One server address in the private-deployment settings; two entries are the same when their urls
 * are.
 */
public class APIEntity {

    @SerializedName("url")
    public String url;

    public APIEntity() {
    }

    public APIEntity(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof APIEntity)) return false;
        return TextUtils.equals(url, ((APIEntity) o).url);
    }

    @Override
    public int hashCode() {
        return url != null ? url.hashCode() : 0;
    }
}
