/*
 * Fills the control values of a worksheet record form from several asynchronous sources: device
 * GPS fixes, addresses picked on another screen, presenter callbacks and OCR text chosen in a
 * dialog. Each source writes a value into an entry of mControls, usually the one at
 * mUpdateControlPos or the field mControl. It then runs the same follow-up steps of update check,
 * value-updated notification, default-move check and adapter refresh. Event-bus results are
 * matched to this instance through mEventBusId. OCR matches are cached per control type, with an
 * image-index cursor, so each scanned image is parsed only once for each type.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.Manifest;
import android.location.Address;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.addressbook.event.EventSendChatAddress;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrControlResult;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.intent.QuickInputIntentUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.system.GPSUtil;
import com.lorbedor.presentation.util.system.LocationUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import rx.functions.Func1;

/**
 * Implements the view interface so the presenter can push results back through refreshSummary and
 * renderControlRelevanceEntities.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Shared by all instances; turns WorkSheetLocation objects into the JSON strings stored as
     * control values.
     */
    private static Gson mGson = new Gson();

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    LinearLayout mLlCreateBottom;//创建工作表时候的的按钮
    TextView mTvCreateWorksheetRow;
    TextView mTvCreateWorksheetRowThenNext;
    /**
     * Re-anchored above the bottom bar by showCreateBottom.
     */
    RefreshLayout mRefreshLayout;

    /**
     * The control being edited. OCR dialog results and relevance lookups write into it, so it must
     * be set before those events arrive.
     */
    private WorksheetTemplateControl mControl;

    String mProjectId;
    String mAppId;
    /**
     * Rebuilt on every GPS callback; holds only the latest fix.
     */
    private WorkSheetLocation mGpsLocation;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * Only ever set to true in the code here, inside showCreateBottom.
     */
    private boolean mNeedShowCreateBtn;
    boolean mIsAddSunRelevance;
    String mWorkSheetId;
    String mRelevanceWorkSheetId;
    String mRowId;
    //所有的control原始数据源
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Index into mControls of the control receiving a location result; -1 means none. Handlers
     * that call mControls.get on it need it set first.
     */
    private int mUpdateControlPos = -1;
    /**
     * Random per fragment instance. It is passed to the screens this fragment launches and checked
     * in every subscriber, so results meant for another instance are ignored.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Keeps the latest rows returned by the presenter for a relevance lookup.
     */
    ArrayList<WorksheetRecordListEntity> mRecordListEntities; //工作表对应关联表格行集合
    /**
     * Parallel to mRecordListEntities; only index 0 is read, when exactly one row matches.
     */
    String[] mDatas;

    //ocr control filter
    private int mOcrImageIndex = 0;
    /**
     * Raw OCR text entries, each tagged with an imageIndex. Per-type lists are filtered from
     * these, and types without a cache get this list directly.
     */
    private ArrayList<WorkSheetOcrControl> mAllControls;
    //数字
    private ArrayList<WorkSheetOcrControl> mNumberOcrList = new ArrayList<>();
    /**
     * Each per-type list below is paired with the count of images already parsed into it.
     */
    private int mNumberParseImageIndex = 0;
    //邮箱
    private ArrayList<WorkSheetOcrControl> mEmailOcrList = new ArrayList<>();
    private int mEmailParseImageIndex = 0;
    //手机号
    private ArrayList<WorkSheetOcrControl> mPhoneOcrList = new ArrayList<>();
    private int mPhoneParseImageIndex = 0;
    //电话
    private ArrayList<WorkSheetOcrControl> mLandlineOcrList = new ArrayList<>();
    private int mLandlineImageIndex = 0;
    //日期
    private ArrayList<WorkSheetOcrControl> mDateOcrList = new ArrayList<>();
    private int mDateParseImageIndex = 0;
    //日期和时间
    private ArrayList<WorkSheetOcrControl> mDateTimeOcrList = new ArrayList<>();
    private int mDateTimeParseImageIndex = 0;
    //中国居民身份证
    private ArrayList<WorkSheetOcrControl> mIDCardOcrList = new ArrayList<>();
    private int mIDCardParseImageIndex = 0;
    //护照
    private ArrayList<WorkSheetOcrControl> mPassportOcrList = new ArrayList<>();
    private int mPassportParseImageIndex = 0;

    /**
     * Sets the flag, shows the bottom bar and anchors the refresh layout above it so the bar does
     * not cover the list.
     */
    private void showCreateBottom() {
        mNeedShowCreateBtn = true;
        mTvCreateWorksheetRow.setVisibility(View.VISIBLE);
        mLlCreateBottom.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        // removeRule only exists from API 17, so on older devices any RIGHT_OF rule stays in
        // place.
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            layoutParams.removeRule(RelativeLayout.RIGHT_OF);
        }
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.ll_create_bottom);
        mRefreshLayout.setLayoutParams(layoutParams);

        // The second create button is shown only when mIsAddSunRelevance is set.
        if (mIsAddSunRelevance) {
            mTvCreateWorksheetRowThenNext.setVisibility(View.VISIBLE);
        } else {
            mTvCreateWorksheetRowThenNext.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses between a device GPS fix and the address picker. The picker's result comes back
     * through onEventSendChatAddress, tagged with this class and mEventBusId.
     */
    private void startLocation() {
        if (mControl.isAppLocationOrPoi()) {
            startAppGpsLocation(mControl);
        } else {
            Bundler.sendAddressActivity(null, 3)
                    .mId(mEventBusId)
                    .mClass(getClass())
                    .mLocationControl(mControl)
                    .start(getActivity());
        }
    }

    /**
     * The parameter hides the field of the same name, so the null check inside the callback tests
     * the argument. With a control, the fix goes to mUpdateControlPos; with null, every control
     * set to locate itself by default is filled.
     */
    private void startAppGpsLocation(WorksheetTemplateControl mControl) {

        if (GPSUtil.isOPen(getActivity())) {
            // all() reduces the permission results to a single Boolean that is true only when
            // every requested permission is granted.
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .compose(RxUtil.<Permission>applyAsySchedulers())
                    .all(new Func1<Permission, Boolean>() {
                        @Override
                        public Boolean call(Permission permission) {
                            return permission.granted;
                        }
                    })
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean permission) {
                            if (permission) {
                                // The callback is set on the LocationUtils singleton and fires
                                // later with the address and coordinates.
                                LocationUtils.getInstance(getActivity()).setAddressCallback(new LocationUtils.AddressCallback() {
                                    @Override
                                    public void onGetAddress(final Address address, final double lat, final double lon) {
                                        // x holds longitude and y holds latitude; for lat 31.2 and
                                        // lon 121.4 the stored JSON has x=121.4 and y=31.2.
                                        mGpsLocation = new WorkSheetLocation();
                                        mGpsLocation.x = lon;
                                        mGpsLocation.y = lat;
                                        String gpsJson = mGson.toJson(mGpsLocation);
                                        if (mControl != null) {
                                            // Runs before the value is overwritten, so
                                            // checkShowUpdate still sees the old value next to the
                                            // new JSON.
                                            checkShowUpdate(mUpdateControlPos, gpsJson);
                                            mControls.get(mUpdateControlPos).value = gpsJson;
                                            mAdapter.notifyDataSetChanged();
                                            onControlValueUpdated(mControls.get(mUpdateControlPos), true);
                                            checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                                        } else {
                                            // Fallback for a null control: scans all controls,
                                            // including rule-hidden ones, for those that take a
                                            // location automatically.
                                            if (getControlsAndRuleHideControls() != null) {
                                                boolean dataChanged = false;
                                                for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                                                    if (control.mType == 40
                                                            && control.isOpenLocationDefault()
                                                            && control.isAppLocationOrPoi()) {
                                                        // checkShowUpdate needs a position, so a control not
                                                        // found in mControls is left unchanged.
                                                        int pos = mControls.indexOf(control);
                                                        if (pos != -1) {
                                                            checkShowUpdate(pos, gpsJson);
                                                            control.value = gpsJson;
                                                            checkControlMoveDefault(control, false, true);
                                                            onControlValueUpdated(control, true);
                                                            dataChanged = true;
                                                        }
                                                    }
                                                }
                                                // One adapter refresh after the loop, and only if
                                                // some control changed.
                                                if (dataChanged) {
                                                    mAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }

                                    }
                                });
                            } else {
                                // If any permission is refused, no location is requested and a
                                // dialog explains why.
                                DeviceUtil.showNoPermissionDialog(getActivity(), getString(R.string.need_location_permission));
                            }
                        }
                    });
        } else {
            // With GPS off, only the enable-GPS dialog is shown and no location is requested.
            GPSUtil.showRequestGPSDialog(getActivity(), 1000);
        }
    }

    @Subscribe
    public void onEventSendChatAddress(EventSendChatAddress event) {
        // Drops results addressed to another class or fragment instance.
        if (!event.check(getClass(), mEventBusId)) return;

        // Text-input controls get the location as a formatted string through quick input instead
        // of JSON.
        if (isUpdateControlIsTextInput()) {
            String quickInputStr = QuickInputIntentUtils.getStringByLocation(event.mLocation);
            quickInputContentSet(quickInputStr, false);
        } else {
            Location mLocation = event.mLocation;
            WorkSheetLocation workSheetLocation = new WorkSheetLocation();
            workSheetLocation.title = mLocation.getTitle();
            // A title equal to the localized current-location label is stored as empty, so that
            // label is not saved as a place name.
            if (res().getString(R.string.current_location).equals(workSheetLocation.title)) {
                workSheetLocation.title = "";
            }
            workSheetLocation.address = mLocation.getPosition();
            workSheetLocation.x = mLocation.getLongitude();
            workSheetLocation.y = mLocation.getLatitude();
            String workSheetJson = mGson.toJson(workSheetLocation);
            // Same order as the GPS path: update check on old and new value, assignment, refresh,
            // then the dependent checks.
            checkShowUpdate(mUpdateControlPos, workSheetJson);
            mControls.get(mUpdateControlPos).value = workSheetJson;
            mAdapter.notifyDataSetChanged();
            onControlValueUpdated(mControls.get(mUpdateControlPos), true);
            checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
        }
    }

    @Override
    public void refreshSummary(String revalueJson, int position) {
        try {
            WorksheetTemplateControl templateControl = mControls.get(position);
            templateControl.value = revalueJson;
            try {
                if (!TextUtils.isEmpty(templateControl.mDataSource)) {
                    //关联了其他表格的
                    WorksheetTemplateControl revationControl = getControlById(templateControl.mDataSource.replace("$", ""));
                    if (revationControl != null && !TextUtils.isEmpty(templateControl.mSourceContrilId)) {
                        WorksheetTemplateControl revateControl = WorkSheetControlUtils.getControlById(revationControl.relationControls, templateControl.mSourceContrilId);
                        if (revateControl != null) {
                            // Formats a clone so the related control's own value stays unchanged.
                            WorksheetTemplateControl cloned = revateControl.clone();
                            cloned.value = revalueJson;
                            templateControl.value = WorkSheetControlUtils.formatControlTitleValue(cloned, getActivity());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs whether or not the value was reformatted.
            onControlValueUpdated(templateControl, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every selection flag so the dialog opens with nothing pre-selected. The candidates
     * are handed over through WeakDataHolder under a fixed key, and the choice returns as
     * EventSelectOcrControlResult.
     */
    private void showOcrResultDialog(WorksheetTemplateControl control) {
        //确保文本控件能够选中所有
        if (mAllControls != null) {
            for (WorkSheetOcrControl workSheetOcrControl : mAllControls) {
                workSheetOcrControl.mIsSelected = false;
            }
        }
        ArrayList<WorkSheetOcrControl> resultList = parseCanSelectedOcrControls(control);
        WeakDataHolder.getInstance().saveData("WorkSheetOcrControlKey", resultList);
        Bundler.selectOcrControlResultDialogFragment(this.mControl, mEventBusId).create().show(getChildFragmentManager(), "");
    }

    @Override
    public void resetOcrIndexAndList() {
        mAllControls.clear();
        mOcrImageIndex = 0;
        mNumberOcrList.clear();
        mNumberParseImageIndex = 0;
        mEmailOcrList.clear();
        mEmailParseImageIndex = 0;
        mPhoneOcrList.clear();
        mPhoneParseImageIndex = 0;
        mLandlineOcrList.clear();
        mLandlineImageIndex = 0;
        mDateOcrList.clear();
        mDateParseImageIndex = 0;
        mDateTimeOcrList.clear();
        mDateTimeParseImageIndex = 0;
        mIDCardOcrList.clear();
        mIDCardParseImageIndex = 0;
        mPassportOcrList.clear();
        mPassportParseImageIndex = 0;
    }

    /**
     * Picks the cache for the control's type: 6 and 8 share the number list, and 7 uses the
     * passport or ID-card list depending on mEnumDefault being 2 or 1. Any other type gets
     * mAllControls and mOcrImageIndex, which makes the rebuild condition below false unless both
     * are empty.
     */
    private ArrayList<WorkSheetOcrControl> parseCanSelectedOcrControls(WorksheetTemplateControl mControl) {
        ArrayList<WorkSheetOcrControl> canSelectOcrControls = new ArrayList<>();
        ArrayList<WorkSheetOcrControl> targetList = null;
        int targetIndex = 0;
        switch (mControl.mType) {
            case 6:
            case 8:
                targetList = mNumberOcrList;
                targetIndex = mNumberParseImageIndex;
                break;
            case 5:
                targetList = mEmailOcrList;
                targetIndex = mEmailParseImageIndex;
                break;
            case 3:
                targetList = mPhoneOcrList;
                targetIndex = mPhoneParseImageIndex;
                break;
            case 4:
                targetList = mLandlineOcrList;
                targetIndex = mLandlineImageIndex;
                break;
            case 15:
                targetList = mDateOcrList;
                targetIndex = mDateParseImageIndex;
                break;
            case 16:
                targetList = mDateTimeOcrList;
                targetIndex = mDateTimeParseImageIndex;
                break;
            case 7:
                if (mControl.mEnumDefault == 2) {
                    targetList = mPassportOcrList;
                    targetIndex = mPassportParseImageIndex;
                } else if (mControl.mEnumDefault == 1) {
                    targetList = mIDCardOcrList;
                    targetIndex = mIDCardParseImageIndex;
                }
                break;
            default:
                targetList = mAllControls;
                targetIndex = mOcrImageIndex;
                break;
        }

        // Rebuilds when the cache was never filled or newer images exist. For example, with a
        // number index of 1 and mOcrImageIndex of 3, only entries with imageIndex 2 or 3 are
        // parsed.
        if ((targetIndex == 0 && targetList.isEmpty()) || targetIndex < mOcrImageIndex) {
            ArrayList<String> targetFilterOcrValues = new ArrayList<>();
            ArrayList<WorkSheetOcrControl> targetFilterOcrControlList = new ArrayList<>();
            for (int j = 0; j < mAllControls.size(); j++) {
                // Skips images whose text this type has already parsed.
                if (mAllControls.get(j).imageIndex <= targetIndex) {
                    continue;
                }
                ArrayList<String> ocrValueList = new ArrayList<>();
                // The matching PatternUtils extractor pulls every matching substring out of each
                // entry's text.
                if ((mControl.mType == 6) || (mControl.mType == 8)) {
                    ocrValueList = PatternUtils.getNumberListByString(mAllControls.get(j).mValue);
                } else if (mControl.mType == 5) {
                    ocrValueList = PatternUtils.getEmailStringList(mAllControls.get(j).mValue);
                } else if (mControl.mType == 3) {
                    ocrValueList = PatternUtils.getTelphonesStringList(mAllControls.get(j).mValue);
                } else if (mControl.mType == 4) {
                    ocrValueList = PatternUtils.getLandlineStringList(mAllControls.get(j).mValue);
                } else if (mControl.mType == 15) {
                    ocrValueList = PatternUtils.getDateStringList(mAllControls.get(j).mValue);
                } else if (mControl.mType == 16) {
                    ocrValueList = PatternUtils.getDateTimeStringList(mAllControls.get(j).mValue);
                } else if (mControl.mType == 7) {
                    //passport
                    if (mControl.mEnumDefault == 2) {
                        ocrValueList = PatternUtils.getPassportCardStringList(mAllControls.get(j).mValue);
                    } else if (mControl.mEnumDefault == 1) {
                        ocrValueList = PatternUtils.getIDCardStringList(mAllControls.get(j).mValue);
                    }
                }
                // A null or empty match list adds nothing.
                if (ocrValueList != null && !ocrValueList.isEmpty()) {
                    targetFilterOcrValues.addAll(ocrValueList);
                }
            }
            if (!targetFilterOcrValues.isEmpty()) {
                // Each match becomes a new WorkSheetOcrControl that carries only mValue.
                for (int i = 0; i < targetFilterOcrValues.size(); i++) {
                    WorkSheetOcrControl item = new WorkSheetOcrControl();
                    item.mValue = targetFilterOcrValues.get(i);
                    targetFilterOcrControlList.add(item);
                }
            }
            // Drops candidates already in the cache, so text found again in a later image is not
            // listed twice. Equal matches within the new batch itself both remain.
            if (!targetList.isEmpty() && targetFilterOcrControlList.size() > 0) {
                for (WorkSheetOcrControl haskey : targetList) {
                    for (Iterator<WorkSheetOcrControl> parseABIterator = targetFilterOcrControlList.iterator(); parseABIterator.hasNext(); ) {
                        WorkSheetOcrControl match = parseABIterator.next();
                        if (TextUtils.equals(haskey.mValue, match.mValue)) {
                            parseABIterator.remove();
                        }
                    }
                }
            }

            // Each rebuild moves the index forward by one, however many images were parsed. From 1
            // with mOcrImageIndex 3 it becomes 2, so the next call rebuilds again, and the
            // repeated image-3 matches are removed by the duplicate check.
            if ((mControl.mType == 6) || (mControl.mType == 8)) {
                mNumberParseImageIndex++;
                targetList.addAll(targetFilterOcrControlList);
            } else if (mControl.mType == 5) {
                mEmailParseImageIndex++;
                targetList.addAll(targetFilterOcrControlList);
            } else if (mControl.mType == 3) {
                mPhoneParseImageIndex++;
                targetList.addAll(targetFilterOcrControlList);
            } else if (mControl.mType == 4) {
                mLandlineImageIndex++;
                targetList.addAll(targetFilterOcrControlList);
            } else if (mControl.mType == 15) {
                mDateParseImageIndex++;
                targetList.addAll(targetFilterOcrControlList);
            } else if (mControl.mType == 16) {
                mDateTimeParseImageIndex++;
                targetList.addAll(targetFilterOcrControlList);
            } else if (mControl.mType == 7) {
                //passport
                if (mControl.mEnumDefault == 2) {
                    mPassportParseImageIndex++;
                    targetList.addAll(targetFilterOcrControlList);
                } else if (mControl.mEnumDefault == 1) {
                    mIDCardParseImageIndex++;
                    targetList.addAll(targetFilterOcrControlList);
                }
            }
        }
        // Returns the live cache, not a copy, so the dialog's list and this fragment's list are
        // the same object.
        return targetList;
    }

    @Subscribe
    public void onEventSelectOcrControlResult(EventSelectOcrControlResult event) {

        if (!event.check(mEventBusId)) {
            return;
        }
        if (event.isHandInput) {
            if (mControl.mType == 29) {
                WeakDataHolder.getInstance()
                        .saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId),
                                getRowDetailDataDymanic());
                WeakDataHolder.getInstance().saveData("control" + mControl.mControlId, mControl);
                Bundler.selectRelevanceRowActivity(mControl.mDataSource, mControl.value,
                        mControl.mEnumDefault == 1, mControl.sourceEntityName,
                        mControl.mControlId, WorkSheetRecordDetailFragment.class, mProjectId,
                        mWorkSheetId, mControl.mSourceContrilId,
                        mAppId, mControl.viewId, getCurrentRowId(), mControl.appId, null)
                        .start(getActivity());
            } else {
                onControlClick(mControl, null, mControl.mType);
            }

        } else {
            // An empty selection changes nothing.
            if (TextUtils.isEmpty(event.value)) return;
            if (mControl.mType == 29) {
                // For type 29 the chosen text goes into the presenter's row query on the control's
                // data source. Rows come back through renderControlRelevanceEntities.
                mPresenter.getWorkSheetRowEntities(mControl.mDataSource,
                        event.value,
                        1,
                        getSortJsonString(mControl),
                        getFilterControlItemsJson(mControl),
                        null,
                        1,
                        1
                        , Integer.MAX_VALUE, false,
                        7, null,
                        false, mRelevanceWorkSheetId, mRowId, mControl.mControlId, mAppId, mControl.viewId, mControl);
            } else {
                // Other types store the wrapped value, then run the dependent checks in a fixed
                // order (visibility, text stitching, formulas) before a single adapter refresh.
                String resultValue = handleWrapControlValue(event.value, mControl);
                mControl.value = resultValue;
                //改变展示数据之后，检查当前的控件是否还需要显示或者隐藏
                checkControlMoveDefault(mControl, false, true);
                //更新之后检查相关的文本字段进行拼接更新 _LabelType
                checkControlsTextStitching(mControl);
                //更新之后检查相关的计算函数控件数据 _FunctionType
                checkControlFormulaDate(this.mControl, true);
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void renderControlRelevanceEntities(WorksheetTemplateControl mRelevancedControl, ArrayList<WorksheetRecordListEntity> mRecordListEntities, String[] mDatas) {
        this.mRecordListEntities = mRecordListEntities;
        this.mDatas = mDatas;
        if ((mRecordListEntities != null) && (mRecordListEntities.size() > 0)) {
            if (mRecordListEntities.size() == 1) {
                //只有一个直接赋值就好了
                ArrayList<WorkSheetRelevanceRowData> mWorkSheetRelevanceRowDatas = new ArrayList<>();
                WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
                data.name = mRecordListEntities.get(0).mTitle;
                data.sid = mRecordListEntities.get(0).getRowId();
                // If mDatas is null or empty the exception is caught and sourcevalue stays unset.
                try {
                    data.sourcevalue = mDatas[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mWorkSheetRelevanceRowDatas.add(data);
                // The value is written into mControl, while handleControlRelevanceFiledValue
                // receives the control passed in.
                mControl.value = new Gson().toJson(mWorkSheetRelevanceRowDatas);
                handleControlRelevanceFiledValue(mRelevancedControl);
                mAdapter.notifyDataSetChanged();
            } else {
                WeakDataHolder.getInstance().saveData("SelectOCRRelevanceKey" + mRelevancedControl.mControlId, mRecordListEntities);
                Bundler.selectOcrRelevanceRowActivity(mRelevancedControl.mControlId,
                        mEventBusId,
                        WorkSheetRecordDetailFragment.class,
                        mRelevancedControl.mEnumDefault == 2,
                        mWorkSheetId).start(getActivity());
            }
        } else {
            showMsg(R.string.no_can_relevance_row);
        }
    }

}
