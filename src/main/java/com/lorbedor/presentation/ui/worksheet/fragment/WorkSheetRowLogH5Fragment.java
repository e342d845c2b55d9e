/*
 * Fragment that shows a row's change log as a web page. setView toggles a title bar, wires web
 * clients, a download listener and a JavaScript bridge into the ProgressWebView, then loads a
 * mobileLog URL built from the app host, the session token and the worksheet and row ids. setView
 * reads both the argument fields copied by Bundler.inject in initInjector and the views bound by
 * ButterKnife, so both must be filled before it runs. The back arrow acts only after a host has
 * registered an IProgressFragmentView through the setter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.view.IProgressFragmentView;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.ProgressWebView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetRowLogH5Fragment extends BaseFragmentV2 {

    @Arg
    String mWorkSheetId;
    @Arg
    String mRowId;
    @Arg
    boolean isWorkFlowSave;
    /**
     * Starts as an empty list; Bundler replaces it only when the arguments contain the log-ids
     * key.
     */
    @Arg
    ArrayList<String> mLogIds = new ArrayList<>();
    @BindView(R.id.webView)
    ProgressWebView mWebView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.v_divider)
    View mVDivider;

    private MDH5Interface mMdH5Interface;
    /**
     * Optional callback for the back arrow; it stays null until setIProgressFragmentView is
     * called.
     */
    private IProgressFragmentView mIProgressFragmentView;

    /**
     * No presenter: the page content comes entirely from the web view.
     */
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        // Copies only the @Arg fields; there is no Dagger injection here.
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_log_h5;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        // The title bar and divider are shown only when isWorkFlowSave is true, the same flag sent
        // to the page as getLogParams.
        mLlTitle.setVisibility(isWorkFlowSave ? View.VISIBLE : View.GONE);
        mVDivider.setVisibility(isWorkFlowSave ? View.VISIBLE : View.GONE);
        mMdH5Interface = new MDH5Interface(getActivity(), mWebView);
        // The bridge receives the log ids from the arguments before the page is loaded.
        mMdH5Interface.setLogIds(mLogIds);
        WorkSheetControlUtils.initWebView(webChromeClient, new MyWebViewDownLoadListener(), mWebChromeClient, mWebView);
        // Page scripts reach the bridge under the name Android.
        mWebView.addJavascriptInterface(mMdH5Interface, "Android");
        String host = NetConstant.HOST;
        // A trailing slash is dropped first, so a host ending in "/" loses its last character
        // before parsing.
        if (NetConstant.HOST.endsWith("/")) {
            host = NetConstant.HOST.substring(0, NetConstant.HOST.length() - 1);
        }
        Uri baseUri = Uri.parse(host);
        String url;
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(baseUri.getScheme());
        builder.encodedAuthority(baseUri.getEncodedAuthority());
        builder.appendPath("mobileLog");
        builder.appendQueryParameter("access_token", new GlobalEntity().getToken());
        builder.appendQueryParameter("worksheetId", mWorkSheetId);
        builder.appendQueryParameter("rowId", mRowId);
        // String.valueOf turns the flag into the text "true" or "false".
        builder.appendQueryParameter("getLogParams", String.valueOf(isWorkFlowSave));
        Uri uri = builder.build();
        url = uri.toString();
        mWebView.loadUrl(url);
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Without a registered view, tapping back does nothing.
                if (null != mIProgressFragmentView) {
                    mIProgressFragmentView.back();
                }
            }
        });
    }

    /**
     * 文件下载监听
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

            // The download URL is handed to whatever external activity handles ACTION_VIEW for it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // Downloads are handed to an external ACTION_VIEW activity; if no app handles the URI,
            // nothing is opened.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                L.d("No activity to view download: " + e.getMessage());
            }
        }
    }

    /**
     * This WebViewClient is the first argument to initWebView; its page and URL hooks only defer
     * to the default behaviour.
     */
    WebViewClient webChromeClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return super.shouldOverrideUrlLoading(webView, s);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Every SSL error cancels the load instead of proceeding.
            if (sslErrorHandler != null) sslErrorHandler.cancel();
        }
    };

    /**
     * Progress updates are ignored; console messages from the page are logged and then passed to
     * the default handling.
     */
    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int n) {
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            L.d("自定义页面日志：" + consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }
    };

    /**
     * Registered by the host to receive back taps; it only needs to be set before the arrow is
     * clicked.
     */
    public void setIProgressFragmentView(IProgressFragmentView IProgressFragmentView) {
        mIProgressFragmentView = IProgressFragmentView;
    }
}
