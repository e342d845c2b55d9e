/*
 * Shows the QR scanner settings screen: a switch for the special-scan option, stored under the
 * SPECIAL_SCAN_ENABLED preference, and a list of five tip strings. onCreate binds the views after
 * the base class call. setView loads the stored flag into the switch, fills mDataList, attaches
 * the adapter and then registers the switch listener. Each toggle writes the new value back and
 * posts EventSpecialScanChanged on the event bus.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.QrCodeScannerSettingsTipsAdapter;
import com.lorbedor.presentation.ui.addressbook.event.EventSpecialScanChanged;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public class QrCodeScannerSettingsActivity extends BaseActivityV2 {

    RecyclerView mRecyclerView;
    SwitchButton mSwSpecialScanEnabled;

    private QrCodeScannerSettingsTipsAdapter mAdapter;
    public ArrayList<String> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mRecyclerView and mSwSpecialScanEnabled through the activity's view binder.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_scanner_setting;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.setting);
        // Reads false when the preference has never been written.
        boolean isSpecialScanEnabled = util().preferenceManager().get("SPECIAL_SCAN_ENABLED", false);
        mSwSpecialScanEnabled.setChecked(isSpecialScanEnabled);
        // mDataList is only appended to and never cleared, so every setView call adds another five
        // tips.
        mDataList.add(res().getString(R.string.qrcode_scan_settings_tips1));
        mDataList.add(res().getString(R.string.qrcode_scan_settings_tips2));
        mDataList.add(res().getString(R.string.qrcode_scan_settings_tips3));
        mDataList.add(res().getString(R.string.qrcode_scan_settings_tips4));
        mDataList.add(res().getString(R.string.qrcode_scan_settings_tips5));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QrCodeScannerSettingsTipsAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        // The listener is attached after setChecked, so loading the stored value neither writes it
        // back nor posts an event.
        initClick();
    }

    private void initClick() {
        mSwSpecialScanEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is written before the event is posted; the event carries no
                // value, so subscribers must read the setting themselves.
                util().preferenceManager().put("SPECIAL_SCAN_ENABLED", isChecked);
                MDEventBus.getBus().post(new EventSpecialScanChanged());
            }
        });

    }
}
