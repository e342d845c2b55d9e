/*
 * Lets the user edit the filters of a worksheet report: a list of filter conditions over the
 * worksheet's controls, a date range and, when the report uses one, a day, week or month
 * granularity. setView reads the template from WeakDataHolder, appends four system controls, and
 * hands that list and mItems to WorkSheetReportFilterAdapter. Adapter callbacks open the condition
 * fragment, a contact picker or a row picker; their results come back as event-bus events that
 * change mItems or mUpdateValueItem and redraw the list. The confirm menu item stores mItems in
 * mWorkSheetReport, posts it and closes.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCustomFilterItemsAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFilterTextTabAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportFilterAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmReportFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateReportFilterType;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetReportFilterActivity extends BaseActivityV2 {

    /**
     * Passed on to the address-book picker in onAddValueClick.
     */
    @Arg
    String mAppId;
    /**
     * Forwarded to every condition fragment and picker this screen opens.
     */
    @Arg
    String mProjectId;
    /**
     * Also forms the WeakDataHolder key "report_fragment" + id that setView reads the template
     * from.
     */
    @Arg
    String mWorkSheetId;

    // Views are bound by WorkSheetReportFilterActivity$$ViewBinder
    DrawableBoundsRadioButton mRbMonth;
    DrawableBoundsRadioButton mRbWeek;
    DrawableBoundsRadioButton mRbDay;
    RadioGroup mRgPartsize;
    LinearLayout mLlPartsize;
    RecyclerView mRecyclerView;
    LinearLayout mLlAddFilterCondition;
    TextView mTvDateRangeValue;
    LinearLayout mLlDateRange;

    /**
     * Edited in place: the granularity listener, onEventUpdateReportFilterTypeOrValue and the
     * confirm action all write into this object, which is then posted in EventConfirmReportFilter.
     */
    @Arg
    WorkSheetReport mWorkSheetReport;
    /**
     * Overwritten in setView by the WeakDataHolder entry, so the value from the start arguments is
     * replaced.
     */
    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    /**
     * The same list instance is given to the adapter, so adding, removing or editing items here
     * shows up after refreAdapterAndMenu; it starts empty.
     */
    public ArrayList<WorkSheetFilterItem> mItems = new ArrayList<>();
    private WorkSheetReportFilterAdapter mAdapter;
    /**
     * Item whose value picker is open; set by onAddValueClick and written by onMemberSelected and
     * onEventSelectRelevanceRow when the picker's result event arrives.
     */
    private WorkSheetFilterItem mUpdateValueItem;
    /**
     * Template controls followed by the four system controls; the base for getControlByID and
     * getCanSelectControls.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    /**
     * Subset refilled by getCanSelectControls and shared with the condition fragment under
     * "can_select_controls_key"; it is empty until showSelectFiledDialog first runs.
     */
    private ArrayList<WorksheetTemplateControl> mCanSelectControls = new ArrayList<>();
    /**
     * And/or join that every item carries; starts at 1, changed by the adapter's and/or toggle and
     * reapplied to all items after each filter event.
     */
    private int mSpliceType = 1;

    @Override
    protected IPresenter bindPresenter() {
        // No presenter: all state and logic stay in this activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_report_filter;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Pairs with the unregister in onDestroy; picker and fragment results reach the @Subscribe
        // methods only while registered.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields listed above through the ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.filter);
        // The template must have been saved under this key before this screen opens; setView
        // dereferences it without a check.
        mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance()
                .getData("report_fragment" + mWorkSheetId);
        // All items share one join type, so the first item's value stands for the list.
        if (mItems != null && mItems.size() > 0) {
            mSpliceType = mItems.get(0).spliceType;
        }

        // System fields: owner, creator, creation time, last update time
        WorksheetTemplateControl ownerControl = new WorksheetTemplateControl();
        ownerControl.mControlId = "ownerid";
        ownerControl.mType = 26;
        ownerControl.mControlName = getString(R.string.owner);

        WorksheetTemplateControl cacontrol = new WorksheetTemplateControl();
        cacontrol.mControlId = "caid";
        cacontrol.mType = 26;
        cacontrol.mControlName = getString(R.string.founder);

        WorksheetTemplateControl ctimeControl = new WorksheetTemplateControl();
        ctimeControl.mControlId = "ctime";
        ctimeControl.mType = 16;
        ctimeControl.mControlName = getString(R.string.create_time);

        WorksheetTemplateControl utimeControl = new WorksheetTemplateControl();
        utimeControl.mControlId = "utime";
        utimeControl.mType = 16;
        utimeControl.mControlName = getString(R.string.last_update_time);

        // Replaces a null control list on the entity itself with an empty one so addAll below gets
        // a list.
        if (mWorksheetTemplateEntity.mControls == null) {
            mWorksheetTemplateEntity.mControls = new ArrayList<>();
        }
        mAllControls.addAll(mWorksheetTemplateEntity.mControls);
        // System controls go after the template's own, so they appear last and getControlByID
        // finds template controls first.
        mAllControls.add(ownerControl);
        mAllControls.add(cacontrol);
        mAllControls.add(ctimeControl);
        mAllControls.add(utimeControl);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkSheetReportFilterAdapter(mAllControls, mItems);
        mRecyclerView.setAdapter(mAdapter);
        // initView checks the stored granularity button before initListener attaches the
        // RadioGroup listener, so that first setChecked does not run the listener.
        initView();
        initListener();
    }

    private void initListener() {
        RxViewUtil.clicks(mLlAddFilterCondition).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSelectFiledDialog();
            }
        });

        RxViewUtil.clicks(mLlDateRange).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The chosen range comes back as EventUpdateReportFilterType, handled in
                // onEventUpdateReportFilterTypeOrValue.
                Bundler.selectWorkSheetReportDateRangeActivity(mWorkSheetReport).start(WorkSheetReportFilterActivity.this);
            }
        });

        mRgPartsize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to particleSizeType 1, 2 or 3, the same mapping initView
                // uses to check a button from the stored value.
                switch (checkedId) {
                    case R.id.rb_day:
                        mRbDay.setChecked(true);
                        mWorkSheetReport.particleSizeType = 1;
                        break;
                    case R.id.rb_week:
                        mRbWeek.setChecked(true);
                        mWorkSheetReport.particleSizeType = 2;
                        break;
                    case R.id.rb_month:
                        mRbMonth.setChecked(true);
                        mWorkSheetReport.particleSizeType = 3;
                        break;
                }
            }
        });
        mAdapter.setOnAndOrClickListener(new WorkSheetCustomFilterItemsAdapter.OnAndOrClickListener() {
            @Override
            public void onAndOrClick(int spliceType) {
                // Kept so refreshItemSpliceType can give the same join to items added later.
                mSpliceType = spliceType;
                for (WorkSheetFilterItem item : mItems) {
                    item.spliceType = spliceType;
                }
                mAdapter.setSpliceType(spliceType);
            }
        });
        mAdapter.setOnFilterActionClickListener(new WorkSheetCustomFilterItemsAdapter.OnFilterActionClickListener() {
            @Override
            public void onTitleChanged(String title) {

            }

            @Override
            public void onFilterRulelClick(WorkSheetFilterItem workSheetFilterItem) {
                // Shares whatever list showSelectFiledDialog last built; the fragment reads it
                // from WeakDataHolder under this key.
                WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                // Mode 1 comes from the rule click, 2 from the value click, 3 from the date-before
                // click; the fragment gets the item and its control from getControlByID.
                Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId,
                        null, null, mWorkSheetId).mAddFilterType(1)
                        .mWorkSheetFilterItem(workSheetFilterItem)
                        .mProjectId(mProjectId)
                        .mCurrentControl(getControlByID(workSheetFilterItem.controlId))
                        .create().show(getSupportFragmentManager(), "");
            }

            @Override
            public void onFilterItemDelete(WorkSheetFilterItem workSheetFilterItem) {
                // Removes by equals from the shared list and redraws; mWorkSheetReport is not
                // touched until confirm.
                mItems.remove(workSheetFilterItem);
                refreAdapterAndMenu();
            }

            @Override
            public void onValueLayoutClick(WorkSheetFilterItem workSheetFilterItem) {
                WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId,
                        null, null, mWorkSheetId).mAddFilterType(2)
                        .mWorkSheetFilterItem(workSheetFilterItem)
                        .mProjectId(mProjectId)
                        .mCurrentControl(getControlByID(workSheetFilterItem.controlId))
                        .create().show(getSupportFragmentManager(), "");
            }

            @Override
            public void onDateBeforeValueLayoutClick(WorkSheetFilterItem workSheetFilterItem) {
                WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, null, mWorkSheetId)
                        .mAddFilterType(3)
                        .mWorkSheetFilterItem(workSheetFilterItem)
                        .mProjectId(mProjectId)
                        .mCurrentControl(getControlByID(workSheetFilterItem.controlId))
                        .create().show(getSupportFragmentManager(), "");
            }
        });


        mAdapter.setOnFilterValuesActionListener(new WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener() {
            @Override
            public void onDeleteClick(WorkSheetFilterItem workSheetFilterItem, int position) {
                // position indexes the item's values list, not mItems.
                int index = mItems.indexOf(workSheetFilterItem);
                mItems.get(index).values.remove(position);
                refreAdapterAndMenu();
            }

            @Override
            public void onAddValueClick(WorkSheetFilterItem workSheetFilterItem) {
                mUpdateValueItem = workSheetFilterItem;
                WorksheetTemplateControl worksheetTemplateControl = getControlByID(workSheetFilterItem.controlId);
                // For dataType 26 each value is a JSON WorkSheetFilterMember; they become Contacts
                // so the picker opens with the current selection checked.
                if (workSheetFilterItem.dataType == 26) {
                    ArrayList<Contact> contacts = new ArrayList<>();
                    if (workSheetFilterItem != null && workSheetFilterItem.values != null) {

                        for (String json : workSheetFilterItem.values) {
                            WorkSheetFilterMember member = new Gson().fromJson(json, WorkSheetFilterMember.class);
                            Contact contact = new Contact();
                            contact.contactId = member.contactId;
                            contact.fullName = member.name;
                            contact.avatar = member.avatar;
                            contacts.add(contact);
                        }
                    }
                    // The picker mode is 28 for a system field, 27 for an external-user control
                    // and 24 otherwise; the class and "" tag are what onMemberSelected checks to
                    // accept the result.
                    if (worksheetTemplateControl.checkIsSystemFiled()) {
                        Bundler.addressBookSelectActivity(28, WorkSheetReportFilterActivity.class, "")
                                .mSelectedContactList(contacts)
                                .mAppId(mAppId)
                                .start(WorkSheetReportFilterActivity.this);
                    } else if (worksheetTemplateControl.isExternalUserSelect()) {
                        Bundler.addressBookSelectActivity(27, WorkSheetReportFilterActivity.class, "")
                                .mSelectedContactList(contacts)
                                .mAppId(mAppId)
                                .start(WorkSheetReportFilterActivity.this);
                    } else {
                        Bundler.addressBookSelectActivity(24, WorkSheetReportFilterActivity.class, "")
                                .mSelectedContactList(contacts)
                                .mAppId(mAppId)
                                .start(WorkSheetReportFilterActivity.this);
                    }
                } else if (workSheetFilterItem.dataType == 29) {
                    // The control is stored under "control" + its id for the row picker;
                    // mOnlySelectRow(true) and this class as target make the result arrive in
                    // onEventSelectRelevanceRow.
                    WeakDataHolder.getInstance().saveData("control" + worksheetTemplateControl.mControlId, worksheetTemplateControl);
                    Bundler.selectRelevanceRowActivity(worksheetTemplateControl.mDataSource, worksheetTemplateControl.value,
                            worksheetTemplateControl.mEnumDefault == 1, worksheetTemplateControl.sourceEntityName, worksheetTemplateControl.mControlId,
                            WorkSheetReportFilterActivity.class, mProjectId,
                            mWorkSheetId, worksheetTemplateControl.mSourceContrilId, null, worksheetTemplateControl.viewId, null, worksheetTemplateControl.appId, null)
                            .mOnlySelectRow(true)
                            .start(WorkSheetReportFilterActivity.this);
                } else {
                    // Every other data type edits its value in the condition fragment in mode 2,
                    // as onValueLayoutClick does.
                    WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                    Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, null, mWorkSheetId)
                            .mAddFilterType(2)
                            .mWorkSheetFilterItem(workSheetFilterItem)
                            .mProjectId(mProjectId)
                            .mCurrentControl(getControlByID(workSheetFilterItem.controlId))
                            .create().show(getSupportFragmentManager(), "");
                }
            }
        });
    }

    private void initView() {
        if (mWorkSheetReport != null) {
            // 0 hides the granularity row; 1, 2 and 3 check day, week or month, and any other
            // value shows the row with no button checked.
            if (mWorkSheetReport.particleSizeType == 0) {
                mLlPartsize.setVisibility(View.GONE);
            } else {
                mLlPartsize.setVisibility(View.VISIBLE);
                switch (mWorkSheetReport.particleSizeType) {
                    case 1:
                        mRbDay.setChecked(true);
                        break;
                    case 2:
                        mRbWeek.setChecked(true);
                        break;
                    case 3:
                        mRbMonth.setChecked(true);
                        break;
                }
            }
            int rangeType = mWorkSheetReport.rangeType;
            try {
                // For 18 and 19 the label gets a day count: rangeValue "7" becomes the range label
                // followed by d_day formatted with 7. A rangeValue that is not a number throws
                // NumberFormatException, caught below, and the old text stays.
                if (rangeType == 18 || rangeType == 19) {
                    String timeRangerStr = WorkSheetReportUtils.getRangeTypeFilterStr(rangeType);
                    String suffix = getString(R.string.d_day, Integer.parseInt(mWorkSheetReport.rangeValue));
                    mTvDateRangeValue.setText(timeRangerStr + suffix);
                } else if (rangeType == 20) {
                    // For 20 rangeValue is shown as stored, with no label.
                    mTvDateRangeValue.setText(mWorkSheetReport.rangeValue);
                } else {
                    String timeRangerStr = WorkSheetReportUtils.getRangeTypeFilterStr(rangeType);
                    mTvDateRangeValue.setText(timeRangerStr);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void showSelectFiledDialog() {
        // Recomputes the selectable controls before sharing them, so the fragment sees the current
        // list.
        getCanSelectControls();
        WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
        // No mode and no item: the fragment opens to add a new condition, which returns with
        // selectType 0 and is appended in onFilterItemDismiss.
        Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, null, mWorkSheetId).mProjectId(mProjectId)
                .create().show(getSupportFragmentManager(), "");
    }

    /**
     * Keeps the controls whose canNewFilter is true, in mAllControls order, and returns the same
     * list instance it fills.
     */
    private ArrayList<WorksheetTemplateControl> getCanSelectControls() {
        mCanSelectControls.clear();
        for (WorksheetTemplateControl worksheetTemplateControl : mAllControls) {
            if (worksheetTemplateControl.canNewFilter()) {
                mCanSelectControls.add(worksheetTemplateControl);
            }
        }
        return mCanSelectControls;
    }

    /**
     * Linear search by mControlId; returns the first match, or null when none matches, including a
     * null id.
     */
    public WorksheetTemplateControl getControlByID(String id) {
        for (WorksheetTemplateControl control : mAllControls) {
            if (control.mControlId.equals(id)) {
                return control;
            }
        }
        return null;
    }

    @Subscribe
    public void onFilterItemDismiss(EventWorkSheetFilterItem eventWorkSheetFilterItem) {
        // indexOf uses equals; it is -1 for an item not yet in the list, such as a new one.
        int index = mItems.indexOf(eventWorkSheetFilterItem.mWorkSheetFilterItem);

        switch (eventWorkSheetFilterItem.selectType) {
            //增加筛选项
            case 0:
                // Appends without checking for an equal item already present.
                mItems.add(eventWorkSheetFilterItem.mWorkSheetFilterItem);
                refreAdapterAndMenu();
                break;
            //修改筛选项
            case 1:
                if (index != -1) {
                    // Only filterType is copied onto the stored item; the event item's other
                    // fields are not used.
                    mItems.get(index).filterType = eventWorkSheetFilterItem.mWorkSheetFilterItem.filterType;
                }
                refreAdapterAndMenu();
                break;
            case 2:
            case 3:
                // A null or empty value is stored as "".
                mItems.get(index).value = TextUtils.isEmpty(eventWorkSheetFilterItem.mWorkSheetFilterItem.value) ? "" : eventWorkSheetFilterItem.mWorkSheetFilterItem.value;
                refreAdapterAndMenu();
                break;
            default:
                break;
        }
        // Runs for every selectType so a newly added item takes the current join.
        refreshItemSpliceType();
    }

    private void refreshItemSpliceType() {
        for (WorkSheetFilterItem item : mItems) {
            item.spliceType = mSpliceType;
        }
    }

    private void refreAdapterAndMenu() {
        if (mAdapter != null) {
            // The null check covers events that arrive before setView creates the adapter.
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                if (mItems != null) {
                    // Assigns the list reference itself, so the report shares mItems with this
                    // screen.
                    mWorkSheetReport.filterControls = mItems;
                }
                // Posts the edited report to its receiver, then closes this screen.
                MDEventBus.getBus().post(new EventConfirmReportFilter(mWorkSheetReport));
                finishView();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onMemberSelected(ContactSelectResultEvent event) {
        // check with this class and "" matches the arguments onAddValueClick gave the picker;
        // results meant for other screens are ignored.
        if (event.check(getClass(), "")) {
            ArrayList<WorkSheetFilterMember> members = new ArrayList<>();
            ArrayList<String> vs = new ArrayList<>();
            for (Contact contact : event.mSelectedContactList) {
                WorkSheetFilterMember member = new WorkSheetFilterMember();
                member.name = contact.fullName;
                member.contactId = contact.contactId;
                member.avatar = contact.avatar;
                members.add(member);
                vs.add(new Gson().toJson(member));
            }
            // Replaces the values outright; the picker opened with the old selection, so kept
            // members come back in the list.
            mUpdateValueItem.values = vs;
            refreAdapterAndMenu();
        }
    }

    @Subscribe
    public void onEventSelectRelevanceRow(EventSelectRelevanceRow event) {
        if (WorkSheetReportFilterActivity.class.equals(event.mClass)) {
            ArrayList<String> ss = new ArrayList<>();
            for (WorksheetRecordListEntity entity : event.selectedList) {
                RelevanceRowFilterBean bean = new RelevanceRowFilterBean();
                bean.mRowName = TextUtils.isEmpty(entity.mTitle) ? getString(R.string.unnamed) : entity.mTitle;
                bean.mRowId = entity.getRowId();
                ss.add(new Gson().toJson(bean));
            }
            // Row results are appended to the existing values, and equal rows are not filtered
            // out.
            if (mUpdateValueItem.values == null) {
                mUpdateValueItem.values = new ArrayList<>();
            }
            mUpdateValueItem.values.addAll(ss);
            refreAdapterAndMenu();
        }
    }

    @Subscribe
    public void onEventUpdateReportFilterTypeOrValue(EventUpdateReportFilterType event) {
        if (event.mWorkSheetReport != null) {
            // Copies only the range fields, then initView redraws the range label and granularity
            // row.
            mWorkSheetReport.rangeType = event.mWorkSheetReport.rangeType;
            mWorkSheetReport.rangeValue = event.mWorkSheetReport.rangeValue;
            initView();
        }
    }
}
