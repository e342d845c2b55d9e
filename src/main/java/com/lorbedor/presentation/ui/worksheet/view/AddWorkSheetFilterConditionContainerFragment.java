/*
 * Runs a multi-step bottom sheet that builds or edits one worksheet filter condition held in
 * mWorkSheetFilterItem. mAddFilterType picks the first page, and each child page stacked in
 * fl_container calls back through the IAddWorkSheetFilterConditionContainer methods to set the
 * control, the rule and then the values. Pickers that run outside the sheet (members, departments,
 * roles, related rows, multi-level rows, regions) answer over the event bus, and the matching
 * @Subscribe handlers write JSON strings into the item's values. Most of those handlers then close
 * the sheet. On dismiss the item is posted as EventWorkSheetFilterItem together with the add type,
 * unless the control picker is the only page or no control was chosen.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.worksheet.event.EventMultipleLevelRelevanceSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectFilterDepartment;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectProjectRoles;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.InputWorkSheetDateValueFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilerDateRangeTypeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterOptionValueFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterRuleFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetFilterTextInputFragment;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

/**
 * Bottom-sheet dialog that owns the filter item being edited; child pages change it only through
 * the container interface methods below.
 */
public class AddWorkSheetFilterConditionContainerFragment extends BaseBottomSheetDialogFragment implements IAddWorkSheetFilterConditionContainer {
    /**
     * WeakDataHolder key for the selectable controls: onCreate reads the list from it, and the
     * ADD_NEW path stores it again before creating the control-picker page.
     */
    public static final String CAN_SELECT_CONTROLS_KEY = "can_select_controls_key";
    /**
     * Bundler-injected arguments; Bundler.inject in onViewCreated fills them before
     * onActivityCreated reads them.
     */
    @Arg
    String mWorkSheetId;
    /**
     * One of AddFilterType. It chooses the first page; ADD_VALUE also changes how setTextValue
     * merges text and makes most picker handlers skip writing values.
     */
    @Arg
    @AddFilterType
    int mAddFilterType;
    @Arg
    WorkSheetFilterItem mWorkSheetFilterItem;
    @Arg
    WorksheetTemplateControl mCurrentControl;
    @Arg
    ArrayList<WorksheetTemplateControl> mCanSelectControls;
    @Arg
    String mSourceId;
    @Arg
    String mProjectId;
    @Arg
    String mAppId;

    Unbinder unbinder;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    private AddWorkSheetFilterConditionFragment mAddWorkSheetFilterConditionFragment;
    private SelectWorkSheetFilterRuleFragment mSelectRuleFragment;
    private InputWorkSheetDateValueFragment mInputDateFragment;
    /**
     * Filter type the user picked; it is passed to the date input page, including when that page
     * opens later from goToInputDateValueFragment.
     */
    private int mSelectedRuleType;
    /**
     * Rule family of the current control, from getFilterRuleTypeByType. setTextValue switches on
     * it: families 1 and 6 write to values, 2 and 5 write to value.
     */
    private int mControlRuleType;
    private SelectWorkSheetFilerDateRangeTypeFragment mSelectWorkSheetFilerDateRangeTypeFragment;
    /**
     * Per-instance id given to the multi-level and project-role pickers; their result events are
     * checked against it so results meant for another sheet are ignored.
     */
    private String mEventBusId = UUID.randomUUID().toString();


