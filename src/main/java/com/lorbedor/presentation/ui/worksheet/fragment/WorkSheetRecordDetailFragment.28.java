/*
 * Shows one worksheet record as a list of field controls and fills in their values when the record
 * is opened, added or edited. refreshRowDetail asks the injected presenter for the row.
 * renderWorkSheetDetail then prepares each control in order: permissions, title copy, rounding and
 * type-specific defaults. It hands a shallow copy of the list to the adapter and finally runs
 * formulas over the full list. Option picks from the dialog go through the same shared state:
 * mControl locates the entry in mControls, whose value is set and then passed to the check and
 * update helpers in a fixed order.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.ui.worksheet.widget.SelectOptionDialog;
import com.lorbedor.presentation.util.other.NumberToCN;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import javax.inject.Inject;

/**
 * Acts as the record view for its presenter and also listens for deleted task comments. All state
 * lives in the fields below and is shared between the render pass and the dialog callbacks.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * One shared instance serializes lists of ids and date strings into the JSON array text stored
     * in control values.
     */
    private static Gson mGson = new Gson();

    /**
     * Passed unchanged as the get-type argument of every getRowById request.
     */
    int mGetType = 1;
    String mWorkSheetId;
    String mAppId;
    String mProjectId;
    String mRowId;
    String mRelevanceWorkSheetId;
    WorkSheetView mWorkSheetView;
    /**
     * Zero means no day was supplied; otherwise this day at 00:00 becomes the default for the
     * view's create-begin and create-end date controls.
     */
    long mCalendarTimeInMillis;
    public WorkSheetRowBtn mWorkSheetRowBtn;
    WorksheetTemplateControl mStageViewGroupControl;
    private AppDetailData mAppDetailData;
    private boolean mIsBtnAddRow;
    private boolean mIsBtnEditRow;
    private boolean mIsFromWorkFlow;
    boolean mUseLastContent;

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    private WorkSheetRecordDetailControlAdapter mAdapter;
    private ArrayList<WorksheetTemplateControl> mControls;
    private WorksheetTemplateControl mControl;

    //标题控件和编辑位置
    private WorksheetTemplateControl mTitleControl;
    /**
     * -1 means no control is being edited; the dialog callbacks re-read it from mControl's index
     * in mControls before using it.
     */
    private int mUpdateControlPos = -1;
    private boolean mIsAddRecord;
    //需要保存的值有变化的子表格位置
    int mUpdateSunRowPosition = -1;
    /**
     * Reset to true on every refreshRowDetail so the next row load starts over with relevance
     * handling.
     */
    private boolean isFirstHandleRelevanceControl = true;

    /**
     * Gets the controls whose data source equals mRelevanceWorkSheetId, only when no row button is
     * active; items are added during rendering and never removed here.
     */
    private ArrayList<WorksheetTemplateControl> mReverseControls = new ArrayList<>();

    /**
     * When a new record is being added, whether directly or through a row button, and
     * isControlPingPu holds for the control, no dialog opens. Otherwise the option dialog is
     * scoped to this app, worksheet and project, and its two callbacks either clear or set the
     * value of the control being edited.
     */
    private void showRadioDialog(WorksheetTemplateControl templateControl, final int position) {
        if ((mIsAddRecord || mIsBtnAddRow) && WorkSheetControlUtils.isControlPingPu(templateControl)) {
            return;
        }
        SelectWorkSheetOptionDialogFragment selectWorkSheetOptionDialogFragment = Bundler.selectWorkSheetOptionDialogFragment(templateControl, mAppId, mWorkSheetId, mProjectId).create();
        selectWorkSheetOptionDialogFragment.show(getActivity().getSupportFragmentManager(), "");
        selectWorkSheetOptionDialogFragment.setOptionSelectListener(new SelectOptionDialog.OptionSelectListener() {
            @Override
            public void onNeutralClick(int position) {
                // The position is re-read from mControl before each step, so the index used always
                // matches mControl's current place in mControls.
                if (mControl != null) {
                    mUpdateControlPos = mControls.indexOf(mControl);
                }
                // The neutral button clears the value. checkShowUpdate gets the new empty value
                // before the control's own value is overwritten.
                checkShowUpdate(mUpdateControlPos, "");
                mControls.get(mUpdateControlPos).mShowRangeError = false;
                mControls.get(mUpdateControlPos).value = "";
                checkControlsTextStitching(mControls.get(mUpdateControlPos));
                if (mControl != null) {
                    mUpdateControlPos = mControls.indexOf(mControl);
                }
                // Clearing passes false, true, the same flags as picking an option, so both paths
                // run the same move-default and update handling.
                checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                if (mControl != null) {
                    mUpdateControlPos = mControls.indexOf(mControl);
                }
                onControlValueUpdated(mControls.get(mUpdateControlPos), true);
            }

            @Override
            public void onOptionClick(int position, String optionId) {
                onOptionClickHandle(optionId);
            }
        });
        return;
    }

    /**
     * Same sequence as the neutral button, but it stores the picked option id and resolves the
     * position only once. Any exception, for example an index of -1 when mControl is not in
     * mControls, is printed and stops the remaining steps.
     */
    private void onOptionClickHandle(String optionId) {
        try {
            if (mControl != null) {
                mUpdateControlPos = mControls.indexOf(mControl);
            }
            checkShowUpdate(mUpdateControlPos, optionId);
            mControls.get(mUpdateControlPos).mShowRangeError = false;
            mControls.get(mUpdateControlPos).value = optionId;
            checkControlsTextStitching(mControls.get(mUpdateControlPos));
            checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
            onControlValueUpdated(mControls.get(mUpdateControlPos), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshRowDetail() {
        isFirstHandleRelevanceControl = true;
        // Without a view an empty view id is sent. The last flag is true when the screen was
        // opened by a row button that adds or edits.
        mPresenter.getRowById(mWorkSheetId, mRowId, mGetType, mAppId, mWorkSheetView == null ? "" : getWorkSheetViewId(), mIsFromWorkFlow, mWorkSheetView, mIsBtnEditRow || mIsBtnAddRow);
        refreshButtonInfo();
    }

    /**
     * A null entity is ignored. The first loop normalizes values and applies defaults in place on
     * the entity's controls. Visible controls are then chosen and given to the adapter. The final
     * loop runs formulas and the type 8 to type 25 links over the full entity list, so hidden
     * controls still feed them.
     */
    public void renderWorkSheetDetail(WorksheetTemplateEntity worksheetTemplateEntity) {
        if (worksheetTemplateEntity == null) {
            return;
        }

        if (worksheetTemplateEntity.mControls != null) {
            for (WorksheetTemplateControl control : worksheetTemplateEntity.mControls) {
                if (control == null) {
                    continue;
                }
                // Child beans are cleared on each render, so every pass rebuilds them from scratch
                // instead of appending to old ones.
                if (control.controlBeans != null && control.controlBeans.size() > 0) {
                    control.controlBeans.clear();
                }
                control.parseFiledPermission(isUpdateRow());
                if (control.mWorkSheetRowAdvanceSetting != null) {
                    control.mWorkSheetRowAdvanceSetting.parse();
                }

                if (control.mAttribute == 1) {
                    // The title copy is cloned only once. Later renders overwrite type 103, the
                    // original type and needRemove on that same clone but keep its other fields.
                    if (mTitleControl == null) {
                        mTitleControl = control.clone();
                    }
                    mTitleControl.mType = 103;
                    mTitleControl.mOrginType = control.mType;
                    mTitleControl.needRemove = false;
                }

                // A stage view group entry with the same control id and a non-empty default forces
                // both default and value. It also carries its relation controls when it has them.
                if (mStageViewGroupControl != null && mStageViewGroupControl.mControlId.equals(control.mControlId) && !TextUtils.isEmpty(mStageViewGroupControl.mDefault)) {
                    control.mDefault = mStageViewGroupControl.mDefault;
                    control.value = control.mDefault;
                    if (mStageViewGroupControl.relationControls != null) {
                        control.relationControls = mStageViewGroupControl.relationControls;
                    }
                }

                if (!TextUtils.isEmpty(control.value) || mIsFromWorkFlow) {

                    //防止服务器返回的是"[\"\",\"\"]"或者[]而不是空，统一处理为空
                    if (TextUtils.equals(control.value, "[\"\",\"\"]") || TextUtils.equals(control.value, "[]")) {
                        control.value = "";
                    }

                    // Rounding applies only to non-empty values or in workflow mode. Percent
                    // display keeps two more digits, so mDot 2 is passed as 4. A failure in
                    // getResultStringByDot leaves the value unchanged.
                    if (control.mDot != 0) {
                        try {
                            if (control.isPercentShow()) {
                                control.value = WorkSheetRecordDetailFragment.this.getResultStringByDot(control.value, control.mDot + 2);
                            } else {
                                control.value = WorkSheetRecordDetailFragment.this.getResultStringByDot(control.value, control.mDot);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                //赋值默认值
                if (control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.defSource)) {
                    control.mWorkSheetRowAdvanceSetting.parse();
                    // Only a single default-source entry with a non-empty static value replaces
                    // mDefault. Several entries, or one without a static value, leave mDefault as
                    // the server sent it.
                    if (control.mWorkSheetRowAdvanceSetting.defSourceList != null && control.mWorkSheetRowAdvanceSetting.defSourceList.size() == 1 && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.defSourceList.get(0).staticValue)) {
                        control.mDefault = control.mWorkSheetRowAdvanceSetting.defSourceList.get(0).staticValue;
                    }
                }

                // defaults apply to embed controls, or to new records that don't reuse the last content
                if (control.getType() == 45 || (mUpdateSunRowPosition < 0 && (mIsAddRecord || mIsBtnAddRow) && !mUseLastContent)) {
                    switch (control.mType) {
                        case 26:
                            // Type 26 only calls isAddRecord and discards its result; type 30 gets
                            // no default.
                            isAddRecord();
                            break;
                        case 30:
                            break;
                        case 9:
                        case 10:
                        case 11:
                            // Empty and "0" defaults are skipped. For example, a default of abc
                            // becomes ["abc"], while a default that already contains a bracket is
                            // kept as is. The value is taken from the default only when it is
                            // still empty.
                            if (!TextUtils.isEmpty(control.mDefault) && !control.mDefault.equals("0")) {
                                try {
                                    // a single default id is wrapped into a JSON array
                                    if (!control.mDefault.contains("[")) {
                                        ArrayList<String> initValues = new ArrayList<>();
                                        initValues.add(control.mDefault);
                                        control.mDefault = mGson.toJson(initValues);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (TextUtils.isEmpty(control.value)) {
                                    control.value = control.mDefault;
                                }
                            }
                            // This cleanup runs even when there is no default. The index steps
                            // back after each removal so the element shifted into slot i is
                            // checked too.
                            for (int i = 0; i < control.mOptions.size(); i++) {
                                TaskProjectOption option = control.mOptions.get(i);
                                if (option.mIsDelete) {
                                    control.mOptions.remove(option);
                                    i--;
                                }
                            }
                            break;
                        case 15:
                        case 16: {
                            Calendar calendar = Calendar.getInstance();
                            String dateFormat = "yyyy-MM-dd HH:mm";
                            String value = "";
                            // mEnumDefault 2 gives now and 3 gives now plus one day, both as
                            // yyyy-MM-dd HH:mm. 4 reformats mDefault, and any other value leaves
                            // an empty string.
                            if (control.mEnumDefault == 2) {
                                value = DateUtil.getStr(calendar.getTime(), dateFormat);
                            } else if (control.mEnumDefault == 3) {
                                calendar.add(Calendar.DATE, 1);
                                value = DateUtil.getStr(calendar.getTime(), dateFormat);
                            } else if (control.mEnumDefault == 4) {
                                if (!TextUtils.isEmpty(control.mDefault)) {
                                    value = DateUtil.getDateStrFromAPI(control.mDefault, dateFormat);
                                }
                            }
                            if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                                String startControlId = "";
                                String endControlId = "";
                                if (!TextUtils.isEmpty(mWorkSheetView.createBeginId)) {
                                    startControlId = mWorkSheetView.createBeginId;
                                }
                                if (!TextUtils.isEmpty(mWorkSheetView.createEndId)) {
                                    endControlId = mWorkSheetView.createEndId;
                                }
                                // For the view's configured begin or end control, a non-zero
                                // mCalendarTimeInMillis overrides the choice above with that day
                                // at 00:00.
                                if ((!TextUtils.isEmpty(startControlId) && control.mControlId.equals(startControlId)) || ((!TextUtils.isEmpty(endControlId) && control.mControlId.equals(endControlId)))) {
                                    if (mCalendarTimeInMillis != 0) {
                                        calendar.setTimeInMillis(mCalendarTimeInMillis);
                                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                                        calendar.set(Calendar.MINUTE, 0);
                                        calendar.set(Calendar.SECOND, 0);
                                        calendar.set(Calendar.MILLISECOND, 0);
                                        value = DateUtil.getStr(calendar.getTime(), dateFormat);
                                    }
                                }
                            }
                            // The value is always overwritten, so an unmatched mEnumDefault clears
                            // any value the control had.
                            control.value = value;
                            break;
                        }
                        case 17:
                        case 18: {
                            // Both ends start on today's date. The start is set to 00:00:00 and
                            // the end to 23:59:00, and each branch shifts them and stores
                            // ["start","end"] as a JSON array.
                            Calendar startCalendar = Calendar.getInstance();
                            Calendar endCalendar = Calendar.getInstance();
                            ArrayList<String> dateList = new ArrayList<>();
                            String value = "";
                            startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                            startCalendar.set(Calendar.MINUTE, 0);
                            startCalendar.set(Calendar.SECOND, 0);
                            startCalendar.set(Calendar.MILLISECOND, 0);
                            endCalendar.set(Calendar.HOUR_OF_DAY, 23);
                            endCalendar.set(Calendar.MINUTE, 59);
                            endCalendar.set(Calendar.SECOND, 0);
                            endCalendar.set(Calendar.MILLISECOND, 0);
                            // Case 6 is today from 09:00 to 18:00.
                            if (control.mEnumDefault == 6) {
                                startCalendar.set(Calendar.HOUR_OF_DAY, 9);
                                startCalendar.set(Calendar.MINUTE, 0);
                                endCalendar.set(Calendar.HOUR_OF_DAY, 18);
                                endCalendar.set(Calendar.MINUTE, 0);
                                String start = DateUtil.getStr(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                String end = DateUtil.getStr(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                dateList.add(start);
                                dateList.add(end);
                                value = mGson.toJson(dateList);
                            } else if (control.mEnumDefault == 2) {
                                // Case 2 is Monday to Sunday of the current week. DAY_OF_WEEK
                                // counts Sunday as 1, so minus one with 0 mapped to 7 gives
                                // Monday=1 to Sunday=7. On a Wednesday, today=3, so the start
                                // moves back 2 days and the end moves forward 4 days. On a Sunday,
                                // today=7, so the start moves back 6 days and the end stays put.
                                int today = startCalendar.get(Calendar.DAY_OF_WEEK) - 1;
                                if (today == 0) {
                                    today = 7;
                                }
                                startCalendar.add(Calendar.DATE, -today + 1);
                                today = endCalendar.get(Calendar.DAY_OF_WEEK) - 1;
                                if (today == 0) {
                                    today = 7;
                                }
                                endCalendar.add(Calendar.DATE, -today + 7);
                                String start = DateUtil.getStr(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                String end = DateUtil.getStr(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                dateList.add(start);
                                dateList.add(end);
                                value = mGson.toJson(dateList);
                            } else if (control.mEnumDefault == 3) {
                                // Case 3 is the seven days before today: the start is 7 days back
                                // at 00:00 and the end is yesterday at 23:59.
                                startCalendar.add(Calendar.DATE, -7);
                                endCalendar.add(Calendar.DATE, -1);
                                String start = DateUtil.getStr(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                String end = DateUtil.getStr(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                dateList.add(start);
                                dateList.add(end);
                                value = mGson.toJson(dateList);
                            } else if (control.mEnumDefault == 4) {
                                // Case 4 is the current month, from day 1 to getActualMaximum,
                                // which handles 28 to 31 day months and leap years.
                                startCalendar.set(Calendar.DATE, 1);
                                endCalendar.set(Calendar.DATE, endCalendar.getActualMaximum(Calendar.DATE));
                                String start = DateUtil.getStr(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                String end = DateUtil.getStr(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                dateList.add(start);
                                dateList.add(end);
                                value = mGson.toJson(dateList);
                            } else if (control.mEnumDefault == 5) {
                                // Case 5 stores mDefault unchanged, and any other case stores an
                                // empty string.
                                value = control.mDefault;
                            }
                            control.value = value;
                            break;
                        }
                        case 40:
                            // The location default is only requested when the control enables it;
                            // startDefaultLocation fills it separately.
                            if (control.isOpenLocationDefault()) {
                                startDefaultLocation(control);
                            }
                            break;
                        case 45:
                            // An embed with no URL is computed by the presenter only when its data
                            // source contains $ or reportid. The presenter gets all controls and
                            // the app details to resolve it.
                            if (TextUtils.isEmpty(control.divEmbledUrl) && (control.mDataSource.contains("$") || control.mDataSource.contains("reportid"))) {
                                mPresenter.calculateDetailDivEmbedValue(control, worksheetTemplateEntity.mControls, mAppDetailData);
                            }
                            break;
                        default:
                            //如果已经指定的单位两位小数,就不设置默认值了
                            if (control.mDot != 0) {
                                if (control.isPercentShow()) {
                                    control.value = WorkSheetRecordDetailFragment.this.getResultStringByDot(control.value, control.mDot + 2);
                                } else {
                                    control.value = WorkSheetRecordDetailFragment.this.getResultStringByDot(control.value, control.mDot);
                                }
                            } else {
                                if (!TextUtils.isEmpty(control.mDefault)) {
                                    control.value = control.mDefault;
                                }
                            }
                            break;
                    }
                }

            }

            if (!TextUtils.isEmpty(mRelevanceWorkSheetId) && mWorkSheetRowBtn == null) {
                for (WorksheetTemplateControl control : worksheetTemplateEntity.mControls) {
                    if (!TextUtils.isEmpty(control.mDataSource) && control.mDataSource.equals(mRelevanceWorkSheetId)) {
                        mReverseControls.add(control);
                    }
                }
            }


            // ArrayList.clone copies only the list. Removing hidden controls below therefore
            // leaves the entity list intact, while value changes to a control show in both.
            mControls = (ArrayList<WorksheetTemplateControl>) worksheetTemplateEntity.mControls.clone();
            if (isAddRecord()) {
                // For new records, permissions are parsed again after the defaults when there is
                // no row button or the button's writeType is 2.
                if (mWorkSheetRowBtn == null || (mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 2)) {
                    for (WorksheetTemplateControl control : mControls) {
                        control.parseFiledPermission(isUpdateRow());
                    }
                }
            } else {
                // When viewing or editing, controls listed in the view's hidden ids are dropped
                // from the display list. Type 103 is never dropped.
                if (mWorkSheetView != null && mWorkSheetView.mHideControlIds != null && mWorkSheetView.mHideControlIds.size() > 0) {
                    Iterator<WorksheetTemplateControl> iterator = mControls.iterator();
                    while (iterator.hasNext()) {
                        WorksheetTemplateControl control = iterator.next();
                        if (control.mType != 103 && mWorkSheetView.mHideControlIds.contains(control.mControlId)) {
                            iterator.remove();
                        }
                    }
                }
            }

            // Control permissions are parsed before the adapter receives the list.
            parseControlPermission();

            mAdapter.setDataList(mControls);
        }

        if (worksheetTemplateEntity.mControls != null) {
            for (WorksheetTemplateControl control : worksheetTemplateEntity.mControls) {
                if (control.mType != 8) {
                    try {
                        // Formula errors on one control are printed and do not stop the loop, so
                        // the other controls are still checked.
                        checkControlFormulate(control, worksheetTemplateEntity.mControls, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // An empty type 8 value clears every type 25 control whose data source
                        // contains its id. This branch does not notify the adapter.
                        if (TextUtils.isEmpty(control.value)) {
                            for (int i = 0; i < worksheetTemplateEntity.mControls.size(); i++) {
                                WorksheetTemplateControl targetControl = worksheetTemplateEntity.mControls.get(i);
                                if (!TextUtils.isEmpty(targetControl.mDataSource) && targetControl.mType == 25 && targetControl.mDataSource.contains(control.mControlId)) {
                                    targetControl.value = "";
                                }
                            }
                        } else {
                            // A numeric type 8 value is parsed as a double. Each linked type 25
                            // control gets the string NumberToCN.number2CNMontrayUnit returns for
                            // it, and that index is refreshed and recorded with addUpdateControl.
                            // Text that is not a number throws, which is caught, so linked
                            // controls keep their old value.
                            double value = Double.parseDouble(control.value);
                            for (int i = 0; i < worksheetTemplateEntity.mControls.size(); i++) {
                                WorksheetTemplateControl targetControl = worksheetTemplateEntity.mControls.get(i);
                                if (!TextUtils.isEmpty(targetControl.mDataSource) && targetControl.mType == 25 && targetControl.mDataSource.contains(control.mControlId)) {
                                    targetControl.value = NumberToCN.number2CNMontrayUnit(new BigDecimal(value));
                                    mAdapter.notifyItemChanged(i);
                                    addUpdateControl(i);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Runs getQueryByControl on every displayed control with no extra argument and false. Before
     * the first render mControls is null and nothing happens.
     */
    private void checkControlQueryValue() {
        if (mControls != null) {
            for (WorksheetTemplateControl control : mControls) {
                getQueryByControl(control, null, false);
            }
        }
    }
}
