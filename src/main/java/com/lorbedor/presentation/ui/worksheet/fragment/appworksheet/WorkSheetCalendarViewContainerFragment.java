/*
 * Hosts one worksheet calendar view and swaps a month page, a day page or an error page in and out
 * of frame_container through the child fragment manager. setView loads the template from
 * WeakDataHolder under TEMPLATE_ID + app id + worksheet id, copies its controls plus system
 * controls into mAllControls, wires the toggle button and calls refreshViewShow. refreshViewShow
 * removes existing pages and shows the month calendar only when the view's first start control id
 * resolves in mAllControls, otherwise the error page. Tapping the toggle flips mIsDayView, swaps
 * the icon and shows or hides the pages, and each page's selected date is passed up to
 * mContainerView. initData asks the presenter for record history filtered to unscheduled records,
 * and loadNoScheduledCount stores and broadcasts the resulting count.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventNoScheduledCountLoaded;
import com.lorbedor.presentation.ui.worksheet.event.EventRefreshCalendarTab;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Of the record-list view callbacks, loadNoScheduledCount, isNewDefaultFilter and isViewError
 * carry logic here.
 */
public class WorkSheetCalendarViewContainerFragment extends LazyBaseNoShdowFragment implements INewWorkSheetViewRecordListView {
    /**
     * Passed through unchanged as the last argument of the presenter's record history request.
     */
    public String mChartId;
    /**
     * True while the day page is the one meant to be visible; flipped by the toggle, forced true
     * by smoothToDayCalendarView and reset to false when refreshViewShow drops the day page.
     */
    public boolean mIsDayView;
    /**
     * Used here only when building the error page.
     */
    String mProjectId;
    @Inject
    IWorkSheetCalendarViewContainerPresenter mPresenter;
    FrameLayout mFrameContainer;
    RelativeLayout mRlChangeClendarType;
    ImageView mIvIcon;
    String mAppId;
    AppWorkSheet mAppWorkSheet;
    WorkSheetView mWorkSheetView;
    boolean isAdminOrOwner;
    public WorksheetTemplateEntity mTemplateEntity;
    Unbinder unbinder;
    /**
     * Parent tab that receives every selected-date change via onCalendarSelect.
     */
    private NewWorkSheetViewTabFragment mContainerView;
    private WorkSheetCalendarMonthViewFragment mCalendarMonthViewFragment;
    private WorkSheetCalendarDayViewFragment mCalendarDayViewFragment;
    /**
     * At most one month, one day and one error page are referenced at a time; each is added into
     * frame_container.
     */
    private WorkSheetCalendarViewErrorFragment mErrorFragment;
    /**
     * Set by showErrorFragment and read through isError.
     */
    private boolean hasError;
    /**
     * Stays 0 until the presenter calls loadNoScheduledCount.
     */
    private int mNoScheduledCount;
    /**
     * Created on first use in getFilterControlItemsJson.
     */
    private Gson mGson;
    /**
     * Template controls plus system controls, searched to resolve the calendar's start date
     * control.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    /**
     * When non-empty, these items are converted and placed ahead of the unscheduled-record filters
     * in the request JSON.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    int mGetType = 1;

    public int getNoScheduledCount() {
        return mNoScheduledCount;
    }

    @Override
    protected void initInjector() {
        // Bundler injection runs first, then the Dagger component supplies mPresenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        try {
            // Key is TEMPLATE_ID + app id + worksheet id; any failure here is caught and leaves
            // mTemplateEntity as it was.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared first so calling setView again does not duplicate controls.
        if (mAllControls != null) {
            mAllControls.clear();
        }
        try {
            // The clone keeps addSystemControls from growing the template's own list; if the
            // template is missing the exception is caught and mAllControls stays empty.
            mAllControls.addAll((ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone());
            WorkSheetControlUtils.addSystemControls(mAllControls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Existing pages are pointed back at this instance before they are rebuilt.
        if (mCalendarMonthViewFragment != null) {
            mCalendarMonthViewFragment.setContainerView(this);
        }
        if (mCalendarDayViewFragment != null) {
            mCalendarDayViewFragment.setContainerView(this);
        }
        initClick();
        refreshViewShow();
    }

    private void refreshViewShow() {
        try {
            // The pages shown before go, so the one shown next is the only one in frame_container.
            if (mCalendarDayViewFragment != null) {
                getChildFragmentManager().beginTransaction().remove(mCalendarDayViewFragment).commitAllowingStateLoss();
                mCalendarDayViewFragment = null;
                mIsDayView = false;
                refreshTypeIcon();
            }
            if (mCalendarMonthViewFragment != null) {
                getChildFragmentManager().beginTransaction().remove(mCalendarMonthViewFragment).commitAllowingStateLoss();
            }
            if (mErrorFragment != null) {
                getChildFragmentManager().beginTransaction().remove(mErrorFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a valid start date control the calendar cannot be shown, so the error page is used instead
        String beginDate = mWorkSheetView.getCalendarConfigFirstStartControlId();
        if (TextUtils.isEmpty(beginDate)) {
            showErrorFragment();
        } else {
            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mAllControls, beginDate);
            if (control == null) {
                showErrorFragment();
            } else {
                showCalendarFragment();
            }
        }
    }

    private void showCalendarFragment() {
        // A fresh month page is built for every refresh from the app id, worksheet and view.
        mCalendarMonthViewFragment = Bundler.workSheetCalendarMonthViewFragment(mAppId, mAppWorkSheet, mWorkSheetView).create();
        mCalendarMonthViewFragment.setContainerView(this);
        try {
            // commitAllowingStateLoss only schedules the add, and does not throw if the state was
            // already saved.
            getChildFragmentManager().beginTransaction().add(R.id.frame_container, mCalendarMonthViewFragment).addToBackStack(null).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mContainerView != null) {
            // Posted so the month page's selection is read on a later main-thread pass, after the
            // scheduled add has run; false marks the selection as not coming from a tap.
            mFrameContainer.post(new Runnable() {
                @Override
                public void run() {
                    mContainerView.onCalendarSelect(mCalendarMonthViewFragment.getSelectCalendar(), false);
                }
            });

        }
    }

    private void showErrorFragment() {
        hasError = true;
        // The month/day toggle is hidden because no calendar is shown to switch between.
        mRlChangeClendarType.setVisibility(View.GONE);
        // The template is stored under the same key setView reads, so the error page can look it
        // up.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId, mTemplateEntity);
        mErrorFragment = Bundler.workSheetCalendarViewErrorFragment(mAppId, mAppWorkSheet, mWorkSheetView, isAdminOrOwner, mProjectId).create();
        getChildFragmentManager().beginTransaction().add(R.id.frame_container, mErrorFragment).addToBackStack(null).commitAllowingStateLoss();
        // Carries the worksheet id so listeners know which calendar tab to refresh.
        MDEventBus.getBus().post(new EventRefreshCalendarTab(mAppWorkSheet.workSheetId));
    }

    /**
     * Routes to whichever page mIsDayView selects; does nothing if that page does not exist.
     */
    public void moveCurrentDay() {
        if (mIsDayView) {
            if (mCalendarDayViewFragment != null) {
                mCalendarDayViewFragment.moveCurrentDay();
            }
        } else {
            if (mCalendarMonthViewFragment != null) {
                mCalendarMonthViewFragment.moveCurrentDay();
            }
        }
    }

