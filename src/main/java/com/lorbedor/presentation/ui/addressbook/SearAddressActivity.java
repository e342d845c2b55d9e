/*
 * Lets the user type a keyword and shows a paged list of nearby places from the AMap POI search,
 * then posts the chosen place on the event bus and closes. Each debounced text change restarts the
 * search at page one. Scrolling near the end of the list asks for the next page. Results arrive in
 * onPoiSearched, which fills the shared locationList that the adapter shows. Once location
 * permission is granted, a one-off location fix is stored and used as the search city and, when
 * mLocationLimit is non-zero, as the centre of a circular bound.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.Manifest;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.AddressLocationAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.EventSearchLocationClick;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnAddressItemClickListener;
import com.lorbedor.presentation.ui.addressbook.view.ISearchAddressView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.Location;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class SearAddressActivity extends BaseActivityV2 implements ISearchAddressView, PoiSearch.OnPoiSearchListener {

    private static final String TAG = SearAddressActivity.class.getSimpleName();

    @BindView(R.id.toolbar_base)
    Toolbar mToolbarBase;
    @BindView(R.id.dl)
    DrawerLayout mDl;
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;
    @BindView(R.id.textview_no_data)
    TextView textview_no_data;
    @Arg
    String uniqueId;
    @Arg
    String mKeyWords;
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    int mLocationLimit;
    private AutoCompleteTextView searchTextView;

    private List<Location> locationList = new ArrayList<>();
    private List<Location> selectedList = new ArrayList<>();
    private AddressLocationAdapter addressLocationAdapter;
    private boolean mHasNextPage;
    private boolean mIsLoading;
    /**
     * onPoiSearched checks against a literal 1 rather than this field, so both must stay equal.
     */
    public final int mDefaultPage = 1;//第一页
    /**
     * Set back to mDefaultPage by each new keyword, and raised by one for each loaded page.
     */
    private int mCurrentPage = mDefaultPage;//当前页
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private PoiResult poiResult;
    private String currentCity = "";

    private AMapLocationClient locationClient;
    private AMapLocation mLocation;
    private LinearLayoutManager layoutManager;

    @Override
    protected final void setStatusBar() {
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; the activity itself handles the search callbacks.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sear_address;
    }

    @Override
    protected void initInjector() {
        // Dagger injection runs first; Bundler.inject then copies the @Arg fields from the
        // launching intent, and keeps a field's current value when its extra is absent.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mSearchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.toolbar_default));
        searchTextView = initSearchView();
        searchTextView.setText(mKeyWords);
        searchTextView.setSelection(searchTextView.getText().length());
        // RxBinding emits the current text on subscribe, so the preset keywords also start a
        // search once 600 ms have passed. Later typing starts one only after 600 ms without
        // changes.
        RxTextView.textChanges(searchTextView)
                .debounce(600, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                     @Override
                     public String call(CharSequence charSequence) {
                         return charSequence.toString();
                     }
                 }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mKeyWords = s;
                        startSearch(s);
                    }
                });
        // Closing the search view closes the whole screen; returning true keeps SearchView's
        // default close handling from running.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                finish();
                return true;
            }
        });
        setListener();
    }

    private void startSearch(String keyWords) {
        // A new keyword always restarts from page one, so onPoiSearched will clear the old list
        // when its results arrive.
        mCurrentPage = mDefaultPage;
        // Without a location fix yet, for example the first debounced search before the fix
        // arrives, the query falls back to a fixed default city.
        query = new PoiSearch.Query(keyWords
                , "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施"
                , this.mLocation == null ? "上海市" : this.mLocation.getCity());// 第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
        query.setPageSize(mPageSize);// 设置每页最多返回多少条poiitem
        query.setPageNum(mCurrentPage);// 设置查第一页
        // With no city limit, results may come from outside the chosen city.
        query.setCityLimit(false);
        poiSearch = new PoiSearch(this, query);
        // A limit of 0 means no circular bound. A non-zero limit with no fix yet also searches
        // without a bound.
        if (mLocationLimit != 0 && mLocation != null) {
            LatLonPoint latLonPoint = new LatLonPoint(mLocation.getLatitude(), mLocation.getLongitude());
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, mLocationLimit, false));//设置周边搜索的中心点以及半径
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
        // Blocks scroll-triggered page loads until onPoiSearched clears it.
        mIsLoading = true;
    }

    private void startSearchNext() {
        if (null != poiSearch) {
            // Reuses the query from startSearch, whose page number loadMoreData has just raised.
            // Without a prior startSearch there is nothing to page, and the flag stays as it was.
            poiSearch.setQuery(query);
            poiSearch.searchPOIAsyn();
            mIsLoading = true;
        }
    }

    private void setListener() {
        layoutManager = new LinearLayoutManager(this);
        mRvFilter.setLayoutManager(layoutManager);
        addressLocationAdapter = new AddressLocationAdapter(locationList, selectedList, this);
        mRvFilter.setAdapter(addressLocationAdapter);
        addressLocationAdapter.setOnAddressItemClickListener(new OnAddressItemClickListener() {
            @Override
            public void onAddressItemClick(int position, Location addressLocationModel) {
                // Single selection: the list is cleared before the clicked item is added.
                selectedList.clear();
                selectedList.add(addressLocationModel);
                addressLocationAdapter.notifyDataSetChanged();
                // The event carries the tapped place, the current keywords and the whole loaded
                // list, and the screen closes right after posting it.
                EventSearchLocationClick eventSearchLocationClick = new EventSearchLocationClick(addressLocationModel, mKeyWords, locationList);
                MDEventBus.getBus().post(eventSearchLocationClick);
                finish();
            }
        });
        mRvFilter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (locationList.size() > 0) {
                    // Despite its name this holds the first visible position. With 30 items
                    // loaded, 10 children on screen and the first visible at 20, 30 - 10 <= 20, so
                    // the next page is requested.
                    int lastItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int itemCount = recyclerView.getChildCount();
                    int totalCount = layoutManager.getItemCount();
                    //判断当前是否刷新过程中,判断是否加载最后一页
                    if (!mIsLoading && mHasNextPage && totalCount - itemCount <= lastItemPosition) {
                        loadMoreData();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any drag or fling hides the keyboard and drops focus, so the list can use the
                // full screen.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyBoardUtils.hideKeyboard(mSearchView);
                    mSearchView.clearFocus();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void loadMoreData() {
        // Set before the null check, so a call without a query leaves loading marked as in
        // progress.
        mIsLoading = true;
        if (query != null) {
            mCurrentPage++;
            query.setPageNum(mCurrentPage);
            startSearchNext();
            showLoading();
        }
    }

    private AutoCompleteTextView initSearchView() {
        // Max width lets the search field fill the toolbar. The no-extract flag keeps the keyboard
        // from opening a full-screen editor in landscape. Iconified false opens the field
        // expanded.
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        mSearchView.setImeOptions(mSearchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        mSearchView.setIconified(false);
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) mSearchView.findViewById(R.id.search_src_text);
        // Sets a private TextView field by reflection to change the cursor drawable. Any failure
        // is printed and ignored, so the default cursor stays.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(autoCompleteTextView, R.drawable.cursor); // set the cursor drawable
        } catch (Exception e) {
            e.printStackTrace();
        }
        return autoCompleteTextView;
    }

    @Override
    protected void initData() {
        requestPermission(
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        // Refusal only shows the no-data text; the text-driven searches still run,
                        // just without a location.
                        if (permission.granted) {
                            initLocation();
                        } else {
                            // 权限申请被拒绝
                            showNodata();
                        }
                    }
                });
    }

    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        // The listener only stores the fix; no search is restarted here, so only searches started
        // afterwards use it.
        locationClient.setLocationListener(locationListener);
        //开始定位
        locationClient.startLocation();
    }

    /**
     * Stores a successful fix (error code zero) so the next search uses it; a failed one leaves the
     * search without a centre. The text built here is never displayed or logged.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    mLocation = location;
                    sb.append("定位成功\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + location.getProvider() + "\n");

                    sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + location.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + location.getSatellites() + "\n");
                    sb.append("国    家    : " + location.getCountry() + "\n");
                    sb.append("省            : " + location.getProvince() + "\n");
                    sb.append("市            : " + location.getCity() + "\n");
                    sb.append("城市编码 : " + location.getCityCode() + "\n");
                    sb.append("区            : " + location.getDistrict() + "\n");
                    sb.append("区域 码   : " + location.getAdCode() + "\n");
                    sb.append("地    址    : " + location.getAddress() + "\n");
                    sb.append("兴趣点    : " + location.getPoiName() + "\n");
                    // currentCity is assigned here, but the query reads the city from mLocation.
                    currentCity = location.getCityCode();
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }
            }
        }
    };

    @Override
    protected final void initToolbar() {
        // The bound toolbar must be handed to the base class before super.initToolbar() uses
        // mToolbar.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected final boolean hasToolbar() {
        return false;
    }

    @Override
    public void showNodata() {
        textview_no_data.setVisibility(View.VISIBLE);
        // A zero limit shows the message without a radius; otherwise the limit is filled into the
        // message.
        if (mLocationLimit == 0) {
            textview_no_data.setText(R.string.no_poi_search_no_limit);
        } else {
            textview_no_data.setText(getString(R.string.no_poi_search_limit, mLocationLimit));
        }
    }


    @Override
    public void hideNodata() {
        // INVISIBLE rather than GONE keeps the text's layout space reserved.
        textview_no_data.setVisibility(View.INVISIBLE);
    }

    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * Nulling the client after onDestroy makes repeat calls no-ops.
     */
    private void destroyLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is stopped before it is destroyed.
        stopLocation();
        destroyLocation();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * 30 results per page; a page of exactly this size is taken to mean more may follow.
     */
    private int mPageSize = 30;

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // Loading ends for every callback, including failed and stale ones, so scrolling can
        // request pages again.
        hideLoading();
        mIsLoading = false;
        if (result != null && result.getQuery() != null) {// 搜索poi的结果
            // Results from an earlier query, replaced by newer typing before they arrived, fail
            // this check and are dropped.
            if (result.getQuery().equals(query)) {// 是否是同一条
                // 取得当前页的poiitem数据
                List<PoiItem> poiItems = result.getPois();
                //之前有数据，现在重新搜索了一次
                if (mCurrentPage == 1) {
                    locationList.clear();
                    selectedList.clear();
                }
                if (poiItems != null && poiItems.size() > 0) {
                    // Only a full page sets the flag; a shorter non-empty page leaves it at its
                    // previous value.
                    if (poiItems.size() == mPageSize) {
                        mHasNextPage = true;
                    }
                    hideNodata();
                    locationList.addAll(Location.transformPoiItemList2LocationList(poiItems));
                } else {
                    // An empty page ends paging. The no-data text appears only when the very first
                    // page is empty, so earlier pages stay visible.
                    mHasNextPage = false;
                    if (mCurrentPage == 1) {
                        showNodata();
                    }
                }
                addressLocationAdapter.notifyDataSetChanged();
            }
        } else {
            // A null result or query also ends paging, and shows no-data only on the first page.
            mHasNextPage = false;
            if (mCurrentPage == 1) {
                showNodata();
            }
        }
    }

    private MaterialDialog mCreatingDialog;

    @Override
    public void showLoading() {
        // One dialog is built lazily and reused. autoDismiss false and the outside-touch setting
        // keep it open until hideLoading runs.
        if (mCreatingDialog == null) {
            mCreatingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.loading_dot)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .build();
            mCreatingDialog.setCanceledOnTouchOutside(false);
            mCreatingDialog.show();
        } else {
            mCreatingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // The isShowing check makes extra calls harmless, for example when onPoiSearched runs
        // without a prior showLoading.
        if (mCreatingDialog != null && mCreatingDialog.isShowing()) {
            mCreatingDialog.dismiss();
        }
    }
}
