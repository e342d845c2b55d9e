/*
 * Shows, edits and saves the list of filter conditions for one worksheet, in one of three modes
 * chosen by mType: building a new custom filter, editing a saved filter, or collecting conditions
 * for a view. The worksheet's controls come from WeakDataHolder and fill mAllControls, which is
 * used to find controls, to drop conditions whose control is gone and to build the list of fields
 * that may be picked. Adding a condition or choosing its value is done in dialogs, fragments and
 * picker activities; their results come back as EventBus events that change mItems (the same list
 * the adapter shows) and then refresh the adapter and the menu. mUpdateValueItem ties a value
 * picker to the condition that opened it, so it must be set before any picker result arrives. On
 * finishing, conditions with no value are pruned, then the items are either posted on the bus or
 * handed to the presenter, whose success callbacks post an event and close the screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCustomFilterItemsAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFilterTextTabAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewFilterItems;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventMultipleLevelRelevanceSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilterItems;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCustomFilterPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCustomFilterView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetCustomFilterActivity extends BaseActivityV2 implements IWorkSheetCustomFilterView {
    /**
     * Source-retained int constants for the mType argument, so only these three values are
     * accepted where the annotation is applied.
     */
    @IntDef({Type.ADD_VIEW_FILTER, Type.CUSTOM_WORKSHEET_FILTER, Type.EDIT_WORKSHEET_FILTER})
    @Retention(RetentionPolicy.SOURCE)

    public @interface Type {

        /**
         * 自定义筛选器类型
         */
        int CUSTOM_WORKSHEET_FILTER = 1;
        /**
         * 修改筛选器类型
         */
        int EDIT_WORKSHEET_FILTER = 2;
        /**
         * 添加视图下的筛选器
         */
        int ADD_VIEW_FILTER = 3;
    }

    @BindView(R.id.rl_empty_layout)
    LinearLayout mRlEmptyLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_add_filter_condition)
    LinearLayout mLlAddFilterCondition;
    @BindView(R.id.ll_save_filter)
    RelativeLayout mLlSaveFilter;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_save_or_change_public)
    TextView mTvSaveOrChangePublic;
    @BindView(R.id.sb_change_public)
    SwitchButton mSbChangePublic;
    @BindView(R.id.btn_delete)
    TextView mBtnDelete;
    @BindView(R.id.ll_delete)
    LinearLayout mLlDelete;

    /**
     * Shared by reference with the adapter: every add, remove or value change here is shown after
     * notifyDataSetChanged, with no copy to keep in step.
     */
    public ArrayList<WorkSheetFilterItem> mItems = new ArrayList<>();//自定义RyView的数据源(筛选条件List)
    private WorkSheetCustomFilterItemsAdapter mAdapter;
    /**
     * Name sent when an existing filter is saved; seeded from the filter in edit mode, updated by
     * onTitleChanged, and checkFinishOk requires it to be non-blank in edit mode.
     */
    private String mNewTitle = "";//更新筛选器名称
    @Inject
    IWorkSheetCustomFilterPresenter mPresenter;
    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;//工作表模板实体

    /**
     * Filled once in setView from the template; getControlByID, removeDeleteControlsItems and
     * getCanSelectControls all search this list.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();//数据控件List
    /**
     * Rebuilt by getCanSelectControls and published to WeakDataHolder under
     * "can_select_controls_key" before each condition fragment is shown.
     */
    private ArrayList<WorksheetTemplateControl> mCanSelectControls = new ArrayList<>();
    /**
     * The condition whose values a picker is filling; set in onAddValueClick and read by
     * onMemberSelected, onEventSelectRelevanceRow and onEventMultipleLevelRelevanceSelected.
     */
    private WorkSheetFilterItem mUpdateValueItem;
    @Arg
    int mType;
    @Arg
    @Nullable
    WorkSheetFilterList mWorkSheetFilterList;
    @Arg
    String mWorkSheetId;
    @Arg
    String mProjectId;
    @Arg
    String mAppId;
    @Arg
    boolean mCanSavePublic;

    /**
     * The and/or connector shared by all conditions; refreshItemSpliceType copies it onto every
     * item so a newly added condition joins the current choice.
     */
    private int mSpliceType = 1;
    /**
     * Random per instance, passed to the multi-level picker and checked in
     * onEventMultipleLevelRelevanceSelected, so results meant for another screen are ignored.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_custom_filter;
    }

    @Override
    protected void initInjector() {
        // Bundler fills the @Arg fields and Dagger fills mPresenter before the bus registration,
        // so no event handler runs with these fields unset.
        Bundler.inject(this);
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initInjector; without it the bus would keep delivering
        // events to a finished activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        try {
            // Replaces the passed-in template with the one stored under "report_fragment" +
            // worksheet id; if the lookup throws, the argument value is kept.
            mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData("report_fragment" + mWorkSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A saved filter is edited from its own conditions.
        if (mType == Type.EDIT_WORKSHEET_FILTER && mWorkSheetFilterList != null && mWorkSheetFilterList.items != null) {
            mItems = mWorkSheetFilterList.items;
        }
        if (mItems != null && mItems.size() > 0) {
            // The first condition's connector becomes the shared one, since all items are kept
            // with the same spliceType.
            mSpliceType = mItems.get(0).spliceType;
        }
        /**
         *  根据类型初始化标题及各布局的显示
         */
        switch (mType) {
            case Type.CUSTOM_WORKSHEET_FILTER:
                setTitle(R.string.custom_filter);
                mTvSaveOrChangePublic.setText(R.string.save_as_filter);
                mSbChangePublic.setVisibility(View.GONE);
                mLlDelete.setVisibility(View.GONE);
                break;
            case Type.EDIT_WORKSHEET_FILTER://修改本视图筛选器
                setTitle(R.string.edit_filter);
                mTvSaveOrChangePublic.setText(R.string.set_public_filter);
                mSbChangePublic.setVisibility(View.VISIBLE);
                boolean b = mCanSavePublic;
                // The public toggle row is shown only when the caller allows public saving.
                mLlSaveFilter.setVisibility(b ? View.VISIBLE : View.GONE);
                if (mWorkSheetFilterList != null) {
                    // A filter of type 2 starts with the switch on; saveExistFilterData maps the
                    // switch back, on to 2 and off to 1.
                    mSbChangePublic.setChecked(mWorkSheetFilterList.type == 2);
                    mNewTitle = mWorkSheetFilterList.name;
                    // Only the creator of the filter sees the delete row.
                    mLlDelete.setVisibility(isCreater() ? View.VISIBLE : View.GONE);
                }
                mLlAddFilterCondition.setVisibility(canEdit() ? View.VISIBLE : View.GONE);
                break;
            case Type.ADD_VIEW_FILTER://添加视图筛选器
                setTitle(R.string.filter);
                mLlSaveFilter.setVisibility(View.GONE);
                mLlDelete.setVisibility(View.GONE);
                break;
        }
        initClick();

        /**
         * 拥有者,创建者,创建时间,修改时间系统字段控件
         */
        WorksheetTemplateControl owner = new WorksheetTemplateControl();//拥有者
        owner.mControlId = "ownerid";
        owner.mType = 26;
        owner.mControlName = getString(R.string.owner);
        WorksheetTemplateControl famand = new WorksheetTemplateControl();//创建者
        famand.mControlId = "caid";
        famand.mType = 26;
        famand.mControlName = getString(R.string.founder);
        WorksheetTemplateControl create = new WorksheetTemplateControl();//创建时间
        create.mControlId = "ctime";
        create.mType = 16;
        create.mControlName = getString(R.string.create_time);
        WorksheetTemplateControl update = new WorksheetTemplateControl();
        update.mControlId = "utime";
        update.mType = 16;
        update.mControlName = getString(R.string.last_update_time);
        // A null control list is replaced by an empty one, so the addAll below and the adapter
        // never receive null.
        if (mWorksheetTemplateEntity.mControls == null) {
            mWorksheetTemplateEntity.mControls = new ArrayList<>();
        }
        // mAllControls must be filled before removeDeleteControlsItems, which matches items
        // against this list.
        mAllControls.addAll(mWorksheetTemplateEntity.mControls);
        // The adapter is built only once; a later setView call keeps the existing adapter and its
        // listeners.
        if (mAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Drops conditions whose control no longer exists, so the adapter never draws an item
            // with no control.
            removeDeleteControlsItems(mWorksheetTemplateEntity.mControls, mItems);
            // The third argument is true for custom and view modes and false when editing a saved
            // filter.
            mAdapter = new WorkSheetCustomFilterItemsAdapter(mWorksheetTemplateEntity.mControls, mItems, mType == Type.CUSTOM_WORKSHEET_FILTER || mType == Type.ADD_VIEW_FILTER ? true : false, mWorkSheetFilterList, canEdit());
            mRecyclerView.setAdapter(mAdapter);
            initAdapterListener();
        }
        updateEmpty();

        // A new custom filter with no conditions opens the field picker right away.
        if (mType == Type.CUSTOM_WORKSHEET_FILTER && (mItems == null || mItems.isEmpty()))
            showSelectFiledDialog();
    }

    /**
     * Custom and view modes can always edit. A saved filter of type 2 can be edited only when
     * mCanSavePublic is set; any other saved filter can be edited only by its creator. In edit
     * mode this assumes mWorkSheetFilterList is non-null.
     */
    public boolean canEdit() {
        if (mType == Type.CUSTOM_WORKSHEET_FILTER || mType == Type.ADD_VIEW_FILTER)
            return true;
        if (mWorkSheetFilterList.type == 2)
            return mCanSavePublic;
        return isCreater();
    }

    private boolean isCreater() {
        // Compares the filter's createAccountId with the current user's contactId from the
        // presenter.
        return mWorkSheetFilterList.createAccountId.equals(mPresenter.getCurUser().contactId);
    }

    private void updateEmpty() {
        // An empty list switches to the empty layout only in custom mode; in the other modes the
        // views keep their visibility.
        if (mItems == null || mItems.isEmpty()) {
            if (mType == Type.CUSTOM_WORKSHEET_FILTER) {
                mLlContainer.setVisibility(View.GONE);
                mRlEmptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mRlEmptyLayout.setVisibility(View.GONE);
            mLlContainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * <p>
     * 去除已删除控件对应的过滤item
     */
    private void removeDeleteControlsItems(ArrayList<WorksheetTemplateControl> allControls, ArrayList<WorkSheetFilterItem> items) {
        // The iterator's own remove lets stale items be dropped while the loop is still walking
        // the list.
        Iterator<WorkSheetFilterItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            WorkSheetFilterItem item = iterator.next();
            //判断是否是存在的条件,不存在则移除
            boolean isHit = false;
            // Matching is done against mAllControls; an item is kept when any control has the same
            // id.
            for (WorksheetTemplateControl control : mAllControls) {
                if (control.mControlId.equals(item.controlId)) {
                    isHit = true;
                    break;
                }
            }
            if (!isHit) {
                iterator.remove();
            }
        }
    }

    /**
     * 注册adapter监听器
     */
    private void initAdapterListener() {
        // Choosing and/or rewrites every item and mSpliceType, so the whole list always uses one
        // connector.
        mAdapter.setOnAndOrClickListener(new WorkSheetCustomFilterItemsAdapter.OnAndOrClickListener() {
            @Override
            public void onAndOrClick(int andOr) {
                // Every adapter callback returns early without edit rights, so a read-only filter
                // cannot be changed from its list.
                if (!canEdit())
                    return;
                mSpliceType = andOr;
                for (WorkSheetFilterItem item : mItems) {
                    item.spliceType = andOr;
                }
                mAdapter.setSpliceType(andOr);
            }
        });
        mAdapter.setOnFilterActionClickListener(new WorkSheetCustomFilterItemsAdapter.OnFilterActionClickListener() {
            @Override
            public void onFilterRulelClick(WorkSheetFilterItem workSheetFilterItem) {
                if (!canEdit())
                    return;
                // The selectable fields are published again before the fragment opens;
                // mAddFilterType 1, 2 and 3 choose the rule, value and date-before editors.
                WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, mAppId, mWorkSheetId)
                        .mAddFilterType(1)
                        .mWorkSheetFilterItem(workSheetFilterItem)
                        .mProjectId(mProjectId)
                        .mCurrentControl(getControlByID(workSheetFilterItem.controlId))
                        .create()
                        .show(getSupportFragmentManager(), "");
            }

            @Override
            public void onFilterItemDelete(WorkSheetFilterItem workSheetFilterItem) {
                if (!canEdit())
                    return;
                mItems.remove(workSheetFilterItem);
                // Refreshing the menu matters here, since removing the last complete condition
                // must disable the finish item.
                refreAdapterAndMenu();
                // Only the change to zero items needs the empty layout; other sizes keep the list
                // view.
                if (mItems.size() == 0)
                    updateEmpty();//需要切换条件为空界面
            }

            @Override
            public void onValueLayoutClick(WorkSheetFilterItem workSheetFilterItem) {
                if (!canEdit())
                    return;
                WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, mAppId, mWorkSheetId)
                        .mAddFilterType(2)
                        .mWorkSheetFilterItem(workSheetFilterItem)
                        .mProjectId(mProjectId)
                        .mCurrentControl(getControlByID(workSheetFilterItem.controlId))
                        .create()
                        .show(getSupportFragmentManager(), "");
            }

            @Override
            public void onDateBeforeValueLayoutClick(WorkSheetFilterItem workSheetFilterItem) {
                if (!canEdit())
                    return;
                WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, mAppId, mWorkSheetId)
                        .mAddFilterType(3)
                        .mWorkSheetFilterItem(workSheetFilterItem)
                        .mProjectId(mProjectId)
                        .mCurrentControl(getControlByID(workSheetFilterItem.controlId))
                        .create()
                        .show(getSupportFragmentManager(), "");
            }

            @Override
            public void onTitleChanged(String text) {
                if (!canEdit())
                    return;
                mNewTitle = text;
                invalidateOptionsMenu();
            }
        });
        mAdapter.setOnFilterValuesActionListener(new WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener() {
            @Override
            public void onDeleteClick(WorkSheetFilterItem workSheetFilterItem, int position) {
                if (!canEdit())
                    return;
                // position indexes into the item's values list, not into mItems.
                int itemPosition = mItems.indexOf(workSheetFilterItem);
                WorkSheetFilterItem item = mItems.get(itemPosition);
                item.values.remove(position);
                refreAdapterAndMenu();
            }

            @Override
            public void onAddValueClick(WorkSheetFilterItem workSheetFilterItem) {
                if (!canEdit())
                    return;
                // Remembered so the picker result handlers know which condition to fill.
                mUpdateValueItem = workSheetFilterItem;
                WorksheetTemplateControl currentControl = getControlByID(workSheetFilterItem.controlId);
                // For dataType 26, each stored value is a JSON WorkSheetFilterMember; decoding
                // them into Contacts lets the picker open with the current people already
                // selected.
                if (workSheetFilterItem.dataType == 26) {
                    ArrayList<Contact> contacts = new ArrayList<>();
                    if (workSheetFilterItem != null && workSheetFilterItem.values != null) {
                        for (String id : workSheetFilterItem.values) {
                            WorkSheetFilterMember member = new Gson().fromJson(id, WorkSheetFilterMember.class);
                            Contact contact = new Contact();
                            contact.contactId = member.contactId;
                            contact.fullName = member.name;
                            contact.avatar = member.avatar;
                            contacts.add(contact);
                        }
                    }
                    int selectType = 2;
                    int filterType = workSheetFilterItem.filterType;
                    // With filterType 26 or 27 and mEnumDefault 0 the picker runs in single-select
                    // mode (1 instead of 2) and starts with no preselection.
                    if (filterType == 26 || filterType == 27) {
                        //该筛选方式下mEnumDefault为0的人员控件只能单选
                        if (currentControl.mEnumDefault == 0) {
                            selectType = 1;
                            contacts.clear();
                        }
                    }
                    // The picker variant (28, 27 or 24) follows whether the control is a system
                    // field, an external-user field, or neither; the class and empty tag given
                    // here are what onMemberSelected checks.
                    if (currentControl.checkIsSystemFiled()) {
                        Bundler.addressBookSelectActivity(28, WorkSheetCustomFilterActivity.class, "")
                                .mSelectedContactList(contacts)
                                .mAppId(mAppId)
                                .mSelectMode(selectType)
                                .start(WorkSheetCustomFilterActivity.this);
                    } else if (currentControl.isExternalUserSelect()) {
                        Bundler.addressBookSelectActivity(27, WorkSheetCustomFilterActivity.class, "")
                                .mSelectedContactList(contacts)
                                .mAppId(mAppId)
                                .mSelectMode(selectType)
                                .start(WorkSheetCustomFilterActivity.this);

                    } else {
                        Bundler.addressBookSelectActivity(24, WorkSheetCustomFilterActivity.class, "")
                                .mSelectedContactList(contacts)
                                .mAppId(mAppId)
                                .mSelectMode(selectType)
                                .start(WorkSheetCustomFilterActivity.this);
                    }
                } else if (workSheetFilterItem.dataType == 29) {
                    // For dataType 29, filterType 24 or 25 opens the row picker; any other filter
                    // type uses the value editor fragment.
                    if (workSheetFilterItem.filterType != 24 && workSheetFilterItem.filterType != 25) {
                        WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                        Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, mAppId, mWorkSheetId)
                                .mAddFilterType(2)
                                .mWorkSheetFilterItem(workSheetFilterItem)
                                .mProjectId(mProjectId)
                                .mCurrentControl(getControlByID(workSheetFilterItem.controlId))
                                .create()
                                .show(getSupportFragmentManager(), "");
                    } else {
                        ArrayList<String> rowIds = new ArrayList<>();
                        Gson gson = new Gson();
                        if (workSheetFilterItem.values != null && !workSheetFilterItem.values.isEmpty()) {
                            for (String value : workSheetFilterItem.values) {
                                try {
                                    // Each stored value is a JSON RelevanceRowFilterBean; values
                                    // that fail to parse are skipped and the rest still preselect
                                    // their rows.
                                    RelevanceRowFilterBean rowFilterBean = gson.fromJson(value, RelevanceRowFilterBean.class);
                                    rowIds.add(rowFilterBean.mRowId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                        // The control is stored under "control" + its id before the row picker
                        // starts, and mOnlySelectRow limits the picker to choosing rows.
                        WeakDataHolder.getInstance().saveData("control" + currentControl.mControlId, currentControl);
                        Bundler.selectRelevanceRowActivity(currentControl.mDataSource, currentControl.value, currentControl.mEnumDefault == 1, currentControl.sourceEntityName, currentControl.mControlId, WorkSheetCustomFilterActivity.class, mProjectId, mWorkSheetId, currentControl.mSourceContrilId, mAppId, currentControl.viewId, null, currentControl.appId, null)
                                .mSelectedIds(rowIds)
                                .mOnlySelectRow(true)
                                .start(WorkSheetCustomFilterActivity.this);
                    }
                } else if (workSheetFilterItem.dataType == 35) {
                    int filterType = workSheetFilterItem.filterType;
                    // For dataType 35 with filterType 11 or 12 the picker gets a modified copy of
                    // the control; with a null control nothing opens.
                    if (filterType == 11 || filterType == 12) {
                        if (currentControl == null)
                            return;
                        // The clone keeps the template control unchanged while the copy's advance
                        // setting is rebuilt and its mAnyLevel forced to "0" below.
                        WorksheetTemplateControl currentValue = currentControl.clone();//复制控件后修改rowAdvanceSettings的anyLevel值
                        currentValue.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                        if (currentControl.mWorkSheetRowAdvanceSetting != null) {
                            currentValue.mWorkSheetRowAdvanceSetting.mAnyLevel = currentControl.mWorkSheetRowAdvanceSetting.mAnyLevel;
                            currentValue.mWorkSheetRowAdvanceSetting.mAllPath = currentControl.mWorkSheetRowAdvanceSetting.mAllPath;
                        }
                        // Set after the copy from the original, so the picker always sees "0"
                        // whatever the control held.
                        currentValue.mWorkSheetRowAdvanceSetting.mAnyLevel = "0";
                        WeakDataHolder.getInstance().saveData("WorkSheetControl" + currentControl.mControlId, currentValue);
                        // Clears any detail stored for this data source before the picker opens.
                        WeakDataHolder.getInstance().saveData("WorkSheetDetail" + currentControl.mDataSource, null);
                        Bundler.multipleLevelControlSelectDialogFragment(mAppId, mWorkSheetId, currentControl.mControlId, mEventBusId, WorkSheetCustomFilterActivity.class)
                                .create()
                                .show(getSupportFragmentManager(), "");
                    } else if (filterType == 24 || filterType == 25) {
                        // For filterType 24 or 25 the picker gets the control itself, not a copy.
                        WeakDataHolder.getInstance().saveData(
                                "WorkSheetControl" + workSheetFilterItem.controlId,
                                getControlByID(workSheetFilterItem.controlId));
                        WeakDataHolder.getInstance().saveData(
                                "WorkSheetDetail" + (getControlByID(workSheetFilterItem.controlId) != null ?
                                        getControlByID(workSheetFilterItem.controlId).mDataSource : ""),
                                null);
                        Bundler.multipleLevelControlSelectDialogFragment(mAppId, mWorkSheetId, workSheetFilterItem.controlId, mEventBusId, WorkSheetCustomFilterActivity.class)
                                .create()
                                .show(getSupportFragmentManager(), "");
                    }
                } else {
                    // Every other data type edits its value through the condition fragment in
                    // value mode (2).
                    WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
                    Bundler.addWorkSheetFilterConditionContainerFragment(mWorksheetTemplateEntity.mSourceId, null, mAppId, mWorkSheetId)
                            .mAddFilterType(2)
                            .mWorkSheetFilterItem(workSheetFilterItem)
                            .mProjectId(mProjectId)
                            .mCurrentControl(getControlByID(workSheetFilterItem.controlId))
                            .create()
                            .show(getSupportFragmentManager(), "");
                }
            }
        });

    }

    @Subscribe
    public void onEventSelectRelevanceRow(EventSelectRelevanceRow event) {
        // Row-picker results are accepted only when started from this class; they are assumed to
        // follow onAddValueClick, which set mUpdateValueItem.
        if (WorkSheetCustomFilterActivity.class.equals(event.mClass)) {
            ArrayList<String> ids = new ArrayList<>();
            ArrayList<String> ownValueStrings = new ArrayList<>();
            for (WorksheetRecordListEntity worksheetRecordListEntity : event.selectedList) {
                RelevanceRowFilterBean wrf = new RelevanceRowFilterBean();
                // A record with an empty title is stored under the "unnamed" string, so every
                // value has a display name.
                wrf.mRowName = TextUtils.isEmpty(worksheetRecordListEntity.mTitle) ? getString(R.string.unnamed) : worksheetRecordListEntity.mTitle;
                wrf.mRowId = worksheetRecordListEntity.getRowId();
                ownValueStrings.add(new Gson().toJson(wrf));
            }
            if (mUpdateValueItem.values == null) {
                mUpdateValueItem.values = new ArrayList<>();
            }
            // New rows are appended to the existing values, unlike member selection, which
            // replaces them.
            mUpdateValueItem.values.addAll(ownValueStrings);
            refreAdapterAndMenu();
        }

    }

    @Subscribe
    public void onEventMultipleLevelRelevanceSelected(EventMultipleLevelRelevanceSelected event) {
        // Both the bus id and the class must match, so two open filter screens do not fill each
        // other's items.
        if (!event.check(mEventBusId, WorkSheetCustomFilterActivity.class)) return;
        if (mUpdateValueItem == null) return;
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> ownValueStrings = new ArrayList<>();
        if (!TextUtils.isEmpty(event.newValue)) {
            try {
                // newValue is a JSON array of WorkSheetRelevanceRowData; if parsing fails, no rows
                // are added but the adapter is still refreshed.
                ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = new Gson().fromJson(event.newValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                }.getType());
                if (workSheetRelevanceRowDatas != null) {
                    for (WorkSheetRelevanceRowData workSheetRelevanceRowData : workSheetRelevanceRowDatas) {
                        RelevanceRowFilterBean wrf = new RelevanceRowFilterBean();
                        wrf.mRowName = TextUtils.isEmpty(workSheetRelevanceRowData.name) ? getString(R.string.unnamed) : workSheetRelevanceRowData.name;
                        // The sid of each row becomes the stored row id.
                        wrf.mRowId = workSheetRelevanceRowData.sid;
                        ownValueStrings.add(new Gson().toJson(wrf));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mUpdateValueItem.values == null) {
            mUpdateValueItem.values = new ArrayList<>();
        }
        mUpdateValueItem.values.addAll(ownValueStrings);
        refreAdapterAndMenu();
    }

    /**
     * notifyDataSetChanged redraws every row; invalidateOptionsMenu makes onPrepareOptionsMenu run
     * checkFinishOk again and update the finish item.
     */
    private void refreAdapterAndMenu() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        invalidateOptionsMenu();
    }

    @Subscribe
    public void onMemberSelected(ContactSelectResultEvent event) {
        // Matches the class and empty tag passed to addressBookSelectActivity in onAddValueClick.
        if (event.check(getClass(), "")) {
            ArrayList<WorkSheetFilterMember> ownValues = new ArrayList<>();
            ArrayList<String> ownValueStrings = new ArrayList<>();
            for (Contact contact : event.mSelectedContactList) {
                WorkSheetFilterMember workSheetSelectMemberBean = new WorkSheetFilterMember();
                workSheetSelectMemberBean.name = contact.fullName;
                workSheetSelectMemberBean.contactId = contact.contactId;
                workSheetSelectMemberBean.avatar = contact.avatar;
                ownValues.add(workSheetSelectMemberBean);
                ownValueStrings.add(new Gson().toJson(workSheetSelectMemberBean));
            }
            // Values are replaced, not appended, since the picker opened with the current people
            // already selected.
            mUpdateValueItem.values = ownValueStrings;
            refreAdapterAndMenu();
        }
    }

    /**
     * Linear search of mAllControls; returns null when no control has that id, which callers such
     * as the multi-level branch test for.
     */
    public WorksheetTemplateControl getControlByID(String controlId) {
        for (WorksheetTemplateControl control : mAllControls) {
            if (control.mControlId.equals(controlId)) {
                return control;
            }
        }
        return null;
    }


    private void initClick() {
        RxViewUtil.clicks(mRlEmptyLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSelectFiledDialog();
            }
        });
        RxViewUtil.clicks(mLlAddFilterCondition).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSelectFiledDialog();
            }
        });
        // The switch does nothing when toggled; its state is read only when saveExistFilterData
        // runs.
        mSbChangePublic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        RxViewUtil.clicks(mBtnDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                deleteFilter();
            }
        });
        RxViewUtil.clicks(mLlSaveFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Saving as a new filter is handled only in custom mode, and only once at least
                // one condition is complete.
                if (mType != Type.CUSTOM_WORKSHEET_FILTER) return;
                if (!checkFinishOk())
                    return;
                showCreateFilterDialog();
            }
        });
    }

    //显示保存为筛选器对话框
    private void showCreateFilterDialog() {
        // A one-element array lets the click listener change the chosen type; 1 is the default and
        // a click toggles between 1 and 2.
        final int[] type = new int[]{1};
        @SuppressLint("InflateParams") final View view = LayoutInflater.from(this).inflate(R.layout.layout_custon_filter_save, null, false);
        final EditText mEtName = (EditText) view.findViewById(R.id.et_name);
        final ImageView mIvPublic = (ImageView) view.findViewById(R.id.iv_public);
        final LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_chage_public);
        // Without public rights the toggle is hidden, so the type stays 1.
        if (mCanSavePublic) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
        RxViewUtil.clicks(layout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (type[0] == 1) {
                    type[0] = 2;
                } else {
                    type[0] = 1;
                }
                mIvPublic.setImageResource(type[0] == 1 ? R.drawable.ic_work_filter_ok_gray : R.drawable.ic_work_filter_ok_bluemingdao);
            }
        });
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        final View positiveAb = dialogBuilder
                .title(R.string.save_as_filter)
                .customView(view, true)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        try {
                            // Checked again here even though the button is disabled for a blank
                            // name; with a blank name the toast shows and no filter is created.
                            if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
                                Toastor.showToast(WorkSheetCustomFilterActivity.this, R.string.please_input_filter_name);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The presenter reports success through createFilterSuccess.
                        mPresenter.createFilter(mEtName.getText().toString(), mItems, type[0], mWorksheetTemplateEntity.mSourceId, mAppId, mWorksheetTemplateEntity);
                    }
                }).show().getActionButton(DialogAction.POSITIVE);
        // Starts disabled because the name field starts empty; the watcher below enables it once
        // the trimmed text is non-blank.
        positiveAb.setEnabled(false);
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                positiveAb.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {
        // The items are posted and the screen closed first, then EventCreateFilter is posted with
        // the new filter.
        saveCustomFilterItems();
        MDEventBus.getBus().post(new EventCreateFilter(workSheetFilterList));
    }

    /**
     * 删除筛选器
     */
    private void deleteFilter() {
        ArrayList<TitleBottomSheetEntity> lists = new ArrayList<>();
        // A single red entry acts as the confirmation step before deleting.
        lists.add(new TitleBottomSheetEntity(R.string.delete_filter, getString(R.string.delete_filter), 0, res().getColor(R.color.red_progress)));
        new TitleBottomSheet.Builder(this)
                .setSheetTitle(mWorkSheetFilterList.name)
                .setEntityList(lists)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(@StringRes int id, BottomSheetDialog bottomSheetDialog) {
                        if (id == R.string.delete_filter) {
                            // The presenter reports success through deleteFilterSuccess.
                            mPresenter.deleteFilter(mWorkSheetFilterList.filterId);
                        }
                    }
                })
                .show();
    }

    @Override
    public void deleteFilterSuccess() {
        MDEventBus.getBus().post(new EventDeleteFilter(mWorkSheetFilterList));
        finishView();
    }

    //筛选字段选择弹框
    private void showSelectFiledDialog() {
        // Rebuilds mCanSelectControls; the returned list is that same field.
        ArrayList<WorksheetTemplateControl> canSelectControls = getCanSelectControls();
        // Stores the template under the key setView reads, so a later setView finds the same
        // entity.
        WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetId, mWorksheetTemplateEntity);
        //可选的筛选字段列表放入WeakData存储
        WeakDataHolder.getInstance().saveData("can_select_controls_key", mCanSelectControls);
        // Opened with no source id and no item, the fragment adds a new condition, which returns
        // as EventWorkSheetFilterItem with selectType 0.
        Bundler.addWorkSheetFilterConditionContainerFragment(null, null, mAppId, mWorkSheetId).mProjectId(mProjectId).create().show(getSupportFragmentManager(), "");
    }

    private ArrayList<WorksheetTemplateControl> getCanSelectControls() {
        // Cleared first, so each call rebuilds the list from mAllControls rather than adding
        // duplicates.
        mCanSelectControls.clear();
        for (WorksheetTemplateControl testControl : mAllControls) {
            if (testControl.canNewFilter()) {
                mCanSelectControls.add(testControl);
            }
        }

        Iterator<WorksheetTemplateControl> iterator = mCanSelectControls.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl testControl = iterator.next();
            try {
                //查看权限,如果是无权限的（0）则移除
                if (!TextUtils.isEmpty(testControl.controlPermissions) && testControl.controlPermissions.length() > 0 && "0".equals(testControl.controlPermissions.substring(0, 1))) {
                    iterator.remove();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mCanSelectControls;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views after the base class has run its onCreate.
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onFilterItemDismiss(EventWorkSheetFilterItem event) {
        // -1 when the event's item is not in the list; case 1 checks for that before using it.
        int itemPosition = mItems.indexOf(event.mWorkSheetFilterItem);
        switch (event.selectType) {
            case 0://添加条件
                mItems.add(event.mWorkSheetFilterItem);
                // Only the change from zero to one item needs the empty layout switched off.
                if (mItems.size() == 1) {//需要切换条件不为空界面
                    updateEmpty();
                }
                refreAdapterAndMenu();
                break;
            case 1://选择筛选方式
                if (itemPosition != -1) {
                    WorkSheetFilterItem item = mItems.get(itemPosition);
                    item.filterType = event.mWorkSheetFilterItem.filterType;
                }
                refreAdapterAndMenu();
                break;
            // Falls through into case 3, so setting a value and setting a date-before value update
            // the item the same way.
            case 2://设置条件值

            case 3: {
                WorkSheetFilterItem item = mItems.get(itemPosition);
                // A null or empty incoming value is stored as an empty string.
                item.value = TextUtils.isEmpty(event.mWorkSheetFilterItem.value) ? "" : event.mWorkSheetFilterItem.value;
                refreAdapterAndMenu();
                break;
            }
        }
        // Applying the shared connector after every event gives a newly added item the same and/or
        // choice as the rest.
        refreshItemSpliceType();
        invalidateOptionsMenu();
    }

    private void refreshItemSpliceType() {
        for (WorkSheetFilterItem item : mItems) {
            item.spliceType = mSpliceType;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu.findItem(R.id.menu_finish) == null) {
            getMenuInflater().inflate(R.menu.menu_work_sheet_filter, menu);
        }
        MenuItem menuItem = menu.findItem(R.id.menu_finish);
        // The finish item is enabled only when checkFinishOk passes, and refreAdapterAndMenu keeps
        // it current after each change.
        menuItem.setEnabled(checkFinishOk());
        if (mType == Type.EDIT_WORKSHEET_FILTER && !canEdit()) {//编辑筛选器需要判断权限
            menuItem.setVisible(false);
        }
        // View mode has no finish item; its conditions are returned from onBackPressed.
        if (mType == Type.ADD_VIEW_FILTER) {
            menuItem.setVisible(false);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // In view mode, leaving the screen is how the result is delivered: items with no value are
        // pruned and the rest are posted.
        if (mType == Type.ADD_VIEW_FILTER) {
            //过滤无用过滤筛选器
            filterEmptyItems(getTemplateControls());
            MDEventBus.getBus().post(new EventAddWorksheetViewFilterItems(mItems));
            finishView();
        }
        super.onBackPressed();
    }

    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            // ArrayList.clone is shallow: the list is new but the controls are the same objects.
            // On failure null is returned, and callers then work with no control.
            return (ArrayList<WorksheetTemplateControl>) mWorksheetTemplateEntity.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * <p>
     * 点击完成按钮
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_finish://点击完成
                // Custom mode posts the pruned items on the bus; edit mode saves them through the
                // presenter, which answers in saveFilterSuccess.
                if (mType == Type.CUSTOM_WORKSHEET_FILTER) {
                    filterEmptyItems(getTemplateControls());
                    saveCustomFilterItems();
                } else if (mType == Type.EDIT_WORKSHEET_FILTER) {
                    filterEmptyItems(getTemplateControls());
                    saveExistFilterData();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * <p>
     * ##过滤无用过滤筛选器##
     * 1.不填写值
     * 2.不选择人
     */
    private void filterEmptyItems(ArrayList<WorksheetTemplateControl> allControls) {
        Iterator<WorkSheetFilterItem> iterator = mItems.iterator();
        while (iterator.hasNext()) {
            WorkSheetFilterItem item = iterator.next();
            WorksheetTemplateControl control = null;
            if (allControls != null) {
                control = WorkSheetControlUtils.getControlById(allControls, item.controlId);
            }
            // A nonzero mRuleType on the item is used as is; otherwise it is derived from the
            // item's data type and its control. Filter types 7 and 8 are kept in every rule group,
            // and rule types not listed below are never removed.
            int ruletype = item.mRuleType == 0 ? WorkSheetCustomFilterUtil.getFilterRuleTypeByType(item.getDateType(), control) : item.mRuleType;
            switch (ruletype) {
                case 1:
                    if (item.filterType == 8 || item.filterType == 7)
                        break;
                    if (item.values == null || item.values.isEmpty())
                        iterator.remove();
                    break;
                case 2:
                    if (item.filterType == 8 || item.filterType == 7)
                        break;
                    // For filterType 11 or 12 both bounds must be non-blank after trimming:
                    // minValue "5" with maxValue " " removes the item.
                    if (item.filterType == 11 || item.filterType == 12) {
                        if (item.minValue == null || TextUtils.isEmpty(item.minValue.trim())
                                || item.maxValue == null || TextUtils.isEmpty(item.maxValue.trim()))
                            iterator.remove();
                    } else if (item.value == null || TextUtils.isEmpty(item.value.trim()))
                        iterator.remove();
                    break;
                case 3:
                    // Filter types 41 and 42 are kept even with no values.
                    if (item.filterType == 8 || item.filterType == 7
                            || item.filterType == 41 || item.filterType == 42)
                        break;
                    if (item.values == null || item.values.isEmpty())
                        iterator.remove();
                    break;
                case 5:
                    if (item.filterType == 8 || item.filterType == 7)
                        break;
                    // In rule group 5, filterType 17 or 18 is removed only when dateRange is 0;
                    // the paired min/max types need both bounds, and the single-value types need a
                    // value (34 and 36 a value or a preset range). Any other filter type is kept.
                    if (item.filterType == 17 || item.filterType == 18) {
                        if (item.dateRange == 0)
                            iterator.remove();
                    } else if (item.filterType == 11 || item.filterType == 12 || item.filterType == 31 || item.filterType == 32) {
                        if (TextUtils.isEmpty(item.minValue) || TextUtils.isEmpty(item.maxValue))
                            iterator.remove();
                    } else if (item.filterType == 13 || item.filterType == 15 || item.filterType == 33 || item.filterType == 35) {
                        if (TextUtils.isEmpty(item.value))
                            iterator.remove();
                    } else if (item.filterType == 34 || item.filterType == 36) {
                        if (TextUtils.isEmpty(item.value) && (item.dateRange == 0 || item.dateRange == 10 || item.dateRange == 11 || item.dateRange == 18))
                            iterator.remove();
                    }
                    break;
            }
        }
    }

    private void saveExistFilterData() {
        // The switch maps to type 2 when on and 1 when off, matching how setView set it from the
        // filter's type.
        mPresenter.saveFilterData(mWorkSheetFilterList, mItems, mSbChangePublic.isChecked() ? 2 : 1, mWorksheetTemplateEntity.mSourceId, mNewTitle, mAppId, mWorksheetTemplateEntity);
    }

    @Override
    public void saveFilterSuccess() {
        MDEventBus.getBus().post(new EventSaveFilterSuccess(mWorkSheetFilterList));
        finishView();
    }

    //筛选条件数据
    private void saveCustomFilterItems() {
        // The screen closes right after posting, so the receiver gets the list as it was when the
        // post was made.
        MDEventBus.getBus().post(new EventSaveCustomFilterItems(mItems));
        finishView();
    }

    /**
     * Returns true as soon as any one item is complete, not only when all are. For example, with
     * an empty rule 1 item followed by a rule 4 item, the result is true at the second item;
     * incomplete items are dropped later by filterEmptyItems.
     */
    private boolean checkFinishOk() {
        if (mItems == null || mItems.isEmpty()) {
            return false;
        }
        if (mType == Type.EDIT_WORKSHEET_FILTER) {
            // In edit mode a blank name blocks finishing even when every condition is complete.
            if (TextUtils.isEmpty(mNewTitle.trim())) return false;
        }
        for (WorkSheetFilterItem item : mItems) {
            WorksheetTemplateControl control = null;
            if (getTemplateControls() != null) {
                control = WorkSheetControlUtils.getControlById(getTemplateControls(), item.controlId);
            }
            int ruletype = item.mRuleType == 0 ? WorkSheetCustomFilterUtil.getFilterRuleTypeByType(item.getDateType(), control) : item.mRuleType;
            switch (ruletype) {
                case 1:
                    if (item.filterType == 8 || item.filterType == 7)
                        return true;
                    if (item.values != null && !item.values.isEmpty())
                        return true;
                    break;
                case 2:
                    if (item.filterType == 8 || item.filterType == 7)
                        return true;
                    if (item.filterType == 11 || item.filterType == 12) {
                        if (item.minValue != null && item.maxValue != null
                                && !TextUtils.isEmpty(item.minValue.trim())
                                && item.maxValue != null && !TextUtils.isEmpty(item.maxValue.trim()))
                            return true;
                    } else {
                        if (item.value != null && !TextUtils.isEmpty(item.value.trim()))
                            return true;
                    }
                    break;
                case 3:
                    if (item.filterType == 8 || item.filterType == 7
                            || item.filterType == 41 || item.filterType == 42)
                        return true;
                    if (item.values != null && !item.values.isEmpty())
                        return true;
                    break;
                // Rule types 4 and 8 need no value, so any such item makes the result true.
                case 4:
                case 8:
                    return true;
                case 5:
                    if (item.filterType == 8 || item.filterType == 7)
                        return true;
                    if (item.filterType == 17 || item.filterType == 18) {
                        // dateRange 0 counts as incomplete; ranges 10, 11 and 18 also need a
                        // value, and any other range is complete by itself.
                        if (item.dateRange == 0)
                            break;
                        if (item.dateRange == 11 || item.dateRange == 10 || item.dateRange == 18) {
                            if (!TextUtils.isEmpty(item.value))
                                return true;
                        } else {
                            return true;
                        }
                    } else if (item.filterType == 11 || item.filterType == 12 || item.filterType == 31 || item.filterType == 32) {
                        if (!TextUtils.isEmpty(item.minValue) && !TextUtils.isEmpty(item.maxValue))
                            return true;
                    } else if (item.filterType == 13 || item.filterType == 15 || item.filterType == 33 || item.filterType == 35) {
                        if (!TextUtils.isEmpty(item.value))
                            return true;
                    } else if (item.filterType == 34 || item.filterType == 36) {
                        if (!TextUtils.isEmpty(item.value) || (item.dateRange != 0 && item.dateRange != 10 && item.dateRange != 11 && item.dateRange != 18))
                            return true;
                    } else {
                        return true;
                    }
                    break;
                // Rule types 6 and 7 need filterType 7 or 8 or a non-empty values list; rule types
                // not listed here never make the result true.
                case 6:
                case 7:
                    if (item.filterType == 8 || item.filterType == 7)
                        return true;
                    if (item.values != null && !item.values.isEmpty())
                        return true;
                    break;
            }
        }
        return false;
    }
}