    /**
     * Region being picked, one name and id per level, filled in by the province, city and area
     * handlers.
     */
    private String mProvince, mProvinceId;
    private String mCity, mCityId;
    private String mArea, mAreaId;
    /**
     * Id and slash-joined name of the deepest region picked so far. addCityValue turns them into
     * one values entry, and an empty id means no region is waiting to be stored.
     */
    private String mLastCityId;
    private String mCityValue;
    /**
     * Control last passed to goToSelectValueFragment; the date pages receive it, and the
     * multi-level handler ignores results while it is null.
     */
    private WorksheetTemplateControl mControl;
    private String mTextValue;
    /**
     * Number of values the item held when the sheet opened; in ADD_VALUE mode setTextValue
     * compares against it to tell whether it has already appended its own entry.
     */
    private int mValuesFirstSize;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @Arg fields from the arguments bundle; this runs before onActivityCreated,
        // which depends on them.
        Bundler.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy rather than with the view, so picker results
        // posted while another activity is in front still reach this instance.
        MDEventBus.getBus().register(this);
        try {
            // Unchecked cast from the shared holder; any exception is only logged and leaves the
            // field as it was.
            mCanSelectControls = (ArrayList<WorksheetTemplateControl>) WeakDataHolder.getInstance().getData(CAN_SELECT_CONTROLS_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_work_filter_condition, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets setTextValue work when the sheet opens directly on a rule or value page, which
        // skips goToSelectRulesFragment(control).
        if (mCurrentControl != null)
            mControlRuleType = mCurrentControl.getFilterRuleTypeByType();
        switch (mAddFilterType) {
            case AddFilterType.ADD_NEW:
                // A new condition starts with an empty values list; the control picker then fills
                // controlId, dataType, sourceControlType and mRuleType through
                // goToSelectRulesFragment(control).
                mWorkSheetFilterItem = new WorkSheetFilterItem();
                mWorkSheetFilterItem.values = new ArrayList<>();
                if (mAddWorkSheetFilterConditionFragment == null) {
                    // The control list reaches the child page through WeakDataHolder rather than
                    // through its arguments.
                    WeakDataHolder.getInstance().saveData(CAN_SELECT_CONTROLS_KEY, mCanSelectControls);
                    mAddWorkSheetFilterConditionFragment = Bundler.addWorkSheetFilterConditionFragment(null).create();
                    mAddWorkSheetFilterConditionFragment.setContainerView(this);
                }
                mAddWorkSheetFilterConditionFragment.setContainerView(this);
                // The first page is added without addToBackStack, so goBack can never pop it and
                // the sheet always keeps a page.
                getChildFragmentManager().beginTransaction().add(R.id.fl_container, mAddWorkSheetFilterConditionFragment).commitAllowingStateLoss();
                break;
            case AddFilterType.SELECT_FILTER_RULE:
                if (mCurrentControl != null)
                    goToSelectRulesFragment(mCurrentControl, false);
                break;
            case AddFilterType.ADD_VALUE:
                if (mCurrentControl != null) {
                    // Reuses the item's stored filterType. DATE_BEFORE_VALUE differs only by
                    // setting selectBeforeDays, which for date rules jumps straight to the day
                    // input.
                    goToSelectValueFragment(mCurrentControl.getFilterRuleTypeByType(), mWorkSheetFilterItem.filterType, mCurrentControl, false, false);
                }
                break;
            case AddFilterType.DATE_BEFORE_VALUE:
                if (mCurrentControl != null) {
                    goToSelectValueFragment(mCurrentControl.getFilterRuleTypeByType(), mWorkSheetFilterItem.filterType, mCurrentControl, false, true);
                }
                break;
        }
        // Taken after the switch, so in ADD_NEW it is 0 and in ADD_VALUE it is the number of
        // values the item arrived with.
        if (mWorkSheetFilterItem != null && mWorkSheetFilterItem.values != null) {
            mValuesFirstSize = mWorkSheetFilterItem.values.size();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void goToSelectRulesFragment(WorksheetTemplateControl worksheetTemplateControl) {
        // Called with the control the user picked: its id, type, source type and rule family are
        // copied into the item, then the rules page opens with a back button.
        mCurrentControl = worksheetTemplateControl;
        mControlRuleType = worksheetTemplateControl.getFilterRuleTypeByType(worksheetTemplateControl);
        mWorkSheetFilterItem.controlId = worksheetTemplateControl.mControlId;
        mWorkSheetFilterItem.dataType = worksheetTemplateControl.mType;
        mWorkSheetFilterItem.sourceControlType = worksheetTemplateControl.mSourceControlType;
        mWorkSheetFilterItem.mRuleType = mControlRuleType;
        goToSelectRulesFragment(worksheetTemplateControl, true);
    }

    public void goToSelectRulesFragment(WorksheetTemplateControl worksheetTemplateControl, boolean showBack) {
        mSelectRuleFragment = Bundler.selectWorkSheetFilterRuleFragment(worksheetTemplateControl)
                .mWorkSheetFilterItem(mWorkSheetFilterItem)
                .mShowBack(showBack)
                .create();
        mSelectRuleFragment.setContainerView(this);
        // Every later page is added on top and pushed onto the back stack, so goBack returns to
        // the previous page.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mSelectRuleFragment).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void goToInputValueFragment(int ruleType, int selectedType, WorksheetTemplateControl worksheetTemplateControl) {
        // Changing the filter type drops the values, value and dateRange of the old type, while
        // picking the same type again keeps them. E.g. filterType 2 to 6 clears values; 2 to 2
        // does not.
        if (mWorkSheetFilterItem.filterType != selectedType) {
            mWorkSheetFilterItem.values = new ArrayList<>();
            mWorkSheetFilterItem.value = "";
            mWorkSheetFilterItem.dateRange = 0;
        }
        mWorkSheetFilterItem.filterType = selectedType;
        mSelectedRuleType = selectedType;
        goToSelectValueFragment(ruleType, selectedType, worksheetTemplateControl, true, false);
    }

    /**
     * @param selectBeforeDays         true 直接选天数 false 先选日期范围
     */
    private void goToSelectValueFragment(int ruleType, int selectedType, WorksheetTemplateControl worksheetTemplateControl, boolean showBack, boolean selectBeforeDays) {
        // Stored before the switch so the date pages and the multi-level result handler see the
        // control this value step is for.
        mControl = worksheetTemplateControl;
        // ruleType is the control's rule family; each case opens the matching value page or
        // outside picker. Cases that return skip the close at the end; only families 7 and 8 break
        // out to it.
        switch (ruleType) {
            case 1:
                // Selected types 7 and 8 return here without opening any page, and the sheet stays
                // open.
                if (selectedType == 7 || selectedType == 8)
                    return;
                // Plain text input that is given only the back-button flag; case 2 also passes the
                // rule and filter type.
                WorkSheetFilterTextInputFragment workSheetFilterTextInputFragment = Bundler.workSheetFilterTextInputFragment()
                        .mShowBack(showBack)
                        .create();
                workSheetFilterTextInputFragment.setContainerView(this);
                getChildFragmentManager().beginTransaction().add(R.id.fl_container, workSheetFilterTextInputFragment).addToBackStack(null).commitAllowingStateLoss();
                return;
            case 2:
                if (selectedType == 7 || selectedType == 8)
                    return;
                workSheetFilterTextInputFragment = Bundler.workSheetFilterTextInputFragment()
                        .mRuleType(ruleType)
                        .mShowBack(showBack)
                        .mFilterType(selectedType)
                        .create();
                workSheetFilterTextInputFragment.setContainerView(this);
                getChildFragmentManager().beginTransaction().add(R.id.fl_container, workSheetFilterTextInputFragment).addToBackStack(null).commitAllowingStateLoss();
                return;
            case 3:
                int currentControlType;
                // A type 30 control is judged by its mSourceControlType, so a type 30 control with
                // source type 26 takes the same branch as a type 26 control.
                if (worksheetTemplateControl.mType == 30)
                    currentControlType = worksheetTemplateControl.mSourceControlType;
                else
                    currentControlType = worksheetTemplateControl.mType;
                if (currentControlType == 26) {
                    // For this control type only selected types 2, 6, 26, 27 and 28 open the
                    // member picker; any other type returns with nothing opened.
                    if (selectedType != 2 && selectedType != 6 && selectedType != 26 && selectedType != 27 && selectedType != 28)
                        return;
                    ArrayList<Contact> selectedList = new ArrayList<>();
                    // Rebuilds the current selection from the JSON members in values, so the
                    // picker receives them as already selected.
                    if (mWorkSheetFilterItem != null && mWorkSheetFilterItem.values != null) {
                        for (String item : mWorkSheetFilterItem.values) {
                            WorkSheetFilterMember worksheetFilterMember = new Gson().fromJson(item, WorkSheetFilterMember.class);
                            Contact contact = new Contact();
                            contact.contactId = worksheetFilterMember.contactId;
                            contact.fullName = worksheetFilterMember.name;
                            contact.avatar = worksheetFilterMember.avatar;
                            selectedList.add(contact);
                        }
                    }
                    int selectMode;
                    // Mode 1 only for types 26 or 27 when mEnumDefault is 0. E.g. type 26 with
                    // mEnumDefault 1 gives mode 2, and type 2 always gives mode 2.
                    if ((selectedType == 26 || selectedType == 27) && mControl.mEnumDefault == 0)
                        selectMode = 1;
                    else
                        selectMode = 2;

                    // The first argument is 28 for a system field, 27 for an external-user select
                    // and 24 otherwise; the other arguments are the same in all three calls.
                    if (mControl.checkIsSystemFiled()) {
                        Bundler.addressBookSelectActivity(28, AddWorkSheetFilterConditionFragment.class, worksheetTemplateControl.mControlId)
                                .mAppId(mAppId)
                                .mSelectedContactList(selectedList)
                                .mSelectMode(selectMode)
                                .start(getActivity());
                    } else if (mControl.isExternalUserSelect()) {
                        Bundler.addressBookSelectActivity(27, AddWorkSheetFilterConditionFragment.class, worksheetTemplateControl.mControlId)
                                .mAppId(mAppId)
                                .mSelectedContactList(selectedList)
                                .mSelectMode(selectMode)
                                .start(getActivity());
                    } else {
                        Bundler.addressBookSelectActivity(24, AddWorkSheetFilterConditionFragment.class, worksheetTemplateControl.mControlId)
                                .mAppId(mAppId)
                                .mSelectedContactList(selectedList)
                                .mSelectMode(selectMode)
                                .start(getActivity());
                    }
                } else if (currentControlType == 27) {
                    if (selectedType == 7 || selectedType == 8)
                        return;
                    ArrayList<SelectDepartment> selectedDataList = new ArrayList<>();
                    if (mWorkSheetFilterItem != null && mWorkSheetFilterItem.values != null) {
                        for (String item : mWorkSheetFilterItem.values) {
                            WorkSheetFilterMember worksheetFilterMember = new Gson().fromJson(item, WorkSheetFilterMember.class);
                            SelectDepartment selectDepartment = new SelectDepartment();
                            selectDepartment.departmentName = worksheetFilterMember.name;
                            selectDepartment.departmentId = worksheetFilterMember.contactId;
                            selectedDataList.add(selectDepartment);
                        }
                    }
                    // Single select only for types 26 or 27 with mEnumDefault 0. E.g. type 6 is
                    // always multiple, and type 27 with mEnumDefault 2 is multiple.
                    boolean isMultiple = (selectedType != 26 && selectedType != 27) || worksheetTemplateControl.mEnumDefault != 0;
                    Bundler.newSelectDepartmentActivity(mProjectId, AddWorkSheetFilterConditionContainerFragment.class, mSourceId, isMultiple, selectedDataList, false)
                            .mHideSelectCurrentDepartment(false)
                            .start(getActivity());
                } else if (currentControlType == 19 || currentControlType == 23 || currentControlType == 24) {
                    if (selectedType == 7 || selectedType == 8)
                        return;
                    // Region page for control types 19, 23 and 24; this class is the one the
                    // province, city and area handlers check for.
                    SelectFilterAreaDialogFragment selectFilterAreaDialogFragment = Bundler.selectFilterAreaDialogFragment(currentControlType, "", AddWorkSheetFilterConditionContainerFragment.class)
                            .mShowBack(showBack)
                            .create();
                    selectFilterAreaDialogFragment.setContainerView(this);
                    getChildFragmentManager().beginTransaction().add(R.id.fl_container, selectFilterAreaDialogFragment).addToBackStack(null).commitAllowingStateLoss();
                } else if (currentControlType == 48) {
                    // Type 48 has no 7/8 check, so the role picker opens for every selected type.
                    // Its result is matched by class and mEventBusId in onEventSelectProjectRoles.
                    ArrayList<ProjectRole> selectedDataList = new ArrayList<>();
                    if (mWorkSheetFilterItem != null && mWorkSheetFilterItem.values != null) {
                        for (String item : mWorkSheetFilterItem.values) {
                            WorkSheetFilterMember worksheetFilterMember = new Gson().fromJson(item, WorkSheetFilterMember.class);
                            ProjectRole projectRole = new ProjectRole();
                            projectRole.mOrganizeName = worksheetFilterMember.name;
                            projectRole.mOrganizeId = worksheetFilterMember.contactId;
                            selectedDataList.add(projectRole);
                        }
                    }
                    boolean isMultiple = (selectedType != 26 && selectedType != 27) || worksheetTemplateControl.mEnumDefault != 0;
                    Bundler.selectProjectRoleActivity(mProjectId, isMultiple, AddWorkSheetFilterConditionContainerFragment.class, mEventBusId, selectedDataList)
                            .isShowCurrentRoleSelect(true)
                            .start(getActivity());
                } else {
                    if (selectedType == 7 || selectedType == 8)
                        return;
                    // Single select only when the type is 26 or 27 and the control type is 9 or
                    // 11. E.g. control type 9 with type 26 is single; control type 10 with type 26
                    // is multiple.
                    boolean isMultiple = (selectedType != 26 && selectedType != 27)
                            || (currentControlType != 9 && currentControlType != 11);
                    SelectWorkSheetFilterOptionValueFragment selectWorkSheetFilterOptionValueFragment = Bundler.selectWorkSheetFilterOptionValueFragment(worksheetTemplateControl)
                            .mShowBack(showBack)
                            .mWorkSheetFilterItem(mWorkSheetFilterItem)
                            .mIsMulitipleSelect(isMultiple)
                            .create();
                    selectWorkSheetFilterOptionValueFragment.setContainerView(this);
                    getChildFragmentManager().beginTransaction().add(R.id.fl_container, selectWorkSheetFilterOptionValueFragment).addToBackStack(null).commitAllowingStateLoss();
                }
                return;
            case 5:
                // Stored so that the date input, opened now or after the range step, gets this
                // filter type.
                mSelectedRuleType = selectedType;
                // Type 46 controls skip the range step: dateRange is fixed at 18 and the date
                // input opens at once, even for selected types 7 and 8, since their check sits in
                // the else branch.
                if (worksheetTemplateControl.getType() == 46) {
                    mWorkSheetFilterItem.dateRange = 18;
                    mInputDateFragment = Bundler.inputWorkSheetDateValueFragment(mSelectedRuleType, 18, mControl)
                            .create();
                    mInputDateFragment.setContainerView(this);
                    getChildFragmentManager().beginTransaction().add(R.id.fl_container, mInputDateFragment).addToBackStack(null).commitAllowingStateLoss();
                } else {
                    if (selectedType == 7 || selectedType == 8)
                        return;
                    // These four types go straight to the date input with range 0 and never ask
                    // for a range.
                    if (selectedType == 11 ||
                            selectedType == 12 ||
                            selectedType == 31 ||
                            selectedType == 32) {
                        mInputDateFragment = Bundler.inputWorkSheetDateValueFragment(selectedType, 0, mControl)
                                .mShowBack(showBack)
                                .create();
                        mInputDateFragment.setContainerView(this);
                        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mInputDateFragment).addToBackStack(null).commitAllowingStateLoss();
                        return;
                    }
                    //直接选天数
                    if (selectBeforeDays) {
                        goToInputDateValueFragment(mWorkSheetFilterItem.dateRange);
                        return;
                    }
                    // In every other case the user first picks a range type on a separate page
                    // (range type 0); goToInputDateValueFragment then takes the chosen range.
                    mSelectWorkSheetFilerDateRangeTypeFragment = Bundler.selectWorkSheetFilerDateRangeTypeFragment(0, worksheetTemplateControl)
                            .mShowBack(showBack)
                            .create();
                    mSelectWorkSheetFilerDateRangeTypeFragment.setContainerView(this);
                    getChildFragmentManager().beginTransaction().add(R.id.fl_container, mSelectWorkSheetFilerDateRangeTypeFragment).addToBackStack(null).commitAllowingStateLoss();
                }
                return;
            case 6:
                // Types 24 to 28 pick related rows in a separate activity. Other types fall back
                // to the plain text page by calling this method again with rule family 1.
                if (selectedType == 24 || selectedType == 25 || selectedType == 26 || selectedType == 27 || selectedType == 28) {
                    // The control is stored under "control" plus its id just before the row-picker
                    // activity is started.
                    WeakDataHolder.getInstance().saveData("control" + worksheetTemplateControl.mControlId, worksheetTemplateControl);
                    // Single only for types 26 or 27 when mEnumDefault is exactly 1, whereas the
                    // member and department branches test for 0.
                    boolean isSingle = (selectedType == 26 || selectedType == 27) && worksheetTemplateControl.mEnumDefault == 1;
                    Bundler.selectRelevanceRowActivity(worksheetTemplateControl.mDataSource, worksheetTemplateControl.value, isSingle, worksheetTemplateControl.sourceEntityName, worksheetTemplateControl.mControlId, AddWorkSheetFilterConditionContainerFragment.class, mProjectId, mWorkSheetId, worksheetTemplateControl.mSourceContrilId, mAppId, worksheetTemplateControl.viewId, null, worksheetTemplateControl.appId, null)
                            .mOnlySelectRow(true)
                            .start(getActivity());
                } else
                    goToSelectValueFragment(1, selectedType, worksheetTemplateControl, showBack, selectBeforeDays);
                return;
            case 7:
                // Types 11 and 12 use a clone that gets a fresh advance-setting object; types 24
                // and 25 store the control as is. Both branches store the control and a null
                // detail in WeakDataHolder before showing the multi-level picker.
                if (selectedType == 11 || selectedType == 12) {
                    // the selector gets a copy whose any-level setting is forced to "0"
                    WorksheetTemplateControl cloneControl = worksheetTemplateControl.clone();
                    cloneControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                    // Copies mAllPath from the original when it has settings; the mAnyLevel copied
                    // here is overwritten on the next step.
                    if (mControl.mWorkSheetRowAdvanceSetting != null) {
                        cloneControl.mWorkSheetRowAdvanceSetting.mAnyLevel = mControl.mWorkSheetRowAdvanceSetting.mAnyLevel;
                        cloneControl.mWorkSheetRowAdvanceSetting.mAllPath = mControl.mWorkSheetRowAdvanceSetting.mAllPath;
                    }
                    cloneControl.mWorkSheetRowAdvanceSetting.mAnyLevel = "0";
                    WeakDataHolder.getInstance().saveData("WorkSheetControl" + mControl.mControlId, cloneControl);
                    WeakDataHolder.getInstance().saveData("WorkSheetDetail" + mControl.mDataSource, null);
                    Bundler.multipleLevelControlSelectDialogFragment(mAppId, mWorkSheetId, worksheetTemplateControl.mControlId, mEventBusId, AddWorkSheetFilterConditionContainerFragment.class)
                            .create()
                            .show(getChildFragmentManager(), "");
                } else if (selectedType == 24 || selectedType == 25) {
                    WeakDataHolder.getInstance().saveData("WorkSheetControl" + worksheetTemplateControl.mControlId, worksheetTemplateControl);
                    WeakDataHolder.getInstance().saveData("WorkSheetDetail" + worksheetTemplateControl.mDataSource, null);
                    Bundler.multipleLevelControlSelectDialogFragment(mAppId, mWorkSheetId, worksheetTemplateControl.mControlId, mEventBusId, AddWorkSheetFilterConditionContainerFragment.class)
                            .create()
                            .show(getChildFragmentManager(), "");
                }
                break;
            case 8:
                break;
            default:
                return;
        }
        // Reached only from rule families 7 and 8, which break instead of returning; with selected
        // type 7 or 8 the sheet closes and onDismiss posts the item.
        if (selectedType == 7 || selectedType == 8)
            dismissAllowingStateLoss();
    }

    @Subscribe
    public void onEventMultipleLevelRelevanceSelected(EventMultipleLevelRelevanceSelected event) {
        // Results carry the requester's id and class, so results meant for another sheet are
        // dropped.
        if (!event.check(mEventBusId, AddWorkSheetFilterConditionContainerFragment.class)) return;
        if (mControl == null)
            return;
        // In ADD_VALUE mode the picked rows are not written into the item; the sheet just closes.
        if (mAddFilterType != AddFilterType.ADD_VALUE) {
            ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = new ArrayList<>();
            ArrayList<String> filterRowDatas = new ArrayList<>();
            // Each row becomes a JSON RelevanceRowFilterBean holding its sid and its name, or
            // R.string.unnamed when the name is blank. Malformed JSON leaves the list empty, and
            // setValues then clears any earlier values.
            if (!TextUtils.isEmpty(event.newValue)) {
                try {
                    relevanceRowDatas = new Gson().fromJson(event.newValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if (relevanceRowDatas != null) {
                        for (WorkSheetRelevanceRowData item : relevanceRowDatas) {
                            RelevanceRowFilterBean relevanceRowFilterBean = new RelevanceRowFilterBean();
                            relevanceRowFilterBean.mRowName = TextUtils.isEmpty(item.name) ? getString(R.string.unnamed) : item.name;
                            relevanceRowFilterBean.mRowId = item.sid;
                            filterRowDatas.add(new Gson().toJson(relevanceRowFilterBean));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            setValues(filterRowDatas);
        }
        dismiss();
    }

    @Subscribe
    public void onEventSelectRelevanceRow(EventSelectRelevanceRow event) {
        // Matched by class only, with no event-bus id, so any open instance of this fragment takes
        // the result.
        if (!AddWorkSheetFilterConditionContainerFragment.class.equals(event.mClass)) return;
        if (mAddFilterType != AddFilterType.ADD_VALUE) {
            ArrayList<WorksheetRecordListEntity> tmp = new ArrayList<>();
            ArrayList<String> filterRowDatas = new ArrayList<>();
            // The row title becomes mRowName, falling back to R.string.unnamed when it is blank;
            // the row id comes from getRowId.
            for (WorksheetRecordListEntity item : event.selectedList) {
                RelevanceRowFilterBean relevanceRowFilterBean = new RelevanceRowFilterBean();
                relevanceRowFilterBean.mRowName = TextUtils.isEmpty(item.mTitle) ? getString(R.string.unnamed) : item.mTitle;
                relevanceRowFilterBean.mRowId = item.getRowId();
                filterRowDatas.add(new Gson().toJson(relevanceRowFilterBean));
            }
            setValues(filterRowDatas);
        }
        dismissAllowingStateLoss();
    }

    @Subscribe
    public void onInviteWorkmateFinishEvent(InviteWorkmateFinishEvent event) {
        // Only closes the sheet in ADD_VALUE mode, and no values are changed.
        if (mAddFilterType == AddFilterType.ADD_VALUE) {
            dismiss();
        }
    }

    @Override
    public void goToInputDateValueFragment(int dateRange) {
        // dateRange is stored for every range, but only 10, 11 and 18 add the date input page; for
        // any other range no page is added.
        mWorkSheetFilterItem.dateRange = dateRange;
        if (dateRange == 10 || dateRange == 11 || dateRange == 18) {
            mInputDateFragment = Bundler.inputWorkSheetDateValueFragment(mSelectedRuleType, dateRange, mControl)
                    .create();
            mInputDateFragment.setContainerView(this);
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mInputDateFragment).addToBackStack(null).commitAllowingStateLoss();
        }
    }

    @Subscribe
    public void onMemberSelected(ContactSelectResultEvent event) {
        // Unlike the other picker handlers this one checks neither class nor id. Each contact
        // becomes a JSON WorkSheetFilterMember with name, contactId and avatar, and the new list
        // replaces values.
        if (mAddFilterType != AddFilterType.ADD_VALUE) {
            ArrayList<WorkSheetFilterMember> list = new ArrayList<>();
            ArrayList<String> filterStrings = new ArrayList<>();
            for (Contact item : event.mSelectedContactList) {
                WorkSheetFilterMember worksheetFilterMember = new WorkSheetFilterMember();
                worksheetFilterMember.name = item.fullName;
                worksheetFilterMember.contactId = item.contactId;
                worksheetFilterMember.avatar = item.avatar;
                list.add(worksheetFilterMember);
                filterStrings.add(new Gson().toJson(worksheetFilterMember));
            }
            setValues(filterStrings);
        }
        dismissAllowingStateLoss();
    }

    @Subscribe
    public void onEventSelectFilterDepartment(EventSelectFilterDepartment event) {
        // The department id goes into contactId, the same field the department branch reads back
        // when the picker is reopened.
        if (event.checkClass(AddWorkSheetFilterConditionContainerFragment.class)) {
            ArrayList<WorkSheetFilterMember> list = new ArrayList<>();
            ArrayList<String> filterStrings = new ArrayList<>();
            for (SelectDepartment item : event.mDataList) {
                WorkSheetFilterMember worksheetFilterMember = new WorkSheetFilterMember();
                worksheetFilterMember.name = item.departmentName;
                worksheetFilterMember.contactId = item.departmentId;
                list.add(worksheetFilterMember);
                filterStrings.add(new Gson().toJson(worksheetFilterMember));
            }
            setValues(filterStrings);
            dismissAllowingStateLoss();
        }
    }

    @Subscribe
    public void onEventSelectProjectRoles(EventSelectProjectRoles event) {
        // Matched by class and mEventBusId; the role id is stored in contactId, which the role
        // branch reads back when the picker is reopened.
        if (event.check(AddWorkSheetFilterConditionContainerFragment.class, mEventBusId)) {
            ArrayList<WorkSheetFilterMember> list = new ArrayList<>();
            ArrayList<String> filterStrings = new ArrayList<>();
            for (ProjectRole item : event.mDataList) {
                WorkSheetFilterMember worksheetFilterMember = new WorkSheetFilterMember();
                worksheetFilterMember.name = item.mOrganizeName;
                worksheetFilterMember.contactId = item.mOrganizeId;
                list.add(worksheetFilterMember);
                filterStrings.add(new Gson().toJson(worksheetFilterMember));
            }
            setValues(filterStrings);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void removeAllCitys() {
        // Drops any region waiting to be stored and every value already stored in the item.
        clearCityData();
        if (mWorkSheetFilterItem != null)
            mWorkSheetFilterItem.values.clear();
    }

    @Override
    public void setDataRange(int dataRange) {
        // Writes the range straight into the item, with no page change, unlike
        // goToInputDateValueFragment.
        if (mWorkSheetFilterItem != null)
            mWorkSheetFilterItem.dateRange = dataRange;
    }

    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        // A picked province becomes the region waiting to be stored and is stored at once only
        // when the current control is type 19; for deeper types it waits for a city or area.
        if (!event.check(AddWorkSheetFilterConditionContainerFragment.class, "")) return;
        if (event.mProvinceCity != null) {
            mProvince = event.mProvinceCity.name;
            mProvinceId = event.mProvinceCity.id;
            mCityValue = mProvince;
            mLastCityId = event.mProvinceCity.id;
            if (mCurrentControl.mType == 19) {
                addCityValue();
            }
        }
    }

    @Override
    public void clearCityValue() {
        this.clearCityData();
    }

    private void clearCityData() {
        mProvince = "";
        mProvinceId = "";
        mCity = "";
        mCityId = "";
        mArea = "";
        mAreaId = "";
        mLastCityId = "";
        mCityValue = "";
    }

    private void addCityValue() {
        // Does nothing when no region is waiting. Otherwise it appends {contactId: deepest id,
        // name: joined path} as JSON and clears every level, so a second call adds nothing. E.g.
        // province "P" and city "C" give the name "P/C" with the city id.
        if (TextUtils.isEmpty(mLastCityId))
            return;
        WorkSheetFilterMember worksheetFilterMember = new WorkSheetFilterMember();
        worksheetFilterMember.contactId = mLastCityId;
        worksheetFilterMember.name = mCityValue;
        String fromatValue = new Gson().toJson(worksheetFilterMember);
        mWorkSheetFilterItem.values.add(fromatValue);
        clearCityData();
    }

    @Override
    public void addCityValueAndDismiss() {
        // Stores any waiting region before the sheet closes, so onDismiss finds nothing more to
        // add.
        addCityValue();
        dismiss();
    }

    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (!event.check(AddWorkSheetFilterConditionContainerFragment.class, "")) return;
        if (event.mProvinceCity != null) {
            mCity = event.mProvinceCity.name;
            mCityId = event.mProvinceCity.id;
            // E.g. province "P" then city "C" give mCityValue "P/C" with the city's id; it is
            // stored at once only for type 23.
            mCityValue = mProvince + "/" + mCity;
            mLastCityId = event.mProvinceCity.id;
            if (mCurrentControl.mType == 23) {
                addCityValue();
            }
            return;
        }
        // With no city picked, the province becomes the region waiting to be stored.
        if (!TextUtils.isEmpty(mProvince)) {
            mCityValue = mProvince;
            mLastCityId = mProvinceId;
        }
    }

    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (!event.check(AddWorkSheetFilterConditionContainerFragment.class, "")) return;
        if (event.mProvinceCity != null) {
            mArea = event.mProvinceCity.name;
            mAreaId = event.mProvinceCity.id;
            // All three levels joined, e.g. "P/C/A" with the area's id; it is stored at once only
            // for type 24.
            mCityValue = mProvince + "/" + mCity + "/" + mArea;
            mLastCityId = event.mProvinceCity.id;
            if (mCurrentControl.mType == 24) {
                addCityValue();
            }
            return;
        }
        // With no area picked, the region waiting to be stored falls back to the city if one was
        // picked, and to the province otherwise.
        if (!TextUtils.isEmpty(mProvince)) {
            if (TextUtils.isEmpty(mCity)) {
                mCityValue = mProvince;
                mLastCityId = mProvinceId;
            } else {
                mCityValue = mProvince + "/" + mCity;
                mLastCityId = mCityId;
            }
        }
    }

    @Override
    public void createFilterAndDismiss() {
        dismiss();
    }

    @Override
    public void setTextValue(String value) {
        mTextValue = value;
        // For rule families other than 1, 2, 5 and 6, only mTextValue is kept and the item is left
        // unchanged.
        switch (mControlRuleType) {
            case 1:
                if (mWorkSheetFilterItem.values == null)
                    mWorkSheetFilterItem.values = new ArrayList<>();
                // In ADD_VALUE mode the original entries stay and this page owns at most one extra
                // entry at the end: the first call appends it, and later calls replace it. E.g.
                // with 2 values on arrival, "a" makes 3, "b" swaps the third, and blank text
                // leaves 2.
                if (mAddFilterType == AddFilterType.ADD_VALUE) {
                    if (mWorkSheetFilterItem.values.size() == mValuesFirstSize) {
                        if (!TextUtils.isEmpty(value.trim())) {
                            mWorkSheetFilterItem.values.add(value);
                        }
                    } else {
                        mWorkSheetFilterItem.values.remove(mWorkSheetFilterItem.values.size() - 1);
                        if (!TextUtils.isEmpty(value.trim())) {
                            mWorkSheetFilterItem.values.add(value);
                        }
                    }
                } else {
                    // Outside ADD_VALUE the text replaces all values, and blank or whitespace-only
                    // text leaves the list empty.
                    mWorkSheetFilterItem.values.clear();
                    if (!TextUtils.isEmpty(value.trim()))
                        mWorkSheetFilterItem.values.add(value);
                }
                break;
            case 6:
                if (mWorkSheetFilterItem.values == null)
                    mWorkSheetFilterItem.values = new ArrayList<>();
                // The text is wrapped as the contactId of a member with an empty name. The JSON
                // string is never blank, so even blank text adds an entry here.
                WorkSheetFilterMember worksheetFilterMember = new WorkSheetFilterMember();
                worksheetFilterMember.contactId = value;
                worksheetFilterMember.name = "";
                String fromatValue = new Gson().toJson(worksheetFilterMember);
                if (mAddFilterType == AddFilterType.ADD_VALUE) {
                    if (mWorkSheetFilterItem.values.size() == mValuesFirstSize) {
                        if (!TextUtils.isEmpty(fromatValue.trim())) {
                            mWorkSheetFilterItem.values.add(fromatValue);
                        }
                    } else {
                        mWorkSheetFilterItem.values.remove(mWorkSheetFilterItem.values.size() - 1);
                        if (!TextUtils.isEmpty(fromatValue.trim())) {
                            mWorkSheetFilterItem.values.add(fromatValue);
                        }
                    }
                } else {
                    mWorkSheetFilterItem.values.clear();
                    if (!TextUtils.isEmpty(fromatValue.trim()))
                        mWorkSheetFilterItem.values.add(fromatValue);
                }
                break;
            case 2:
            case 5:
                // Families 2 and 5 keep a single string in value; values is left as it was.
                mWorkSheetFilterItem.value = value;
                break;
        }
    }


    @Override
    public void setValues(ArrayList<String> values) {
        // Replaces the list reference rather than merging, so an empty list clears every earlier
        // value.
        mWorkSheetFilterItem.values = values;
    }

    @Override
    public void setRuleType(int ruleType) {
        // Copies the rule into the item's filterType without clearing values, unlike
        // goToInputValueFragment.
        mSelectedRuleType = ruleType;
        mWorkSheetFilterItem.filterType = mSelectedRuleType;
    }

    @Override
    public void goBack() {
        // Pops one child page; the first page, added without the back stack, always stays.
        if (getChildFragmentManager().getBackStackEntryCount() > 0)
            getChildFragmentManager().popBackStack();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stores a region still waiting before the item is posted, e.g. a province picked for a
        // type 23 control with no city picked.
        if (!TextUtils.isEmpty(mLastCityId))
            this.addCityValue();
        try {
            boolean isShowAddWorkSheetFilterConitionFragment = false;
            // The item is not posted while the only child page is the control picker, which means
            // no condition was finished.
            if (getChildFragmentManager().getFragments() != null && !getChildFragmentManager().getFragments().isEmpty()) {
                ArrayList<Fragment> fragments = (ArrayList<Fragment>) getChildFragmentManager().getFragments();
                int backStackEntryCount = getChildFragmentManager().getBackStackEntryCount();
                if (fragments != null && fragments.size() == 1) {
                    isShowAddWorkSheetFilterConitionFragment = fragments.get(0) instanceof AddWorkSheetFilterConditionFragment;
                }
            }
            if (!isShowAddWorkSheetFilterConitionFragment && !TextUtils.isEmpty(mWorkSheetFilterItem.controlId)) {
                // Items with dataType 36 are always posted with value "1".
                if (mWorkSheetFilterItem.dataType == 36) {
                    mWorkSheetFilterItem.value = "1";
                }
                MDEventBus.getBus().post(new EventWorkSheetFilterItem(mWorkSheetFilterItem, mAddFilterType));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDismiss(dialog);
    }

    @Override
    public int getAddFilterType() {
        return mAddFilterType;
    }

    @Override
    public void clearMinAndMaxValue() {
        // Empty strings, not null, mark both bounds as unset.
        mWorkSheetFilterItem.minValue = "";
        mWorkSheetFilterItem.maxValue = "";
    }

    @Override
    public void setMinValue(String minValue) {
        mWorkSheetFilterItem.minValue = minValue;
    }

    @Override
    public void setMaxValue(String maxValues) {
        mWorkSheetFilterItem.maxValue = maxValues;
    }

    /**
     * Source-only int annotation: mAddFilterType is checked against these four values at compile
     * time but stored as a plain int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AddFilterType.ADD_NEW, AddFilterType.SELECT_FILTER_RULE, AddFilterType.ADD_VALUE, AddFilterType.DATE_BEFORE_VALUE})
    public @interface AddFilterType {
        int ADD_NEW = 0;//新增逻辑
        int SELECT_FILTER_RULE = 1;//筛选规则
        int ADD_VALUE = 2;//填写值
        int DATE_BEFORE_VALUE = 3;//填写天数
    }


}
