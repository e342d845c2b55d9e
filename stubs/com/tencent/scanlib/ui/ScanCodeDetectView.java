// Stand-in for Tencent's QBar scan view (native camera scanner, not rebuilt): a plain view; no camera opens, so the callback is never called.
package com.tencent.scanlib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.scanlib.kit.QBarSdkCallback;

public class ScanCodeDetectView extends FrameLayout {
    private QBarSdkCallback callback;

    public ScanCodeDetectView(Context context) {
        super(context);
    }

    public ScanCodeDetectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanCallBack(QBarSdkCallback callback) {
        this.callback = callback;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        callback = null;
    }
}
