/*
 * Wraps the worksheet repository for worksheet screens and turns its row replies into list
 * records. Most public methods forward their arguments to IWorksheetRepository and return its rx
 * Observable, sometimes adding a fixed default argument or mapping the reply to a count or a title
 * name. The builders take a WorkSheetRecordHistoryEntity whose mDatas holds one JSON string per
 * row (or per stage). From these they make WorksheetRecordListEntity objects with a title, up to
 * three extra display slots, shown-control lists and cover or abstract controls. While building,
 * they share and edit entity.mTemplates.mControls, removing controls that cannot be shown, are
 * unreadable or are hidden. The main builders copy that list first and put the copy back at the
 * end. Values are formatted by setSpecialValue and the per-slot formatters, and system fields are
 * resolved by the private getControlById.
 */
package com.lorbedor.domain.viewdata.worksheet;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.CheckControlUnique;
import com.lorbedor.data.model.net.worksheet.CopyRowResult;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.EditCustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.IndustryEntity;
import com.lorbedor.data.model.net.worksheet.ResultCountEntity;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetCommentDataSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlSystemIdUtils;
import com.lorbedor.data.model.net.worksheet.WorkSheetData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetFilterItemData;
import com.lorbedor.data.model.net.worksheet.WorkSheetLog;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportRequestOnlyId;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.http.Url;

import rx.Observable;
import rx.functions.Func1;

public class WorksheetViewData extends BaseViewData<WorkSheet> {
    /**
     * Source of every network call in this class; two of the record-history maps also use it to
     * store the worksheet detail carried by a successful reply.
     */
    IWorksheetRepository mWorksheetRepository;
    private final IDiscussionRepository mDiscussionRepository;
    GlobalEntity mGlobalEntity;

    /**
     * Marker that setSpecialValue looks for inside stored option keys. A key containing it, such
     * as other:Blue, is shown as a copy of an option carrying the text after the first colon
     * (Blue) instead of that option's own value.
     */
    public static final String OPTION_OTHER_KEY = "other";

    /**
     * Only stores the three dependencies; nothing is checked or fetched here, so a null repository
     * only shows up when a method first uses it.
     */
    public WorksheetViewData(IWorksheetRepository worksheetRepository, IDiscussionRepository discussionRepository, GlobalEntity globalEntity) {
        mWorksheetRepository = worksheetRepository;
        mDiscussionRepository = discussionRepository;
        mGlobalEntity = globalEntity;
    }

    /**
     * Same request as the five-argument overload, with isTemplate fixed to false.
     */
    public Observable<ArrayList<WorkSheetData>> getWorkSheets(String worksheetId,boolean getTemplate,String keywords,String projectId) {
        return mWorksheetRepository.getWorkSheets(worksheetId,getTemplate,keywords,projectId,false);
    }

    public Observable<ArrayList<WorkSheetData>> getWorkSheets(String worksheetId,boolean getTemplate,String keywords,String projectId,boolean isTemplate) {
        return mWorksheetRepository.getWorkSheets(worksheetId,getTemplate,keywords,projectId,isTemplate);
    }

    public Observable<ArrayList<WorkSheetData>> getTemplateWorksheets(String industryId) {
        return mWorksheetRepository.getTemplateWorksheets(industryId);
    }
    public Observable<ArrayList<IndustryEntity>> getWorksheetIndustry(){
        return mWorksheetRepository.getWorksheetIndustry();
    }



    /**
     * The number of entries asked for is fixed at 20 here and cannot be chosen by callers.
     */
    public Observable<ArrayList<WorkSheet>> getLastUseWorksheet() {
        return mWorksheetRepository.getLastUseWorksheet(20);
    }

    public Observable<WorkSheet> addWorkSheet(String name,String projectId,int sourceType,String sourceId) {
        return mWorksheetRepository.addWorkSheet(name,projectId,sourceType,sourceId);
    }

    public Observable<ArrayList<WorkSheet>> getTopWorkSheets() {
        return mWorksheetRepository.getTopWorkSheets();
    }

    public Observable<Boolean> editWorksheetTop(String worksheetId,boolean isTop){
        return mWorksheetRepository.editWorksheetTop(worksheetId,isTop);
    }

    /**
     * Old-style detail request: titleDefaultName and appId go as null and views are not requested.
     */
    public Observable<WorkSheetDetail> getOldWorkSheetDetailInfo(String worksheetId,boolean getTemplate) {
        return mWorksheetRepository.getWorkSheetDetailInfo(worksheetId,getTemplate,null,null,false);
    }

    /**
     * App variant: sends the app id and lets the caller choose whether views come back; no default
     * title name is sent.
     */
    public Observable<WorkSheetDetail> getAppWorkSheetDetailInfo(String worksheetId,boolean getTemplate,String appId,boolean getViews) {
        return mWorksheetRepository.getWorkSheetDetailInfo(worksheetId,getTemplate,null,appId,getViews);
    }

    /**
     * Like the two-argument old-style request, but forwards a default title name for the title
     * control.
     */
    public Observable<WorkSheetDetail> getOldWorkSheetDetailInfo(String worksheetId,boolean getTemplate,String titleDefaultName) {
        return mWorksheetRepository.getWorkSheetDetailInfo(worksheetId,getTemplate,titleDefaultName,null,false);
    }

    public Observable<Boolean> editWorkSheetBtnName(String worksheetId,String btnName){
        return mWorksheetRepository.editWorkSheetBtnName(worksheetId,btnName);
    }



