/*
 * Hosts the scanner view from its layout and passes the text of each decoded code to the owning
 * scanner activity. It also forwards the fragment's pause, resume, stop and destroy events to that
 * view. setView installs the scan callbacks and then calls the view's onCreate. Results reach the
 * activity only after setQrCodeScannerActivity has been called. Scan failures appear as a toast on
 * the UI thread.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.os.Bundle;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.tencent.scanlib.kit.QBarSdkCallback;
import com.tencent.scanlib.model.ScanResult;
import com.tencent.scanlib.ui.ScanCodeDetectView;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;

public class TencentQrCodeScanFragment extends BaseFragmentV2 {
    /**
     * Receives decoded text. It stays null until setQrCodeScannerActivity is called, and while it
     * is null each scan result is dropped.
     */
    private QRCodeScannerActivity mQrCodeScannerActivity;
    @BindView(R.id.scan_view)
    ScanCodeDetectView mScanView;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tencent_qr_scan;
    }

    @Override
    protected void setView() {
        initListener();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    public void setQrCodeScannerActivity(QRCodeScannerActivity qrCodeScannerActivity) {
        mQrCodeScannerActivity = qrCodeScannerActivity;
    }

    /**
     * mScanView must already be bound here, because this method uses it without the null check
     * that the lifecycle methods have.
     */
    private void initListener() {
        mScanView.setScanCallBack(new QBarSdkCallback() {
            @Override
            public void onIdentityResult(ScanResult result) {
                String content = result.getData();  // 二维码中的内容，可能是text，也可以能是二进制格式的。
                String type = result.getTypeName(); // 识别到的二维码的类型，包括EAN-13，QRCode等，或者Cloud代表了云识别结果。
                String charset = result.getCharset(); // 二维码编码所采用的charset的名字.
                // Only the content is passed on; type and charset stay local to this callback.
                if (mQrCodeScannerActivity != null) {
                    mQrCodeScannerActivity.onQRCodeRead(content);
                }
            }

            @Override
            public void onFail(final int errorCode, final String errorMsg) {
                // 在主线程提示错误码和错误信息
                try {
                    // If the fragment is detached, getActivity() returns null and the call fails.
                    // The catch absorbs that, so no toast appears; for example, code 3 with
                    // message "busy" would otherwise show "code: 3 msg: busy".
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            util().toastor().showToast("code: " + errorCode + " msg: " + errorMsg);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        mScanView.onCreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The null check covers lifecycle calls that come before the view is bound or after
            // the unbinder has cleared it. An exception from the view is logged and not rethrown.
            if (mScanView != null) {
                mScanView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (mScanView != null) {
                mScanView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unlike pause and resume, stop and destroy are not wrapped in try, so an exception from
        // the scan view propagates to the caller.
        if (mScanView != null) {
            mScanView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mScanView != null) {
            mScanView.onDestroy();
        }
    }

}
