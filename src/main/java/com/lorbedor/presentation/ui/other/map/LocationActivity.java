/*
 * Lets the user pick a place on an AMap map and returns it to the calling activity. Once location
 * permission is granted, the map is set up and shows the device position through the
 * LocationSource callbacks. Each time the camera stops, the map reverse-geocodes the centre into
 * the address line and runs a 1000 m POI search whose results fill the list. Tapping a list entry
 * returns that Location as the activity result and finishes the activity. The MapView needs every
 * lifecycle call forwarded, and locationClient exists only between activate and deactivate.
 */
package com.lorbedor.presentation.ui.other.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.Location;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.tbruyelle.rxpermissions.Permission;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseActivityV2 implements
        LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener{

    /**
     * Extra keys: the first is the optional starting Location read in setView, and the second is
     * the chosen Location put into the result.
     */
    public static final String EXTRA_INITIAL_LOCATION = "extra_location";
    public static final String EXTRA_LOCATION_INFO = "extra_location_info";
    /**
     * Both actionStart overloads use this request code, and the caller matches it in its
     * onActivityResult.
     */
    public static final int REQUEST_CODE_LOCATION = 102;

    MapView mMapView;
    TextView mTvLocationAddress;
    RecyclerView mRvLocation;

    private AMapLocationClient locationClient;
    private OnLocationChangedListener onLocationChangedListener;
    private AMap aMap;
    private UiSettings uiSettings;
    private GeocodeSearch geocodeSearch;
    private PoiSearch poiSearch;
    private AMapLocationClientOption aMapLocationClientOption;
    private LinearLayoutManager layoutManager;
    private LocationAdapter locationAdapter;
    /**
     * Shared with locationAdapter by reference; POI results replace its contents in place.
     */
    private List<Location> locationList = new ArrayList<>();
    /**
     * Null unless the caller passed one; when set, the camera centres on it once the map loads.
     */
    private Location initialLocation;

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, LocationActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_LOCATION);
    }

    /**
     * The cast requires Location to be Serializable; setView reads it back with
     * getSerializableExtra.
     */
    public static void actionStart(Activity activity, Location location) {
        Intent intent = new Intent(activity, LocationActivity.class);
        intent.putExtra(EXTRA_INITIAL_LOCATION, (Serializable) location);
        activity.startActivityForResult(intent, REQUEST_CODE_LOCATION);
    }

    @Override
    protected void onAfterContentViewInit(Bundle savedInstanceState) {
        super.onAfterContentViewInit(savedInstanceState);
        // MapView must receive its lifecycle calls; this onCreate pairs with the onResume,
        // onPause, onSaveInstanceState and onDestroy forwards below.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // Without the extra, initialLocation stays null and no initial camera move is made.
        if (getIntent().getSerializableExtra(EXTRA_INITIAL_LOCATION) != null) {
            initialLocation = (Location) getIntent().getSerializableExtra(EXTRA_INITIAL_LOCATION);
        }
        setTitle(R.string.select_address);
        layoutManager = new LinearLayoutManager(this);
        mRvLocation.setLayoutManager(layoutManager);
        locationAdapter = new LocationAdapter(this,locationList);
        mRvLocation.setAdapter(locationAdapter);
        // The clicked position indexes locationList, so the result is the entry shown at the time
        // of the click. It is put as a Parcelable, so the caller reads it with getParcelableExtra.
        locationAdapter.setOnItemClickListener(new LocationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent();
                // 把返回数据存入Intent
                intent.putExtra(EXTRA_LOCATION_INFO, (Parcelable) locationList.get(position));
                // 设置返回数据
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The city code is null; the search area comes from the circular bound set in
        // updateLocationInfo before each search.
        poiSearch = MapUtils.createPoiSearch(this, null);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // A null result leaves the current list untouched. Otherwise the list is cleared,
                // scrolled to the top and refilled from this page of POIs.
                if (result == null) {
                    return;
                }
                locationList.clear();
                layoutManager.scrollToPosition(0);
                List<PoiItem> poiItems = result.getPois();
                locationList.addAll(Location.transformPoiItemList2LocationList(poiItems));
                locationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        });

        geocodeSearch = new GeocodeSearch(this);
        // Reverse-geocode answers come back to onRegeocodeSearched on this activity.
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void initData() {
        // Map setup waits for the location permission; if it is denied, aMap stays null and no
        // location request or search ever starts.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if(permission.granted) {
                    // The null check keeps a second grant from configuring the map twice.
                    if (aMap == null) {
                        aMap = mMapView.getMap();
                        uiSettings = aMap.getUiSettings();
                        setMap();
                    }
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    private void setMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(null);
        // A transparent stroke and fill with zero stroke width hide the accuracy circle around the
        // position.
        myLocationStyle.strokeColor(Color.alpha(0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(myLocationStyle);
        // Registers this activity's activate and deactivate as the map's location source, which
        // the location layer enabled on the next line then drives.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        uiSettings.setMyLocationButtonEnabled(true);
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // The camera centres first and then zooms to one step below the maximum; for
                // example, a maximum of 19 gives zoom 18.
                if(initialLocation!=null) {
                    LatLng latLng = new LatLng(initialLocation.getLatitude(),initialLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                }
                aMap.moveCamera(CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel()-1));
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            // Fires when a pan or zoom ends; the new camera centre drives both the address line
            // and the POI list.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude,cameraPosition.target.longitude);
                updateLocationInfo(latLonPoint);
            }
        });
    }

    private void updateLocationInfo(LatLonPoint latLonPoint) {
        // Reverse-geocodes within 200 metres of the point; the result arrives in
        // onRegeocodeSearched.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200,
                "autonavi");
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);// 异步逆地理编码请求

        //设置中心点检索边界范围为圆形，这里的点为中心点，范围为半径（单位：米）。
        PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(latLonPoint,1000);
        // The same poiSearch is reused, with its category query and page size from MapUtils; only
        // the bound changes per call, and results arrive in onPoiSearched.
        poiSearch.setBound(searchBound);
        poiSearch.searchPOIAsyn();// 异步请求
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Releases the location client when the screen leaves the foreground; activate builds a
        // new one when it is called again.
        deactivate();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mMapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        mMapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Ignored before activate or after deactivate, when the listener is null.
        if (onLocationChangedListener != null && aMapLocation != null) {
            // An error code of 0 means success; any other code is logged with its info text and
            // shown as a toast.
            if (aMapLocation.getErrorCode() == 0) {
                onLocationChangedListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": "
                        + aMapLocation.getErrorInfo();
                L.e("AmapErr",errText);
                Toastor.showToast(this, aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        onLocationChangedListener = listener;
        // Only the first activate after a deactivate creates and starts a client; a repeat call
        // just swaps the listener. MapUtils sets the client up for a single fix.
        if (locationClient == null) {
            locationClient = MapUtils.createLocationClient(this);
            locationClient.setLocationListener(this);
            locationClient.startLocation();
            L.d("activate: 开始定位");
        }
    }

    /**
     * 停止定位
     */

    @Override
    public void deactivate() {
        onLocationChangedListener = null;
        // Stop, then destroy, then null, so the next activate creates a fresh client instead of
        // reusing a destroyed one.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A missing result or address leaves the previous text in place; rCode is not inspected.
        if (result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        mTvLocationAddress.setText(result.getRegeocodeAddress().getFormatAddress());
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
