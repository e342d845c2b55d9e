/*
 * Keeps a worksheet record's editable controls and fills some of them from outside input, such as
 * device location, POI search results and a time picker. getControls builds the displayed list: it
 * restores relevance controls into mControls, converts date values once, drops some control types,
 * sorts, and fills system fields from mRowDetailData. Location callbacks start a POI search and
 * write the first result as WorkSheetLocation JSON into type 40 controls, then refresh mAdapter.
 * These paths share mControls, mUpdateControlPos, mGpsLocation and mAdapter, and each handler
 * relies on those being set before it runs.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Replaced with a new search on every location fix that is not null, so it only ever holds the
     * latest query.
     */
    private PoiSearch poiSearch;
    /**
     * Static, so every instance of this fragment shares one Gson for both parsing and serializing.
     */
    private static Gson mGson = new Gson();
    /**
     * 24-hour format with seconds; when the picker has seconds turned off, the seconds part comes
     * from whatever mTimeCalendar already held.
     */
    private SimpleDateFormat mSdfTimeFormat = new SimpleDateFormat("HH:mm:ss");
    Class mClass;
    private WorksheetTemplateControl mControl;
    /**
     * Index into mControls of the control being edited; -1 means none, and the picker and GPS
     * callbacks call mControls.get with it directly.
     */
    private int mUpdateControlPos = -1;
    private RowDetailData mRowDetailData;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Paired by position with mRemoveIndex: the control at index i here belongs back at mControls
     * position mRemoveIndex.get(i).
     */
    private ArrayList<WorksheetTemplateControl> mRelevanceControls = new ArrayList<>();
    private ArrayList<Integer> mRemoveIndex = new ArrayList<>();
    /**
     * getUpdatePosLists hands out this same list, so callers see and share later changes to it.
     */
    private ArrayList<WorksheetTemplateControl> mUpdateControls = new ArrayList<>();
    /**
     * Controls hidden by rules; the POI listener scans them before mControls so their location
     * value is set even while they are hidden.
     */
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();

    /**
     * Must be set before the time picker calls back, because timeControlPickListener writes into
     * it without a null check.
     */
    private Calendar mTimeCalendar;
    /**
     * Set before a GPS POI search starts; the listeners only overwrite its title and address and
     * keep its coordinates.
     */
    private WorkSheetLocation mGpsLocation;

    public WorkSheetRecordDetailFragment() {
    }

    /**
     * Returns the live field, not a copy.
     */
    @Override
    public ArrayList<WorksheetTemplateControl> getUpdatePosLists() {
        return mUpdateControls;
    }

    public Class getThisClass() {
        return mClass;
    }


    @Override
    public ArrayList<WorksheetTemplateControl> getControls() {

        // Puts each relevance control back at its recorded position unless that slot already holds
        // the same control id. For example, with mRemoveIndex [2,5] and relevance controls [A,B],
        // A is inserted at 2 if mControls[2] is not A. indexOf returns the first match, so
        // repeated positions all map to the same control. Any exception is logged and the rest of
        // the method still runs.
        try {
            for (int pos : mRemoveIndex) {
                if (!mControls.get(pos).mControlId.equals(mRelevanceControls.get(mRemoveIndex.indexOf(pos)).mControlId)) {
                    mControls.add(pos, mRelevanceControls.get(mRemoveIndex.indexOf(pos)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // mRelevanceControls starts as an empty list, so this empty result only comes back if both
        // fields were later set to null.
        if (mControls == null && mRelevanceControls == null) {
            return new ArrayList<>();
        } else if (mControls != null) {
            for (WorksheetTemplateControl c : mControls) {
                switch (c.mType) {
                    // date control
                    case 16:
                        if (!c.formatChina) {
                            if (TextUtils.isEmpty(c.value)) {
                                c.value = "";
                            } else {
                                c.value = DateUtil.getChinaDateStr(DateUtil.getDate(c.value, "yyyy-MM-dd HH:mm"));
                            }
                            c.formatChina = true;
                        }
                        break;
                    // date range control
                    case 18:
                        if (!c.formatChina) {
                            if (!TextUtils.isEmpty(c.value)) {
                                List<String> dateSlider = mGson.fromJson(c.value, new TypeToken<List<String>>() {
                                }.getType());
                                if (dateSlider == null || dateSlider.size() == 0) {
                                    c.value = "";
                                } else {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    String start = "";
                                    if (!TextUtils.isEmpty(dateSlider.get(0))) {
                                        start = DateUtil.getChinaDateStr(DateUtil.getDate(dateSlider.get(0), "yyyy-MM-dd HH:mm:ss"));
                                    }
                                    String end = "";
                                    if (!TextUtils.isEmpty(dateSlider.get(1))) {
                                        end = DateUtil.getChinaDateStr(DateUtil.getDate(dateSlider.get(1), "yyyy-MM-dd HH:mm:ss"));
                                    }
                                    // Rebuilds a two-element JSON array by hand. For example, an
                                    // empty start and a filled end give ["","<converted end>"].
                                    stringBuilder.append("[").append("\"").append(start).append("\"").append(",").append("\"").append(end).append("\"").append("]");
                                    c.value = stringBuilder.toString();
                                }
                            }
                            // Set even when the value was empty, so later calls skip this control
                            // entirely.
                            c.formatChina = true;
                        }
                        break;
                }
            }
        }
        // Holds references to the same control objects, so the system-field values written below
        // also change the controls held in mControls and mRelevanceControls.
        ArrayList<WorksheetTemplateControl> totalControls = new ArrayList<>();
        if (mControls != null && mControls.size() > 0) {
            totalControls.addAll(mControls);
        }
        if (mRelevanceControls != null && mRelevanceControls.size() > 0) {
            totalControls.addAll(mRelevanceControls);
        }

        try {
            Iterator<WorksheetTemplateControl> it = totalControls.iterator();
            while (it.hasNext()) {
                WorksheetTemplateControl control = it.next();
                // Types 103, 101 and 45, plus anything canNotShow reports, are left out of the
                // returned list but stay in the source lists.
                if (control.mType == 103 || control.mType == 101 ||
                        control.mType == 45 || control.canNotShow()) {
                    it.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //排序
        try {
            // Uses the natural ordering of WorksheetTemplateControl. System controls are added
            // afterwards, so this sort does not place them.
            Collections.sort(totalControls);
            if (mRowDetailData != null) {
                WorkSheetControlUtils.addCreateUsedSystemControls(totalControls);
                for (WorksheetTemplateControl c : totalControls) {
                    //填充系统字段的值
                    if (WorkSheetControlUtils.checkIsSystemFiled(c.mControlId)) {
                        switch (c.mControlId) {
                            case "utime":
                                c.value = mRowDetailData.updateTime;
                                break;
                            case "ctime":
                                c.value = mRowDetailData.createTime;
                                break;
                            case "rowid":
                                c.value = mRowDetailData.rowId;
                                break;
                            case "caid":
                                List<String> createUser = new ArrayList<>();
                                createUser.add(mRowDetailData.createAccount);
                                c.value = mGson.toJson(createUser);
                                break;
                            case "ownerid":
                                List<String> owners = new ArrayList<>();
                                owners.add(mRowDetailData.ownerAccount);
                                c.value = mGson.toJson(owners);
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return totalControls;
    }


    /**
     * Each OCR kind pairs a result list with an image index that starts at 0.
     */
    private ArrayList<WorkSheetOcrControl> mNumberOcrList = new ArrayList<>();
    private int mNumberParseImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mEmailOcrList = new ArrayList<>();
    private int mEmailParseImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mPhoneOcrList = new ArrayList<>();
    private int mPhoneParseImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mLandlineOcrList = new ArrayList<>();
    private int mLandlineImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mDateOcrList = new ArrayList<>();
    private int mDateParseImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mDateTimeOcrList = new ArrayList<>();
    private int mDateTimeParseImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mIDCardOcrList = new ArrayList<>();
    private int mIDCardParseImageIndex = 0;
    private ArrayList<WorkSheetOcrControl> mPassportOcrList = new ArrayList<>();
    private int mPassportParseImageIndex = 0;

    /**
     * Request codes for the plain camera and the OCR camera.
     */
    private final int REQUEST_CAMERA = 1;
    private final int REQUEST_OCR_CAMERA = 2;
    private ArrayList<WorkSheetOcrControl> mMatchedControls = new ArrayList<>();
    private ArrayList<WorkSheetOcrControl> mAllControls = new ArrayList<>();

    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation mapLocation) {
            // A null fix is ignored, and no search is started.
            if (mapLocation != null) {
                LatLonPoint latLonPoint = new LatLonPoint(mapLocation.getLatitude(), mapLocation.getLongitude());
                // Empty keyword and empty city; the second argument is a pipe-separated list of
                // POI categories. Only the first page of up to 50 results is requested, and
                // results are limited to the city.
                PoiSearch.Query query = new PoiSearch.Query("", "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", "");
                query.setPageSize(50);
                query.setPageNum(0);
                query.setCityLimit(true);
                poiSearch = new PoiSearch(getActivity(), query);
                // Searches within a 1000 metre radius of the fix. Results arrive asynchronously in
                // mOnPoiSearchListener.
                poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 1000, false));
                poiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
                poiSearch.searchPOIAsyn();
            }
        }
    };

    private PoiSearch.OnPoiSearchListener mOnPoiSearchListener = new PoiSearch.OnPoiSearchListener() {

        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            // Runs first so the loading dialog closes even when there are no POIs. In that case
            // get(0) throws, the exception is caught, and no control is changed.
            hideLoadingDialog();
            try {
                PoiItem poiItem = poiResult.getPois().get(0);
                WorkSheetLocation worksheetlocation = new WorkSheetLocation();
                worksheetlocation.title = poiItem.getTitle();
                worksheetlocation.address = poiItem.getSnippet();
                String address = WorkSheetControlUtils.getDetailAddressByPoiItem(poiItem);
                // Replaces the snippet set just above with the detailed address built from the POI
                // item.
                worksheetlocation.address = address;
                // x holds longitude and y holds latitude.
                worksheetlocation.x = poiItem.getLatLonPoint().getLongitude();
                worksheetlocation.y = poiItem.getLatLonPoint().getLatitude();
                String json = mGson.toJson(worksheetlocation);
                if (mControls != null) {
                    boolean hasDeal = false;
                    // Rule-hidden controls may not be in mControls, so indexOf can pass -1 to
                    // checkShowUpdate. These controls do not set hasDeal, so they alone never
                    // trigger an adapter refresh.
                    Iterator<WorksheetTemplateControl> iterator = mRuleHideControls.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl templateControl = iterator.next();
                        // Targets type 40 controls with default location on that are not
                        // app-location-or-POI. The create-default listener handles the opposite
                        // case.
                        if ((templateControl.mType == 40) && templateControl.isOpenLocationDefault() && (!templateControl.isAppLocationOrPoi())) {
                            int indexPos = mControls.indexOf(templateControl);
                            checkShowUpdate(indexPos, json);
                            templateControl.value = json;
                            //更新所在位置，如果有移动show位置
                            checkControlMoveDefault(templateControl, false, true);
                            onControlValueUpdated(templateControl, true);
                        }
                    }

                    for (WorksheetTemplateControl templateControl : mControls) {
                        //位置控件
                        if ((templateControl.mType == 40) && templateControl.isOpenLocationDefault() && (!templateControl.isAppLocationOrPoi())) {
                            int indexPos = mControls.indexOf(templateControl);
                            // checkShowUpdate runs before the value is assigned, so it still sees
                            // the old value in the control next to the new JSON.
                            checkShowUpdate(indexPos, json);
                            templateControl.value = json;
                            //更新所在位置，如果有移动show位置
                            checkControlMoveDefault(templateControl, false, true);
                            onControlValueUpdated(templateControl, true);
                            hasDeal = true;
                        }
                    }
                    // One refresh after the loop instead of one per control.
                    if (hasDeal) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };

    private PoiSearch mGpsPoiSearch;
    private PoiSearch.OnPoiSearchListener mGpsOnPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            // Fills only the control at mUpdateControlPos. Unlike the other listeners, it
            // refreshes the adapter before onControlValueUpdated and checkControlMoveDefault run.
            hideLoadingDialog();
            try {
                PoiItem poiItem = poiResult.getPois().get(0);
                if (mGpsLocation != null) {
                    mGpsLocation.title = poiItem.getTitle();
                    mGpsLocation.address = poiItem.getSnippet();
                    String worksheetlocation = mGson.toJson(mGpsLocation);
                    checkShowUpdate(mUpdateControlPos, worksheetlocation);
                    mControls.get(mUpdateControlPos).value = worksheetlocation;
                    mAdapter.notifyDataSetChanged();
                    onControlValueUpdated(mControls.get(mUpdateControlPos), true);
                    //更新所在位置，如果有移动show位置
                    checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };

    private PoiSearch.OnPoiSearchListener mGpsCreateDefaultOnPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            hideLoadingDialog();
            try {
                PoiItem poiItem = poiResult.getPois().get(0);
                if (mGpsLocation != null) {
                    mGpsLocation.title = poiItem.getTitle();
                    mGpsLocation.address = poiItem.getSnippet();
                    String worksheetlocation = mGson.toJson(mGpsLocation);
                    // Covers rule-hidden controls too, but the index check below skips any control
                    // not present in mControls, so hidden ones stay unchanged here.
                    if (getControlsAndRuleHideControls() != null) {
                        boolean hasDeal = false;
                        Iterator<WorksheetTemplateControl> iterator = getControlsAndRuleHideControls().iterator();
                        while (iterator.hasNext()) {
                            WorksheetTemplateControl templateControl = iterator.next();
                            // Requires isAppLocationOrPoi, the reverse of the condition in
                            // mOnPoiSearchListener, so each default-location control is filled by
                            // only one of the two paths.
                            if ((templateControl.mType == 40) && templateControl.isOpenLocationDefault() && (templateControl.isAppLocationOrPoi())) {
                                int index = mControls.indexOf(templateControl);
                                if (index != -1) {
                                    checkShowUpdate(index, worksheetlocation);
                                    templateControl.value = worksheetlocation;
                                    //更新所在位置，如果有移动show位置
                                    checkControlMoveDefault(templateControl, false, true);
                                    onControlValueUpdated(templateControl, true);
                                    hasDeal = true;
                                }
                            }
                        }
                        if (hasDeal) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };

    private DatePickerUtil.OnTimeSetListener timeControlPickListener = new DatePickerUtil.OnTimeSetListener() {
        @Override
        public void onTimeSet(int hourOfDay, int minute, int second) {
            // Only hour and minute are always set. For example, 9, 5, 30 gives "09:05:30" with
            // seconds enabled; with seconds off and a calendar second of 0, it gives "09:05:00".
            mTimeCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mTimeCalendar.set(Calendar.MINUTE, minute);
            // The seconds flag is read from mControl, while the value is written to
            // mControls.get(mUpdateControlPos).
            if (mControl.isTimeControlHourMinSecEnabled()) {
                mTimeCalendar.set(Calendar.SECOND, second);
            }
            checkShowUpdate(mUpdateControlPos, mSdfTimeFormat.format(mTimeCalendar.getTime()));
            mControls.get(mUpdateControlPos).value = mSdfTimeFormat.format(mTimeCalendar.getTime());
            // Runs after the new value is stored so the formula date check sees it, and before
            // listeners are told of the update.
            checkControlFormulaDate(mControls.get(mUpdateControlPos), true);
            onControlValueUpdated(mControls.get(mUpdateControlPos), true);
        }

        @Override
        public void onClear() {
            checkShowUpdate(mUpdateControlPos, "");
            mControls.get(mUpdateControlPos).value = "";
            checkControlFormulaDate(mControls.get(mUpdateControlPos), true);
            onControlValueUpdated(mControls.get(mUpdateControlPos), true);
        }
    };

    private int successCount = 0;

}
