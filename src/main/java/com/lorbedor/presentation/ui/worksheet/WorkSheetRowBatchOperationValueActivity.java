/*
 * Lets the user pick one editable worksheet control and then either clear it or give it one new
 * value, which the presenter writes to every row in mRowIds. setView builds the list of controls
 * from a template held in WeakDataHolder and selects the first one; choosing another control comes
 * back as an EventSelectWorksheetControl. Each control type opens its own editor: an input screen,
 * an option dialog, a date or time picker, a popup, or a contact, department, area or role picker.
 * Results arrive through listeners or event-bus subscribers, all of which write mNewValue and call
 * refreshIsSetShow. That method sets mIsSetValue, which enables the confirm item, and confirming
 * validates with checkValueError before the update call.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragment;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventRemoveDepartment;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.view.TaskControlSeekBarPopupWindow;
import com.lorbedor.presentation.ui.task.view.TaskControlStarPopupWindow;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectProjectRoles;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorksheetControl;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowBatchOperationValuePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowBatchOperationValueView;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.widget.DateWheelPickerDialogFragment;
import com.lorbedor.presentation.ui.worksheet.widget.SelectOptionDialog;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@in.workarounds.bundler.annotations.RequireBundler
public class WorkSheetRowBatchOperationValueActivity extends BaseActivityV2 implements IWorkSheetRowBatchOperationValueView {

    @Arg
    public ArrayList<String> mRowIds;
    @Arg
    public String mProjectId;
    @Arg
    String mWorkSheetId, mViewId, mAppId;
    /**
     * Controls whose ids appear here are dropped from the selectable list; the edit-permission
     * filter in setView also runs only when this list is non-null.
     */
    @Arg
    ArrayList<String> mHideControlIds;
    /**
     * An entry with notEdit set excludes the control with the matching id from mCanEditControls.
     */
    @Arg
    ArrayList<WorkSheetControlPermission> mControlPermissions;

    @Inject IWorkSheetRowBatchOperationValuePresenter mPresenter;

    /**
     * Read from WeakDataHolder in setView; when the holder has nothing, this stays null, the
     * control list cannot be built, and only the owner entry is offered.
     */
    WorksheetTemplateEntity mTemplateEntity;
    TextView mTvControlName;
    View mVDivider;
    RadioButton mRbClearValue;
    RadioButton mRbSetNewValue;
    RadioGroup mRgNormal;
    TextView mTvAlreadySet;
    LinearLayout mLlNormal;
    RadioButton mRbUnChecked;
    RadioButton mRbChecked;
    RadioGroup mRgCheckbox;
    LinearLayout mLlSelectControl;

    /**
     * Calendar shared by the date and date-and-time pickers; each show method replaces it with a
     * fresh instance, so the listeners write into the calendar of the picker opened most recently.
     */
    private Calendar mCalendar;
    /**
     * Area-picker state filled by the province, city and area subscribers; mLastCityId holds the
     * id of the deepest level chosen and becomes mNewValue when the dialog is dismissed.
     */
    private String mProvince, mCity, mArea, mProvinceId, mCityId, mAreaId, mLastCityId, mCityValue;
    /**
     * Controls the user may pick from, built in setView from clones of the template controls; the
     * synthetic owner entry is always appended last.
     */
    private ArrayList<WorksheetTemplateControl> mCanEditControls = new ArrayList<>();
    /**
     * mNewValue is the string sent to the presenter, and its form depends on the control: "1"/"0"
     * for the checked group, formatted date or time text, an area id, a slider or star number, or
     * Gson JSON for contacts, departments and roles. An empty string means no value.
     */
    private String mNewValue, mNewCityId;
    private Gson mGson = new Gson();
    /**
     * mIsSetValue decides whether the confirm menu item is enabled in onPrepareOptionsMenu.
     */
    private boolean mNewCheckBoxChecked, mIsSetValue, mClearValue;
    /**
     * Calendar used only by the time-only picker, kept apart from mCalendar.
     */
    private Calendar mTimeCalendar;
    /**
     * Control being edited; set by refreshControlValue and dereferenced by most callbacks and
     * subscribers.
     */
    private WorksheetTemplateControl mUpdateControl;
    private SelectAreaDialogFragment mSelectAreaDialog;
    private SelectDepartmentDialogFragment mSelectDepart;

    /**
     * Time-only picker result. Hour and minute are always applied and seconds only when the
     * control enables them; otherwise the seconds field keeps what the calendar held, either from
     * the parsed value or the current time. The result is formatted as HH:mm:ss in both modes.
     */
    DatePickerUtil.OnTimeSetListener timeControlPickListener = new DatePickerUtil.OnTimeSetListener() {
        @Override
        public void onTimeSet(int hour, int minute, int second) {
            mTimeCalendar.set(Calendar.HOUR_OF_DAY, hour);
            mTimeCalendar.set(Calendar.MINUTE, minute);
            if (mUpdateControl.isTimeControlHourMinSecEnabled()) {
                mTimeCalendar.set(Calendar.SECOND, second);
            }
            mNewValue = DateUtil.getStr(mTimeCalendar.getTime(), "HH:mm:ss");
            refreshIsSetShow();
        }

        @Override
        public void onClear() {
            clearValue();
        }
    };

    /**
     * First step of the date-and-time flow: stores the chosen day in mCalendar and then opens the
     * time picker with timePickListener, which produces the final value.
     */
    private DatePickerUtil.DateSetListener dateTimePickListener = new DatePickerUtil.DateSetListener() {
        @Override
        public void onDateSet(int year, int month, int day) {
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, month);
            mCalendar.set(Calendar.DAY_OF_MONTH, day);
            // 设置时间
            DatePickerUtil.timePicker(getSupportFragmentManager(), mCalendar, true, false,
                    timePickListener, mUpdateControl,
                    WorkSheetRowBatchOperationValueActivity.this, null, true, false);
        }

        @Override
        public void onClear() {
            clearValue();
        }
    };

    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Second step of the date-and-time flow: applies hour and minute to the calendar that already
     * holds the chosen day and formats it as yyyy-MM-dd HH:mm:ss, so the seconds come from
     * whatever the calendar held. Its onClear does nothing, so clearing at this step keeps the
     * earlier mNewValue.
     */
    private DatePickerUtil.OnTimeSetListener timePickListener = new DatePickerUtil.OnTimeSetListener() {
        @Override
        public void onTimeSet(int hour, int minute, int second) {
            mCalendar.set(Calendar.HOUR_OF_DAY, hour);
            mCalendar.set(Calendar.MINUTE, minute);
            mNewValue = mSdfDateTime.format(mCalendar.getTime());
            refreshIsSetShow();
        }

        @Override
        public void onClear() {
        }
    };
    /**
     * Used for plain date controls; only a day is picked, and the value is formatted as yyyy-MM-dd.
     */
    private DatePickerUtil.DateSetListener datePickListener = new DatePickerUtil.DateSetListener() {
        @Override
        public void onDateSet(int year, int month, int day) {
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, month);
            mCalendar.set(Calendar.DAY_OF_MONTH, day);
            mNewValue = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd");
            refreshIsSetShow();
        }

        @Override
        public void onClear() {
            clearValue();
        }
    };

    @Override
    protected void initInjector() {
        // Must run first so the @Arg fields exist; Dagger then supplies mPresenter, and the bus
        // registration below is undone in onDestroy.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_batch_operation_value;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.batch_operation);
        try {
            // The key combines TEMPLATE_ID with the app and worksheet ids; a null result leaves
            // mTemplateEntity unset.
            Object templateEntityObject = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            if (templateEntityObject != null) {
                mTemplateEntity = (WorksheetTemplateEntity) templateEntityObject;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initClick();
        try {
            // ArrayList.clone is shallow. Removing entries below leaves the template's own list
            // intact, but the control objects are shared, so each one is cloned again before it is
            // changed.
            ArrayList<WorksheetTemplateControl> mControls = (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
            if (mControls == null) {
                return;
            }
            // 将无权限编辑的控件以及隐藏控件在数据源中去掉
            if (mHideControlIds != null) {
                Iterator<WorksheetTemplateControl> controlIterator = mControls.iterator();
                while (controlIterator.hasNext()) {
                    WorksheetTemplateControl workSheetControl = controlIterator.next().clone();
                    // Permission parsing runs on a clone, so the template's control is not
                    // touched; a control without edit permission is removed before the hidden-id
                    // check.
                    workSheetControl.parseFiledPermission(2);
                    if (!workSheetControl.filedPermissionEdit) {
                        controlIterator.remove();
                        continue;
                    }
                    // Removes the control when its id is listed in mHideControlIds.
                    for (String hideControlId : mHideControlIds) {
                        if (workSheetControl.mControlId.equals(hideControlId)) {
                            controlIterator.remove();
                        }
                    }
                }
            }
            for (WorksheetTemplateControl entity : mControls) {
                WorksheetTemplateControl control = entity.clone();
                // For types 9, 10 and 11, which goToChangeValue sends to option dialogs, options
                // flagged deleted are removed from the clone. i-- makes up for the shift: with
                // options [A deleted, B], removing A at i=0 moves B to index 0, and after the
                // increment i is 0 again, so B is still checked.
                if (control.mType == 9 || control.mType == 10 || control.mType == 11) {
                    if (control.mOptions != null) {
                        for (int i = 0; i < control.mOptions.size(); i++) {
                            TaskProjectOption option = control.mOptions.get(i);
                            if (option.mIsDelete) {
                                control.mOptions.remove(option);
                                i--;
                            }
                        }
                    }
                }
                if (control.canNotBatchChange()) {
                    continue;
                }
                boolean controlNotEdit = false;
                // A control is excluded when any entry with its id has notEdit set; a null or
                // empty list excludes nothing.
                if(mControlPermissions != null && mControlPermissions.size() > 0){
                    for(WorkSheetControlPermission p: mControlPermissions){
                        if(p.notEdit && p.controlId.equals(control.mControlId)){
                            controlNotEdit = true;
                        }
                    }
                }
                if(!controlNotEdit){
                    mCanEditControls.add(control);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The owner entry is appended after the try block, so get(0) below has an element even
        // when filtering failed. refreshControlValue checks its id "ownerid" to disable clearing,
        // and mEnumDefault 0 makes the contact picker single-select.
        WorksheetTemplateControl ownerControl = new WorksheetTemplateControl();
        ownerControl.mControlId = "ownerid";
        ownerControl.mControlName = ResUtil.getStringRes(R.string.owner);
        ownerControl.mType = 26;
        ownerControl.isSystemFiled = true;
        ownerControl.mEnumDefault = 0;
        mCanEditControls.add(ownerControl);
        // Starts with the first editable control, or with the owner entry when no control survived
        // filtering.
        refreshControlValue(mCanEditControls.get(0));
    }

    private void initClick() {
        RxViewUtil.clicks(mLlSelectControl)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void avoid) {
                        // Opens the control chooser with the current list; the choice returns as
                        // EventSelectWorksheetControl.
                        Bundler.selectWorkSheetControlsActivity(mWorkSheetId, WorkSheetRowBatchOperationValueActivity.class, mCanEditControls)
                                .start(WorkSheetRowBatchOperationValueActivity.this);
                    }
                });
        mRgCheckbox.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // For the checked/unchecked group any choice counts as set: unchecked sends "0"
                // and checked sends "1".
                mNewCheckBoxChecked = checkedId == R.id.rb_checked;
                mNewValue = checkedId == R.id.rb_checked ? "1" : "0";
                mIsSetValue = true;
                refreshIsSetShow();
            }
        });
        mRgNormal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any check other than set-new-value means clear: the value becomes empty, confirm
                // is enabled and the set tag is hidden.
                if (checkedId != R.id.rb_set_new_value) {
                    mNewValue = "";
                    mIsSetValue = true;
                    mTvAlreadySet.setVisibility(View.GONE);
                    invalidateOptionsMenu();
                }
            }
        });
        RxViewUtil.clicks(mRbSetNewValue)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void avoid) {
                        // Updates the flag and menu for the radio state before the editor opens;
                        // the editor's result updates mNewValue later.
                        refreshIsSetShow();
                        goToChangeValue();
                        invalidateOptionsMenu();
                    }
                });
    }

    /**
     * Chooses the editor from mUpdateControl.mType; types not listed here open nothing, and
     * nothing happens without a selected control.
     */
    private void goToChangeValue() {
        if (mUpdateControl != null) {
            switch (mUpdateControl.mType) {
                case 1:
                case 2:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    // The control is stored in WeakDataHolder under its id before the input screen
                    // starts; the result returns as EventRowInput, which is checked against this
                    // class and that id.
                    WeakDataHolder.getInstance().saveData(mUpdateControl.mControlId, mUpdateControl);
                    Bundler.taskControlInputActivity(null, mUpdateControl.mControlId, WorkSheetRowBatchOperationValueActivity.class)
                            .mControlId(mUpdateControl.mControlId).start(WorkSheetRowBatchOperationValueActivity.this);
                    break;
                case 3:
                    //手机号
                    Bundler.editWorkSheetPhoneControlActivity("", WorkSheetRowBatchOperationValueActivity.class, mUpdateControl.mControlId).start(this);
                    break;
                case 9:
                case 11:
                    // 单选类型
                    showRadioDialog(mUpdateControl);
                    break;
                case 10:
                    // 多选类型
                    showCheckBoxDialog(mUpdateControl);
                    break;
                case 15:
                    showDatePicker(mUpdateControl);
                    break;
                case 46:
                    showTimePicker(mUpdateControl);
                    break;
                case 16:
                    //日期加时间
                    showDateTimePicker(mUpdateControl);
                    break;
                //选择单人与多人控件
                case 26:
                    // mEnumDefault 0 limits the contact picker to one selection and 1 leaves it
                    // unlimited; other values open nothing. The result arrives in
                    // onContactSelectResultEvent.
                    if (mUpdateControl.mEnumDefault == 0) {
                        Bundler.addressBookSelectActivity(23,
                                getClass(), mWorkSheetId)
                                .mMaxSelectableCount(1)
                                .start(this);
                    } else if (mUpdateControl.mEnumDefault == 1) {
                        //选择多人
                        Bundler.addressBookSelectActivity(23,
                                getClass(), mWorkSheetId)
                                .start(this);
                    }
                    break;
                case 27:
                    //所属部门
                    showSelectDepartment(mUpdateControl);
                    break;
                case 19:
                    //地区
                    showSelectAreaWindow(19);
                    break;
                case 23:
                    //地区
                    showSelectAreaWindow(23);
                    break;
                case 24:
                    //地区
                    showSelectAreaWindow(24);
                    break;
                case 28:
                    // mEnumDefault 2 opens the slider popup and 1 opens the star popup, both
                    // anchored at the set-new-value button; other values open nothing.
                    switch (mUpdateControl.mEnumDefault) {
                        case 2:
                            //滑动条
                            showSelectSeekBar(mRbSetNewValue);
                            break;
                        case 1:
                            //星星
                            showSelectStarBar(mRbSetNewValue);
                            break;
                    }
                    break;
                case 48:
                    //选择成员角色多项设置
                    if (!TextUtils.isEmpty(mProjectId)) {
                        Bundler.selectProjectRoleActivity(mProjectId, mUpdateControl.mEnumDefault == 1, WorkSheetRowBatchOperationValueActivity.class, mWorkSheetId, null).start(this);
                    }
                    break;
            }
        }
    }

    /**
     * Preloads the picker from the control's value by its length: 5 characters parse as HH:mm and
     * 8 as HH:mm:ss; any other length leaves the current time.
     */
    private void showTimePicker(WorksheetTemplateControl control) {
        mTimeCalendar = Calendar.getInstance();
        boolean isShowSecond = control.isTimeControlHourMinSecEnabled();
        if (!TextUtils.isEmpty(control.value)) {
            if (control.value.length() == 5) {
                mTimeCalendar.setTime(DateUtil.getDate(control.value, "HH:mm"));
            } else if (control.value.length() == 8) {
                mTimeCalendar.setTime(DateUtil.getDate(control.value, "HH:mm:ss"));
            }
        }
        DatePickerUtil.timePicker(getSupportFragmentManager(), mTimeCalendar, true, isShowSecond,
                timeControlPickListener, control, WorkSheetRowBatchOperationValueActivity.this, null, true, true);
    }

    private void showSelectAreaWindow(int type) {
        // The dialog is shown before clearCityData runs, and the province, city and area events
        // rebuild the fields afterwards. On dismiss mLastCityId, if set, becomes the new value;
        // dismissing with no selection leaves mNewValue as it was.
        mSelectAreaDialog
                = Bundler.selectAreaDialogFragment(type, mWorkSheetId, getClass()).create();
        mSelectAreaDialog.show(getSupportFragmentManager(), "");
        clearCityData();
        mSelectAreaDialog.setOnDismissListener(new SelectAreaDialogFragment.OnDismissListener() {
            @Override
            public void onDialogDismiss() {
                if (!TextUtils.isEmpty(mLastCityId)) {
                    mNewValue = mLastCityId;
                    mNewCityId = mLastCityId;
                    refreshIsSetShow();
                }
            }
        });
    }

    private void clearCityData() {
        mProvince = "";
        mCity = "";
        mArea = "";
        mProvinceId = "";
        mCityId = "";
        mAreaId = "";
        mLastCityId = "";
        mCityValue = "";
    }

    private void showRadioDialog(final WorksheetTemplateControl control) {
        // The selected option's value string becomes mNewValue, and the neutral button clears it.
        SelectOptionDialog selectOptionDialog = new SelectOptionDialog(this, control, 0);
        selectOptionDialog.setOptionSelectListener(new SelectOptionDialog.OptionSelectListener() {
            @Override
            public void onOptionClick(int itemPosition, String value) {
                try {
                    mNewValue = value;
                    refreshIsSetShow();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }

            }

            @Override
            public void onNeutralClick(int itemPosition) {
                clearValue();
            }
        });
        selectOptionDialog.show();
    }

    private void showCheckBoxDialog(final WorksheetTemplateControl control) {
        // Uses the same dialog class and arguments as the single-choice case and stores whatever
        // value string the dialog reports.
        SelectOptionDialog selectOptionDialog = new SelectOptionDialog(this, control, 0);
        selectOptionDialog.setOptionSelectListener(new SelectOptionDialog.OptionSelectListener() {
            @Override
            public void onOptionClick(int itemPosition, String value) {
                try {
                    mNewValue = value;
                    refreshIsSetShow();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }

            @Override
            public void onNeutralClick(int itemPosition) {
                clearValue();
            }
        });
        selectOptionDialog.show();
    }

    @Subscribe
    public void onEventUpdateInputControl(EventRowInput event) {
        // Ignores input results meant for another screen or another control.
        if (!event.check(WorkSheetRowBatchOperationValueActivity.class, mUpdateControl.mControlId))
            return;

        mNewValue = event.value;
        refreshIsSetShow();
    }

    private void showDateTimePicker(WorksheetTemplateControl control) {
        // Preloads from a value parsed as yyyy-MM-dd HH:mm; the date listener then chains to the
        // time picker.
        mCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(control.value)) {
            mCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
        }
        DatePickerUtil.datePicker(getSupportFragmentManager(), mCalendar, true, dateTimePickListener, mUpdateControl, null);
    }

    private void showDatePicker(final WorksheetTemplateControl control) {
        // The parse pattern is chosen by length: 19 characters use yyyy-MM-dd HH:mm:ss, 16 use
        // yyyy-MM-dd HH:mm and 10 use yyyy-MM-dd; any other length falls back to yyyy-MM-dd HH:mm.
        mCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(control.value)) {
            if (control.value.length() == 19) {
                mCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm:ss"));
            } else if (control.value.length() == 16) {
                mCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
            } else if (control.value.length() == 10) {
                mCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd"));
            } else {
                mCalendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
            }
        }
        // Year-only and year-month controls use a wheel picker, and the result is set to the first
        // day at midnight. Year-only forces January and year-month keeps the chosen month, so
        // year-month with month index 5 gives the first day of that month as yyyy-MM-dd.
        if (control.isDateTimeControlYearOrYearMonthSelect()) {
            new DateWheelPickerDialogFragment.Builder(getSupportFragmentManager(), getClass(), null)
                    .setCurrentSelectCalendar(mCalendar)
                    .setControl(control)
                    .setDateSetCallBack(new DateWheelPickerDialogFragment.OnDateSetCallBack() {
                        @Override
                        public void onDateSelected(int year, int month, int day) {
                            mCalendar.set(Calendar.YEAR, year);
                            if (control.isDateTimeControlYearSelect()) {
                                mCalendar.set(Calendar.MONTH, Calendar.JANUARY);
                            } else if (control.isDateTimeControlYearMonthSelect()) {
                                mCalendar.set(Calendar.MONTH, month);
                            }
                            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
                            mCalendar.set(Calendar.HOUR_OF_DAY, 0);
                            mCalendar.set(Calendar.MINUTE, 0);
                            mCalendar.set(Calendar.SECOND, 0);
                            mCalendar.set(Calendar.MILLISECOND, 0);
                            mNewValue = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd");
                            refreshIsSetShow();
                        }

                        @Override
                        public void onClearDate() {
                            clearValue();
                        }
                    })
                    .show();
        }else{
            // Other date controls use the regular date picker with datePickListener.
            DatePickerUtil.datePicker(getSupportFragmentManager(), mCalendar, true, datePickListener, mUpdateControl, null);
        }
    }

    /**
     * Shared clear path: empties the value and lets refreshIsSetShow decide whether that counts as
     * set.
     */
    private void clearValue() {
        mNewValue = "";
        refreshIsSetShow();
    }

    /**
     * With set-new-value active, confirm is enabled only for a non-empty value, but type 36 keeps
     * its flag because its radio group sets it directly. With clear-value checked, confirming is
     * always allowed. The set tag changes only while the normal layout is visible.
     */
    private void refreshIsSetShow() {
        if (!mRbClearValue.isChecked()) {
            if (mUpdateControl.mType != 36) {
                mIsSetValue = !TextUtils.isEmpty(mNewValue);
            }
            if (mLlNormal.getVisibility() == View.VISIBLE) {
                mTvAlreadySet.setVisibility(mIsSetValue ? View.VISIBLE : View.GONE);
            }
        } else {
            mIsSetValue = true;
        }
        invalidateOptionsMenu();
    }

    /**
     * Resets the value and flag for a newly chosen control and shows the layout for its type; a
     * null control changes nothing.
     */
    private void refreshControlValue(WorksheetTemplateControl control) {
        if (control == null) {
            return;
        }
        mUpdateControl = control;
        mTvAlreadySet.setVisibility(View.GONE);
        mTvControlName.setText(control.mControlName);
        mNewValue = "";
        mIsSetValue = false;
        switch (control.mType) {
            case 36:
                mLlNormal.setVisibility(View.GONE);
                mRgCheckbox.setVisibility(View.VISIBLE);
                // Checking this fires the mRgCheckbox listener when the state changes, and that
                // listener writes "1" into mNewValue.
                mRbChecked.setChecked(true);
                mIsSetValue = true;
                break;
            case 26:
                mLlNormal.setVisibility(View.VISIBLE);
                mRgCheckbox.setVisibility(View.GONE);
                // The owner entry cannot be cleared, so mIsSetValue stays false until contacts are
                // picked.
                if (control.mControlId.equals("ownerid")) {
                    mRbClearValue.setEnabled(false);
                } else {
                    mRbClearValue.setEnabled(true);
                    mRbClearValue.setChecked(true);
                    clearValue();
                }
                mRbSetNewValue.setEnabled(true);
                break;
            // Type 14 offers only clearing: set-new-value is disabled, clear is checked and
            // confirm is enabled at once.
            case 14:
                mLlNormal.setVisibility(View.VISIBLE);
                mRgCheckbox.setVisibility(View.GONE);
                mRbClearValue.setEnabled(true);
                mRbSetNewValue.setEnabled(false);
                mRbClearValue.setChecked(true);
                mIsSetValue = true;
                invalidateOptionsMenu();
                break;
            default:
                mLlNormal.setVisibility(View.VISIBLE);
                mRgCheckbox.setVisibility(View.GONE);
                mRbClearValue.setEnabled(true);
                // Checking clear fires the mRgNormal listener when the state changes; clearValue
                // then keeps mIsSetValue true through the clear branch of refreshIsSetShow.
                mRbClearValue.setChecked(true);
                clearValue();
                mRbSetNewValue.setEnabled(true);
                break;
        }
        // For unique controls in the normal layout, set-new-value is disabled and only clearing
        // remains.
        if (control.isUnique && mLlNormal.getVisibility() == View.VISIBLE) {
            mRbSetNewValue.setEnabled(false);
        }
        // Required controls cannot be cleared. This runs after the switch, so a required text
        // control, which the default branch left with mIsSetValue true, ends with it false and
        // confirm disabled.
        if (control.isRequiredResult()) {
            mRbClearValue.setEnabled(false);
            mIsSetValue = false;
            invalidateOptionsMenu();
        }
    }

    /**
     * Linear search by id over mCanEditControls; returns null when no control matches or the list
     * is empty.
     */
    public WorksheetTemplateControl getControlById(String controlId) {
        if (mCanEditControls != null && !mCanEditControls.isEmpty()) {
            for (WorksheetTemplateControl control : mCanEditControls) {
                if (control.mControlId.equals(controlId)) {
                    return control;
                }
            }
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drawable.setTint needs API 21; older versions recolor the icon through ImageUtil.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.getNavigationIcon().setTint(getResources().getColor(R.color.toolbar_control_default));
        } else {
            ImageUtil.changeDrawableColor(mToolbar.getNavigationIcon(), getResources().getColor(R.color.toolbar_control_default));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventSelectWorksheetControl(EventSelectWorksheetControl event) {
        // Ignores selections meant for other worksheets or screens; refreshControlValue ignores a
        // null control.
        if (event.check(mWorkSheetId, WorkSheetRowBatchOperationValueActivity.class)) {
            refreshControlValue(event.mControl);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The confirm item's enabled state follows mIsSetValue, and each invalidateOptionsMenu
        // call elsewhere runs this again.
        if (menu.findItem(R.id.action_confirm) == null) {
            getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        }
        MenuItem confirmItem = menu.findItem(R.id.action_confirm);
        confirmItem.setEnabled(mIsSetValue);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                // The value is sent only when checkValueError returns true, which here means the
                // value passed.
                if (checkValueError(mUpdateControl, mNewValue)) {
                    mPresenter.updateNewValue(mWorkSheetId, mRowIds, mViewId, mAppId, mUpdateControl, mNewValue);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true when the value may be sent and false when it may not. Clear mode always passes,
     * and empty or blank content returns false with no message.
     */
    public boolean checkValueError(WorksheetTemplateControl control, String content) {
        if (mRbClearValue.isChecked()) {
            return true;
        }
        if (!TextUtils.isEmpty(content)) {
            // Trimming affects only this check; mNewValue is sent untrimmed.
            content = content.trim();
        }
        if (!TextUtils.isEmpty(content)) {
            boolean checkValue = true;
            // Type 3 is not checked, types 4 and 5 must match the landline and email patterns, and
            // type 7 picks its pattern by mEnumDefault. Any other type or enum value passes, and
            // each failure shows its own message.
            if (control.mType == 3) {
                // 手机号不做格式校验
            } else if (control.mType == 4) {
                checkValue = PatternUtils.patternLandLine(content);
                if (!checkValue) {
                    showMsg(R.string.please_input_land_line);
                }
            } else if (control.mType == 5) {
                checkValue = PatternUtils.patternEmail(content);
                if (!checkValue) {
                    showMsg(R.string.please_input_correct_email);
                }
            } else if (control.mType == 7) {
                switch (control.mEnumDefault) {
                    case 1:
                        checkValue = PatternUtils.patternIDnum(content);
                        if (!checkValue) {
                            showMsg(R.string.please_input_correct_idcard);
                        }
                        break;
                    case 2:
                        checkValue = PatternUtils.patternPassport(content);
                        if (!checkValue) {
                            showMsg(R.string.please_input_correct_passport);
                        }
                        break;
                    case 3:
                    case 4:
                        checkValue = PatternUtils.patternHKMT(content);
                        if (!checkValue) {
                            showMsg(R.string.please_input_correct_HMLP);
                        }
                        break;
                }
            }
            return checkValue;
        }
        return false;
    }

    @Subscribe
    public void onRemoveCityValue(EventRemoveCityValue event) {
        // Clearing inside the area dialog empties the value.
        if (!event.check(getClass(), mWorkSheetId))
            return;

        clearValue();
    }

    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        if (!event.check(getClass(), mWorkSheetId))
            return;

        // With only a province, the display text is its name and its id is the candidate value.
        if (event.mProvinceCity != null) {
            mProvince = event.mProvinceCity.name;
            mProvinceId = event.mProvinceCity.id;
            mCityValue = mProvince;
            mLastCityId = event.mProvinceCity.id;
        }
    }

    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (!event.check(getClass(), mWorkSheetId))
            return;

        // A chosen city is appended to the province and becomes the candidate id; a null city
        // falls back to the province.
        if (event.mProvinceCity != null) {
            mCity = event.mProvinceCity.name;
            mCityId = event.mProvinceCity.id;
            mCityValue = mProvince + "/" + mCity;
            mLastCityId = event.mProvinceCity.id;
        } else if (!TextUtils.isEmpty(mProvince)) {
            mCityValue = mProvince;
            mLastCityId = mProvinceId;
        }
    }

    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (!event.check(getClass(), mWorkSheetId))
            return;

        // Trace: province P with id p, city C with id c and area A with id a gives mCityValue
        // "P/C/A" and mLastCityId "a". A null area gives "P/C" and "c", or "P" and "p" when no
        // city was chosen.
        if (event.mProvinceCity != null) {
            mArea = event.mProvinceCity.name;
            mAreaId = event.mProvinceCity.id;
            mCityValue = mProvince + "/" + mCity + "/" + mArea;
            mLastCityId = event.mProvinceCity.id;
        } else if (!TextUtils.isEmpty(mProvince)) {
            if (TextUtils.isEmpty(mCity)) {
                mCityValue = mProvince;
                mLastCityId = mProvinceId;
            } else {
                mCityValue = mProvince + "/" + mCity;
                mLastCityId = mCityId;
            }
        }
    }

    private void showSelectSeekBar(View targetView) {
        // Starts from the control's value as an integer, or 0 when it is empty; both moving and
        // releasing write the progress as the new value.
        TaskControlSeekBarPopupWindow taskControlSeekBarPopupWindow = new TaskControlSeekBarPopupWindow(this, TextUtils.isEmpty(mUpdateControl.value) ? 0 : Integer.parseInt(mUpdateControl.value));
        taskControlSeekBarPopupWindow.showPop(targetView, DisplayUtil.dp2Px(56.0F));
        taskControlSeekBarPopupWindow.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int currentProgress) {
                mNewValue = String.valueOf(currentProgress);
                refreshIsSetShow();
            }

            @Override
            public void onDragEnd(int keepProgress) {
                mNewValue = String.valueOf(keepProgress);
                refreshIsSetShow();
            }
        });
    }

    private void showSelectStarBar(View targetView) {
        TaskControlStarPopupWindow taskControlStarPopupWindow = new TaskControlStarPopupWindow(this, TextUtils.isEmpty(mUpdateControl.value) ? 0 : Float.parseFloat(mUpdateControl.value), mUpdateControl.mControlName);
        taskControlStarPopupWindow.showPop(targetView, DisplayUtil.dp2Px(56.0F));
        taskControlStarPopupWindow.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Keeps only the first character of the mark's text: 3.5 becomes "3.5", then "3",
                // and the value "3".
                mNewValue = String.valueOf(Integer.parseInt(String.valueOf(mark).substring(0, 1)));
                refreshIsSetShow();
            }
        });
    }

    private void showSelectDepartment(WorksheetTemplateControl control) {
        //选择所属部门
        if (TextUtils.isEmpty(mProjectId)) {
            return;
        }
        boolean canMultiple = control.mEnumDefault == 1;
        Bundler.newSelectDepartmentActivity(mProjectId, getClass(), mWorkSheetId, canMultiple, null, false)
                .mHideSelectCurrentDepartment(true).start(this);
    }

    @Subscribe
    public void onRemoveDepartment(EventRemoveDepartment event) {
        if (!event.check(getClass(), mWorkSheetId))
            return;

        clearValue();
    }

    @Subscribe
    public void onDepartSelected(EventDepartSelected event) {
        if (!event.check(getClass(), mWorkSheetId))
            return;

        // The departments are written as JSON with Gson; a null list leaves the value as it was.
        if (event.mDepartments != null) {
            ArrayList<SelectDepartment> selectDepartmentList = event.mDepartments;
            mNewValue = mGson.toJson(selectDepartmentList);
            refreshIsSetShow();
        }
    }

    @Subscribe
    public void onEventSelectRole(EventSelectProjectRoles event) {
        if (event == null || !event.check(WorkSheetRowBatchOperationValueActivity.class, mWorkSheetId)) {
            return;
        }
        // Only a non-empty role list replaces the value; an empty list keeps the previous one.
        if (event.mDataList != null && event.mDataList.size() > 0) {
            ArrayList<ProjectRole> list = event.mDataList;
            mNewValue  = mGson.toJson(list);
            refreshIsSetShow();
        }
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Matches on the exact class and worksheet id, like the other subscribers.
        if (!getClass().equals(event.mClass) ||
                !TextUtils.equals(mWorkSheetId, event.mId)) {
            return;
        }

        // The selected contacts are copied into an ArrayList<Object>, and Gson writes that list as
        // a JSON array.
        ArrayList<Object> list = new ArrayList<>();
        list.addAll(event.mSelectedContactList);

        mNewValue = mGson.toJson(list);
        refreshIsSetShow();
    }
}
