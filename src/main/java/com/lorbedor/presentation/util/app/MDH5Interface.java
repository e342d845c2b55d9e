/*
 * Bridges JavaScript in a web page and native screens. The page calls MD_APP_REQUEST with a Base64
 * string, and the request type selects one of five actions: scanning, location with a nearby-place
 * lookup, opening a native screen, or returning filter or log data. Each reply goes back through
 * sendResponse into the page's MD_APP_RESPONSE function. Slow actions answer later through
 * EventBus events or AMap callbacks, so the session id of the latest request is kept in a field
 * and stamped on whatever reply goes out next. The host must supply the control, row and log ids
 * through the setters before the page asks for them. It must also call cancelEventBusRegister when
 * done, since the constructor registers the instance on the bus.
 */
package com.lorbedor.presentation.util.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.RSA;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.app.MDH5RequestData;
import com.lorbedor.data.model.local.app.MDH5ResponseData;
import com.lorbedor.data.model.local.app.MDH5ResponseError;
import com.lorbedor.data.model.local.worksheet.WorkSheetGunterOpenRow;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.login.event.EventSSOLogin;
import com.lorbedor.presentation.ui.login.event.EventTwoFactorLoginBackData;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.mine.event.EventDeleteAccountSuccess;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanH5ContentResult;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import in.workarounds.bundler.Bundler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MDH5Interface {

    public static final int RESULT_FILE = 1000;

    private SelectFileV4Fragment selectFragment;
    private final Context mContext;
    /**
     * Created anew for each gps request once the location permission is granted; its listener
     * below starts the nearby-place search.
     */
    private AMapLocationClient locationClient;

    private PoiSearch poiSearch;
    private RxPermissions mRxPermissions;

    /**
     * Latest decoded request. The file-select handler reads its allowed types, so a newer request
     * replaces the filter for a file pick still pending.
     */
    private MDH5RequestData mRequestData;
    /**
     * Copied into every reply. Each new request overwrites it, so a reply still pending from an
     * earlier request goes out with the newer id.
     */
    private String mSessionId;
    /**
     * Either an android.webkit.WebView or a com.tencent.smtt.sdk WebView; once it is null after
     * setViewNull, no reply reaches the page.
     */
    private View mWebView;
    /**
     * Set by setControl; its filters JSON and source-worksheet detail feed the getFilters reply.
     */
    private WorksheetTemplateControl mControl;
    /**
     * Row context from setAllControls, used to fill filter values from the current record.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    private ArrayList<String> mLogIds;
    private String mRowId;

    /**
     * Runs after a location fix. On success it starts an asynchronous search for places of the
     * listed categories within 1000 m of the fix, asking for the first page of up to 50 results
     * limited to the city. A null fix or a non-zero error code replies with error 4 instead.
     */
    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                LatLonPoint searchPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                PoiSearch.Query query = new PoiSearch.Query("", "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", "");
                query.setPageSize(50);
                query.setPageNum(0);
                query.setCityLimit(true);

                poiSearch = new PoiSearch(mContext, query);
                poiSearch.setBound(new PoiSearch.SearchBound(searchPoint, 1000, false));
                poiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
                poiSearch.searchPOIAsyn();
            } else {
                sendErrorMessage(4);
            }
        }
    };
    /**
     * Replies with the first place found: its title, its snippet as the address, and the place's
     * own coordinates rather than the device fix. The whole object is turned into a JSON string
     * inside value. A null or empty result makes getPois() or get(0) throw, which is caught and
     * answered with error 99.
     */
    private PoiSearch.OnPoiSearchListener mOnPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            try {
                PoiItem poiItem1 = poiResult.getPois().get(0);
                MDH5PoiInfo poiInfo = new MDH5PoiInfo();
                poiInfo.title = poiItem1.getTitle();
                poiInfo.address = poiItem1.getSnippet();

                MDH5ResponseData responseData = new MDH5ResponseData();
                responseData.sessonId = mSessionId;
                MDH5LocationValueResponse mdh5LocationValueResponse = new MDH5LocationValueResponse();
                mdh5LocationValueResponse.poi = poiInfo;
                mdh5LocationValueResponse.lon = String.valueOf(poiItem1.getLatLonPoint().getLongitude());
                mdh5LocationValueResponse.lat = String.valueOf(poiItem1.getLatLonPoint().getLatitude());
                responseData.value = new Gson().toJson(mdh5LocationValueResponse);
                sendResponse(new Gson().toJson(responseData));

            } catch (Exception e) {
                e.printStackTrace();
                sendErrorMessage(99);
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {
        }
    };

    /**
     * Undoes the constructor's registration. Call it when the page goes away, or this instance
     * keeps receiving scan, file and row events.
     */
    public void cancelEventBusRegister() {
        try {
            MDEventBus.getBus().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 客户端接受H5请求
     */
    @JavascriptInterface
    public void MD_APP_REQUEST(String json) {
        // Called by page JavaScript through the WebView bridge. An empty argument, or JSON that
        // Gson parses to null, is dropped without any reply.
        String des = "";
        if (!TextUtils.isEmpty(json)) {
            // The argument is Base64 decoded and the bytes are turned into a string by
            // RSA.stringify before parsing as MDH5RequestData.
            des = RSA.stringify(Base64.decode(json, Base64.NO_WRAP));
            L.d("解码后json：" + des);
            final MDH5RequestData mdH5RequestData = new Gson().fromJson(des, MDH5RequestData.class);
            if (mdH5RequestData != null) {
                handleRequestData(mdH5RequestData);
            }
        }
    }

    /**
     * Records the request and its session before dispatching, so every reply path, including later
     * asynchronous ones, reads them from the fields. A missing type shows a toast and sends no
     * reply; unknown types are ignored.
     */
    private void handleRequestData(MDH5RequestData mdH5RequestData) {
        mRequestData = mdH5RequestData;
        mSessionId = mdH5RequestData.sessonId;
        if (TextUtils.isEmpty(mdH5RequestData.type)) {
            Toastor.showToast(mContext, R.string.data_parse_error);
            return;
        }
        switch (mdH5RequestData.type) {
            case "scan"://调用扫一扫
                // Without settings the scanner accepts all code types and keeps the album enabled.
                // The scanned text comes back later through onEventQrScanH5ContentResult.
                String scanType = mdH5RequestData.settings != null ? mdH5RequestData.settings.scanType : "all";
                Bundler.qRCodeScannerActivity()
                        .photoDisabled(mdH5RequestData.settings != null && !mdH5RequestData.settings.albumEnabled)
                        .mIsH5GetContent(true).mH5ScanCodeType(scanType).start(mContext);
                break;
            case "gps"://请求定位
                startLocation(mdH5RequestData);
                break;
            case "native"://原生打开对应页面
                nativeOpenActivity(mdH5RequestData);
                break;
            case "getFilters"://返回统计图筛选条件
                try {
                    MDH5ResponseData responseData = new MDH5ResponseData();
                    responseData.sessonId = mSessionId;
                    ArrayList<WorkSheetFilterItem> workSheetFilterItems = new ArrayList<>();
                    ArrayList<WorkSheetFilterItem> executeFilterItems = new ArrayList<>();
                    try {
                        // A parse failure, including one caused by a null mControl, is caught here
                        // and leaves the empty list, so the reply then holds an empty array.
                        workSheetFilterItems = new Gson().fromJson(mControl.mWorkSheetRowAdvanceSetting.filters, new TypeToken<List<WorkSheetFilterItem>>() {
                        }.getType());
                    } catch (Exception e) {
                    }
                    if (workSheetFilterItems == null) {
                        workSheetFilterItems = new ArrayList<>();
                    }
                    RowDetailData rowDetailData = new RowDetailData();
                    rowDetailData.rowId = mRowId;
                    rowDetailData.receiveControls = mControls;
                    // Each filter gets its values filled from the current row and controls, and
                    // filters whose values all end up empty are dropped. For example, three
                    // filters of which one resolves to no value give a two-item array.
                    for (WorkSheetFilterItem filterItem : workSheetFilterItems) {
                        List<WorksheetTemplateControl> controls = WorkSheetControlUtils.getControlsByDetail(mControl.divSourceWorkSheetDetail);
                        WorkSheetControlUtils.handleItemValues(filterItem, mControl.divSourceWorkSheetDetail, rowDetailData, controls);
                        if (!WorkSheetControlUtils.isAllValueIsEmpty(filterItem)) {
                            executeFilterItems.add(filterItem);
                        }
                    }
                    // value holds the list itself, so Gson writes a JSON array here, whereas the
                    // gps and file replies carry a JSON string.
                    responseData.value = executeFilterItems;
                    L.d("统计图筛选条件：" + executeFilterItems.toString());
                    sendResponse(new Gson().toJson(responseData));
                } catch (Exception e) {
                }
                break;
            case "getLogParams"://返回流程日志参数
                getFlowLogParams();
                break;
            default:
                break;
        }
    }

    private void getFlowLogParams() {
        try {
            MDH5ResponseData responseData = new MDH5ResponseData();
            responseData.sessonId = mSessionId;
            // Null log ids reply with an empty array rather than null.
            responseData.value = mLogIds == null ? new ArrayList<String>() : mLogIds;
            sendResponse(new Gson().toJson(responseData));
        } catch (Exception e) {
        }
    }

    private void startLocation(final MDH5RequestData mdH5RequestData) {
        // When the permission is refused it shows a toast and sends no reply; on grant, the
        // location listener above takes over.
        getRxPermissions().requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    locationClient = MapUtils.createLocationClient(mContext);
                    locationClient.setLocationListener(mAMapLocationListener);
                    locationClient.startLocation();
                } else {
                    Toastor.showToast(mContext, R.string.please_grant_permission);
                }
            }
        });
    }

    /**
     * Created lazily from mContext, which must be an Activity. Otherwise the cast fails, the
     * exception is printed and null is returned, and creation is tried again on the next call.
     */
    public RxPermissions getRxPermissions() {
        if (mRxPermissions == null) {
            try {
                mRxPermissions = new RxPermissions((Activity) mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mRxPermissions;
    }

    /**
     * Opens the native screen named by settings.action. Missing ids for app, worksheet, row, page
     * or url reply with error 2, while successful openings send no reply. Null settings or a null
     * action do nothing.
     */
    private void nativeOpenActivity(MDH5RequestData mdH5RequestData) {
        if (mdH5RequestData != null && mdH5RequestData.settings != null) {
            final String appId = mdH5RequestData.settings.appId;
            final String worksheetId = mdH5RequestData.settings.worksheetId;
            final String viewId = mdH5RequestData.settings.viewId;
            final String rowId = mdH5RequestData.settings.rowId;
            final String pageId = mdH5RequestData.settings.pageId;
            final String url = mdH5RequestData.settings.url;
            String action = mdH5RequestData.settings.action;
            switch (action != null ? action : "") {
                case "app"://跳转应用
                    if (TextUtils.isEmpty(appId)) {
                        sendParamErrorMessage();
                        return;
                    }
                    Bundler.appDetailActivity(new HomeApp(appId)).start(mContext);
                    break;
                case "worksheet"://跳转工作表
                    if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(worksheetId)) {
                        Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(worksheetId), null)
                                .mCurrentViewId(viewId).start(mContext);
                    } else {
                        sendParamErrorMessage();
                    }
                    break;
                case "addRow"://新建行
                    // Stores an empty string under the key built from worksheetId, so the record
                    // screen starts without earlier saved data.
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + worksheetId, ""); //先清除历史记录
                    Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 1)
                            .mAppId(appId).mWorkSheetView(!TextUtils.isEmpty(viewId) ? new WorkSheetView(viewId) : null).mNeedHandleCreateSetting(true).start(mContext);
                    break;
                case "row"://查看记录
                    if (!TextUtils.isEmpty(rowId) && !TextUtils.isEmpty(worksheetId) && !TextUtils.isEmpty(appId)) {
                        Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 2).mRowId(rowId).mSourceId(worksheetId)
                                .mAppId(appId).start(mContext);
                    } else {
                        sendParamErrorMessage();
                    }
                    break;
                case "page"://跳转自定义页面
                    if (TextUtils.isEmpty(pageId)) {
                        sendParamErrorMessage();
                        return;
                    }
                    Bundler.customPageActivity(new AppWorkSheet(pageId)).start(mContext);
                    break;
                case "url"://跳转URL
                    // True hands the address to an outside browser through AppOpenUtil; false
                    // opens it in this app's WebViewActivity.
                    boolean openInBrowser = mdH5RequestData.settings.openInBrowser;
                    if (TextUtils.isEmpty(url)) {
                        sendParamErrorMessage();
                        return;
                    }
                    if (openInBrowser) {
                        AppOpenUtil.openUrl(mContext, url);
                    } else {
                        Bundler.webViewActivity(url, null, null).start(mContext);
                    }
                    break;
                case "login":// SSO
                    // No reply is sent either way; the login result travels on through
                    // EventSSOLogin.
                    if (mdH5RequestData.settings.mAuthEntity != null) {
                        MDEventBus.getBus().post(new EventSSOLogin(mdH5RequestData.settings.mAuthEntity));
                    }
                    break;
                case "deleteAccount"://注销后清除任务栈
                    // Finishes the host screen before posting the event, then falls through to
                    // default, which does nothing more.
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    }
                    MDEventBus.getBus().post(new EventDeleteAccountSuccess());
                default:
                    break;
            }
        }
    }

    /**
     * 选择文件
     */
    @Subscribe
    public void onFileSelectResultEvent(FileSelectResultEvent fileSelectResultEvent) {
        // Reached for every FileSelectResultEvent posted while registered. With a non-empty types
        // list from the latest request, a file whose extension is not listed gets a toast and no
        // reply; for example, types ["pdf"] rejects a.jpg. Otherwise the file is Base64 encoded by
        // ImageUtil and sent as a one-element JSON array string.
        if (!TextUtils.isEmpty(fileSelectResultEvent.mSelectedFilePath)) {
            try {
                if (mRequestData != null && mRequestData.settings != null && mRequestData.settings.types != null) {
                    ArrayList<String> types = mRequestData.settings.types;
                    if (types != null && types.size() > 0 && !types.contains(FileUtil.getFileExtension(fileSelectResultEvent.mSelectedFilePath))) {
                        Toastor.showToast(mContext, ResUtil.getStringRes(R.string.file_type_can_not_select));
                        return;
                    }
                }
                ArrayList<String> objects = new ArrayList<String>();
                objects.add(ImageUtil.imageFileToBase64(fileSelectResultEvent.mSelectedFilePath));
                MDH5ResponseData responseData = new MDH5ResponseData();
                responseData.sessonId = mSessionId;
                responseData.value = new Gson().toJson(objects);
                sendResponse(new Gson().toJson(responseData));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 接收H5扫码消息
     */
    @Subscribe
    public void onEventQrScanH5ContentResult(EventQrScanH5ContentResult eventQrScanH5ContentResult) {
        // A cancelled scan replies with error 1 and no value; otherwise value is the scanned text.
        MDH5ResponseData responseData = new MDH5ResponseData();
        responseData.sessonId = mSessionId;
        if (eventQrScanH5ContentResult.isUserCancel) {
            MDH5ResponseError error = new MDH5ResponseError();
            error.code = 1;
            error.message = getErrorMessageByCode(error.code);
            responseData.error = error;
        } else {
            responseData.value = eventQrScanH5ContentResult.content;
        }
        sendResponse(new Gson().toJson(responseData));
    }

    /**
     * 发送错误代码
     */
    public void sendParamErrorMessage() {
        // Error 2 marks missing or empty parameters in a native request.
        MDH5ResponseData responseData = new MDH5ResponseData();
        responseData.sessonId = mSessionId;
        MDH5ResponseError error = new MDH5ResponseError();
        error.code = 2;
        error.message = getErrorMessageByCode(error.code);
        responseData.error = error;
        sendResponse(new Gson().toJson(responseData));
    }

    /**
     * Sends only the error and the session; value stays unset.
     */
    private void sendErrorMessage(int code) {
        MDH5ResponseData responseData = new MDH5ResponseData();
        responseData.sessonId = mSessionId;
        MDH5ResponseError error = new MDH5ResponseError();
        error.code = code;
        error.message = getErrorMessageByCode(error.code);
        responseData.error = error;
        sendResponse(new Gson().toJson(responseData));
    }

    /**
     * Unlisted codes give an empty message.
     */
    private String getErrorMessageByCode(int code) {
        switch (code) {
            case 1://用户取消
                return ResUtil.getStringRes(R.string.h5_error_user_cancel);
            case 2://参数错误
                return ResUtil.getStringRes(R.string.h5_error_param_error);
            case 3://APP错误
                return ResUtil.getStringRes(R.string.h5_error_app_error);
            case 4:
                return ResUtil.getStringRes(R.string.h5_error_device_error);
            case 99:
                return ResUtil.getStringRes(R.string.h5_error_unknown);
            default:
                return "";
        }
    }

    /**
     * Encodes the JSON as UTF-8 and then as Base64 without line breaks, so the text holds no quote
     * or newline and fits inside the single-quoted JavaScript argument. For example, {} becomes
     * e30= and the page receives MD_APP_RESPONSE('e30='). Empty json sends an empty string.
     */
    public void sendResponse(final String json) {
        L.d("原生sendResponse to H5 json :" + json);
        try {
            final String value64 = !TextUtils.isEmpty(json) ? Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP) : "";
            if (mWebView != null) {
                // Runs on the view's thread after 100 ms. The runnable reads mWebView when it
                // runs, so a setViewNull call in between drops the reply.
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView instanceof WebView) {
                            ((WebView) mWebView).loadUrl("javascript:MD_APP_RESPONSE(" + "'" + value64 + "')");
                        } else if (mWebView instanceof com.tencent.smtt.sdk.WebView) {
                            ((com.tencent.smtt.sdk.WebView) mWebView).loadUrl("javascript:MD_APP_RESPONSE(" + "'" + value64 + "')");
                        }
                    }
                }, 100);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows collected across successive create events until one arrives without the create-next
     * flag.
     */
    private ArrayList<String> createRowsList = new ArrayList<>();

    @Subscribe
    public void onEventWorkSheetRecordCreated(EventWorkSheetRecordCreated eventWorkSheetRecordCreated) {
        // Each data string must parse as a JSON object. While mCreateNext is set, rows are only
        // buffered. For example, row A with create-next and then row B without it give one reply
        // holding [A,B], after which the buffer is cleared for the next batch.
        if (eventWorkSheetRecordCreated.mWorkSheetRecordHistoryEntity != null && eventWorkSheetRecordCreated.mWorkSheetRecordHistoryEntity.mDatas != null
                && eventWorkSheetRecordCreated.mWorkSheetRecordHistoryEntity.mDatas.length > 0) {
            ArrayList<String> datas = new ArrayList<String>(Arrays.asList(eventWorkSheetRecordCreated.mWorkSheetRecordHistoryEntity.mDatas));
            createRowsList.addAll(datas);
            if (!eventWorkSheetRecordCreated.mCreateNext) {
                MDH5ResponseData responseData = new MDH5ResponseData();
                responseData.sessonId = mSessionId;
                JsonArray jsonArray = new JsonArray();
                for (String dataS : createRowsList) {
                    jsonArray.add(new JsonParser().parse(dataS).getAsJsonObject());
                }
                responseData.value = jsonArray.toString();
                sendResponse(new Gson().toJson(responseData));
                createRowsList.clear();
            }
        }

    }


    @JavascriptInterface
    public void Save(final String str) {
        // Acts only inside WebViewActivity, where it passes the page string on as
        // EventTwoFactorLoginBackData and closes that screen; elsewhere the call is ignored.
        if (mContext instanceof WebViewActivity) {
            Log.d("webview:", str);
            if (mContext instanceof WebViewActivity) {
                MDEventBus.getBus().post(new EventTwoFactorLoginBackData(str));
                ((WebViewActivity) mContext).finishView();
            }
        }
    }

    @JavascriptInterface
    public void openSheetRow(String json) {
        // Opens the record named by the page's JSON in the detail screen, marked as coming from
        // the history list, with WorkSheetRecordHistoryListActivity as its class; the view is
        // optional. Bad or empty JSON ends in a caught exception, and nothing opens.
        L.d("");
        Gson gson = new Gson();
        try {
            WorkSheetGunterOpenRow sheetGunterOpenRow = gson.fromJson(json, WorkSheetGunterOpenRow.class);
            Bundler.workSheetRecordDetailFragmentActivity(sheetGunterOpenRow.worksheetId, 1, 2).mRowId(sheetGunterOpenRow.rowId)
                    .mSourceId(sheetGunterOpenRow.worksheetId).isFromHistoryList(true).mClass(WorkSheetRecordHistoryListActivity.class).mAppId(sheetGunterOpenRow.appId)
                    .mWorkSheetView(sheetGunterOpenRow != null && !TextUtils.isEmpty(sheetGunterOpenRow.viewId) ? new WorkSheetView(sheetGunterOpenRow.viewId) : null).start(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be set before the page asks for getFilters.
     */
    public void setControl(WorksheetTemplateControl control) {
        this.mControl = control;
    }

    public void setAllControls(ArrayList<WorksheetTemplateControl> mControls, String rowId) {
        this.mControls = mControls;
        this.mRowId = rowId;
    }

    /**
     * After this, sendResponse and any delayed replies already queued do nothing.
     */
    public void setViewNull() {
        if (mWebView != null) {
            this.mWebView = null;
        }
    }

    /**
     * Registers on the event bus at once, so scan, file and row-creation results reach this
     * instance until cancelEventBusRegister is called.
     */
    public MDH5Interface(Context context, View webView) {
        this.mContext = context;
        this.mWebView = webView;
        try {
            MDEventBus.getBus().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handed back unchanged for getLogParams.
     */
    public void setLogIds(ArrayList<String> logIds) {
        this.mLogIds = logIds;
    }
}
