/*
 * A Gson target whose id and name are filled from either snake_case or camelCase JSON keys.
 */
package com.lorbedor.data.model.local;

import com.google.gson.annotations.SerializedName;

/**
 * A company's work site (office location).
 */
public class CompanyWorkSite {

    @SerializedName(value = "work_site_id", alternate = {"workSiteId"})
    public String work_site_id;
    @SerializedName(value = "work_site_name", alternate = {"workSiteName"})
    public String work_site_name;
}
