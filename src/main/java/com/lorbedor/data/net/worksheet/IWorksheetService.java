/*
 * Declares the Retrofit calls for worksheets. These cover listing and editing sheets; reading,
 * adding, updating, deleting and restoring rows; and comments, views, filters, buttons, print,
 * share and report or custom-page data. Most calls use the relative V1/Worksheet path. The report
 * and custom-page calls come in three path forms (leading slash, no slash, and a /lowcode prefix),
 * which Retrofit resolves differently against the base URL. Several methods are overloads that hit
 * the same endpoint with extra keys. GET arguments become query parameters, form POSTs send @Field
 * pairs, and body POSTs send a caller-built RequestBody unchanged; every call is an RxJava 1
 * Observable that runs on subscription.
 */
package com.lorbedor.data.net.worksheet;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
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
import com.lorbedor.data.model.net.worksheet.WorkSheetComment;
import com.lorbedor.data.model.net.worksheet.WorkSheetCommentDataSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetFilterItemData;
import com.lorbedor.data.model.net.worksheet.WorkSheetLog;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface IWorksheetService {

    /**
     * getTemplate and isTemplate are two separate boolean keys, and both are always sent. A null
     * worksheetId, name or projectId is dropped from the query.
     */
    @GET("V1/Worksheet/GetWorkSheets")
    Observable<ArrayList<WorkSheetData>> getWorkSheets(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("getTemplate") boolean getTemplate,
            @Query("name") String name,
            @Query("projectId") String projectId,
            @Query("isTemplate") boolean isTemplate);

    /**
     * Uses the same isTemplate key as getWorkSheets but narrows by industryId instead of
     * worksheet, name or project.
     */
    @GET("V1/Worksheet/GetTemplateWorksheets")
    Observable<ArrayList<WorkSheetData>> getTemplateWorksheets(
            @Query("access_token") String access_token,
            @Query("industryId") String industryId,
            @Query("isTemplate") boolean isTemplate);

    @GET("V1/Worksheet/GetWorksheetIndustry")
    Observable<ArrayList<IndustryEntity>> getWorksheetIndustry(
            @Query("access_token") String access_token);

    @GET("V1/Worksheet/GetLastUseWorksheet")
    Observable<ArrayList<WorkSheet>> getLastUseWorksheet(
            @Query("access_token") String access_token,
            @Query("count") int count);

    @GET("V1/Worksheet/GetTopWorkSheets")
    Observable<ArrayList<WorkSheet>> getTopWorkSheets(
            @Query("access_token") String access_token);

    /**
     * Returns the created WorkSheet parsed from the response, whereas most edit calls in this
     * interface return only a Boolean.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/AddWorkSheet")
    Observable<WorkSheet> addWorkSheet(
            @Field("access_token") String access_token,
            @Field("name") String name,
            @Field("projectId") String projectId,
            @Field("sourceType") int sourceType,
            @Field("sourceId") String sourceId);

    /**
     * This is the base row query. Its fourteen keys recur unchanged at the start of the
     * fast-filter, nav-filter, calendar, layer, stage and filters variants and the controlId
     * overload, each of which only appends keys, so a change to a shared key must be repeated in
     * all of them. sortControls and filterControls are plain Strings that the caller serializes
     * beforehand.
     */
    @GET("V1/Worksheet/GetWorkSheetRecordHistory")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("keywords") String keywords,
            @Query("searchType") int searchType,
            @Query("sortControls") String sortControls,
            @Query("filterControls") String filterControls,
            @Query("status") int status,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("isUnRead") boolean isUnRead,
            @Query("getType") int getType,
            @Query("isGetWorksheet") boolean isGetWorksheet,
            @Query("appId") String appId,
            @Query("viewId") String viewId);

    /**
     * Has no worksheetId: rows are picked by ChartId and appId. It sends both pageSize and
     * pageSize2 as distinct keys. The capitalised UseControlIdSearch and ChartId keys go out
     * exactly as spelled.
     */
    @GET("V1/Worksheet/GetWorkSheetRecordHistoryChartId")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryChartId(
            @Query("access_token") String access_token,
            @Query("appId") String appId,
            @Query("keywords") String keywords,
            @Query("filterResigned") int filterResigned,
            @Query("sortControls") String sortControls,
            @Query("filterControls") String filterControls,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize2") int pageSize2,
            @Query("UseControlIdSearch") boolean UseControlIdSearch,
            @Query("getType") int getType,
            @Query("isGetWorksheet") boolean isGetWorksheet,
            @Query("appName") String appName,
            @Query("reportpushguid") String reportpushguid,
            @Query("ChartId") String ChartId);

    /**
     * Shares the first twelve keys of the row queries but replaces appId and viewId with appName
     * and reportpushguid, and names a saved query through queryConfigId.
     */
    @GET("V1/Worksheet/GetFilterRowsByQueryDefault")
    Observable<WorkSheetRecordHistoryEntity> getFilterRowsByQueryDefault(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("keywords") String keywords,
            @Query("searchType") int searchType,
            @Query("sortControls") String sortControls,
            @Query("filterControls") String filterControls,
            @Query("status") int status,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("isUnRead") boolean isUnRead,
            @Query("getType") int getType,
            @Query("isGetWorksheet") boolean isGetWorksheet,
            @Query("appName") String appName,
            @Query("reportpushguid") String reportpushguid,
            @Query("queryConfigId") String queryConfigId);

    /**
     * The base row query plus one fastFilter String. If that String is null it is omitted, leaving
     * only the base keys under this path.
     */
    @GET("V1/Worksheet/GetWorkSheetRecordHistoryWithFastFilter")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryWithFastFilter(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("keywords") String keywords,
            @Query("searchType") int searchType,
            @Query("sortControls") String sortControls,
            @Query("filterControls") String filterControls,
            @Query("status") int status,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("isUnRead") boolean isUnRead,
            @Query("getType") int getType,
            @Query("isGetWorksheet") boolean isGetWorksheet,
            @Query("appId") String appId,
            @Query("viewId") String viewId,
            @Query("fastFilter") String fastFilter);

    /**
     * Builds on the fast-filter query with navgroupFilters and spliteReportId. Keys are sent with
     * the spelling shown.
     */
    @GET("V1/Worksheet/GetWorkSheetRecordHistoryWithFastFilterNavFilter")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryWithFastFilterNavFilter(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("keywords") String keywords,
            @Query("searchType") int searchType,
            @Query("sortControls") String sortControls,
            @Query("filterControls") String filterControls,
            @Query("status") int status,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("isUnRead") boolean isUnRead,
            @Query("getType") int getType,
            @Query("isGetWorksheet") boolean isGetWorksheet,
            @Query("appId") String appId,
            @Query("viewId") String viewId,
            @Query("fastFilter") String fastFilter,
            @Query("navgroupFilters") String navgroupFilters,
            @Query("spliteReportId") String spliteReportId);

    /**
     * begin and end travel as raw Strings with no parsing on this side, so the date format is set
     * entirely by the caller.
     */
    @GET("V1/Worksheet/GetCalendarWorkSheetRecordHistory")
    Observable<WorkSheetRecordHistoryEntity> getCalendarWorkSheetRecordHistory(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("keywords") String keywords,
            @Query("searchType") int searchType,
            @Query("sortControls") String sortControls,
            @Query("filterControls") String filterControls,
            @Query("status") int status,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("isUnRead") boolean isUnRead,
            @Query("getType") int getType,
            @Query("isGetWorksheet") boolean isGetWorksheet,
            @Query("appId") String appId,
            @Query("viewId") String viewId,
            @Query("begin") String begin,
            @Query("end") String end);

    /**
     * An overload of the base getWorkSheetRecordHistory on the same path. The only addition is the
     * controlId key, and Java selects this overload purely by its fifteen-argument call.
     */
    @GET("V1/Worksheet/GetWorkSheetRecordHistory")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("keywords") String keywords,
            @Query("searchType") int searchType,
            @Query("sortControls") String sortControls,
            @Query("filterControls") String filterControls,
            @Query("status") int status,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("isUnRead") boolean isUnRead,
            @Query("getType") int getType,
            @Query("isGetWorksheet") boolean isGetWorksheet,
            @Query("appId") String appId,
            @Query("viewId") String viewId,
            @Query("controlId") String controlId);

    /**
     * step is an int and is therefore always sent, even as 0. groupFilters, filterCid and
     * filterName drop out when null.
     */
    @GET("V1/Worksheet/GetWorkSheetRecordLayerHistory")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordLayerHistory(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("keywords") String keywords,
            @Query("searchType") int searchType,
            @Query("sortControls") String sortControls,
            @Query("filterControls") String filterControls,
            @Query("status") int status,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("isUnRead") boolean isUnRead,
            @Query("getType") int getType,
            @Query("isGetWorksheet") boolean isGetWorksheet,
            @Query("appId") String appId,
            @Query("viewId") String viewId,
            @Query("step") int step,
            @Query("groupFilters") String groupFilters,
            @Query("filterCid") String filterCid,
            @Query("filterName") String filterName);

    /**
     * Appends relationWorksheetId, kanbanKey and reportId to the fourteen base keys, each omitted
     * when null.
     */
    @GET("V1/Worksheet/GetWorkSheetStageRecordHistory")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetStageRecordHistory(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("keywords") String keywords,
            @Query("searchType") int searchType,
            @Query("sortControls") String sortControls,
            @Query("filterControls") String filterControls,
            @Query("status") int status,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("isUnRead") boolean isUnRead,
            @Query("getType") int getType,
            @Query("isGetWorksheet") boolean isGetWorksheet,
            @Query("appId") String appId,
            @Query("viewId") String viewId,
            @Query("relationWorksheetId") String relationWorksheetId,
            @Query("kanbanKey") String kanbanKey,
            @Query("reportId") String reportId);

    /**
     * Besides relationWorksheetId, rowId and controlId, it always sends the capitalised KeyRegular
     * flag as true or false.
     */
    @GET("V1/Worksheet/GetWorkSheetRecordHistoryFilters")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryFilters(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("keywords") String keywords,
            @Query("searchType") int searchType,
            @Query("sortControls") String sortControls,
            @Query("filterControls") String filterControls,
            @Query("status") int status,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("isUnRead") boolean isUnRead,
            @Query("getType") int getType,
            @Query("isGetWorksheet") boolean isGetWorksheet,
            @Query("appId") String appId,
            @Query("viewId") String viewId,
            @Query("relationWorksheetId") String relationWorksheetId,
            @Query("rowId") String rowId,
            @Query("controlId") String controlId,
            @Query("KeyRegular") boolean KeyRegular);

    @FormUrlEncoded
    @POST("V1/Worksheet/EditWorksheetTop")
    Observable<Boolean> editWorksheetTop(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("top") boolean top);

    /**
     * UseControlIdSearch and GetViews keep their capital letters in the query. All three booleans
     * are always present.
     */
    @GET("V1/Worksheet/GetWorkSheetDetailInfo")
    Observable<WorkSheetDetail> getWorkSheetDetailInfo(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("UseControlIdSearch") boolean UseControlIdSearch,
            @Query("appId") String appId,
            @Query("GetViews") boolean GetViews,
            @Query("getTemplate") boolean getTemplate);

    @FormUrlEncoded
    @POST("V1/Worksheet/EditWorkSheetBtnName")
    Observable<Boolean> editWorkSheetBtnName(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("newName") String newName);

    /**
     * add is a boolean that is always sent. accountIds is a single form field, so several ids have
     * to be joined into it first.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/EditWorkSheetNoticeAccount")
    Observable<Boolean> editWorkSheetNoticeAccount(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("accountIds") String accountIds,
            @Field("add") boolean add);

    @FormUrlEncoded
    @POST("V1/Worksheet/EditWorkSheetDec")
    Observable<Boolean> editWorkSheetDec(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("newDec") String newDec);

    @FormUrlEncoded
    @POST("V1/Worksheet/EditWorkSheetName")
    Observable<Boolean> editWorkSheetName(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("newName") String newName);

    @FormUrlEncoded
    @POST("V1/Worksheet/EditWorksheetChargeAccount")
    Observable<Boolean> editWorksheetChargeAccount(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("accountId") String accountId);

    /**
     * The three isCopy flags are always sent. cells is a pre-serialized String, and appId or
     * appSectionId vanish from the form when null.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/CopyWorkSheet")
    Observable<Boolean> copyWorkSheet(
            @Field("access_token") String access_token,
            @Field("name") String name,
            @Field("projectId") String projectId,
            @Field("worksheetId") String worksheetId,
            @Field("chargeId") String chargeId,
            @Field("isCopyBtnName") boolean isCopyBtnName,
            @Field("isCopyDesc") boolean isCopyDesc,
            @Field("isCopyRows") boolean isCopyRows,
            @Field("cells") String cells,
            @Field("appId") String appId,
            @Field("appSectionId") String appSectionId);

    /**
     * Returns the raw ResponseBody instead of a model, so the caller parses it and must close it,
     * which reading it fully does. The BtnId, BtnWorksheetId and BtnRowId keys start with a
     * capital B and must keep it.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/AddWorksheetRow")
    Observable<ResponseBody> addWorksheetRow(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("cells") String cells,
            @Field("projectId") String projectId,
            @Field("socketId") String socketId,
            @Field("appId") String appId,
            @Field("viewId") String viewId,
            @Field("BtnId") String BtnId,
            @Field("BtnWorksheetId") String BtnWorksheetId,
            @Field("BtnRowId") String BtnRowId,
            @Field("masterWorksheetId") String masterWorksheetId,
            @Field("masterRowId") String masterRowId,
            @Field("masterControlId") String masterControlId);

    /**
     * An overload on the same AddWorksheetRow path with the same thirteen fields plus three more.
     * RowStatus is a primitive int and always sent, while uniqueId and draftRowId are omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/AddWorksheetRow")
    Observable<ResponseBody> addWorksheetRow(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("cells") String cells,
            @Field("projectId") String projectId,
            @Field("socketId") String socketId,
            @Field("appId") String appId,
            @Field("viewId") String viewId,
            @Field("BtnId") String BtnId,
            @Field("BtnWorksheetId") String BtnWorksheetId,
            @Field("BtnRowId") String BtnRowId,
            @Field("masterWorksheetId") String masterWorksheetId,
            @Field("masterRowId") String masterRowId,
            @Field("masterControlId") String masterControlId,
            @Field("uniqueId") String uniqueId,
            @Field("RowStatus") int RowStatus,
            @Field("draftRowId") String draftRowId);

    /**
     * isFocus is declared as an int, not a boolean, so it is sent as a number. sourceType is also
     * an int and always present.
     */
    @GET("V1/Worksheet/GetWorkSheetComment")
    Observable<WorkSheetCommentDataSource> getWorkSheetComment(
            @Query("access_token") String access_token,
            @Query("rowId") String rowId,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("isFocus") int isFocus,
            @Query("sourceType") int sourceType);

    /**
     * Uses the lower-case key worksheetid, unlike the worksheetId of most calls, and it is sent as
     * written. rowIds is one String, and restoreRelation is always sent.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/RestoreWorksheetRows")
    Observable<ResultCountEntity> restoreWorksheetRows(
            @Field("access_token") String access_token,
            @Field("worksheetid") String worksheetid,
            @Field("rowIds") String rowIds,
            @Field("socketId") String socketId,
            @Field("appId") String appId,
            @Field("viewId") String viewId,
            @Field("restoreRelation") boolean restoreRelation);

    /**
     * Also keyed by lower-case worksheetid. Like restore and delete, it returns a
     * ResultCountEntity rather than a Boolean.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/RemoveWorksheetRowComplete")
    Observable<ResultCountEntity> removeWorksheetRowComplete(
            @Field("access_token") String access_token,
            @Field("worksheetid") String worksheetid,
            @Field("rowIds") String rowIds,
            @Field("appId") String appId,
            @Field("viewId") String viewId);

    @FormUrlEncoded
    @POST("V1/Worksheet/BatchReadRows")
    Observable<Boolean> batchReadRows(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("rowIds") String rowIds);

    /**
     * The socketID key is capitalised differently from the socketId used by the add and restore
     * calls, and each goes out as spelled.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/DeleteWorksheetRows")
    Observable<ResultCountEntity> deleteWorksheetRows(
            @Field("access_token") String access_token,
            @Field("worksheetid") String worksheetid,
            @Field("rowIds") String rowIds,
            @Field("socketID") String socketID,
            @Field("viewId") String viewId,
            @Field("appId") String appId);

    /**
     * pageSize is a primitive here, so it is always part of the delete form.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/DeleteDraftRows")
    Observable<ResultCountEntity> deleteDraftRows(
            @Field("access_token") String access_token,
            @Field("worksheetid") String worksheetid,
            @Field("rowIds") String rowIds,
            @Field("appId") String appId,
            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("V1/Worksheet/CopyWorkSheetRow")
    Observable<CopyRowResult> copyWorkSheetRow(
            @Field("access_token") String access_token,
            @Field("worksheetid") String worksheetid,
            @Field("rowId") String rowId);

    /**
     * discussid is all lower case. sourceType is the same int key that getWorkSheetComment sends.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/RemoveWorkSheetComment")
    Observable<Boolean> removeWorkSheetComment(
            @Field("access_token") String access_token,
            @Field("discussid") String discussid,
            @Field("sourceType") int sourceType);

    @GET("V1/Worksheet/GetWorksheetTemplateFiled")
    Observable<WorksheetTemplateEntity> getWorksheetTemplateFiled(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId);

    /**
     * version is an int and appVersion is a String, and they are two different keys. controls and
     * deleteControls are pre-serialized Strings, and isCopy is always sent.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/SaveTemplate")
    Observable<Boolean> saveTemplate(
            @Field("access_token") String access_token,
            @Field("projectId") String projectId,
            @Field("worksheetId") String worksheetId,
            @Field("sourceType") int sourceType,
            @Field("templateId") String templateId,
            @Field("version") int version,
            @Field("controls") String controls,
            @Field("deleteControls") String deleteControls,
            @Field("isCopy") boolean isCopy,
            @Field("sourceId") String sourceId,
            @Field("templateName") String templateName,
            @Field("appVersion") String appVersion);

    @GET("V1/Worksheet/GetRowById")
    Observable<RowDetailData> getRowById(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("rowId") String rowId,
            @Query("getType") int getType,
            @Query("appId") String appId,
            @Query("viewId") String viewId);

    /**
     * Takes the same six keys as getRowById, plus the always-sent checkview boolean, on its own
     * path.
     */
    @GET("V1/Worksheet/GetRowByIdCheckView")
    Observable<RowDetailData> getRowByIdCheckView(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("rowId") String rowId,
            @Query("getType") int getType,
            @Query("appId") String appId,
            @Query("viewId") String viewId,
            @Query("checkview") boolean checkview);

    /**
     * Loads a row by workflow instanceId and workId instead of by worksheet and row id. getType is
     * always sent.
     */
    @GET("V1/Worksheet/GetWorkFlowRowById")
    Observable<RowDetailData> getWorkFlowRowById(
            @Query("access_token") String access_token,
            @Query("getType") int getType,
            @Query("instanceId") String instanceId,
            @Query("workId") String workId);

    /**
     * rowIds is a single String. The result has the same WorkSheetRecordHistoryEntity shape as the
     * paged row queries, so the same parsing applies.
     */
    @GET("V1/Worksheet/GetRowsByIds")
    Observable<WorkSheetRecordHistoryEntity> getRowsByIds(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("rowIds") String rowIds,
            @Query("viewId") String viewId);

    @GET("V1/Worksheet/GetAttachmentDiscussion")
    Observable<ArrayList<WorkSheetComment>> getAttachmentDiscussion(
            @Query("access_token") String access_token,
            @Query("sourceId") String sourceId,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("getType") int getType);

    @FormUrlEncoded
    @POST("V1/Worksheet/EditWorksheetShareRange")
    Observable<Boolean> editWorksheetShareRange(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("changeShareStatusType") int changeShareStatusType);

    @FormUrlEncoded
    @POST("V1/Worksheet/DeleteWorksheet")
    Observable<Boolean> deleteWorksheet(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("appId") String appId);

    /**
     * The result is declared as a bare String, so the converter registered with Retrofit decides
     * how the response body becomes that String.
     */
    @GET("V1/Worksheet/GetWorksheetShareUrl")
    Observable<String> getWorksheetShareUrl(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("rowId") String rowId,
            @Query("objectType") int objectType,
            @Query("appId") String appId,
            @Query("viewId") String viewId);

    /**
     * Parameters come as pageSize then pageIndex, the reverse of most calls here. Both are ints,
     * so swapping them at a call site still compiles.
     */
    @GET("V1/Worksheet/GetWorkSheetLogs")
    Observable<ArrayList<WorkSheetLog>> getWorkSheetLogs(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex,
            @Query("rowId") String rowId);

    /**
     * receiveControls carries the changed cells as one String. btnid, btnWorksheetId and btnrowId
     * use mixed casing that must be kept. Like addWorksheetRow, it hands back a raw ResponseBody
     * that the caller must read and close.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/UpdateWorksheetRow")
    Observable<ResponseBody> updateWorksheetRow(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("rowId") String rowId,
            @Field("receiveControls") String receiveControls,
            @Field("socketId") String socketId,
            @Field("viewId") String viewId,
            @Field("appId") String appId,
            @Field("instanceId") String instanceId,
            @Field("workId") String workId,
            @Field("btnid") String btnid,
            @Field("btnWorksheetId") String btnWorksheetId,
            @Field("btnrowId") String btnrowId);

    /**
     * An overload that adds only the uuid field. Both versions post to UpdateWorksheetRow.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/UpdateWorksheetRow")
    Observable<ResponseBody> updateWorksheetRow(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("rowId") String rowId,
            @Field("receiveControls") String receiveControls,
            @Field("socketId") String socketId,
            @Field("viewId") String viewId,
            @Field("appId") String appId,
            @Field("instanceId") String instanceId,
            @Field("workId") String workId,
            @Field("btnid") String btnid,
            @Field("btnWorksheetId") String btnWorksheetId,
            @Field("btnrowId") String btnrowId,
            @Field("uuid") String uuid);

    @FormUrlEncoded
    @POST("V1/Worksheet/UpdateWorkSheetAllRowOwner")
    Observable<Boolean> updateWorkSheetAllRowOwner(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("oldOwnerId") String oldOwnerId,
            @Field("newOwnerId") String newOwnerId);

    /**
     * The body is converted to an Integer count. Because the type is boxed, the converter can in
     * principle emit null.
     */
    @GET("V1/Worksheet/GetOwnRowCount")
    Observable<Integer> getOwnRowCount(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("accountId") String accountId);

    @FormUrlEncoded
    @POST("V1/Worksheet/UpdateRowTitle")
    Observable<Boolean> updateRowTitle(
            @Field("access_token") String access_token,
            @Field("appId") String appId,
            @Field("field") String field,
            @Field("init") String init);

    /**
     * All three of worksheetid, rowids and accountid are lower case here. viewId and appId keep
     * camel case.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/UpdateWorksheetRowsOwner")
    Observable<Boolean> updateWorksheetRowsOwner(
            @Field("access_token") String access_token,
            @Field("worksheetid") String worksheetid,
            @Field("rowids") String rowids,
            @Field("accountid") String accountid,
            @Field("viewId") String viewId,
            @Field("appId") String appId);

    @FormUrlEncoded
    @POST("V1/Worksheet/UpdateEntityName")
    Observable<Boolean> updateEntityName(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("entityName") String entityName,
            @Field("projectId") String projectId);

    /**
     * workSheetId and workSheetName use a capital S, unlike the worksheetId key elsewhere, and are
     * sent as spelled.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/UpdateWorkSheetName")
    Observable<Boolean> updateWorkSheetName(
            @Field("access_token") String access_token,
            @Field("workSheetId") String workSheetId,
            @Field("workSheetName") String workSheetName);

    @GET("V1/Worksheet/GetShareInfoByShareId")
    Observable<WorkSheetShareIds> getShareInfoByShareId(
            @Query("access_token") String access_token,
            @Query("shareId") String shareId);

    /**
     * shareRange is an int and always sent. It differs from editWorksheetShareRange, which targets
     * a whole sheet with changeShareStatusType.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/EditWorksheetRowShareRange")
    Observable<Boolean> editWorksheetRowShareRange(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("rowId") String rowId,
            @Field("shareRange") int shareRange);

    @FormUrlEncoded
    @POST("V1/Worksheet/ApplyJoinWorksheet")
    Observable<Boolean> applyJoinWorksheet(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId);

    /**
     * cidValueDic is one String query value that Retrofit URL-encodes, so a serialized map can be
     * passed without escaping it first.
     */
    @GET("V1/Worksheet/GetFormulaControlValue")
    Observable<ArrayList<FormulaIdValue>> getFormulaControlValue(
            @Query("access_token") String access_token,
            @Query("controlId") String controlId,
            @Query("cidValueDic") String cidValueDic);

    /** The reports of a worksheet (appId; appType the fixed 1 of the repository), public or the user's own (isOwner), by page. */
    @GET("/report/report/list")
    Observable<WorkSheetReportListData> getWorkSheetReportList(
            @Query("access_token") String access_token,
            @Query("appId") String appId,
            @Query("appType") int appType,
            @Query("isOwner") boolean isOwner,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    /**
     * Has the same keys as getWorkSheetReportList, but with no leading slash the path is appended
     * to the base URL's path. With a base path of /api/ this goes to /api/report/report/list,
     * while the slashed form goes to /report/report/list on the same host.
     */
    @GET("report/report/list")
    Observable<WorkSheetReportListData> getWorkSheetReportListNoFrontLine(
            @Query("access_token") String access_token,
            @Query("appId") String appId,
            @Query("appType") int appType,
            @Query("isOwner") boolean isOwner,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    /**
     * The leading slash means the base URL's path is ignored, so this resolves to
     * /lowcode/report/report/list on the base host.
     */
    @GET("/lowcode/report/report/list")
    Observable<WorkSheetReportListData> getWorkSheetReportListLCP(
            @Query("access_token") String access_token,
            @Query("appId") String appId,
            @Query("appType") int appType,
            @Query("isOwner") boolean isOwner,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    /**
     * The slashed getFilter sends filterRangeId, rangeType, rangeValue and particleSizeType. These
     * keys differ from those of the other two getFilter variants, although all three paths end in
     * report/report/getFilter.
     */
    @GET("/report/report/getFilter")
    Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilter(
            @Query("access_token") String access_token,
            @Query("chartId") String chartId,
            @Query("filterRangeId") String filterRangeId,
            @Query("rangeType") int rangeType,
            @Query("rangeValue") String rangeValue,
            @Query("particleSizeType") int particleSizeType);

    /**
     * Relative to the base URL's path. It shares spreitRowId, getType, navFilter and type with the
     * /lowcode variant below.
     */
    @GET("report/report/getFilter")
    Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilterNoFrontLine(
            @Query("access_token") String access_token,
            @Query("chartId") String chartId,
            @Query("spreitRowId") String spreitRowId,
            @Query("getType") int getType,
            @Query("navFilter") String navFilter,
            @Query("type") int type);

    @GET("/lowcode/report/report/getFilter")
    Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilterLCP(
            @Query("access_token") String access_token,
            @Query("chartId") String chartId,
            @Query("spreitRowId") String spreitRowId,
            @Query("getType") int getType,
            @Query("navFilter") String navFilter,
            @Query("type") int type);

    /**
     * Body POSTs are not form-encoded: the caller builds the RequestBody, including its content
     * type, and Retrofit sends it unchanged, with only access_token in the query.
     */
    @POST("/report/report/get")
    Observable<WorkSheetReportDetail> getWorkSheetReportDetail(
            @Query("access_token") String access_token,
            @Body RequestBody reportParamsBody);

    /**
     * Same body contract as getWorkSheetReportDetail, under the host-rooted /lowcode prefix.
     */
    @POST("/lowcode/report/report/get")
    Observable<WorkSheetReportDetail> getWorkSheetReportDetailLCP(
            @Query("access_token") String access_token,
            @Body RequestBody reportParamsBody);

    /**
     * Same body contract as getWorkSheetReportDetail, resolved against the base URL's path because
     * it has no leading slash.
     */
    @POST("report/report/get")
    Observable<WorkSheetReportDetail> getWorkSheetReportDetailNoFrontLine(
            @Query("access_token") String access_token,
            @Body RequestBody reportParamsBody);

    @GET("V1/Worksheet/GetWorkSheetFilters")
    Observable<ArrayList<WorkSheetFilterList>> getWorkSheetFilters(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId);

    @FormUrlEncoded
    @POST("V1/Worksheet/DeleteWorkSheetFilter")
    Observable<Boolean> deleteWorkSheetFilter(
            @Field("access_token") String access_token,
            @Field("filterId") String filterId);

    /**
     * Returns the saved filter as a model. items is a pre-serialized String, and searchRange is an
     * int that is always sent.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/SaveWorksheetFilter")
    Observable<WorkSheetFilterList> saveWorksheetFilter(
            @Field("access_token") String access_token,
            @Field("filterId") String filterId,
            @Field("filterName") String filterName,
            @Field("searchRange") int searchRange,
            @Field("worksheetId") String worksheetId,
            @Field("items") String items,
            @Field("appId") String appId);

    @GET("V1/Worksheet/GetWorkSheetViews")
    Observable<ArrayList<WorkSheetView>> getWorkSheetViews(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("appId") String appId);

    @FormUrlEncoded
    @POST("V1/Worksheet/EditWorkSheetInfoForApp")
    Observable<Boolean> editWorkSheetInfoForApp(
            @Field("access_token") String access_token,
            @Field("appId") String appId,
            @Field("appSectionId") String appSectionId,
            @Field("worksheetId") String worksheetId,
            @Field("worksheetName") String worksheetName,
            @Field("worksheetIcon") String worksheetIcon,
            @Field("describe") String describe);

    @FormUrlEncoded
    @POST("V1/Worksheet/SortWorksheetView")
    Observable<Boolean> sortWorksheetView(
            @Field("access_token") String access_token,
            @Field("viewIds") String viewIds,
            @Field("worksheetId") String worksheetId,
            @Field("appId") String appId);

    @FormUrlEncoded
    @POST("V1/Worksheet/DeleteWorksheetView")
    Observable<Boolean> deleteWorksheetView(
            @Field("access_token") String access_token,
            @Field("viewId") String viewId,
            @Field("appId") String appId);

    /**
     * Nineteen form fields. The six primitives (sortType, unRead, isCustomDisplay, viewType,
     * coverType, showControlName) are always in the form, even when the caller means to leave them
     * unchanged. Null Strings are left out.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/SaveWorksheetView")
    Observable<WorkSheetView> saveWorksheetView(
            @Field("access_token") String access_token,
            @Field("viewId") String viewId,
            @Field("name") String name,
            @Field("sortType") int sortType,
            @Field("worksheetId") String worksheetId,
            @Field("hideControlIds") String hideControlIds,
            @Field("filters") String filters,
            @Field("sortCid") String sortCid,
            @Field("appId") String appId,
            @Field("unRead") boolean unRead,
            @Field("coverCid") String coverCid,
            @Field("isCustomDisplay") boolean isCustomDisplay,
            @Field("displayControls") String displayControls,
            @Field("viewType") int viewType,
            @Field("viewControl") String viewControl,
            @Field("coverType") int coverType,
            @Field("showControlName") boolean showControlName,
            @Field("moreSort") String moreSort,
            @Field("advancedSetting") String advancedSetting);

    /**
     * Returns the new WorkSheetView parsed from the response rather than a Boolean.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/CopyWorksheetView")
    Observable<WorkSheetView> copyWorksheetView(
            @Field("access_token") String access_token,
            @Field("viewId") String viewId,
            @Field("appId") String appId);

    @FormUrlEncoded
    @POST("V1/Worksheet/RemoveWorkSheetForApp")
    Observable<Boolean> removeWorkSheetForApp(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("appId") String appId,
            @Field("appSectionId") String appSectionId);

    @GET("V1/Worksheet/GetViewFieldPermission")
    Observable<ArrayList<WorkSheetControlPermission>> getViewFieldPermission(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("appId") String appId,
            @Query("viewId") String viewId);

    /**
     * Pages through rows linked to one row through conId. It returns the same entity type as the
     * main row queries, and isGetWorksheet and getType are always sent.
     */
    @GET("V1/Worksheet/GetRowRelationRows")
    Observable<WorkSheetRecordHistoryEntity> getRowRelationRows(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("rowId") String rowId,
            @Query("conId") String conId,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("isGetWorksheet") boolean isGetWorksheet,
            @Query("keywords") String keywords,
            @Query("getType") int getType);

    /**
     * isAdd and updateType are always sent. rowid is lower case while rowIds is camel case, and
     * both keys must keep that spelling.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/UpdateRowRelationRows")
    Observable<Boolean> updateRowRelationRows(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("rowid") String rowid,
            @Field("conId") String conId,
            @Field("isAdd") boolean isAdd,
            @Field("rowIds") String rowIds,
            @Field("viewId") String viewId,
            @Field("appId") String appId,
            @Field("instanceId") String instanceId,
            @Field("workId") String workId,
            @Field("updateType") int updateType);

    /**
     * controlType is an int and always sent. A null controlValue leaves the key out rather than
     * checking an empty value.
     */
    @GET("V1/Worksheet/CheckFieldUnique")
    Observable<CheckControlUnique> checkFieldUnique(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("controlId") String controlId,
            @Query("controlType") int controlType,
            @Query("controlValue") String controlValue);

    @FormUrlEncoded
    @POST("V1/Worksheet/UpdateWorksheetRows")
    Observable<Boolean> updateWorksheetRows(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("rowIds") String rowIds,
            @Field("viewId") String viewId,
            @Field("appId") String appId,
            @Field("cells") String cells);

    /**
     * Takes the same six fields as updateWorksheetRows, plus socketId, btnId, btnWorksheetId and
     * pushUniqueId, on a separate NewUpdateWorksheetRows path.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/NewUpdateWorksheetRows")
    Observable<Boolean> newUpdateWorksheetRows(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("rowIds") String rowIds,
            @Field("viewId") String viewId,
            @Field("appId") String appId,
            @Field("cells") String cells,
            @Field("socketId") String socketId,
            @Field("btnId") String btnId,
            @Field("btnWorksheetId") String btnWorksheetId,
            @Field("pushUniqueId") String pushUniqueId);

    @GET
    Observable<ResponseBody> getBaiduToken(
            @Url String url,
            @Query("grant_type") String grantType,
            @Query("client_id") String client_id,
            @Query("client_secret") String client_secret);

    @GET("V1/Worksheet/GetWorkItem")
    Observable<WorkSheetAndRowIdData> getWorkItem(
            @Query("access_token") String access_token,
            @Query("instanceId") String instanceId,
            @Query("workId") String workId);

    /**
     * The appid key is lower case here, unlike the appId of most calls.
     */
    @GET("V1/Worksheet/GetWorksheetBtns")
    Observable<ArrayList<WorkSheetRowBtn>> getWorksheetBtns(
            @Query("access_token") String access_token,
            @Query("appid") String appid,
            @Query("worksheetId") String worksheetId,
            @Query("viewId") String viewId,
            @Query("rowId") String rowId);

    @FormUrlEncoded
    @POST("V1/Worksheet/UpdatePublicWorksheetState")
    Observable<Boolean> updatePublicWorksheetState(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("type") int type);

    /**
     * ruleType is an int and always sent. The result is declared as List rather than the ArrayList
     * used by most calls here.
     */
    @GET("V1/Worksheet/GetControlRules")
    Observable<List<WorkSheetControlRule>> getControlRules(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("ruleType") int ruleType);

    /**
     * Host-rooted custom-page path; the variant below resolves against the base URL's path
     * instead.
     */
    @GET("/report/custom/getPage")
    Observable<CustomPageData> getCustomPageList(
            @Query("access_token") String access_token,
            @Query("appid") String appid);

    @GET("report/custom/getPage")
    Observable<CustomPageData> getCustomPageListNoFrontLine(
            @Query("access_token") String access_token,
            @Query("appid") String appid);

    /**
     * Same keys as the other two getPage variants, under the /lowcode prefix from the host root.
     */
    @GET("/lowcode/report/custom/getPage")
    Observable<CustomPageData> getCustomPageListByLCP(
            @Query("access_token") String access_token,
            @Query("appid") String appid);

    /**
     * Sends a caller-built RequestBody unchanged; the two variants below differ only in how their
     * path resolves.
     */
    @POST("/report/custom/updatePage")
    Observable<Boolean> updatePage(
            @Query("access_token") String access_token,
            @Body RequestBody params);

    @POST("report/custom/updatePage")
    Observable<Boolean> updatePageNoFrontLine(
            @Query("access_token") String access_token,
            @Body RequestBody params);

    @POST("/lowcode/report/custom/updatePage")
    Observable<Boolean> updatePageLCP(
            @Query("access_token") String access_token,
            @Body RequestBody params);

    /**
     * Like the other String results, how the body becomes a String depends on the registered
     * converter.
     */
    @GET("V1/Worksheet/GetPageName")
    Observable<String> getPageName(
            @Query("access_token") String access_token,
            @Query("pageId") String pageId);

    @GET("V1/Worksheet/GetWorkSheetViewPermission")
    Observable<WorkSheetViewPermissionData> getWorkSheetViewPermission(
            @Query("access_token") String access_token,
            @Query("appId") String appId,
            @Query("worksheetId") String worksheetId,
            @Query("viewId") String viewId);

    @GET("V1/Worksheet/GetPrintList")
    Observable<ArrayList<WorkSheetPrintModel>> getPrintList(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("viewId") String viewId,
            @Query("getType") int getType);

    /**
     * A body POST rather than a form POST, so every print parameter must already be inside the
     * RequestBody.
     */
    @POST("V1/Worksheet/GetPrintWordPath")
    Observable<String> getPrintWordPath(
            @Query("access_token") String access_token,
            @Body RequestBody body);

    /**
     * Every key after access_token starts with a capital letter. Colorful and EnableScore are
     * always sent.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/SaveOptionCollection")
    Observable<Boolean> saveOptionCollection(
            @Field("access_token") String access_token,
            @Field("CollectionId") String CollectionId,
            @Field("CollectionIds") String CollectionIds,
            @Field("AppId") String AppId,
            @Field("WorksheetId") String WorksheetId,
            @Field("Options") String Options,
            @Field("Name") String Name,
            @Field("Colorful") boolean Colorful,
            @Field("EnableScore") boolean EnableScore);

    /**
     * url is sent as a query value, which Retrofit percent-encodes, so a full address can be
     * passed as is.
     */
    @GET("V1/Worksheet/GetOcrControl")
    Observable<WorkSheetOcrOutData> getOcrControl(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("controlId") String controlId,
            @Query("url") String url);

    @FormUrlEncoded
    @POST("V1/Worksheet/RefreshSummary")
    Observable<String> refreshSummary(
            @Field("access_token") String access_token,
            @Field("worksheetId") String worksheetId,
            @Field("rowId") String rowId,
            @Field("controlId") String controlId);

    @GET("V1/Worksheet/GetAccountDepartment")
    Observable<ArrayList<SelectDepartment>> getAccountDepartment(
            @Query("access_token") String access_token,
            @Query("projectId") String projectId,
            @Query("accountId") String accountId);

    /**
     * Uses the lower-case chartid and the plural fastFilters, unlike the chartId and fastFilter
     * keys of other calls.
     */
    @GET("V1/Worksheet/GetNavGroup")
    Observable<ArrayList<WorkSheetNavGroupCount>> getNavGroup(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("chartid") String chartid,
            @Query("filterControls") String filterControls,
            @Query("fastFilters") String fastFilters,
            @Query("keywords") String keywords);

    @GET("V1/Worksheet/GetQueryByWorkSheetId")
    Observable<ArrayList<WorkSheetQuery>> getQueryByWorkSheetId(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId);

    @GET("V1/Worksheet/GetCustomPageShareEntity")
    Observable<CustomPageShareEntity> getCustomPageShareEntity(
            @Query("access_token") String access_token,
            @Query("sourceId") String sourceId,
            @Query("sourceType") int sourceType);

    /**
     * status and sourceType are ints and always sent. The response is an edit model rather than a
     * Boolean.
     */
    @FormUrlEncoded
    @POST("V1/Worksheet/EditPageShareEntityToken")
    Observable<EditCustomPageShareEntity> editPageShareEntityToken(
            @Field("access_token") String access_token,
            @Field("sourceId") String sourceId,
            @Field("sourceType") int sourceType,
            @Field("status") int status);

    /**
     * sortType is always sent. filterAccountIds is one String and is dropped from the query when
     * null.
     */
    @GET("V1/Worksheet/GetExternalPortalUser")
    Observable<ArrayList<Contact>> getExternalPortalUser(
            @Query("access_token") String access_token,
            @Query("appId") String appId,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("keywords") String keywords,
            @Query("sortType") int sortType,
            @Query("filterAccountIds") String filterAccountIds);

    @GET("V1/Worksheet/GetFilterById")
    Observable<WorkSheetFilterItemData> getFilterById(
            @Query("access_token") String access_token,
            @Query("filterId") String filterId);

    @GET("V1/Worksheet/GetWorksheetBtnByID")
    Observable<WorkSheetRowBtn> getWorksheetBtnByID(
            @Query("access_token") String access_token,
            @Query("worksheetId") String worksheetId,
            @Query("btnId") String btnId);

    /**
     * Unlike every other call here, it takes no access_token parameter, so everything it sends is
     * in the request body.
     */
    @POST("V1/Worksheet/GetWorkSheetAdvanceSetting")
    Observable<WorkSheetDetailAdvanceSetting> getWorkSheetAdvanceSetting(
            @Body RequestBody requestBody);

    /**
     * The result is an untyped map, so values arrive as whatever the converter makes of the JSON,
     * and callers must check types before casting them.
     */
    @POST("V1/Worksheet/ExecuteApiQuery")
    Observable<HashMap<String,Object>> executeApiQuery(
            @Query("access_token") String access_token,
            @Body RequestBody filters);

    /**
     * printType is an int and always present. A null modelId, appId, worksheetId, rowId or
     * projectId is omitted from the query.
     */
    @GET("V1/Worksheet/GetWorkSheetPrintUrl")
    Observable<String> getWorkSheetPrintUrl(
            @Query("access_token") String access_token,
            @Query("modelId") String modelId,
            @Query("appId") String appId,
            @Query("worksheetId") String worksheetId,
            @Query("rowId") String rowId,
            @Query("projectId") String projectId,
            @Query("printType") int printType);
}
