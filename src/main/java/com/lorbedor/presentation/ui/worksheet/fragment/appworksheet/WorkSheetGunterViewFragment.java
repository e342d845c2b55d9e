/*
 * Shows one worksheet view as a web page inside a WebView, loading a mobileGunter URL built from
 * the app, worksheet and view ids plus the session token. setView configures the WebView and the
 * full-screen control using the views bound in onCreateView, and initData loads the page. After
 * that the page is refreshed only by reload, when a row created, deleted or updated event names
 * this view id. The full-screen flag decides both the control's icon and whether a tap opens a
 * full-screen activity or calls finishView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordPresenter;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class WorkSheetGunterViewFragment extends LazyBaseNoShdowFragment implements INewWorkSheetViewRecordListView {

    /**
     * Set by the Dagger component in initInjector through
     * WorkSheetGunterViewFragment_MembersInjector, handed to the base class by bindPresenter, and
     * used by addRecord.
     */
    @Inject
    INewWorkSheetViewRecordPresenter mPresenter;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the view
     * fields.
     */
    Unbinder unbinder;

    /**
     * The ids, mIsFullScreen and mControlPermissions are copied from the fragment arguments by
     * WorkSheetGunterViewFragmentBundler.Parser.into. A missing key leaves the field at null or
     * false, and string concatenation turns a null id into the text "null" in the URL.
     */
    String mAppId;
    String mWorkSheetId;
    String mViewId;

    /**
     * Filled by WorkSheetGunterViewFragment$$ViewBinder and set back to null on unbind.
     */
    WebView mWebView;
    RelativeLayout mRlFullScreen;
    ImageView mIvFullScreen;
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    /**
     * False shows the enter icon and makes a tap open the full-screen activity; true shows the
     * exit icon and makes a tap call finishView.
     */
    boolean mIsFullScreen;

    @Override
    protected int getLayoutId() {
        return R.layout.fargment_worksheet_gunter_view;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Registration here is undone in onDestroyView; the three @Subscribe handlers at the end
        // receive the row events.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        initWebView();
        initClick();
        // The icon is set once from the argument flag and is not changed by taps.
        mIvFullScreen.setImageResource(mIsFullScreen ? R.drawable.ic_full_screen_exit : R.drawable.ic_btn_full_screen);
    }

    private void initClick() {
        // Each click reads mIsFullScreen at that moment; the non-full-screen branch passes the
        // same ids and permissions, so the new activity opens the same view.
        RxViewUtil.clicks(mRlFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!mIsFullScreen) {
                    Bundler.workSheetGunterViewFullActivity(mAppId, mWorkSheetId, mViewId, mControlPermissions).start(getActivity());
                } else {
                    finishView();
                }
            }
        });
    }

    @SuppressLint({"JavascriptInterface","SetJavaScriptEnabled"})
    private void initWebView() {
        final WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be on for the page to run and for the Android bridge added below to be
        // callable.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setLoadsImagesAutomatically(true);

        // Pinch zoom stays available while setDisplayZoomControls(false) further down hides the
        // on-screen buttons. A wide viewport plus overview mode lays the page out at its own width
        // and scales it to fit.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        // Appends a fixed marker after a space to the WebView's default user-agent string instead
        // of replacing it.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " " + "Lorbedor Application");
        webSettings.setPluginState(WebSettings.PluginState.ON);


        // With no cache, every load and every event-driven reload goes to the network, so rows
        // changed elsewhere show up.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMediaPlaybackRequiresUserGesture exists only from API 17 (JELLY_BEAN_MR1), hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(true);
        }
        webSettings.setDisplayZoomControls(false);

        webSettings.setDatabaseEnabled(true);

        // getDir opens or creates a private app directory, stored with an app_ prefix, that holds
        // the geolocation database.
        String cacheDirPath = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(cacheDirPath);

        webSettings.setDomStorageEnabled(true);

        // Page scripts reach MDH5Interface as the global object Android; the interface is given
        // the activity and this WebView.
        mWebView.addJavascriptInterface(new MDH5Interface(getActivity(), mWebView), "Android");
        // These names belong to objects that some older platform WebViews add by themselves;
        // removing them leaves the page with only the bridge added above under a name of its own.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // The query carries appId, worksheetId, viewId and access_token, appended as raw text
        // without URL encoding.
        String url = NetConstant.HOST + "/";
        url += "/mobileGunter?";
        url += "appId=" + mAppId;
        url += "&worksheetId=" + mWorkSheetId;
        url += "&viewId=" + mViewId;
        url += "&access_token=" + new GlobalEntity().getToken();
        // replaceAll takes a regex and replaces each non-overlapping pair of slashes with one. For
        // example, a HOST of "h" gives "h//mobileGunter?..." before this line and
        // "h/mobileGunter?..." after it.
        url = url.replaceAll("//", "/");
        mWebView.loadUrl(url);
    }

    @Override
    protected void initLazyData() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills mWebView, mRlFullScreen and mIvFullScreen, which setView and initData
        // dereference.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three view fields; a second unbind would throw IllegalStateException from
        // InnerUnbinder.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * From here to handleAddRowRelevanceSuccess the list-view callbacks do nothing and the queries
     * return false or null, so presenter calls into them change nothing on screen.
     */
    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> mSaveRow, int result) {

    }

    @Override
    public void startProcessResult(final Boolean isStart, final WorkSheetRowBtn mBtn) {

    }

    @Override
    public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> btns) {

    }

    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> data, WorkSheetRecordHistoryEntity history) {

    }

    @Override
    public void loadNoScheduledCount(int num) {

    }

    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData data) {

    }

    @Override
    public void resetFilterAndRefresh() {

    }

    @Override
    public void clearReportId() {

    }

    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> btns, View v, WorksheetRecordListEntity saveData) {

    }

    @Override
    public void deleteRowsSuccess() {

    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> dataList, int totalNum, boolean append, boolean calculation, boolean isClear) {

    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail detail) {

    }

    @Override
    public void makeFullIconMarginBottom() {

    }

    @Override
    public void renderNavGroupCount(ArrayList<WorkSheetNavGroupCount> list) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail worksheetDetail, WorksheetTemplateControl currentTemplate, WorkSheetRowBtn rowBtn, boolean needUpdate, RowDetailData row) {

    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(RowDetailData row, WorksheetTemplateControl currentTemplate, WorkSheetRowBtn rowBtn, WorkSheetRelevanceRowData childCurrentRow) {

    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData row, WorksheetTemplateControl currentTemplate, WorkSheetRelevanceRowData firstRelevanceData, WorkSheetRowBtn mBtn) {

    }

    @Override
    public void updateCheckBoxSuccess(boolean multiple, ArrayList<WorksheetTemplateControl> templateList) {

    }

    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl templateControl, WorkSheetRowBtn mBtn, WorkSheetRelevanceRowData childCurrentRow) {

    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> controlPermissionList) {

    }

    @Override
    public void showLoadMoreError(boolean showLoadMoreError) {

    }

    @Override
    public void updateCurrentRelRowSuccess() {

    }

    @Override
    public void removeRow(int pos, WorksheetRecordListEntity row) {

    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {

    }

    @Override
    public void intoErrorActivity(int resultNum, String msg) {

    }

    @Override
    public void confirmSort(boolean isAsc, String sortVkey, boolean isDefaultSort) {

    }

    @Override
    public void resetSort() {

    }

    @Override
    public boolean isViewError() {
        return false;
    }

    @Override
    public Boolean isAsnc() {
        return null;
    }

    @Override
    public String getSortControlId() {
        return null;
    }

    @Override
    public boolean isDefaultSort() {
        return false;
    }

    @Override
    public boolean isUnread() {
        return false;
    }

    @Override
    public ArrayList<WorkSheetFilterItem> getFilterItems() {
        return null;
    }

    @Override
    public boolean isMy() {
        return false;
    }

    @Override
    public boolean isNewDefaultFilter() {
        return false;
    }

    @Override
    public boolean isDefaultFilter() {
        return false;
    }

    @Override
    public void confirmFilter(boolean isMy, boolean isUnread, ArrayList<WorkSheetFilterItem> filterItems, boolean isDefaultFilter, String filterId) {

    }

    @Override
    public void setRelevanceDatas(ArrayList<WorksheetRecordListEntity> list, int type) {

    }

    @Override
    public void updateRelRelRowSuccess() {

    }

    @Override
    public String getFilterId() {
        return null;
    }

    @Override
    public void updateEntityName(String name) {

    }

    @Override
    public void updateRow(int pos, WorksheetRecordListEntity row) {

    }

    @Override
    public void viewPhoto() {

    }

    @Override
    public void refreshAdapter() {

    }

    @Override
    public void setTemplate(WorksheetTemplateEntity template) {

    }

    @Override
    public void setMoreItemVisible(int position, boolean visible) {

    }

    @Override
    public WorksheetTemplateEntity getTemplateEntity() {
        return null;
    }

    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return null;
    }

    @Override
    public boolean isMenuShowing() {
        return false;
    }

    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return null;
    }

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return null;
    }

    @Override
    public View getActivityRootView() {
        return null;
    }

    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> list, WorkSheetRecordHistoryEntity history) {

    }

    /**
     * Passes this view's ids and permissions to the presenter; the page is not reloaded here but
     * in onRowCreatedEvent when a matching event arrives.
     */
    public void addRecord() {
        mPresenter.addRecord(mAppId, mWorkSheetId, mViewId, mControlPermissions);
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        // Only an event whose id equals this fragment's view id triggers a reload; equals returns
        // false when mViewId is null.
        if (event.mId.equals(mViewId)) {
            mWebView.reload();
        }
    }

    /**
     * Only this handler is pinned to the main thread; the other two run on whichever thread posts
     * the event, which is greenrobot's default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(final EventDeleteRow event) {
        if (event.viewId.equals(mViewId)) {
            mWebView.reload();
        }
    }

    @Subscribe
    public void eventUpdateRow(final EventUpdateRow event) {
        if (event.mViewId.equals(mViewId)) {
            mWebView.reload();
        }
    }
}
