/*
 * Scans QR codes after the camera permission is granted. Injection runs first, then the view is
 * set up, then initData requests CAMERA. When the permission is granted, a capture fragment is
 * placed in fl_container and its analysis callback reports each decoded string to
 * handleScanResult. That method reads the string as a URL, picks out the action, type and uniqueId
 * query parameters, and opens a Wi-Fi or address screen for a configAttendance action.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.Manifest;
import android.graphics.Bitmap;

import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.view.IQRScanView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.tbruyelle.rxpermissions.Permission;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import in.workarounds.bundler.Bundler;

import java.net.MalformedURLException;
import java.net.URL;

/**
 *  二维码识别界面
 */
public class QRScanActivity extends BaseActivityV2 implements IQRScanView {
    /**
     * Created only when the camera permission is granted, so it stays null when permission is
     * denied.
     */
    private CaptureFragment captureFragment;

    @Override
    protected void initInjector() {
        // Dagger fills this activity's injected fields, and then Bundler.inject processes the
        // launch extras.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.scan);
    }

    @Override
    protected void initData() {
        // The scanner appears only after the permission result arrives; a denial only shows a
        // message and adds no fragment.
        requestPermission(Manifest.permission.CAMERA).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    showQrScanner();
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });

    }

    private void showQrScanner() {
        // Posting defers the fragment transaction to the root view's message queue instead of
        // running it inside the permission callback.
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                captureFragment = new CaptureFragment();
                CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
                captureFragment.setAnalyzeCallback(analyzeCallback);
                // commitAllowingStateLoss lets the commit go through even if the activity has
                // already saved its state, at the cost of that transaction not being restored.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, captureFragment).commitAllowingStateLoss();
            }
        });
    }

    /**
     * Routes decoded text to handleScanResult and failures to onQRCodeNotFoundOnCamImage.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            handleScanResult(result);
        }

        @Override
        public void onAnalyzeFailed() {
            onQRCodeNotFoundOnCamImage();
        }
    };

    @Override
    public void onCameraNotFound() {

    }

    @Override
    public void onQRCodeNotFoundOnCamImage() {

    }

    @Override
    public void handleScanResult(String text) {
        try {
            // Text without a recognised protocol, such as plain "hello", throws
            // MalformedURLException and ends in the catch block without any navigation.
            URL appUrl = new URL(text);
            String queryString = appUrl.getQuery();
            if (queryString != null && !queryString.equals("")) {
                String[] paramsArray = queryString.split("&");
                if (paramsArray != null && paramsArray.length > 0) {
                    String action = "";
                    String type = "";
                    String uniqueId = "";
                    for (int i = 0; i < paramsArray.length; ++i) {
                        // Matching uses a prefix test, so a parameter such as "actionX=1" also
                        // sets action. A later match overwrites an earlier one. A parameter with
                        // no '=' gives indexOf -1, so the whole parameter becomes the value.
                        if (paramsArray[i].startsWith("action")) {
                            action = paramsArray[i].substring(paramsArray[i].indexOf("=") + 1, paramsArray[i].length());
                        } else if (paramsArray[i].startsWith("type")) {
                            type = paramsArray[i].substring(paramsArray[i].indexOf("=") + 1, paramsArray[i].length());
                        } else if (paramsArray[i].startsWith("uniqueId")) {
                            uniqueId = paramsArray[i].substring(paramsArray[i].indexOf("=") + 1, paramsArray[i].length());
                        }
                    }
                    // Because action, type and uniqueId start as empty strings, a URL missing any
                    // of them skips navigation, or passes an empty uniqueId, rather than failing
                    // on null.
                    if (action.equals("configAttendance")) {
                        if (type.equals("wifi")) {
                            Bundler.sendWifiActivity(uniqueId).start(this);
                        } else if (type.equals("address")) {
                            Bundler.sendAddressActivity(uniqueId, 1).start(this);
                        }
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrscan;
    }
}
