/*
 * Lets the user choose one location and send it on. The candidates come from the address passed
 * in, the device's location fix, and up to one page of nearby places found around that point.
 * mLocationList and mSelectedList are handed to the adapter and drive the list. A tap, a search
 * pick or a new position each replace the single selection. The send menu action reads that
 * selection. initInjector registers the screen on the event bus so that updataLocation and
 * onEventSearchLocationClick can receive events, and onDestroy undoes that registration.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.Manifest;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.AddressLocationAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.EventSearchLocationClick;
import com.lorbedor.presentation.ui.addressbook.event.EventSendChatAddress;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnAddressItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendAddressView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.Location;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Picks an address near the device's location, or through the address search. Type 1 uploads it
 * as the attendance address of the scanned code (uniqueId); type 3 hands it back to the worksheet
 * location control that opened this screen (mClass, mId).
 */
public class SendAddressActivity extends BaseActivityV2 implements ISendAddressView, PoiSearch.OnPoiSearchListener {

    /**
     * send() compares mType only with TYPE_ATTENDANCE, so every other value, not just
     * TYPE_CONTROL, takes the event-posting branch.
     */
    public static final int TYPE_ATTENDANCE = 1;
    public static final int TYPE_CONTROL = 3;
    /**
     * The radius of the search bound drawn around the known position in updataLocation.
     */
    private static final int NEARBY_RADIUS = 1000;
    /**
     * Only page 1 is requested, so at most this many nearby places are appended after the known
     * position.
     */
    private static final int PAGE_SIZE = 30;

    @Inject
    ISendAddressPresenter mPresenter;

    @Arg
    String uniqueId;
    @Arg
    Location addressModel;
    @Arg
    int mType;
    @Arg
    Class mClass;
    @Arg
    String mId;
    /**
     * Can be null, and setView then uses the default title.
     */
    @Arg
    WorksheetTemplateControl mLocationControl;

    private TextView mTvSearch;
    private TextView mTvNoData;
    private RecyclerView mRvAddress;

    /**
     * The candidates shown in the list: the known position at index 0, then the nearby places,
     * with search picks inserted at the top.
     */
    private List<Location> mLocationList = new ArrayList<>();
    /**
     * Holds at most one location, because select and updataLocation clear it before adding. send()
     * reads index 0.
     */
    private List<Location> mSelectedList = new ArrayList<>();
    private AddressLocationAdapter mAdapter;
    private AMapLocationClient mLocationClient;
    /**
     * The most recent nearby search, used to drop results from an earlier search that return after
     * a newer one has started.
     */
    private PoiSearch mPoiSearch;

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills the @Arg fields before any other method here reads them.
        Bundler.inject(this);
        // Paired with the unregister call in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_address;
    }

    @Override
    protected void setView() {
        setTitle(mLocationControl != null && !TextUtils.isEmpty(mLocationControl.mControlName)
                ? mLocationControl.mControlName : getString(R.string.send_address));
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mTvNoData = (TextView) findViewById(R.id.textview_no_data);
        mRvAddress = (RecyclerView) findViewById(R.id.rv_address);
        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressLocationAdapter(mLocationList, mSelectedList, this);
        mAdapter.setOnAddressItemClickListener(new OnAddressItemClickListener() {
            @Override
            public void onAddressItemClick(int position, Location location) {
                select(location);
            }
        });
        mRvAddress.setAdapter(mAdapter);
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the address search with an empty initial text and forwards uniqueId,
                // mClass and mId to it.
                Bundler.searAddressActivity("").uniqueId(uniqueId).mClass(mClass).mId(mId).start(SendAddressActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        // A passed address is shown and selected without waiting for the permission result. A
        // later location fix replaces it, because updataLocation clears both lists.
        if (addressModel != null) {
            updataLocation(addressModel);
        }
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            startLocation();
                        } else if (mLocationList.isEmpty()) {
                            showLocationNull();
                        }
                    }
                });
    }

    private void startLocation() {
        // Only created once the permission is granted, so it stays null otherwise and onDestroy
        // checks for that.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Stopping first, before the error check, makes this a single fix on success and
                // on failure alike.
                mLocationClient.stopLocation();
                // A null result or a non-zero error code counts as failure. Any address already
                // listed is left in place.
                if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                    if (mLocationList.isEmpty()) showLocationNull();
                    return;
                }
                Location location = new Location();
                location.setTitle(aMapLocation.getPoiName());
                location.setLatitude(aMapLocation.getLatitude());
                location.setLongitude(aMapLocation.getLongitude());
                updataLocation(location);
            }
        });
        mLocationClient.startLocation();
    }

    /**
     * A known position: it is offered first and selected, and the places around it follow.
     */
    @Subscribe
    @Override
    public void updataLocation(Location location) {
        // Resets the list to this one position and selects it, then starts the nearby search that
        // appends to it.
        if (location == null) return;
        hideLocationNull();
        mLocationList.clear();
        mLocationList.add(location);
        mSelectedList.clear();
        mSelectedList.add(location);
        mAdapter.notifyDataSetChanged();
        // No keyword, category or city is given, so the search bound set below is what limits the
        // results.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(1);
        final PoiSearch poiSearch = new PoiSearch(this, query);
        // Recording the search here is what lets the guard in onPoiSearched below ignore results
        // from a superseded search.
        mPoiSearch = poiSearch;
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(), location.getLongitude()), NEARBY_RADIUS, false));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                // Example: an addressModel search is still running when the fix arrives. Its late
                // results fail this check, so they are not appended to the fix's list.
                if (poiSearch == mPoiSearch) SendAddressActivity.this.onPoiSearched(result, code);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int code) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // The nearby places go after the known position, which stays first and selected.
        if (result == null || result.getPois() == null) return;
        mLocationList.addAll(Location.transformPoiItemList2LocationList(result.getPois()));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    @Subscribe
    public void onEventSearchLocationClick(EventSearchLocationClick event) {
        if (event.mLocation == null) return;
        // Whether the pick is already listed depends on Location's equals. If it is new, it goes
        // to the top.
        if (!mLocationList.contains(event.mLocation)) {
            mLocationList.add(0, event.mLocation);
        }
        select(event.mLocation);
    }

    private void select(Location location) {
        // Hides the empty message, since a location is now selected.
        hideLocationNull();
        mSelectedList.clear();
        mSelectedList.add(location);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_send) {
            send();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void send() {
        // Nothing is selected when no address was passed, the location fix failed or was denied,
        // and nothing was picked.
        if (mSelectedList.isEmpty()) {
            showMsg(R.string.please_select_address);
            return;
        }
        Location location = mSelectedList.get(0);
        if (mType == TYPE_ATTENDANCE) {
            // The screen stays open here. showSuccess closes it, and ShowFailed leaves it open for
            // another try.
            mPresenter.uploadAddress(new Gson().toJson(location), uniqueId);
        } else {
            // For these types the location goes out as an event with mClass and mId, and the
            // screen closes at once.
            MDEventBus.getBus().post(new EventSendChatAddress(location, mClass, mId));
            finishView();
        }
    }

    @Override
    public void showLocationNull() {
        mTvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLocationNull() {
        mTvNoData.setVisibility(View.GONE);
    }

    @Override
    public void showSuccess() {
        showMsg(R.string.upload_success);
        finishView();
    }

    @Override
    public void ShowFailed(String info) {
        // A failure with no message falls back to the generic failure text.
        showMsg(TextUtils.isEmpty(info) ? getString(R.string.upload_failed) : info);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this destroyed screen.
        MDEventBus.getBus().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
