/*
 * Row holder that shows a worksheet embed control as a web page inside a record's detail list. The
 * constructor sets up the WebView once: JavaScript, zoom, no cache, DOM storage, geolocation and
 * an extra user-agent marker. It also installs a chrome client for fullscreen media and location
 * prompts, a web client that cancels on certificate errors, and header icon clicks that go to the
 * listener. bind attaches a fresh JavaScript bridge for the control, sizes the container, and
 * loads the URL only when it differs from the current page or a refresh is flagged. The chrome
 * client's show and hide callbacks share fullscreen state through mCustomView and
 * mCustomViewCallback.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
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
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.RecyclerViewFitWebView;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetDivEmbedV2ViewHolder extends BaseWorkSheetControlViewHolder  {
    /**
     * These views are read right after the super call, so that call must already have bound them.
     */
    RecyclerViewFitWebView mWebView;
    RelativeLayout mRlEmbedContainer;

    private final Context mContext;
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;
    /**
     * The fullscreen view and its callback, kept between onShowCustomView and onHideCustomView; a
     * non-null callback means fullscreen is active.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * May be null, in which case fullscreen requests are ignored apart from the super calls.
     */
    private final Window mWindow;

    public WorkSheetDivEmbedV2ViewHolder(ViewGroup parent, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener, Window window) {
        super(parent, onNormalOtherClickListener);
        mWindow = window;
        mOnNormalOtherClickListener = onNormalOtherClickListener;
        mContext = parent.getContext();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Every load fetches from the network instead of the cache, so a reload always picks up
        // changed page content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // This setting needs API 17, hence the version check; it lets page media start without a
        // tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        webSettings.setDisplayZoomControls(false);

        String userAgentString = webSettings.getUserAgentString();
        userAgentString = userAgentString + " Lorbedor Application";
        // Each holder has its own WebView, so the marker is appended once to that view's default
        // user agent.
        webSettings.setUserAgentString(userAgentString);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDatabaseEnabled(true);

        // getDir creates this app-private "database" directory if needed, and the geolocation
        // database is kept there.
        String dir = parent.getContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);

        // Takes these named objects out of the page's JavaScript scope, leaving "Android", added
        // in bind, as the bridge object.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // A show request while fullscreen is active ends the active one and returns
                // without showing the new view.
                if (mCustomViewCallback != null) {
                    mCustomViewCallback.onCustomViewHidden();
                    mCustomViewCallback = null;
                    return;
                }
                try {
                    if (mWindow != null) {
                        mWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        // Walks five levels above the WebView's accessibility parent to the
                        // container that is hidden during fullscreen; the media view is added to
                        // that container's parent. A change in layout nesting depth breaks this
                        // path, and the catch below then only logs.
                        View parent = ((View) mWebView.getParentForAccessibility().getParent().getParent().getParent().getParent().getParent());
                        parent.setVisibility(View.GONE);
                        ViewGroup customViewContainer = (ViewGroup) parent.getParent();
                        customViewContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        mCustomView = view;
                        mCustomViewCallback = callback;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // No recorded fullscreen view means there is nothing to restore.
                if (mCustomView == null)
                    return;
                if (mCustomViewCallback != null) {
                    mCustomViewCallback.onCustomViewHidden();
                    mCustomViewCallback = null;
                }
                try {
                    if (mWindow != null) {
                        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        if (mCustomView != null) {
                            if (mCustomView.getParent() != null) {
                                ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
                                if (mWebView.getParentForAccessibility() != null) {
                                    // Same ancestor walk as on show, so the hidden container is
                                    // made visible again.
                                    ViewGroup scrollContainer = (ViewGroup) mWebView.getParentForAccessibility().getParent().getParent().getParent().getParent().getParent();
                                    scrollContainer.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                        // Cleared only when a window exists, matching the show path, which records
                        // the view only in that case.
                        mCustomView = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output goes to the app log; returning true marks the message as
                // handled.
                L.d(consoleMessage.message() + " -- From line "
                        + consoleMessage.lineNumber() + " of "
                        + consoleMessage.sourceId());
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The page gets location access only once the user allows it.
                new AlertDialog.Builder(mContext)
                        .setMessage(ResUtil.getStringRes(R.string.ws_web_location_prompt, origin))
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Grants access without retaining it, so the page is asked again
                                // on its next request. The listener then learns which row got
                                // permission.
                                callback.invoke(origin, true, false);
                                if (onNormalOtherClickListener != null) {
                                    onNormalOtherClickListener.onPermissionGet(getLayoutPosition());
                                }
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deny on the negative button and on cancel alike, so the page's
                                // request always gets an answer.
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops the load; nothing is shown in its place.
                if (handler != null) {
                    handler.cancel();
                }
            }
        });
        RxViewUtil.clicks(mIvControlNameRightAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // Passes the URL the WebView reports at click time, which can be null if
                    // nothing has loaded yet.
                    onNormalOtherClickListener.onDivEmbedOpen(mWebView.getUrl());
                }
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // mControl is the control stored by the latest bind.
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl customControl) {
        // Base binding runs first, then mControl is set again to this same control.
        super.bind(customControl, false);
        mControl = customControl;
        // A new bridge is built on each bind and registered under "Android" below. An injected
        // object only becomes visible to a page loaded after the call, so a page kept without
        // reload still sees the previous bridge.
        MDH5Interface mdh5Interface = new MDH5Interface(mContext, mWebView);
        mdh5Interface.setControl(customControl);
        if (mOnNormalOtherClickListener != null) {
            boolean needSetParam = false;
            ArrayList<WorkSheetFilterItem> sheetFilterItems = new ArrayList<>();
            try {
                // A parse failure is swallowed and leaves the empty list; Gson returns null for
                // null input, hence the null check below.
                sheetFilterItems = new Gson().fromJson(customControl.mWorkSheetRowAdvanceSetting.filters, new TypeToken<List<WorkSheetFilterItem>>() {
                }.getType());
            } catch (Exception e) {
            }
            if (sheetFilterItems != null && sheetFilterItems.size() > 0) {
                // The labelled break leaves both loops at the first default source with a
                // non-empty cid. For example, sources with cids "" then "x" set the flag at the
                // second source.
                breakFor:
                for (WorkSheetFilterItem workSheetFilterItem : sheetFilterItems) {
                    if (workSheetFilterItem.mDefSources != null && !workSheetFilterItem.mDefSources.isEmpty()) {
                        for (DefSource defSource : workSheetFilterItem.mDefSources) {
                            if (!TextUtils.isEmpty(defSource.cid)) {
                                needSetParam = true;
                                break breakFor;
                            }
                        }
                    }

                }
            }
            if (needSetParam) {
                // Only in that case does the bridge get every control of the record and the row
                // id.
                mdh5Interface.setAllControls(mOnNormalOtherClickListener.getAllControls(), mOnNormalOtherClickListener.getRowId());
            }
        }

        mWebView.addJavascriptInterface(mdh5Interface, "Android");
        try {
            // The height setting is read as whole dp, e.g. "300" gives 300 dp converted to pixels.
            // A missing or non-numeric value keeps whatever height the container already had,
            // including one left over from an earlier bind of this recycled holder.
            int height = Integer.parseInt(customControl.mWorkSheetRowAdvanceSetting.height);
            mRlEmbedContainer.getLayoutParams().height = DisplayUtil.dp2Px(mContext, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The open-out icon and a 32 dp right margin on mCustomLayout go together, so the layout
        // leaves room for the icon only when it is shown.
        mIvControlNameRightAction.setVisibility(customControl.isEmbedCanOpenOut() ? View.VISIBLE : View.GONE);
        mIvControlNameRightAction.setImageResource(R.drawable.ic_open_in_new);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mCustomLayout.getLayoutParams();
        marginLayoutParams.rightMargin = customControl.isEmbedCanOpenOut() ? DisplayUtil.dp2Px(mContext, 32) : 0;
        mCustomLayout.setLayoutParams(marginLayoutParams);
        // 绑定desc
        mIvDesc.setVisibility(!TextUtils.isEmpty(customControl.mDesc) ? View.VISIBLE : View.GONE);

        String url;
        // divEmbledUrl takes priority, and mDataSource is used only when it is empty.
        if (!TextUtils.isEmpty(customControl.divEmbledUrl)) {
            url = customControl.divEmbledUrl;
        } else {
            url = customControl.mDataSource;
        }
        L.d("[" + customControl.mControlName + "]:->嵌入控件显示Url:" + url);
        String webViewUrl = mWebView.getUrl();
        // A trailing slash is dropped before comparing, so a current URL "x/" counts as equal to a
        // requested "x".
        if (webViewUrl != null && webViewUrl.endsWith("/")) {
            webViewUrl = webViewUrl.substring(0, webViewUrl.length() - 1);
        }
        L.d(customControl.mControlName + "\":当前webviewurl\"" + webViewUrl + "  所需要加载的url:" + url);
        // Loading is skipped in two cases: "jsdebug" is requested and any page is already showing,
        // or the same URL is showing and no refresh is flagged. The first case is needed because
        // the view reports the asset path, not "jsdebug", so the equality test could never match
        // it.
        if (("jsdebug".equals(url) && !TextUtils.isEmpty(webViewUrl)) || (!TextUtils.isEmpty(webViewUrl) && TextUtils.equals(url, webViewUrl)
                && !customControl.needRefreshDivReportShow)) {
            L.d(customControl.mControlName + ":已经加载过网页");
        } else {
            if ("jsdebug".equals(url)) {
                url = "file:///android_asset/mdh5/index.html";
                // "jsdebug" loads the bundled test page from app assets instead of a remote URL.
                mWebView.loadUrl(url);
            } else {
                mWebView.loadUrl(url);
                if (customControl.needRefreshDivReportShow) {
                    // The refresh flag is consumed by this load, so the next bind of the same
                    // control compares URLs again instead of reloading.
                    customControl.needRefreshDivReportShow = false;

                }
            }

        }
    }

    /**
     * Overrides the base holder's layout hook with the embed row layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_control_div_embed_v2;
    }
}