    /**
     * Fetches one page of rows with appId and viewId null and the template flag false; the map
     * only caches detail and then emits the entity unchanged.
     */
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, final int status, int pageIndex, int pageSize, boolean isUnRead, int getType, final String defaultTitle) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType,false,null,null)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity) {
                        // Only resultCode 1 updates the stored worksheet info, with null as the
                        // second argument. Any other code still emits the entity, so subscribers
                        // must check resultCode themselves.
                        if(entity.resultCode == 1) {
                            mWorksheetRepository.setWorksheetInfo(entity.mWorkSheetDetail, null);
                        }
                        return entity;
                    }
                });
    }

    /**
     * Same flow as getWorkSheetRecordHistory but through the repository's query-default request
     * with queryId added; the detail is cached only when resultCode is 1.
     */
    public Observable<WorkSheetRecordHistoryEntity> getFilterRowsByQueryDefault(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, final int status, int pageIndex, int pageSize, boolean isUnRead, int getType, final String defaultTitle,String queryId) {
        return mWorksheetRepository.getFilterRowsByQueryDefault(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType,false,null,null,queryId)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity) {
                        if(entity.resultCode == 1) {
                            mWorksheetRepository.setWorksheetInfo(entity.mWorkSheetDetail, null);
                        }
                        return entity;
                    }
                });
    }

    /**
     * Shorthand for the overload that takes a permissions list, passing none.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, final int status, int pageIndex, int pageSize, boolean isUnRead, int getType, final String defaultTitle,String appId,String viewId) {
        return getNewWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType,defaultTitle, appId, viewId, null);
    }
    /**
     * Forwards with the template flag false and the given appId and viewId. The map returns the
     * entity as it came, so no display rows exist yet; generatedEntity builds them from mDatas.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, final int status, int pageIndex, int pageSize, boolean isUnRead, int getType, final String defaultTitle,String appId,String viewId, final ArrayList<WorkSheetControlPermission> mControlPermissions) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType,false,appId,viewId)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity) {
                        return entity;
                    }
                });
    }
    /**
     * Sends the same request as the permissions overload; the extra view argument does not change
     * what goes to the repository.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, final int status, int pageIndex, int pageSize, boolean isUnRead, int getType, final String defaultTitle,String appId,String viewId,final ArrayList<WorkSheetControlPermission> mControlPermissions,final WorkSheetView workSheetView) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType,false,appId,viewId)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity) {
                        return entity;
                    }
                });
    }

    /**
     * Adds chartId as the last repository argument; otherwise the same request as
     * getNewWorkSheetRecordHistory with a view.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistoryChartId(String worksheetId,
            String keyWords,
            int searchType,
            String sortControls,
            String filterControls,
            String titleDefaultName,
            final int status,
            int pageIndex,
            int pageSize,
            boolean isUnRead,
            int getType,
            final String defaultTitle,
            String appId,
            String viewId,
            final ArrayList<WorkSheetControlPermission> mControlPermissions,
            final WorkSheetView workSheetView,
            String chartId) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType,false,appId,viewId,chartId)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity) {
                        return entity;
                    }
                });
    }
    /**
     * Uses the repository's fast-filter request, passing fastFilter through as an unparsed string,
     * with the template flag fixed to false.
     */
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryWithFastFilter(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, final int status, int pageIndex, int pageSize, boolean isUnRead, int getType, final String defaultTitle,String appId,String viewId,final ArrayList<WorkSheetControlPermission> mControlPermissions,final WorkSheetView workSheetView,String fastFilter) {
        return mWorksheetRepository.getWorkSheetRecordHistoryWithFastFilter(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType,false,appId,viewId,fastFilter)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity) {
                        return entity;
                    }
                });
    }
    /**
     * Calendar fetch: beginTime and endTime are forwarded as given strings, with no parsing or
     * range check here.
     */
    public Observable<WorkSheetRecordHistoryEntity> getCalendarWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, final int status, int pageIndex, int pageSize, boolean isUnRead, int getType, final String defaultTitle,String appId,String viewId,final ArrayList<WorkSheetControlPermission> mControlPermissions,final WorkSheetView workSheetView,String beginTime,String endTime) {
        return mWorksheetRepository.getCalendarWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType,false,appId,viewId,beginTime,endTime)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity) {
                        return entity;
                    }
                });
    }
    /**
     * Sends relationWorkSheetId as the last repository argument; the emitted entity is unchanged.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, final int status, int pageIndex, int pageSize, boolean isUnRead, int getType, final String defaultTitle,String appId,String viewId,final ArrayList<WorkSheetControlPermission> mControlPermissions,final WorkSheetView workSheetView,String relationWorkSheetId) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType,false,appId,viewId,relationWorkSheetId)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity) {
                        return entity;
                    }
                });
    }
    /**
     * Layered request: layer is sent, and the kanban, control and relation-worksheet arguments go
     * as null.
     */
    public Observable<WorkSheetRecordHistoryEntity> getLayerWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, final int status, int pageIndex, int pageSize, boolean isUnRead, int getType, final String defaultTitle,String appId,String viewId,final ArrayList<WorkSheetControlPermission> mControlPermissions,final WorkSheetView workSheetView,int layer) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType,false,appId,viewId,layer,null,null,null)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity) {
                        return entity;
                    }
                });
    }
    /**
     * Full layered request: layer, kanban, controlId and relationWorksheetId are sent. Here the
     * caller chooses the template flag instead of it being fixed to false.
     */
    public Observable<WorkSheetRecordHistoryEntity> getGradeWorkSheetRecordHistoryByKanban(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, final int status, int pageIndex, int pageSize, boolean isUnRead, int getType, final String defaultTitle,String appId,String viewId,final ArrayList<WorkSheetControlPermission> mControlPermissions,final WorkSheetView workSheetView,int layer,String kanban,String controlId,String relationWorksheetId,boolean getWrokSheetTemplate) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType,getWrokSheetTemplate,appId,viewId,layer,kanban,controlId,relationWorksheetId)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity) {
                        return entity;
                    }
                });
    }

    /**
     * Stage request: relationWorksheetId, kanbanKey and reportId go to
     * getWorkSheetStageRecordHistory. generatedStageEntity reads mDatas of such a reply as stage
     * objects, each holding row strings.
     */
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetStageRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, final int status, int pageIndex, int pageSize, boolean isUnRead, int getType, final String defaultTitle,String appId,String viewId,final ArrayList<WorkSheetControlPermission> mControlPermissions,final WorkSheetView workSheetView,String relationWorksheetId,String kanbanKey,String reportId){
        return mWorksheetRepository.getWorkSheetStageRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType,false,appId,viewId,relationWorksheetId,kanbanKey,reportId)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity) {
                        return entity;
                    }
                });
    }
    /**
     * No app or view: appId and viewId go as null, and the caller chooses whether the worksheet
     * itself is fetched as well.
     */
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, final int status, int pageIndex, int pageSize, boolean isUnRead, int getType, final String defaultTitle,boolean isGetWorksheet,WorkSheetView workSheetView) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType,isGetWorksheet,null,null)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity) {
                        return entity;
                    }
                });
    }

    /**
     * Caller-controlled template flag together with app and view ids; the entity passes through
     * unchanged.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, final int status, int pageIndex, int pageSize, boolean isUnRead, int getType, final String defaultTitle, boolean isGetWorksheet, String appId, String viewId) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType,isGetWorksheet,appId,viewId)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity) {
                        return entity;
                    }
                });
    }
    /**
     * The view argument is not part of the request; the call equals the overload without it.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistory(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, final int status, int pageIndex, int pageSize, boolean isUnRead, int getType, final String defaultTitle, boolean isGetWorksheet, String appId, String viewId, final WorkSheetView workSheetView) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType,isGetWorksheet,appId,viewId)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity) {
                        return entity;
                    }
                });
    }
    /**
     * Fast-filter request in which the caller chooses the template flag, unlike
     * getWorkSheetRecordHistoryWithFastFilter.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistoryFaster(String worksheetId,
            String keyWords,
            int searchType,
            String sortControls,
            String filterControls,
            String titleDefaultName,
            final int status,
            int pageIndex,
            int pageSize,
            boolean isUnRead,
            int getType,
            final String defaultTitle,
            boolean isGetWorksheet,
            String appId,
            String viewId,
            final WorkSheetView workSheetView,
            String fastFilter) {
        return mWorksheetRepository.getWorkSheetRecordHistoryWithFastFilter(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType,isGetWorksheet,appId,viewId,fastFilter)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity) {
                        return entity;
                    }
                });
    }

    /**
     * Also sends navGroupFilters and chartId; both strings are passed as given.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistoryFasterNavFilter(String worksheetId,
            String keyWords,
            int searchType,
            String sortControls,
            String filterControls,
            String titleDefaultName,
            final int status,
            int pageIndex,
            int pageSize,
            boolean isUnRead,
            int getType,
            final String defaultTitle,
            boolean isGetWorksheet,
            String appId,
            String viewId,
            final WorkSheetView workSheetView,
            String fastFilter,
            String navGroupFilters,String chartId) {
        return mWorksheetRepository.getWorkSheetRecordHistoryWithFastFilterNavFilter(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType,isGetWorksheet,appId,viewId,fastFilter,navGroupFilters,chartId)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity) {
                        return entity;
                    }
                });
    }
    /**
     * Returns the repository Observable directly, without a map, and with KeyRegular fixed to
     * false. The repository takes appId and viewId before relationWorksheetId, rowId and
     * controlId, so the order differs from this method's parameters.
     */
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryNoGenerate(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, final int status, int pageIndex, int pageSize, boolean isUnRead, int getType, final String defaultTitle, boolean isGetWorksheet, String relationWorksheetId, String rowId, String controlId, String appId, String viewId) {
       return mWorksheetRepository.getWorkSheetRecordHistoryFilters(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType, isGetWorksheet, appId, viewId, relationWorksheetId, rowId, controlId,false);
    }

    /**
     * Same request, with KeyRegular chosen by the caller.
     */
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryNoGenerate(String worksheetId, String keyWords, int searchType, String sortControls, String filterControls, String titleDefaultName, final int status, int pageIndex, int pageSize, boolean isUnRead, int getType, final String defaultTitle,boolean isGetWorksheet,String relationWorksheetId,String rowId,String controlId,String appId,String viewId,boolean KeyRegular) {
        return mWorksheetRepository.getWorkSheetRecordHistoryFilters(worksheetId, keyWords, searchType, sortControls, filterControls, titleDefaultName, status, pageIndex, pageSize, isUnRead, getType,isGetWorksheet,appId,viewId,relationWorksheetId,rowId,controlId,KeyRegular);
    }

    /**
     * No permissions and no view, so in the main overload every row goes through
     * handleDefaultFiledShow and no calendar system controls are added.
     */
    public void generatedEntity(List<WorksheetRecordListEntity> mRecordListEntities, WorkSheetRecordHistoryEntity entity, int status, String defaultTitle,boolean isViewData) {
        generatedEntity(mRecordListEntities, entity, status, defaultTitle, isViewData,null,null,false);
    }

    /**
     * View-aware build without permission filtering or calendar system controls.
     */
    public void generatedEntity(List<WorksheetRecordListEntity> mRecordListEntities, WorkSheetRecordHistoryEntity entity, int status, String defaultTitle,boolean isViewData,WorkSheetView workSheetView) {
        generatedEntity(mRecordListEntities, entity, status, defaultTitle, isViewData,null,workSheetView,false);
    }

    /**
     * Permission-only builder. Unlike the view-aware overloads it neither copies nor restores the
     * template, so controls removed as unreadable stay removed from entity.mTemplates.mControls
     * after the call. Each row is formatted by handleDefaultFiledShow and appended; with
     * isViewData only rows whose isviewdata is true are kept. A row string that is not a JSON
     * object makes getAsJsonObject throw out of the call.
     */
    public void generatedEntity(List<WorksheetRecordListEntity> mRecordListEntities, WorkSheetRecordHistoryEntity entity, int status, String defaultTitle,boolean isViewData,ArrayList<WorkSheetControlPermission> mControlPermissions) {
        JsonParser jsonParser = new JsonParser();
        Gson gson = new Gson();

        // Null or empty mDatas adds nothing and leaves the output list as it was.
        if (entity.mDatas != null && entity.mDatas.length != 0) {
            WorksheetRecordListEntity recordListEntity;
            JsonObject jsonObject;
            for (String str : entity.mDatas) {
                jsonObject = jsonParser.parse(str).getAsJsonObject();
                recordListEntity = gson.fromJson(jsonObject,  WorksheetRecordListEntity.class);
                // Status 9 forces the unread-discussion flag off on every row, whatever the server
                // sent.
                if(status == 9){
                    recordListEntity.mDiscussUnreads = false;
                }
                // The scan runs again for each row, but only the first pass can remove anything,
                // so the result equals one pass before the loop.
                if(mControlPermissions != null && mControlPermissions.size() > 0){
                    for(WorkSheetControlPermission mControlPermission:mControlPermissions){
                        if(mControlPermission.notRead ){
                            Iterator<WorksheetTemplateControl> iterator = entity.mTemplates.mControls.iterator();
                            while(iterator.hasNext()){
                                WorksheetTemplateControl mControl = iterator.next();
                                // The title control (mAttribute 1) is never removed, even when
                                // marked notRead, so every row keeps a title.
                                if(mControl.mAttribute != 1) {
                                    // Besides an exact id match, a control is removed when its
                                    // mDataSource contains the unreadable id, so controls that
                                    // draw on that field go with it.
                                    if (mControl.mControlId.equals(mControlPermission.controlId) || mControl.mDataSource.contains(mControlPermission.controlId)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    }
                }
                handleDefaultFiledShow(entity,defaultTitle,jsonObject,recordListEntity);

                if (isViewData) {
                    if(recordListEntity.isviewdata)
                        mRecordListEntities.add(recordListEntity);
                } else
                    mRecordListEntities.add(recordListEntity);

            }
        }
    }

    /**
     * Main row builder. The template's controls are copied first. Controls that canNotShow, are
     * notRead or are hidden by the view are then removed from the live list, and every row's
     * layout comes from what remains. Each record gets its raw JSON, the full control set in
     * mAllControls, optional cover and abstract controls, a title, and up to three slots taken
     * from the view's displayControls or from handleDefaultFiledShow. With a null
     * entity.mTemplates nothing is added at all.
     */
    public void generatedEntity(List<WorksheetRecordListEntity> mRecordListEntities, WorkSheetRecordHistoryEntity entity, int status, String defaultTitle,boolean isViewData,ArrayList<WorkSheetControlPermission> mControlPermissions,WorkSheetView workSheetView,boolean isShowCalendar) {

        JsonParser jsonParser = new JsonParser();
        Gson gson = new Gson();

        // Null or empty mDatas: the method returns without touching the template.
        if (entity.mDatas != null && entity.mDatas.length != 0) {
            WorksheetRecordListEntity recordListEntity;
            JsonObject jsonObject;
            // Filled before anything is removed, so it holds every control, including those that
            // canNotShow. addCustomBtnControls builds mAllControls from it, and it becomes the
            // template list again at the end.
            ArrayList<WorksheetTemplateControl> mCloneControls = new ArrayList<>();
            if (entity.mTemplates != null) {
                if (entity.mTemplates.mControls != null) {
                    for (WorksheetTemplateControl mControl : entity.mTemplates.mControls) {
                        mCloneControls.add(mControl.clone());
                    }
                    Iterator<WorksheetTemplateControl> iterator = entity.mTemplates.mControls.iterator();
                    while (iterator.hasNext()) {
                        final WorksheetTemplateControl mControl = iterator.next();
                        // Controls that can never be shown are dropped once, before the rows, so
                        // neither the default layout nor the display-control lookups see them.
                        if (mControl.canNotShow()) {
                            iterator.remove();
                        }
                    }
                }
                for (String str : entity.mDatas) {
                    jsonObject = jsonParser.parse(str).getAsJsonObject();
                    // A row string that is not a JSON object throws here and ends the whole call;
                    // the template is then left in its filtered state, because the restore is the
                    // last step.
                    recordListEntity = gson.fromJson(jsonObject, WorksheetRecordListEntity.class);
                    try {
                        // Every record shares the entity's one mRowDetailControls list object;
                        // nothing is copied.
                        recordListEntity.mRowDetailControls = entity.mRowDetailControls;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    recordListEntity.sourceValue = str;

                    // Runs before the permission and hide filters and reads the full copy, so
                    // mAllControls also holds controls the list layout hides.
                    addCustomBtnControls(entity, jsonObject, recordListEntity,isShowCalendar,mCloneControls);
                    if (status == 9) {
                        recordListEntity.mDiscussUnreads = false;
                    }
                    // Only non-title controls with exactly the unreadable id are removed; unlike
                    // the permission-only overload, mDataSource is not checked.
                    if (mControlPermissions != null && mControlPermissions.size() > 0) {
                        for (WorkSheetControlPermission mControlPermission : mControlPermissions) {
                            if (mControlPermission.notRead) {
                                Iterator<WorksheetTemplateControl> iterator = entity.mTemplates.mControls.iterator();
                                while (iterator.hasNext()) {
                                    WorksheetTemplateControl mControl = iterator.next();
                                    if(mControl.mAttribute != 1){
                                        if (mControl.mControlId.equals(mControlPermission.controlId)) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Applied on every row, but after the first row there is nothing left to
                    // remove.
                    handleWorkSheetViewHideControls(entity, workSheetView);

                    if (workSheetView != null) {
                        // The cover is looked up in the filtered list. An ordinary cover field
                        // that was hidden or is unreadable is not found and gives no cover, while
                        // system ids are still built from the record.
                        if (!TextUtils.isEmpty(workSheetView.coverCid)) {
                            WorksheetTemplateControl coverControl = getControlById(recordListEntity, entity.mTemplates.mControls, workSheetView.coverCid);
                            if (coverControl != null) {
                                recordListEntity.coverControl = coverControl.clone();
                                // The clone's value is read straight from the row JSON by the
                                // cover id, so it is the raw stored string and is not formatted by
                                // setSpecialValue.
                                recordListEntity.coverControl.value = getJsonString(workSheetView.coverCid, jsonObject);
                            }
                        }
                        if (workSheetView.mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
                            WorksheetTemplateControl coverControl = getControlById(recordListEntity, entity.mTemplates.mControls, workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
                            if (coverControl != null) {
                                recordListEntity.abstractControl = coverControl.clone();
                                recordListEntity.abstractControl.value = getJsonString(workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId, jsonObject);
                            }
                        }

                        // The custom layout applies when the view sets customDisplay or lists
                        // display controls; otherwise the default layout runs.
                        if (workSheetView.customDisplay||(workSheetView.displayControls != null && !workSheetView.displayControls.isEmpty()) ) {
                            recordListEntity.mShowControls = new ArrayList<>();
                            // Lines count the title plus each listed display control, capped at 4.
                            // Three display controls give size 4 and mLines 4; six give size 7 but
                            // mLines 4; customDisplay with no list gives size 1, so only the title
                            // is filled.
                            int size = workSheetView != null && workSheetView.displayControls != null ? workSheetView.displayControls.size() + 1 : 1;
                            recordListEntity.mLines = size <= 4 ? size : 4;

                            String title = "";
                            //获取显示title

                            for (int i = 0; i < entity.mTemplates.mControls.size(); i++) {
                                WorksheetTemplateControl mControl = entity.mTemplates.mControls.get(i).clone();
                                if(mControl.mAttribute == 1){
                                    final String t = getJsonString(mControl.mControlId, jsonObject);
                                    WorksheetTemplateControl mControl1 = mControl.clone();
                                    mControl1.value = t;
                                    mControl1.mOrginType = mControl.mType;
                                    recordListEntity.setTitleControl(mControl1);
                                    if (TextUtils.isEmpty(t))
                                        title = defaultTitle;
                                    else
                                        title = t;

                                    recordListEntity.setTitle(title);
                                    break;
                                }
                            }

                            // Display ids are taken in the view's order. An id that no longer
                            // resolves, for example one removed as notRead, is skipped and takes
                            // no slot, so later fields move up.
                            if (workSheetView.displayControls != null && workSheetView.displayControls.size() > 0) {
                                for (String c : workSheetView.displayControls) {
                                    WorksheetTemplateControl mControl = getControlById(recordListEntity, entity.mTemplates.mControls, c);
                                    if (mControl != null) {
                                        // For an ordinary id the control is a clone, so this value
                                        // stays on the row. For a system id found in the list, the
                                        // object is the template control itself.
                                        mControl.value = getJsonString(mControl.mControlId, jsonObject);
                                        setSpecialValue(recordListEntity,mControl);
                                        // The title control is kept out of mShowControls but not
                                        // out of the slot assignment below.
                                        if(mControl.mAttribute != 1){
                                            recordListEntity.mShowControls.add(mControl.clone());
                                        }
                                        // Slots fill in order: the first resolved control becomes
                                        // sub (size above 1), the next third (above 2), the next
                                        // fourth (above 3). With displayControls [a, b] the size
                                        // is 3, so a goes to sub, b to third, and fourth stays
                                        // empty.
                                        if (recordListEntity.getSubControl() == null && size > 1) {
                                            recordListEntity.setSubTitle(mControl.mControlName);
                                            recordListEntity.setSubControlId(mControl.mControlId);
                                            // The slot value is read raw from the JSON again
                                            // rather than taken from the formatted control;
                                            // setSecondSpecialValue then formats it for the slot.
                                            recordListEntity.setSubValue(getJsonString(mControl.mControlId, jsonObject));
                                            recordListEntity.setSubType(mControl.mType);
                                            recordListEntity.setSubControl(mControl);
                                            recordListEntity.setSubEnumDefault(mControl.mEnumDefault);
                                            setSecondSpecialValue(recordListEntity,mControl);
                                        } else if (recordListEntity.getThirdControl() == null && size > 2) {
                                            recordListEntity.setThirdTitle(mControl.mControlName);
                                            recordListEntity.setThirdControlId(mControl.mControlId);
                                            recordListEntity.setThirdValue(getJsonString(mControl.mControlId, jsonObject));
                                            recordListEntity.setThirdType(mControl.mType);
                                            recordListEntity.setThirdControl(mControl);
                                            recordListEntity.setThridEnumDefault(mControl.mEnumDefault);
                                            setThirdSpecialValue(recordListEntity,mControl);
                                        } else if (recordListEntity.getFourtControl() == null && size > 3) {
                                            recordListEntity.setFourTitle(mControl.mControlName);
                                            recordListEntity.setFourtControlId(mControl.mControlId);
                                            recordListEntity.setFourValue(getJsonString(mControl.mControlId, jsonObject));
                                            recordListEntity.setFourType(mControl.mType);
                                            recordListEntity.setFourtControl(mControl);
                                            recordListEntity.setFourEnumDefault(mControl.mEnumDefault);
                                            setFourSpecialValue(recordListEntity,mControl);
                                        }
                                    }
                                }
                            } else {
                                if(!workSheetView.customDisplay) {
                                    handleDefaultFiledShow(entity, defaultTitle, jsonObject, recordListEntity);
                                }
                            }

                        } else {
                            // Fallback when the view defines no custom layout.
                            handleDefaultFiledShow(entity, defaultTitle, jsonObject, recordListEntity);
                        }
                    } else {
                        // Fallback without a view: the title and slots follow template order.
                        handleDefaultFiledShow(entity, defaultTitle, jsonObject, recordListEntity);
                    }

                    // In view-data mode, a row the view does not include is skipped; later rows
                    // are still added and the template is still restored.
                    if (isViewData) {
                        //当前视图不显示该数据时结束
                        if(workSheetView != null && !recordListEntity.isviewdata)
                            continue;
                        mRecordListEntities.add(recordListEntity);
                    } else
                        mRecordListEntities.add(recordListEntity);
                }

                // The loops above removed hidden, unreadable and not-shown controls from
                // entity.mTemplates.mControls itself, so the untouched copies taken before any
                // removal are put back here; callers then see the full template again.
                entity.mTemplates.mControls = mCloneControls;
            }
        }
    }

    /**
     * Same as the overload above, except that addIndex of -1 keeps skipping rows the view does not
     * include. Any other value adds rows even when isviewdata is false.
     */
    public void generatedEntity(List<WorksheetRecordListEntity> mRecordListEntities, WorkSheetRecordHistoryEntity entity, int status, String defaultTitle,boolean isViewData,ArrayList<WorkSheetControlPermission> mControlPermissions,WorkSheetView workSheetView,boolean isShowCalendar,int addIndex) {

        JsonParser jsonParser = new JsonParser();
        Gson gson = new Gson();

        if (entity.mDatas != null && entity.mDatas.length != 0) {
            WorksheetRecordListEntity recordListEntity;
            JsonObject jsonObject;

            ArrayList<WorksheetTemplateControl> mCloneControls = new ArrayList<>();
            if (entity.mTemplates != null) {
                if (entity.mTemplates.mControls != null) {
                    for (WorksheetTemplateControl mControl : entity.mTemplates.mControls) {
                        mCloneControls.add(mControl.clone());
                    }
                    Iterator<WorksheetTemplateControl> iterator = entity.mTemplates.mControls.iterator();
                    while (iterator.hasNext()) {
                        final WorksheetTemplateControl mControl = iterator.next();
                        if (mControl.canNotShow()) {
                            iterator.remove();
                        }
                    }
                }

                for (String str : entity.mDatas) {
                    jsonObject = jsonParser.parse(str).getAsJsonObject();
                    recordListEntity = gson.fromJson(jsonObject, WorksheetRecordListEntity.class);
                    try {
                        recordListEntity.mRowDetailControls = entity.mRowDetailControls;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    recordListEntity.sourceValue = str;

                    addCustomBtnControls(entity, jsonObject, recordListEntity,isShowCalendar,mCloneControls);
                    if (status == 9) {
                        recordListEntity.mDiscussUnreads = false;
                    }
                    if (mControlPermissions != null && mControlPermissions.size() > 0) {
                        for (WorkSheetControlPermission mControlPermission : mControlPermissions) {
                            if (mControlPermission.notRead) {
                                Iterator<WorksheetTemplateControl> iterator = entity.mTemplates.mControls.iterator();
                                while (iterator.hasNext()) {
                                    WorksheetTemplateControl mControl = iterator.next();
                                    if(mControl.mAttribute != 1){
                                        if (mControl.mControlId.equals(mControlPermission.controlId)) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    handleWorkSheetViewHideControls(entity, workSheetView);

                    if (workSheetView != null) {
                        if (!TextUtils.isEmpty(workSheetView.coverCid)) {
                            WorksheetTemplateControl coverControl = getControlById(recordListEntity, entity.mTemplates.mControls, workSheetView.coverCid);
                            if (coverControl != null) {
                                recordListEntity.coverControl = coverControl.clone();
                                recordListEntity.coverControl.value = getJsonString(workSheetView.coverCid, jsonObject);
                            }
                        }
                        if (workSheetView.mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
                            WorksheetTemplateControl coverControl = getControlById(recordListEntity, entity.mTemplates.mControls, workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
                            if (coverControl != null) {
                                recordListEntity.abstractControl = coverControl.clone();
                                recordListEntity.abstractControl.value = getJsonString(workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId, jsonObject);
                            }
                        }

                        if (workSheetView.customDisplay||(workSheetView.displayControls != null && !workSheetView.displayControls.isEmpty()) ) {
                            recordListEntity.mShowControls = new ArrayList<>();
                            int size = workSheetView != null && workSheetView.displayControls != null ? workSheetView.displayControls.size() + 1 : 1;
                            recordListEntity.mLines = size <= 4 ? size : 4;

                            String title = "";
                            //获取显示title

                            for (int i = 0; i < entity.mTemplates.mControls.size(); i++) {
                                WorksheetTemplateControl mControl = entity.mTemplates.mControls.get(i).clone();
                                if(mControl.mAttribute == 1){
                                    final String t = getJsonString(mControl.mControlId, jsonObject);
                                    WorksheetTemplateControl mControl1 = mControl.clone();
                                    mControl1.value = t;
                                    mControl1.mOrginType = mControl.mType;
                                    recordListEntity.setTitleControl(mControl1);
                                    if (TextUtils.isEmpty(t))
                                        title = defaultTitle;
                                    else
                                        title = t;

                                    recordListEntity.setTitle(title);
                                    break;
                                }
                            }

                            if (workSheetView.displayControls != null && workSheetView.displayControls.size() > 0) {
                                for (String c : workSheetView.displayControls) {
                                    WorksheetTemplateControl mControl = getControlById(recordListEntity, entity.mTemplates.mControls, c);
                                    if (mControl != null) {
                                        mControl.value = getJsonString(mControl.mControlId, jsonObject);
                                        setSpecialValue(recordListEntity,mControl);
                                        if(mControl.mAttribute != 1){
                                            recordListEntity.mShowControls.add(mControl.clone());
                                        }
                                        if (recordListEntity.getSubControl() == null && size > 1) {
                                            recordListEntity.setSubTitle(mControl.mControlName);
                                            recordListEntity.setSubControlId(mControl.mControlId);
                                            recordListEntity.setSubValue(getJsonString(mControl.mControlId, jsonObject));
                                            recordListEntity.setSubType(mControl.mType);
                                            recordListEntity.setSubControl(mControl);
                                            recordListEntity.setSubEnumDefault(mControl.mEnumDefault);
                                            setSecondSpecialValue(recordListEntity,mControl);
                                        } else if (recordListEntity.getThirdControl() == null && size > 2) {
                                            recordListEntity.setThirdTitle(mControl.mControlName);
                                            recordListEntity.setThirdControlId(mControl.mControlId);
                                            recordListEntity.setThirdValue(getJsonString(mControl.mControlId, jsonObject));
                                            recordListEntity.setThirdType(mControl.mType);
                                            recordListEntity.setThirdControl(mControl);
                                            recordListEntity.setThridEnumDefault(mControl.mEnumDefault);
                                            setThirdSpecialValue(recordListEntity,mControl);
                                        } else if (recordListEntity.getFourtControl() == null && size > 3) {
                                            recordListEntity.setFourTitle(mControl.mControlName);
                                            recordListEntity.setFourtControlId(mControl.mControlId);
                                            recordListEntity.setFourValue(getJsonString(mControl.mControlId, jsonObject));
                                            recordListEntity.setFourType(mControl.mType);
                                            recordListEntity.setFourtControl(mControl);
                                            recordListEntity.setFourEnumDefault(mControl.mEnumDefault);
                                            setFourSpecialValue(recordListEntity,mControl);
                                        }
                                    }
                                }
                            } else {
                                if(!workSheetView.customDisplay) {
                                    handleDefaultFiledShow(entity, defaultTitle, jsonObject, recordListEntity);
                                }
                            }

                        } else {
                            handleDefaultFiledShow(entity, defaultTitle, jsonObject, recordListEntity);
                        }
                    } else {
                        handleDefaultFiledShow(entity, defaultTitle, jsonObject, recordListEntity);
                    }

                    if (isViewData) {
                        //当前视图不显示该数据且不是按位置添加时结束
                        if(workSheetView != null && !recordListEntity.isviewdata && addIndex == -1)
                            continue;
                        mRecordListEntities.add(recordListEntity);
                    } else
                        mRecordListEntities.add(recordListEntity);
                }

                // Restores the full control list copied before filtering, as at 560.
                entity.mTemplates.mControls = mCloneControls;
            }
        }
    }

    /**
     * Fills mAllControls with one entry per control in the full copy, each a clone carrying this
     * row's value. When the entity has mRowDetailControls, a row-detail control with the same id
     * replaces the template clone, but the value is still read by the template id. With
     * isShowCalendar, creator, owner, create-time and update-time controls are appended. Any
     * exception is printed and swallowed, so mAllControls keeps the entries added before the
     * failure.
     */
    private void addCustomBtnControls(WorkSheetRecordHistoryEntity entity, JsonObject jsonObject, WorksheetRecordListEntity recordListEntity,boolean isShowCalendar,ArrayList<WorksheetTemplateControl> mCloneControls) {
        try {
            // Reset on every call, so a record never carries entries from another row.
            recordListEntity.mAllControls = new ArrayList<>();
            // With no template or copy, mAllControls stays empty.
            if(entity.mTemplates != null && mCloneControls != null) {
                for (WorksheetTemplateControl control : mCloneControls) {
                    WorksheetTemplateControl c1 = control.clone();
                    if (entity.mRowDetailControls != null) {
                        WorksheetTemplateControl newControl = getControlById(entity.mRowDetailControls, control.mControlId);
                        if (newControl != null)
                            c1 = newControl.clone();
                    }
                    c1.value = getJsonString(control.mControlId, jsonObject);
                    recordListEntity.mAllControls.add(c1);
                }
            }
            if(isShowCalendar){
                // These use the private lookup. For a system id it returns a control carrying the
                // record's own field; for any other id it returns a clone from the filtered list.
                WorksheetTemplateControl createUser = getControlById(recordListEntity, entity.mTemplates.mControls, "caid");
                WorksheetTemplateControl owner = getControlById(recordListEntity, entity.mTemplates.mControls, "ownerid");
                WorksheetTemplateControl createTime = getControlById(recordListEntity, entity.mTemplates.mControls, "ctime");
                WorksheetTemplateControl mUpdateTime = getControlById(recordListEntity, entity.mTemplates.mControls, "utime");

                // A lookup that finds nothing is skipped, so calendar rows may carry fewer than
                // four of these.
                if(createUser != null){
                    recordListEntity.mAllControls.add(createUser);
                }

                if(owner != null){
                    recordListEntity.mAllControls.add(owner);
                }
                if(createTime != null){
                    recordListEntity.mAllControls.add(createTime);
                }
                if(mUpdateTime != null){
                    recordListEntity.mAllControls.add(mUpdateTime);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Public lookup: a linear scan by exact id that returns the list's own object, not a copy, so
     * edits by the caller change that list. Null or empty lists and unknown ids give null. Unlike
     * the private overload that takes a record, it gives system ids no special handling.
     */
    public WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> controls,String viewControl){
        if(controls == null || controls.isEmpty()) return null;
        for(WorksheetTemplateControl control:controls){
            if(control.mControlId.equals(viewControl))
                return control;
        }
        return null;
    }

    /**
     * Default layout, used when no view layout applies. mLines starts as the number of template
     * controls capped at 4, title included. mShowControls is rebuilt from every non-title control
     * the user may view, and the title comes from the first title control. The next one to three
     * controls in template order then fill the sub, third and fourth slots, according to mLines.
     */
    private void handleDefaultFiledShow(WorkSheetRecordHistoryEntity entity, String defaultTitle, JsonObject jsonObject, WorksheetRecordListEntity recordListEntity) {
        int size = entity.mTemplates.mControls.size();
        // Two controls give mLines 2 (title plus sub), three give 3, seven give 4; an empty
        // template gives 0 and no slot is filled.
        recordListEntity.mLines = size <= 4 ? size : 4;
        String title = "";
        int titleindex = -1;
        // Cleared first, so a second call on the same record replaces the entries rather than
        // appending; the list must already exist on the record, as it is not created here.
        recordListEntity.mShowControls.clear();
        for(WorksheetTemplateControl data:entity.mTemplates.mControls){
            if(data.mAttribute == 1) continue;
            // Evaluated on the template control itself before its filedPermissionView flag is
            // read, so the check uses the live template object, not a copy.
            data.parseFiledPermission(2);
            if(!data.filedPermissionView) continue;
            final WorksheetTemplateControl mControl = data.clone();
            mControl.value = getJsonString(data.mControlId,jsonObject);
            setSpecialValue(recordListEntity,mControl);
            recordListEntity.mShowControls.add(mControl);
        }

        for (int i = 0; i < size; i++) {
            WorksheetTemplateControl mControl = entity.mTemplates.mControls.get(i).clone();
            if (mControl.mAttribute == 1) {
                titleindex = i;
                final String rawValue = getJsonString(mControl.mControlId, jsonObject);
                String t = rawValue;
                // A type 29 title stores a JSON list of linked rows. The title becomes the
                // sourceTitleControlId field inside the first linked row's sourcevalue JSON; if
                // parsing fails or the list is empty, the raw stored string stays as the title.
                if (mControl.mType == 29) {
                    try {
                        Gson gson = new Gson();
                        List<WorkSheetRelevanceRowData> lists = gson.fromJson(rawValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType());
                        if (lists != null && lists.size() > 0) {
                            JsonObject asJsonObject = new JsonParser().parse(lists.get(0).sourcevalue).getAsJsonObject();
                            String sv = getJsonString(mControl.sourceTitleControlId, asJsonObject);
                            t = sv;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                WorksheetTemplateControl mControl1 = mControl.clone();
                mControl1.value = t;
                mControl1.mOrginType = mControl.mType;
                recordListEntity.setTitleControl(mControl1);
                // An empty title, including a linked row lacking the source title field, falls
                // back to defaultTitle.
                if (TextUtils.isEmpty(t))
                    title = defaultTitle;
                else
                    title = t;

                recordListEntity.setTitle(title);
                break;
            }
        }
        // Two lines: the first non-title control in template order becomes the sub slot. A control
        // that canNotShow sets mLines to 1 and the scan moves on, so a later visible control can
        // still fill sub while mLines stays 1.
        if (recordListEntity.mLines == 2) {
            for (int i = 0; i < size; i++) {
                WorksheetTemplateControl mControl = entity.mTemplates.mControls.get(i).clone();
                if (i != titleindex) {
                    // The main generatedEntity overloads already removed such controls, so this
                    // check only fires for template lists that still hold them, as in the
                    // permission-only overload.
                    if (mControl.canNotShow()) {
                        recordListEntity.mLines = 1;
                        continue;
                    } else {
                        recordListEntity.setSubTitle(mControl.mControlName);
                        recordListEntity.setSubControlId(mControl.mControlId);
                        recordListEntity.setSubValue(getJsonString(mControl.mControlId, jsonObject));
                        recordListEntity.setSubType(mControl.mType);
                        recordListEntity.setSubControl(mControl);
                        recordListEntity.setSubEnumDefault(mControl.mEnumDefault);
                        setSecondSpecialValue(recordListEntity,mControl);
                        break;
                    }

                }
            }
        } else if (recordListEntity.mLines == 3) {
            // m and n record whether sub and third are filled, and the scan stops once both are.
            // For size 3 with the title at index 0, index 1 canNotShow and index 2 visible, mLines
            // becomes 2 and index 2 fills sub.
            int m = 0, n = 0;
            for (int i = 0; i < size; i++) {
                WorksheetTemplateControl mControl = entity.mTemplates.mControls.get(i).clone();
                if (i != titleindex) {
                    if (mControl.canNotShow()) {
                        // mLines is lowered only when the template has exactly three controls;
                        // with more controls a hidden one is just skipped and the next visible one
                        // fills the slot.
                        if (size == 3)
                            recordListEntity.mLines = 2;
                    } else {
                        if (m == 0) {
                            recordListEntity.setSubTitle(mControl.mControlName);
                            recordListEntity.setSubControlId(mControl.mControlId);
                            recordListEntity.setSubValue(getJsonString(mControl.mControlId, jsonObject));
                            recordListEntity.setSubType(mControl.mType);
                            recordListEntity.setSubControl(mControl);
                            recordListEntity.setSubEnumDefault(mControl.mEnumDefault);
                            setSecondSpecialValue(recordListEntity,mControl);
                            m = 1;
                        } else if (m != 0 && n == 0) {
                            recordListEntity.setThirdTitle(mControl.mControlName);
                            recordListEntity.setThirdControlId(mControl.mControlId);
                            recordListEntity.setThirdValue(getJsonString(mControl.mControlId, jsonObject));
                            recordListEntity.setThirdType(mControl.mType);
                            recordListEntity.setThirdControl(mControl);
                            recordListEntity.setThridEnumDefault(mControl.mEnumDefault);
                            setThirdSpecialValue(recordListEntity,mControl);
                            n = 1;
                        } if (m != 0 && n != 0) {
                            break;
                        }
                    }
                }
            }
        } else if (recordListEntity.mLines == 4) {
            // Same scheme with a fourth slot. Six controls with the title at 0 and index 1 hidden
            // keep mLines 4 and fill sub, third and fourth from indexes 2, 3 and 4.
            int m = 0, n = 0, p = 0;
            for (int i = 0; i < size; i++) {
                WorksheetTemplateControl mControl = entity.mTemplates.mControls.get(i).clone();
                if (i != titleindex) {
                    if (mControl.canNotShow()) {
                        if (size == 4)
                            recordListEntity.mLines = 3;
                    } else {
                        if (m == 0) {
                            recordListEntity.setSubTitle(mControl.mControlName);
                            recordListEntity.setSubControlId(mControl.mControlId);
                            recordListEntity.setSubValue(getJsonString(mControl.mControlId, jsonObject));
                            recordListEntity.setSubType(mControl.mType);
                            recordListEntity.setSubControl(mControl);
                            recordListEntity.setSubEnumDefault(mControl.mEnumDefault);
                            setSecondSpecialValue(recordListEntity,mControl);
                            m = 1;
                        } else if (m != 0 && n == 0) {
                            recordListEntity.setThirdTitle(mControl.mControlName);
                            recordListEntity.setThirdControlId(mControl.mControlId);
                            recordListEntity.setThirdValue(getJsonString(mControl.mControlId, jsonObject));
                            recordListEntity.setThirdType(mControl.mType);
                            recordListEntity.setThirdControl(mControl);
                            recordListEntity.setThridEnumDefault(mControl.mEnumDefault);
                            setThirdSpecialValue(recordListEntity,mControl);
                            n = 1;
                        } else if (m != 0 && n != 0 && p == 0) {
                            recordListEntity.setFourTitle(mControl.mControlName);
                            recordListEntity.setFourtControlId(mControl.mControlId);
                            recordListEntity.setFourValue(getJsonString(mControl.mControlId, jsonObject));
                            recordListEntity.setFourType(mControl.mType);
                            recordListEntity.setFourtControl(mControl);
                            recordListEntity.setFourEnumDefault(mControl.mEnumDefault);
                            setFourSpecialValue(recordListEntity,mControl);
                            p = 1;
                        } if (m != 0 && n != 0 && p != 0) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads a field as text. It returns an empty string when the key is missing, the value is JSON
     * null, or the value has no single string form (an object, or an array not holding exactly one
     * element). A number 12 comes back as 12.
     */
    public String getJsonString(String cId,JsonObject jsonObject){
        try{
            return jsonObject.get(cId).getAsString();
        }catch (Exception ex){
            return "";
        }
    }


    /**
     * Reads a field as an int, with 0 on any failure. A JSON number 12.7 gives 12 by truncation; a
     * string such as abc gives 0.
     */
    public int getJsonInt(String cId,JsonObject jsonObject){
        try{
            return jsonObject.get(cId).getAsInt();
        }catch (Exception ex){
            return 0;
        }
    }

    /**
     * Returns false on any failure. Gson reads non-boolean primitives with Boolean.parseBoolean,
     * so the string true in any case gives true, while a number 1 gives false.
     */
    public boolean getJsonBoolean(String key,JsonObject jsonObject){
        try{
            return jsonObject.get(key).getAsBoolean();
        }catch (Exception ex){
            return false;
        }
    }




    public Observable<Boolean> editWorkSheetNoticeAccount(String worksheetId,String noticeAccountIds,boolean isAdd){
        return mWorksheetRepository.editWorkSheetNoticeAccount(worksheetId,noticeAccountIds,isAdd);
    }

    public Observable<Boolean> editWorkSheetDec(String worksheetId,String desc){
        return mWorksheetRepository.editWorkSheetDec(worksheetId,desc);
    }

    public Observable<Boolean> editWorkSheetName(String worksheetId,String name){
        return mWorksheetRepository.editWorkSheetName(worksheetId,name);
    }

    public Observable<Boolean> editWorksheetChargeAccount(String worksheetId,String chargerId){
        return mWorksheetRepository.editWorksheetChargeAccount(worksheetId,chargerId);
    }

    /**
     * All copy options are forwarded unchanged; cells is passed on as the caller built it.
     */
    public Observable<Boolean> copyWorkSheet(String name,String projectId,String worksheetId,String chargeId,boolean isCopyBtnName,boolean isCopyDesc,boolean isCopyRows,String cells,String appId,String appSectionId){
        return mWorksheetRepository.copyWorkSheet(name,projectId,worksheetId,chargeId,isCopyBtnName,isCopyDesc,isCopyRows,cells,appId,appSectionId);
    }

    /**
     * Plain add: the three trailing arguments of the repository's twelve-argument add go as null.
     */
    public Observable<ResponseBody> addWorksheetRow(String worksheetId,String cells,String projectId,String socketId,String appId,String viewId,String btnId,String btnWorksheetId,String btnRowId) {
       return mWorksheetRepository.addWorksheetRow(worksheetId,cells,projectId,socketId,appId,viewId,btnId,btnWorksheetId,btnRowId,null,null,null);
    }

    /**
     * Child-row add: the master ids, uniqueId, RowStatus and draftRowId go to the repository's
     * longer add overload.
     */
    public Observable<ResponseBody> addWorksheetSunRow(String worksheetId,String cells,String projectId,String socketId,String appId,String viewId,String btnId,String btnWorksheetId,String btnRowId,String masterWorksheetId,String masterRowId,String masterControlId,String uniqueId,int RowStatus,String draftRowId) {
        return mWorksheetRepository.addWorksheetRow(worksheetId,cells,projectId,socketId,appId,viewId,btnId,btnWorksheetId,btnRowId,masterWorksheetId,masterRowId,masterControlId,uniqueId,RowStatus,draftRowId);
    }
    public Observable<WorkSheetCommentDataSource> getWorkSheetComment(String sourceId,int pageIndex,int pageSize,int isFocus,int sourceType) {
        return mWorksheetRepository.getWorkSheetComment(sourceId,pageIndex,pageSize,isFocus,sourceType);
    }

    /**
     * Maps the repository's count result to mSuccessCount, so subscribers see how many rows
     * succeeded but not which ones.
     */
    public Observable<Integer> restoreWorksheetRows(String worksheetId,String rowIds,String socketId,String appId,String viewId,boolean restoreRelation){
        return mWorksheetRepository.restoreWorksheetRows(worksheetId,rowIds,socketId,appId,viewId,restoreRelation).map(new Func1<ResultCountEntity, Integer>() {
            @Override
            public Integer call(ResultCountEntity resultCountEntity) {
                return resultCountEntity.mSuccessCount;
            }
        });
    }
    /**
     * Same mapping to mSuccessCount as restoreWorksheetRows.
     */
    public Observable<Integer> removeWorksheetRowComplete(String worksheetId,String rowIds,String appId,String viewId){
        return mWorksheetRepository.removeWorksheetRowComplete(worksheetId,rowIds,appId,viewId).map(new Func1<ResultCountEntity, Integer>() {
            @Override
            public Integer call(ResultCountEntity resultCountEntity) {
                return resultCountEntity.mSuccessCount;
            }
        });
    }

    public Observable<Boolean> batchReadRows(String worksheetId,String rowIds) {
        return mWorksheetRepository.batchReadRows(worksheetId ,rowIds);
    }



    /**
     * Returns only mSuccessCount; socketId, viewId and appId are forwarded in that order.
     */
    public Observable<Integer> deleteWorksheetRows(String worksheetId,String rowIds,String socketId,String viewId,String appId){
        return mWorksheetRepository.deleteWorksheetRows(worksheetId,rowIds,socketId,viewId,appId).map(new Func1<ResultCountEntity, Integer>() {
            @Override
            public Integer call(ResultCountEntity resultCountEntity) {
                return resultCountEntity.mSuccessCount;
            }
        });
    }

    /**
     * Draft deletion, also reduced to mSuccessCount.
     */
    public Observable<Integer> deleteDraftRows(String worksheetId,String rowIds,String appId){
        return mWorksheetRepository.deleteDraftRows(worksheetId,rowIds,appId).map(new Func1<ResultCountEntity, Integer>() {
            @Override
            public Integer call(ResultCountEntity resultCountEntity) {
                return resultCountEntity.mSuccessCount;
            }
        });
    }

    public Observable<CopyRowResult> copyWorkSheetRow(String worksheetId,String rowIds){
        return mWorksheetRepository.copyWorkSheetRow(worksheetId,rowIds);
    }

    public Observable<Boolean> removeWorkSheetComment(String discussionId,int sourceType) {
        return mWorksheetRepository.removeWorkSheetComment(discussionId,sourceType);
    }

    public Observable<WorksheetTemplateEntity> getWorksheetTemplateFiled(String templateId) {
        return mWorksheetRepository.getWorksheetTemplateFiled(templateId);
    }

    public Observable<ArrayList<SummaryRole>> getEntitySummaryRole(int entityType,String entityId){
        return mWorksheetRepository.getEntitySummaryRole(entityType,entityId);
    }

    public Observable<ArrayList<Integer>> getRolePermissions(String roleId,String entityId,int entityType){
        return mWorksheetRepository.getRolePermissions(roleId,entityId,entityType);
    }
    public Observable<WorkSheetMember> getPageUserIds(String entityId,int entityType,String roleId,int pageSize,int pageIndex){
        return mWorksheetRepository.getPageUserIds(entityId, entityType,roleId, pageSize,pageIndex);

    }
    public Observable<ArrayList<Contact>> getPageUserDetail(int entityType,String entityId,String roleId,int pageSize,int pageIndex,int status,int originType,String originId){
        return mWorksheetRepository.getPageUserDetail(entityType, entityId,roleId, pageSize,pageIndex,status,originType,originId);

    }


    public Observable<Boolean> addUserToEntityRoleBatch(String roleId, String entityId, int entityType, int userRoleStatus, String userScopeIds, int userScopeType) {
        // The scope ids and types are forwarded as given; no parsing or validation happens here.
        return mWorksheetRepository.addUserToEntityRoleBatch(roleId, entityId, entityType, userRoleStatus, userScopeIds, userScopeType);
    }

    public Observable<Boolean> removeUserRoleFromEntity(String entityId, String roleId, String userScopeId) {
        return mWorksheetRepository.removeUserRoleFromEntity(entityId, roleId, userScopeId);
    }

    public Observable<ArrayList<Integer>> getUserEntityPermission(String entityId,String entityType) {
        return mWorksheetRepository.getUserEntityPermission(entityId,entityType);
    }

    public Observable<RowDetailData> getRowById(String worksheetId,String rowId,int getType,String titleDefaultName,String appId,String viewId) {
        return mWorksheetRepository.getRowById(worksheetId,rowId,getType,titleDefaultName,appId,viewId);
    }

    /**
     * Looks up a row and fills titleName from the first title control (mAttribute 1) in
     * receiveControls. With no receiveControls or no title control, titleName is left as the
     * repository set it.
     */
    public Observable<RowDetailData> getRowByIdCheck(String worksheetId,String rowId,int getType,final String titleDefaultName,String appId,String viewId,boolean isCheckView) {
        return mWorksheetRepository.getRowByIdCheck(worksheetId,rowId,getType,titleDefaultName,appId,viewId,isCheckView).map(new Func1<RowDetailData, RowDetailData>() {
            @Override
            public RowDetailData call(RowDetailData rowDetailData) {
                if(rowDetailData.receiveControls != null){
                    for(WorksheetTemplateControl templateControl:rowDetailData.receiveControls ){
                        if(templateControl.mAttribute == 1){
                            // The default name replaces only an empty control name; a non-empty
                            // titleDefaultName never overrides a real one.
                            if(TextUtils.isEmpty(templateControl.mControlName) && !TextUtils.isEmpty(titleDefaultName))
                                templateControl.mControlName = titleDefaultName;
                            rowDetailData.titleName = templateControl.value;
                            break;
                        }
                    }
                }
                return rowDetailData;
            }
        });
    }

    public Observable<RowDetailData> getWorkFlowRowById(int getType, String instanceId, String workId) {
        return mWorksheetRepository.getWorkFlowRowById(getType,instanceId,workId);
    }

    public Observable<WorkSheetRecordHistoryEntity> getRowsByIds(String worksheetId,String rowIds,String viewId) {
        return mWorksheetRepository.getRowsByIds(worksheetId,rowIds,viewId);
    }


    /**
     * Sends the fixed value 5 as the repository's fourth argument, ahead of version; callers
     * cannot change it.
     */
    public Observable<Boolean> saveTemplateFiled(String projectId,String worksheetId,String templateId,int version,String templateName,String controls,String appVersion) {
        return mWorksheetRepository.saveTemplateFiled(projectId,worksheetId,templateId,5,version,templateName,controls,appVersion);
    }


    public Observable<Boolean> editWorksheetShareRange(String worksheetId,int shareRange) {
        return mWorksheetRepository.editWorksheetShareRange(worksheetId,shareRange);
    }



    public Observable<Boolean> deleteWorksheet(String worksheetId,String appId) {
        return mWorksheetRepository.deleteWorksheet(worksheetId,appId);
    }

    public Observable<ArrayList<WorkSheetLog>> getWorkSheetLogs(String worksheetId, int pageSize, int pageIndex, String rowId) {
        return mWorksheetRepository.getWorkSheetLogs(worksheetId,pageSize,pageIndex,rowId);
    }

    public Observable<String> getWorksheetShareUrl(String worksheetId, String rowId,int objectType,String appId,String viewId) {
        return mWorksheetRepository.getWorksheetShareUrl(worksheetId,rowId,objectType,appId,viewId);
    }

    public Observable<Boolean> editRolePermission(String roleId, String roleName, String entityId,String permissionIds) {
        return mWorksheetRepository.editRolePermission(roleId,roleName,entityId,permissionIds);
    }

    /**
     * Plain update: the workflow and button arguments (instanceId, workId, btnId, btnWorksheetId,
     * btnRowId) go as empty strings, not null.
     */
    public Observable<ResponseBody> updateWorksheetRow(String worksheetId, String rowId,String newCell,String socketId,String viewId,String appId) {
        return mWorksheetRepository.updateWorksheetRow(worksheetId,rowId,newCell,socketId,viewId,appId,"","","","","");
    }

    /**
     * Workflow or button update: all five extra ids are forwarded.
     */
    public Observable<ResponseBody> updateWorksheetWorkFlowRow(String worksheetId, String rowId,String newCell,String socketId,String viewId,String appId,String instanceId,String workId,String btnId,String btnWorksheetId,String btnRowId) {
        return mWorksheetRepository.updateWorksheetRow(worksheetId,rowId,newCell,socketId,viewId,appId,instanceId,workId,btnId,btnWorksheetId,btnRowId);
    }

    /**
     * Adds uniqueId and uses the repository's twelve-argument update.
     */
    public Observable<ResponseBody> updateWorksheetBtnPushRow(String worksheetId, String rowId,String newCell,String socketId,String viewId,String appId,String instanceId,String workId,String btnId,String btnWorksheetId,String btnRowId,String uniqueId) {
        return mWorksheetRepository.updateWorksheetRow(worksheetId,rowId,newCell,socketId,viewId,appId,instanceId,workId,btnId,btnWorksheetId,btnRowId,uniqueId);
    }

    public Observable<Boolean> updateWorkSheetAllRowOwner(String worksheetId, String oldOwnerId,String newOwnerId) {
        return mWorksheetRepository.updateWorkSheetAllRowOwner(worksheetId,oldOwnerId,newOwnerId);
    }

    public Observable<Boolean> updateWorksheetRowsOwner(String worksheetId, String rowIds,String ownerId,String viewId,String appId) {
        return mWorksheetRepository.updateWorksheetRowsOwner(worksheetId,rowIds,ownerId,viewId,appId);
    }

    public Observable<Integer> getOwnRowCount(String worksheetId, String ownerId) {
        return mWorksheetRepository.getOwnRowCount(worksheetId,ownerId);
    }

    public Observable<Boolean> updateEntityName(String worksheetId, String entityName,String projectId) {
        return mWorksheetRepository.updateEntityName(worksheetId,entityName,projectId);
    }

    public Observable<Boolean> updateWorkSheetName(String worksheetId,String name) {
        return mWorksheetRepository.updateWorkSheetName(worksheetId,name);
    }

    /**
     * Builds the list layout from controls that already carry values rather than from row JSON.
     * The given list is sorted in place, each title control sets the title, and permitted
     * non-title controls are formatted into mShowControls. Slots are then filled much as in
     * handleDefaultFiledShow. The list is emptied before returning, so callers must not reuse it.
     */
    public WorksheetRecordListEntity getRow(WorksheetRecordListEntity recordListEntity,ArrayList<WorksheetTemplateControl> mControls,String defaultTitle){
        int size = mControls.size();
        // mShowControls must already exist, as it is only cleared. mLines is not recomputed here:
        // the three- and four-slot branches use the value already on the record.
        recordListEntity.mShowControls.clear();
        int per_c = 2;
        if (mControls != null && mControls.size() > 0) {
            // Sorting uses WorksheetTemplateControl's own ordering, so the title and slots follow
            // that order, not the order the caller gave.
            Collections.sort(mControls);
        }
        int titleindex = -1;
        //获取显示title
        for (int i = 0; i < size; i++) {
            WorksheetTemplateControl mControl = mControls.get(i).clone();
            // There is no break, so if several controls are marked as title, the last one in
            // sorted order wins.
            if (mControl.mAttribute == 1) {
                titleindex = i;
                final String t = mControl.value;
                String title;
                if (TextUtils.isEmpty(t))
                    title = defaultTitle;
                else
                    title = t;

                recordListEntity.setTitle(title);
                recordListEntity.setTitleControl(mControl);
            } else{
                mControl.parseFiledPermission(2);
                if(mControl.filedPermissionView){
                    setSpecialValue(recordListEntity,mControl);
                    // Types 22 and 10010 are formatted but never listed in mShowControls.
                    if(mControl.mType != 22 && mControl.mType != 10010){
                        recordListEntity.mShowControls.add(mControl);
                    }
                }
            }

        }
        // This branch is chosen by list size (per_c is 2), unlike the others, which use mLines.
        // With two controls and the title at index 0, index 1 fills sub, or mLines becomes 1 if it
        // canNotShow.
        if (size == per_c) {
            for (int i = 0; i < size; i++) {
                WorksheetTemplateControl mControl = mControls.get(i).clone();
                if (i != titleindex) {
                    if (mControl.canNotShow()) {
                        recordListEntity.mLines = 1;
                        continue;
                    } else {

                        recordListEntity.setSubTitle(mControl.mControlName);
                        recordListEntity.setSubControlId(mControl.mControlId);
                        recordListEntity.setSubValue(mControl.value);
                        recordListEntity.setSubType(mControl.mType);
                        recordListEntity.setSubEnumDefault(mControl.mEnumDefault);
                        setSecondSpecialValue(recordListEntity,mControl);
                        break;
                    }

                }
            }
        } else if (recordListEntity.mLines == 3) {
            // Values come from mControl.value as the caller set it; unlike the JSON-based
            // builders, nothing is read from a row string.
            int m = 0, n = 0;
            for (int i = 0; i < size; i++) {
                WorksheetTemplateControl mControl = mControls.get(i).clone();
                if (i != titleindex) {
                    if (mControl.canNotShow()) {
                        if (size == 3)
                            recordListEntity.mLines = 2;
                    } else {
                        if (m == 0) {
                            recordListEntity.setSubTitle(mControl.mControlName);
                            recordListEntity.setSubControlId(mControl.mControlId);
                            recordListEntity.setSubValue(mControl.value);
                            recordListEntity.setSubType(mControl.mType);
                            recordListEntity.setSubEnumDefault(mControl.mEnumDefault);
                            setSecondSpecialValue(recordListEntity,mControl);
                            m = 1;
                        } else if (m != 0 && n == 0) {
                            recordListEntity.setThirdTitle(mControl.mControlName);
                            recordListEntity.setThirdControlId(mControl.mControlId);
                            recordListEntity.setThirdValue(mControl.value);
                            recordListEntity.setThirdType(mControl.mType);
                            recordListEntity.setThridEnumDefault(mControl.mEnumDefault);
                            setThirdSpecialValue(recordListEntity,mControl);
                            n = 1;
                        } if (m != 0 && n != 0) {
                            break;
                        }
                    }
                }
            }
        } else if (recordListEntity.mLines == 4) {
            int m = 0, n = 0, p = 0;
            for (int i = 0; i < size; i++) {
                WorksheetTemplateControl mControl = mControls.get(i).clone();
                if (i != titleindex) {
                    if (mControl.canNotShow()) {
                        if (size == 4)
                            recordListEntity.mLines = 3;
                    } else {
                        if (m == 0) {
                            recordListEntity.setSubTitle(mControl.mControlName);
                            recordListEntity.setSubControlId(mControl.mControlId);
                            recordListEntity.setSubValue(mControl.value);
                            recordListEntity.setSubType(mControl.mType);
                            recordListEntity.setSubControl(mControl);
                            recordListEntity.setSubEnumDefault(mControl.mEnumDefault);
                            setSecondSpecialValue(recordListEntity,mControl);
                            m = 1;
                        } else if (m != 0 && n == 0) {
                            recordListEntity.setThirdTitle(mControl.mControlName);
                            recordListEntity.setThirdControlId(mControl.mControlId);
                            recordListEntity.setThirdValue(mControl.value);
                            recordListEntity.setThirdType(mControl.mType);
                            recordListEntity.setThirdControl(mControl);
                            recordListEntity.setThridEnumDefault(mControl.mEnumDefault);
                            setThirdSpecialValue(recordListEntity,mControl);
                            n = 1;
                        } else if (m != 0 && n != 0 && p == 0) {
                            recordListEntity.setFourTitle(mControl.mControlName);
                            recordListEntity.setFourtControlId(mControl.mControlId);
                            recordListEntity.setFourValue(mControl.value);
                            recordListEntity.setFourType(mControl.mType);
                            recordListEntity.setFourtControl(mControl);
                            recordListEntity.setFourEnumDefault(mControl.mEnumDefault);
                            setFourSpecialValue(recordListEntity,mControl);
                            p = 1;
                        } if (m != 0 && n != 0 && p != 0) {
                            break;
                        }
                    }
                }
            }
        }

        // Clearing the caller's list is part of the contract: getRowWrkSheetView relies on the
        // emptied list so that getRow does not run twice.
        if (mControls != null)
            mControls.clear();
        return recordListEntity;
    }

    /**
     * View-aware version of getRow for controls that already carry values. Without a view it is
     * just getRow. With a view it removes the view's hidden controls and the unreadable controls
     * from the given list (titles kept) and sets cover and abstract clones. It then either
     * refreshes values on existing mShowControls entries or falls back to getRow. The given list
     * is emptied on every path.
     */
    public WorksheetRecordListEntity getRowWrkSheetView(WorksheetRecordListEntity recordListEntity,ArrayList<WorksheetTemplateControl> mControls,String defaultTitle,WorkSheetView workSheetView,ArrayList<WorkSheetControlPermission> mControlPermissions){
        // getRow clears mControls, so the final else-if sees an empty list and does not call it
        // again.
        if(workSheetView == null)
             getRow(recordListEntity,mControls,defaultTitle);

        if(workSheetView != null){

            // Removals edit the caller's list directly; only non-title controls with a matching id
            // are removed.
            if(workSheetView.mHideControlIds != null){
                for(String mId:workSheetView.mHideControlIds){
                    Iterator<WorksheetTemplateControl> iterator = mControls.iterator();
                    while(iterator.hasNext()) {
                        WorksheetTemplateControl mControl = iterator.next();
                        if (mControl.mAttribute != 1) {
                            if (mControl.mControlId.equals(mId)) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }

            if(mControlPermissions != null && mControlPermissions.size() > 0){
                for(WorkSheetControlPermission mControlPermission:mControlPermissions){
                    if(mControlPermission.notRead ){
                        Iterator<WorksheetTemplateControl> iterator = mControls.iterator();
                        while(iterator.hasNext()){
                            WorksheetTemplateControl mControl = iterator.next();
                            if((mControl.mAttribute != 1)&&mControl.mControlId.equals(mControlPermission.controlId)) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }

            // The cover clone keeps the value already on the control; nothing is read again.
            if(!TextUtils.isEmpty(workSheetView.coverCid)){
                WorksheetTemplateControl control = getControlById(recordListEntity, mControls, workSheetView.coverCid);
                if(control != null){
                    recordListEntity.coverControl = control.clone();
                }
            }

            if(workSheetView.hasWorkSheetAdvanceSetting()&&!TextUtils.isEmpty(workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)){
                WorksheetTemplateControl control = getControlById(recordListEntity, mControls, workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
                if(control != null){
                    recordListEntity.abstractControl = control.clone();
                }
            }

            if (workSheetView.customDisplay||(workSheetView.displayControls != null && !workSheetView.displayControls.isEmpty()) ) {
                // mLines is the display-control count plus the title, capped at 4; two display
                // controls give 3.
                int size = workSheetView.displayControls.size() + 1;
                recordListEntity.mLines = size > 4 ? 4 : size;

                String title = "";
                //获取显示title

                for (int i = 0; i < mControls.size(); i++) {
                    WorksheetTemplateControl mControl = mControls.get(i).clone();
                    if(mControl.mAttribute == 1){
                        final String t = mControl.value;
                        WorksheetTemplateControl mControl1 = mControl.clone();
                        mControl1.value = t;
                        mControl1.mOrginType = mControl.mType;
                        recordListEntity.setTitleControl(mControl1);
                        if (TextUtils.isEmpty(t))
                            title = defaultTitle;
                        else
                            title = t;

                        recordListEntity.setTitle(title);
                        break;
                    }
                }

                // Only controls already in mShowControls get the matching value and are
                // reformatted. Listed display controls that are not there yet are not added, so
                // the record must arrive with mShowControls filled.
                if (workSheetView.displayControls != null && workSheetView.displayControls.size() > 0) {
                    if(recordListEntity.mShowControls != null){
                        for (WorksheetTemplateControl c:recordListEntity.mShowControls){
                            for(WorksheetTemplateControl data:mControls){
                                if(c.mControlId.equals(data.mControlId)){
                                    c.value = data.value;
                                    setSpecialValue(recordListEntity,c);
                                }
                            }

                        }
                    }
                }else {
                    if(!workSheetView.customDisplay) {
                        getRow(recordListEntity, mControls, defaultTitle);
                    }
                }

            } else {
                // No custom layout: the default getRow layout on the filtered list.
                getRow(recordListEntity,mControls, defaultTitle);
            }
        }else if(!mControls.isEmpty()){
            getRow(recordListEntity,mControls, defaultTitle);
        }


        if(mControls != null)
            mControls.clear();

        return recordListEntity;
    }


    /**
     * Formats the fourth slot's stored value by control type; type 30 uses its source control's
     * type instead. Single choice (9, 11) turns a key into the matching option's JSON. Multiple
     * choice (10) turns the stored value into a JSON array of the selected options. Types 6, 8 and
     * 31 get the unit appended after two spaces. Other types and empty values stay as they are.
     */
    public void setFourSpecialValue(WorksheetRecordListEntity recordListEntity,WorksheetTemplateControl mControl){
        Gson gson = new Gson();
        int type = mControl.mType;
        if (mControl.mType == 30) {
            type = mControl.mSourceControlType;
        }

        switch (type) {
            case 9:
            case 11:
                if (mControl.mOptions != null && !TextUtils.isEmpty(recordListEntity.getFourValue())) {
                    for (TaskProjectOption op : mControl.mOptions) {
                        if (TextUtils.equals(op.key, recordListEntity.getFourValue())) {
                            // needShowColor is set on the template's own option object before it
                            // is serialized, so the flag also stays on that shared option.
                            op.needShowColor = mControl.mEnumDefault2 == 1;
                            recordListEntity.setFourValue(gson.toJson(op));
                            break;
                        }
                    }
                }
                break;
            case 10://多选
                if (mControl.mOptions != null && !TextUtils.isEmpty(recordListEntity.getFourValue())) {
                    List<TaskProjectOption> mNewOptions = new ArrayList<>();
                    // getOptionSelectIndexBinary turns the stored value into option keys; the
                    // options then come out in template order, not selection order.
                    List<String> mCIds = mControl.getOptionSelectIndexBinary(recordListEntity.getFourValue());
                    for (TaskProjectOption option : mControl.mOptions) {
                        if (mCIds.contains(option.key)) {
                            option.needShowColor = mControl.mEnumDefault2 == 1;
                            mNewOptions.add(option);
                        }
                    }
                    // Unlike the sub and third formatters, this multiple-choice branch has no try,
                    // so a failure here reaches the caller.
                    recordListEntity.setFourValue(gson.toJson(mNewOptions));


                }
                break;

            case 6:
            case 8:
            case 31:
                if(!android.text.TextUtils.isEmpty(recordListEntity.getFourValue())){
                    // A value 12 with the unit kg becomes 12  kg with two spaces, unlike the
                    // single space setSpecialValue uses.
                    recordListEntity.setFourValue(recordListEntity.getFourValue() + "  " + mControl.getUnit());
                }
                break;
            default:
                break;



        }
    }

    /**
     * Third-slot counterpart of setFourSpecialValue, reading and writing getThirdValue by the same
     * type rules. Multiple-choice failures are caught and printed, leaving the value as it was.
     */
    public void setThirdSpecialValue(WorksheetRecordListEntity recordListEntity,WorksheetTemplateControl mControl){
        Gson gson = new Gson();
        int type = mControl.mType;
        if (mControl.mType == 30) {
            type = mControl.mSourceControlType;
        }

        switch (type) {
            case 9:
            case 11:
                if (mControl.mOptions != null && !TextUtils.isEmpty(recordListEntity.getThirdValue())) {
                    for (TaskProjectOption op : mControl.mOptions) {
                        // The stored value must equal an option key exactly; with no match the
                        // slot keeps the raw key.
                        if (TextUtils.equals(op.key, recordListEntity.getThirdValue())) {
                            op.needShowColor = mControl.mEnumDefault2 == 1;
                            recordListEntity.setThirdValue(gson.toJson(op));
                            break;
                        }
                    }
                }
                break;
            case 10://多选
                try {
                    if (mControl.mOptions != null && !TextUtils.isEmpty(recordListEntity.getThirdValue())) {
                        List<TaskProjectOption> mNewOptions = new ArrayList<>();
                        List<String> mCIds = mControl.getOptionSelectIndexBinary(recordListEntity.getThirdValue());
                        for (TaskProjectOption option : mControl.mOptions) {
                            if (mCIds.contains(option.key)) {
                                option.needShowColor = mControl.mEnumDefault2 == 1;
                                mNewOptions.add(option);
                            }
                        }
                        recordListEntity.setThirdValue(gson.toJson(mNewOptions));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case 6:
            case 8:
            case 31:
                if(!android.text.TextUtils.isEmpty(recordListEntity.getThirdValue())){
                    recordListEntity.setThirdValue(recordListEntity.getThirdValue() + "  " + mControl.getUnit());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sub-slot counterpart working on getSubValue, with the same rules and the same caught
     * multiple-choice failures as the third-slot formatter.
     */
    public void setSecondSpecialValue(WorksheetRecordListEntity recordListEntity,WorksheetTemplateControl mControl){
        Gson gson = new Gson();
        int type = mControl.mType;
        if (mControl.mType == 30) {
            type = mControl.mSourceControlType;
        }

        switch (type) {
            case 9:
            case 11:
                if (mControl.mOptions != null && !TextUtils.isEmpty(recordListEntity.getSubValue())) {
                    for (TaskProjectOption op : mControl.mOptions) {
                        if (TextUtils.equals(op.key, recordListEntity.getSubValue())) {
                            op.needShowColor = mControl.mEnumDefault2 == 1;
                            recordListEntity.setSubValue(gson.toJson(op));
                            break;
                        }
                    }
                }
                break;
            case 10://多选
                try {
                    if (mControl.mOptions != null && !TextUtils.isEmpty(recordListEntity.getSubValue())) {
                        List<TaskProjectOption> mNewOptions = new ArrayList<>();
                        List<String> mCIds = mControl.getOptionSelectIndexBinary(recordListEntity.getSubValue());
                        for (TaskProjectOption option : mControl.mOptions) {
                            if (mCIds.contains(option.key)) {
                                option.needShowColor = mControl.mEnumDefault2 == 1;
                                mNewOptions.add(option);
                            }
                        }
                        recordListEntity.setSubValue(gson.toJson(mNewOptions));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case 6:
            case 8:
            case 31:
                if(!android.text.TextUtils.isEmpty(recordListEntity.getSubValue())){
                    recordListEntity.setSubValue(recordListEntity.getSubValue() + "  " + mControl.getUnit());
                }
                break;
            default:
                break;



        }
    }


    /**
     * Formats mControl.value in place for list display. It is static because it touches only the
     * control. Unlike the slot formatters, it expects choice values as a JSON array of keys and
     * handles other-option keys. It also adds units for type 37 and puts the unit before the value
     * when the control has a prefix.
     */
    public static void setSpecialValue(WorksheetRecordListEntity recordListEntity,WorksheetTemplateControl mControl){
        Gson gson = new Gson();
        int type = mControl.mType;
        if (mControl.mType == 30) {
            type = mControl.mSourceControlType;
        }

        switch (type) {
            case 9:
            case 11:
                if (mControl.mOptions != null && !TextUtils.isEmpty(mControl.value)) {
                    try {
                        // The stored value must be a JSON array of key strings such as ["k2"].
                        // Anything else throws, is printed, and leaves the value unchanged.
                        ArrayList<String> mCIds = gson.fromJson(mControl.value, new TypeToken<List<String>>() {
                        }.getType());
                        if(mCIds != null && mCIds.size() > 0){
                            boolean isFind = false;
                            for(String key:mCIds){
                                for (TaskProjectOption option : mControl.mOptions) {
                                    // An option is accepted when its key equals the stored key, or
                                    // whenever the stored key contains other; in that case the
                                    // option the scan reaches is the one used.
                                    if (!key.equals(option.key) && !key.contains(OPTION_OTHER_KEY)) {
                                        continue;
                                    }
                                    option.needShowColor = mControl.mEnumDefault2 == 1;
                                    if(key.contains(OPTION_OTHER_KEY)){
                                        TaskProjectOption add = option.clone();
                                        // The text after the first colon becomes the shown value:
                                        // other:Blue gives Blue, other:a:b gives a, and other or
                                        // other: keeps the option's own value.
                                        String[] oKey = key.split(":");
                                        String tt = option.value;
                                        if(oKey.length > 1 &&!TextUtils.isEmpty(oKey[1])){
                                            tt = oKey[1];
                                        }
                                        add.value = tt;
                                        mControl.value = gson.toJson(add);
                                    }else {
                                        mControl.value = gson.toJson(option);
                                    }
                                    isFind = true;
                                    // This break leaves only the option loop while the key loop
                                    // goes on, so with several keys the last matching key decides
                                    // the value.
                                    break;
                                }
                            }
                            // A key list in which no key matches clears the value to an empty
                            // string; an empty key list leaves the value as it was.
                            if(!isFind){
                                mControl.value = "";
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 10://多选
                try{
                    if (mControl.mOptions != null && !TextUtils.isEmpty(mControl.value)) {
                        List<TaskProjectOption>  mNewOptions = new ArrayList<>();
                        try {
                            ArrayList<String> mCIds = gson.fromJson(mControl.value, new TypeToken<List<String>>() {
                            }.getType());
                            // A stored null or a value that is not a JSON key array is caught by
                            // the inner try, so the value becomes [] from the empty option list.
                            for(String key:mCIds){
                                for (TaskProjectOption option : mControl.mOptions) {
                                    if (!key.equals(option.key) && !key.contains(OPTION_OTHER_KEY)) {
                                        continue;
                                    }
                                    option.needShowColor = mControl.mEnumDefault2 == 1;
                                    if(key.contains(OPTION_OTHER_KEY)){
                                        TaskProjectOption add = option.clone();
                                        String[] oKey = key.split(":");
                                        String tt = option.value;
                                        if(oKey.length > 1 &&!TextUtils.isEmpty(oKey[1])){
                                            tt = oKey[1];
                                        }
                                        add.value = tt;
                                        mNewOptions.add(add);
                                        // An accepted other key adds a clone carrying the custom
                                        // text and keeps scanning, while a plain match adds the
                                        // shared option object itself.
                                        continue;
                                    }
                                    mNewOptions.add(option);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mControl.value = gson.toJson(mNewOptions);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                break;
            case 6:
            case 8:
            case 31:
            case 37:
                if(!android.text.TextUtils.isEmpty(mControl.value)){
                    // isHavePrefix puts the unit first (unit, space, value). Summary date or time
                    // values are kept as they are. Otherwise the unit follows after one space, as
                    // in 12 kg.
                    if(mControl.isHavePrefix()){
                        mControl.value = mControl.getUnit() + " " + mControl.value;
                    }else if(mControl.isSummaryDateOrTime()) {
                        mControl.value = mControl.value;
                    } else{
                        mControl.value = mControl.value + " " + mControl.getUnit();
                    }
                }
                break;
            default:
                break;
        }
    }

    public Observable<WorkSheetShareIds> getShareInfoByShareId(String shareId) {
        return mWorksheetRepository.getShareInfoByShareId(shareId);
    }


    public Observable<Boolean> editUserRoleStatus(String entityId, String accountId, String roleId) {
        return mWorksheetRepository.editUserRoleStatus(entityId,accountId,roleId);
    }

    public Observable<Boolean> refuseJoinWorksheet(String entityId, String accountId) {
        return mWorksheetRepository.refuseJoinWorksheet(entityId,accountId);
    }

    public Observable<Boolean> editWorksheetRowShareRange(String worksheetId,String rowId,int shareRange) {
        return mWorksheetRepository.editWorksheetRowShareRange(worksheetId,rowId,shareRange);
    }

    public Observable<Boolean> applyJoinWorksheet(String worksheetId) {
        return mWorksheetRepository.applyJoinWorksheet(worksheetId);
    }

    public Observable<ArrayList<FormulaIdValue>> getFormulaControlValue(String controlId,String cidValueDic){
        return mWorksheetRepository.getFormulaControlValue(controlId,cidValueDic);
    }

    public Observable<WorkSheetReportListData> getWorkSheetReportList(String appId,boolean isOwner,int pageIndex,int pageSize){
        return mWorksheetRepository.getWorkSheetReportList(appId,isOwner,pageIndex,pageSize);
    }
    public Observable<WorkSheetReportListData> getWorkSheetReportListSGHL(String appId,boolean isOwner,int pageIndex,int pageSize){
        return mWorksheetRepository.getWorkSheetReportListSGHL(appId,isOwner,pageIndex,pageSize);
    }
    public Observable<WorkSheetReportListData> getWorkSheetReportListLCP(String appId,boolean isOwner,int pageIndex,int pageSize){
        return mWorksheetRepository.getWorkSheetReportListLCP(appId,isOwner,pageIndex,pageSize);
    }
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetail(RequestBody body){
        return mWorksheetRepository.getWorkSheetReportDetail(body);
    }
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetailSGHL(RequestBody body){
        return mWorksheetRepository.getWorkSheetReportDetailSGHL(body);
    }
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetailLCP(RequestBody body){
        return mWorksheetRepository.getWorkSheetReportDetailLCP(body);
    }
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilter(String reportId,String filterRangeId,int rangeType,String rangeValue,int particleSizeType){
        return mWorksheetRepository.getWorkSheetReportDetailFilter(reportId,filterRangeId,rangeType,rangeValue,particleSizeType);
    }


    public Observable<ArrayList<WorkSheetFilterList>> getWorkSheetFilters(String worksheetId){
        return mWorksheetRepository.getWorkSheetFilters(worksheetId);
    }

    public Observable<Boolean> deleteWorkSheetFilter(String filterId){
        return mWorksheetRepository.deleteWorkSheetFilter(filterId);
    }
    /**
     * filterId, name, type and the items string are forwarded as given; the saved filter comes
     * back from the repository.
     */
    public Observable<WorkSheetFilterList> saveWorksheetFilter(String filterId,String name,int type,String worksheetId,String items,String appId){
        return mWorksheetRepository.saveWorksheetFilter(filterId,name,type,worksheetId,items,appId);
    }

    public Observable<ArrayList<WorkSheetView>> getWorkSheetViews(String worksheetId,String appId) {
        return mWorksheetRepository.getWorkSheetViews(worksheetId,appId);
    }

    public Observable<Boolean> editWorkSheetInfoForApp(String appId,String appSectionId,String workSheetId,String workSheetName,String workSheetIcon,String describe){
        return mWorksheetRepository.editWorkSheetInfoForApp(appId,appSectionId,workSheetId,workSheetName,workSheetIcon,describe);
    }
    public Observable<Boolean> sortWorksheetView(String viewIds,String workSheetId,String appId){
        return mWorksheetRepository.sortWorksheetView(viewIds,workSheetId,appId);
    }

    public Observable<Boolean> deleteWorksheetView(String viewId,String appId) {
        return mWorksheetRepository.deleteWorksheetView(viewId,appId);
    }

    /**
     * All eighteen view settings are forwarded unchanged. Strings such as hideControlIds, filters,
     * displayControls and advancedSetting are sent exactly as the caller prepared them.
     */
    public Observable<WorkSheetView> saveWorksheetView(String viewId,String name,
                                                       int sortType,
                                                       String worksheetId,
                                                       String hideControlIds,
                                                       String filters,
                                                       String sortCid,
                                                       String appId,
                                                       boolean unRead,
                                                       String coverCid,
                                                       boolean isCustomDisplay,
                                                       String displayControls,
                                                       int viewType,
                                                       String viewControl,
                                                       int coverType,
                                                       boolean showControlName,
                                                       String moreSort,
                                                       String advancedSetting) {
        return mWorksheetRepository.saveWorksheetView(viewId,name,sortType,worksheetId,hideControlIds,filters,sortCid,appId,unRead,coverCid,isCustomDisplay,displayControls,viewType,viewControl,coverType,showControlName,moreSort,advancedSetting);
    }

    public Observable<WorkSheetView> copyWorksheetView(String viewId,String appId) {
        return mWorksheetRepository.copyWorksheetView(viewId,appId);
    }

    public Observable<Boolean> removeWorkSheetForApp(String worksheetId,String appId,String appSectionId) {
        return mWorksheetRepository.removeWorkSheetForApp(worksheetId,appId,appSectionId);
    }

    /**
     * Returns WorkSheetControlPermission entries, the type whose notRead flag the builders use to
     * drop controls.
     */
    public Observable<ArrayList<WorkSheetControlPermission>> getViewFieldPermission(String worksheetId,String appId,String viewId) {
        return mWorksheetRepository.getViewFieldPermission(worksheetId,appId,viewId);
    }

    /**
     * Fetches rows linked from one row's relation control and builds them inside the map. A
     * non-null mTemplates replaces the reply's template by reference, so the builder's removals
     * also change that caller-owned template. Rows are built with status 1, an empty default
     * title, no view-data filter and no permissions, then stored in mRecordListEntities.
     */
    public Observable<WorkSheetRecordHistoryEntity> getRowRelationRows(String worksheetId,
            String rowId,
            String controlId,
            int pageIndex,
            int pageSize,
            boolean isGetWorksheet,
            final WorksheetTemplateControl mControl,
            final WorksheetTemplateEntity mTemplates,
            String keyWords,
            final boolean isSunRow,
            int getType) {
        return mWorksheetRepository.getRowRelationRows(worksheetId, rowId, controlId, pageIndex, pageSize, isGetWorksheet,keyWords,getType)
                .map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity) {
                        if (mTemplates != null) {
                            entity.mTemplates = mTemplates;
                        }

                        ArrayList<WorksheetRecordListEntity> recordListEntities = new ArrayList<>();
                        generatedMoreRelevanceRowEntity(recordListEntities, entity, 1, "", false,null,mControl,isSunRow);
                        entity.mRecordListEntities = recordListEntities;
                        return entity;
                    }
                });
    }
    /**
     * Builds rows for relation lists, using the relation control's showControls as the layout. A
     * first pass finds the sheet's title id; for non-child lists it is appended to showControls,
     * and if the template has no title control, its first control is marked as title. Each row
     * then gets unreadable controls removed, a cover, a title, and either a formatted showControls
     * layout or a title-only layout. The template is not copied or restored.
     */
    public void generatedMoreRelevanceRowEntity(List<WorksheetRecordListEntity> mRecordListEntities, WorkSheetRecordHistoryEntity entity, int status, String defaultTitle,boolean isViewData,ArrayList<WorkSheetControlPermission> mControlPermissions,WorksheetTemplateControl mControl,boolean IsSun){
        JsonParser jsonParser = new JsonParser();
        Gson gson = new Gson();

        try {
            // The whole preparation sits in a try: an empty control list makes get(0) throw, which
            // is printed and skipped.
            if (mControl.showControls != null && mControl.showControls.size() > 0) {

                String t = "";
                if (entity.mTemplates.mControls != null) {
                    Iterator<WorksheetTemplateControl> c = entity.mTemplates.mControls.iterator();
                    while (c.hasNext()) {
                        WorksheetTemplateControl c1 = c.next();
                        if (c1.mAttribute == 1) {
                            t = c1.mControlId;
                            break;
                        }
                    }
                }
                if(!IsSun) {
                    if (!TextUtils.isEmpty(t) && mControl.showControls != null) {
                        // The title id is appended to the passed-in control's own showControls
                        // list, and the contains check keeps repeated calls from adding it twice.
                        // Since size comes from showControls, the appended title counts toward
                        // mLines.
                        if (!mControl.showControls.contains(t)) {
                            mControl.showControls.add(t);
                        }
                    }
                }

                if (TextUtils.isEmpty(t)) {
                    // Marks the first template control as title on the shared template when none
                    // is marked, so the later lookups find a title.
                    entity.mTemplates.mControls.get(0).mAttribute = 1;
                }

            }
        }catch (Exception ex){
            ex.printStackTrace();
        }



        if (entity.mDatas != null && entity.mDatas.length != 0) {
            WorksheetRecordListEntity recordListEntity;
            JsonObject jsonObject;
            for (String str : entity.mDatas) {
                jsonObject = jsonParser.parse(str).getAsJsonObject();
                recordListEntity = gson.fromJson(jsonObject,  WorksheetRecordListEntity.class);
                if(status == 9){
                    recordListEntity.mDiscussUnreads = false;
                }
                if(mControlPermissions != null && mControlPermissions.size() > 0){
                    for(WorkSheetControlPermission mControlPermission:mControlPermissions){
                        if(mControlPermission.notRead ){
                            Iterator<WorksheetTemplateControl> iterator = entity.mTemplates.mControls.iterator();
                            while(iterator.hasNext()){
                                WorksheetTemplateControl mControl1 = iterator.next();
                                if(mControl1.mAttribute != 1) {
                                    // As in the permission-only generatedEntity, a control is also
                                    // removed when its mDataSource contains the unreadable id; the
                                    // removal is not undone.
                                    if (mControl1.mControlId.equals(mControlPermission.controlId) || mControl1.mDataSource.contains(mControlPermission.controlId)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    }
                }

                if(!TextUtils.isEmpty(mControl.coverCid)){
                    WorksheetTemplateControl coverControl = getControlById(recordListEntity, entity.mTemplates.mControls, mControl.coverCid);
                    if(coverControl != null){
                        recordListEntity.coverControl = coverControl.clone();
                        recordListEntity.coverControl.value = getJsonString(mControl.coverCid,jsonObject);
                    }
                }

                int titleindex = -1;
                // showControls [a, b] plus the appended title t give size 3 and mLines 3; no
                // showControls gives size 1 and mLines 1.
                int size = mControl.showControls != null&& mControl.showControls.size() != 0 ?mControl.showControls.size():1;
                recordListEntity.mLines = size > 4 ? 4 : size;
                String title = "";
                // Title-only layout, used when the relation control lists nothing to show.
                if (mControl.showControls == null || mControl.showControls.size() == 0) {

                    //获取显示title
                    for (int i = 0; i <  size; i++) {
                        // size is 1 here, so this loop only tests the first template control as
                        // title; the pass below looks at all of them.
                        if(entity.mTemplates == null || entity.mTemplates.mControls == null || entity.mTemplates.mControls.size() <= 0) continue;
                        WorksheetTemplateControl  mControl1 = entity.mTemplates.mControls.get(i);
                        if(mControl1.mAttribute == 1){
                            titleindex = i;
                            String titleValue = getJsonString(mControl1.mControlId,jsonObject);
                            WorksheetTemplateControl mControl2 = mControl1.clone();
                            mControl2.value = titleValue;
                            mControl2.mOrginType = mControl1.mType;
                            if(mControl1.mType == 29){
                                try {
                                    Gson gson1 = new Gson();
                                    // This parses titleValue, the value read from the row. If it does
                                    // not parse, the raw row value stays as the title.
                                    List<WorkSheetRelevanceRowData> lists = gson1.fromJson(titleValue,  new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                    }.getType());
                                    if(lists != null && lists.size() > 0 ){
                                        JsonObject asJsonObject = new JsonParser().parse(lists.get(0).sourcevalue).getAsJsonObject();
                                        String sv = getJsonString(mControl1.sourceTitleControlId,asJsonObject);
                                        mControl2.value = sv;
                                        titleValue = sv;
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            recordListEntity.setTitleControl(mControl2);
                            if (TextUtils.isEmpty(titleValue))
                                title = defaultTitle;
                            else
                                title = titleValue;

                            recordListEntity.setTitle(title);
                            break;
                        }
                    }

                    recordListEntity.mShowControls.clear();
                    if (entity.mTemplates != null&&entity.mTemplates.mControls != null && entity.mTemplates.mControls.size() > 0) {
                        for (int i = 0; i < entity.mTemplates.mControls.size(); i++) {
                            WorksheetTemplateControl mc = entity.mTemplates.mControls.get(i);
                            if (mc.mAttribute == 1) {
                                String titleValue = getJsonString(mc.mControlId, jsonObject);
                                WorksheetTemplateControl mControl1 = mc.clone();
                                mControl1.value = titleValue;
                                mControl1.mOrginType = mc.mType;

                                if (mc.mType == 29) {
                                    try {
                                        Gson gson1 = new Gson();
                                        List<WorkSheetRelevanceRowData> lists = gson1.fromJson(titleValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                        }.getType());
                                        if (lists != null && lists.size() > 0) {
                                            JsonObject asJsonObject = new JsonParser().parse(lists.get(0).sourcevalue).getAsJsonObject();
                                            String sv = getJsonString(mc.sourceTitleControlId, asJsonObject);
                                            mControl1.value = sv;
                                            titleValue = sv;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                recordListEntity.setTitleControl(mControl1);
                                if (TextUtils.isEmpty(titleValue))
                                    title = defaultTitle;
                                else
                                    title = titleValue;

                                recordListEntity.setTitle(title);
                                // This second pass repeats the title logic across all controls. It
                                // formats the other controls without adding them to
                                // mShowControls.
                                titleindex = entity.mTemplates.mControls.indexOf(mc);
                            } else {
                                final WorksheetTemplateControl mControl1 = mc.clone();
                                mControl1.value = getJsonString(mc.mControlId, jsonObject);
                                setSpecialValue(recordListEntity, mControl1);
                            }
                        }
                    }

                    if(recordListEntity.mLines == 2){
                        if (entity.mTemplates != null&&entity.mTemplates.mControls != null && entity.mTemplates.mControls.size() > 0) {

                            for (int i = 0; i < entity.mTemplates.mControls.size(); i++) {
                                WorksheetTemplateControl mc = entity.mTemplates.mControls.get(i);
                                if (i != titleindex) {
                                    if (mc.canNotShow()) {
                                        recordListEntity.mLines = 1;
                                    } else {
                                        recordListEntity.setSubTitle(mc.mControlName);
                                        recordListEntity.setSubControlId(mc.mControlId);
                                        recordListEntity.setSubValue(getJsonString(mc.mControlId, jsonObject));
                                        recordListEntity.setSubType(mc.mType);
                                        recordListEntity.setSubControl(mc);
                                        recordListEntity.setSubEnumDefault(mc.mEnumDefault);
                                        setSecondSpecialValue(recordListEntity,mc);
                                        break;
                                    }

                                }
                            }
                        }
                    } else if (recordListEntity.mLines == 3) {
                        if (entity.mTemplates != null&&entity.mTemplates.mControls != null && entity.mTemplates.mControls.size() > 0) {
                            int m = 0, n = 0;
                            for (int i = 0; i < size; i++) {
                                WorksheetTemplateControl mc = entity.mTemplates.mControls.get(i);
                                if (i != titleindex) {
                                    if (mc.canNotShow()) {
                                        if (size == 3)
                                            recordListEntity.mLines = 2;
                                    } else {
                                        if (m == 0) {
                                            recordListEntity.setSubControl(mc);
                                            recordListEntity.setSubTitle(mc.mControlName);
                                            recordListEntity.setSubControlId(mc.mControlId);
                                            recordListEntity.setSubValue(getJsonString(mc.mControlId, jsonObject));
                                            recordListEntity.setSubType(mc.mType);
                                            recordListEntity.setSubEnumDefault(mc.mEnumDefault);
                                            setSecondSpecialValue(recordListEntity,mc);
                                            m = 1;
                                        } else if (m != 0 && n == 0) {
                                            recordListEntity.setThirdControl(mc);
                                            recordListEntity.setThirdTitle(mc.mControlName);
                                            recordListEntity.setThirdControlId(mc.mControlId);
                                            recordListEntity.setThirdValue(getJsonString(mc.mControlId, jsonObject));
                                            recordListEntity.setThirdType(mc.mType);
                                            recordListEntity.setThridEnumDefault(mc.mEnumDefault);
                                            setThirdSpecialValue(recordListEntity,mc);
                                            n = 1;
                                        }
                                        if (m != 0 && n != 0) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (recordListEntity.mLines == 4) {
                        if (entity.mTemplates != null&&entity.mTemplates.mControls != null && entity.mTemplates.mControls.size() > 0) {
                            int m = 0, n = 0, p = 0;
                            for (int i = 0; i < size; i++) {
                                WorksheetTemplateControl mc = entity.mTemplates.mControls.get(i);
                                if (i != titleindex) {
                                    if (mc.canNotShow()) {
                                        if (size == 4)
                                            recordListEntity.mLines = 3;
                                    } else {
                                        if (m == 0) {
                                            recordListEntity.setSubControl(mc);
                                            recordListEntity.setSubTitle(mc.mControlName);
                                            recordListEntity.setSubControlId(mc.mControlId);
                                            recordListEntity.setSubValue(getJsonString(mc.mControlId, jsonObject));
                                            recordListEntity.setSubType(mc.mType);
                                            recordListEntity.setSubEnumDefault(mc.mEnumDefault);
                                            setSecondSpecialValue(recordListEntity,mc);
                                            m = 1;
                                        } else if (m != 0 && n == 0) {
                                            recordListEntity.setThirdControl(mc);
                                            recordListEntity.setThirdTitle(mc.mControlName);
                                            recordListEntity.setThirdControlId(mc.mControlId);
                                            recordListEntity.setThirdValue(getJsonString(mc.mControlId, jsonObject));
                                            recordListEntity.setThirdType(mc.mType);
                                            recordListEntity.setThridEnumDefault(mc.mEnumDefault);
                                            setThirdSpecialValue(recordListEntity,mc);
                                            n = 1;
                                        } else if (m != 0 && n != 0 && p == 0) {
                                            recordListEntity.setFourtControl(mc);
                                            recordListEntity.setFourTitle(mc.mControlName);
                                            recordListEntity.setFourtControlId(mc.mControlId);
                                            recordListEntity.setFourValue(getJsonString(mc.mControlId, jsonObject));
                                            recordListEntity.setFourType(mc.mType);
                                            recordListEntity.setFourEnumDefault(mc.mEnumDefault);
                                            setFourSpecialValue(recordListEntity,mc);
                                            p = 1;
                                        }
                                        if (m != 0 && n != 0 && p != 0) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Layout from showControls in their listed order; ids that do not resolve are
                    // skipped.
                    for (int i = 0; i <  size; i++) {
                        WorksheetTemplateControl mc = getControlById(recordListEntity, entity.mTemplates.mControls, mControl.showControls.get(i));
                        if(mc == null) continue;
                        if(mc.mAttribute == 1){
                            String titleValue = getJsonString(mc.mControlId,jsonObject);
                            WorksheetTemplateControl mControl1 = mc.clone();
                            mControl1.value = titleValue;
                            mc.value = titleValue;
                            mControl1.mOrginType = mc.mType;
                            recordListEntity.setTitleControl(mControl1);
                            // A type 29 title here uses the first linked row's name, whereas the
                            // default layout reads the title field from that row's sourcevalue
                            // JSON.
                            if(mc.mType == 29){
                                try {
                                    Gson gson1 = new Gson();
                                    List<WorkSheetRelevanceRowData> lists = gson1.fromJson(mc.value,  new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                    }.getType());
                                    if(lists != null && lists.size() > 0 ){
                                        mc.value = lists.get(0).name;
                                        mControl1.value = lists.get(0).name;
                                        titleValue = lists.get(0).name;
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            if (TextUtils.isEmpty(titleValue))
                                title = defaultTitle;
                            else
                                title = titleValue;

                            recordListEntity.setTitle(title);

                        }else{
                        if(mc != null){
                            mc.value = getJsonString(mc.mControlId,jsonObject);
                            setSpecialValue(recordListEntity,mc);
                            if(mc.mAttribute != 1){
                                recordListEntity.mShowControls.add(mc.clone());
                            }
                        }
                        // Because && binds tighter than ||, a slot is taken either when it is
                        // empty and size allows, or when it already holds a control with this id,
                        // which is then refreshed. showControls [a, b, t] fill sub with a and
                        // third with b, while t sets the title.
                        if(recordListEntity.getSubControl() == null && size > 1|| (recordListEntity.getSubControl() != null && recordListEntity.getSubControl().mControlId.equals(mc.mControlId))){
                            recordListEntity.setSubTitle(mc.mControlName);
                            recordListEntity.setSubControlId(mc.mControlId);
                            recordListEntity.setSubValue(getJsonString(mc.mControlId,jsonObject));
                            recordListEntity.setSubType(mc.mType);
                            recordListEntity.setSubControl(mc);
                            recordListEntity.setSubEnumDefault(mc.mEnumDefault);
                            setSecondSpecialValue(recordListEntity,mc);
                        }else if((recordListEntity.getThirdControl() == null && size > 2 ) || (recordListEntity.getThirdControl() != null &&  recordListEntity.getThirdControl().mControlId.equals(mc.mControlId))){
                            recordListEntity.setThirdTitle(mc.mControlName);
                            recordListEntity.setThirdControlId(mc.mControlId);
                            recordListEntity.setThirdValue(getJsonString(mc.mControlId,jsonObject));
                            recordListEntity.setThirdType(mc.mType);
                            recordListEntity.setThirdControl(mc);
                            recordListEntity.setThridEnumDefault(mc.mEnumDefault);
                            setThirdSpecialValue(recordListEntity,mc);
                        }else if((recordListEntity.getFourtControl() == null && size > 3) || (recordListEntity.getFourtControl() != null &&  recordListEntity.getFourtControl().mControlId.equals(mc.mControlId))){
                            recordListEntity.setFourTitle(mc.mControlName);
                            recordListEntity.setFourtControlId(mc.mControlId);
                            recordListEntity.setFourValue(getJsonString(mc.mControlId,jsonObject));
                            recordListEntity.setFourType(mc.mType);
                            recordListEntity.setFourtControl(mc);
                            recordListEntity.setFourEnumDefault(mc.mEnumDefault);
                            setFourSpecialValue(recordListEntity,mc);
                        }
                        }
                    }
                }
                // getRowRelationRows passes isViewData false, so every row is kept there.
                if (isViewData) {
                    if(recordListEntity.isviewdata)
                        mRecordListEntities.add(recordListEntity);
                } else
                    mRecordListEntities.add(recordListEntity);

            }
        }
    }

    /**
     * Resolves one layout id for a record. For a system id, the template control with that id is
     * reused if present (the object itself, so it is changed), or a new control is made; its value
     * and type then come from the record's own fields. Other ids give a clone of the first
     * template control with that id, or null. Any exception, such as a control with a null id or a
     * getter not returning a String, is printed and gives null.
     */
    private WorksheetTemplateControl getControlById(WorksheetRecordListEntity mRecordListEntity,ArrayList<WorksheetTemplateControl> controls, String mSourceContrilId) {
        try{
                if(WorkSheetControlSystemIdUtils.isSystemControl(mSourceContrilId)){
                    WorksheetTemplateControl target = new WorksheetTemplateControl();
                    boolean isFind = false;
                    // There is no break: if the id occurs more than once, the last matching
                    // control is used.
                    for (WorksheetTemplateControl control:controls){
                        if(!TextUtils.isEmpty(control.mControlId) && control.mControlId.equals(mSourceContrilId)){
                            target = control;
                            isFind = true;
                        }
                    }
                    if(isFind){
                        // A template control that has a source control id is remapped to that id
                        // and to mSourceControlType before the system value is filled in.
                        target.mControlId = TextUtils.isEmpty(target.mSourceContrilId)?target.mControlId:target.mSourceContrilId;
                        target.mType = TextUtils.isEmpty(target.mSourceContrilId)?target.mType:target.mSourceControlType;
                    }else{
                        target.mControlId = mSourceContrilId;
                    }
                    // ctime and utime become type 16 with the record's create or update time.
                    // caid, ownerid and uaid become type 26 with the creator, owner or updater id,
                    // and rowid becomes type 1 with the row id.
                    if(mSourceContrilId.equals("ctime")){
                        target.value = mRecordListEntity.mCreateTime;
                        target.mType = 16;
                        target.isSystemFiled = true;
                    }else if(mSourceContrilId.equals("utime")){
                        target.isSystemFiled = true;
                        target.value = mRecordListEntity.mUpdateTime;
                        target.mType = 16;
                    }else if(mSourceContrilId.equals("caid")){
                        target.isSystemFiled = true;
                        target.value = mRecordListEntity.getCaid();
                        target.mType = 26;
                    }else if(mSourceContrilId.equals("ownerid")){
                        target.isSystemFiled = true;
                        target.value = mRecordListEntity.mOwnerId;
                        target.mType = 26;
                    }else if(mSourceContrilId.equals("uaid")){
                        target.isSystemFiled = true;
                        target.value = mRecordListEntity.updaterId;
                        target.mType = 26;
                    }else if(mSourceContrilId.equals("rowid")){
                        target.isSystemFiled = true;
                        target.value = mRecordListEntity.mRowId;
                        target.mType = 1;
                    }else if("wfname".equals(mSourceContrilId)){
                        target.isSystemFiled = true;
                        target.value = (String) mRecordListEntity.getWfname();
                        target.mType = 1;
                    }else if("wfstatus".equals(mSourceContrilId)){
                        target.isSystemFiled = true;
                        target.mEnumDefault2 = 1;
                        target.value = (String) mRecordListEntity.getWfstatus();
                        target.mType = 9;
                        target.mOptions = new ArrayList<>();
                        target.mOptions.add(new TaskProjectOption(0,"pass","通过",false,"#00C345"));
                        target.mOptions.add(new TaskProjectOption(1,"refuse","否决",false,"#F5222D"));
                        target.mOptions.add(new TaskProjectOption(2,"abort","中止",false,"#D3D3D3"));
                        target.mOptions.add(new TaskProjectOption(3,"other","其他",false,"#C9E6FC"));

                    }else if("wfcuaids".equals(mSourceContrilId)||(("wfcaid".equals(mSourceContrilId)))){
                        target.isSystemFiled = true;
                        target.mType = 26;
                        if("wfcuaids".equals(mSourceContrilId))
                        target.mEnumDefault = 1;
                        if("wfcuaids".equals(mSourceContrilId))
                            target.value = (String) mRecordListEntity.getWfcaid();
                        else if(("wfcaid".equals(mSourceContrilId)))
                            target.value = (String) mRecordListEntity.getWfcaid();
                    }else if("wfrtime".equals(mSourceContrilId)||"wfftime".equals(mSourceContrilId)||"wfdtime".equals(mSourceContrilId)||"wfctime".equals(mSourceContrilId)||"wfcotime".equals(mSourceContrilId)){
                        target.isSystemFiled = true;

                        target.mType = 16;
                        if("wfrtime".equals(mSourceContrilId)){
                            target.value = (String) mRecordListEntity.getWfrtime();
                        }else if("wfftime".equals(mSourceContrilId)){
                            target.value = (String) mRecordListEntity.getWfftime();
                            target.mType = 38;
                            target.mEnumDefault = 1;
                            target.mUnit = "1";
                        }else if("wfdtime".equals(mSourceContrilId)){
                            target.value = (String) mRecordListEntity.getWfdtime();
                        }else if("wfctime".equals(mSourceContrilId)){
                            target.value = (String) mRecordListEntity.getWfctime();
                        }else if("wfcotime".equals(mSourceContrilId)){
                            target.value = (String) mRecordListEntity.getWfcotime();
                        }
                    }

                    return target;
                }else{
                    // Ordinary ids are cloned, so setting a value on the result does not touch the
                    // template.
                    for(WorksheetTemplateControl control:controls){
                        if(control.mControlId.equals(mSourceContrilId))
                            return control.clone();
                    }
                }
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * updateType defaults to 1.
     */
    public Observable<Boolean> updateRowRelationRows(String worksheetId,String rowId,String controlId,boolean isAdd,String rowIds,String viewId,String appId,String instanceId,String workId) {
        return mWorksheetRepository.updateRowRelationRows(worksheetId,rowId,controlId,isAdd,rowIds,viewId,appId,instanceId,workId,1);
    }

    public Observable<Boolean> updateRowRelationRows(String worksheetId,String rowId,String controlId,boolean isAdd,String rowIds,String viewId,String appId,String instanceId,String workId,int updateType) {
        return mWorksheetRepository.updateRowRelationRows(worksheetId,rowId,controlId,isAdd,rowIds,viewId,appId,instanceId,workId,updateType);
    }



    /**
     * Attaches recordTemplateEntity to the entity and builds its rows with the main
     * generatedEntity, without the view-data filter or calendar controls. The builder ends by
     * assigning the copied list to mTemplates.mControls, so the passed template object ends up
     * holding that new list of clones.
     */
    public void generateRecordTemplate(WorkSheetRecordHistoryEntity entity, WorksheetTemplateEntity recordTemplateEntity, String defaultRowName, int recordStatus, ArrayList<WorkSheetControlPermission> mControlPermissions,WorkSheetView view){
        entity.mTemplates = recordTemplateEntity;
        ArrayList<WorksheetRecordListEntity> recordListEntities = new ArrayList<>();
        generatedEntity(recordListEntities, entity, recordStatus, defaultRowName, false,mControlPermissions,view,false);
        entity.mRecordListEntities = recordListEntities;

    }


    public Observable<CheckControlUnique> checkFieldUnique(String worksheetId, String controlId, int controlType, String controlValue){
        return mWorksheetRepository.checkFieldUnique(worksheetId,controlId,controlType,controlValue);
    }

    public Observable<Boolean> updateWorksheetRows(String worksheetId,String rowIds,String viewId,String appId,String cell) {
        return mWorksheetRepository.updateWorksheetRows(worksheetId,rowIds,viewId,appId,cell);
    }

    public Observable<Boolean> newUpdateWorksheetRows(String worksheetId,String rowIds,String viewId,String appId,String cell,String socketId,String btnId,String btnWorksheetId,String uniqueId) {
        return mWorksheetRepository.newUpdateWorksheetRows(worksheetId,rowIds,viewId,appId,cell,socketId,btnId,btnWorksheetId,uniqueId);
    }

    /**
     * Stage counterpart: attaches the template, builds the stages and stores them in
     * historyEntity.mStages.
     */
    public void generaRecordStageViewData(WorkSheetRecordHistoryEntity historyEntity, WorksheetTemplateEntity mTemplates, int status, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView,String defaultName){
        historyEntity.mTemplates = mTemplates;
        ArrayList<WorkSheetRowStage> mStages = new ArrayList<>();
        generatedStageEntity(mStages, historyEntity, status, defaultName, false,mControlPermissions,workSheetView);
        historyEntity.mStages = mStages;
    }

    /**
     * Builds per-stage row lists. Each mDatas string is a stage object whose rows are row JSON
     * strings. Each row is filtered and laid out as in generatedEntity, but shown fields go to
     * mStageShowControls and no sub, third or fourth slot is set. Rows are appended to the stage's
     * rowDatas, created on demand. The template is copied at the start and restored at the end.
     */
    public void generatedStageEntity(List<WorkSheetRowStage> mRowStages, WorkSheetRecordHistoryEntity entity, int status, String defaultTitle,boolean isViewData,ArrayList<WorkSheetControlPermission> mControlPermissions,WorkSheetView workSheetView){
        JsonParser jsonParser = new JsonParser();
        Gson gson = new Gson();

        if (entity.mDatas != null && entity.mDatas.length != 0) {

            // A full copy taken before any removal, put back after the last stage.
            ArrayList<WorksheetTemplateControl> mCloneControls = new ArrayList<>();
            if (entity.mTemplates.mControls != null) {
                for (WorksheetTemplateControl mControl : entity.mTemplates.mControls) {
                    mCloneControls.add(mControl.clone());
                }
                Iterator<WorksheetTemplateControl> iterator = entity.mTemplates.mControls.iterator();
                while (iterator.hasNext()) {
                    final WorksheetTemplateControl mControl = iterator.next();
                    if (mControl.canNotShow()) {
                        iterator.remove();
                    }
                }
            }

            for (String str_1 : entity.mDatas) {
                // Stage strings use the same parser as rows; each entry of the stage's rows list
                // is parsed again below as one record.
                JsonObject statageObject = jsonParser.parse(str_1).getAsJsonObject();
                WorkSheetRowStage stage = gson.fromJson(statageObject, WorkSheetRowStage.class);
                for (String str:stage.rows) {
                    JsonObject jsonObject = jsonParser.parse(str).getAsJsonObject();
                    WorksheetRecordListEntity recordListEntity = gson.fromJson(jsonObject, WorksheetRecordListEntity.class);
                    if (mControlPermissions != null && mControlPermissions.size() > 0) {
                        for (WorkSheetControlPermission mControlPermission : mControlPermissions) {
                            if (mControlPermission.notRead) {
                                Iterator<WorksheetTemplateControl> iterator = entity.mTemplates.mControls.iterator();
                                while (iterator.hasNext()) {
                                    WorksheetTemplateControl mControl = iterator.next();
                                    if(mControl.mAttribute != 1){
                                        if (mControl.mControlId.equals(mControlPermission.controlId)) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    handleWorkSheetViewHideControls(entity, workSheetView);

                    if (workSheetView != null) {
                        if (!TextUtils.isEmpty(workSheetView.coverCid)) {
                            WorksheetTemplateControl coverControl = getControlById(recordListEntity, entity.mTemplates.mControls, workSheetView.coverCid);
                            if (coverControl != null) {
                                recordListEntity.coverControl = coverControl.clone();
                                recordListEntity.coverControl.value = getJsonString(workSheetView.coverCid, jsonObject);
                            }
                        }
                        if (workSheetView.mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
                            WorksheetTemplateControl coverControl = getControlById(recordListEntity, entity.mTemplates.mControls, workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
                            if (coverControl != null) {
                                recordListEntity.abstractControl = coverControl.clone();
                                recordListEntity.abstractControl.value = getJsonString(workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId, jsonObject);
                            }
                        }

                        if (workSheetView.customDisplay||(workSheetView.displayControls != null && !workSheetView.displayControls.isEmpty()) ) {


                            int size = workSheetView != null && workSheetView.displayControls != null ? workSheetView.displayControls.size() + 1 : 1;
                            // Unlike the list builders, mLines is not capped here: five display
                            // controls give 6.
                            recordListEntity.mLines = size;

                            String title = "";
                            //获取显示title

                            for (int i = 0; i < entity.mTemplates.mControls.size(); i++) {
                                WorksheetTemplateControl mControl = entity.mTemplates.mControls.get(i).clone();
                                if(mControl.mAttribute == 1){
                                    final String t = getJsonString(mControl.mControlId, jsonObject);
                                    WorksheetTemplateControl mControl1 = mControl.clone();
                                    mControl1.value = t;
                                    mControl1.mOrginType = mControl.mType;
                                    recordListEntity.setTitleControl(mControl1);
                                    if (TextUtils.isEmpty(t))
                                        title = defaultTitle;
                                    else
                                        title = t;

                                    recordListEntity.setTitle(title);
                                    break;
                                }
                            }

                            if (workSheetView.displayControls != null && workSheetView.displayControls.size() > 0) {
                                for(String c:workSheetView.displayControls){
                                    WorksheetTemplateControl mControl = getControlById(recordListEntity,entity.mTemplates.mControls,c);
                                    // Title controls are left out, and only mStageShowControls is
                                    // filled; the record's slots stay empty.
                                    if(mControl != null && mControl.mAttribute != 1){
                                        mControl.value = getJsonString(mControl.mControlId,jsonObject);
                                        setSpecialValue(recordListEntity,mControl);
                                        recordListEntity.mStageShowControls.add(mControl.clone());
                                    }
                                }
                            }else {
                                handleStageViewControls(entity, defaultTitle, jsonObject, recordListEntity);
                            }

                        } else {
                            handleStageViewControls(entity, defaultTitle, jsonObject, recordListEntity);
                        }
                    }else{
                        handleStageViewControls(entity, defaultTitle, jsonObject, recordListEntity);
                    }

                    if (isViewData) {
                        if(recordListEntity.isviewdata){
                            if(stage.rowDatas == null)
                                stage.rowDatas = new ArrayList<>();
                            stage.rowDatas.add(recordListEntity);
                        }

                    } else {
                        if(stage.rowDatas == null)
                            stage.rowDatas = new ArrayList<>();
                        stage.rowDatas.add(recordListEntity);
                    }
                }

                // Exactly 20 rows mark the stage as having more data and advance its pageIndex by
                // one, for example from 1 to 2; any other count leaves both fields as
                // deserialized.
                if(stage.rows !=null && stage.rows.size() == 20){
                    stage.hasMoreData = true;
                    stage.pageIndex = stage.pageIndex+1;
                }
                mRowStages.add(stage);
            }
            // The same restore of the copied controls as in the main builder.
            entity.mTemplates.mControls = mCloneControls;
        }
    }

    /**
     * Default stage layout. It sets the title from the first title control, then adds formatted
     * clones of the first non-title template controls to mStageShowControls. If the title is among
     * the first four controls or missing, the first four are scanned; otherwise the first three.
     * With six controls, a title at index 2 adds indexes 0, 1 and 3, and a title at index 5 adds
     * 0, 1 and 2.
     */
    private void handleStageViewControls(WorkSheetRecordHistoryEntity entity, String defaultTitle, JsonObject jsonObject, WorksheetRecordListEntity recordListEntity) {
        int titleindex = -1;
//        获取显示title
        for (int i = 0; i < entity.mTemplates.mControls.size(); i++) {
            WorksheetTemplateControl mControl = entity.mTemplates.mControls.get(i).clone();
            if(mControl.mAttribute == 1){
                titleindex = i;
                final String t = getJsonString(mControl.mControlId, jsonObject);
                WorksheetTemplateControl mControl1 = mControl.clone();
                mControl1.value = t;
                mControl1.mOrginType = mControl.mType;
                recordListEntity.setTitleControl(mControl1);
                String title;
                if (TextUtils.isEmpty(t))
                    title = defaultTitle;
                else
                    title = t;

                recordListEntity.setTitle(title);
                break;
            }
        }

        // titleindex is -1 without a title, which also takes this branch and allows four shown
        // controls.
        if (titleindex < 4) {
            int length = entity.mTemplates.mControls.size() > 4 ? 4 : entity.mTemplates.mControls.size();
            for (int i = 0; i < length; i++) {
                WorksheetTemplateControl mControl = entity.mTemplates.mControls.get(i).clone();
                if(mControl == null) continue;
                if (mControl.mAttribute != 1) {
                    mControl.value = getJsonString(mControl.mControlId,jsonObject);
                    setSpecialValue(recordListEntity,mControl);
                    recordListEntity.mStageShowControls.add(mControl);
                }
            }
        } else {
            int length = entity.mTemplates.mControls.size() > 3 ? 3 : entity.mTemplates.mControls.size();
            for (int i = 0; i < length; i++) {
                WorksheetTemplateControl mControl = entity.mTemplates.mControls.get(i).clone();
                if(mControl == null) continue;
                if (mControl.mAttribute != 1) {
                    mControl.value = getJsonString(mControl.mControlId,jsonObject);
                    setSpecialValue(recordListEntity,mControl);
                    recordListEntity.mStageShowControls.add( mControl);
                }
            }
        }
    }

    /**
     * All three arguments go to the repository unchanged.
     */
    public Observable<ResponseBody> getBaiduToken(@Url String url,String clientId,String clientSecret) {
        return mWorksheetRepository.getBaiduToken(url, clientId, clientSecret);
    }

    public Observable<WorkSheetAndRowIdData> getWorkItem(String instanceId,String workId) {
        return mWorksheetRepository.getWorkItem(instanceId,workId);
    }




    /**
     * Builds hierarchical rows. Each row is parsed, filtered and given a stage-style layout into a
     * flat list, and then the tree is assembled in one of three ways. From scratch, roots are rows
     * with no parent and children are attached recursively up to maxLayer. Otherwise this page's
     * rows are attached under each of lastEntities, or under mLastEntity alone. In search mode the
     * flat list replaces mRecordListEntities and slots are filled from each row's shown controls.
     */
    public void generatedGradeViewEntity(List<WorksheetRecordListEntity> mRecordListEntities, WorkSheetRecordHistoryEntity entity, int status, String defaultTitle,boolean isViewData,ArrayList<WorkSheetControlPermission> mControlPermissions,WorkSheetView workSheetView,String cId,WorksheetRecordListEntity mLastEntity,boolean isSearch,ArrayList<WorksheetRecordListEntity> lastEntities,String currentSheetId){
        JsonParser jsonParser = new JsonParser();
        Gson gson = new Gson();
        // Flat list of every built row; the tree is assembled from it after the template is
        // restored.
        List<WorksheetRecordListEntity> alirecordListEntity = new ArrayList<>();
        if (entity.mDatas != null && entity.mDatas.length != 0) {
            WorksheetRecordListEntity recordListEntity;
            JsonObject jsonObject;

            ArrayList<WorksheetTemplateControl> mCloneControls = new ArrayList<>();
            if (entity.mTemplates.mControls != null) {
                for (WorksheetTemplateControl mControl : entity.mTemplates.mControls) {
                    mCloneControls.add(mControl.clone());
                }
                Iterator<WorksheetTemplateControl> iterator = entity.mTemplates.mControls.iterator();
                while (iterator.hasNext()) {
                    final WorksheetTemplateControl mControl = iterator.next();
                    if (mControl.canNotShow()) {
                        iterator.remove();
                    }
                }
            }
            for (String str : entity.mDatas) {
                jsonObject = jsonParser.parse(str).getAsJsonObject();
                recordListEntity = gson.fromJson(jsonObject, WorksheetRecordListEntity.class);
                recordListEntity.sourceValue = str;
                // With a cId, the child count comes from the mChildrenIds JSON array; a null or
                // empty string counts 0 children.
                if(cId != null){
                    Gson gson1 = new Gson();
                    ArrayList<String> ids = gson1.fromJson(recordListEntity.mChildrenIds, new TypeToken<List<String>>() {
                    }.getType());
                    recordListEntity.mChidEntitiesCount = ids == null?0:ids.size();
                }
                if (status == 9) {
                    recordListEntity.mDiscussUnreads = false;
                }
                if (mControlPermissions != null && mControlPermissions.size() > 0) {
                    for (WorkSheetControlPermission mControlPermission : mControlPermissions) {
                        if (mControlPermission.notRead) {
                            Iterator<WorksheetTemplateControl> iterator = entity.mTemplates.mControls.iterator();
                            while (iterator.hasNext()) {
                                WorksheetTemplateControl mControl = iterator.next();
                                if(mControl.mAttribute != 1){
                                    if (mControl.mControlId.equals(mControlPermission.controlId)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    }
                }


                handleWorkSheetViewHideControls(entity, workSheetView);



                WorkSheetView.ViewControl currentViewControl = null;
                // Picks the view's per-sheet settings for the template's source sheet, unless that
                // sheet is currentSheetId; with several matches the last one is kept.
                if (entity != null && entity.mTemplates != null && !TextUtils.isEmpty(entity.mTemplates.mSourceId) && workSheetView != null && workSheetView.mViewControls != null) {
                    for(WorkSheetView.ViewControl viewControl:workSheetView.mViewControls){
                        if(viewControl.worksheetId.equals(entity.mTemplates.mSourceId) && !viewControl.worksheetId.equals(currentSheetId)){
                            currentViewControl = viewControl;
                        }
                    }
                }


                if(workSheetView != null){
                    String coverCid = workSheetView.coverCid;
                    // A matched per-sheet setting overrides the view's cover id and its displayed
                    // fields.
                    if(currentViewControl != null){
                        coverCid = currentViewControl.coverCid;
                    }
                    if(!TextUtils.isEmpty(coverCid)){
                        WorksheetTemplateControl coverControl = getControlById(recordListEntity, entity.mTemplates.mControls,coverCid);
                        if(coverControl != null){
                            recordListEntity.coverControl = coverControl.clone();
                            recordListEntity.coverControl.value = getJsonString(coverCid,jsonObject);
                        }
                    }

                    if (workSheetView.customDisplay||(currentViewControl != null && currentViewControl.showControls != null && !currentViewControl.showControls.isEmpty())||(workSheetView.displayControls != null && !workSheetView.displayControls.isEmpty())) {
                        int size = 1;
                        if(currentViewControl != null && currentViewControl.showControls != null){
                            size = currentViewControl.showControls.size() + 1 ;
                        }else if(workSheetView != null && workSheetView.displayControls != null){
                            size = workSheetView.displayControls.size() + 1 ;
                        }
                        // Lines are the shown-field count plus the title, capped at 4, and
                        // per-sheet showControls take precedence over the view's displayControls.
                        size = size > 4?4:size;
                        recordListEntity.mLines = size;

                        String title = "";
                        //获取显示title

                        for (int i = 0; i < entity.mTemplates.mControls.size(); i++) {
                            WorksheetTemplateControl mControl = entity.mTemplates.mControls.get(i).clone();
                            if(mControl.mAttribute == 1){
                                final String t = getJsonString(mControl.mControlId,jsonObject);
                                WorksheetTemplateControl mControl1 = mControl.clone();
                                mControl1.value = t;
                                mControl1.mOrginType = mControl.mType;
                                recordListEntity.setTitleControl(mControl1);
                                if (TextUtils.isEmpty(t))
                                    title = defaultTitle;
                                else
                                    title = t;

                                recordListEntity.setTitle(title);
                                break;
                            }
                        }

                        ArrayList<String> showControls = new ArrayList<>();

                        if(currentViewControl != null){
                            // Per-sheet showControls is cast to ArrayList, so it has to hold that
                            // list type.
                            showControls = (ArrayList<String>) currentViewControl.showControls;
                        }else if(workSheetView != null){
                            showControls = workSheetView.displayControls;
                        }


                        if (showControls != null && showControls.size() > 0) {
                            for(String c:showControls){
                                WorksheetTemplateControl mControl = getControlById(recordListEntity,entity.mTemplates.mControls,c);
                                if(mControl != null){
                                        mControl.value = getJsonString(mControl.mControlId,jsonObject);
                                        setSpecialValue(recordListEntity,mControl);
                                        // Unlike the stage builder, a listed title control is not
                                        // left out here.
                                        recordListEntity.mStageShowControls.add(mControl.clone());
                                }
                            }
                        }else {
                            handleStageViewControls(entity, defaultTitle, jsonObject, recordListEntity);
                        }

                    } else {
                        handleStageViewControls(entity, defaultTitle, jsonObject, recordListEntity);
                    }
                }else{
                    handleStageViewControls(entity, defaultTitle, jsonObject, recordListEntity);
                }
                if (isViewData) {
                    if(recordListEntity.isviewdata)
                        alirecordListEntity.add(recordListEntity);
                } else
                    alirecordListEntity.add(recordListEntity);
            }
            entity.mTemplates.mControls = mCloneControls;
            // Tree assembly starts only after every row is built, so children can be found by id
            // among this page's rows.
            if(mLastEntity == null){
                if(lastEntities == null){
                    // Roots are rows with an empty mParentId. They are appended to
                    // mRecordListEntities, which is not cleared first, get level 1 and a new
                    // random uniqueId, and are collapsed when maxLayer is 1.
                    for(WorksheetRecordListEntity rdata:alirecordListEntity){
                        if(TextUtils.isEmpty(rdata.mParentId)){
                            rdata.level = 1;
                            rdata.uniqueId = UUID.randomUUID().toString();
                            if(workSheetView != null && rdata.level == workSheetView.maxLayer){
                                rdata.isShouqi = true;
                            }
                            mRecordListEntities.add(rdata);
                        }
                    }
                    if(workSheetView != null){
                        // Children are attached under every entry of mRecordListEntities,
                        // including any that were already in it.
                        for(WorksheetRecordListEntity rdata:mRecordListEntities){
                            handleGradeViewData(rdata,alirecordListEntity,workSheetView.maxLayer);
                        }
                    }
                }else if(lastEntities != null && lastEntities.size() > 0){
                    // Paging in: each entity shown before gets matching rows from this page
                    // attached as collapsed children.
                    for(WorksheetRecordListEntity rdata:lastEntities){
                        handleLastGradeViewData(rdata,alirecordListEntity);
                    }
                }

            }else{
                handleLastGradeViewData(mLastEntity,alirecordListEntity);
            }
            L.d("");

            // Search shows the flat list instead of the tree: mRecordListEntities is cleared and
            // refilled in build order. The first up to four mStageShowControls of each row fill
            // sub, third and fourth; three stage controls give showSize 3 and fill all three
            // slots, while one fills only sub.
            if(isSearch){
                try {
                    mRecordListEntities.clear();
                    for(WorksheetRecordListEntity recordListEntity2:alirecordListEntity){
                        mRecordListEntities.add(recordListEntity2);
                        if(recordListEntity2.mStageShowControls != null && recordListEntity2.mStageShowControls.size() > 0) {
                            int showSize = Math.min(4, recordListEntity2.mStageShowControls.size());
                            for (int i = 0; i < showSize; i++) {
                                WorksheetTemplateControl mControl =   recordListEntity2.mStageShowControls.get(i);
                                // A title control among the first four is skipped but still counts
                                // toward showSize.
                                if (mControl.mAttribute != 1) {
                                    if (recordListEntity2.getSubControl() == null && showSize > 0) {
                                        recordListEntity2.setSubTitle(mControl.mControlName);
                                        recordListEntity2.setSubControlId(mControl.mControlId);
                                        recordListEntity2.setSubValue(mControl.value);
                                        recordListEntity2.setSubType(mControl.mType);
                                        recordListEntity2.setSubControl(mControl);
                                        recordListEntity2.setSubEnumDefault(mControl.mEnumDefault);
                                        setSecondSpecialValue(recordListEntity2, mControl);

                                    } else if (recordListEntity2.getThirdControl() == null && showSize > 1) {
                                        recordListEntity2.setThirdTitle(mControl.mControlName);
                                        recordListEntity2.setThirdControlId(mControl.mControlId);
                                        recordListEntity2.setThirdValue(mControl.value);
                                        recordListEntity2.setThirdType(mControl.mType);
                                        recordListEntity2.setThirdControl(mControl);
                                        recordListEntity2.setThridEnumDefault(mControl.mEnumDefault);
                                        setThirdSpecialValue(recordListEntity2, mControl);
                                    } else if (recordListEntity2.getFourtControl() == null && showSize > 2) {
                                        recordListEntity2.setFourTitle(mControl.mControlName);
                                        recordListEntity2.setFourtControlId(mControl.mControlId);
                                        recordListEntity2.setFourValue(mControl.value);
                                        recordListEntity2.setFourType(mControl.mType);
                                        recordListEntity2.setFourtControl(mControl);
                                        recordListEntity2.setFourEnumDefault(mControl.mEnumDefault);
                                        setFourSpecialValue(recordListEntity2, mControl);
                                    }
                                }

                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Removes from the live template every non-title control whose id is in the view's
     * mHideControlIds. A null view or id list removes nothing, and the title stays even if listed.
     */
    private void handleWorkSheetViewHideControls(WorkSheetRecordHistoryEntity entity, WorkSheetView workSheetView) {
        if(workSheetView != null){
            if(workSheetView.mHideControlIds != null){
                for(String mId:workSheetView.mHideControlIds){
                    Iterator<WorksheetTemplateControl> iterator = entity.mTemplates.mControls.iterator();
                    while(iterator.hasNext()) {
                        WorksheetTemplateControl mControl = iterator.next();
                        if (mControl.mAttribute != 1) {
                            if (mControl.mControlId.equals(mId)) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Recursively attaches children by the ids in mChildrenIds, looked up among this page's rows.
     * Each child is a clone with a new uniqueId, linked to its parent and one level deeper; at
     * maxLayer it is collapsed and not descended further. Ids not on this page are skipped. With
     * maxLayer 3, a root is level 1, its child at level 2 is descended, and a grandchild at level
     * 3 is collapsed and stops.
     */
    private void handleGradeViewData(WorksheetRecordListEntity entity, List<WorksheetRecordListEntity> recordListEntity, int maxLayer) {
        if(!TextUtils.isEmpty(entity.mChildrenIds)){
            // Children are appended to an existing mChildEntities, so running this twice on one
            // entity adds them twice.
            if(entity.mChildEntities == null)
                entity.mChildEntities = new ArrayList<>();
            Gson gson = new Gson();
            ArrayList<String> Ids = gson.fromJson(entity.mChildrenIds, new TypeToken<List<String>>() {
            }.getType());
            if(Ids != null && !Ids.isEmpty()){
                for(String id:Ids){
                    WorksheetRecordListEntity childRow = getEntityById(recordListEntity, id);
                    if(childRow != null){
                        entity.mChildEntities.add(childRow);
                        childRow.mParentEntity = entity;
                        childRow.mParentUniqueId = entity.uniqueId;
                        childRow.level = entity.level + 1;
                        if(childRow.level == maxLayer){
                            childRow.isShouqi = true;
                        }
                        // With maxLayer 0 or below, the level never equals it, so recursion
                        // continues until rows have no listed children on this page.
                        if(childRow.level != maxLayer){
                            handleGradeViewData(childRow, recordListEntity,maxLayer);
                        }
                    }
                }
            }
        }
    }

    /**
     * Attaches one level of children from this page under an entity already shown. The page rows
     * form the outer loop, so children follow page order rather than mChildrenIds order. Every
     * match is a clone with a new uniqueId, marked collapsed, with no recursion. An id listed
     * twice attaches the row twice.
     */
    private void handleLastGradeViewData(WorksheetRecordListEntity entity,List<WorksheetRecordListEntity> sortDatas) {
        if(!TextUtils.isEmpty(entity.mChildrenIds)){
            if(entity.mChildEntities == null)
                entity.mChildEntities = new ArrayList<>();
            Gson gson = new Gson();
            ArrayList<String> Ids = gson.fromJson(entity.mChildrenIds, new TypeToken<List<String>>(){}.getType());
            if(Ids != null && !Ids.isEmpty()){
                for (WorksheetRecordListEntity data : sortDatas) {
                    for (String id : Ids) {
                        if (data.mRowId.equals(id)) {
                            WorksheetRecordListEntity childRow = data.clone();
                            if (childRow != null)
                                childRow.uniqueId = UUID.randomUUID().toString();
                            if (childRow == null)
                                childRow = data;
                            if(childRow != null){
                                entity.mChildEntities.add(childRow);
                                childRow.mParentEntity = entity;
                                childRow.level = entity.level+1;
                                childRow.mParentUniqueId = entity.uniqueId;
                                childRow.isShouqi = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a clone of the first row with that mRowId, with a fresh uniqueId, so each call gives
     * a distinct entry. If clone returns null the original row is returned instead; unknown ids
     * give null.
     */
    private WorksheetRecordListEntity getEntityById(List<WorksheetRecordListEntity> recordListEntity, String id) {
        for (WorksheetRecordListEntity data : recordListEntity) {
            if (data.mRowId.equals(id)) {
                WorksheetRecordListEntity childRow = data.clone();
                if (childRow != null)
                    childRow.uniqueId = UUID.randomUUID().toString();
                if (childRow == null)
                    childRow = data;
                return childRow;
            }
        }
        return null;
    }

    /**
     * Turns a fetched row into the linked-row form: sid and name come from rowId and titleName,
     * plus a minimal record with ids, times and the view flag. Its sourcevalue JSON holds those
     * fields plus every received control's id and value, the shape handleDefaultFiledShow parses
     * for type 29 titles. Any exception, such as a row without createAccount or ownerAccount, is
     * printed and null is returned.
     */
    public WorkSheetRelevanceRowData changeToWorkSheetRelevanceRowData(RowDetailData rowDetailData){

        try{
            WorkSheetRelevanceRowData relevanceRowData = new WorkSheetRelevanceRowData();
            relevanceRowData.sid = rowDetailData.rowId;
            relevanceRowData.name = rowDetailData.titleName;

            WorksheetRecordListEntity mRecordListEntity = new WorksheetRecordListEntity();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("rowid",rowDetailData.rowId);
            mRecordListEntity.mRowId = rowDetailData.rowId;
            jsonObject.put("wsid",rowDetailData.worksheetId);
            mRecordListEntity.mWsid = rowDetailData.worksheetId;
            jsonObject.put("caid",rowDetailData.createAccount.contactId);
            mRecordListEntity.mCaid = rowDetailData.createAccount.contactId;
            jsonObject.put("ownerid",rowDetailData.ownerAccount.contactId);
            mRecordListEntity.mOwnerId = rowDetailData.ownerAccount.contactId;
            jsonObject.put("ctime",rowDetailData.createTime);
            mRecordListEntity.mCreateTime = rowDetailData.createTime;
            jsonObject.put("utime",rowDetailData.updateTime);
            mRecordListEntity.mUpdateTime = rowDetailData.updateTime;
            jsonObject.put("isviewdata",rowDetailData.isViewData);
            mRecordListEntity.isviewdata = rowDetailData.isViewData;
            relevanceRowData.mEntity = mRecordListEntity;

            if(rowDetailData.receiveControls != null && !rowDetailData.receiveControls.isEmpty()){
                for(WorksheetTemplateControl data:rowDetailData.receiveControls){
                    // Control values are put after the fixed keys, so a control whose id equals
                    // one of them (rowid, ctime and so on) replaces that value.
                    jsonObject.put(data.mControlId,data.value);
                }
            }
            relevanceRowData.sourcevalue = jsonObject.toString();



            return relevanceRowData;
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    public Observable<ArrayList<WorkSheetRowBtn>> getWorkSheetBtns(String appId,String worksheetId,String viewId,String rowId) {
        return mWorksheetRepository.getWorksheetBtns(appId,worksheetId,viewId,rowId);
    }

    public Observable<Boolean> updatePublicWorksheetState(String worksheetId,int visibleType) {
        return mWorksheetRepository.updatePublicWorksheetState(worksheetId,visibleType);
    }

    public Observable<List<WorkSheetControlRule>> getControlRules(String worksheetId,int type) {
        return mWorksheetRepository.getControlRules(worksheetId,type);
    }

    public Observable<CustomPageData> getCustomPageList(String appId) {
        return mWorksheetRepository.getCustomPageList(appId);
    }

    public Observable<CustomPageData> getCustomPageListSGHL(String appId) {
        return mWorksheetRepository.getCustomPageListSGHL(appId);
    }
    public Observable<CustomPageData> getCustomPageListByLCP(String appId) {
        return mWorksheetRepository.getCustomPageListByLCP(appId);
    }
    public Observable<Boolean> updatePage(RequestBody mrequestBody) {
        return mWorksheetRepository.updatePage(mrequestBody);
    }
    public Observable<Boolean> updatePageSGHL(RequestBody mrequestBody) {
        return mWorksheetRepository.updatePageSGHL(mrequestBody);
    }
    public Observable<Boolean> updatePageLCP(RequestBody mrequestBody) {
        return mWorksheetRepository.updatePageLCP(mrequestBody);
    }

    public Observable<String> getPageName(String pageId) {
        return mWorksheetRepository.getPageName(pageId);
    }

    /**
     * Builds a JSON request body holding only the report id, sent as application/json with UTF-8.
     */
    public RequestBody generateRequestbody(WorkSheetReport mReport){
        WorkSheetReportRequestOnlyId mWorkSheetRequestData = new WorkSheetReportRequestOnlyId();
        mWorkSheetRequestData.reportId = mReport.id;
        L.d("统计图请求json:" + new Gson().toJson(mWorkSheetRequestData));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(mWorkSheetRequestData));
    }

    /**
     * The same body built from a bare report id.
     */
    public RequestBody generateRequestbody(String id){
        WorkSheetReportRequestOnlyId mWorkSheetRequestData = new WorkSheetReportRequestOnlyId();
        mWorkSheetRequestData.reportId = id;
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(mWorkSheetRequestData));
    }


    public Observable<WorkSheetViewPermissionData> getWorkSheetViewPermission(String appId,String worksheetId,String viewId) {
        return mWorksheetRepository.getWorkSheetViewPermission(appId,worksheetId,viewId);
    }

    public Observable<ArrayList<WorkSheetPrintModel>> getPrintList(String worksheetId,String viewId,int type) {
        return mWorksheetRepository.getPrintList(worksheetId,viewId,type);
    }

    public Observable<String> getPrintWordPath(String modelId,String accountId,String appId,String worksheetId,String rowId,String projectId,String viewId) {
        return mWorksheetRepository.getPrintWordPath(modelId,accountId,appId,worksheetId, rowId, projectId, viewId);
    }

    public Observable<Boolean> saveOptionCollection(String collectionId,String collectionIds,String appId,String worksheetId,String options, String name, boolean colorful, boolean enableScore) {
        return mWorksheetRepository.saveOptionCollection(collectionId, collectionIds, appId, worksheetId, options, name, colorful, enableScore);
    }

    public Observable<WorkSheetOcrOutData> getOcrControl(String worksheetId,String controlId,String url) {
        return mWorksheetRepository.getOcrControl(worksheetId,controlId,url);
    }

    public Observable<String> refreshSummary(String workSheetId,String rowId,String controlId) {
        return mWorksheetRepository.refreshSummary(workSheetId,rowId,controlId);
    }

    public Observable<ArrayList<SelectDepartment>> getAccountDepartment(String projectId, String accountId) {
        return mWorksheetRepository.getAccountDepartment(projectId, accountId);
    }

    /**
     * The filter, fast-filter and keyword strings are forwarded as given to count rows per
     * navigation group.
     */
    public Observable<ArrayList<WorkSheetNavGroupCount>> getNavGroup(String worksheetId, String rowId,String filterControls,String fastFilters,String keywords) {
        return mWorksheetRepository.getNavGroup(worksheetId, rowId,filterControls,fastFilters,keywords);
    }

    public Observable<ArrayList<WorkSheetQuery>> getQueryByWorkSheetId(String worksheetId) {
        return mWorksheetRepository.getQueryByWorkSheetId(worksheetId);
    }

    public Observable<CustomPageShareEntity> getCustomPageShareEntity(String sourceId, int sourceType) {
        return mWorksheetRepository.getCustomPageShareEntity(sourceId, sourceType);
    }

    public Observable<EditCustomPageShareEntity> editPageShareEntityToken(String sourceId, int sourceType, int status) {
        return mWorksheetRepository.editPageShareEntityToken(sourceId, sourceType,status);
    }

    public Observable<ArrayList<Contact>> getExternalPortalUser(String appId, int pageIndex, int pageSize, String keywords, int sortType, String filterAccountIds) {
        return mWorksheetRepository.getExternalPortalUser(appId, pageIndex, pageSize, keywords, sortType, filterAccountIds);
    }

    public Observable<WorkSheetFilterItemData> getFilterById(String filterId) {
        return mWorksheetRepository.getFilterById(filterId);
    }

    public Observable<WorkSheetRowBtn> getWorksheetBtnByID(String worksheetId, String btnId) {
        return mWorksheetRepository.getWorksheetBtnByID(worksheetId, btnId);
    }

    public Observable<WorkSheetDetailAdvanceSetting> getWorkSheetAdvanceSetting(RequestBody body) {
        return mWorksheetRepository.getWorkSheetAdvanceSetting(body);
    }

    /**
     * The body is sent as the caller built it, and the reply comes back as an untyped map.
     */
    public Observable<HashMap<String,Object>> executeApiQuery(RequestBody body) {
        return mWorksheetRepository.executeApiQuery(body);
    }

    public Observable<String> getWorkSheetPrintUrl(String modelId, String appId, String worksheetId, String rowId,String projectId, int printType) {
        return mWorksheetRepository.getWorkSheetPrintUrl(modelId, appId, worksheetId, rowId, projectId,printType);
    }
}
