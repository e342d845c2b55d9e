/*
 * Edits the settings of one worksheet view and submits them through the presenter; the view is
 * either an existing one already held in mWorkSheetView or a new one built from the launch
 * arguments. setView reads the template, sheet detail and record entity from WeakDataHolder,
 * derives the control lists in handleData, seeds the pending filter, sort, hide and calendar-time
 * state, and then wires the UI. Sub-settings are edited in other screens, which are opened with
 * mEventBusId. Their results return as event-bus events that this activity matches against that id
 * and copies into mWorkSheetView or the pending fields. The confirm menu item serializes
 * everything and calls saveWorksheetView, and the presenter's success callbacks post an event and
 * close the screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetViewCalendarTimesAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeViewType;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarColorFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarStartEndTime;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarWeekFirstDay;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarWorkString;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetDataSet;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetViewView;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivity;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DateUtil2;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

//添加视图
@RequireBundler
public class AddWorkSheetViewActivity extends BaseActivityV2 implements IAddWorkSheetViewView {

    /**
     * App id from the launch arguments. Together with mWorkSheetId it forms the WeakDataHolder key
     * for the template, and it is passed to every sub-screen and presenter call.
     */
    @Arg
    String mAppId;

    @Arg
    String mProjectId;
    @BindView(R.id.iv_view_type)
    ImageView mIvViewType;
    @BindView(R.id.tv_table_copy)
    TextView mTvViewCopy;
    @BindView(R.id.tv_table_delete)
    TextView mTvViewDelete;

    @BindView(R.id.ll_table_gallery_layout)
    LinearLayout mLlTableGalleryLayout;

    /**
     * Injected in initInjector. It performs save, copy, delete and template reload, and reports
     * back through the IAddWorkSheetViewView callbacks further down.
     */
    @Inject
    IAddWorkSheetViewPresenter mPresenter;
    @BindView(R.id.et_view_name)
    EditText mEtViewName;
    @BindView(R.id.ll_stage_view_group_filed)
    LinearLayout mLlStageViewGroupFiled;
    @BindView(R.id.ll_stage_view_hide_empty)
    LinearLayout mLlStageViewHideEmpty;
    @BindView(R.id.tv_data_set)
    TextView mTvDataSet;

    @BindView(R.id.tv_view_type_name)
    TextView mTvViewTypeName;

    @BindView(R.id.ll_view_type)
    LinearLayout mLlViewType;

    @BindView(R.id.ll_card_view_setting)
    LinearLayout mLlCardViewSetting;

    @BindView(R.id.tv_card_view_setting)
    TextView mTvCardViewSetting;

    @BindView(R.id.ll_calendar_view_container)
    LinearLayout mLlCalendarViewContainer;

    @BindView(R.id.tv_stage_group_filed)
    TextView mTvStageGroupFiled;
    @BindView(R.id.tv_group_filed_title)
    TextView mTvGroupFiledTitle;

    /**
     * Works inverted relative to mHideEmptyData: checked means empty data is shown. Both
     * refreshViewTypeView and the listener in initClickListener apply this negation.
     */
    @BindView(R.id.sw_switch)
    Switch mSwHideEmpty;

    @BindView(R.id.tv_view_share)
    TextView mTvViewShare;

    @BindView(R.id.tv_error_type)
    TextView mTvErrorType;

    @BindView(R.id.ll_bottom_setting)
    LinearLayout mLlBottomSetting;

    @BindView(R.id.ll_card_show_filed)
    LinearLayout mLlCardShowFiled;

    @BindView(R.id.tv_card_show_filed_value)
    TextView mTvCardShowFiledValue;

    @BindView(R.id.tv_show_cover_control_name)
    TextView mTvShowCoverControlName;

    @BindView(R.id.ll_show_cover)
    LinearLayout mLlShowCover;

    @BindView(R.id.sb_show_lunar)
    SwitchButton mSbShowLunar;

    @BindView(R.id.sb_hour24)
    SwitchButton mSbHour24;

    @BindView(R.id.ll_week_first_day)
    LinearLayout mLlWeekFirstDay;

    @BindView(R.id.tv_week_first_day)
    TextView mTvWeekFirstDay;

    @BindView(R.id.tv_only_show_workday)
    TextView mTvOnlyShowWorkday;

    @BindView(R.id.ll_only_show_work)
    LinearLayout mLlOnlyShowWork;

    @BindView(R.id.tv_calendar_color)
    TextView mTvCalendarColor;

    @BindView(R.id.ll_select_color)
    LinearLayout mLlSelectColor;

    @BindView(R.id.rv_times)
    RecyclerView mRecyclerViewTimes;

    @BindView(R.id.tv_add_times_field)
    DrawableBoundsTextView mTvAddTimesField;

    /**
     * View type code from 0 to 4. refreshViewTypeView maps these to the table, kanban, structural,
     * gallery and calendar resources. For an existing view setView overwrites this with the view's
     * own type, and EventChangeViewType can replace it later.
     */
    @Arg
    int mAddViewType;

    /**
     * Record list entity read from WeakDataHolder. It is put back under the same key before the
     * card-style or table-setting screens are opened.
     */
    private WorksheetRecordListEntity mEntity;

    private boolean mHideEmptyData;
    /**
     * Template controls plus the defaults added by WorkSheetCustomFilterUtil.addDefaultControl.
     * Used for id lookups, for seeding the display controls and for the calendar pickers.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    /**
     * Template controls only, without the added defaults. This list goes to the card, cover and
     * table-setting screens and feeds getFirstAttachmentControl and the default kanban display
     * ids.
     */
    private ArrayList<WorksheetTemplateControl> mNoSystemControls = new ArrayList<>();

    @Arg
    boolean mIsAppLock;
    @Arg
    boolean mIsAppExpire;

    /**
     * Pending data settings: filters, hidden ids and sort. They are not written into
     * mWorkSheetView. EventWorkSheetDataSet replaces them wholesale, and they are sent only when
     * the user confirms.
     */
    private ArrayList<WorkSheetFilterItem> mNewFilterItems = new ArrayList<>();
    private ArrayList<String> mNewHideControlIds = new ArrayList<>();
    /**
     * Sort used when nothing else is chosen; confirm restores "ctime" with type 1 if the id has
     * become empty.
     */
    private String mNewSelectSortId = "ctime";
    private int mNewSelectSortType = 1;
    private ArrayList<WorkSheetFilterItem> mNewSortItems = new ArrayList<>();

    /**
     * Calendar time groups, each holding begin and end control ids.
     * onCalendarTimesChangeUpdateSheetView serializes them into calendarcids. The times adapter
     * holds this same list, so every change must be followed by notifyDataSetChanged.
     */
    private ArrayList<WorkSheetCalendarViewTimeConfig> mCalendatTimes = new ArrayList<>();

    private WorkSheetViewCalendarTimesAdapter mTimesAdapter;

    /**
     * Name that gets saved. It holds the trimmed text from the watcher, or, for an existing view,
     * the full stored name until the user edits the field.
     */
    private String mNewName;

    @State
    WorkSheetView mWorkSheetView;

    @State
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    @Arg
    String mViewControlId;

    /**
     * Links this screen to the sub-screens it opens. It is the existing view's id, or a random
     * UUID for a new view. It suffixes the WeakDataHolder controls key and is compared against
     * incoming events.
     */
    private String mEventBusId;
    private WorkSheetDetail mWorkSheetDetailInfo;

    @Arg
    String mWorkSheetId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_worksheet_view;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject fills the @Arg fields before Dagger injects the presenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * True only when sheet detail was found and its mRoleType is 1 or 2. This gates the share,
     * copy and delete row.
     */
    private boolean isAdminOrOnwer() {
        return mWorkSheetDetailInfo != null && (mWorkSheetDetailInfo.mRoleType == 2 || mWorkSheetDetailInfo.mRoleType == 1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {

        // Each read is wrapped, so a missing or wrong-typed entry only logs the cast failure and
        // leaves the field unchanged.
        try {
            // Same key that the data-set, view-type and grouping click handlers write the template
            // back under before launching their screens.
            Object object = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            if (object != null)
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) object;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Object object = WeakDataHolder.getInstance().getData(OCRScanResultListActivity.WorkSheetDetailKey + mWorkSheetId);
            if (object != null) {
                mWorkSheetDetailInfo = (WorkSheetDetail) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Object object = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (object != null)
                mEntity = (WorksheetRecordListEntity) object;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must run before either branch below, because the new-view defaults and the
        // display-control pruning read mAllControls. It requires mWorksheetTemplateEntity to be
        // set.
        handleData();
        boolean isNewView = mWorkSheetView == null;

        // Existing view: copy its stored filters, hidden ids, sort and calendar times into the
        // pending fields, so that edits go to these copies until confirm.
        if (mWorkSheetView != null) {
            mWorkSheetView.parseAdvanceSetting();
            mEventBusId = mWorkSheetView.viewId;
            mHideEmptyData = mWorkSheetView.mHideEmptyData;
            mNewFilterItems.clear();
            mNewFilterItems.addAll(mWorkSheetView.mFilterItems);
            mCalendatTimes.addAll(mWorkSheetView.getCalendarTimeConfigs());

            // Fallback sort used when the view has no moreSortItems: a single item on sortCid. It
            // is ascending when sortType is 2; sortType 1 gives isAsc false.
            WorkSheetFilterItem defaultSortItem = new WorkSheetFilterItem();
            defaultSortItem.controlId = mWorkSheetView.sortCid;
            defaultSortItem.isAsc = mWorkSheetView.sortType == 2;

            if (mWorkSheetView.moreSortItems != null) {
                mNewSortItems.addAll(mWorkSheetView.moreSortItems);
            } else {
                mNewSortItems.add(0, defaultSortItem);
            }
            mNewHideControlIds.clear();
            if (mWorkSheetView.mHideControlIds != null) {
                mNewHideControlIds.addAll(mWorkSheetView.mHideControlIds);
            }
            mNewSelectSortId = mWorkSheetView.sortCid;
            mNewSelectSortType = mWorkSheetView.sortType;
            mNewName = mWorkSheetView.name;
            // Only the text field is cut to 25 characters; mNewName keeps the full name. The text
            // watcher is attached later in initClickListener, so this setText does not overwrite
            // mNewName.
            if (mWorkSheetView.name.length() > 25) {
                mWorkSheetView.name = mWorkSheetView.name.substring(0, 25);
            }
            mEtViewName.setText(mWorkSheetView.name);
            mEtViewName.setSelection(mWorkSheetView.name.length());
            // The stored view's type and grouping control override the launch arguments, and the
            // UI is then rebuilt for them.
            mAddViewType = mWorkSheetView.viewType;
            mViewControlId = mWorkSheetView.viewControl;
            refreshViewTypeView();
            refreshTableGalleryContentShow();
        } else {
            try {
                // New view: build a WorkSheetView from the launch type and grouping control, with
                // customDisplay on and default display controls, cover and calendar settings.
                mWorkSheetView = new WorkSheetView();
                mWorkSheetView.displayControls = new ArrayList<>();
                mWorkSheetView.customDisplay = true;
                mWorkSheetView.viewType = mAddViewType;
                mWorkSheetView.viewControl = mViewControlId;
                if (mAllControls != null && mAllControls.size() > 0) {
                    // Seeds up to three display controls, skipping controls with mAttribute 1 or
                    // canNotShow. Example: for controls A, B (mAttribute 1), C, D, E the loop adds
                    // A, C and D, then stops.
                    int min = Math.min(3, mAllControls.size());
                    int i = 0;
                    while (i < mAllControls.size() && (mWorkSheetView.displayControls == null || mWorkSheetView.displayControls.size() < min)) {
                        if (mAllControls.get(i).mAttribute != 1 && !mAllControls.get(i).canNotShow()) {
                            mWorkSheetView.displayControls.add(mAllControls.get(i).mControlId);
                        }
                        i++;
                    }
                }

                // The first type 14 control becomes the cover. For type 3, a fresh advance setting
                // with coverposition "2" is created only if none existed.
                if (mAllControls != null && mAllControls.size() > 0) {
                    for (WorksheetTemplateControl control : mAllControls) {
                        if (control.mType == 14) {
                            mWorkSheetView.coverCid = control.mControlId;
                            if (mAddViewType == 3 && !mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                                mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                                mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition = "2";
                            }
                            break;
                        }
                    }
                }

                // Type 4 starts with a single time group. Its begin is the first type 15 or 16
                // control other than utime. If no such control exists, the group stays empty, and
                // removeAllEmptyTime drops it on confirm.
                if (mAddViewType == 4) {
                    if (!mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                        mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                    }
                    mCalendatTimes = new ArrayList<>();
                    WorkSheetCalendarViewTimeConfig config = WorkSheetControlUtils.createNewCalendarViewTimeConfig();
                    mCalendatTimes.add(config);
                    if (mAllControls != null && mAllControls.size() > 0) {
                        for (WorksheetTemplateControl control : mAllControls) {
                            if ((control.mType == 15 || control.mType == 16) && !"utime".equals(control.mControlId)) {
                                config.begin = control.mControlId;
                                break;
                            }
                        }
                    }
                    // Serializes the new group into calendarcids right away, so the advance
                    // setting matches mCalendatTimes from the start.
                    onCalendarTimesChangeUpdateSheetView();
                    if (mWorkSheetView != null) {
                        if (!mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                            mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                        }
                        if (mWorkSheetView.mWorkSheetViewAdvanceSetting.unlunar == null) {
                            //显示农历默认打开
                            mWorkSheetView.mWorkSheetViewAdvanceSetting.unlunar = "0";
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new view has no id yet, so a random UUID is used to match sub-screen events to
            // this screen.
            mEventBusId = UUID.randomUUID().toString();
            refreshViewTypeView();
        }

        // The times list is built for every type, so it is ready if the type later changes to 4.
        // The adapter shares mCalendatTimes, which was replaced above before the adapter is
        // built here.
        {
            mRecyclerViewTimes.setLayoutManager(new LinearLayoutManager(this));
            mTimesAdapter = new WorkSheetViewCalendarTimesAdapter(mAllControls, mCalendatTimes);
            mRecyclerViewTimes.setAdapter(mTimesAdapter);
            mTimesAdapter.setOnTimesClickListener(new WorkSheetViewCalendarTimesAdapter.OnTimesClickListener() {
                @Override
                public void onItemLongClick(int layoutPosition) {

                }

                @Override
                public void onStartOrEndTimeSelectClick(View v, int layoutPosition, boolean startTime) {

                    // Collects every begin and end id across all groups, then drops the one being
                    // edited. The picker thus sees the others as taken but can still offer the
                    // current choice. remove(Object) drops only the first match, so a duplicate id
                    // stays in the list.
                    WorkSheetCalendarViewTimeConfig timeConfig = mCalendatTimes.get(layoutPosition);
                    String currentStartTimeId = TextUtils.isEmpty(timeConfig.begin) ? "" : timeConfig.begin;
                    String currentEndTimeId = TextUtils.isEmpty(timeConfig.end) ? "" : timeConfig.end;

                    ArrayList<String> otherControlIdList = new ArrayList<>();
                    for (WorkSheetCalendarViewTimeConfig config : mCalendatTimes) {
                        if (!TextUtils.isEmpty(config.begin)) {
                            otherControlIdList.add(config.begin);
                        }

                        if (!TextUtils.isEmpty(config.end)) {
                            otherControlIdList.add(config.end);
                        }
                    }
                    // Remembered so that the result event knows which group to update. Picker mode
                    // 0 edits begin and mode 1 edits end.
                    mSelectTimePosition = layoutPosition;
                    if (startTime) {
                        otherControlIdList.remove(currentStartTimeId);
                        // The picker reads its own cloned control list from WeakDataHolder, under
                        // "WorkSheetControls" plus mEventBusId.
                        WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, getCloneAllControls());
                        Bundler.selectCalendarViewStartEndTimeFiledActivity(currentStartTimeId, otherControlIdList, mEventBusId, 0).start(AddWorkSheetViewActivity.this);
                    } else {
                        otherControlIdList.remove(currentEndTimeId);
                        WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, getCloneAllControls());
                        Bundler.selectCalendarViewStartEndTimeFiledActivity(currentEndTimeId, otherControlIdList, mEventBusId, 1).start(AddWorkSheetViewActivity.this);
                    }
                }

                @Override
                public void onTimeGroupDelete(int layoutPosition) {
                    // Guards against a stale position, then re-serializes calendarcids after the
                    // removal.
                    if (layoutPosition < mCalendatTimes.size()) {
                        mCalendatTimes.remove(layoutPosition);
                        mTimesAdapter.notifyDataSetChanged();
                        onCalendarTimesChangeUpdateSheetView();
                    }
                }

                @Override
                public void onTagClear(int layoutPosition) {
                    // Clearing the tag keeps the group itself; only its mark is emptied and
                    // re-serialized.
                    mCalendatTimes.get(layoutPosition).mark = "";
                    mTimesAdapter.notifyDataSetChanged();
                    onCalendarTimesChangeUpdateSheetView();
                }
            });
        }

        refreCardShowValue();
        setTitle(isNewView ? R.string.add_worksheet_view : R.string.set_worksheet_view);
        initClickListener();
        if (isNewView) {
            mEtViewName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyBoardUtils.showKeyboard(mEtViewName);
                }
            }, 100);
        }
    }

    /**
     * Shows the share, copy and delete row only when isAdminOrOnwer holds. Share appears only for
     * type 0, and only when the detail's switches are empty or
     * WorkSheetControlUtils.isViewShareOpen allows it. Copy and delete appear whenever the app is
     * neither locked nor expired. setView calls this only for an existing view.
     */
    private void refreshTableGalleryContentShow() {
        if (isAdminOrOnwer()) {
            if (mAddViewType == 0) {
                mLlTableGalleryLayout.setVisibility(View.VISIBLE);
                if (mWorkSheetDetailInfo.isSwitchEmpty()) {
                    mTvViewShare.setVisibility(View.VISIBLE);

                } else if (WorkSheetControlUtils.isViewShareOpen(mWorkSheetDetailInfo, mWorkSheetView)) {
                    mTvViewShare.setVisibility(View.VISIBLE);
                }
                if (!mIsAppLock && !mIsAppExpire) {
                    mTvViewCopy.setVisibility(View.VISIBLE);
                    mTvViewDelete.setVisibility(View.VISIBLE);
                }
            } else {
                mLlTableGalleryLayout.setVisibility(View.VISIBLE);
                mTvViewShare.setVisibility(View.GONE);
                if (!mIsAppLock && !mIsAppExpire) {
                    mTvViewCopy.setVisibility(View.VISIBLE);
                    mTvViewDelete.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mLlTableGalleryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds both control lists from mWorksheetTemplateEntity. mAllControls gets a shallow
     * ArrayList clone, so addDefaultControl does not change the template's own list.
     * mNoSystemControls gets the template controls unchanged. Called from setView and whenever the
     * presenter delivers a reloaded template.
     */
    private void handleData() {
        mAllControls.clear();
        mNoSystemControls.clear();
        mAllControls.addAll((ArrayList<WorksheetTemplateControl>) mWorksheetTemplateEntity.mControls.clone());
        mNoSystemControls.addAll(mWorksheetTemplateEntity.mControls);
        WorkSheetCustomFilterUtil.addDefaultControl(mAllControls);
    }

    /**
     * Sets the icon, type label and visible sections for mAddViewType. For types 1 and 2 it also
     * checks the grouping control. Type 4 additionally fills the calendar settings. Unknown codes
     * change nothing.
     */
    private void refreshViewTypeView() {
        switch (mAddViewType) {
            case 0:
                mIvViewType.setImageResource(R.drawable.ic_table_view);
                mLlStageViewGroupFiled.setVisibility(View.GONE);
                mLlStageViewHideEmpty.setVisibility(View.GONE);
                mTvViewTypeName.setText(R.string.worksheet_table);
                mLlCardViewSetting.setVisibility(View.GONE);
                mTvCardViewSetting.setVisibility(View.VISIBLE);
                mLlCalendarViewContainer.setVisibility(View.GONE);
                break;
            case 1:
                mIvViewType.setImageResource(R.drawable.ic_kanban_view);
                mLlStageViewGroupFiled.setVisibility(View.VISIBLE);
                mLlStageViewHideEmpty.setVisibility(View.GONE);
                // The switch shows the inverse of mHideEmptyData. This call runs before the
                // listener is attached during setView, so it does not write back.
                mSwHideEmpty.setChecked(!mHideEmptyData);
                mTvGroupFiledTitle.setText(R.string.stage_view_group_filed);
                mTvViewTypeName.setText(R.string.worksheet_stage);
                // A grouping id that is no longer among the controls is cleared and shown as none.
                // The menu is invalidated because, for type 1, the confirm item needs a grouping
                // control.
                if (!TextUtils.isEmpty(mViewControlId)) {
                    WorksheetTemplateControl control = getControlById(mViewControlId);
                    if (control == null) {
                        mTvStageGroupFiled.setText(R.string.none);
                        mViewControlId = "";
                        invalidateOptionsMenu();
                    } else {
                        mTvStageGroupFiled.setText(control.mControlName);
                        invalidateOptionsMenu();
                    }
                }
                mLlCardViewSetting.setVisibility(View.GONE);
                mTvCardViewSetting.setVisibility(View.VISIBLE);
                mLlCalendarViewContainer.setVisibility(View.GONE);
                break;
            case 2:
                mIvViewType.setImageResource(R.drawable.ic_structural_view);
                mLlStageViewGroupFiled.setVisibility(View.VISIBLE);
                mLlStageViewHideEmpty.setVisibility(View.GONE);
                mTvViewTypeName.setText(R.string.worksheet_structure);
                mTvGroupFiledTitle.setText(R.string.relevance_self_table_filed);

                if (!TextUtils.isEmpty(mViewControlId)) {
                    WorksheetTemplateControl viewControl = getControlById(mViewControlId);
                    if (viewControl == null) {
                        mTvStageGroupFiled.setText(R.string.none);
                        mViewControlId = "";
                        invalidateOptionsMenu();
                    } else {
                        // The structural label joins the chosen control's name with the
                        // one-to-more control found from it, for example "Parent-Child". If no
                        // such control exists, only the first name is shown.
                        WorksheetTemplateControl control = WorkSheetControlUtils.getOneToMoreControlBy(mViewControlId, (ArrayList<WorksheetTemplateControl>) mWorksheetTemplateEntity.mControls.clone());
                        if (control != null) {
                            mTvStageGroupFiled.setText(viewControl.mControlName + "-" + control.mControlName);
                        } else {
                            mTvStageGroupFiled.setText(viewControl.mControlName);
                        }
                        invalidateOptionsMenu();
                    }
                }

                // A view with several view controls is labelled as not configurable here, and the
                // bottom settings are hidden. isMultipleRelevance blocks the grouping picker for
                // the same case.
                if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0) {
                    mTvGroupFiledTitle.setText(R.string.multiuple_relevance_row);
                    mTvStageGroupFiled.setText(R.string.can_t_mobile_config);
                    mLlBottomSetting.setVisibility(View.GONE);
                }

                mLlCardViewSetting.setVisibility(View.GONE);
                mTvCardViewSetting.setVisibility(View.VISIBLE);
                mLlCalendarViewContainer.setVisibility(View.GONE);
                break;
            case 3:
                mIvViewType.setImageResource(R.drawable.ic_gallery_view);
                mLlStageViewGroupFiled.setVisibility(View.GONE);
                mLlStageViewHideEmpty.setVisibility(View.GONE);
                mTvViewTypeName.setText(R.string.worksheet_gallery);
                mLlCardViewSetting.setVisibility(View.GONE);
                mTvCardViewSetting.setVisibility(View.VISIBLE);
                mLlCalendarViewContainer.setVisibility(View.GONE);
                break;

            case 4:
                mIvViewType.setImageResource(R.drawable.ic_calendar_view);
                mLlStageViewGroupFiled.setVisibility(View.GONE);
                mLlStageViewHideEmpty.setVisibility(View.GONE);
                mTvViewTypeName.setText(R.string.worksheet_calendar_view);
                mLlCardViewSetting.setVisibility(View.GONE);
                // Calendar views have no card-setting entry; this section shows the calendar
                // settings instead.
                mTvCardViewSetting.setVisibility(View.GONE);
                mLlCalendarViewContainer.setVisibility(View.VISIBLE);
                refreshCalendarViewShow();
                break;
            default:
        }
    }

    /**
     * Does nothing without an advance setting. The lunar switch is on when unlunar is empty or
     * "0", and hour24 comes from isHour24. During setView these setChecked calls run before
     * initClickListener attaches the listeners.
     */
    private void refreshCalendarViewShow() {
        if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
            refreshColorShow();
            refreshOnlyWeekShow();
            if (TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.unlunar) || "0".equals(mWorkSheetView.mWorkSheetViewAdvanceSetting.unlunar)) {
                mSbShowLunar.setChecked(true);
            } else {
                mSbShowLunar.setChecked(false);
            }

            mSbHour24.setChecked(mWorkSheetView.isHour24());
            refreshWeekFirstShow();


        }
    }

    /**
     * Converts the stored weekbegin into the number passed to DateUtil2.getWeekStrByInt. It adds
     * one and wraps 8 to 1, since Calendar.DAY_OF_WEEK is 7. Examples: "1" gives 2 and "7" gives
     * 1. An empty value keeps 2, and an unparsable one logs and also keeps 2.
     */
    private void refreshWeekFirstShow() {
        int weekBeginNum = 2;
        if (!TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.weekbegin)) {
            try {
                weekBeginNum = Integer.valueOf(Integer.parseInt(mWorkSheetView.mWorkSheetViewAdvanceSetting.weekbegin)) + 1;
                if (weekBeginNum == Calendar.DAY_OF_WEEK + 1) {
                    weekBeginNum = 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String weekStr = DateUtil2.getWeekStrByInt(this, weekBeginNum);
        mTvWeekFirstDay.setText(weekStr);
    }

    /**
     * Shows close when unweekday is empty or when the util returns no text for it; otherwise it
     * shows the util's text.
     */
    private void refreshOnlyWeekShow() {
        if (TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.unweekday)) {
            mTvOnlyShowWorkday.setText(R.string.close);
        } else {
            String showStr = WorkSheetControlUtils.getCalendarOnlyShowWeekStr(mWorkSheetView.mWorkSheetViewAdvanceSetting.unweekday);
            if (TextUtils.isEmpty(showStr)) {
                mTvOnlyShowWorkday.setText(R.string.close);
            } else {
                mTvOnlyShowWorkday.setText(showStr);
            }
        }
    }

    /**
     * Shows the name of the colorid control, resolved through getControlById so that system ids
     * work too, or none when the value is unset or unknown.
     */
    private void refreshColorShow() {
        if (!TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.colorid)) {
            WorksheetTemplateControl control = getControlById(mWorkSheetView.mWorkSheetViewAdvanceSetting.colorid);
            if (control != null) {
                mTvCalendarColor.setText(control.mControlName);
            } else {
                mTvCalendarColor.setText(R.string.none);
            }
        } else {
            mTvCalendarColor.setText(R.string.none);
        }
    }

    /**
     * Refreshes the card-field count and cover label, pruning stale state from mWorkSheetView as
     * it goes. Display ids no longer in mAllControls are removed in place through the iterator. A
     * cover id that getControlById cannot find is cleared.
     */
    private void refreCardShowValue() {
        if (mWorkSheetView == null) {
            mTvCardShowFiledValue.setText(getString(R.string.auto));
            mTvShowCoverControlName.setText(R.string.legend_null);
            setDefaultCardShowValue();
        } else {
            String cardShowStr;
            if (mWorkSheetView.customDisplay) {
                if (mWorkSheetView.displayControls != null) {
                    for (Iterator<String> iterator = mWorkSheetView.displayControls.iterator(); iterator.hasNext(); ) {
                        final String controlId = iterator.next();
                        boolean contains = false;
                        for (WorksheetTemplateControl control : mAllControls) {
                            if (control.mControlId.equals(controlId)) {
                                contains = true;
                                break;
                            }
                        }
                        if (!contains) {
                            iterator.remove();
                        }
                    }
                }

                // Table views count at most three display fields: 5 ids show as "3/3" and 2 ids
                // show as "2/3". Other types show the plain count through num_of_fileds.
                if (mWorkSheetView.viewType == 0) {
                    int size = mWorkSheetView.displayControls == null ? 0 : mWorkSheetView.displayControls.size();
                    if (size > 3) size = 3;
                    cardShowStr = size + "/3";
                } else {
                    int size = mWorkSheetView.displayControls == null ? 0 : mWorkSheetView.displayControls.size();
                    cardShowStr = getString(R.string.num_of_fileds, size);
                }
            } else {
                cardShowStr = getString(R.string.auto);
            }
            mTvCardShowFiledValue.setText(cardShowStr);
            if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                mTvShowCoverControlName.setText(R.string.legend_null);
            } else {
                WorksheetTemplateControl control = getControlById(mWorkSheetView.coverCid);
                if (control != null) {
                    mTvShowCoverControlName.setText(control.mControlName);
                } else {
                    mTvShowCoverControlName.setText(R.string.legend_null);
                    mWorkSheetView.coverCid = "";
                }
            }
        }
    }

    /**
     * Switches mWorkSheetView to automatic display (customDisplay false), creating the view first
     * if needed. It takes the cover from getFirstAttachmentControl, or clears the cover when that
     * returns null.
     */
    private void setDefaultCardShowValue() {
        if (mWorkSheetView == null) {
            mWorkSheetView = new WorkSheetView();
            mWorkSheetView.viewType = mAddViewType;
            mWorkSheetView.viewControl = mViewControlId;
        }
        mWorkSheetView.customDisplay = false;
        mTvCardShowFiledValue.setText(getString(R.string.auto));
        WorksheetTemplateControl control = getFirstAttachmentControl();
        if (control != null) {
            mTvShowCoverControlName.setText(control.mControlName);
            mWorkSheetView.coverCid = control.mControlId;
        } else {
            mTvShowCoverControlName.setText(R.string.legend_null);
            mWorkSheetView.coverCid = "";
        }

    }

    /**
     * Returns the first non-system control whose type or source type is 14, or null when there is
     * none.
     */
    public WorksheetTemplateControl getFirstAttachmentControl() {
        if (mNoSystemControls != null) {
            for (WorksheetTemplateControl control : mNoSystemControls) {
                if (control.mType == 14 || control.mSourceControlType == 14) {
                    return control;
                }
            }
        }
        return null;
    }

    /**
     * Presenter callback after deletion: posts the sheet id and the deleted view's id, then closes
     * the screen.
     */
    @Override
    public void deleteViewSuccess(WorkSheetView workSheetView) {
        MDEventBus.getBus().post(new EventDeleteWorksheetView(mWorkSheetId, workSheetView.viewId));
        finishView();
    }

    /**
     * Attaches every click and change listener. It runs at the end of setView, after the fields
     * were filled, so the setText and setChecked calls there do not trigger these listeners.
     */
    private void initClickListener() {
        RxViewUtil.clicks(mLlWeekFirstDay)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // getWeekBegin passes "1" when there is no advance setting; the result
                        // returns through EventSelectCalendarWeekFirstDay.
                        Bundler.selectCalendarWeekFirstDayActivity(mEventBusId, getWeekBegin()).start(AddWorkSheetViewActivity.this);
                    }
                });

        RxViewUtil.clicks(mTvAddTimesField)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        // The add button opens the same picker in mode -1 with no current id,
                        // excluding every id already used by any group. The result appends a new
                        // group in onEventSelectCalendarStartEndTime.
                        ArrayList<String> otherControlIdList = new ArrayList<>();
                        for (WorkSheetCalendarViewTimeConfig config : mCalendatTimes) {
                            if (!TextUtils.isEmpty(config.begin)) {
                                otherControlIdList.add(config.begin);
                            }

                            if (!TextUtils.isEmpty(config.end)) {
                                otherControlIdList.add(config.end);
                            }
                        }
                        WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, getCloneAllControls());
                        Bundler.selectCalendarViewStartEndTimeFiledActivity("", otherControlIdList, mEventBusId, -1).start(AddWorkSheetViewActivity.this);
                    }
                });

        //分享 需要管理员以上权限
        RxViewUtil.clicks(mTvViewShare)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String workSheetId = mWorkSheetId;
                        // An mShareRange of 2 is passed as the approval flag. This relies on the
                        // button being visible only when isAdminOrOnwer found the detail non-null.
                        boolean isApproval = mWorkSheetDetailInfo.mShareRange == 2;
                        Bundler.worksheetShareActivity(AddWorkSheetViewActivity.class, null, workSheetId, isApproval,
                                mAppId, mWorkSheetView.viewId, mWorkSheetDetailInfo.groupId)
                                .mWorksheetName(mWorkSheetView.name)
                                .mDrawableId(R.drawable.ic_worksheet_view_share)
                                .start(AddWorkSheetViewActivity.this);
                    }
                });
        //复制视图 需要管理员以上权限
        RxViewUtil.clicks(mTvViewCopy)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Copies the current view by id; the presenter answers in copyViewSuccess.
                        mPresenter.copyWorksheetView(mWorkSheetView.viewId, mAppId);
                    }
                });
        //删除视图
        RxViewUtil.clicks(mTvViewDelete)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.deleteWorksheetView(mWorkSheetView, mAppId);
                    }
                });

        //农历
        mSbShowLunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored inverted: checked writes "0" and unchecked writes "1", matching how
                // refreshCalendarViewShow reads unlunar.
                if (mWorkSheetView != null) {
                    if (mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
                        mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                    }
                    mWorkSheetView.mWorkSheetViewAdvanceSetting.unlunar = isChecked ? "0" : "1";
                }
            }
        });

        mSbHour24.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mWorkSheetView != null) {
                    if (mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
                        mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                    }
                    // Unlike the lunar flag, hour24 is stored directly: checked writes "1".
                    mWorkSheetView.mWorkSheetViewAdvanceSetting.hour24 = isChecked ? "1" : "0";
                }
            }
        });

        //日历仅显示工作日
        RxViewUtil.clicks(mLlOnlyShowWork)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Passes the current unweekday, or an empty string when there is no
                        // setting; the result returns through EventSelectCalendarWorkString.
                        String onlyWeekStr = mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() ? mWorkSheetView.mWorkSheetViewAdvanceSetting.unweekday : "";
                        Bundler.selectCalendarOnlyShowWorkActivity(mEventBusId, onlyWeekStr).start(AddWorkSheetViewActivity.this);
                    }
                });

        //选择日历的颜色字段
        RxViewUtil.clicks(mLlSelectColor)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String initColorId = mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() ? mWorkSheetView.mWorkSheetViewAdvanceSetting.colorid : "";
                        // The color picker gets its own cloned control list. Its result arrives as
                        // EventSelectCalendarColorFiled, and a field change made there triggers a
                        // template reload through eventUpdateFileTemplate.
                        WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, getCloneAllControls());
                        Bundler.selectCalendarViewColorFiledActivity(mEventBusId, initColorId, mWorkSheetId, mProjectId).start(AddWorkSheetViewActivity.this);
                    }
                });

        //卡片样式设置/表格视图设置
        RxViewUtil.clicks(mTvCardViewSetting)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Types 0 to 3 share the same hand-off: the non-system controls and the
                        // record entity go into WeakDataHolder before launch. Type 0 opens the
                        // table setting screen; types 1 to 3 open the card style screen. Type 4
                        // has no case, and its button is hidden.
                        switch (mAddViewType) {
                            case 0:
                                //表格视图设置
                                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mNoSystemControls);
                                WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                                Bundler.workSheetTableCardSettingActivity(mWorkSheetView, mEventBusId, mNewHideControlIds, mAppId).start(AddWorkSheetViewActivity.this);
                                break;
                            case 1:
                                //卡片样式设置
                                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mNoSystemControls);
                                WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                                Bundler.editWorkSheetCardStyleActivity(mWorkSheetView, mEventBusId, mNewHideControlIds, mAppId).start(AddWorkSheetViewActivity.this);
                                break;
                            case 2:
                                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mNoSystemControls);
                                WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                                Bundler.editWorkSheetCardStyleActivity(mWorkSheetView, mEventBusId, mNewHideControlIds, mAppId).start(AddWorkSheetViewActivity.this);
                                break;
                            case 3:
                                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mNoSystemControls);
                                WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                                Bundler.editWorkSheetCardStyleActivity(mWorkSheetView, mEventBusId, mNewHideControlIds, mAppId).start(AddWorkSheetViewActivity.this);
                                break;

                        }
                    }
                });

        //隐藏无数据项
        mSwHideEmpty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means empty data is shown, so the flag is the negation. hidenone gets
                // "1" when empty data is hidden.
                mHideEmptyData = !isChecked;
                if (mWorkSheetView != null) {
                    mWorkSheetView.mHideEmptyData = mHideEmptyData;
                    if (mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
                        mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                    }
                    mWorkSheetView.mWorkSheetViewAdvanceSetting.hidenone = mHideEmptyData ? "1" : "0";
                }
            }
        });
        mEtViewName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a name of only spaces counts as empty and keeps the
                // confirm item disabled.
                mNewName = s.toString().trim();
                invalidateOptionsMenu();
            }
        });
        //卡片显示字段
        RxViewUtil.clicks(mLlCardShowFiled)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The card field screen works on mNoSystemControls. Its result comes back
                        // as EventChangeCardShowFiled, which replaces mWorkSheetView.
                        WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mNoSystemControls);
                        Bundler.workSheetCardFiledSettingActivity(mEventBusId, mWorkSheetView, mNewHideControlIds).start(AddWorkSheetViewActivity.this);
                    }
                });

        //封面
        RxViewUtil.clicks(mLlShowCover)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mNoSystemControls);
                        Bundler.selectCardCoverActivity(mEventBusId, mWorkSheetView, mNewHideControlIds).start(AddWorkSheetViewActivity.this);
                    }
                });

        //数据设置
        RxViewUtil.clicks(mTvDataSet)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The data-set screen gets a temporary view built from the identity fields
                        // plus the pending filter, hide and sort values, not mWorkSheetView
                        // itself. Its result comes back through EventWorkSheetDataSet.
                        WorkSheetView workSheetView;
                        if (mWorkSheetView != null) {
                            workSheetView = new WorkSheetView();
                            workSheetView.viewType = mWorkSheetView.viewType;
                            workSheetView.viewId = mWorkSheetView.viewId;
                            workSheetView.name = mWorkSheetView.name;
                            workSheetView.viewControl = mWorkSheetView.viewControl;
                            //新的，未保存的筛选，排序等信息
                            workSheetView.mHideControlIds = mNewHideControlIds;
                            workSheetView.mFilterItems = mNewFilterItems;
                            workSheetView.sortCid = mNewSelectSortId;
                            workSheetView.sortType = mNewSelectSortType;
                            workSheetView.moreSortItems = mNewSortItems;

                        } else {
                            workSheetView = new WorkSheetView();
                            workSheetView.viewType = mAddViewType;
                            workSheetView.viewId = "";
                            workSheetView.name = mEtViewName.getText().toString();
                            //新的，未保存的筛选，排序等信息
                            workSheetView.viewControl = mViewControlId;
                            workSheetView.mHideControlIds = mNewHideControlIds;
                            workSheetView.mFilterItems = mNewFilterItems;
                            workSheetView.sortCid = mNewSelectSortId;
                            workSheetView.sortType = mNewSelectSortType;
                            workSheetView.moreSortItems = mNewSortItems;
                        }

                        // Puts the template back under the key setView read it from, so the
                        // launched screen can find it.
                        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                        Bundler.workSheetViewDataSetActivity(null, workSheetView, mProjectId, mEventBusId, AddWorkSheetViewActivity.class, mAppId, mWorkSheetId).start(AddWorkSheetViewActivity.this);
                    }
                });

        //选择视图类型
        RxViewUtil.clicks(mLlViewType)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        // The chosen type and grouping control come back as EventChangeViewType,
                        // matched by mEventBusId.
                        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                        Bundler.selectWorkSheetViewTypeActivity(null, false, mAppId, mWorkSheetId, mProjectId, mEventBusId, AddWorkSheetViewActivity.class)
                                .mStageGroupFiled(mViewControlId)
                                .start(AddWorkSheetViewActivity.this);
                    }
                });
        //分组字段选择
        RxViewUtil.clicks(mLlStageViewGroupFiled)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Type 1 opens the stage field picker. Type 2 opens the grade picker
                        // unless the view has several view controls. Other types do nothing.
                        if (mAddViewType == 1) {
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                            Bundler.selectWorkSheetStageViewFiledActivity(null, mViewControlId, false, mProjectId, mAppId, mWorkSheetId, mEventBusId, AddWorkSheetViewActivity.class).start(AddWorkSheetViewActivity.this);
                        } else if (mAddViewType == 2) {
                            if (isMultipleRelevance()) return;
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                            Bundler.selectWorkSheetGradeViewFiledActivity(null, mViewControlId, false, mProjectId, mAppId, mWorkSheetId, mEventBusId, AddWorkSheetViewActivity.class).start(AddWorkSheetViewActivity.this);
                        }
                    }
                });
    }

    /**
     * Returns the stored weekbegin, or "1" when no view or advance setting exists. The stored
     * value itself may be null.
     */
    private String getWeekBegin() {
        return mWorkSheetView != null && mWorkSheetView.mWorkSheetViewAdvanceSetting != null ? mWorkSheetView.mWorkSheetViewAdvanceSetting.weekbegin : "1";
    }

    /**
     * Builds a new list from each control's clone(), so every picker gets a list separate from
     * mAllControls. Returns an empty list when there are no controls.
     */
    private ArrayList<WorksheetTemplateControl> getCloneAllControls() {
        ArrayList<WorksheetTemplateControl> list = new ArrayList<>();
        if (mAllControls != null) {
            for (WorksheetTemplateControl control : mAllControls) {
                list.add(control.clone());
            }
        }
        return list;
    }

    /**
     * Expects mWorkSheetView to be set; true when the view has at least one entry in
     * mViewControls.
     */
    private boolean isMultipleRelevance() {
        return mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registers for the @Subscribe handlers below; onDestroy unregisters.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }


    /**
     * Looks up a control by id in a shallow copy of mAllControls extended with
     * WorkSheetControlUtils.addSystemControls, so system ids resolve without being added to
     * mAllControls. Returns null when nothing matches.
     */
    public WorksheetTemplateControl getControlById(String id) {
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        controls.addAll((ArrayList<WorksheetTemplateControl>) mAllControls.clone());
        WorkSheetControlUtils.addSystemControls(controls);
        for (WorksheetTemplateControl control : controls) {
            if (control.mControlId.equals(id)) {
                return control;
            }
        }
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        MenuItem confirmItem = menu.findItem(R.id.action_confirm);
        // The confirm item is disabled when the name is empty, or when a type 1 view has no
        // grouping control. Every invalidateOptionsMenu call in this class re-runs this check.
        if (TextUtils.isEmpty(mNewName) || (mAddViewType == 1 && TextUtils.isEmpty(mViewControlId))) {
            confirmItem.setEnabled(false);
        } else {
            confirmItem.setEnabled(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_confirm) {
            // Still checked here in case the item is triggered while the name is empty.
            if (TextUtils.isEmpty(mNewName)) {
                KeyBoardUtils.hideKeyboard(mEtViewName);
                showMsg(R.string.input_view_name);
                return true;
            }
            if (TextUtils.isEmpty(mNewSelectSortId)) {
                mNewSelectSortId = "ctime";
                mNewSelectSortType = 1;
            }

            // Empty groups are dropped first, then calendarcids is re-serialized. The saved
            // advance setting therefore never lists a group with neither begin nor end.
            removeAllEmptyTime();
            onCalendarTimesChangeUpdateSheetView();
            // An existing view passes its id; a new one passes an empty string. The presenter
            // answers through addViewSuccess or updateViewSuccess, both of which close the screen.
            mPresenter.saveWorksheetView(mWorkSheetView == null ? "" : mWorkSheetView.viewId, mNewName, mNewSelectSortType,
                    mWorkSheetId, getHideIdStr(), getFilterStrs(), mNewSelectSortId,
                    mAppId, false, mWorkSheetView != null ? mWorkSheetView.coverCid : "", mWorkSheetView != null && mWorkSheetView.customDisplay,
                    getDisplayIds(), mWorkSheetView != null ? mWorkSheetView.viewType : mAddViewType,
                    mWorkSheetView != null ? mWorkSheetView.viewControl : mViewControlId,
                    mWorkSheetView != null ? mWorkSheetView.coverType : 0,
                    mWorkSheetView != null ? mWorkSheetView.showControlName : false,
                    getSortStrs(),
                    getAdvanceSettingStr());
        }

        // Returns super's result after starting the save; the screen stays open until a success
        // callback runs.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Serializes the advance setting with Gson. It first creates an empty setting, and the view if
     * needed, when either is missing, so the save always sends a JSON object.
     */
    private String getAdvanceSettingStr() {
        if (mWorkSheetView == null || mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
            if (mWorkSheetView == null) {
                mWorkSheetView = new WorkSheetView();
            }
            mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
        }

        return new Gson().toJson(mWorkSheetView.mWorkSheetViewAdvanceSetting);
    }


    /**
     * Joins the display ids with commas. Automatic kanban views also append the first two
     * non-system controls. Examples: custom ids [a, b] give "a,b"; automatic type 1 with no ids
     * and controls x, y, z gives "x,y". An empty result stays "".
     */
    private String getDisplayIds() {
        if (mWorkSheetView == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String displayIds = new String();
        if (mWorkSheetView.displayControls != null) {
            for (String id : mWorkSheetView.displayControls) {
                sb.append(id).append(",");
            }
        }
        if (!mWorkSheetView.customDisplay) {
            if (mWorkSheetView.viewType == 1) {
                if (mNoSystemControls != null) {
                    int size = mNoSystemControls.size() > 2 ? 2 : mNoSystemControls.size();
                    for (int i = 0; i < size; i++) {
                        sb.append(mNoSystemControls.get(i).mControlId).append(",");
                    }
                }
            }
        }
        if (sb.length() > 0) {
            displayIds = sb.substring(0, sb.length() - 1);
        }
        return displayIds;
    }

    /**
     * Joins the hidden ids with commas and drops the trailing one: [a, b] gives "a,b", and an
     * empty list gives "".
     */
    public String getHideIdStr() {
        StringBuilder sb = new StringBuilder();
        for (String cid : mNewHideControlIds) {
            sb.append(cid).append(",");
        }
        sb = sb.toString().endsWith(",") ? sb.deleteCharAt(sb.length() - 1) : sb;

        return sb.toString();
    }

    /**
     * For relevance-data filters, each value is a JSON WorkSheetFilterMember and is replaced by
     * its contactId before the whole list is serialized. The replacement is written back into
     * mNewFilterItems. If any value fails to parse, that item keeps all its original values.
     */
    public String getFilterStrs() {
        for (WorkSheetFilterItem item : mNewFilterItems) {
            if (item.isRelevanceDataModel()) {
                try {
                    if (!item.values.isEmpty()) {
                        ArrayList<String> newValues = new ArrayList<>();
                        for (String oldValue : item.values) {
                            WorkSheetFilterMember member = new Gson().fromJson(oldValue, WorkSheetFilterMember.class);
                            newValues.add(member.contactId);
                        }
                        item.values = newValues;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return new Gson().toJson(mNewFilterItems);
    }

    /**
     * Serializes the pending sort items as JSON.
     */
    public String getSortStrs() {
        return new Gson().toJson(mNewSortItems);
    }

    /**
     * Presenter callback after creating the view: posts the app id, sheet id and the new view so
     * other screens can update, then closes.
     */
    @Override
    public void addViewSuccess(WorkSheetView workSheetView) {
        MDEventBus.getBus().post(new EventAddWorksheetViewSuccess(mAppId, mWorkSheetId, workSheetView));
        finishView();
    }

    /**
     * Presenter callback after saving an existing view: posts the updated view with the app and
     * sheet ids, then closes.
     */
    @Override
    public void updateViewSuccess(WorkSheetView workSheetView) {
        MDEventBus.getBus().post(new EventUpdateWorksheetView(mAppId, mWorkSheetId, workSheetView));
        finishView();
    }

    /**
     * Presenter callback after getTemplateIntoEdit: swaps in the template and rebuilds both
     * control lists. Labels already on screen are not refreshed here.
     */
    @Override
    public void updateTemplateEntity(WorksheetTemplateEntity entity) {
        mWorksheetTemplateEntity = entity;
        handleData();
    }

    /**
     * The screen stays open after copying; the event carries both the copy and the source view's
     * id.
     */
    @Override
    public void copyViewSuccess(WorkSheetView workSheetView) {
        showMsg(R.string.copy_success);
        MDEventBus.getBus().post(new EventCopyViewSuccess(mWorkSheetId, workSheetView, mWorkSheetView.viewId));
    }


    /**
     * Takes the edited view from the card field or cover screen as a whole and refreshes the
     * labels. Unlike the other handlers, it accepts the event without comparing mEventBusId.
     */
    @Subscribe
    public void onEventChangeCardShowFiled(EventChangeCardShowFiled event) {
        mWorkSheetView = event.mWorkSheetView;
        refreCardShowValue();
    }

    @Subscribe
    public void onEventWorkSheetDataSet(EventWorkSheetDataSet event) {
        // Accepts only events addressed to this class with this screen's id; the pending lists are
        // replaced, not merged.
        if (event.check(getClass(), mEventBusId)) {
            mNewFilterItems = event.mNewFilterItems;
            mNewHideControlIds = event.mNewHideControlIds;
            mNewSelectSortId = event.mNewSelectSortId;
            mNewSelectSortType = event.mNewSelectSortType;
            mNewSortItems = event.mNewSortItems;
        }
    }

    @Subscribe
    public void onEventChangeViewType(EventChangeViewType event) {
        if (event.check(getClass(), mEventBusId)) {
            // setDefaultCardShowValue first resets the cover and sets customDisplay to false. The
            // type fields then change, and customDisplay is set back to true before the UI and
            // menu are refreshed.
            setDefaultCardShowValue();
            mAddViewType = event.mNewType;
            mViewControlId = event.mNewViewControl;
            if (mWorkSheetView != null) {
                mWorkSheetView.viewType = event.mNewType;
                mWorkSheetView.viewControl = event.mNewViewControl;
                mWorkSheetView.customDisplay = true;
            }
            refreshViewTypeView();
            invalidateOptionsMenu();
        }
    }

    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        // Accepts updates tagged either for this screen or for the color-field picker opened from
        // it, then asks the presenter to reload. The new template arrives in updateTemplateEntity.
        if (event.check(getClass(), mEventBusId) || event.check(SelectCalendarViewColorFiledActivity.class, mEventBusId)) {
            mPresenter.getTemplateIntoEdit(mWorkSheetId);
        }
    }

    @Subscribe
    public void onEventSelectCalendarStartEndTime(EventSelectCalendarStartEndTime event) {
        // Ignored when no advance setting exists. Modes follow the picker launch: 0 sets begin and
        // 1 sets end of the group at mSelectTimePosition, while -1 appends a new group. A stale
        // position makes get throw, which is caught and logged.
        if (event.mId.equals(mEventBusId)) {
            if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                if (event.mType == 0) {
                    try {
                        WorkSheetCalendarViewTimeConfig timeConfig = mCalendatTimes.get(mSelectTimePosition);
                        if (timeConfig != null) {
                            timeConfig.begin = event.mSelectControlId;
                        }
                        mTimesAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (event.mType == 1) {
                    try {
                        WorkSheetCalendarViewTimeConfig timeConfig = mCalendatTimes.get(mSelectTimePosition);
                        if (timeConfig != null) {
                            timeConfig.end = event.mSelectControlId;
                        }
                        mTimesAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (event.mType == -1) {
                    WorkSheetCalendarViewTimeConfig config = WorkSheetControlUtils.createNewCalendarViewTimeConfig();
                    config.begin = event.mSelectControlId;
                    if (mCalendatTimes != null) {
                        mCalendatTimes.add(config);
                    }
                    onCalendarTimesChangeUpdateSheetView();
                    mTimesAdapter.notifyDataSetChanged();
                }
                // Re-serializes after every mode, so calendarcids reflects the edit.
                onCalendarTimesChangeUpdateSheetView();
            }
        }
    }

    /**
     * Row of the last start/end pick. It is set before the picker opens and read when
     * EventSelectCalendarStartEndTime arrives.
     */
    private int mSelectTimePosition;

    /**
     * Writes mCalendatTimes as JSON into calendarcids, creating the advance setting if needed. It
     * must follow every change to the list, or the saved setting goes stale.
     */
    private void onCalendarTimesChangeUpdateSheetView() {
        if (mWorkSheetView != null) {
            if (mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
                mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
            }
            mWorkSheetView.mWorkSheetViewAdvanceSetting.calendarcids = new Gson().toJson(mCalendatTimes);
        }
    }

    /**
     * Removes, through the iterator, every group with neither begin nor end; a group with only an
     * end id is kept.
     */
    private void removeAllEmptyTime() {
        if (mCalendatTimes != null) {
            for (Iterator<WorkSheetCalendarViewTimeConfig> iterator = mCalendatTimes.iterator(); iterator.hasNext(); ) {
                WorkSheetCalendarViewTimeConfig config = iterator.next();
                if (TextUtils.isEmpty(config.begin) && TextUtils.isEmpty(config.end)) {
                    iterator.remove();
                }
            }
        }
    }


    @Subscribe
    public void bind(EventSelectCalendarColorFiled event) {
        // Applied only when the id matches and an advance setting exists; otherwise the chosen
        // color field is dropped.
        if (event.mId.equals(mEventBusId)) {
            if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                mWorkSheetView.mWorkSheetViewAdvanceSetting.colorid = event.mSelectColorId;
                refreshColorShow();
            }
        }
    }

    @Subscribe
    public void bind(EventSelectCalendarWorkString event) {
        // Applied only when the id matches and an advance setting exists; the label is then
        // refreshed from the new unweekday.
        if (event.mId.equals(mEventBusId)) {
            if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                mWorkSheetView.mWorkSheetViewAdvanceSetting.unweekday = event.mWeekStr;
                refreshOnlyWeekShow();
            }
        }
    }

    @Subscribe
    public void onEventSelectCalendarWeekFirstDay(EventSelectCalendarWeekFirstDay event) {
        // Unlike the color and weekday handlers, this one creates the advance setting when it is
        // missing before storing weekbegin.
        if (event.mId.equals(mEventBusId)) {
            if (mWorkSheetView != null) {
                if (!mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                    mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                }
                mWorkSheetView.mWorkSheetViewAdvanceSetting.weekbegin = event.mWeekStr;
                refreshWeekFirstShow();
            }
        }
    }

    private void checkCalendarTimeRule() {

    }

    /**
     * For type 4 only, returns true when begindate and enddate are both set and the controls found
     * for them differ in mType. Every other case returns false.
     */
    public boolean checkStartEndTimeTypeError() {
        if (mAddViewType != 4) {
            return false;
        }

        String startTimeControlId = mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate;
        String endTimeControlId = mWorkSheetView.mWorkSheetViewAdvanceSetting.enddate;

        if (!TextUtils.isEmpty(startTimeControlId) && !TextUtils.isEmpty(endTimeControlId)) {
            WorksheetTemplateControl startControl = getControlById(startTimeControlId);
            WorksheetTemplateControl endControl = getControlById(endTimeControlId);
            if (startControl.mType != endControl.mType) {
                return true;
            }
        }
        return false;
    }
}
