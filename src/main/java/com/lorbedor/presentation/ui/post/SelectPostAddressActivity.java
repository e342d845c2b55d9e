/*
 * Lets the user pick a location for a post. Once location permission is granted, it finds the
 * device position, lists points of interest within 300 m, and swaps in keyword results while the
 * user types. Two PoiSearch instances share mLocationList, the layout manager and the adapter
 * through their own PoiSearchCallback: the nearby search appends to the list, and the keyword
 * search clears it first. Choosing a row posts an EventSelectPostAddress carrying that Location on
 * MDEventBus, and the remove button posts one carrying null; both then close the screen.
 */
package com.lorbedor.presentation.ui.post;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.post.adapter.SelectPostAddressAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.EventSelectPostAddress;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostAddressPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectPostAddressView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.Toastor;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class SelectPostAddressActivity extends BaseActivityV2 implements ISelectPostAddressView{

    @BindView(R.id.tv_remove_address)
    TextView mTvRemoveAddress;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.toolbar_base)
    Toolbar mToolbarBase;
    @BindView(R.id.shadow_view)
    View mShadowView;
    @BindView(R.id.et_schedule_address)
    EditText mEtScheduleAddress;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.rv_address_list)
    RecyclerView mRvAddressList;
    @BindView(R.id.tv_open_location)
    TextView mTvOpenLocation;
    @BindView(R.id.ll_no_location_permission)
    LinearLayout mLlNoLocationPermission;

    @Inject
    ISelectPostAddressPresenter mPresenter;

    private LinearLayoutManager layoutManager;
    private List<Location> mLocationList = new ArrayList<>();
    private SelectPostAddressAdapter mLocationAdapter;
    private MaterialDialog mCreatingDialog;
    /**
     * Nearby search, bounded to a 300 m circle in searchArround. Both searches stay null until
     * permission is granted in initData, which is why their callers check for that first.
     */
    private PoiSearch arroundPoiSearch;
    private PoiSearch poiSearch;

    private AMapLocationClient locationClient;
    /**
     * Set only from a successful fix in setLocation. Until then, keyword searches fall back to the
     * fixed default city and nearby searches are skipped.
     */
    private Location initialLocation;
    private static final String TAG = SelectPostAddressActivity.class.getSimpleName();
    /**
     * Category filter for every keyword query: the category names are joined with "|" so that one
     * query covers all of them.
     */
    private static final String POI_SEARCH_TYPE = "汽车服务"
                                                + "|" + "汽车销售"
                                                + "|" + "汽车维修"
                                                + "|" + "摩托车服务"
                                                + "|" + "餐饮服务"
                                                + "|" + "购物服务"
                                                + "|" + "生活服务"
                                                + "|" + "体育休闲服务"
                                                + "|" + "医疗保健服务"
                                                + "|" + "住宿服务"
                                                + "|" + "风景名胜"
                                                + "|" + "商务住宅"
                                                + "|" + "政府机构及社会团体"
                                                + "|" + "科教文化服务"
                                                + "|" + "交通设施服务"
                                                + "|" + "金融保险服务"
                                                + "|" + "公司企业"
                                                + "|" + "道路附属设施"
                                                + "|" + "地名地址信息"
                                                + "|" + "公共设施";
    /**
     * Written from the permission result. searchArround checks it because arroundPoiSearch exists
     * only when permission was granted.
     */
    public boolean mHasPermission;
    private String cityCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_post_address;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerPostComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setListener();
    }

    /**
     * Wires the list and every user action. The search callbacks created in initData capture
     * layoutManager and mLocationAdapter, so both must already exist when those callbacks are
     * built.
     */
    private void setListener() {
        layoutManager = new LinearLayoutManager(this);
        mRvAddressList.setLayoutManager(layoutManager);
        mLocationAdapter = new SelectPostAddressAdapter(mLocationList);
        mRvAddressList.setAdapter(mLocationAdapter);
        mEtScheduleAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field brings back the nearby list, and any other text starts a
                // keyword search. This runs on every edit, so each keystroke issues its own
                // asynchronous query.
                if(s.toString().length() == 0){
                    searchArround();
                }else{
                    startAddressSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Opens this app's system settings page so that location permission can be granted there
        // after a denial.
        RxViewUtil.clicks(mTvOpenLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        mLocationAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mLocationList directly, because the adapter was built over
                // that same list. Indexes stay aligned only while every list change is followed by
                // notifyDataSetChanged.
                MDEventBus.getBus().post(new EventSelectPostAddress(mLocationList.get(position)));
                finishView();
            }
        });
        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Confirm closes the screen without posting any event.
                finishView();
            }
        });
        RxViewUtil.clicks(mTvRemoveAddress).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null location in the event marks the address as removed.
                MDEventBus.getBus().post(new EventSelectPostAddress(null));
                finishView();
            }
        });
    }

    /**
     * Hides the soft keyboard before closing so that it does not stay open over the next screen.
     */
    @Override
    public void finishView() {
        KeyBoardUtils.hideKeyboard(mEtScheduleAddress);
        super.finishView();
    }

    /**
     * Returns silently without permission, because poiSearch is then null. Results arrive in the
     * keyword PoiSearchCallback, which replaces the list rather than appending to it.
     */
    private void startAddressSearch(String keyword) {
        if (poiSearch == null) {
            return;
        }
        showNoPermissionView(false);
        // The city comes from the fix, or from the fixed default when there is none yet. For
        // example, typing "cafe" before the fix arrives searches in the default city. With
        // setCityLimit(false), results are not restricted to that city.
        PoiSearch.Query query = new PoiSearch.Query(keyword, POI_SEARCH_TYPE, (initialLocation==null? "上海市" : initialLocation.getCity()));
        query.setCityLimit(false);
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        poiSearch.setQuery(query);
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void initData() {
        // On grant, it creates both searches, each with its own callback (keyword false, nearby
        // true). It then starts the location client and shows the loading dialog until setLocation
        // receives a fix. On denial, it shows the no-permission panel instead of the list.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                mHasPermission = permission.granted;
                if (permission.granted) {
                    poiSearch = MapUtils.createPoiSearch(SelectPostAddressActivity.this, null);
                    arroundPoiSearch = MapUtils.createPoiSearch(SelectPostAddressActivity.this, null);
                    poiSearch.setOnPoiSearchListener(new PoiSearchCallback(SelectPostAddressActivity.this, mLocationList, layoutManager, mLocationAdapter, mEtScheduleAddress, false));
                    arroundPoiSearch.setOnPoiSearchListener(new PoiSearchCallback(SelectPostAddressActivity.this, mLocationList, layoutManager, mLocationAdapter, mEtScheduleAddress, true));
                    locationClient = MapUtils.createLocationClient(SelectPostAddressActivity.this);
                    locationClient.setLocationListener(new PoiChangeCallback(SelectPostAddressActivity.this));
                    locationClient.startLocation();
                    showLoading(R.string.loading);
                    showNoPermissionView(false);
                }else{
                    showNoPermissionView(true);
                }
            }
        });
    }

    /**
     * Exactly one of the panel and the address list is visible at any time.
     */
    private void showNoPermissionView(boolean show) {
        mLlNoLocationPermission.setVisibility(show ? View.VISIBLE : View.GONE);
        mRvAddressList.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initToolbar() {
        // Uses the layout's own toolbar with its title, logo and up button all turned off.
        mToolbar = mToolbarBase;
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Receives each location update through PoiChangeCallback. The loading dialog closes first,
     * whatever the outcome. Error code 0 builds initialLocation from the fix, marked as the
     * current city and titled with the city name, and then runs the nearby search. Any other code
     * shows the error text as a toast and leaves initialLocation as it was.
     */
    public void setLocation(AMapLocation amapLocation) {
        hideLoading();
        if(amapLocation.getErrorCode() == 0) {
            cityCode = amapLocation.getCityCode();
            initialLocation = new Location();
            initialLocation.setLatitude(amapLocation.getLatitude());
            initialLocation.setLongitude(amapLocation.getLongitude());
            initialLocation.setTitle(amapLocation.getCity());
            initialLocation.setCityCode(amapLocation.getCityCode());
            initialLocation.setCity(amapLocation.getCity());
            initialLocation.setCurrentCity(true);
            Log.d(TAG, "onLocationChanged: " + amapLocation.getCityCode());
            searchArround();
        }else{
            Toastor.showToast(this, amapLocation.getErrorInfo());
            Log.e(TAG, "onLocationChanged: " + amapLocation.getErrorInfo());
        }
    }

    /**
     * Clears the list and puts the current-position entry at index 0, then starts an asynchronous search within 300 m
     * of it. The nearby callback appends without clearing, so its results follow that entry.
     */
    private void searchArround() {
        mLocationList.clear();
        if(mHasPermission && initialLocation != null) {
            mLocationList.add(0, initialLocation);
            mLocationAdapter.notifyDataSetChanged();
            arroundPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(initialLocation.getLatitude(), initialLocation.getLongitude()), 300));
            arroundPoiSearch.searchPOIAsyn();
        } else {
            mLocationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        showLoading(R.string.loading);
    }

    @Override
    public void hideLoading() {
        if(mCreatingDialog != null && mCreatingDialog.isShowing()){
            mCreatingDialog.dismiss();
        }
    }

    /**
     * Builds the progress dialog lazily on the first call and reuses it afterwards. Later calls
     * show it again with the text from the first build, because the content is not updated.
     * Touching outside it does not close it; hideLoading does.
     */
    public void showLoading(@StringRes int textRes) {
        if(mCreatingDialog == null){
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                    .content(textRes)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true,0)
                    .autoDismiss(false);
            mCreatingDialog = builder.build();
            mCreatingDialog.setCanceledOnTouchOutside(false);
            mCreatingDialog.show();
        }else {
            mCreatingDialog.show();
        }
    }

    /**
     * Forwards location updates to the activity through a weak reference, so the location client
     * does not keep a closed activity alive. Updates that arrive after the activity is collected
     * are dropped.
     */
    private static class PoiChangeCallback implements AMapLocationListener {
        private WeakReference<SelectPostAddressActivity> mWeakReference;

        public PoiChangeCallback(SelectPostAddressActivity locationActivity) {
            mWeakReference = new WeakReference<>(locationActivity);
        }

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if(mWeakReference.get() != null) {
                mWeakReference.get().setLocation(amapLocation);
            }
        }
    }


    /**
     * One instance serves each search. The isArround flag decides whether results replace the list
     * (false) or are appended (true), which keeps the current-position entry that searchArround
     * inserted.
     */
    private static class PoiSearchCallback implements PoiSearch.OnPoiSearchListener {
        private WeakReference<Context> mWeakReference;
        private WeakReference<Location> mLocationWeakReference;
        private WeakReference<List<Location>> mListWeakReference;
        private WeakReference<RecyclerView.LayoutManager> mLayoutManagerWeakReference;
        private WeakReference<SelectPostAddressAdapter> mAdapterWeakReference;
        private WeakReference<EditText> mEditTextWeakReference;
        /**
         * Autoboxing a boolean yields the shared Boolean.TRUE or Boolean.FALSE, so this referent
         * stays reachable and the get() call below does not return null.
         */
        private WeakReference<Boolean> mIsArroundWeakReference;

        public PoiSearchCallback(SelectPostAddressActivity context, List<Location> locationList, RecyclerView.LayoutManager layoutManager, SelectPostAddressAdapter adapter,
                                 EditText mEtScheduleAddress, boolean isArround) {
            mWeakReference = new WeakReference<>(context);
            mListWeakReference = new WeakReference<>(locationList);
            mLayoutManagerWeakReference = new WeakReference<>(layoutManager);
            mAdapterWeakReference = new WeakReference<>(adapter);
            mEditTextWeakReference = new WeakReference<>(mEtScheduleAddress);
            mIsArroundWeakReference = new WeakReference<>(isArround);
        }

        /**
         * Does nothing once the activity is gone. Otherwise it clears the list for keyword
         * searches, scrolls to the top, appends the converted POIs and refreshes the adapter. Each
         * weak reference is checked separately before use.
         */
        @Override
        public void onPoiSearched(PoiResult poiResult, int index) {
            Log.d(TAG, "onPoiSearched");
            if (index != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
                return;
            }
            EditText editText = mEditTextWeakReference.get();
            if (editText != null) {
                String text = editText.getText().toString();
                if (mIsArroundWeakReference.get() ? text.length() != 0
                        : (poiResult.getQuery() == null || !text.equals(poiResult.getQuery().getQueryString()))) {
                    return;
                }
            }
            if(mWeakReference.get() != null) {
                if(mListWeakReference.get()!= null && !mIsArroundWeakReference.get()) {
                    mListWeakReference.get().clear();
                }
                if(mLayoutManagerWeakReference.get() != null) {
                    mLayoutManagerWeakReference.get().scrollToPosition(0);
                }
                if(mListWeakReference.get()!= null) {
                    mListWeakReference.get().addAll(Location.transformPoiItemList2LocationList(poiResult.getPois()));
                }
                if(mAdapterWeakReference.get() != null) {
                    mAdapterWeakReference.get().notifyDataSetChanged();
                }
            }
        }

        /**
         * Single-item lookups are never issued here, so this callback stays empty.
         */
        @Override
        public void onPoiItemSearched(PoiItem poiItem, int index) {
        }
    }
}
