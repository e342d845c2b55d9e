/*
 * Gson target for the home-screen app lists, split into marked, external and standalone apps plus
 * valid and expired organisations. Each list starts empty, but an explicit JSON null can still set
 * one to null.
 */
package com.lorbedor.data.model.net.apk;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeAppsData {

    /**
     * 外部应用
     */
    @SerializedName("externalApps")
    public ArrayList<HomeApp> externalApps = new ArrayList<>();

    /**
     * 星标应用
     */
    @SerializedName("markedApps")
    public ArrayList<HomeApp> markedApps = new ArrayList<>();


    /**
     * 有效的组织应用
     */
    @SerializedName("validProject")
    public ArrayList<HomeProjectApps> validProject = new ArrayList<>();

    /**
     * 过期的组织
     */
    @SerializedName("expireProject")
    public ArrayList<HomeProjectApps> expireProject = new ArrayList<>();

    /**
     * 单独的应用
     */
    @SerializedName("aloneApps")
    public ArrayList<HomeApp> aloneApps = new ArrayList<>();

    /**
     * True only when the list is non-null and holds at least one entry. The other has* checks
     * follow the same rule for their own lists.
     */
    public boolean hasMark() {
        return markedApps != null && !markedApps.isEmpty() && markedApps.size() > 0;
    }

    public boolean hasExternal() {
        return externalApps != null && !externalApps.isEmpty() && externalApps.size() > 0;
    }

    public boolean hasValid() {
        return validProject != null && !validProject.isEmpty() && validProject.size() > 0;
    }

    public boolean hasAlone() {
        return aloneApps != null && !aloneApps.isEmpty() && aloneApps.size() > 0;
    }

    public boolean hasExpire () {
        return expireProject != null && !expireProject.isEmpty() && expireProject.size() > 0;
    }
}
