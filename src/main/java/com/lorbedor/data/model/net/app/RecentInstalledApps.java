/*
 * Holds the recently installed apps as Gson maps them, with a total count.
 */
package com.lorbedor.data.model.net.app;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentInstalledApps {
    @SerializedName("apps")
    public List<ExtendedApp> mRecentApps;
    @SerializedName("count")
    public int count;

    /**
     * The list must be non-empty, and count must not be smaller than its size: 3 apps with count 5
     * gives true, 3 apps with count 2 gives false.
     */
    public boolean isValid() {
        return mRecentApps != null && mRecentApps.size() > 0 && count >= mRecentApps.size();
    }
}
