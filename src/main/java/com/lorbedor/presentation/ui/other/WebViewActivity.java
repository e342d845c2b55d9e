/*
 * Opens mUrl, injected by Bundler along with the launch flags, in a ProgressWebView with
 * JavaScript and DOM storage on and MDH5Interface exposed to scripts as "Android". Each link
 * passes shouldOverrideUrlLoading, which may post the URL to the caller and then tries openNative.
 * Recognised worksheet links start a native screen directly or go through the presenter, whose
 * answers return through the IWebView callbacks below. The activity is on the event bus; onDestroy
 * posts the exit event when asked, unregisters the activity and the bridge, and clears the
 * bridge's view.
 */
package com.lorbedor.presentation.ui.other;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.event.FinishWebViewEvent;
import com.lorbedor.presentation.ui.other.event.WebViewExitEvent;
import com.lorbedor.presentation.ui.other.event.WebViewUrlLoadingEvent;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;
import com.lorbedor.presentation.ui.other.view.IWebView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.worksheet.util.MDWorkReportH5UrlParseUtils;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.ProgressWebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * The in-app browser. Pages reach the app through the H5 bridge (MDH5Interface, as "Android");
 * links to worksheets, records and worksheet shares open their native screens unless
 * mNoParseUrlLoad is set. The caller (mFromClass, mFromId) can listen to each loaded URL and to the
 * exit.
 */
public class WebViewActivity extends BaseActivityV2 implements IWebView {

    @Inject
    IWebViewPresenter presenter;

    String mUrl;
    /**
     * mFromClass and mFromId are copied into every WebViewUrlLoadingEvent and WebViewExitEvent to
     * tag which caller they belong to.
     */
    Class mFromClass;
    String mFromId;
    /**
     * When set, every link the page tries to open is posted as a WebViewUrlLoadingEvent, whether
     * or not openNative then takes it.
     */
    boolean listenUrlLoading;
    boolean listenExit;
    /**
     * When false, the back key skips the page history and goes straight to the default key
     * handling.
     */
    boolean allowGoBack = true;
    boolean mShowShareItem;
    boolean mFromScan;
    int mSearchType;
    /**
     * Turns openNative off, so worksheet links load as ordinary pages.
     */
    boolean mNoParseUrlLoad;
    /**
     * The share link last taken by openNative; jumpToRowDetailActivity falls back to mUrl when no
     * share link was clicked.
     */
    private String mShareLinkUrl;

