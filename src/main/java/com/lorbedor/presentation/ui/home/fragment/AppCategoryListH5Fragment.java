/*
 * Shows the host's appLibrary page in an embedded WebView. It hands the page an access token and
 * API base URL as JSON through an MDH5Interface bridge exposed to script as Android. setView
 * configures the view through initWebView and wires the refresh label to initData, which reloads
 * the page and resends the JSON. A link whose first parsed parameter is app_detail opens the app
 * detail screen, posts an install event and reloads. Downloads go to an outside viewer, and back
 * presses walk page history before closing the view.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.app.AppCategoryParams;
import com.lorbedor.data.model.local.app.CompanyListAndPssId;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListH5Presenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListH5View;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.ProgressWebView;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class AppCategoryListH5Fragment extends BaseFragmentV2 implements IHomeAppCategoryListH5View {

    @Inject
    IHomeAppCategoryListH5Presenter mPresenter;

    /**
     * These fields stay non-private because the same-package view binder assigns and clears them
     * directly.
     */
    @BindView(R.id.webView)
    ProgressWebView mWebView;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;

    /**
     * Puts exactly one slash between host and path. A HOST ending in a slash gets "appLibrary"
     * appended directly, and one without gets "/appLibrary".
     */
    private String mUrl = NetConstant.HOST + (NetConstant.HOST.endsWith("/") ? "" : "/") + "appLibrary";
    /**
     * Created in initWebView; startLoad skips sending while it is still null.
     */
    private MDH5Interface mMdH5Interface;

    /**
     * Bundler injection runs before the Dagger component fills mPresenter, and bindPresenter
     * returns whatever that field then holds.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        initWebView();
        RxViewUtil.clicks(mTvRefresh).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Runs both on first load and on every refresh tap. With LOAD_NO_CACHE set, each call
        // fetches the page again before parameters are resent.
        mWebView.loadUrl(mUrl);
        startLoad();
    }

    /**
     * Builds the parameters from the stored token and an API base URL, serializes them with Gson,
     * and sends the plain JSON through the bridge. Any exception is only printed, so the page then
     * receives nothing for that load.
     */
    private void startLoad() {
        String base64Json = "";
        String json = "";
        try {
            AppCategoryParams params = new AppCategoryParams();
            GlobalEntity globalEntity = new GlobalEntity();
            params.access_token = globalEntity.getToken();
            // Private deployments use the "wwwapi/" path and others use "api/". The same slash
            // rule as mUrl applies, so a HOST without a trailing slash becomes HOST + "/api/".
            if (OemTypeEnumBiz.isPrivate()) {
                params.getUrl = NetConstant.HOST + (NetConstant.HOST.endsWith("/") ? "" : "/") + "wwwapi/";
            } else {
                params.getUrl = NetConstant.HOST + (NetConstant.HOST.endsWith("/") ? "" : "/") + "api/";
            }

            json = new Gson().toJson(params);
            if (!TextUtils.isEmpty(json)) {
                base64Json = Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);
            }
            if (mMdH5Interface != null) {
                mMdH5Interface.sendResponse(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates the bridge before anything else because the JavaScript interface and startLoad both
     * use it. It needs the fragment attached, since the activity is dereferenced for the database
     * directory.
     */
    public void initWebView() {
        mMdH5Interface = new MDH5Interface(getActivity(), mWebView);
        WebSettings settings = mWebView.getSettings();
        // 启用JavaScript
        settings.setJavaScriptEnabled(true);
        if (settings.getJavaScriptEnabled()) {
        }
        settings.setNeedInitialFocus(false);
        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);

        settings.setBuiltInZoomControls(true);

        settings.setSupportZoom(true);

        ////设置内容自适应屏幕宽度
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Every load skips the WebView cache, so refresh always shows current page content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The user-gesture setting is applied only on API 17 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }
        //设置隐藏webView底部缩放栏
        settings.setDisplayZoomControls(false);

        // Appends "Lorbedor Application" to the default agent string so the page can detect this
        // app.
        String userAgent = settings.getUserAgentString() + " " + "Lorbedor" + " " + "Application";
        settings.setUserAgentString(userAgent);
        //webView插件状态
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDatabaseEnabled(true);
        // getDir creates the app-private "database" directory if absent, and it then serves as the
        // geolocation database path.
        String appCacheDir = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(appCacheDir);
        // 开启DOM storage API 功能
        settings.setDomStorageEnabled(true);

        // Page script calls the bridge as the global object Android.
        mWebView.addJavascriptInterface(mMdH5Interface, "Android");
        // Unregisters three interface names that some system WebView builds add on their own.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        mWebView.setDownloadListener(new MyWebViewDownLoadListener());

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.d("");
                try {
                    // For an app_detail URL the second parameter is the app id. Returning true
                    // keeps the WebView from loading the URL itself. If fewer than two parameters
                    // come back, the index error is caught below and the URL goes to default
                    // handling.
                    String[] params = StringUtil.getParams(Uri.parse(url));
                    if (params != null && "app_detail".equals(params[0])) {
                        String appId = params[1];
                        String appName = null;
                        // A missing third parameter is caught here, so it does not stop the jump.
                        try {
                            appName = params[2];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Bundler.appDetailActivity(new HomeApp(appId))
                                .start(getActivity());
                        // Posts the install event with a null payload and reloads the page, so
                        // listeners and the page both refresh after the jump.
                        MDEventBus.getBus().post(new EventInstallAppSuccess(null));
                        initData();
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Falls through to the default handling for every URL other than handled
                // "app_detail" links.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops loading any page whose certificate check fails, with no prompt
                // shown.
                if (handler != null) {
                    handler.cancel();
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }

    /**
     * Lets the host screen ask whether a back press should go into page history.
     */
    public boolean canBack() {
        return mWebView.canGoBack();
    }

    /**
     * Steps back one page while history remains; otherwise it stops loading and closes the view
     * through finishView.
     */
    public void onBackDown() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            mWebView.stopLoading();
            finishView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_catrgory_list_h5;
    }

    @Override
    public void renderCompanies(CompanyListAndPssId model) {

    }

    /**
     * Hands each download URL to an ACTION_VIEW intent so another app handles the file. When no
     * app matches, the exception is printed and nothing else happens.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
