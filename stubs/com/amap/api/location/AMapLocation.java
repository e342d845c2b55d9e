// Stand-in for AMap's location SDK (not rebuilt): a location result; the stand-in client only reports errors.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** The location service is not there (this build has no AMap SDK). */
    public static final int ERROR_CODE_FAILURE_INIT = 7;

    private int errorCode;
    /**
     * Each of these address fields has no setter, so its getter always returns the empty string
     * here, whereas the AMap SDK fills them in for a successful location.
     */
    private String errorInfo = "";
    private String country = "", province = "", city = "", cityCode = "", district = "", adCode = "",
            address = "", poiName = "", locationDetail = "";
    private int locationType;
    private int satellites;

    public AMapLocation(String provider) {
        super(provider);
    }

    void setError(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.locationDetail = errorInfo;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public String getDistrict() { return district; }
    public String getAdCode() { return adCode; }
    public String getAddress() { return address; }
    public String getPoiName() { return poiName; }
    public String getLocationDetail() { return locationDetail; }
    public int getLocationType() { return locationType; }
    public int getSatellites() { return satellites; }
}
