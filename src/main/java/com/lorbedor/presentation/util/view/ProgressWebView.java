/*
 * The two loadUrl overloads and reload each start the load first and then call showProgress, which
 * resets and shows the bar and posts mProgressUpdater. The updater reads getProgress every 100 ms,
 * copies it to the bar and reposts itself until the value reaches 100, then hides the bar. Pending
 * updater posts are removed before each start and on detach, so at most one polling loop is alive
 * and it stops when the view leaves the window.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;

import java.util.Map;

/**
 * A web view with a thin progress bar along its top while a page loads. The pages' own clients
 * stay the hosts', so the bar follows the view's load progress rather than a client callback.
 */
public class ProgressWebView extends WebView {

    private static final long PROGRESS_INTERVAL_MS = 100;

    private final ProgressBar mProgressBar;
    private final Runnable mProgressUpdater = new Runnable() {
        @Override
        public void run() {
            int progress = getProgress();
            mProgressBar.setProgress(progress);
            // A page that never reports 100 keeps the loop running until the next load or until
            // detach.
            if (progress < 100) {
                postDelayed(this, PROGRESS_INTERVAL_MS);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    };

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressBar.setVisibility(View.GONE);
        // The bar is a 3 dp high child of the web view itself, spanning its full width.
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 3)));
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        showProgress();
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        showProgress();
    }

    @Override
    public void reload() {
        super.reload();
        showProgress();
    }

    private void showProgress() {
        removeCallbacks(mProgressUpdater);
        mProgressBar.setProgress(0);
        mProgressBar.setVisibility(View.VISIBLE);
        // bringToFront keeps the bar above the page content drawn by the web view's other
        // children.
        mProgressBar.bringToFront();
        post(mProgressUpdater);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mProgressUpdater);
        super.onDetachedFromWindow();
    }
}
