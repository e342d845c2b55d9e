// Stand-in for AMap's location SDK (not rebuilt): the listener of AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
