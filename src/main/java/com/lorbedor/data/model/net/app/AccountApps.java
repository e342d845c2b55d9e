/*
 * Holds the app lists that Gson parses from the "projects", "account" and "top" arrays, and cleans
 * them in place. The has* checks report whether a list has usable content. filterInvalid uses them
 * as guards and replaces each such list with a new list that drops null entries and, for company
 * groups, any group whose hasValidApps is false. Run filterInvalid after parsing and before
 * walking the lists.
 */
package com.lorbedor.data.model.net.app;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AccountApps {

    @SerializedName("projects")
    public List<CompanyApps> companyApps;

    @SerializedName("account")
    public List<ExtendedApp> personalApps;

    @SerializedName("top")
    public List<ExtendedApp> topApps;

    /**
     * A null list and an empty list both give false, so callers need no separate null check.
     */
    public boolean hasPersonalApps() {
        return personalApps != null && personalApps.size() > 0;
    }

    public boolean hasTopApps() {
        return topApps != null && topApps.size() > 0;
    }

    /**
     * Returns true as soon as one group has valid apps, so a list made only of nulls or invalid
     * groups gives false.
     */
    public boolean hasCompanyApps() {
        if (companyApps == null)
            return false;
        for (CompanyApps apps : companyApps) {
            // A null entry in the list is skipped here; filterInvalid drops it.
            if (apps != null && apps.hasValidApps()) {
                return true;
            }
        }
        return false;
    }

    public void filterInvalid() {
        if (hasPersonalApps()) {
            List<ExtendedApp> list = new ArrayList<>();
            for (ExtendedApp extendedApp : personalApps) {
                if (extendedApp != null) {
                    list.add(extendedApp);
                }
            }
            personalApps = list;
        }

        if (hasCompanyApps()) {
            List<CompanyApps> list = new ArrayList<>();
            for (CompanyApps companyApp : companyApps) {
                if (companyApp != null && companyApp.hasValidApps()) {
                    list.add(companyApp);
                }
            }
            companyApps = list;
        }

        if (hasTopApps()) {
            List<ExtendedApp> list = new ArrayList<>();
            for (ExtendedApp extendedApp : topApps) {
                if (extendedApp != null) {
                    list.add(extendedApp);
                }
            }
            topApps = list;
        }
    }
}
