/*
 * Shows a map for picking a place. Once GPS is on and fine-location permission is granted, each
 * time the camera stops moving its centre is reverse-geocoded into the address label, and a
 * nearby-place search refills the list. Tapping a row posts a LocationSelectEvent that carries id,
 * clazz and the chosen place, then closes the screen. The activity is also the map's location
 * source: the map calls activate, which starts a location client whose fixes return through
 * onLocationChanged and are passed on to the map's listener. onPause calls deactivate to stop that
 * client, and the map view's lifecycle calls are forwarded from the matching activity callbacks.
 */
package com.lorbedor.presentation.ui.map;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.system.GPSUtil;
import com.dalteza.assist.Toastor;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseActivityV2 implements LocationSource,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Key that initData checks for a Serializable Location on which to centre the map once it
     * loads.
     */
    public static final String EXTRA_INITIAL_LOCATION = "extra_location";
    public static final String EXTRA_LOCATION_INFO = "extra_location_info";
    public static final int REQUEST_CODE_LOCATION = 102;

    /**
     * Filled by LocationActivity$$ViewBinder and set to null again when its unbinder runs.
     */
    MapView mapView;
    TextView tvLocationAddress;
    RecyclerView rvLocation;

    private GeocodeSearch geocodeSearch;
    private PoiSearch poiSearch;
    private AMap aMap;

    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while this
     * is non-null, so fixes that arrive after deactivate are dropped.
     */
    private OnLocationChangedListener onLocationChangedListener;
    private AMapLocationClientOption aMapLocationClientOption;
    private AMapLocationClient locationClient;
    private UiSettings uiSettings;
    /**
     * Replaced on every camera stop, so only the newest query is kept.
     */
    private PoiSearch.Query query;
    /**
     * Request code given to the GPS dialog; onActivityResult matches it to rerun initData when the
     * user comes back.
     */
    private final int RESULT_LOCATION = 0;

    /**
     * id and clazz are copied unchanged into each LocationSelectEvent;
     * LocationActivityBundler.Parser.into can set them from launch extras.
     */
    String id;

    Class clazz;

    /**
     * When this is null, the map is only zoomed on load and is not moved to a starting point.
     */
    Location initialLocation;

    private LocationAdapter locationAdapter;
    /**
     * Shared by reference with locationAdapter, so the search callback changes this list in place
     * and notifies the adapter; click positions index into it.
     */
    private List<Location> locationList = new ArrayList<>();

    private LinearLayoutManager layoutManager;

    @Override
    protected void setView() {
        setTitle(R.string.select_address);
        // setListener must run before the map's first camera stop, because updateLocationInfo and
        // its callback use geocodeSearch, layoutManager and locationAdapter, which are created
        // there.
        setListener();
    }

    @Override
    protected void onAfterContentViewInit(Bundle savedInstanceState) {
        super.onAfterContentViewInit(savedInstanceState);
        // MapView must receive onCreate with the saved state before it is used; the other
        // lifecycle overrides below forward the remaining calls.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public void initData() {
        if (getIntent().getSerializableExtra(EXTRA_INITIAL_LOCATION) != null) {
            initialLocation = (Location) getIntent().getSerializableExtra(EXTRA_INITIAL_LOCATION);
        }

        // With GPS off, a dialog is shown and setup stops here; onActivityResult calls initData
        // again under RESULT_LOCATION, so the check repeats until GPS is on.
        if (!GPSUtil.isOPen(this)) {
            GPSUtil.showRequestGPSDialog(this, RESULT_LOCATION);
            return;
        }
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            // The null check stops a later grant, such as on a rerun after the GPS
                            // dialog, from fetching and configuring the map a second time.
                            if (aMap == null) {
                                aMap = mapView.getMap();
                                uiSettings = aMap.getUiSettings();
                                setMap();
                            }
                        } else {
                            DeviceUtil.showNoPermissionDialog(LocationActivity.this, getString(R.string.need_location_permission));
                        }
                    }
                });
    }

    private void setMap() {
        // Transparent stroke and fill with zero stroke width keep the accuracy circle from being
        // drawn around the device position.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(null);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0.0f);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setLocationSource(this);// 设置定位监听
        // Turning on the location layer with this activity as its source is what leads the map to
        // call activate.
        aMap.setMyLocationEnabled(true);// 是否可触发定位并显示定位层

        uiSettings.setMyLocationButtonEnabled(true);

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                if (initialLocation != null) {
                    LatLng latLng = new LatLng(initialLocation.getLatitude(), initialLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                }
                // After optionally moving to initialLocation, the camera zooms to one level below
                // the map's maximum; for example, a maximum of 19 gives zoom 18.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel() - 1));
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                //更新位置信息
                LatLonPoint latLonPoint =
                        new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                updateLocationInfo(latLonPoint);
            }
        });

    }

    private void updateLocationInfo(LatLonPoint latLonPoint) {
        // Reverse geocodes within a 200-metre radius using AMap coordinates; the answer arrives in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200.0F, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);

        // An empty keyword with a pipe-separated list of place types makes the search return
        // nearby places of those types instead of matching text.
        this.query = new PoiSearch.Query("", "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", "");
        // Only the first page, of up to 50 results, is requested.
        this.query.setPageSize(50);
        this.query.setPageNum(0);
        this.query.setCityLimit(true);
        poiSearch = new PoiSearch(LocationActivity.this, this.query);
        // Limits results to a 300-metre radius around the camera centre; false means results are
        // not sorted by distance.
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 300, false));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // The list is cleared and scrolled to the top before it is filled, so a null
                // result or null pois leaves an empty list rather than old places.
                locationList.clear();
                layoutManager.scrollToPosition(0);
                if (poiResult != null && poiResult.getPois() != null) {
                    locationList.addAll(Location.transformPoiItemList2LocationList(poiResult.getPois()));
                }
                locationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // The location client is stopped and destroyed on every pause; activate builds a new one
        // when the map asks again.
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RESULT_LOCATION:
                // Only the return from the GPS dialog is handled, and it reruns the whole GPS and
                // permission check.
                initData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    public void setListener() {

        layoutManager = new LinearLayoutManager(this);
        rvLocation.setLayoutManager(layoutManager);

        locationAdapter = new LocationAdapter(this, locationList);
        rvLocation.setAdapter(locationAdapter);
        locationAdapter.setOnItemClickListener(new LocationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LocationSelectEvent selectEvent = new LocationSelectEvent();
                selectEvent.id = id;
                selectEvent.mClass = clazz;
                // position is the holder's layout position, which indexes locationList directly
                // because the adapter shows that list unchanged.
                selectEvent.mLocation = locationList.get(position);
                MDEventBus.getBus().post(selectEvent);
                // The choice is handed back through the event bus rather than an activity result,
                // so listeners tell selections apart by id and mClass.
                finish();
            }
        });

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (onLocationChangedListener != null && aMapLocation != null) {
            // Error code 0 means a good fix. Any other code is logged and shown as a toast, and
            // the map's listener receives nothing.
            if (aMapLocation.getErrorCode() == 0) {
                onLocationChangedListener.onLocationChanged(aMapLocation);
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
                Toastor.showToast(this, aMapLocation.getErrorInfo());
            }
        }
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
        // At most one client exists at a time; a repeated activate only swaps the listener.
        if (locationClient == null) {
            locationClient = MapUtils.createLocationClient(this);
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        this.onLocationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Nulling the client lets the next activate create a fresh one.
        locationClient = null;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // The address label is updated only when an address came back; otherwise the previous text
        // stays.
        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            tvLocationAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
        }
    }
}
