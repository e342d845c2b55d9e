/*
 * Loads worksheet records for a calendar scheduling view and hands them to the view. The plain
 * list path pages forward with pageIndex starting at 1. The scheduled path sends two requests
 * around today in parallel: one for past records sorted newest first, and one for current or
 * future records sorted oldest first. It then merges them. Each record is cloned once per calendar
 * time config that has a begin value, and past rows are dropped from the future half. A
 * placeholder with no row id marks today when no future record starts today, and the merged list
 * is sorted by start time. Later paging moves mBeforeIndex further into the past or pageIndex
 * forward; both counters are shared across calls, so an initial load must come before any paging
 * call.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarSchedulingPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCalendarSchedulingView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class WorkSheetCalendarSchedulingPresenter<T extends IWorkSheetCalendarSchedulingView> extends BasePresenter<T> implements IWorkSheetCalendarSchedulingPresenter {

    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Page number of the forward list. Both initial loads reset it to 1, and getMoreData and
     * forward scheduled paging increment it.
     */
    private int pageIndex;
    /**
     * Page number into the past records. Only the scheduled initial load resets it to 1, and it is
     * incremented only when paging with isLoadFront.
     */
    private int mBeforeIndex;
    /**
     * Whether the forward page of the last scheduled initial load held a full 20 records.
     */
    private boolean mHasMoreAfter;

    public WorkSheetCalendarSchedulingPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    /**
     * Initial or load-more fetch of the plain list. A refresh resets pageIndex to 1 and requests
     * 20 rows, and a full page of 20 tells the view more may follow. Because load-more returns
     * early, !isLoadMore in onNext is always true.
     */
    @Override
    public void getWorkSheetRecordHistory(final String worksheetId, String keyWords, int searchType
            , final int status, String sortControls, String filterControls, boolean isUnread, final boolean isLoadMore, int getType, final String appId
            , final String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity template) {
        if (isLoadMore) {
            getMoreData(worksheetId, keyWords, searchType, status, sortControls, filterControls, isUnread, getType, appId, viewId, mControlPermissions, workSheetView, template);
            return;
        }
        pageIndex = 1;
        mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls
                , getString(R.string.title), status, pageIndex, 20, isUnread, getType, getString(R.string.unnamed), appId, viewId, mControlPermissions, workSheetView)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity entity) {
                        generateRecordTemplate(entity, template, status, mControlPermissions, workSheetView);
                        // A null or empty list after templating shows the empty state instead of
                        // calling loadData.
                        if (entity.mRecordListEntities == null || entity.mRecordListEntities.size() == 0) {
                            mView.showLoadEmpty();
                        } else {
                            mView.loadData(entity.mRecordListEntities, entity.mCount
                                    , entity.mRecordListEntities.size() == 20, !isLoadMore, entity.hasFront);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets both the error and the empty state.
                        super.onError(e);
                        mView.showError(e);
                        mView.showLoadEmpty();
                    }
                });
    }

    /**
     * Initial load for the scheduled view. Both halves start at page 1 with 20 rows each, and
     * pageIndex and mBeforeIndex are reset so later paging continues from here.
     */
    @Override
    public void getScheduledWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType
            , final int status, String sortControls, String filterControls, boolean isUnread, int getType, String appId, String viewId
            , final ArrayList<WorkSheetControlPermission> mControlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity template) {


        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);//凌晨
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.MILLISECOND, 0);
        DateUtil.getStr(c.getTime(), "yyyy-MM-dd HH:mm");

        // isBefore true gives the past-side filter with a descending sort. false gives the
        // forward-side pair used by the second request.
        String beforeFilterJson = getBeforeTodayFilterJson(workSheetView, template, true);
        String beforeSortJson = getBeforeTodaySortJson(workSheetView, template, true);

        String afterFilterJson = getBeforeTodayFilterJson(workSheetView, template, false);
        String afterSortJson = getBeforeTodaySortJson(workSheetView, template,  false);

        pageIndex = 1;
        mBeforeIndex = 1;
        // zip waits for both requests and emits one merged entity, so nothing reaches the view
        // until both finish, and a failure in either fails the merged result.
        Observable.zip(
                mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, keyWords, searchType, beforeSortJson, beforeFilterJson
                        , getString(R.string.title), status, pageIndex, 20, isUnread, getType, getString(R.string.unnamed), appId, viewId, mControlPermissions, workSheetView),
                mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, keyWords, searchType, afterSortJson, afterFilterJson
                        , getString(R.string.title), status, pageIndex, 20, isUnread, getType, getString(R.string.unnamed), appId, viewId, mControlPermissions, workSheetView),
                new Func2<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity beforeWorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity afterWorkSheetRecordHistoryEntity) {

                        // Templating fills mRecordListEntities from each raw response before the
                        // steps below reorder and expand them.
                        generateRecordTemplate(beforeWorkSheetRecordHistoryEntity, template, status, mControlPermissions, workSheetView);
                        generateRecordTemplate(afterWorkSheetRecordHistoryEntity, template, status, mControlPermissions, workSheetView);
                        final boolean beforeFullPage = beforeWorkSheetRecordHistoryEntity.mRecordListEntities.size() == 20;
                        mHasMoreAfter = afterWorkSheetRecordHistoryEntity.mRecordListEntities.size() == 20;

                        //before的数据是降序排列(为了设置分页)需要翻转一下
                        if (beforeWorkSheetRecordHistoryEntity != null) {
                            if (beforeWorkSheetRecordHistoryEntity.mRecordListEntities != null) {
                                // Reversing turns newest-first into oldest-first, so the past half
                                // ends with the record closest to today, right before the forward
                                // half.
                                Collections.reverse(beforeWorkSheetRecordHistoryEntity.mRecordListEntities);
                            } else {
                                beforeWorkSheetRecordHistoryEntity.mRecordListEntities = new ArrayList<>();
                            }
                        }


                        // The past half is expanded first so that its row ids, read from its
                        // expanded clones, can be removed from the forward half. A row matched by
                        // both filters therefore appears only in the past half.
                        handleMoreTimeFiledScheduledEntities(beforeWorkSheetRecordHistoryEntity, workSheetView, null);
                        handleMoreTimeFiledScheduledEntities(afterWorkSheetRecordHistoryEntity, workSheetView, getNeedRemoveRowIds(beforeWorkSheetRecordHistoryEntity));

                        // When the forward list is missing, the placeholder with no row id goes at
                        // the end of the past half, standing in for today.
                        if (afterWorkSheetRecordHistoryEntity == null || afterWorkSheetRecordHistoryEntity.mRecordListEntities == null) {
                            WorksheetRecordListEntity temp = new WorksheetRecordListEntity();
                            beforeWorkSheetRecordHistoryEntity.mRecordListEntities.add(temp);
                        } else {
                            // Scans forward records for any begin control whose value, read as
                            // yyyy-MM-dd HH:mm, falls today. The labelled break stops at the first
                            // hit.
                            boolean hasToday = false;
                            outer:for (WorksheetRecordListEntity entity : afterWorkSheetRecordHistoryEntity.mRecordListEntities) {
                                if (entity.mAllControls != null && entity.mAllControls.size() > 0) {
                                    if (workSheetView.hasWorkSheetAdvanceSetting() && workSheetView.getCalendarTimeConfigs() != null) {
                                        for (WorkSheetCalendarViewTimeConfig calendarViewTimeConfig : workSheetView.getCalendarTimeConfigs()) {
                                            if (TextUtils.isEmpty(calendarViewTimeConfig.begin)) {
                                                continue;
                                            }
                                            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(entity.mAllControls, calendarViewTimeConfig.begin);
                                            if (control != null && !TextUtils.isEmpty(control.value) && DateUtil.isToday(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"))) {
                                                hasToday = true;
                                                break outer;
                                            }
                                        }
                                    }

                                }
                            }


                            // A placeholder goes between the halves only when no forward record
                            // starts today. It has no row id, which the sort step uses to give it
                            // today's midnight.
                            if (!hasToday){
                                WorksheetRecordListEntity temp = new WorksheetRecordListEntity();
                                beforeWorkSheetRecordHistoryEntity.mRecordListEntities.add(temp);
                            }
                            beforeWorkSheetRecordHistoryEntity.mRecordListEntities.addAll(afterWorkSheetRecordHistoryEntity.mRecordListEntities);
                        }

                        // hasFront is read from the past page size before expansion and merging,
                        // and is true only when that page held exactly 20 records.
                        beforeWorkSheetRecordHistoryEntity.hasFront = beforeFullPage;

                        return beforeWorkSheetRecordHistoryEntity;
                    }
                })

                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    // On failure the view gets both the error and the empty state.
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                        mView.showLoadEmpty();
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity entity) {
                        // Sorting by start time interleaves clones of one record made for
                        // different time configs. hasMore is a full forward page of 20, and the
                        // load counts as a refresh.
                        handleAllEntityesCreatetTimeAndSort(entity.mRecordListEntities);
                        //去除了其他阶段字段的记录，在列表中不显示.但是记录总数不变
                        mView.loadData(entity.mRecordListEntities, entity.mCount
                                , mHasMoreAfter, true, entity.hasFront);
                    }
                });


    }

    /**
     * 处理每个记录的创建时间。用于排序
     */
    private void handleAllEntityesCreatetTimeAndSort(ArrayList<WorksheetRecordListEntity> recordListEntities) {
        // A null list is left alone and nothing is sorted.
        if (recordListEntities == null){
            return;
        }
        for (WorksheetRecordListEntity entity : recordListEntities){
            // An empty row id marks the today placeholder. It gets local midnight, so it sorts
            // after every earlier record and before records starting later today.
            if (TextUtils.isEmpty(entity.mRowId)){
                //占位置的记录，时间设为今天0点
                entity.mCalendarSortCreateTime = getToDayZeroTime();
                L.d("日程视图 今天 empty开始时间:" + entity.mCalendarSortCreateTime);

                // The try guards the log line: if calendarTimeConfig is null, reading its mark
                // throws, and the catch lets the loop move on to the next record.
                try {
                    L.d("entity  name:" + entity.formatTitle + "  configMark" + (TextUtils.isEmpty(entity.calendarTimeConfig.mark) ? "" : entity.calendarTimeConfig.mark)
                            + "  开始时间:今天" + "  longvalue:" + entity.mCalendarSortCreateTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                continue;
            }

            // Records without a time config keep whatever mCalendarSortCreateTime they already
            // had.
            if (entity.calendarTimeConfig != null) {
                WorksheetTemplateControl beginControl = null;
                // The sort key comes from the begin control, or from the end control when the
                // config has no begin id.
                if (!TextUtils.isEmpty(entity.calendarTimeConfig.begin)) {
                    beginControl = WorkSheetControlUtils.getControlById(entity.mAllControls, entity.calendarTimeConfig.begin);
                } else if (!TextUtils.isEmpty(entity.calendarTimeConfig.end)) {
                    beginControl = WorkSheetControlUtils.getControlById(entity.mAllControls, entity.calendarTimeConfig.end);
                }

                if (beginControl != null) {
                    String beginTime = beginControl.value;
                    // Type 15 values carry a date only, so midnight is appended. A 10-character
                    // value becomes 19 characters and is parsed with the default seconds pattern.
                    if (beginControl.getType() == 15){
                        beginTime = beginTime + " 00:00:00";
                    }
                    String format = "yyyy-MM-dd HH:mm:ss";
                    // The pattern is chosen by length: 16 characters means minutes only, while 18
                    // and every other length use the seconds pattern.
                    if (beginTime.length() == 18) {
                        format = "yyyy-MM-dd HH:mm:ss";
                    } else if (beginTime.length() == 16) {
                        format = "yyyy-MM-dd HH:mm";
                    }

                    Date beginTimeDate = DateUtil.getDate(beginTime, format);
                    // An unparsable value leaves the previous sort time in place.
                    if (beginTimeDate != null) {
                        entity.mCalendarSortCreateTime = beginTimeDate.getTime();
                    }

                    try {
                        L.d("entity  name:" + entity.formatTitle + "  configMark" + ((entity.calendarTimeConfig == null || TextUtils.isEmpty(entity.calendarTimeConfig.mark)) ? "" : entity.calendarTimeConfig.mark)
                                + "  开始时间:" + beginTime + "  longvalue:" + entity.mCalendarSortCreateTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Sorts ascending by sort time. Comparing the longs rather than subtracting them avoids an
        // int overflow from the difference. Collections.sort is stable, so equal times keep their
        // merged order, for example a record starting exactly at midnight next to the placeholder.
        Collections.sort(recordListEntities, new Comparator<WorksheetRecordListEntity>() {
            @Override
            public int compare(WorksheetRecordListEntity lhs, WorksheetRecordListEntity rhs) {
                if (lhs.mCalendarSortCreateTime == rhs.mCalendarSortCreateTime){
                    return 0;
                }
                if (lhs.mCalendarSortCreateTime < rhs.mCalendarSortCreateTime){
                    return -1;
                }else {
                    return 1;
                }
            }


        });//根据时间从小到大排序
    }


    /**
     * 得到今天0点钟的时间戳
     */
    private long getToDayZeroTime(){
        // Returns local midnight of the current day in epoch milliseconds, using the default time
        // zone.
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND,0);
        return cal.getTimeInMillis();
    }

    /**
     * 得到以及存在在列表中的rawid
     */
    private ArrayList<String> getNeedRemoveRowIds(WorkSheetRecordHistoryEntity recordHistoryEntitys){
        // Collects row ids from the given, already expanded list, with duplicates kept since
        // clones share a row id. The entity itself must not be null.
        ArrayList<String> needRemoveRowIds = new ArrayList<>();
        if (recordHistoryEntitys.mRecordListEntities != null) {
            for (WorksheetRecordListEntity recordHistoryEntity : recordHistoryEntitys.mRecordListEntities){
               needRemoveRowIds.add(recordHistoryEntity.mRowId);
            }
        }
        return needRemoveRowIds;
    }


    /**
     * Replaces the entity's list with one clone per record and per time config that has a begin
     * id, provided the record's begin control holds a value. A record with two such configs, both
     * filled, yields two clones tagged with each config's mark. Records whose non-empty row id is
     * in needRemoveRowIds are dropped, and a null set drops nothing. Without advance settings or
     * configs the list ends up empty.
     */
    private void handleMoreTimeFiledScheduledEntities(WorkSheetRecordHistoryEntity recordHistoryEntitys, WorkSheetView workSheetView, ArrayList<String> needRemoveRowIds) {

        ArrayList<WorksheetRecordListEntity> scheduledRecordHistoryEntitys = new ArrayList<>();

        if (recordHistoryEntitys.mRecordListEntities != null) {
            for (WorksheetRecordListEntity recordHistoryEntity : recordHistoryEntitys.mRecordListEntities) {
                if (!TextUtils.isEmpty(recordHistoryEntity.mRowId)
                        && needRemoveRowIds != null && needRemoveRowIds.contains(recordHistoryEntity.mRowId)
                    ){
                    continue;
                }

                if (workSheetView.hasWorkSheetAdvanceSetting() && workSheetView.getCalendarTimeConfigs() != null) {
                    for (WorkSheetCalendarViewTimeConfig calendarViewTimeConfig : workSheetView.getCalendarTimeConfigs()) {
                        if (calendarViewTimeConfig.isBeginAndEndAllHave() || calendarViewTimeConfig.isBeginOnly()) {

                            String beginControl = calendarViewTimeConfig.begin;
                            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(recordHistoryEntity.mAllControls, beginControl);
                            if (control != null && !TextUtils.isEmpty(control.value)) {
                                // Cloning lets the same record carry a different tag and config
                                // per entry.
                                WorksheetRecordListEntity tempRecordHistoryEntity = recordHistoryEntity.clone();
                                tempRecordHistoryEntity.calendarTag = calendarViewTimeConfig.mark;                      //设置表示标签
                                tempRecordHistoryEntity.calendarTimeConfig = calendarViewTimeConfig;                    //设置时间配置
                                scheduledRecordHistoryEntitys.add(tempRecordHistoryEntity);
                            }

                        }
                    }
                }

            }
        }

        // Assigned even when the source list was null, so callers always find a non-null list
        // afterwards.
        recordHistoryEntitys.mRecordListEntities = scheduledRecordHistoryEntitys;

    }



    /**
     * Pages one half of the scheduled view: isLoadFront moves mBeforeIndex further into the past,
     * otherwise pageIndex moves forward. The counter is raised before the request, so each call
     * asks for the next unseen page of 20.
     */
    @Override
    public void getScheduledWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType
            , final int status, String sortControls, String filterControls, boolean isUnread, int getType, String appId, String viewId
            , final ArrayList<WorkSheetControlPermission> mControlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity template, final boolean isLoadFront) {

        if (isLoadFront) {
            mBeforeIndex++;
        } else {
            pageIndex++;
        }

        // The same flag chooses the filter and sort, so past pages keep the descending order that
        // their page numbers step through.
        String beforeFilterJson = getBeforeTodayFilterJson(workSheetView, template, isLoadFront);
        String beforeSortJson = getBeforeTodaySortJson(workSheetView, template, isLoadFront);


        mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, keyWords, searchType, beforeSortJson, beforeFilterJson
                , getString(R.string.title), status, isLoadFront ? mBeforeIndex : pageIndex, 20, isUnread, getType, getString(R.string.unnamed), appId, viewId, mControlPermissions, workSheetView)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors roll the paged counter back without informing the view.
                    @Override
                    public void onError(Throwable e) {
                        if (isLoadFront) {
                            mBeforeIndex--;
                        } else {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity entity) {
                        generateRecordTemplate(entity, template, status, mControlPermissions, workSheetView);

                        //before的数据是降序排列(为了设置分页)需要翻转一下
                        if (isLoadFront && entity != null) {
                            if (entity.mRecordListEntities != null) {
                                Collections.reverse(entity.mRecordListEntities);
                            } else {
                                entity.mRecordListEntities = new ArrayList<>();
                            }
                        }

                        boolean hasMore = entity.mRecordListEntities.size() == 20;
                        handleMoreTimeFiledScheduledEntities(entity, workSheetView, null);
                        handleAllEntityesCreatetTimeAndSort(entity.mRecordListEntities);

                        // hasMore means a full page of 20, and isLoadFront tells the view which
                        // direction was paged.
                        mView.loadDataBeforeMore(entity.mRecordListEntities, entity.mCount
                                , hasMore, isLoadFront);

                    }
                });
    }


    /**
     * Builds a JSON array of sort entries, one per calendar time config, on its begin control.
     * Past requests sort descending so page 1 holds the past records nearest today, and forward
     * requests sort ascending. With no advance setting or configs it returns an empty JSON array.
     */
    private String getBeforeTodaySortJson(WorkSheetView workSheetView, WorksheetTemplateEntity template, boolean isBefore) {
        ArrayList<WorkSheetSortBean> sortBeans = new ArrayList<>();
        ArrayList<WorkSheetCalendarViewTimeConfig> calendarViewTimeConfigs = null;

        if (workSheetView.hasWorkSheetAdvanceSetting()){
            calendarViewTimeConfigs = workSheetView.getCalendarTimeConfigs();
        }

        if (calendarViewTimeConfigs != null) {
            for (WorkSheetCalendarViewTimeConfig calendarViewTimeConfig : calendarViewTimeConfigs) {
                WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean();
                workSheetSortBean.controlid = calendarViewTimeConfig.begin;
                //这里要注意一下。表示已过时间段的时候,是小于激活时间,所以排序颠倒了
                if (isBefore) {
                    workSheetSortBean.isAsc = false;
                } else {
                    workSheetSortBean.isAsc = true;
                }
                sortBeans.add(workSheetSortBean);
            }
        }
        return new Gson().toJson(sortBeans);
    }


    /**
     * Builds a JSON array of date filters, one per time config, on its begin control. The past and
     * forward requests use swapped pairs: filterType 15 with dateRange 1 for the past, and 13 with
     * 2 going forward, with dateRangeType 1 in both. No configs gives an empty array.
     */
    private String getBeforeTodayFilterJson(WorkSheetView workSheetView, WorksheetTemplateEntity template, boolean isBefore) {
        ArrayList<WorkSheetCalendarViewTimeConfig> calendarViewTimeConfigs = null;
        ArrayList<WorkSheetFilterItem> filterItems = new ArrayList<>();

        if (workSheetView.hasWorkSheetAdvanceSetting()){
            calendarViewTimeConfigs = workSheetView.getCalendarTimeConfigs();
        }

        if (calendarViewTimeConfigs != null) {
            for (WorkSheetCalendarViewTimeConfig calendarViewTimeConfig : calendarViewTimeConfigs) {
                String beginControlId = calendarViewTimeConfig.begin;
                String endControlId = calendarViewTimeConfig.end;

                WorkSheetFilterItem filterItem = new WorkSheetFilterItem();
                //设置开始Control的相关信息
                WorksheetTemplateControl templateControl = WorkSheetControlUtils.getControlById(template.mControls, beginControlId);
                filterItem.controlId = beginControlId;
                // A system field id missing from the template still gets a data type through a
                // created-time control.
                if (templateControl == null && WorkSheetControlUtils.checkIsSystemFiled(beginControlId)) {
                    //这里传空字符，只是表示是ct时间
                    templateControl = WorkSheetControlUtils.createCtimeControl("");
                }

                // When no control is found, dataType keeps its default.
                if (templateControl != null) filterItem.dataType = templateControl.mType;

                filterItem.dateRangeType = 1;
                //这里要注意一下。表示已过时间段的时候,是小于激活时间
                if (isBefore) {
                    filterItem.filterType = 15;
                    filterItem.dateRange = 1;
                } else {
                    filterItem.dateRange = 2;
                    filterItem.filterType = 13;
                }
                //设置过滤条件为Or
                filterItem.spliceType = 2;
                filterItems.add(filterItem);
            }

        }
        return new Gson().toJson(filterItems);

    }

    /**
     * Appends one filter with filterType 8 and spliceType 1 for the given control. A system field
     * id always uses a created-time control, even when the template has one, and an id that
     * resolves to nothing adds no filter.
     */
    private void addOneTimeNoEmptyFilter(ArrayList<WorkSheetFilterItem> filterItems, String controlId, WorksheetTemplateEntity template) {
        WorkSheetFilterItem filterItem = new WorkSheetFilterItem();
        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(template.mControls, controlId);
        if (WorkSheetControlUtils.checkIsSystemFiled(controlId)) {
            control = WorkSheetControlUtils.createCtimeControl("");
        }

        if (control != null) {
            filterItem.controlId = control.mControlId;
            filterItem.dataType = control.mType;
            filterItem.filterType = 8;
            filterItem.spliceType = 1;
            filterItems.add(filterItem);
        }
    }


    /**
     * Attaches the template, lets the data layer build display entities from the response into a
     * fresh list, and replaces mRecordListEntities with it. Callers rely on this before reading
     * the list; a null entity would throw.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity entity, WorksheetTemplateEntity template, int status
            , ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView workSheetView) {
        entity.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> worksheetRecordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(worksheetRecordListEntities, entity, status
                , getString(R.string.unnamed), false, controlPermissions, workSheetView, true);
        entity.mRecordListEntities = worksheetRecordListEntities;
    }


    /**
     * Requests the next plain-list page without a loading indicator, through an overload that
     * takes false instead of the permission list. Permissions still reach generateRecordTemplate.
     */
    private void getMoreData(String worksheetId, String keyWords, int searchType, final int status, String sortControls
            , String filterControls, boolean isUnread, int getType, String appId, String viewId
            , final ArrayList<WorkSheetControlPermission> mControlPermissions, final WorkSheetView workSheetView, final WorksheetTemplateEntity template) {
        pageIndex++;
        mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls
                , getString(R.string.title), status, pageIndex, 20, isUnread, getType
                , getString(R.string.unnamed), false, appId, viewId, workSheetView)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity entity) {
                        generateRecordTemplate(entity, template, status, mControlPermissions, workSheetView);
                        // false marks an append rather than a refresh.
                        mView.loadData(entity.mRecordListEntities, entity.mCount
                                , entity.mRecordListEntities.size() == 20, false, entity.hasFront);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolling pageIndex back makes the next load-more retry the same page.
                        pageIndex--;
                    }
                });
    }


}
