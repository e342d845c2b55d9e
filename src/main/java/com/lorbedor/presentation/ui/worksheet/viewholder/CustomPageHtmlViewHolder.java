/*
 * Shows one custom-page component as an embedded web page inside a RecyclerView row. The
 * constructor inflates the row, binds its views and configures the web view once. That setup
 * enables JavaScript, DOM storage and geolocation, turns caching off, extends the user agent and
 * registers a script bridge named Android. It also installs a chrome client for fullscreen video,
 * console logging and location prompts, and a client that cancels loads with SSL errors. bind then
 * sets the title, picks the visible action buttons from the component's config, stores the
 * component for the refresh and full-screen buttons, and loads its value as a URL.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.worksheet.customview.RecyclerViewFitWebView;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class CustomPageHtmlViewHolder extends RecyclerView.ViewHolder {

    /**
     * Appended to the web view's default user agent string in the constructor, so pages receive
     * the stock agent followed by this suffix.
     */
    public static final String USER_AGENT_SUFFIX = " Lorbedor Application";
    public boolean loaded;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.webView)
    RecyclerViewFitWebView mWebView;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    @BindView(R.id.rl_action_bar)
    RelativeLayout mRlActionBar;

    private final Context mContext;
    /**
     * Set by bind and read by the refresh and full-screen click handlers, which throw and catch a
     * null pointer error if clicked before the first bind.
     */
    private CustomPageData.CustomPageComponent mComponent;
    /**
     * Non-null only while a fullscreen custom view, such as video, is attached in place of the
     * list.
     */
    private View mCustomView;
    private final Window mWindow;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    public CustomPageHtmlViewHolder(ViewGroup parent, Window window) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_rich_text, parent, false));
        // Must run before anything touches mWebView below, since the fields are null until bound.
        ButterKnife.bind(CustomPageHtmlViewHolder.this, itemView);
        mContext = parent.getContext();
        mWindow = window;
        WebSettings webSettings = mWebView.getSettings();
        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        /*
         * 自动加载图片
         */
        webSettings.setLoadsImagesAutomatically(true);
        // 缩放
        webSettings.setBuiltInZoomControls(true); // 是否使用内置缩放，默认false
        webSettings.setSupportZoom(true); // 是否支持缩放，默认为true
        webSettings.setUseWideViewPort(true); // 自适应分辨率
        webSettings.setLoadWithOverviewMode(true);
        // 缓存
        // 不使用缓存，总是从网络加载
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // true情况下，需要用户点击一下才能播，false则可以自动播放
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        webSettings.setDisplayZoomControls(false);

        // 为 WEBVIEW 设定识别标识
        String ua = webSettings.getUserAgentString();
        ua = ua + USER_AGENT_SUFFIX;
        webSettings.setUserAgentString(ua);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDatabaseEnabled(true);
        // The app-private "database" directory also serves as the geolocation permission store
        // path.
        String dir = mContext.getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);
        // Removes any interfaces registered under these three names before the app's own bridge is
        // added.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        // Page scripts reach MDH5Interface through the global name Android.
        mWebView.addJavascriptInterface(new MDH5Interface(parent.getContext(), mWebView), "Android");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // Only one custom view is shown at a time, and a second request is dismissed at
                // once through its own callback.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                // Without a window nothing is shown and mCustomView stays null, so a later hide
                // call returns early.
                if (mWindow != null) {
                    mWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // Climbs four levels above the web view's accessibility parent, hides that
                    // ancestor and fills its parent with the video view. This depends on how
                    // deeply the row layout and list are nested.
                    ViewGroup viewGroup = (ViewGroup) mWebView.getParentForAccessibility().getParent().getParent().getParent().getParent();
                    viewGroup.setVisibility(View.GONE);
                    ((ViewGroup) viewGroup.getParent()).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    mCustomView = view;
                    mCustomViewCallback = callback;
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // 不是全屏播放状态
                if (mCustomView == null) {
                    return;
                }
                // Tells the web view the custom view is gone, then clears the callback so it is
                // not invoked twice.
                if (mCustomViewCallback != null) {
                    mCustomViewCallback.onCustomViewHidden();
                    mCustomViewCallback = null;
                }
                if (mWindow != null) {
                    //清除全屏
                    mWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // 将全屏视图从父布局中移除
                    if ((mCustomView != null) && (mCustomView.getParent() != null)) {
                        ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
                        if (mWebView.getParentForAccessibility() != null) {
                            // Repeats the same four-level climb as onShowCustomView, so it makes
                            // the ancestor hidden there visible again.
                            ViewGroup viewGroup = (ViewGroup) mWebView.getParentForAccessibility().getParent().getParent().getParent().getParent();
                            viewGroup.setVisibility(View.VISIBLE);
                        }
                    }
                    // Clearing this lets the next onShowCustomView request proceed instead of
                    // being dismissed.
                    mCustomView = null;
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                L.d(consoleMessage.message() + " -- From line "
                        + consoleMessage.lineNumber() + " of "
                        + consoleMessage.sourceId());
                // Returning true marks the message as handled after it is logged.
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                final String geoOrigin = origin;
                final GeolocationPermissions.Callback geoCallback = callback;
                // OK grants access and Cancel or back denies it. The last argument false means the
                // choice is not retained, so the page can be asked again.
                new AlertDialog.Builder(mContext)
                        .setMessage(mContext.getString(R.string.ws_web_location_prompt, geoOrigin))
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                geoCallback.invoke(geoOrigin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Defers to the default, so navigation happens inside this web view.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (handler != null) {
                    // Cancelling stops loading any page whose certificate check fails.
                    handler.cancel();
                }
            }
        });
        // Reloads the stored component's value with the same scheme normalisation that bind uses.
        RxViewUtil.clicks(mIvRefresh).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                try {
                    String url = mComponent.value;
                    if (!TextUtils.isEmpty(url) && !url.toLowerCase().startsWith("http") && !url.toLowerCase().startsWith("https")) {
                        url = "http://" + url;
                    }
                    mWebView.loadUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        RxViewUtil.clicks(mIvFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    Bundler.webViewActivity(mComponent.value, null, null)
                            .start(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void bind(CustomPageData.CustomPageComponent component) {
        handleTitleShow(component);
        if (component.config != null) {
            // Both flags show the bar with both buttons, newTab alone shows only full-screen, and
            // reload alone shows only refresh. With neither flag set, the bar and buttons are
            // hidden.
            if (component.config.newTab && component.config.reload) {
                mRlActionBar.setVisibility(View.VISIBLE);
                mIvFullScreen.setVisibility(View.VISIBLE);
                mIvRefresh.setVisibility(View.VISIBLE);
            } else if (component.config.newTab) {
                mIvFullScreen.setVisibility(View.VISIBLE);
                mIvRefresh.setVisibility(View.GONE);
                mRlActionBar.setVisibility(View.VISIBLE);
            } else if (component.config.reload) {
                mIvFullScreen.setVisibility(View.GONE);
                mIvRefresh.setVisibility(View.VISIBLE);
                mRlActionBar.setVisibility(View.VISIBLE);
            } else {
                mRlActionBar.setVisibility(View.GONE);
                mIvRefresh.setVisibility(View.GONE);
                mIvFullScreen.setVisibility(View.GONE);
            }
        } else {
            // With no config only the bar is hidden, and its buttons keep their visibility from
            // the row's previous binding.
            mRlActionBar.setVisibility(View.GONE);
        }
        // Stored before loading so the buttons act on the component now shown in this recycled
        // row.
        mComponent = component;
        String url = component.value;
        if (!TextUtils.isEmpty(url) && !url.toLowerCase().startsWith("http") && !url.toLowerCase().startsWith("https")) {
            url = "http://" + url;
        }
        // An empty or null value is passed to loadUrl as is, because the prefix is added only to
        // non-empty values.
        mWebView.loadUrl(url);
    }

    private void handleTitleShow(CustomPageData.CustomPageComponent component) {
        // The title shows only when mobile settings exist and titleVisible is set. The text resets
        // to empty otherwise, so a recycled row never keeps an earlier title.
        mTvTitle.setVisibility(component.mobile != null && component.mobile.titleVisible ? View.VISIBLE : View.GONE);
        String title = "";
        if (component.mobile != null && !TextUtils.isEmpty(component.mobile.title)) {
            title = component.mobile.title;
        }
        mTvTitle.setText(title);
    }
}
