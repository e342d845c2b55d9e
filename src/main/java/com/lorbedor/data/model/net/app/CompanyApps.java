/*
 * Groups the apps of one company as Gson maps them, or, when companyId is the fixed account_id
 * marker, the user's personal apps. Constructors either build a personal group from a list or copy
 * a company's fields while putting in a new app list.
 */
package com.lorbedor.data.model.net.app;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyApps {
    /**
     * Sentinel company id that marks the personal group, so it cannot clash with a company id from
     * the server.
     */
    private static final String ACCOUNT_ID = "account_id";

    @SerializedName("project_id")
    public String companyId;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("is_admin")
    public boolean isAdmin;
    @SerializedName("apps")
    public List<ExtendedApp> apps;

    public boolean isPersonalApps() {
        return ACCOUNT_ID.equals(companyId);
    }

    public static boolean isPersonalApps(String companyId) {
        return ACCOUNT_ID.equals(companyId);
    }

    /**
     * False for a null list and for an empty list.
     */
    public boolean hasValidApps() {
        return apps != null && apps.size() > 0;
    }

    public CompanyApps() {
    }

    /**
     * Builds the personal group: companyId is set to the sentinel, so isPersonalApps returns true
     * for it.
     */
    public CompanyApps(List<ExtendedApp> apps) {
        this.apps = apps;
        this.companyId = ACCOUNT_ID;
    }

    /**
     * Keeps the id, name and admin flag of an existing group but uses the given list, for example
     * a filtered subset.
     */
    public CompanyApps(CompanyApps companyApps, List<ExtendedApp> apps) {
        this.apps = apps;
        this.companyId = companyApps.companyId;
        this.companyName = companyApps.companyName;
        this.isAdmin = companyApps.isAdmin;
    }
}
