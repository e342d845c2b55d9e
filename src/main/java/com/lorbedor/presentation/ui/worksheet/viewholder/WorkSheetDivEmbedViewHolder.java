/*
 * Shows one embedded web page control inside a worksheet record list. The constructor inflates the
 * item, configures the WebView and wires the open-out and description icons to the listener. bind
 * is then called per row: it attaches a JavaScript bridge, sizes the container, chooses a URL and
 * loads it only if needed. updateRequired colours the title for required or rule errors. A
 * WebChromeClient swaps the page for a fullscreen custom view and back, keeping mCustomView and
 * mCustomViewCallback as the shared state between those two calls.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.ui.worksheet.customview.RecyclerViewFitWebView;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetDivEmbedViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    @BindView(R.id.iv_open_out)
    ImageView mIvOpenOut;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.webView)
    RecyclerViewFitWebView mWebView;
    @BindView(R.id.rl_embed_container)
    RelativeLayout mRlEmbedContainer;
    @BindView(R.id.v_divider)
    View mVDivider;

    /**
     * Optional; every use below checks it for null first.
     */
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;
    private final Context mContext;

    /**
     * May be null, in which case fullscreen custom views are never shown.
     */
    private final Window mWindow;
    /**
     * The control from the last bind, reported when the description icon is clicked.
     */
    private WorksheetTemplateControl mControl;
    /**
     * Set while a fullscreen custom view is shown; cleared when it is hidden.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private View mCustomView;

    /**
     * Inflates the item without attaching it to the parent, binds the fields, then sets up the
     * WebView once for the holder's lifetime, before any bind call.
     */
    public WorkSheetDivEmbedViewHolder(ViewGroup parent, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener, Window window) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_control_div_embed, parent, false));
        ButterKnife.bind(this, itemView);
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
        // Pages are always fetched from the network, never from the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, so older devices skip it;
        // with false, media may start without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        webSettings.setDisplayZoomControls(false);

        // Appends an app marker to the default user-agent so pages can detect they run inside this
        // app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " Lorbedor Application");
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDatabaseEnabled(true);
        // Geolocation permission data lives in the app's private "database" directory.
        String databasePath = parent.getContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(databasePath);
        webSettings.setDomStorageEnabled(true);

        // Removes objects older Android versions may inject under these names, so the page keeps
        // only the bridge added in bind.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);

                // If a custom view is already showing, its callback is told it was hidden and the
                // new view is not attached at all.
                if (mCustomViewCallback != null) {
                    mCustomViewCallback.onCustomViewHidden();
                    mCustomViewCallback = null;
                    return;
                }

                try {
                    if (mWindow != null) {
                        mWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                        // hide the page container and show the fullscreen view in its place
                        ViewGroup decorViewGroup = (ViewGroup) mWebView.getParentForAccessibility().getParent().getParent().getParent().getParent().getParent();
                        decorViewGroup.setVisibility(View.GONE);
                        ViewGroup parent = (ViewGroup) decorViewGroup.getParent();
                        ViewGroup.LayoutParams viewParam = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        // The fullscreen view fills the ancestor's parent while the page container
                        // is hidden.
                        parent.addView(view, viewParam);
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
                // Does nothing if no custom view was ever attached.
                if (mCustomView != null) {

                    if (mCustomViewCallback != null) {
                        mCustomViewCallback.onCustomViewHidden();
                        mCustomViewCallback = null;
                    }
                    try {
                        if (mWindow != null) {
                            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                            if (mCustomView != null && mCustomView.getParent() != null) {
                                ViewGroup parent = (ViewGroup) mCustomView.getParent();
                                parent.removeView(mCustomView);

                                // Restores the same ancestor hidden in onShowCustomView, so both
                                // walks must stay five levels deep.
                                if (mWebView.getParentForAccessibility() != null) {
                                    ViewGroup decorViewGroup = (ViewGroup) mWebView.getParentForAccessibility().getParent().getParent().getParent().getParent().getParent();
                                    decorViewGroup.setVisibility(View.VISIBLE);
                                }

                            }
                            mCustomView = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
                // Returning true marks the message handled, so it goes only to the app log.
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // 用户确认后回调告诉网页其有使用 geolocation api 的权限
                new AlertDialog.Builder(mContext)
                        .setMessage(ResUtil.getStringRes(R.string.ws_web_location_prompt, origin))
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Grants access for this origin only; the false third argument
                                // means the choice is not remembered, so the prompt returns next
                                // time.
                                callback.invoke(origin, true, false);
                                if (onNormalOtherClickListener != null) {
                                    // The listener learns the row position after access is
                                    // granted.
                                    onNormalOtherClickListener.onPermissionGet(getLayoutPosition());
                                }
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Dismissing the dialog with back counts as denial, so the page
                                // always gets an answer.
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
                if (handler != null) {
                    // Any certificate error aborts the load instead of continuing.
                    handler.cancel();
                }
            }
        });

        RxViewUtil.clicks(mIvOpenOut).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // Passes whatever page the WebView currently shows, which may be null before
                    // the first load.
                    onNormalOtherClickListener.onDivEmbedOpen(mWebView.getUrl());
                }
            }
        });

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * Called each time the row shows a control; it rebuilds the JavaScript bridge, applies layout
     * settings and loads the page only when the URL or the refresh flag requires it.
     */
    public void bind(WorksheetTemplateControl customControl) {
        mControl = customControl;
        MDH5Interface mdh5Interface = new MDH5Interface(mContext, mWebView);
        mdh5Interface.setControl(customControl);
        if (mOnNormalOtherClickListener != null) {
            ArrayList<WorkSheetFilterItem> items = new ArrayList<>();
            boolean needPutControls = false;
            // filters holds JSON for a list of filter items; malformed or missing JSON leaves the
            // empty list, and a null result is handled below.
            try {
                items = new Gson().fromJson(customControl.mWorkSheetRowAdvanceSetting.filters, new TypeToken<List<WorkSheetFilterItem>>() {
                }.getType());
            } catch (Exception ignored) {

            }

            // Scans all filters' default sources and stops at the first one with a non-empty cid.
            // For example, two filters where only the second has a source with a cid set still
            // give true.
            if (items != null && items.size() > 0) {
                outside:
                for (WorkSheetFilterItem item : items) {
                    if (item.mDefSources != null && !item.mDefSources.isEmpty()) {
                        for (DefSource source : item.mDefSources) {
                            if (!TextUtils.isEmpty(source.cid)) {
                                needPutControls = true;
                                break outside;
                            }
                        }
                    }
                }
            }

            if (needPutControls) {
                // Only in that case does the bridge receive every control of the record and the
                // row id, taken from the listener.
                mdh5Interface.setAllControls(mOnNormalOtherClickListener.getAllControls(), mOnNormalOtherClickListener.getRowId());
            }
        }
        // The page reaches the bridge as the global JavaScript object "Android".
        mWebView.addJavascriptInterface(mdh5Interface, "Android");


        try {
            // height is a number of dp as text; "300" makes the container 300dp tall, while a null
            // or non-numeric value keeps the layout's own height.
            int height = Integer.parseInt(customControl.mWorkSheetRowAdvanceSetting.height);
            mRlEmbedContainer.getLayoutParams().height = DisplayUtil.dp2Px(mContext, height);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        mIvOpenOut.setVisibility(customControl.isEmbedCanOpenOut() ? View.VISIBLE : View.GONE);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mCustomLayout.getLayoutParams();
        // Keeps 32dp free on the right of the custom layout while the open-out icon is visible,
        // and 0 otherwise.
        marginLayoutParams.rightMargin = customControl.isEmbedCanOpenOut() ? DisplayUtil.dp2Px(mContext, 32f) : 0;
        mCustomLayout.setLayoutParams(marginLayoutParams);

        updateRequired(customControl);

        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);

        String embledUrl;
        // divEmbledUrl wins when set; otherwise the data source is used as the URL.
        if (!TextUtils.isEmpty(customControl.divEmbledUrl)) {
            embledUrl = customControl.divEmbledUrl;
        } else {
            embledUrl = customControl.mDataSource;
        }
        L.d("[" + customControl.mControlName + "]:->嵌入控件显示Url:" + embledUrl);

        // A single trailing slash is removed, so a loaded "page/" compares equal to a configured
        // "page".
        String currentUrl = mWebView.getUrl();
        if (currentUrl != null && currentUrl.endsWith("/")) {
            currentUrl = currentUrl.substring(0, currentUrl.length() - 1);
        }
        L.d(customControl.mControlName + "\":当前webviewurl\"" + currentUrl + "  " + "所需要加载的url:" + embledUrl);
        // Skips loading when the debug page already shows something, or when the same URL is
        // loaded and no refresh was requested, so scrolling a row back into view does not reload
        // it.
        if (("jsdebug".equals(embledUrl) && !TextUtils.isEmpty(currentUrl))
                || (!TextUtils.isEmpty(currentUrl) && TextUtils.equals(embledUrl, currentUrl) && !customControl.needRefreshDivReportShow)) {
            L.d(customControl.mControlName + ":已经加载过网页");
        } else {
            if ("jsdebug".equals(embledUrl)) {
                // The special value "jsdebug" loads a page bundled in the app's assets.
                mWebView.loadUrl("file:///android_asset/mdh5/index.html");
            } else {
                mWebView.loadUrl(embledUrl);
                if (customControl.needRefreshDivReportShow) {
                    // The refresh request is consumed by this load, so the next bind with the same
                    // URL skips reloading.
                    customControl.needRefreshDivReportShow = false;
                }
            }
        }
    }

    /**
     * Sets the title text from the required flag, the error flag and any rule error, then lets the
     * shared helper apply icons and description display.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        // A value other than empty or "[]" counts as filled in, so the must-input error is
        // dropped.
        if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {
            customControl.mShowMustInputError = false;
        }

        // With an empty name the title text is left untouched; only the helper below runs.
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.isRequiredResult()) {
                if (customControl.mShowMustInputError) {
                    // Required and still empty: the name plus the not-empty text, all in red.
                    SpannableStringBuilder builder = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                    builder.setSpan(colorSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    // A rule error message replaces the name and is shown entirely in red.
                    if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(customControl.ruleErrMsg);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                        builder.setSpan(colorSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(builder);
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder(customControl.mControlName);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                        // The span starts and ends at the text's length, so it covers no
                        // characters and the name shows in the default colour.
                        builder.setSpan(colorSpan, builder.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(builder);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(customControl.ruleErrMsg);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                    builder.setSpan(colorSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    // Not required and no rule error: the plain name.
                    mTvControlName.setText(customControl.mControlName);
                }
            }
        }

        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }

}
