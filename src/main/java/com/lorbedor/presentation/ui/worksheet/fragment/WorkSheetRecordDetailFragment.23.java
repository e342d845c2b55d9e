/*
 * Holds a record's form controls, fills default values into them and walks the user through scan
 * or camera input one control at a time. handleCurrentControlDefSourceValue builds a control's
 * value from its default-source list: other controls' values, a field of a linked record, or a
 * static value. Dependent defaults are resolved first by recursion, and mHandleDefaultIds stops
 * cycles. Scan input runs as a loop: startNextScanInput picks the next eligible control from
 * mScanInputIndex, and startAddScanByType opens a scanner screen after advancing that index.
 * Results come back as event-bus events, and each handler acts only on events carrying this
 * instance's mEventBusId.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.camera2.event.EventScanCreateRowSuccess;
import com.lorbedor.presentation.ui.camera2.event.EventScanCreateRowUpdateValues;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelCreateExitSelectRow;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelScanInput;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFrontInputSkip;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {
    /**
     * One static Gson instance is shared by every fragment instance. It handles the static default
     * conversions for type 29 and the date ranges.
     */
    private static Gson mGson = new Gson();

    private WorkSheetRecordDetailControlAdapter mAdapter;
    public int mAutoCount; //自动创建的数量
    Class mClass;
    private WorksheetTemplateControl mControl;
    private ArrayList<WorksheetTemplateControl> mControls;
    private boolean mIsAddRecord;
    private boolean mIsBtnAddRow;
    private boolean mIsFirstScan;
    RecyclerView mRecyclerViewCreate;
    String mSourceId;
    public WorkSheetRowBtn mWorkSheetRowBtn;
    /**
     * Position of the control whose scan screen was last opened. It stays -1 until
     * startAddScanByType handles a type 1, 2, 14 or 29 control.
     */
    private int mUpdateControlPos = -1;
    /**
     * A random id for each instance. Scanner screens receive it and echo it back in their events,
     * and check() on each event compares against it, so other open instances ignore results meant
     * for this one.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private int mScanInputIndex = 0;  //当前扫描的下标
    /**
     * Trail of control ids visited by handleCurrentControlDefSourceValue across recursive calls.
     * It is used only to detect a repeating cycle of default sources.
     */
    private ArrayList<String> mHandleDefaultIds = new ArrayList<>();

    /**
     * Computes control.value by concatenating, in list order, one piece per DefSource. mControl is
     * the control that caused this call, and a reference back to it reads its current value
     * instead of recursing. isShowNext decides whether static values are written into the control.
     * The defSourceList must already be parsed, which is why callers invoke parse() before
     * recursing.
     */
    private void handleCurrentControlDefSourceValue(WorksheetTemplateControl control, WorksheetTemplateControl mControl, boolean isShowNext) {
        L.d("当前执行id:" + control.mControlId);
        mHandleDefaultIds.add(control.mControlId);
        // Cycle guard that runs on every third entry. The trail is split into three equal thirds,
        // and if the thirds match the same ids have repeated three times. Example: trail
        // A,B,A,B,A,B gives count 2 and thirds "AB","AB","AB", so the trail is cleared and this
        // call returns without computing a value.
        if (mHandleDefaultIds.size() % 3 == 0) {
            int count = mHandleDefaultIds.size() / 3;
            StringBuilder sb1 = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            StringBuilder sb3 = new StringBuilder();
            for (int i = 0; i < mHandleDefaultIds.size(); i++) {
                if (i < count) {
                    sb1.append(mHandleDefaultIds.get(i));
                } else if (i < count * 2) {
                    sb2.append(mHandleDefaultIds.get(i));
                } else {
                    sb3.append(mHandleDefaultIds.get(i));
                }
            }
            if (sb1.toString().equals(sb2.toString()) && sb2.toString().equals(sb3.toString())) {
                mHandleDefaultIds.clear();
                return;
            }
        }

        StringBuilder sb = new StringBuilder();

        // A source with a cid refers to a control value, and a source without one is a static
        // value.
        for (DefSource defSource : control.mWorkSheetRowAdvanceSetting.defSourceList) {
            if (!TextUtils.isEmpty(defSource.cid)) {  //控件
                // With no rcid, cid names a control on this same form.
                if (TextUtils.isEmpty(defSource.rcid)) {
                    WorksheetTemplateControl oriControl = getControlById(defSource.cid);
                    if (oriControl != null) {
                        //判断当前得控件是否是自己
                        if (oriControl.mControlId.equals(mControl.mControlId)) {
                            String value = WorkSheetControlUtils.formateNormControlValue(oriControl, getActivity(), false);
                            sb.append(value);
                        } else {
                            //如果该控件有默认填值方式
                            if (oriControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(oriControl.mWorkSheetRowAdvanceSetting.defSource)) {
                                oriControl.mWorkSheetRowAdvanceSetting.parse();
                                oriControl.lastControlId = control.mControlId;
                                handleCurrentControlDefSourceValue(oriControl, control, isShowNext);
                            }

                            String value = WorkSheetControlUtils.formateNormControlValue(oriControl, getActivity(), false);
                            sb.append(value);
                        }
                    }
                } else {
                    WorksheetTemplateControl oriControl = getControlById(defSource.rcid);
                    // A relation control equal to mControl is skipped entirely and contributes
                    // nothing.
                    if (oriControl != null && !oriControl.mControlId.equals(mControl.mControlId)) {
                        //如果该控件有默认填值方式
                        if (oriControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(oriControl.mWorkSheetRowAdvanceSetting.defSource)) {
                            oriControl.mWorkSheetRowAdvanceSetting.parse();
                            oriControl.lastControlId = control.mControlId;
                            handleCurrentControlDefSourceValue(oriControl, control, isShowNext);
                        }
                        List<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = new ArrayList<>();
                        try {
                            // The relation value is a JSON list of linked rows, and only the first
                            // row is used. Any parse failure is logged and leaves this source's
                            // piece empty.
                            workSheetRelevanceRowDatas = new Gson().fromJson(oriControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (workSheetRelevanceRowDatas != null && workSheetRelevanceRowDatas.size() > 0) {
                                WorksheetRecordListEntity worksheetRecordListEntity = new Gson().fromJson(workSheetRelevanceRowDatas.get(0).sourcevalue, WorksheetRecordListEntity.class);
                                WorksheetTemplateEntity worksheetTemplateEntity = new WorksheetTemplateEntity();
                                worksheetTemplateEntity.mControls = oriControl.relationControls;
                                worksheetRecordListEntity.mTitle = workSheetRelevanceRowDatas.get(0).name;
                                JsonObject jsonObject = new JsonParser().parse(workSheetRelevanceRowDatas.get(0).sourcevalue).getAsJsonObject();
                                WorksheetTemplateControl relcontrol = null;
                                // Reads the cid field straight from the first row's sourcevalue
                                // JSON.
                                String value = getJsonString(defSource.cid, jsonObject);
                                for (WorksheetTemplateControl contol1 : oriControl.relationControls) {
                                    if (contol1.mControlId.equals(defSource.cid)) {
                                        // Clones the matching relation sub-control before setting
                                        // its value, so the shared template in relationControls
                                        // keeps its own value. If cid matches none, nothing is
                                        // appended.
                                        relcontrol = contol1.clone();
                                        relcontrol.value = value;
                                        break;
                                    }
                                }

                                if (relcontrol != null) {
                                    String value1 = WorkSheetControlUtils.formateNormControlValue(relcontrol, getActivity(), false);
                                    sb.append(value1);
                                }
                            }
                        } catch (Exception e) {
                            L.e(e);
                        }
                    }
                }
            } else {  //静态值
                // Static values are written into the control only when isShowNext is set. In both
                // cases the control's current value is appended afterwards.
                if (isShowNext) {
                    control.mDefault = defSource.staticValue;

                    // Per-type conversion of the static default into a value runs only when no row
                    // button is attached.
                    if (mWorkSheetRowBtn == null) {
                        switch (control.mType) {
                            case 26:
                                isAddRecord();
                                break;
                            // The static default is a record JSON. It is wrapped as a one-element
                            // linked-row list carrying the row id and a display name, which is the
                            // related control's name when present and the record title otherwise.
                            case 29: {
                                try {
                                    List<WorkSheetRelevanceRowData> worksheetList = new ArrayList<>();
                                    WorkSheetRelevanceRowData worksheet = new WorkSheetRelevanceRowData();
                                    WorksheetRecordListEntity worksheetRecordListEntity = mGson.fromJson(control.mDefault, WorksheetRecordListEntity.class);
                                    worksheet.sourcevalue = control.mDefault;
                                    worksheet.sid = worksheetRecordListEntity.getRowId();
                                    worksheet.name = worksheetRecordListEntity.relateControl != null ? worksheetRecordListEntity.relateControl.name : worksheetRecordListEntity.getTitle();
                                    worksheetList.add(worksheet);
                                    control.value = mGson.toJson(worksheetList);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                            case 9:
                            case 10:
                            case 11:
                                // An empty default or "0" leaves the existing value untouched.
                                if (!TextUtils.isEmpty(control.mDefault) && !control.mDefault.equals("0")) {
                                    control.value = control.mDefault;
                                }
                                // Drops options flagged deleted. The i-- re-checks the element
                                // that shifted into the removed slot, so two deleted options in a
                                // row are both removed.
                                for (int i = 0; i < control.mOptions.size(); i++) {
                                    TaskProjectOption taskProjectOption = control.mOptions.get(i);
                                    if (taskProjectOption.mIsDelete) {
                                        control.mOptions.remove(taskProjectOption);
                                        i--;
                                    }
                                }
                                break;
                            case 15:
                            case 16: {

                                // Single date or time. Mode 2 gives now, mode 3 gives the same
                                // time tomorrow, and mode 4 reformats the stored default. Any
                                // other mode, or mode 4 with an empty default, clears the value to
                                // "".
                                Calendar todayCal = Calendar.getInstance();
                                String value = "";
                                if (control.mEnumDefault == 2) {
                                    value = DateUtil.getStr(todayCal.getTime(), "yyyy-MM-dd HH:mm");
                                } else if (control.mEnumDefault == 3) {
                                    todayCal.add(Calendar.DATE, 1);
                                    value = DateUtil.getStr(todayCal.getTime(), "yyyy-MM-dd HH:mm");
                                } else if (control.mEnumDefault == 4 && !TextUtils.isEmpty(control.mDefault)) {
                                    value = DateUtil.getDateStrFromAPI(control.mDefault, "yyyy-MM-dd HH:mm");
                                }
                                control.value = value;
                                break;
                            }
                            case 17:
                            case 18: {
                                // Date range stored as a JSON two-string array. The start is today
                                // at 00:00:00 and the end today at 23:59:00, and each mode then
                                // moves them.
                                Calendar todayCal = Calendar.getInstance();
                                Calendar todayCal1 = Calendar.getInstance();
                                List<String> value = new ArrayList<>();
                                String values = "";
                                todayCal.set(Calendar.HOUR_OF_DAY, 0);
                                todayCal.set(Calendar.MINUTE, 0);
                                todayCal.set(Calendar.SECOND, 0);
                                todayCal.set(Calendar.MILLISECOND, 0);

                                todayCal1.set(Calendar.HOUR_OF_DAY, 23);
                                todayCal1.set(Calendar.MINUTE, 59);
                                todayCal1.set(Calendar.SECOND, 0);
                                todayCal1.set(Calendar.MILLISECOND, 0);

                                // Mode 6 gives today from 09:00:00 to 18:00:00.
                                if (control.mEnumDefault == 6) {
                                    todayCal.set(Calendar.HOUR_OF_DAY, 9);
                                    todayCal.set(Calendar.MINUTE, 0);

                                    todayCal1.set(Calendar.HOUR_OF_DAY, 18);
                                    todayCal1.set(Calendar.MINUTE, 0);

                                    String startDate1 = DateUtil.getStr(todayCal.getTime(), "yyyy-MM-dd HH:mm:ss");
                                    String endDate1 = DateUtil.getStr(todayCal1.getTime(), "yyyy-MM-dd HH:mm:ss");

                                    value.add(startDate1);
                                    value.add(endDate1);

                                    values = mGson.toJson(value);
                                } else if (control.mEnumDefault == 2) {   //每周
                                    // DAY_OF_WEEK runs Sunday=1 to Saturday=7, so subtracting 1
                                    // and mapping 0 to 7 gives Monday=1 to Sunday=7. Example: on a
                                    // Wednesday day=3, so the start moves back 2 days to Monday
                                    // and the end moves forward 4 days to Sunday.
                                    int day1 = todayCal.get(Calendar.DAY_OF_WEEK) - 1;
                                    int day2 = todayCal1.get(Calendar.DAY_OF_WEEK) - 1;
                                    day1 = day1 == 0 ? 7 : day1;
                                    day2 = day2 == 0 ? 7 : day2;
                                    todayCal.add(Calendar.DATE, -day1 + 1);
                                    todayCal1.add(Calendar.DATE, -day2 + 7);

                                    String startDate = DateUtil.getStr(todayCal.getTime(), "yyyy-MM-dd HH:mm:ss");
                                    String endDate = DateUtil.getStr(todayCal1.getTime(), "yyyy-MM-dd HH:mm:ss");

                                    value.add(startDate);
                                    value.add(endDate);

                                    values = mGson.toJson(value);
                                } else if (control.mEnumDefault == 3) {   //最近七天
                                    // Example: on the 10th the range runs from the 3rd at 00:00:00
                                    // to the 9th at 23:59:00. Today is excluded.
                                    todayCal.add(Calendar.DATE, -7);
                                    todayCal1.add(Calendar.DATE, -1);

                                    String startDate = DateUtil.getStr(todayCal.getTime(), "yyyy-MM-dd HH:mm:ss");
                                    String endDate = DateUtil.getStr(todayCal1.getTime(), "yyyy-MM-dd HH:mm:ss");

                                    value.add(startDate);
                                    value.add(endDate);

                                    values = mGson.toJson(value);
                                } else if (control.mEnumDefault == 4) { //本自然月
                                    todayCal.set(Calendar.DAY_OF_MONTH, 1);
                                    // getActualMaximum gives the real month length, so in a 30-day
                                    // month the end is the 30th at 23:59:00.
                                    todayCal1.set(Calendar.DAY_OF_MONTH, todayCal1.getActualMaximum(Calendar.DAY_OF_MONTH));

                                    String startDate = DateUtil.getStr(todayCal.getTime(), "yyyy-MM-dd HH:mm:ss");
                                    String endDate = DateUtil.getStr(todayCal1.getTime(), "yyyy-MM-dd HH:mm:ss");

                                    value.add(startDate);
                                    value.add(endDate);

                                    values = mGson.toJson(value);
                                } else if (control.mEnumDefault == 5) { //固定值
                                    values = control.mDefault;
                                }
                                control.value = values;
                                break;
                            }
                            default:
                                // A non-zero mDot formats the default to that many decimals.
                                // Percent display passes two more places.
                                if (control.mDot != 0) {
                                    if (control.isPercentShow()) {
                                        control.value = getResultStringByDot(control.mDefault, control.mDot + 2);
                                    } else {
                                        control.value = getResultStringByDot(control.mDefault, control.mDot);
                                    }
                                } else {
                                    control.value = control.mDefault;
                                }
                        }
                    }
                }

                sb.append(control.value);
            }
        }

        // If no source produced any text, an existing non-empty value is kept. Otherwise the
        // concatenation replaces it, and the whole list is refreshed.
        control.value = TextUtils.isEmpty(sb.toString()) && !TextUtils.isEmpty(control.value) ? control.value : sb.toString();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Opens input for the first eligible control at or after mScanInputIndex, then returns. If
     * none qualifies, nothing happens. When adding a record or a row by button, a control also
     * needs filedPermissionAdd to qualify.
     */
    private void startNextScanInput() {
        if (mControls != null && !mControls.isEmpty()) {
            for (int i = mScanInputIndex; i < mControls.size(); i++) {
                WorksheetTemplateControl control = mControls.get(i);
                //可编辑且需要扫码填写的控件
                if (!checkHasEditPermission(i, false) && !checkControlNoEditPermission(control, false)
                        && control.needAddScanInput() && ((!mIsAddRecord && !mIsBtnAddRow) || control.filedPermissionAdd)) {
                    // Marks the scan as first only when the walk starts from index 0. The flag is
                    // passed on to the scanner screens.
                    mIsFirstScan = mScanInputIndex == 0;
                    startAddScanByType(control, i);
                    return;
                }
            }
        }
    }

    @Subscribe
    public void onEventScanCreateRowSuccess(EventScanCreateRowSuccess event) {
        if (event.check(mEventBusId, WorkSheetRecordDetailFragment.class)) {
            if (event.mWorkSheetRecordHistoryEntity != null) {
                // A record created from a scan screen is rendered as a successful creation.
                renderCreateSuccess(event.mWorkSheetRecordHistoryEntity, false, false, null, false);
            }
        }
    }

    @Subscribe
    public void onEventScanCreateRowUpdateValues(EventScanCreateRowUpdateValues event) {
        if (event.check(mEventBusId, WorkSheetRecordDetailFragment.class)) {
            // Copies values from the event into the controls with the same id. If the event lists
            // an id twice, the later entry wins. Controls absent from the event keep their values.
            try {
                if (mControls != null && mControls.size() > 0) {
                    if (event.mControls != null && event.mControls.size() > 0) {
                        for (WorksheetTemplateControl worksheetTemplateControl : mControls) {
                            for (WorksheetTemplateControl control : event.mControls) {
                                if (worksheetTemplateControl.mControlId.equals(control.mControlId)) {
                                    worksheetTemplateControl.value = control.value;
                                }
                            }
                        }

                        mAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects every control that passes both permission checks and needs scan input, and
     * registers each one's position through addUpdateControl as a side effect. Unlike
     * startNextScanInput, this list does not check add-mode permissions. Positions come from
     * indexOf, so an equal control earlier in the list would receive the earlier position.
     */
    public ArrayList<WorksheetTemplateControl> getAllNeedAutoScanInputControls() {
        ArrayList<WorksheetTemplateControl> allNeedScanInputControls = new ArrayList<>();
        if (mControls != null && !mControls.isEmpty()) {
            for (WorksheetTemplateControl control : mControls) {
                if (!checkHasEditPermission(mControls.indexOf(control), false) && !checkControlNoEditPermission(control, false)) {
                    //是否需要扫码填写
                    if (control.needAddScanInput()) {
                        allNeedScanInputControls.add(control);
                        addUpdateControl(mControls.indexOf(control));
                    }
                }
            }
        }
        return allNeedScanInputControls;
    }

    @Subscribe
    public void onEventCancelScanInput(EventCancelScanInput eventCancelScanInput) {
        if (eventCancelScanInput.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            // If records were already auto-created in this session, the cancel is announced with
            // mSourceId and mClass before the view closes.
            if (mAutoCount > 0) {
                MDEventBus.getBus().post(new EventCancelCreateExitSelectRow(mSourceId, mClass));
            }
            finishView();
        }
    }

    /**
     * Waits 500 ms on the recycler view before opening the screen. The position is looked up again
     * when the wait ends, in case the list changed, and falls back to controllPos when the control
     * is no longer in it.
     */
    private void startAddScanByType(final WorksheetTemplateControl control, final int controllPos) {
        mRecyclerViewCreate.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    int pos = mControls.indexOf(control) != -1 ? mControls.indexOf(control) : controllPos;
                    // Advances the walk past this control before the screen opens, so the next
                    // startNextScanInput continues after it. This also holds when the screen is
                    // never opened.
                    mScanInputIndex = pos + 1;

                    switch (control.mType) {
                        case 1:
                        case 2:
                            mUpdateControlPos = pos;
                            mControl = mControls.get(pos);
                            mControl.parseTextStrDefault();
                            // Stores the control under its id so the scanner screen can fetch it
                            // by mControlId.
                            WeakDataHolder.getInstance().saveData(mControl.mControlId, mControl);
                            Bundler.qRCodeScannerActivity().mIsInputText(true).mId(mEventBusId).mIsFrontInput(true).photoDisabled(mControl.textScanPhotoDisabled).mClass(WorkSheetRecordDetailFragment.class).mTitle(mControl.mControlName).mControlId(mControl.mControlId).mIsFirstScan(mIsFirstScan).start(getActivity());
                            break;
                        case 14:
                            mUpdateControlPos = pos;
                            mControl = mControls.get(pos);
                            int type = 0;
                            // mEnumDefault2 values 0, 1 and 2 pass through unchanged as the camera
                            // type. Any other value falls back to 0.
                            if(mControl.mEnumDefault2 == 0){
                                type = 0;
                            } else if(mControl.mEnumDefault2 == 1){
                                type = 1;
                            } else if(mControl.mEnumDefault2 == 2){
                                type = 2;
                            }

                            WorksheetTemplateControl currentControl = mControls.get(pos);
                            // Allows at most 10 attachments unless the control has its own limit,
                            // in which case the remaining count comes from WorkSheetControlUtils.
                            int maxSelectCount = 10;
                            if (currentControl.isAttachmentHasMaxCount()) {
                                maxSelectCount = WorkSheetControlUtils.getControlCanMaxSelectCount(currentControl);
                            }
                            // With no room left, a message shows the limit and no camera opens.
                            // The walk does not continue from here.
                            if (maxSelectCount == 0) {
                                showMsg(res().getString(R.string.row_attachment_max_count_select, currentControl.getAttachmentMaxCount()));
                                return;
                            }
                            Bundler.camera2RecordActivity(2, maxSelectCount, WorkSheetRecordDetailFragment.class, mEventBusId, type).mTitle(mControl.mControlName).mCurrentControl(mControl).mIsFrontInput(true).mIsFirstScan(mIsFirstScan).start(getActivity());
                            break;
                        case 29:
                            mUpdateControlPos = pos;
                            mControl = mControls.get(pos);
                            // Relation controls open the scanner in linked-row mode with their own
                            // photo setting.
                            mControl.parseRelateRowStrDefault();
                            WeakDataHolder.getInstance().saveData(mControl.mControlId, mControl);
                            Bundler.qRCodeScannerActivity().isAddRelevanceRow(true).mId(mEventBusId).photoDisabled(mControl.photoDisabledRelte).mClass(WorkSheetRecordDetailFragment.class).mTitle(mControl.mControlName).mIsFrontInput(true).mControlId(mControl.mControlId).mIsFirstScan(mIsFirstScan).start(getActivity());
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);

    }

    @Subscribe
    public void onEventWorkSheetFrontInputSkip(EventWorkSheetFrontInputSkip eventWorkSheetFrontInputSkip) {
        // A skipped input moves on through checkHasNextInputOrSubmit.
        if (eventWorkSheetFrontInputSkip.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            checkHasNextInputOrSubmit();
        }
    }
}