    ProgressWebView mWebView;
    private MDH5Interface mMdH5Interface;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerOtherComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Registered for FinishWebViewEvent; unregistered in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void setView() {
        mWebView = (ProgressWebView) findViewById(R.id.webView);
        // The bridge gets this activity and the web view; onDestroy clears its view with
        // setViewNull.
        mMdH5Interface = new MDH5Interface(this, mWebView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode makes pages laid out wider than the screen fit it at
        // first load.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
        // Downloads go to whatever app handles ACTION_VIEW for the URL; with no such app, the
        // exception is only printed and nothing else happens.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        mWebView.addJavascriptInterface(mMdH5Interface, "Android");
    }

    @Override
    protected void initData() {
        // A missing URL is a launch error: the screen reports missing parameters and closes.
        if (TextUtils.isEmpty(mUrl)) {
            Toastor.showToast(this, R.string.miss_params);
            finishView();
            return;
        }
        mWebView.loadUrl(mUrl);
    }

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            L.d("webview url: " + url);
            // The caller hears about the link before parsing, so it is posted even when openNative
            // then takes it.
            if (listenUrlLoading) {
                MDEventBus.getBus().post(new WebViewUrlLoadingEvent(url, mFromClass, mFromId));
            }
            // Returning true stops the web view from loading a link that opened a native screen;
            // otherwise the default handling loads it here.
            if (!mNoParseUrlLoad && openNative(url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // The load is cancelled on any certificate error.
            if (sslErrorHandler != null) sslErrorHandler.cancel();
        }
    };

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }
    };

    /**
     * Opens worksheet, record and worksheet-share links natively; true when the link was taken.
     */
    boolean openNative(String url) {
        WorkReportUrlParseResult result;
        // A parse failure is logged and the link is left to the web view.
        try {
            result = MDWorkReportH5UrlParseUtils.getInstance().parseWorkFlowUrl(url);
        } catch (Exception e) {
            L.e(e);
            return false;
        }
        // A link with no action, like one whose action is not listed below, also loads as a page.
        if (result == null || TextUtils.isEmpty(result.mAction)) {
            return false;
        }
        switch (result.mAction) {
            case "work_sheet":
                // Worksheet link: the presenter loads it, and its answer arrives later through one
                // of the IWebView callbacks.
                presenter.getWorkSheetDetailInfoOrCustomPage(result.mAppId, result.mWorkSheetId, result.mGroupId, result.mViewId);
                return true;
            case "work_sheet_row":
                // Record link: opens the record screen directly; a view is passed only when the
                // link carried a view id.
                Bundler.workSheetRecordDetailFragmentActivity(result.mWorkSheetId, 1, 2)
                        .mRowId(result.mRowId)
                        .mAppId(result.mAppId)
                        .mWorkSheetView(!TextUtils.isEmpty(result.mViewId) ? new WorkSheetView(result.mViewId) : null)
                        .start(this);
                return true;
            case "work_sheet_share":
                // The clicked URL is kept before the lookup so jumpToRowDetailActivity can pass it
                // on; for this action, mWorkSheetId holds the share id.
                mShareLinkUrl = url;
                presenter.getShareInfoByShareId(result.mWorkSheetId);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history while allowGoBack is set and there is history; otherwise the
        // default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && allowGoBack && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onFinishWebView(FinishWebViewEvent event) {
        // Any FinishWebViewEvent closes this screen; nothing in the event is checked.
        finishView();
    }

    @Override
    protected void onDestroy() {
        // Posted before unregistering, and only when listenExit was set at launch.
        if (listenExit) {
            MDEventBus.getBus().post(new WebViewExitEvent(mFromClass, mFromId));
        }
        MDEventBus.getBus().unregister(this);
        // The bridge is unregistered from the bus and its view cleared before the base teardown.
        if (mMdH5Interface != null) {
            MDEventBus.getBus().unregister(mMdH5Interface);
            mMdH5Interface.setViewNull();
        }
        super.onDestroy();
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        // A one-button notice titled with the company name.
        new DialogBuilder(this)
                .showNegativeButton(false)
                .title(company.companyName)
                .content(R.string.company_worksheet_num_limit)
                .show();
    }

    @Override
    public void showLibraryDialog(AppLibrary appLibrary) {
        // Opens the library's detail screen directly.
        Bundler.apkLibraryDetailActivity(appLibrary.libraryId).start(this);
    }

    @Override
    public void installAppResult(boolean isSuccess, HomeApp homeApp, Throwable throwable, String note) {
        // A failure with a throwable goes to the shared error display; one without a throwable
        // shows a generic install-failed toast.
        if (isSuccess) {
            Bundler.appDetailActivity(homeApp).start(this);
        } else if (throwable != null) {
            showError(throwable);
        } else {
            Toastor.showToast(this, R.string.install_app_failed);
        }
    }

    @Override
    public void showInstallAppDialog(final List<Company> companies, final AppLibrary appLibrary) {
        // With no company to install into, a toast explains and no dialog appears.
        if (companies == null || companies.isEmpty()) {
            Toastor.showToast(this, R.string.no_can_install_app_company);
            return;
        }
        List<String> names = new ArrayList<>();
        for (Company company : companies) {
            names.add(company.companyName);
        }
        new DialogBuilder(this)
                .items(names)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, android.view.View itemView, int position, CharSequence text) {
                        // The list position maps back to the company because names was built in
                        // the same order as companies.
                        presenter.installApp(appLibrary.libraryId, companies.get(position).companyId);
                    }
                })
                .show();
    }

    @Override
    public void jumpToWorkSheetListActivity(String workSheetId, String appId, String viewId) {
        // Opens the worksheet tabs at the given view and passes this page's mUrl as the share URL.
        Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(workSheetId), null)
                .mCurrentViewId(viewId)
                .mGetType(3)
                .mShareUrl(mUrl)
                .start(this);
    }

    @Override
    public void createWorkSheet(AppDetailDataWorksheetData worksheetData, String appId, String workSheetId, String viewId) {
        // Same screen as jumpToWorkSheetListActivity, without the get type and the share URL.
        Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(workSheetId), null)
                .mCurrentViewId(viewId)
                .start(this);
    }

    @Override
    public void noPermission() {
        // Without permission, the browser closes.
        finishView();
    }

    @Override
    public void openNodeFolder(Node node) {
        Bundler.nodeListActivity(0)
                .rootNode(node)
                .editable(node.can_edit)
                .start(this);
    }

    @Override
    public void jumpToNodeDetail(Node node) {
        // Pictures open in the image previewer, everything else in the file previewer.
        if (node.isPicture()) {
            PreviewUtil.previewNormalImage(this, node);
        } else {
            PreviewUtil.previewFile(this, node);
        }
    }

    @Override
    public void getDetailBuUrl(Node node) {
        // A node resolved from a link opens the same way as in jumpToNodeDetail.
        jumpToNodeDetail(node);
    }

    @Override
    public void jumpToRowDetailActivity(WorkSheetShareIds workSheetShareIds) {
        // A record reached through a share opens with the link last taken by openNative, or with
        // the page's own URL when no share link was clicked.
        Bundler.workSheetRecordDetailFragmentActivity(workSheetShareIds.worksheetId, 3, 2)
                .mAppId(workSheetShareIds.appId)
                .mWorkSheetView(new WorkSheetView(workSheetShareIds.viewId))
                .mRowId(workSheetShareIds.rowId)
                .mSharedUrl(mShareLinkUrl != null ? mShareLinkUrl : mUrl)
                .start(this);
    }

    @Override
    public void getUserRootExist(boolean isExist, Node node) {
        // Only when the root exists does the presenter go on with the node's id; otherwise the
        // screen closes as in noPermission.
        if (isExist) {
            presenter.getUserRootExist(node.node_id);
        } else {
            noPermission();
        }
    }
}
