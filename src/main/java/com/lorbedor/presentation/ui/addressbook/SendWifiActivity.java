/*
 * Lets the user choose scanned Wi-Fi networks and hand them, together with uniqueId, to the
 * presenter for upload. Once location permission is granted, initData obtains the WifiManager,
 * registers a WifiListener whose enabled and disabled callbacks rescan or clear, and runs a first
 * scan. onResume rescans whenever permission is held. Each scan refills listScanResult and
 * preselects the connected network in selectedResult; the adapter was given both lists in setView.
 * The isUpload flag, raised by selectedwifi and dropped when the selection empties, decides
 * whether the upload menu action reaches the presenter.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.Manifest;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.adapter.WifiAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnWifiItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendWifiView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.Toastor;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Implements the view callbacks for this screen: step indicators, the upload progress dialog, and
 * the success and failure messages.
 */
public class SendWifiActivity extends BaseActivityV2 implements ISendWifiView {

    /**
     * Set by the component in initInjector, before bindPresenter hands it to the base class.
     */
    @Inject
    ISendWifiPresenter mPersenter;

    /**
     * Copied from the intent extras by Bundler.inject and sent unchanged with the selection on
     * upload; it stays null if the caller supplied no value.
     */
    @Arg
    String uniqueId;

    @BindView(R.id.send_wifi_first)
    TextView send_wifi_first;

    @BindView(R.id.send_wifi_second)
    TextView send_wifi_second;

    @BindView(R.id.wifi_open_relativelayout)//打开wifi界面
            RelativeLayout wifi_open_relativelayout;

    @BindView(R.id.wifi_hasselect_relativelayout)//已开启wifi界面
            RelativeLayout wifi_hasselect_relativelayout;

    @BindView(R.id.wifi_refresh_textview)//刷新按钮
            TextView wifi_refresh;

    @BindView(R.id.wifi_list_relativelayout)//wifi列表界面
            RelativeLayout wifi_list_relativelayout;

    @BindView(R.id.wifi_none_textview)//未搜索到wifi提示
            TextView wifi_none;

    @BindView(R.id.wifi_recyclerview)//wifi列表
            RecyclerView wifi_recyclerview;

    /**
     * Assigned only in the permission-granted branch of initData, and startScanWifi dereferences
     * it, so scanning depends on that branch having run.
     */
    private WifiManager wifiManager;
    private WifiInfo wifiInfo;
    private WifiAdapter wifiAdapter;
    private WifiListener listener;
    /**
     * These two lists are the instances given to the adapter in setView. They are only cleared and
     * refilled in place, never reassigned, so the adapter's references stay current.
     */
    private List<ScanResult> listScanResult = new ArrayList<>();
    private List<ScanResult> selectedResult = new ArrayList<>();
    private MaterialDialog mCreatingDialog;
    /**
     * Raised by selectedwifi and lowered wherever the second step turns gray;
     * onOptionsItemSelected uses it to decide between uploading and showing an error.
     */
    private boolean isUpload = false;
    /**
     * This value is only passed to the adapter constructor. startScanWifi uses a local variable of
     * the same name and passes that to setBssid.
     */
    private String bssid = "";

    /**
     * Set in the permission-granted branch so onResume scans only after wifiManager exists.
     */
    private boolean isPermited = false;

    @Override
    protected void initInjector() {
        // The component injects mPersenter, then Bundler.inject fills the @Arg fields, so uniqueId
        // is set before setView and initData run.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_wifi;
    }

