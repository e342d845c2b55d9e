/*
 * Screen that shows one fixed place on a 2D AMap. mLat, mLng, mTitle and mAddress come from the
 * launching intent through Bundler.inject, the title and address fill two text views, and a marker
 * is placed and centred at the coordinates. The map is set up only after location and storage
 * permissions are granted. It also shows the user's own position by acting as its LocationSource,
 * starting locationClient in activate and tearing it down in deactivate. The map icon opens a
 * sheet for choosing an outside map app with the same place. onCreate, onResume, onPause,
 * onSaveInstanceState and onDestroy each forward to mMapView.
 */
package com.lorbedor.presentation.ui.other;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.lorbedor.R;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;
import rx.functions.Func1;

public class AddressDetailinfoActivity extends BaseActivityV2 implements LocationSource, AMapLocationListener {

    /**
     * These view fields and the four place fields are non-private because
     * AddressDetailinfoActivity$$ViewBinder and AddressDetailinfoActivityBundler.Parser assign
     * them directly.
     */
    MapView mMapView;
    TextView mTvTitle;
    TextView mTvTvAddress;
    ImageView mIvOpenOutMap;

    /**
     * Parser.into writes only keys that are present. Without an m_lat extra this stays 0.0, the
     * same holds for mLng, and the two strings stay null.
     */
    double mLat;

    double mLng;

    String mTitle;

    String mAddress;

    private boolean mIsFirst = true;
    AMap mAMap;
    private UiSettings mUiSettings;
    private LocationSource.OnLocationChangedListener onLocationChangedListener;
    private AMapLocationClient locationClient;
    private MyLocationStyle myLocationStyle;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.address_info);
        mTvTitle.setText(mTitle);
        mTvTvAddress.setText(mAddress);
        RxViewUtil.clicks(mIvOpenOutMap).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each click builds a fresh UpLoadLocation from the current field values, so the
                // sheet gets the same place this screen shows.
                UpLoadLocation location = new UpLoadLocation();
                location.name = mTitle;
                location.address = mAddress;
                location.latitude = mLat;
                location.longitude = mLng;
                MapUtils.selectOpenMapTypeSheet(AddressDetailinfoActivity.this, location);
            }
        });
    }

    @Override
    protected void initData() {
        // The map is only set up once location and storage are both granted; the Permission
        // results are combined into one.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.WRITE_EXTERNAL_STORAGE).all(new Func1<Permission, Boolean>() {
            @Override
            public Boolean call(Permission permission) {
                return permission.granted;
            }
        }).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    // The map object is fetched only once, so a later grant reuses it; UI settings
                    // are read again before setMap.
                    if (mAMap == null) {
                        mAMap = mMapView.getMap();
                    }
                    mUiSettings = mAMap.getUiSettings();
                    setMap();
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    private void setMap() {
        myLocationStyle = new MyLocationStyle();
        // Fully transparent stroke and fill with a zero stroke width leave the accuracy circle
        // around the user's own location invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        mAMap.setMyLocationStyle(myLocationStyle);
        mUiSettings.setMyLocationButtonEnabled(true);
        // The source is set before the my-location layer is enabled, since enabling the layer is
        // what makes the map call activate on this object.
        mAMap.setLocationSource(this);
        mAMap.setMyLocationEnabled(true);

        LatLng latLng = new LatLng(mLat, mLng);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_message_location_marker)));
        mAMap.addMarker(markerOptions);
        // The camera is centred now and again in onMapLoaded, where the zoom is also applied.
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                LatLng latLng = new LatLng(mLat, mLng);
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                // Zoom goes one level below the maximum; for example, a maximum of 19 gives 18.
                mAMap.moveCamera(CameraUpdateFactory.zoomTo(mAMap.getMaxZoomLevel() - 1));
            }
        });
    }

    @Override
    protected IPresenter bindPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before mMapView.onCreate, which needs the bound mMapView and the saved
        // state.
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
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
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Fixes from locationClient arrive here and are not passed on to onLocationChangedListener.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The listener is replaced on every call, but a client is created and started only when
        // none exists, so a repeated activate does not start a second one.
        this.onLocationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = MapUtils.createLocationClient(this);
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        onLocationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Clearing the field lets the next activate create and start a fresh client.
        locationClient = null;
    }
}
