/*
 * Shows a worksheet view's quick filters in a list and edits their values in place as the user
 * picks options, related records, checkboxes, numbers, dates, members, departments, roles, regions
 * or cascade rows. setView reads the controls and template from WeakDataHolder, keeps the fast
 * filter items that are not text-type, and hands them with the controls to
 * QuickSearchFiledAdapter. initData then asks the presenter for the worksheet detail and, when
 * none are cached on the view, for the saved filter lists. Picker results arrive as event-bus
 * events matched to this class and are written into mUpdateValueItem, so an add-value click must
 * come before its event. Reset clears the view's and the shown filters' values and blocks number
 * edits until resetSet is called; confirm and reset close the drawer of the activity passed to
 * setContainerView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragment;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGroupFilterRowListActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventMultipleLevelRelevanceSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventNormalFiltersLoaded;
import com.lorbedor.presentation.ui.worksheet.event.EventRefreshViewFastFilterPage;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilterItems;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectFilterDepartment;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectProjectRoles;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IQucikSearchFiledView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class QucikSearchFiledFragment extends BaseFragmentNoShdow implements IQucikSearchFiledView {

    /**
     * These four views are filled by ButterKnife in onCreateView and nulled again by the unbind in
     * onDestroyView.
     */
    @BindView(R.id.recycler_view_quick_filters)
    RecyclerView mRecyclerViewQuickFilters;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    Unbinder unbinder;

    /**
     * Dagger sets this in initInjector, and bindPresenter hands the same instance to the base
     * fragment.
     */
    @Inject
    IQucikSearchFiledPresenter mPresenter;

    /**
     * Items from its mFastFilterItems are added to the shown list by reference, so every edit made
     * here changes this view object itself.
     */
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    String mAppId;
    /**
     * canEditPublicFilter reads this: 1 or 2 allows editing public filters on the custom filter
     * screen.
     */
    @Arg
    int mPermissionType;
    @Arg
    String mWorkSheetId;
    @Arg
    String mProjectId;

    /**
     * Controls read from WeakDataHolder, plus those added in setView; each filter item's control
     * is looked up here by controlId.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Shown items in the view's order, minus text-type ones; every outPosition the adapter reports
     * indexes into this list.
     */
    private ArrayList<WorkSheetFilterItem> mCanSelectFilterImtems;
    private QuickSearchFiledAdapter mAdapter;
    /**
     * Saved filter lists; when they come from the presenter, the first entry is the "own" list
     * added by renderWorkSheetFilters.
     */
    private ArrayList<WorkSheetFilterList> mNormalFilterLists;
    /**
     * Set by renderWorkSheetDetail; until then getTemplateControls returns null.
     */
    private WorkSheetDetail mWorkSheetDetail;
    /**
     * The item whose add-value click opened a picker; the picker result events write their values
     * into it.
     */
    private WorkSheetFilterItem mUpdateValueItem;
    private SelectAreaDialogFragment mSelectAreaDialog;
    /**
     * Region picked so far in the area dialog: mCityValue joins the names with slashes, for
     * example "P/C" after province P and city C, and mLastCityId holds the deepest level's id;
     * addCityValue stores the pair and clearCityData empties them.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    private String mProvinceId;
    private String mCityId;
    private String mAreaId;
    private String mLastCityId;
    private String mCityValue;
    /**
     * Host activity whose drawer confirm and reset close; only the three activity types tested in
     * initClick are handled.
     */
    private Activity mContainerView;
    private QuickSearchContainerFragment mParentFragment;
    private WorksheetTemplateEntity mWorksheetTemplateEntity;
    /**
     * Set true by reset and cleared only by resetSet; while true, onNumberDataChanged drops every
     * change.
     */
    private boolean mIsRestClick;
    /**
     * Control of the last add-value item; its mType picks the region level whose select event
     * stores the value at once (19 province, 23 city, 24 area).
     */
    private WorksheetTemplateControl mCurrentControl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quick_search_first;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initInjector() {
        // Arguments are injected first so that mWorkSheetId and the other @Arg fields are set
        // before any bus event can reach this fragment; the registration is undone in onDestroy.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventRefreshViewFastFilterPage(EventRefreshViewFastFilterPage event) {
        try {
            // Only the event for this fragment's view id causes a redraw; post runs
            // notifyDataSetChanged from the RecyclerView's message queue, and a null view id
            // throws and is caught here.
            if (event.viewId.equals(mWorkSheetView.viewId)) {
                mRecyclerViewQuickFilters.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void setView() {
        try {
            // Controls are looked up under QUICK_WORKSHEET_FILTERS_CONTROLS plus the worksheet id;
            // when nothing is stored, mControls keeps its earlier value, and an object of the
            // wrong type is caught and logged.
            Object controls = WeakDataHolder.getInstance().getData(NewWorkSheetViewTabActivity.QUICK_WORKSHEET_FILTERS_CONTROLS + mWorkSheetId);
            if (controls != null) {
                mControls = (ArrayList<WorksheetTemplateControl>) controls;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Kept so onCustomFilterClick can store it again under the same key before opening the
            // custom filter screen.
            mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData("report_fragment" + mWorkSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs before the loop below so that control lookups by id also see the added controls.
        WorkSheetControlUtils.addSystemControls(mControls);

        mRecyclerViewQuickFilters.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCanSelectFilterImtems = new ArrayList<>();
        // Dropping text-type items means adapter positions no longer match positions in
        // mFastFilterItems whenever one is skipped.
        if (mWorkSheetView != null && mWorkSheetView.mFastFilterItems != null) {
            for (WorkSheetFilterItem item : mWorkSheetView.mFastFilterItems) {
                if (!WorkSheetControlUtils.isSheetFilterTextType(item, mControls)) {
                    // The holders head each field with its control's name, which the server does not send.
                    WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, item.controlId);
                    item.mControlName = control != null ? control.mControlName : item.mControlName;
                    mCanSelectFilterImtems.add(item);
                }
            }
        }
        // The adapter holds this same list, so changing an item and calling notifyDataSetChanged
        // is all a redraw needs.
        mAdapter = new QuickSearchFiledAdapter(mCanSelectFilterImtems, mControls);
        mRecyclerViewQuickFilters.setAdapter(mAdapter);
        // initClick registers listeners on mAdapter, so it has to run after the adapter exists.
        initClick();

        mLlBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdapter is null until setView runs; otherwise the list is redrawn each time the
        // fragment resumes, for example on return from a picker screen.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initClick() {
        // Confirm only closes the drawer; filter values are already written into the items, so
        // nothing else is saved here.
        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainerView != null) {
                    if (mContainerView instanceof NewWorkSheetViewTabActivity) {
                        ((NewWorkSheetViewTabActivity) mContainerView).closeDrawer();
                    } else if (mContainerView instanceof AppDetailActivity) {
                        ((AppDetailActivity) mContainerView).closeDrawer();
                    } else if (mContainerView instanceof WorkSheetGroupFilterRowListActivity) {
                        ((WorkSheetGroupFilterRowListActivity) mContainerView).closeDrawer();
                    }
                }
            }
        });
        // Reset clears both the view's filters and the shown fast filters against a fresh copy of
        // the template controls, drops the custom filter selection, redraws, and closes the
        // drawer.
        RxViewUtil.clicks(mTvReset).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //把全局筛选也清空
                if (mWorkSheetView != null) {
                    WorkSheetCustomFilterUtil.resetWorkSheetViewFilters(mWorkSheetView, getTemplateControls());
                }
                if (mCanSelectFilterImtems != null) {
                    WorkSheetCustomFilterUtil.resetFastFilterItems(mCanSelectFilterImtems, getTemplateControls());
                }
                mAdapter.setCustomSelected(false);
                // Set before the redraw; from here on onNumberDataChanged ignores input until
                // resetSet clears the flag.
                mIsRestClick = true;
                mAdapter.notifyDataSetChanged();
                if (mContainerView instanceof NewWorkSheetViewTabActivity) {
                    ((NewWorkSheetViewTabActivity) mContainerView).closeDrawer();
                } else if (mContainerView instanceof AppDetailActivity) {
                    ((AppDetailActivity) mContainerView).closeDrawer();
                } else if (mContainerView instanceof WorkSheetGroupFilterRowListActivity) {
                    ((WorkSheetGroupFilterRowListActivity) mContainerView).closeDrawer();
                }
            }
        });
        mAdapter.setOnFilterValuesUpdateListener(new QuickSearchFiledAdapter.OnFilterValuesUpdateListener() {
            @Override
            public void onOptionRelevanceClick(int outPosition, int i, TaskProjectOption taskProjectOption, WorksheetRecordListEntity worksheetRecordListEntity) {
                // Toggles one option key or one related row id in the item at outPosition. Option
                // controls get filterType 2, and related-record controls (mType 29) get filterType
                // 24. A null control or any other type leaves the item unchanged, but the list
                // still redraws.
                WorkSheetFilterItem filterItem = mCanSelectFilterImtems.get(outPosition);
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, filterItem.controlId);
                if (filterItem.isMulitipleSelect()) {
                    //多选 单选只选择一个
                    if (control != null) {
                        // Multiple select example: with values [a], clicking b gives [a, b], and
                        // clicking a again gives [b].
                        if (control.isOptionControl()) {//选择项
                            filterItem.filterType = 2;
                            filterItem.spliceType = 1;
                            if (filterItem.values == null) {
                                filterItem.values = new ArrayList<>();
                            }
                            if (taskProjectOption != null) {
                                if (filterItem.values.contains(taskProjectOption.key)) {
                                    filterItem.values.remove(taskProjectOption.key);
                                } else {
                                    filterItem.values.add(taskProjectOption.key);
                                }
                            }
                        } else if (control.mType == 29) {
                            filterItem.filterType = 24;
                            filterItem.spliceType = 1;
                            if (filterItem.values == null) {
                                filterItem.values = new ArrayList<>();
                            }
                            // Related-record rows toggle by their mRowId, exactly as option keys
                            // do.
                            if (worksheetRecordListEntity != null) {
                                if (filterItem.values.contains(worksheetRecordListEntity.mRowId)) {
                                    filterItem.values.remove(worksheetRecordListEntity.mRowId);
                                } else {
                                    filterItem.values.add(worksheetRecordListEntity.mRowId);
                                }
                            }
                        }
                    }
                } else {
                    //单选
                    if (control != null) {
                        if (control.isOptionControl()) {//选择项
                            filterItem.filterType = 2;
                            filterItem.spliceType = 1;
                            if (filterItem.values == null) {
                                filterItem.values = new ArrayList<>();
                            }
                            // Single select keeps at most one value: with values [a], clicking b
                            // gives [b], and clicking b again gives [].
                            if (taskProjectOption != null) {
                                if (filterItem.values.contains(taskProjectOption.key)) {
                                    filterItem.values.clear();
                                } else {
                                    filterItem.values.clear();
                                    filterItem.values.add(taskProjectOption.key);
                                }
                            }
                        } else if (control.mType == 29) {
                            filterItem.filterType = 24;
                            filterItem.spliceType = 1;
                            if (filterItem.values == null) {
                                filterItem.values = new ArrayList<>();
                            }
                            if (worksheetRecordListEntity != null) {
                                if (filterItem.values.contains(worksheetRecordListEntity.mRowId)) {
                                    filterItem.values.clear();
                                } else {
                                    filterItem.values.clear();
                                    filterItem.values.add(worksheetRecordListEntity.mRowId);
                                }
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCheckBoxControlClick(int outPosition, int inposition, boolean isSelected) {//点击checkbox
                // Clicking the state already in force switches the filter off (filterType 0);
                // otherwise selected sets filterType 2 and unselected sets 6. For example, two
                // selected clicks go 2, then 0. value is always "1".
                WorkSheetFilterItem filterItem = mCanSelectFilterImtems.get(outPosition);
                WorkSheetControlUtils.getControlById(mControls, filterItem.controlId);
                if (isSelected) {
                    if (filterItem.filterType == 2) {
                        filterItem.filterType = 0;
                    } else {
                        filterItem.filterType = 2;
                    }
                } else {
                    if (filterItem.filterType == 6) {
                        filterItem.filterType = 0;
                    } else {
                        filterItem.filterType = 6;
                    }
                }
                filterItem.value = "1";
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNumberDataChanged(int outPosition, String value, String minValue, String maxValue) {
                // Returns before touching the item while the reset flag is set.
                if (mIsRestClick) return;
                WorkSheetFilterItem filterItem = mCanSelectFilterImtems.get(outPosition);
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, filterItem.controlId);
                // For type 38 the filter type is forced to 2, so only the single value is kept.
                if (control != null && control.getType() == 38) {
                    filterItem.filterType = 2;
                }
                // filterType 2 keeps only the single value and empties the range, and 11 keeps
                // only min and max; any other type leaves the item as it was.
                if (filterItem.filterType == 2) {
                    filterItem.value = value;
                    filterItem.minValue = "";
                    filterItem.maxValue = "";
                } else if (filterItem.filterType == 11) {
                    filterItem.value = "";
                    filterItem.minValue = minValue;
                    filterItem.maxValue = maxValue;
                }
            }

            @Override
            public void onDateChaged(int outPosition, int selectedRangeType, String start, String end) {
                // Each call stores the chosen range type as dateRange, with filterType 17.
                WorkSheetFilterItem filterItem = mCanSelectFilterImtems.get(outPosition);
                WorkSheetControlUtils.getControlById(mControls, filterItem.controlId);
                filterItem.filterType = 17;
                //选择时间范围
                if (filterItem.filterType == 17) {
                    filterItem.dateRange = selectedRangeType;
                } else if (filterItem.filterType == 31) {
                    if (TextUtils.isEmpty(start)) {
                        start = end;
                    }
                    if (end == null) {
                        end = start;
                    }
                    filterItem.minValue = start;
                    filterItem.maxValue = end;
                }
                mAdapter.notifyDataSetChanged();
            }

            //开始或者 结束日期按钮被点击，展示日期选择 dialog
            @Override
            public void onDateStartOrEndClick(int outPosition, final boolean isStart) {
                // Opens a date picker. For date-only controls (type 15), the picked day is stored
                // as yyyy-MM-dd; other controls go on to a time picker, with seconds for system
                // fields. Picking one end while the other is empty copies it over, so a single
                // pick gives equal min and max.
                final WorkSheetFilterItem filterItem = mCanSelectFilterImtems.get(outPosition);
                final WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, filterItem.controlId);
                // The same Calendar carries the picked day into showTimePicker, which then sets
                // the time on it.
                final Calendar mCustomCalendar = Calendar.getInstance(Locale.CHINA);
                DatePickerUtil.datePicker(getActivity().getSupportFragmentManager(), mCustomCalendar, true, new DatePickerUtil.DateSetListener() {
                    @Override
                    public void onDateSet(int year, int month, int day) {
                        mCustomCalendar.set(Calendar.YEAR, year);
                        mCustomCalendar.set(Calendar.MONTH, month);
                        mCustomCalendar.set(Calendar.DAY_OF_MONTH, day);
                        // filterType 31 with dateRange 18 marks a custom range bounded by minValue
                        // and maxValue.
                        filterItem.filterType = 31;
                        filterItem.dateRange = 18;
                        if (control != null && control.getType() == 15) {
                            if (isStart) {
                                filterItem.minValue = DateUtil.getStr(mCustomCalendar.getTime(), "yyyy-MM-dd");
                                if (TextUtils.isEmpty(filterItem.maxValue)) {
                                    filterItem.maxValue = filterItem.minValue;
                                }
                            } else {
                                filterItem.maxValue = DateUtil.getStr(mCustomCalendar.getTime(), "yyyy-MM-dd");
                                if (TextUtils.isEmpty(filterItem.minValue)) {
                                    filterItem.minValue = filterItem.maxValue;
                                }
                            }
                            mAdapter.notifyDataSetChanged();

                        } else if (WorkSheetControlUtils.checkIsSystemFiled(filterItem.controlId)) {
                            //系统字段 选择到秒
                            showTimePicker(mCustomCalendar, true, isStart, filterItem, control);
                        } else {
                            showTimePicker(mCustomCalendar, false, isStart, filterItem, control);
                        }
                    }

                    @Override
                    public void onClear() {
                        // Clearing empties both ends and sets dateRange to 0, but keeps filterType
                        // 31.
                        filterItem.filterType = 31;
                        filterItem.dateRange = 0;
                        filterItem.maxValue = "";
                        filterItem.minValue = "";
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onNormalFilerClick(int outPosition, int inposition, WorkSheetFilterList workSheetFilterList) {
                //非自定义的正常筛选
                mWorkSheetView.mIsCustomFilterSelected = false;
                // Picking a saved filter always deselects the custom filter. Clicking the selected
                // list deselects it; otherwise every list is deselected first, so at most one
                // stays selected. When mNormalFilterLists is null, no new selection is made.
                mAdapter.setCustomSelected(mWorkSheetView.mIsCustomFilterSelected);
                if (workSheetFilterList.isSelected) {//取消选中当前的
                    workSheetFilterList.isSelected = false;
                } else if (mNormalFilterLists != null) {
                    for (WorkSheetFilterList list : mNormalFilterLists) {
                        list.isSelected = false;
                    }
                    workSheetFilterList.isSelected = true;
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLookMoreClick(int layoutPosition, WorkSheetFilterItem filterItem, WorksheetTemplateControl currentControl) {
                // Nothing happens unless setParentFragment was called.
                if (mParentFragment != null) {
                    mParentFragment.onLoadMoreClick(filterItem, currentControl);
                }
            }

            @Override
            public void onCustomFilterClick() {
                // The template entity goes back under the key setView read it from, and
                // canEditPublicFilter decides whether public filters are editable on the screen
                // opened below.
                WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetId, mWorksheetTemplateEntity);
                Bundler.workSheetCustomFilterActivity(null, 1, canEditPublicFilter(), mWorkSheetId)
                        .mProjectId(mProjectId)
                        .mAppId(mAppId)
                        .mItems(mWorkSheetView.mCustomFilterItems)
                        .start(getActivity());
            }

            @Override
            public void onDeleteClick(WorkSheetFilterItem filterItem, int valuePosition) {
                try {
                    // The item is found by equality in the shown list; a missing item (index -1)
                    // or a bad valuePosition throws and is caught, leaving the values unchanged.
                    int index = mCanSelectFilterImtems.indexOf(filterItem);
                    WorkSheetFilterItem subFilterItem = mCanSelectFilterImtems.get(index);
                    subFilterItem.values.remove(valuePosition);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAddValueClick(WorkSheetFilterItem filterItem) {
                // Remembers the item and its control for the result events, then opens the picker
                // for its data type: members, departments, roles, region levels 19, 23 and 24, or
                // cascade rows (35). A filterType of 0 is first set to a default for that type.
                mUpdateValueItem = filterItem;
                filterItem.spliceType = 1;
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, filterItem.controlId);
                mCurrentControl = control;
                if (filterItem.dataType == 26) {//成员
                    if (filterItem.filterType == 0) {
                        filterItem.filterType = 1;
                    }
                    ArrayList<Contact> selectedContacts = new ArrayList<>();
                    if (filterItem != null && filterItem.values != null) {
                        for (String values : filterItem.values) {
                            // Stored values are JSON WorkSheetFilterMember strings; they are
                            // decoded here into the picker's model and passed as its
                            // already-selected list.
                            WorkSheetFilterMember workSheetFilterMember = new Gson().fromJson(values, WorkSheetFilterMember.class);
                            Contact contact = new Contact();
                            contact.contactId = workSheetFilterMember.contactId;
                            contact.fullName = workSheetFilterMember.name;
                            contact.avatar = workSheetFilterMember.avatar;
                            selectedContacts.add(contact);
                        }
                    }
                    // System-field, external-user and other member controls open the address book
                    // in different modes; select mode is 2 for multiple and 1 for single.
                    if (control.checkIsSystemFiled()) {
                        Bundler.addressBookSelectActivity(28, QucikSearchFiledFragment.class, "")
                                .mSelectedContactList(selectedContacts)
                                .mAppId(mAppId)
                                .mSelectMode(filterItem.isMulitipleSelect() ? 2 : 1)
                                .start(getActivity());
                    } else if (control.isExternalUserSelect()) {
                        Bundler.addressBookSelectActivity(27, QucikSearchFiledFragment.class, "")
                                .mSelectedContactList(selectedContacts)
                                .mAppId(mAppId)
                                .mSelectMode(filterItem.isMulitipleSelect() ? 2 : 1)
                                .start(getActivity());
                    } else {
                        Bundler.addressBookSelectActivity(24, QucikSearchFiledFragment.class, "")
                                .mSelectedContactList(selectedContacts)
                                .mAppId(mAppId)
                                .mSelectMode(filterItem.isMulitipleSelect() ? 2 : 1)
                                .start(getActivity());
                    }
                } else if (filterItem.dataType == 27) {//部门
                    if (filterItem.filterType == 0) {
                        filterItem.filterType = 2;
                    }
                    // Departments are rebuilt from the stored JSON, with contactId holding the
                    // department id.
                    ArrayList<SelectDepartment> selectDepartments = new ArrayList<>();
                    if (filterItem != null && filterItem.values != null) {
                        for (String values : filterItem.values) {
                            WorkSheetFilterMember workSheetFilterMember = new Gson().fromJson(values, WorkSheetFilterMember.class);
                            SelectDepartment object = new SelectDepartment();
                            object.departmentName = workSheetFilterMember.name;
                            object.departmentId = workSheetFilterMember.contactId;
                            selectDepartments.add(object);
                        }
                    }
                    boolean mulitipleSelect = filterItem.isMulitipleSelect();
                    Bundler.newSelectDepartmentActivity(mProjectId, QucikSearchFiledFragment.class, "", mulitipleSelect, selectDepartments, false).mHideSelectCurrentDepartment(false).start(getActivity());
                } else if (filterItem.dataType == 48) {//角色
                    if (filterItem.filterType == 0) {
                        filterItem.filterType = 2;
                    }
                    // Roles are rebuilt from the stored JSON, with contactId holding the role's
                    // organize id.
                    ArrayList<ProjectRole> selectProjectRoles = new ArrayList<>();
                    if (filterItem != null && filterItem.values != null) {
                        for (String values : filterItem.values) {
                            WorkSheetFilterMember workSheetFilterMember = new Gson().fromJson(values, WorkSheetFilterMember.class);
                            ProjectRole projectRole = new ProjectRole();
                            projectRole.mOrganizeName = workSheetFilterMember.name;
                            projectRole.mOrganizeId = workSheetFilterMember.contactId;
                            selectProjectRoles.add(projectRole);
                        }
                    }
                    boolean mulitipleSelect = filterItem.isMulitipleSelect();
                    Bundler.selectProjectRoleActivity(mProjectId, mulitipleSelect, QucikSearchFiledFragment.class, "", selectProjectRoles)
                            .isShowCurrentRoleSelect(true)
                            .start(getActivity());
                } else if (filterItem.dataType == 19 || filterItem.dataType == 23 || filterItem.dataType == 24) {
                    if (filterItem.filterType == 0) {
                        filterItem.filterType = 2;
                    }
                    // The data type sets the dialog's depth; its select events fill the region
                    // fields, and addCityValue stores the result.
                    showSelectAreaWindow(filterItem.dataType);
                } else if (filterItem.dataType == 35) {
                    if (filterItem.filterType == 0) {
                        filterItem.filterType = 24;
                    }
                    //按筛选方式决定单选还是多选
                    int filterType = filterItem.filterType;
                    // For 11 or 12, a clone with a new advance setting and mAnyLevel forced to "0"
                    // is stored for the dialog, so the shared control's setting is not touched;
                    // for 24 or 25, the control itself is stored. Both paths store null under the
                    // data source key before the dialog opens.
                    if (filterType == 11 || filterType == 12) {//单选
                        if (control != null) {//多级关联
                            WorksheetTemplateControl controlClone = control.clone();
                            controlClone.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                            if (control.mWorkSheetRowAdvanceSetting != null) {
                                controlClone.mWorkSheetRowAdvanceSetting.mAnyLevel = control.mWorkSheetRowAdvanceSetting.mAnyLevel;
                                controlClone.mWorkSheetRowAdvanceSetting.mAllPath = control.mWorkSheetRowAdvanceSetting.mAllPath;
                            }
                            controlClone.mWorkSheetRowAdvanceSetting.mAnyLevel = "0";
                            WeakDataHolder.getInstance().saveData(
                                    "WorkSheetControl" + control.mControlId,
                                    controlClone);
                            WeakDataHolder.getInstance().saveData(
                                    "WorkSheetDetail" + control.mDataSource, null);
                            Bundler.multipleLevelControlSelectDialogFragment(mAppId, mWorkSheetId, control.mControlId, "", QucikSearchFiledFragment.class).create().show(getActivity().getSupportFragmentManager(), "");
                        }
                    } else if (filterItem.filterType == 24 || filterItem.filterType == 25) {//多选多级关联
                        WeakDataHolder.getInstance().saveData(
                                "WorkSheetControl" + filterItem.controlId,
                                control);
                        WeakDataHolder.getInstance().saveData(
                                "WorkSheetDetail" + (control != null ? control.mDataSource : ""), null);
                        Bundler.multipleLevelControlSelectDialogFragment(mAppId, mWorkSheetId, filterItem.controlId, "", QucikSearchFiledFragment.class).create().show(getActivity().getSupportFragmentManager(), "");
                    }
                }
            }
        });

    }

    /**
     * @param currentDate
     * @param isStart
     * @param filterItem
     * @param control
     * @param timeForWatch 是否需要秒设置 dateEnum 针对特殊控件
     */
    private void showTimePicker(Calendar currentDate, boolean timeForWatch, final boolean isStart, final WorkSheetFilterItem filterItem, final WorksheetTemplateControl control) {
        // Sets the time on the same Calendar the date picker filled, so the stored string holds
        // both date and time.
        final Calendar mCurrentDate = currentDate;
        DatePickerUtil.timePicker(getActivity().getSupportFragmentManager(), currentDate, true, timeForWatch, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hour, int minute, int second) {
                mCurrentDate.set(Calendar.HOUR_OF_DAY, hour);
                mCurrentDate.set(Calendar.MINUTE, minute);
                // Seconds are kept only with timeForWatch and are zeroed otherwise; for example,
                // 14:05:37 is stored as "... 14:05" in yyyy-MM-dd HH:mm, or as "... 14:05:37" with
                // seconds.
                if (timeForWatch) {
                    mCurrentDate.set(Calendar.SECOND, second);
                } else {
                    mCurrentDate.set(Calendar.SECOND, 0);
                }

                // Setting one end while the other is empty copies it over, as in the date-only
                // path.
                if (isStart) {
                    filterItem.minValue = DateUtil.getStr(mCurrentDate.getTime(), timeForWatch ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm");
                    if (TextUtils.isEmpty(filterItem.maxValue)) {
                        filterItem.maxValue = filterItem.minValue;
                    }
                } else {
                    filterItem.maxValue = DateUtil.getStr(mCurrentDate.getTime(), timeForWatch ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm");
                    if (TextUtils.isEmpty(filterItem.minValue)) {
                        filterItem.minValue = filterItem.maxValue;
                    }
                }

                filterItem.filterType = 31;
                filterItem.dateRange = 18;//自定义
                mAdapter.notifyDataSetChanged();
            }

            // Clearing the time picker leaves the item as it was.
            @Override
            public void onClear() {

            }
        });
    }

    @Subscribe
    public void onEventMultipleLevelRelevanceSelected(EventMultipleLevelRelevanceSelected event) {
        // Parses the chosen rows from the newValue JSON and turns each into a
        // RelevanceRowFilterBean JSON string, using the unnamed label when a name is empty. Single
        // select drops earlier values first, then the new rows are appended. Bad JSON is caught,
        // so nothing is added.
        if (event.check("", getClass())) {
            if (mUpdateValueItem == null) return;
            ArrayList<WorkSheetRelevanceRowData> rowDateLists = new ArrayList<>();
            ArrayList<String> selectRowData = new ArrayList<>();
            if (!TextUtils.isEmpty(event.newValue)) {
                try {
                    rowDateLists = new Gson().fromJson(event.newValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if (rowDateLists != null) {
                        for (WorkSheetRelevanceRowData rowData : rowDateLists) {
                            RelevanceRowFilterBean rowFilterBean = new RelevanceRowFilterBean();
                            rowFilterBean.mRowName = TextUtils.isEmpty(rowData.name) ? getString(R.string.unnamed) : rowData.name;
                            rowFilterBean.mRowId = rowData.sid;
                            selectRowData.add(new Gson().toJson(rowFilterBean));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mUpdateValueItem.values == null) {
                mUpdateValueItem.values = new ArrayList<>();
            }
            if (mUpdateValueItem != null && !mUpdateValueItem.isMulitipleSelect()) {
                if (mUpdateValueItem.values != null) {
                    mUpdateValueItem.values.clear();
                }
            }
            mUpdateValueItem.values.addAll(selectRowData);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showSelectAreaWindow(int type) {
        // On dismiss, a level that was picked but not yet stored is added. For example, closing
        // after picking only a province for a city-level filter still stores the province.
        mSelectAreaDialog = Bundler.selectAreaDialogFragment(type, "", QucikSearchFiledFragment.class).hideRemove(true).create();
        mSelectAreaDialog.show(getActivity().getSupportFragmentManager(), "");
        mSelectAreaDialog.setOnDismissListener(new SelectAreaDialogFragment.OnDismissListener() {
            @Override
            public void onDialogDismiss() {
                if (!TextUtils.isEmpty(mLastCityId)) {
                    addCityValue();
                }
            }
        });
    }

    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        // Only events addressed to this class with an empty tag are handled; the city and area
        // handlers check the same way.
        if (!event.check(getClass(), "")) {
            return;
        }
        if (event.mProvinceCity != null) {
            // Starts a new path at the province; a province-level control (mType 19) stores it at
            // once.
            mProvince = event.mProvinceCity.name;
            mProvinceId = event.mProvinceCity.id;
            mCityValue = mProvince;
            mLastCityId = event.mProvinceCity.id;
            if (mCurrentControl != null && mCurrentControl.mType == 19) {
                addCityValue();
            }
        }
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

    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (!event.check(getClass(), "")) {
            return;
        }
        if (event.mProvinceCity != null) {
            // Extends the path, so province P and city C give "P/C"; a city-level control (mType
            // 23) stores it at once.
            mCity = event.mProvinceCity.name;
            mCityId = event.mProvinceCity.id;
            mCityValue = mProvince + "/" + mCity;
            mLastCityId = event.mProvinceCity.id;
            if (mCurrentControl != null && mCurrentControl.mType == 23) {
                addCityValue();
            }
        } else if (!TextUtils.isEmpty(mProvince)) {//上一级
            // A null city steps back to the province as the value to store.
            mCityValue = mProvince;
            mLastCityId = mProvinceId;
        }
    }

    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (!event.check(getClass(), "")) {
            return;
        }
        if (event.mProvinceCity != null) {
            // Extends the path to "P/C/A"; an area-level control (mType 24) stores it at once.
            mArea = event.mProvinceCity.name;
            mAreaId = event.mProvinceCity.id;
            mCityValue = mProvince + "/" + mCity + "/" + mArea;
            mLastCityId = event.mProvinceCity.id;
            if (mCurrentControl != null && mCurrentControl.mType == 24) {
                addCityValue();
            }
        } else if (!TextUtils.isEmpty(mProvince)) {//上一级
            // A null area steps back to the deepest level still set: the city if one was picked,
            // else the province.
            if (TextUtils.isEmpty(mCity)) {
                mCityValue = mProvince;
                mLastCityId = mProvinceId;
            } else {
                mCityValue = mProvince + "/" + mCity;
                mLastCityId = mCityId;
            }
        }
    }

    private void addCityValue() {
        // Stores the path as a JSON WorkSheetFilterMember carrying the deepest id; single-select
        // items keep only this value.
        if (TextUtils.isEmpty(mLastCityId)) return;
        WorkSheetFilterMember member = new WorkSheetFilterMember();
        member.contactId = mLastCityId;
        member.name = mCityValue;
        String json = new Gson().toJson(member);
        if (mUpdateValueItem != null && !mUpdateValueItem.isMulitipleSelect()) {
            if (mUpdateValueItem.values != null) {
                mUpdateValueItem.values.clear();
            }
        }
        // A region filter may have no value list yet, so the first value starts one.
        if (mUpdateValueItem.values == null) {
            mUpdateValueItem.values = new ArrayList<>();
        }
        mUpdateValueItem.values.add(json);
        mAdapter.notifyDataSetChanged();

        // Clearing also empties mLastCityId, so the dialog's dismiss listener does not add the
        // same value a second time.
        clearCityData();
    }

    //选择部门
    @Subscribe
    public void onEventSelectFilterDepartment(EventSelectFilterDepartment event) {
        // Replaces the item's values with one JSON member per department returned, in the picker's
        // order.
        if (event.checkClass(QucikSearchFiledFragment.class)) {
            ArrayList<WorkSheetFilterMember> members = new ArrayList<>();
            ArrayList<String> memberValues = new ArrayList<>();
            if (mUpdateValueItem != null && !mUpdateValueItem.isMulitipleSelect()) {
                if (mUpdateValueItem.values != null) {
                    mUpdateValueItem.values.clear();
                }
            }
            for (SelectDepartment departmentModel : event.mDataList) {
                WorkSheetFilterMember member = new WorkSheetFilterMember();
                member.name = departmentModel.departmentName;
                member.contactId = departmentModel.departmentId;
                members.add(member);
                memberValues.add(new Gson().toJson(member));
            }
            mUpdateValueItem.values = memberValues;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEventSelectProjectRoles(EventSelectProjectRoles event) {
        // Replaces the item's values with one JSON member per role returned, in the picker's
        // order.
        if (event.check(QucikSearchFiledFragment.class, "")) {
            ArrayList<WorkSheetFilterMember> members = new ArrayList<>();
            ArrayList<String> memberValues = new ArrayList<>();
            if (mUpdateValueItem != null && !mUpdateValueItem.isMulitipleSelect()) {
                if (mUpdateValueItem.values != null) {
                    mUpdateValueItem.values.clear();
                }
            }
            for (ProjectRole projectRole : event.mDataList) {
                WorkSheetFilterMember member = new WorkSheetFilterMember();
                member.name = projectRole.mOrganizeName;
                member.contactId = projectRole.mOrganizeId;
                members.add(member);
                memberValues.add(new Gson().toJson(member));
            }
            mUpdateValueItem.values = memberValues;
            mAdapter.notifyDataSetChanged();
        }
    }

    //成员选择
    @Subscribe
    public void onMemberSelected(ContactSelectResultEvent event) {
        // Replaces the item's values with one JSON member per contact returned, including the
        // avatar, in the picker's order.
        if (event.check(getClass(), "")) {
            ArrayList<WorkSheetFilterMember> members = new ArrayList<>();
            ArrayList<String> memberValues = new ArrayList<>();
            if (mUpdateValueItem != null && !mUpdateValueItem.isMulitipleSelect()) {
                if (mUpdateValueItem.values != null) {
                    mUpdateValueItem.values.clear();
                }
            }
            for (Contact contact : event.mSelectedContactList) {
                WorkSheetFilterMember member = new WorkSheetFilterMember();
                member.name = contact.fullName;
                member.contactId = contact.contactId;
                member.avatar = contact.avatar;
                members.add(member);
                memberValues.add(new Gson().toJson(member));
            }
            mUpdateValueItem.values = memberValues;
            mAdapter.notifyDataSetChanged();
        }
    }

    @SuppressWarnings("unchecked")
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        ArrayList<WorksheetTemplateControl> controls = null;
        try {
            // ArrayList.clone gives a new list holding the same control objects; before the detail
            // arrives, the null access is caught and null is returned.
            controls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return controls;
    }

    @Subscribe
    public void onEventSaveCustomFilterItems(EventSaveCustomFilterItems event) {
        // A non-empty list selects the custom filter and deselects every saved filter; an empty or
        // null list leaves mIsCustomFilterSelected as it was.
        mWorkSheetView.mCustomFilterItems = event.mItems;
        if (mWorkSheetView.mCustomFilterItems != null && mWorkSheetView.mCustomFilterItems.size() > 0) {
            mWorkSheetView.mIsCustomFilterSelected = true;
            clearNormalItemsSelected();
        }
        mAdapter.setCustomSelected(mWorkSheetView.mIsCustomFilterSelected);
        mAdapter.notifyDataSetChanged();
    }

    private void clearNormalItemsSelected() {
        // Clears selection on the view's list, which initData and renderWorkSheetFilters make the
        // same object as mNormalFilterLists.
        if (mWorkSheetView.mNormalFilters != null) {
            for (WorkSheetFilterList workSheetFilterList : mWorkSheetView.mNormalFilters) {
                workSheetFilterList.isSelected = false;
            }
        }
    }

    private boolean canEditPublicFilter() {
        // Permission types 1 and 2 may edit public filters; any other value may not.
        return mPermissionType == 2 || mPermissionType == 1;
    }

    @Override
    protected void initData() {

        // The detail's arrival starts loading related rows. Saved filters are requested only when
        // the view has none cached; otherwise the cached lists go straight to the adapter.
        mPresenter.getWorkSheetDetail(mWorkSheetId);

        if (mWorkSheetView.mNormalFilters == null || mWorkSheetView.mNormalFilters.isEmpty()) {
            mPresenter.getWorkSheetFilters(mWorkSheetId);
        } else {
            mNormalFilterLists = mWorkSheetView.mNormalFilters;
            mAdapter.setNormalFilters(mWorkSheetView.mNormalFilters);
        }
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail worksheetDetail) {
        this.mWorkSheetDetail = worksheetDetail;
        // For each fast filter item of data type 29 with a known control, asks the presenter for
        // its related rows, which come back through setList. It walks the view's full list,
        // including items setView left out of the display.
        if (mWorkSheetView != null && mWorkSheetView.mFastFilterItems != null) {
            for (WorkSheetFilterItem item : mWorkSheetView.mFastFilterItems) {
                if (item.dataType == 29) {//关联表
                    WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, item.controlId);
                    if (control != null) {
                        mPresenter.getRelevanceControls(item, control, mWorkSheetId, mAppId);
                    }
                }
            }
        }
    }

    @Override
    public void setList(List<WorksheetRecordListEntity> allRowList, WorkSheetFilterItem item) {
        // The rows are stored on the item itself, then the list redraws.
        item.relevanceList = allRowList;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has inflated the view; the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the four bound views; a second call on the same unbinder throws.
        unbinder.unbind();
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> filters) {
        //添加 我拥有的
        WorkSheetFilterList workSheetFilterList = new WorkSheetFilterList();
        // Inserts an "own" entry (filterId "own", type 2) at index 0 of the received list,
        // changing it in place; for example, [A, B] becomes [own, A, B]. The same list is then
        // shared with the view, with EventNormalFiltersLoaded listeners and with the adapter.
        workSheetFilterList.name = getString(R.string.own);
        workSheetFilterList.filterId = "own";
        workSheetFilterList.type = 2;
        filters.add(0, workSheetFilterList);
        this.mNormalFilterLists = filters;
        mWorkSheetView.mNormalFilters = filters;
        MDEventBus.getBus().post(new EventNormalFiltersLoaded(filters, mWorkSheetId));
        mAdapter.setNormalFilters(filters);
    }

    public void setContainerView(Activity containerView) {
        this.mContainerView = containerView;
    }

    public void setParentFragment(QuickSearchContainerFragment parentFragment) {
        this.mParentFragment = parentFragment;
    }

    public void refreshAdapter() {
        // Before setView there is no adapter; the exception is caught, so an early call does
        // nothing.
        try {
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetSet() {
        // Lets onNumberDataChanged write values again after a reset.
        mIsRestClick = false;
    }
}