    @Override
    protected void setView() {
        setTitle(R.string.upload_wifi);
        // The listener is created here but registered only after permission is granted in
        // initData; onDestroy unregisters it.
        listener = new WifiListener(this);
        wifiAdapter = new WifiAdapter(listScanResult, this, bssid, selectedResult);
        wifiAdapter.setOnWifiItemClickListener(new OnWifiItemClickListener() {
            @Override
            public void onWifiItemClick(int position, View view, ScanResult scanResult) {
                // A tap toggles the network in or out of the selection (contains and remove use
                // ScanResult equality), and only the tapped row is redrawn.
                if (selectedResult.contains(scanResult)){
                    selectedResult.remove(scanResult);
                    wifiAdapter.notifyItemChanged(position);
                }else {
                    selectedResult.add(scanResult);
                    wifiAdapter.notifyItemChanged(position);
                }
                Log.i("selectList",""+selectedResult.size());
                // With at least one selection the second step turns green and upload is enabled.
                // Deselecting the last network turns it gray and disables upload.
                if (selectedResult.size()>0){
                    selectedwifi();
                }else {
                    send_wifi_second.setBackgroundResource(R.drawable.ovl_textview_gray);
                    selectedResult.clear();
                    isUpload = false;
                }
            }
        });
        wifi_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        wifi_recyclerview.setAdapter(wifiAdapter);
        RxViewUtil.clicks(wifi_refresh).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
               // Rebuilds the list from the results WifiManager currently holds; no new scan is
               // requested here.
               startScanWifi();
            }
        });

        RxViewUtil.clicks(wifi_open_relativelayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the system Wi-Fi settings. Returning fires onResume, which rescans if
                // permission is held.
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            }
        });
    }

    /**
     * If Wi-Fi is on, marks step one, reads the connected BSSID, replaces both lists and
     * preselects the result with that BSSID, then refreshes the adapter. If Wi-Fi is off,
     * closeWifi empties everything instead.
     */
    private void startScanWifi() {
        if (wifiManager.isWifiEnabled()) {
            openWifi();
            wifiInfo = wifiManager.getConnectionInfo();
            // getBSSID can be null when no network is connected; that case takes the gray,
            // upload-disabled branch below.
            String bssid = wifiInfo.getBSSID();
            // Clearing selectedResult discards any taps made before this rescan.
            listScanResult.clear();
            selectedResult.clear();
            listScanResult.addAll(wifiManager.getScanResults());
            if (bssid != null && listScanResult.size() > 0) {
                // Stops at the first result whose BSSID equals the connected one. For example, if
                // the third result matches, selectedResult holds only that entry.
                for (int i = 0; i < listScanResult.size(); i++) {
                    if (bssid.equals(listScanResult.get(i).BSSID)) {
                        selectedResult.add(listScanResult.get(i));
                        break;
                    }
                }
                if (selectedResult.size() > 0) {
                    selectedwifi();
                } else {
                    send_wifi_second.setBackgroundResource(R.drawable.ovl_textview_gray);
                    isUpload = false;
                }
            } else {
                send_wifi_second.setBackgroundResource(R.drawable.ovl_textview_gray);
                isUpload = false;
            }
            // Passes the connected BSSID, which may be null, to the adapter; the full refresh
            // follows because both lists were replaced.
            wifiAdapter.setBssid(bssid);
            wifiAdapter.notifyDataSetChanged();
        } else {
            closeWifi();
        }
    }

    @Override
    protected void initData() {
        // Only a granted result creates the WifiManager, registers for state changes and runs the
        // first scan. A denial only shows a message, and isPermited stays false so onResume skips
        // scanning.
        requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted){
                            isPermited = true;
                            wifiManager = (WifiManager)getSystemService(WIFI_SERVICE);
                            listener.register(new WifiListener.WLANStateListener() {
                                @Override
                                public void onStateUnknow() {

                                }

                                @Override
                                public void onStateEnabling() {

                                }

                                @Override
                                public void onStateEnabled() {
                                    // Wi-Fi was switched on, so the list is filled without a tap
                                    // on refresh.
                                    startScanWifi();
                                    Log.i("wifi_open", "open_wifi");
                                }

                                @Override
                                public void onStateDisabling() {

                                }

                                @Override
                                public void onStateDisabled() {
                                    // Wi-Fi was switched off: the lists are emptied and the
                                    // selection area is hidden.
                                    closeWifi();
                                    Log.i("wifi_close", "close_wifi");
                                }

                                @Override
                                public void onStateChanged() {

                                }
                            });
                            startScanWifi();
                        }else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guard keeps onResume from touching wifiManager before permission; otherwise it picks
        // up changes made in system settings.
        if (isPermited) {
            startScanWifi();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu that holds action_upload_wifi, which is handled below.
        this.getMenuInflater().inflate(R.menu.menu_wifi_upload, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_upload_wifi){
            // Shows the progress dialog first, then hands the current selection and uniqueId to
            // the presenter.
            if (isUpload){
                showLoading();
                mPersenter.uploadwifi(selectedResult,uniqueId);
            }else {
                showError(new CustomException(this.getString(R.string.select_wifi_notnull)));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        // The dialog is built once and then reused. It shows indeterminate progress, does not
        // dismiss itself, and cannot be cancelled by an outside touch.
        if (mCreatingDialog == null) {
            mCreatingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.uploading_attance_config)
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
        // Does nothing if the dialog was never built or is already hidden.
        if (mCreatingDialog != null && mCreatingDialog.isShowing()) {
            mCreatingDialog.dismiss();
        }
    }

    /**
     * Marks step one green and shows the selection area; the lists are left unchanged.
     */
    @Override
    public void openWifi() {
        send_wifi_first.setBackgroundResource(R.drawable.ovl_textview_green);
        wifi_hasselect_relativelayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeWifi() {
        // The lists are emptied before the adapter is notified, so the redraw shows an empty list.
        clearScanResult();
        wifiAdapter.notifyDataSetChanged();
        send_wifi_first.setBackgroundResource(R.drawable.ovl_textview_gray);
        wifi_hasselect_relativelayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void selectedwifi() {
        send_wifi_second.setBackgroundResource(R.drawable.ovl_textview_green);
        isUpload = true;
    }

    @Override
    public void clearScanResult() {
        send_wifi_second.setBackgroundResource(R.drawable.ovl_textview_gray);
        selectedResult.clear();
        listScanResult.clear();
        isUpload = false;
    }

    @Override
    public void showSuccessMsg() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(getResources().getString(R.string.upload_success));
        builder.content(getResources().getString(R.string.attance_config_upload_success));
        builder.canceledOnTouchOutside(false);
        builder.positiveText(getResources().getString(R.string.complete));
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                SendWifiActivity.this.finish();
            }
        });
        builder.show();
    }

    @Override
    public void showFailMsg(String errorMsg) {
        Toastor.showToast(this,errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where setView never created the listener; unregistering
        // stops state callbacks after the activity is gone.
        if (listener != null) {
            listener.unregister();
        }
    }
}
