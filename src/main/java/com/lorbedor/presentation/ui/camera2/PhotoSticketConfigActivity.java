/*
 * Lets the user choose which items a photo watermark includes: user, time, address and
 * longitude/latitude. Each switch starts from a stored boolean preference and writes its new state
 * back to that preference when toggled. A worksheet control can be passed in through
 * WeakDataHolder. If that control carries a non-empty watermark list, its values replace the
 * stored ones and all four switches are disabled. When the screen stops it posts an
 * EventSetWaterMarker on the app bus. When it is destroyed it clears the shared control slot.
 */
package com.lorbedor.presentation.ui.camera2;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.event.EventSetWaterMarker;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class PhotoSticketConfigActivity extends BaseActivityV2 {

    @BindView(R.id.sw_user)
    SwitchButton mSwUser;
    @BindView(R.id.sw_time)
    SwitchButton mSwTime;
    @BindView(R.id.sw_location)
    SwitchButton mSwLocation;
    @BindView(R.id.empty_space)
    View mEmptySpace;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.sw_location_lng_lat)
    SwitchButton mSwLocationLngLat;

    /**
     * Working copies of the four flags, filled by setView from preferences or from the control's
     * watermark list.
     */
    private boolean mUserOpen;
    private boolean mTimeOpen;
    private boolean mLocationOpen;
    private boolean mLocationLngLatOpen;
    /**
     * Worksheet control taken from WeakDataHolder. It stays null when the slot is empty or holds
     * another type.
     */
    WorksheetTemplateControl mControl;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_sticker_config;
    }

    @Override
    protected void setView() {
        // Keys must match those used by the listeners below. The lng/lat key starts with a capital
        // P in both places.
        mUserOpen = util().preferenceManager().get("photo_user_open", false);
        mTimeOpen = util().preferenceManager().get("photo_time_open", false);
        mLocationOpen = util().preferenceManager().get("photo_location_open", false);
        mLocationLngLatOpen = util().preferenceManager().get("Photo_location_lnglat_open", false);
        try {
            // The control is only read if the holder yields a WorksheetTemplateControl. Any
            // exception leaves mControl null and the stored preferences in effect.
            Object o = WeakDataHolder.getInstance().getData(WeakDataHolder.PHOTO_WATERMARK_CONTROL);
            if (o != null && o instanceof WorksheetTemplateControl) {
                mControl = (WorksheetTemplateControl) o;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (WorkSheetControlUtils.hasControlWaterMark(mControl)) {
            ArrayList<String> controlWater = WorkSheetControlUtils.getControlWaterMark(mControl);
            // An empty or null list keeps the preference values and leaves the switches enabled. A
            // non-empty list fixes both the values and the switches.
            if (controlWater != null && controlWater.size() > 0) {
                mUserOpen = WorkSheetControlUtils.isControlWaterUserOpen(controlWater);
                mTimeOpen = WorkSheetControlUtils.isControlWaterTimeOpen(controlWater);
                mLocationOpen = WorkSheetControlUtils.isControlWaterAddressOpen(controlWater);
                mLocationLngLatOpen = WorkSheetControlUtils.isControlWaterLatlngOpen(controlWater);
                mSwUser.setEnabled(false);
                mSwTime.setEnabled(false);
                mSwLocation.setEnabled(false);
                mSwLocationLngLat.setEnabled(false);
            }
        }
        // Initial states are set before the listeners are attached, so they do not write back.
        // Values forced by a control therefore never overwrite the user's saved preferences.
        mSwUser.setChecked(mUserOpen);
        mSwTime.setChecked(mTimeOpen);
        mSwLocation.setChecked(mLocationOpen);
        mSwLocationLngLat.setChecked(mLocationLngLatOpen);
        mSwUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("photo_user_open", isChecked);
            }
        });
        mSwTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("photo_time_open", isChecked);
            }
        });
        mSwLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("photo_location_open", isChecked);
            }
        });
        mSwLocationLngLat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("Photo_location_lnglat_open", isChecked);
            }
        });

        // Tapping the empty area or the close icon both end the screen through finishView.
        RxViewUtil.clicks(mEmptySpace).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });

        RxViewUtil.clicks(mIvClose).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
    }

    private boolean hasControlWaterMark() {
        // True only when a control is held and it reports a watermark.
        return mControl != null && mControl.hasWaterMark();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        // Fires each time the screen stops, after any switch changes have already been written to
        // preferences.
        MDEventBus.getBus().post(new EventSetWaterMarker());
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Portrait is locked on every Android release except 8.0 (API 26).
        if (Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            //* 显示为竖屏 */
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared control slot so a later opening of this screen does not pick up this
        // control.
        WeakDataHolder.getInstance().saveData(WeakDataHolder.PHOTO_WATERMARK_CONTROL, null);
    }
}