    private void initClick() {
        // Each tap flips the mode, then updates the icon and swaps the visible page in that order,
        // so changeFragmentShow sees the new value.
        RxViewUtil.clicks(mRlChangeClendarType).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mIsDayView = !mIsDayView;
                refreshTypeIcon();
                changeFragmentShow();
            }
        });
    }

    private void changeFragmentShow() {
        if (mIsDayView) {
            // The day page is created lazily on the first switch to day view, with the template
            // saved first so it can be read under the shared key.
            if (mCalendarDayViewFragment == null) {
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId, mTemplateEntity);
                mCalendarDayViewFragment = Bundler.workSheetCalendarDayViewFragment(mAppId, mAppWorkSheet, mWorkSheetView).create();
                mCalendarDayViewFragment.setContainerView(this);
                try {
                    getChildFragmentManager().beginTransaction().add(R.id.frame_container, mCalendarDayViewFragment).addToBackStack(null).commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Show and hide run as two separate transactions, and both are added to the back
            // stack.
            getChildFragmentManager().beginTransaction().show(mCalendarDayViewFragment).addToBackStack(null).commitAllowingStateLoss();
            getChildFragmentManager().beginTransaction().hide(mCalendarMonthViewFragment).addToBackStack(null).commitAllowingStateLoss();
            if (mContainerView != null) {
                // The parent is told the date selected on the page that just became visible.
                mContainerView.onCalendarSelect(mCalendarDayViewFragment.getSelectCalendar(), false);
            }
        } else {
            // Needs the day page to exist, since it is hidden here by reference.
            getChildFragmentManager().beginTransaction().hide(mCalendarDayViewFragment).addToBackStack(null).commitAllowingStateLoss();
            getChildFragmentManager().beginTransaction().show(mCalendarMonthViewFragment).addToBackStack(null).commitAllowingStateLoss();
            if (mContainerView != null) {
                mContainerView.onCalendarSelect(mCalendarMonthViewFragment.getSelectCalendar(), false);
            }
        }
    }

    /**
     * Returns null when the page for the current mode is missing, for example while the error page
     * is shown.
     */
    public Calendar getSelectCalendar() {
        if (mIsDayView) {
            if (mCalendarDayViewFragment != null) {
                return mCalendarDayViewFragment.getSelectCalendar();
            }
        } else {
            if (mCalendarMonthViewFragment != null) {
                return mCalendarMonthViewFragment.getSelectCalendar();
            }
        }
        return null;
    }

    private void refreshTypeIcon() {
        // The icon shows the mode a tap would switch to: in day view it shows the month icon, and
        // the reverse.
        mIvIcon.setImageResource(mIsDayView ? R.drawable.ic_calendar_month_view : R.drawable.ic_calendar_day_view);
    }

    @Override
    protected void initData() {
        // Requests this worksheet view's records with the filter JSON from
        // getFilterControlItemsJson, which always includes the unscheduled-record filters.
        mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, "", 1, 1, getSortJsonString(), getFilterControlItemsJson(), false, false, mGetType, mAppId, mWorkSheetView.viewId, null, mWorkSheetView, mTemplateEntity, mChartId);
        super.initData();
    }

    @Override
    public void loadNoScheduledCount(int noScheduledCount) {
        mNoScheduledCount = noScheduledCount;
        // Includes the view id and worksheet id so listeners can match the count to their own tab.
        MDEventBus.getBus().post(new EventNoScheduledCountLoaded(noScheduledCount, mWorkSheetView.viewId, mAppWorkSheet.workSheetId));
    }

    @Override
    public boolean isNewDefaultFilter() {
        // Returns true only when no quick-nav filter yields items, no custom filter yields items
        // and no normal filter list is selected, and also when there is no view. For example, one
        // selected list in mNormalFilters makes isNewGroupFilter true, so the result is false.
        if (mWorkSheetView != null) {
            boolean isNewQuickNavFilter = false;
            if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> quickNavItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems, mGson, getTemplateControls());
                isNewQuickNavFilter = quickNavItems != null && !quickNavItems.isEmpty();
            }
            boolean isNewSelfFilter = false;
            if (mWorkSheetView.mCustomFilterItems != null) {
                ArrayList<WorkSheetFilterItem> selfItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mCustomFilterItems, mGson, getTemplateControls());
                isNewSelfFilter = selfItems != null && !selfItems.isEmpty();
            }
            boolean isNewGroupFilter = false;
            if (mWorkSheetView.mNormalFilters != null) {
                // The loop does not stop early; any single selected list is enough to set the
                // flag.
                for (WorkSheetFilterList list : mWorkSheetView.mNormalFilters) {
                    if (list.isSelected)
                        isNewGroupFilter = true;
                }
            }
            return !(isNewQuickNavFilter || isNewSelfFilter || isNewGroupFilter);
        }
        return true;
    }

    @Override
    public boolean isViewError() {
        // Checks the advance-setting begindate against mAllControls and reports an error when no
        // control matches it.
        String beginDate = mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate;
        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mAllControls, beginDate);
        return control == null;
    }

    private String getSortJsonString() {
        return "";
    }

    private void refreshIsMy() {

    }

    @Override
    protected void initLazyData() {
        // Each lazy load rebuilds the pages through refreshViewShow.
        refreshViewShow();
    }

    private String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        ArrayList<WorkSheetFilterItem> filterItems = new ArrayList<>();
        ArrayList<WorkSheetFilterItem> systemItems = new ArrayList<>();
        // Fills filterItems in place with the unscheduled-record filters for this view and
        // template.
        WorkSheetControlUtils.getNoShcheduledFiltersJson(filterItems, mWorkSheetView, mTemplateEntity);
        final boolean hasCustomFilterItems = mFilterItems != null && !mFilterItems.isEmpty();
        if (hasCustomFilterItems) {
            // Custom items are converted against a fresh clone of the template controls and the
            // unscheduled filters are appended after them. For example, 2 custom items plus 1
            // unscheduled filter gives 3 items, with the custom ones first.
            ArrayList<WorkSheetFilterItem> items = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
            items.addAll(filterItems);
            return mGson.toJson(items);
        } else {
            return mGson.toJson(filterItems);
        }
    }

    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            // A clone is returned so callers cannot change the template's own list; null comes
            // back when the template or its controls are missing.
            return (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view built by the base class, and the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound view fields; a second unbind on the same unbinder would throw.
        unbinder.unbind();
        L.d("日历视图已销毁:" + mWorkSheetView.viewId);
    }

    public void setContainerView(NewWorkSheetViewTabFragment newWorkSheetViewTabFragment) {
        this.mContainerView = newWorkSheetViewTabFragment;
    }

    /**
     * Forwards a page's selection to the parent tab, and swallows any exception it throws.
     */
    public void onCalendarSelect(Calendar selectCalendar, boolean isClick) {
        try {
            if (mContainerView != null) {
                mContainerView.onCalendarSelect(selectCalendar, isClick);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void smoothToDayCalendarView(final Calendar calendar) {
        try {
            // Switches to day view through the same steps as a tap, then posts the move because
            // the day page may only just have been scheduled for adding.
            mIsDayView = true;
            refreshTypeIcon();
            changeFragmentShow();
            mFrameContainer.post(new Runnable() {
                @Override
                public void run() {
                    mCalendarDayViewFragment.moveToSelectCalendar(calendar);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isError() {
        return hasError;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_calendar_view_container;
    }

    @Override
    public WorksheetTemplateEntity getTemplateEntity() {
        return null;
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templates) {

    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> data, int count, boolean isLoadMore, boolean isFirstBatchRows, boolean tabFlagFilter) {

    }

    @Override
    public void showLoadMoreError(boolean showRetry) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public boolean isMy() {
        return false;
    }

    @Override
    public boolean isUnread() {
        return false;
    }

    @Override
    public String getFilterId() {
        return null;
    }

    @Override
    public ArrayList<WorkSheetFilterItem> getFilterItems() {
        return null;
    }

    @Override
    public boolean isDefaultFilter() {
        return false;
    }

    @Override
    public String getSortControlId() {
        return null;
    }

    @Override
    public Boolean isAsnc() {
        return null;
    }

    @Override
    public boolean isDefaultSort() {
        return false;
    }

    @Override
    public boolean isMenuShowing() {
        return false;
    }

    @Override
    public void updateEntityName(String entityname) {

    }

    @Override
    public void updateRow(int groupMark, WorksheetRecordListEntity updateRow) {

    }

    @Override
    public void removeRow(int groupMark, WorksheetRecordListEntity mDeleteRow) {

    }

    @Override
    public void updateRelRelRowSuccess() {

    }

    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> addRows, WorkSheetRecordHistoryEntity entity) {

    }

    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl templateControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData updateRow) {

    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData updateRow, WorkSheetRowBtn workSheetRowBtn) {

    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail worksheetInfo, WorksheetTemplateControl control, WorkSheetRowBtn misRelationship, boolean relevance, RowDetailData combineData) {

    }

    @Override
    public void updateCurrentRelRowSuccess() {

    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(RowDetailData worksheetInfo, WorksheetTemplateControl control, WorkSheetRowBtn controlBtn, WorkSheetRelevanceRowData relevanceRowData) {

    }

    @Override
    public void setMoreItemVisible(int position, boolean isVisible) {

    }

    @Override
    public void makeFullIconMarginBottom() {

    }

    @Override
    public void refreshAdapter() {

    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> data, int position) {

    }

    @Override
    public void setRelevanceDatas(ArrayList<WorksheetRecordListEntity> addRows, int position) {

    }

    @Override
    public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> data) {

    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> filterControlPermissionIds) {

    }

    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return null;
    }

    @Override
    public void resetFilterAndRefresh() {

    }

    @Override
    public void resetSort() {

    }

    @Override
    public void startProcessResult(Boolean isSuccess, WorkSheetRowBtn workSheetRowBtn) {

    }

    @Override
    public void viewPhoto() {

    }

    @Override
    public View getActivityRootView() {
        return null;
    }

    @Override
    public void clearReportId() {

    }

    @Override
    public void confirmFilter(boolean isMy, boolean isUnread, ArrayList<WorkSheetFilterItem> filterItems, boolean defaultFilter, String filterId) {

    }

    @Override
    public void updateCheckBoxSuccess(boolean isCheck, ArrayList<WorksheetTemplateControl> updateControls) {

    }

    @Override
    public void deleteRowsSuccess() {

    }

    @Override
    public void confirmSort(boolean async, String sortControlId, boolean defaultSort) {

    }

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return null;
    }

    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return null;
    }

    @Override
    public void renderNavGroupCount(ArrayList<WorkSheetNavGroupCount> data) {

    }

    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> data, View addBtnView, WorksheetRecordListEntity workSheetRowBtn) {

    }

    @Override
    public void renderAppSetting(AppSetting setting) {

    }

    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData viewPermissionData) {

    }

    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> data, WorkSheetRecordHistoryEntity entity) {

    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail worksheetInfo) {

    }

    @Override
    public void intoErrorActivity(int httpCode, String errorMessage) {

    }
}
