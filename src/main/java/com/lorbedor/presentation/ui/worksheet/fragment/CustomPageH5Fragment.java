/*
 * Shows a custom page as an H5 web page in a web view and turns links in that page into native
 * screens. After argument injection and event bus registration, setView configures the web view.
 * initData loads the page URL at once when the app, group and worksheet ids are all set; otherwise
 * it only asks the presenter for the page list, and refreshLoadUrl builds the URL from whichever
 * ids are present. Link URLs that parse to a known action become presenter calls or record
 * screens, and links to other hosts open a separate web activity. Presenter callbacks set the
 * share menu, title, description icon and watermark, while sticky workflow events show snackbars.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.AppSimpleInfo;
import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.customview.Watermark;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.CustomPageActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageH5Presenter;
import com.lorbedor.presentation.ui.worksheet.util.MDWorkReportH5UrlParseUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageH5View;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.ProgressWebView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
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
import in.workarounds.bundler.annotations.Arg;

import java.net.URLDecoder;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class CustomPageH5Fragment extends BaseFragmentNoShdow implements ICustomPageH5View {

    /**
     * Filled by the generated view binder from R.id.webView; the web view calls below assume
     * binding has already run.
     */
    @BindView(R.id.webView)
    ProgressWebView mWebView;
    /**
     * Bridge object exposed to page scripts under the name Android; its views are released in
     * onDestroy.
     */
    private MDH5Interface mMdH5Interface;

    @Inject
    ICustomPageH5Presenter mPresenter;

    /**
     * Set in onCreateOptionsMenu and null until the menu exists, so renderShareEntity checks it
     * before changing visibility.
     */
    private MenuItem mMenuShareItem;

    /**
     * Also filled by renderSimpleInfo; when empty, refreshLoadUrl leaves this path segment out.
     */
    public String mAppId;

    public String mGroupId;

    /**
     * Starts as the worksheet id of mAppWorkSheet and may be replaced by renderSimpleInfo.
     */
    private String mWorkSheetId;

    /**
     * Latest share status; while null the share item stays hidden and a share click does nothing.
     */
    private CustomPageShareEntity mCustomPageShareEntity;

    /**
     * Random id per fragment instance, passed as source id to record screens and given to
     * WorkSheetBtnWorkFlowUniqueIdUtils to build pushUniqueId and to handle push events.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    /**
     * Set by renderPageData; its desc decides whether the title gets a details icon and whether
     * toolbarTextClick opens a dialog.
     */
    private CustomPageData mCustomPageData;

    /**
     * Filled from the fragment arguments by Bundler.inject and read by setView and initData.
     */
    @Arg
    public AppWorkSheet mAppWorkSheet;

    /**
     * Decoded page URL last loaded; shouldOverrideUrlLoading lets this exact URL load normally,
     * and share jumps pass it on as the shared URL.
     */
    private String mUrl;

    /**
     * Parsed form of mUrl; its host is compared with link hosts to separate same-site links from
     * other pages.
     */
    private Uri mUri;

    /**
     * Keeps the watermark from being shown more than once per fragment.
     */
    private boolean mIsMarkAdded;
    /**
     * Set by renderAppDetail; isAdminOrOwner reads its permission type and checkNeedAddWaterMark
     * its project id.
     */
    private AppDetailData mAppDetailData;


    @Override
    protected void initInjector() {

        // Arguments are injected first so mAppWorkSheet is set; register then delivers any pending
        // sticky workflow events to the subscriber methods right away, and onDestroy unregisters.
        Bundler.inject(this);

        DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {

        setHasOptionsMenu(true);
        try {
            if (mAppWorkSheet != null) {
                // The activity title is left unchanged when the host is AppDetailActivity.
                if (!(getActivity() instanceof AppDetailActivity)) {
                    getActivity().setTitle(mAppWorkSheet.workSheetName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWorkSheetId = mAppWorkSheet.workSheetId;

        // Runs after the view is bound, since it configures mWebView.
        initWebView();
    }

    @Override
    protected void initData() {
        // A missing name is requested from the presenter; setTitle stores a name into
        // mAppWorkSheet when one is set.
        if (mAppWorkSheet.workSheetName == null) {
            mPresenter.getCurrentPageName(mAppWorkSheet.workSheetId);
        }

            // With any of the three ids empty only the page list is requested, with true; when all
            // are present the page loads immediately and the request passes false.
            if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mGroupId) || TextUtils.isEmpty(mWorkSheetId)) {
                mPresenter.getPageList(mWorkSheetId, true);
            } else {
                refreshLoadUrl();
                mPresenter.getPageList(mWorkSheetId, false);
            }

        }

    @Override
    public void renderSimpleInfo(AppSimpleInfo appSimpleInfo) {
        // Stores the ids without reloading the page; the share status is requested only when a
        // worksheet id came back.
        mAppId = appSimpleInfo.appId;
        mGroupId = appSimpleInfo.groupId;
        mWorkSheetId = appSimpleInfo.mWorkSheetId;
        if (!TextUtils.isEmpty(mWorkSheetId)) {
            mPresenter.getPageShareStatus(mWorkSheetId);
        }
    }

    @Override
    public void renderShareEntity(CustomPageShareEntity customPageShareEntity) {
        mCustomPageShareEntity = customPageShareEntity;
        // A null entity still replaces the stored one, but then the item's visibility is left as
        // it was; otherwise it shows for admins or owners, or when status equals 1.
        if (customPageShareEntity != null) {
            if (mMenuShareItem != null) {
                mMenuShareItem.setVisible(isAdminOrOwner() || customPageShareEntity.status == 1);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_share, menu);
        mMenuShareItem = menu.findItem(R.id.menu_share);
        // Hidden unless a share status that allows sharing has already arrived.
        mMenuShareItem.setVisible(mCustomPageShareEntity != null
                && (isAdminOrOwner() || mCustomPageShareEntity.status == 1));
    }

    /**
     * 跳转到工作表列表
     *
     * @param appId
     */
    @Override
    public void jumpToWorkSheetListActivity(String shareId, String appId, String viewId) {

        // Opens the shared worksheet's view tab screen with get type 3, passing the current page
        // URL as share URL.
        Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(shareId), null)
                .mCurrentViewId(viewId)
                .mGetType(3)
                .mShareUrl(mUrl)
                .start(getActivity());
    }

    @Override
    public void jumpToRowDetailActivity(WorkSheetShareIds workSheetShareIds) {

        // Opens the shared record's detail screen with the app, view and row ids, passing the
        // current page URL as shared URL.
        Bundler.workSheetRecordDetailFragmentActivity(workSheetShareIds.worksheetId, 3, 2)
                .mAppId(workSheetShareIds.appId)
                .mWorkSheetView(new WorkSheetView(workSheetShareIds.viewId))
                .mRowId(workSheetShareIds.rowId)
                .mSharedUrl(mUrl)
                .start(getActivity());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_share) {
            // Without a share entity the click is ignored; the worksheet id fills both id
            // arguments of the share screen.
            if (mCustomPageShareEntity != null) {
                Bundler.customPageShareActivity(CustomPageFragment.class
                        , mAppWorkSheet.workSheetId
                        , mAppWorkSheet.workSheetId
                        , null
                        , mCustomPageShareEntity
                        , isAdminOrOwner()
                        , mAppWorkSheet.workSheetName).start(getActivity());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean isAdminOrOwner() {
        // True only when app detail has arrived and its permission type equals 100 or 200; before
        // renderAppDetail it is false, so share visibility rests on the share status alone.
        return mAppDetailData != null && (mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200);
    }


    public CustomPageH5Fragment() {

    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
            super.setHasOptionsMenu(hasMenu);
    }

    @Override
    public void refreshLoadUrl() {
        try {
            // Builds HOST plus /mobile/customPage/{appId}/{groupId}/{worksheetId} with the token
            // and push id as query parameters; empty ids are skipped, so with only worksheet id w1
            // the path ends in /customPage/w1.
            final Uri baseUri = Uri.parse(NetConstant.HOST);
            Uri.Builder builder = new Uri.Builder();
            builder.scheme(baseUri.getScheme());
            builder.authority(baseUri.getAuthority());
            builder.path(baseUri.getPath());
            builder.appendPath("mobile");
            builder.appendPath("customPage");
            if (!TextUtils.isEmpty(mAppId)) {
                builder.appendPath(mAppId);
            }
            if (!TextUtils.isEmpty(mGroupId)) {
                builder.appendPath(mGroupId);
            }
            if (!TextUtils.isEmpty(mWorkSheetId)) {
                builder.appendPath(mWorkSheetId);
            }
            builder.appendQueryParameter("access_token", new GlobalEntity().getToken());
            // The push id is built from mEventBusId, the same id used to handle workflow push
            // events.
            builder.appendQueryParameter("pushUniqueId", WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mEventBusId));

            Uri build = builder.build();
            mUrl = build.toString();
            // Decoding turns the builder's percent escapes back into plain characters, and this
            // decoded string is what shouldOverrideUrlLoading compares against.
            mUrl = URLDecoder.decode(mUrl, "UTF-8");
            mUri = Uri.parse(mUrl);
            // 日志中不输出带 access_token 的参数
            L.d("自定义界面H5初始化URL:" + mUri.buildUpon().clearQuery().build().toString());

            mWebView.loadUrl(mUrl);
        } catch (Exception e) {
            // Any failure, such as an unsupported encoding, is only printed and nothing is loaded.
            e.printStackTrace();
        }

    }


    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {

        // The bridge gets the activity and the web view; it is added below under the name Android.
        mMdH5Interface = new MDH5Interface(getActivity(), mWebView);
        WebSettings webSettings = mWebView.getSettings();
        //可用js
        webSettings.setJavaScriptEnabled(true);
        // 如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.getJavaScriptEnabled();
        webSettings.setNeedInitialFocus(false);
        //支持加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // This setting only exists from API 17, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(true);
        }
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);

        //设置 User Agent
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " Lorbedor Application");
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDatabaseEnabled(true);

        //设置缓存路径
        final String parantDir = getActivity().getApplicationContext().getDir("database", 0).getPath();

        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(parantDir);


        // 开启DOM storage
        webSettings.setDomStorageEnabled(true);

        // These three interface names are removed before the bridge is added.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.addJavascriptInterface(mMdH5Interface, "Android");

        // File downloads are handed to another app instead of the web view.
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());


        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Routing order: the page's own URL loads in place; a URL that parses to one of
                // five known actions is handled natively and consumed; a link to another host
                // opens a separate web activity; anything else, including an unknown action, falls
                // through to default loading.
                L.d("自定义界面H5 重定向url：", url);

                try {
                    if (url.equals(mUrl)) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                    WorkReportUrlParseResult workReportUrlParseResult = MDWorkReportH5UrlParseUtils.getInstance().parseWorkFlowUrl(url);
                    if (workReportUrlParseResult != null && !TextUtils.isEmpty(workReportUrlParseResult.mAction)) {

                        final String workSheetId = workReportUrlParseResult.mWorkSheetId;
                        final String rowId = workReportUrlParseResult.mRowId;
                        final String viewId = workReportUrlParseResult.mViewId;
                        final String appId = workReportUrlParseResult.mAppId;
                        final String groupId = workReportUrlParseResult.mGroupId;
                        String action = workReportUrlParseResult.mAction;
                        // An action outside the five names keeps type at -1, skipping every branch
                        // below.
                        int type = -1;
                        switch (action) {
                            case "add_record": {
                                type = 0;
                                break;
                            }
                            case "work_sheet": {
                                type = 1;
                                break;
                            }
                            case "worksheet_chart": {
                                type = 2;
                                break;
                            }

                            case "work_sheet_row": {
                                type = 3;
                                break;
                            }

                            case "work_sheet_share": {
                                type = 4;
                                break;
                            }
                        }
                        // Creating a record needs a worksheet id; without one the URL is still
                        // consumed and nothing happens.
                        if (type == 0) {
                            if (!TextUtils.isEmpty(workReportUrlParseResult.mWorkSheetId)) {
                                mPresenter.getSimpleInfoAndCreateRecord(workReportUrlParseResult);
                            }
                            return true;
                        }

                        if (type == 1) {
                            mPresenter.getWorkSheetDetailInfoOrCustomPage(appId, workSheetId, groupId, viewId);
                            return true;
                        }

                        if (type == 2) {
                            // Unlike the other actions, this one also calls goBack on the web view
                            // after sending the chart request.
                            mPresenter.getWorkSheetDetailInfoWithChartId(workSheetId, viewId, workReportUrlParseResult.chartId);
                            mWebView.goBack();
                            return true;
                        }

                        if (type == 3) {
                            // Opens the record detail with this fragment's bus id and class as
                            // source; the view is null when the URL has no view id.
                            Bundler.workSheetRecordDetailFragmentActivity(workSheetId, 1, 2)
                                    .mRowId(rowId)
                                    .mSourceId(mEventBusId)
                                    .mClass(CustomPageH5Fragment.class)
                                    .mAppId(appId)
                                    .mWorkSheetView(!TextUtils.isEmpty(viewId) ? new WorkSheetView(viewId) : null)
                                    .start(getActivity());
                            return true;
                        }

                        if (type == 4) {
                            // The parsed worksheet id is passed to the presenter as the share id.
                            mPresenter.getShareInfoByShareId(workSheetId);
                            return true;
                        }

                    } else {
                        // A URL without a host makes getHost return null, the comparison throws,
                        // and the catch lets default loading proceed.
                        String currentHost = Uri.parse(url).getHost();
                        String baseHost = mUri.getHost();

                        if (!currentHost.equals(baseHost)) {
                            //如果不匹配 说明为第三方页面 用单独的网页界面打开
                            Bundler.webViewActivity(url,  CustomPageH5Fragment.class, null).start(getActivity());
                            return true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (!(handler == null)) {
                    // On an SSL error the load is cancelled rather than continued.
                    handler.cancel();
                }
            }

        });

        // Page console output goes to the debug log; the title and progress callbacks add no
        // handling.
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                L.d("自定义页面日志：" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);

            }

            @Override
            public void onProgressChanged(WebView webView, int i) {

            }


        });
    }

    /**
     * webview下载监听
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

            // Hands the URL to any app that handles ACTION_VIEW; if none exists the exception is
            // printed and nothing happens.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void createRowByAppSimpleInfo(String appId, String workSheetId, String viewId, WorkSheetRowBtn rowBtn) {
        // Without a button the create-record screen opens directly; with one, the worksheet detail
        // is fetched through the presenter first.
        if (rowBtn == null) {
            Bundler.workSheetRecordDetailFragmentActivity(workSheetId, 1, 1)
                    .mWorksheetTemplateEntity(null)
                    .mSourceId(mEventBusId)
                    .mClass(getClass())
                    .mAppId(appId)
                    .mWorkSheetView(new WorkSheetView(viewId))
                    .mNeedHandleCreateSetting(true)
                    .start(getActivity());
        } else {
            mPresenter.getWorkSheetDetailInfoAndCreateRow(workSheetId, viewId, rowBtn);
        }
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, WorkSheetRowBtn rowBtn, String viewId) {
        // The button's default sources are applied to the template controls; a failure there is
        // printed and the screen still opens.
        if (rowBtn != null) {
            try {
                WorkSheetControlUtils.handleBtnControlsDefsource(rowBtn, workSheetDetail.template.mControls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Template and full detail are kept in WeakDataHolder under keys formed from a fixed
        // prefix plus the worksheet id, for example WorkSheetRecordDetailFragmentActivityDetail
        // followed by w1.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + workSheetDetail.mWorksheetId, workSheetDetail.template);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + workSheetDetail.mWorksheetId, workSheetDetail);
        Bundler.workSheetRecordDetailFragmentActivity(workSheetDetail.mWorksheetId, 1, 1)
                .mWorksheetTemplateEntity(null)
                .mSourceId(mEventBusId)
                .isFromHistoryList(true)
                .mClass(CustomPageH5Fragment.class)
                .mProjectId(workSheetDetail.mProjectId)
                .mAppId(workSheetDetail.appId)
                .mWorkSheetView(new WorkSheetView(viewId))
                .mNeedHandleCreateSetting(true)
                .start(getActivity());
    }

    public boolean canBack() {
        // True while the web view has history to go back through.
        return mWebView.canGoBack();
    }


    @Override
    public void setTitle(String name) {
        // The name is stored before the title is set; a title error, such as no attached activity,
        // is only printed.
        mAppWorkSheet.workSheetName = name;
        try {
            getActivity().setTitle(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toolbarTextClick() {
        // Opens the description dialog only once page data with a non-empty desc has arrived.
        if (mCustomPageData != null && !TextUtils.isEmpty(mCustomPageData.desc)) {
            Bundler.workSheetDescrptionDialogFragment(mCustomPageData.desc, true, 1)
                    .create()
                    .show(getActivity().getSupportFragmentManager());
        }
    }

    public void onBackDown() {
        // Back walks page history first; with none left it stops loading and closes the view.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            mWebView.stopLoading();
            finishView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_page_h5;
    }

    @Override
    public void renderPageData(CustomPageData customPageData) {
        mCustomPageData = customPageData;
        // Stores the page data, then posts the title icon update.
        refreshDesc();
    }

    @Override
    public void renderAppDetail(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
        // Admin or owner rights can change share visibility, so the share status is requested
        // again once app detail arrives.
        if (!TextUtils.isEmpty(mWorkSheetId)) {
            mPresenter.getPageShareStatus(mWorkSheetId);
        }
    }

    @Override
    public void checkNeedAddWaterMark() {
        // Only inside CustomPageActivity; it reads mAppDetailData.projectId, so renderAppDetail
        // has to run first.
        if (getActivity() != null && getActivity() instanceof CustomPageActivity) {
            mPresenter.checkProjectEanbledWaterMark(mAppDetailData.projectId);
        }
    }

    @Override
    public void renderCompanyWaterMartShow(Company company) {

        // After one watermark is shown later calls return here; a company without watermarks
        // leaves the flag false, so a later call can still show one.
        if (mIsMarkAdded) return;

        if (company != null && company.enabled_watermark) {
            Watermark mWatermark = Watermark.getInstance()
                    .setText(mPresenter.getUserWaterMark())
                    .setTextColor(Watermark.mDefaultColor)
                    .setTextSize(16);
            mWatermark.show(getActivity());
            mIsMarkAdded = true;

        }
    }

    private void refreshDesc() {
        try {
            // Posting to the web view runs the title change later on the view's message queue.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(mCustomPageData.desc)) {
                        // The details icon goes right of the title with 4 dp padding for either
                        // base activity type; an empty desc changes nothing and removes no earlier
                        // icon.
                        if (getActivity() instanceof BaseActivityNoShadowV2) {
                            if (((BaseActivityNoShadowV2) getActivity()).barTitleView != null) {
                                Drawable drawable = res().getDrawable(R.drawable.ic_details);
                                drawable.setBounds(0, 0
                                        , drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                ((BaseActivityNoShadowV2) getActivity()).barTitleView.setCompoundDrawablePadding(DisplayUtil.dp2Px(4));
                                ((BaseActivityNoShadowV2) getActivity()).barTitleView.setCompoundDrawables(null, null, drawable, null);
                            }
                        } else if (getActivity() instanceof BaseActivityV2) {
                            if (((BaseActivityV2) getActivity()).barTitleView != null) {
                                Drawable drawable = res().getDrawable(R.drawable.ic_details);
                                drawable.setBounds(0, 0
                                        , drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                ((BaseActivityV2) getActivity()).barTitleView.setCompoundDrawablePadding(DisplayUtil.dp2Px(4));
                                ((BaseActivityV2) getActivity()).barTitleView.setCompoundDrawables(null, null, drawable, null);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(sticky = true)
    public void onEventWorkFlowProcessSocket(final EventWorkFlowProcessSocket event) {
        // Sticky, so a status posted before registration still arrives; the snackbar work runs 500
        // ms later on the web view's handler.
        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // If page data is still missing the exception is caught and the sticky event
                    // stays.
                    if (!TextUtils.isEmpty(mCustomPageData.apk.appId)) {
                        String textStr = "";
                        int imgRes = 0;
                        // Status 0 shows not started; status 1 shows wait-input for type 3,
                        // wait-approval for type 4, started for type 0, success otherwise; status
                        // 2 shows success; 3 or 4 failed; any other status leaves the text empty
                        // and the icon 0.
                        if (event.mSocketData.status == 0) {
                            textStr = getString(R.string.workflow_process_not_start, event.mSocketData.title);
                            imgRes = R.drawable.ic_details_gray;
                        } else if (event.mSocketData.status == 1) {
                            if (event.mSocketData.type == 3) {
                                textStr = getString(R.string.workflow_process_wait_input, event.mSocketData.title);
                                imgRes = R.drawable.ic_workflow_socket_edit_approval_button;
                            } else if (event.mSocketData.type == 4) {
                                textStr = getString(R.string.workflow_process_wait_approval, event.mSocketData.title);
                                imgRes = R.drawable.ic_workflow_socket_edit_approval_button;
                            } else {
                                if (event.mSocketData.type == 0) {
                                    textStr = getString(R.string.workflow_process_start, event.mSocketData.title);
                                    imgRes = R.drawable.ic_workflow_socket_edit_approval_button;
                                } else {
                                    textStr = getString(R.string.workflow_process_success, event.mSocketData.title);
                                    imgRes = R.drawable.ic_work_filter_ok_gray;
                                }
                            }
                        } else if (event.mSocketData.status == 2) {
                            L.d("工作流执行完成Complete");
                            textStr = getString(R.string.workflow_process_success, event.mSocketData.title);
                            imgRes = R.drawable.ic_work_filter_ok_gray;
                        } else if (event.mSocketData.status == 3
                                || event.mSocketData.status == 4) {
                            textStr = getString(R.string.workflow_process_failed, event.mSocketData.title);
                            imgRes = R.drawable.ic_details_gray;
                        }

                        Snackbar snackbar = Snackbar.make(getRootView(), textStr, Snackbar.LENGTH_SHORT);
                        ViewGroup snackBarView = (ViewGroup) snackbar.getView();
                        SnackbarContentLayout snackBarContentView = (SnackbarContentLayout) snackBarView.getChildAt(0);
                        View inflate = LayoutInflater.from(snackBarView.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
                        ((ImageView) inflate.findViewById(R.id.iv_icon)).setImageResource(imgRes);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER_VERTICAL;
                        // Inserted at index 0 of the content layout, so the icon sits before the
                        // message, centred vertically.
                        snackBarContentView.addView(inflate, 0, params);
                        snackbar.show();

                        // Removed only after the snackbar is shown, so it is not delivered again
                        // to a later subscriber.
                        MDEventBus.getBus().removeStickyEvent(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }


    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {
        // Handled only while the app runs in the foreground; stored push ids are cleared before
        // the helper handles this event with this fragment's bus id.
        if (LorbedorApp.getInstance().isRunForegroundRunning()) {

            WorkSheetBtnWorkFlowUniqueIdUtils.clearHandleIds();
            WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, CustomPageFragment.class, getActivity(), mEventBusId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus, detaches the bridge from its views, and replaces the page with
        // about:blank.
        MDEventBus.getBus().unregister(this);
        if (mMdH5Interface != null) {
            mMdH5Interface.setViewNull();
            mMdH5Interface = null;
        }
        if (mWebView != null) {
            mWebView.loadUrl("about:blank");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
