/*
 * Declares worksheet data operations as RxJava 1 Observables. They cover worksheet lists and
 * templates, record queries, record writes and deletes, roles and members, reports, filters,
 * views, custom pages, printing and OCR. Every member except setWorksheetInfo returns an
 * Observable, so callers get results by subscribing. Many record queries repeat one long leading
 * parameter list and differ only in trailing arguments. Several report and custom page calls come
 * as three methods with identical signatures that differ only in the name suffix.
 */
package com.lorbedor.data.repository.worksheet;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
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

import rx.Observable;

/**
 * Worksheets, their records, views, templates, roles, reports and custom pages.
 */
public interface IWorksheetRepository {

    /**
     * Each emitted item is a whole ArrayList of WorkSheetData, filtered by appId, name and
     * projectId, with two boolean flags whose effect is fixed by the implementation.
     */
    Observable<ArrayList<WorkSheetData>> getWorkSheets(String appId, boolean showWorkSheet, String name, String projectId, boolean isMing);

    /**
     * Takes only an industryId; the ids it accepts come from the IndustryEntity list emitted by
     * getWorksheetIndustry.
     */
    Observable<ArrayList<WorkSheetData>> getTemplateWorksheets(String industryId);

    Observable<ArrayList<IndustryEntity>> getWorksheetIndustry();

    /**
     * count is a plain int that bounds how many recently used worksheets are asked for.
     */
    Observable<ArrayList<WorkSheet>> getLastUseWorksheet(int count);

    Observable<ArrayList<WorkSheet>> getTopWorkSheets();

    /**
     * Emits the created WorkSheet itself rather than a Boolean, so the caller receives the new
     * object directly.
     */
    Observable<WorkSheet> addWorkSheet(String name, String projectId, int coverType, String coverId);

    /**
     * Base record query. Its fourteen parameters, appId through reportpushguid, recur in the same
     * order at the start of every variant below, which only append their own arguments. pageSize
     * and pageSize2 are separate ints, so callers must supply both.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String appId, String keywords, int filterResigned, String sortControls, String filterControls, String titleDefaultName, int pageSize, int pageIndex, int pageSize2, boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid);

    /**
     * Shared fourteen parameters plus a trailing ChartId.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryChartId(String appId, String keywords, int filterResigned, String sortControls, String filterControls, String titleDefaultName, int pageSize, int pageIndex, int pageSize2, boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid, String ChartId);

    /**
     * Shared parameters plus a trailing queryConfigId.
     */
    Observable<WorkSheetRecordHistoryEntity> getFilterRowsByQueryDefault(String appId, String keywords, int filterResigned, String sortControls, String filterControls, String titleDefaultName, int pageSize, int pageIndex, int pageSize2, boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid, String queryConfigId);

    /**
     * Shared parameters plus a single fastFilter string.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryWithFastFilter(String appId, String keywords, int filterResigned, String sortControls, String filterControls, String titleDefaultName, int pageSize, int pageIndex, int pageSize2, boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid, String fastFilter);

    /**
     * Extends the fastFilter variant with navgroupFilters and then spliteReportId, in that order.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryWithFastFilterNavFilter(String appId, String keywords, int filterResigned, String sortControls, String filterControls, String titleDefaultName, int pageSize, int pageIndex, int pageSize2, boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid, String fastFilter, String navgroupFilters, String spliteReportId);

    /**
     * Appends begin and end; both are Strings, so their format is set by the implementation, not
     * the type.
     */
    Observable<WorkSheetRecordHistoryEntity> getCalendarWorkSheetRecordHistory(String appId, String keywords, int filterResigned, String sortControls, String filterControls, String titleDefaultName, int pageSize, int pageIndex, int pageSize2, boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid, String begin, String end);

    /**
     * Overload that appends one String, controlId. Because the ChartId, queryConfigId and
     * fastFilter variants also append exactly one String, Java would reject them as clashing
     * overloads, which is why they carry distinct names.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String appId, String keywords, int filterResigned, String sortControls, String filterControls, String titleDefaultName, int pageSize, int pageIndex, int pageSize2, boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid, String controlId);

    /**
     * Overload whose fifteenth argument is an int step, followed by groupFilters, filterCid and
     * filterName; that int is what sets it apart from the String-taking overload.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String appId, String keywords, int filterResigned, String sortControls, String filterControls, String titleDefaultName, int pageSize, int pageIndex, int pageSize2, boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid, int step, String groupFilters, String filterCid, String filterName);

    /**
     * Appends controlId, stageId and kanbanKey after the shared parameters.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetStageRecordHistory(String appId, String keywords, int filterResigned, String sortControls, String filterControls, String titleDefaultName, int pageSize, int pageIndex, int pageSize2, boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid, String controlId, String stageId, String kanbanKey);

    /**
     * Appends relationWorksheetId, rowId and controlId, then a trailing boolean KeyRegular.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryFilters(String appId, String keywords, int filterResigned, String sortControls, String filterControls, String titleDefaultName, int pageSize, int pageIndex, int pageSize2, boolean UseControlIdSearch, int getType, boolean isGetWorksheet, String appName, String reportpushguid, String relationWorksheetId, String rowId, String controlId, boolean KeyRegular);

    Observable<Boolean> editWorksheetTop(String appId, boolean top);

    /**
     * GetViews is a flag passed alongside the id and title name; the detail arrives as a single
     * WorkSheetDetail item.
     */
    Observable<WorkSheetDetail> getWorkSheetDetailInfo(String appId, boolean UseControlIdSearch, String title_name, String id, boolean GetViews);

    /**
     * The only member that returns nothing to subscribe to; it takes an already loaded
     * WorkSheetDetail together with a title name.
     */
    void setWorksheetInfo(WorkSheetDetail workSheetDetail, String title_name);

    Observable<Boolean> editWorkSheetBtnName(String worksheetId, String newName);

    /**
     * accountIds is passed as one String, not a list, with the add flag beside it.
     */
    Observable<Boolean> editWorkSheetNoticeAccount(String worksheetId, String accountIds, boolean add);

    Observable<Boolean> editWorkSheetDec(String worksheetId, String newDec);

    /**
     * Same (String, String) to Boolean shape as updateWorkSheetName.
     */
    Observable<Boolean> editWorkSheetName(String worksheetId, String newName);

    Observable<Boolean> editWorksheetChargeAccount(String worksheetId, String accountId);

    /**
     * Takes fromWorksheetID and toWorksheetId beside worksheetId, a destination distAppId, and
     * three booleans that select what is copied.
     */
    Observable<Boolean> copyWorkSheet(String worksheetId, String projectId, String newName, String copyOptionInfo, boolean copyDec, boolean copyNotice, boolean copyRows, String fromWorksheetID, String toWorksheetId, String distAppId);

    /**
     * Emits the raw ResponseBody, so the caller must read and parse it. cells is one String
     * holding the row's values, and the Btn and master arguments are separate Strings.
     */
    Observable<ResponseBody> addWorksheetRow(String worksheetId, String cells, String projectId, String socketId, String appId, String viewId, String BtnId, String BtnWorksheetId, String BtnRowId, String masterWorksheetId, String masterRowId, String masterControlId);

    /**
     * Overload that adds uniqueId, the int RowStatus and draftRowId after masterControlId.
     */
    Observable<ResponseBody> addWorksheetRow(String worksheetId, String cells, String projectId, String socketId, String appId, String viewId, String BtnId, String BtnWorksheetId, String BtnRowId, String masterWorksheetId, String masterRowId, String masterControlId, String uniqueId, int RowStatus, String draftRowId);

    Observable<WorkSheetCommentDataSource> getWorkSheetComment(String rowId, int pageIndex, int pageSize, int isCharge, int getType);

    /**
     * rowIds is one String that may name several rows; the outcome arrives as a ResultCountEntity,
     * not a Boolean.
     */
    Observable<ResultCountEntity> restoreWorksheetRows(String worksheetid, String rowIds, String socketId, String appworksheetId, String worksheetname, boolean checkAuth);

    /**
     * Same String rowIds and ResultCountEntity result as restoreWorksheetRows, but with no
     * socketId or checkAuth.
     */
    Observable<ResultCountEntity> removeWorksheetRowComplete(String worksheetid, String rowIds, String appworksheetId, String worksheetname);

    Observable<Boolean> batchReadRows(String rowIds, String hNameRowVersions);

    /**
     * deleteRemove is a String here, not a boolean.
     */
    Observable<ResultCountEntity> deleteWorksheetRows(String worksheetid, String rowIds, String socketID, String deleteRemove, String viewId);

    /**
     * Separate from deleteWorksheetRows; it takes appworksheetId instead of socketID, deleteRemove
     * and viewId.
     */
    Observable<ResultCountEntity> deleteDraftRows(String worksheetid, String rowIds, String appworksheetId);

    /**
     * Copies a single row by rowId and emits a CopyRowResult.
     */
    Observable<CopyRowResult> copyWorkSheetRow(String worksheetid, String rowId);

    Observable<Boolean> removeWorkSheetComment(String discussid, int appToOnerune);

    Observable<WorksheetTemplateEntity> getWorksheetTemplateFiled(String worksheetId);

    /**
     * The int role behaviour type comes first and the entity id second, the reverse of most role
     * calls here.
     */
    Observable<ArrayList<SummaryRole>> getEntitySummaryRole(int rolebehaviortype, String Entityid);

    /**
     * Permissions arrive as a list of Integer codes for the role and entity.
     */
    Observable<ArrayList<Integer>> getRolePermissions(String roleId, String entityId, int entitytype);

    /**
     * Emits one WorkSheetMember for the entity, role, status and originType.
     */
    Observable<WorkSheetMember> getPageUserIds(String entityId, int entitytype, String roleid, int status, int originType);

    /**
     * Pages with pagesize and pageindex, and can also be narrowed by accountIds passed as one
     * String.
     */
    Observable<ArrayList<Contact>> getPageUserDetail(int entitytype, String entityId, String roleid, int pagesize, int pageindex, int status, int originType, String accountIds);

    /**
     * accountIs carries possibly several accounts in one String, together with rolestatus and
     * originType.
     */
    Observable<Boolean> addUserToEntityRoleBatch(String roleId, String entityId, int entitytype, int rolestatus, String accountIs, int originType);

    Observable<Boolean> removeUserRoleFromEntity(String entityId, String accountIs, String roleId);

    Observable<ArrayList<Integer>> getUserEntityPermission(String roleId, String entityId);

    /**
     * controls and appVersion are Strings, while sourceType and version are ints.
     */
    Observable<Boolean> saveTemplateFiled(String projectId, String worksheetId, String templateId, int sourceType, int version, String templateName, String controls, String appVersion);

    /**
     * rowGetType is a String, while getType is an int.
     */
    Observable<RowDetailData> getRowById(String appId, String rowId, int getType, String title_name, String appName, String rowGetType);

    /**
     * Same as getRowById plus a trailing checkview flag.
     */
    Observable<RowDetailData> getRowByIdCheck(String appId, String rowId, int getType, String title_name, String appName, String rowGetType, boolean checkview);

    /**
     * Takes getType first and appId last, unlike getRowById, so argument order needs care at call
     * sites.
     */
    Observable<RowDetailData> getWorkFlowRowById(int getType, String rowId, String appId);

    /**
     * Returns the same WorkSheetRecordHistoryEntity type as the paged record queries, for the rows
     * named in rowIds.
     */
    Observable<WorkSheetRecordHistoryEntity> getRowsByIds(String rowIds, String ChartId, String viewId);

    Observable<ArrayList<WorkSheetComment>> getAttachmentDiscussion(String sourceId, int pageIndex, int pageSize, int getType);

    /**
     * The share change is an int code, not a boolean.
     */
    Observable<Boolean> editWorksheetShareRange(String appId, int changeShareStatusType);

    Observable<Boolean> deleteWorksheet(String appId, String info);

    /**
     * socketId is an int here, while the other methods that take it use a String.
     */
    Observable<String> getWorksheetShareUrl(String appId, String chartId, int socketId, String shareId, String rptPushUniqueId);

    Observable<Boolean> editRolePermission(String source, String permissionResource, String sourceid, String target);

    /**
     * Also takes a String socketId, with logType and pageSize as ints.
     */
    Observable<ArrayList<WorkSheetLog>> getWorkSheetLogs(String appId, int logType, int pageSize, String socketId);

    /**
     * Emits the raw ResponseBody for the caller to parse. ClientTime and RowSource are Strings,
     * and the btn arguments name the button context.
     */
    Observable<ResponseBody> updateWorksheetRow(String appId, String rowId, String receiveControls, String pushUniqueId, String socketId, String sourceType, String ClientTime, String RowSource, String btnid, String btnappId, String btnrowId);

    /**
     * Overload that adds a trailing uuid String.
     */
    Observable<ResponseBody> updateWorksheetRow(String appId, String rowId, String receiveControls, String pushUniqueId, String socketId, String sourceType, String ClientTime, String RowSource, String btnid, String btnappId, String btnrowId, String uuid);

    Observable<Boolean> updateWorkSheetAllRowOwner(String worksheetId, String newOwner, String oldOwner);

    Observable<Integer> getOwnRowCount(String appId, String accountId);

    Observable<Boolean> updateRowTitle(String appId, String field, String init);

    /**
     * Changes the owner of the rows listed in rowids to accountid, with fieldid and viewid given
     * as context.
     */
    Observable<Boolean> updateWorksheetRowsOwner(String worksheetid, String rowids, String accountid, String fieldid, String viewid);

    Observable<Boolean> updateEntityName(String type, String entityName, String entityType);

    /**
     * Same shape as editWorkSheetName.
     */
    Observable<Boolean> updateWorkSheetName(String workSheetId, String workSheetName);

    Observable<WorkSheetShareIds> getShareInfoByShareId(String shareId);

    Observable<Boolean> editUserRoleStatus(String entityId, String entityType, String roleId);

    Observable<Boolean> refuseJoinWorksheet(String accountId, String entityId);

    /**
     * shareRange is an int code for a single row.
     */
    Observable<Boolean> editWorksheetRowShareRange(String worksheetId, String rowId, int shareRange);

    Observable<Boolean> applyJoinWorksheet(String accountId);

    /**
     * The receive controls go in as one String; one FormulaIdValue per result is emitted inside a
     * list.
     */
    Observable<ArrayList<FormulaIdValue>> getFormulaControlValue(String strReceiveControls, String worksheetId);

    /**
     * Base report list. The SGHL and LCP methods below take exactly the same parameters and return
     * the same type.
     */
    Observable<WorkSheetReportListData> getWorkSheetReportList(String appId, boolean reportExtension, int chartType, int excludeReport);

    /**
     * Identical signature to getWorkSheetReportList.
     */
    Observable<WorkSheetReportListData> getWorkSheetReportListSGHL(String appId, boolean reportExtension, int chartType, int excludeReport);

    /**
     * Identical signature to getWorkSheetReportList.
     */
    Observable<WorkSheetReportListData> getWorkSheetReportListLCP(String appId, boolean reportExtension, int chartType, int excludeReport);

    /**
     * navFilter is passed as a String; the SGHL and LCP versions below mirror this signature
     * exactly.
     */
    Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilter(String chartId, String spreitRowId, int getType, String navFilter, int type);

    Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilterSGHL(String chartId, String spreitRowId, int getType, String navFilter, int type);

    Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilterLCP(String chartId, String spreitRowId, int getType, String navFilter, int type);

    /**
     * Takes a prebuilt okhttp3 RequestBody, so building and serialising the report parameters is
     * up to the caller.
     */
    Observable<WorkSheetReportDetail> getWorkSheetReportDetail(RequestBody reportParamsBody);

    /**
     * Same RequestBody contract as getWorkSheetReportDetail.
     */
    Observable<WorkSheetReportDetail> getWorkSheetReportDetailLCP(RequestBody reportParamsBody);

    /**
     * Same RequestBody contract as getWorkSheetReportDetail.
     */
    Observable<WorkSheetReportDetail> getWorkSheetReportDetailSGHL(RequestBody reportParamsBody);

    Observable<ArrayList<WorkSheetFilterList>> getWorkSheetFilters(String appId);

    Observable<Boolean> deleteWorkSheetFilter(String filterId);

    /**
     * Takes both appId and appId1 as separate arguments, and filters as one String; it emits the
     * saved WorkSheetFilterList.
     */
    Observable<WorkSheetFilterList> saveWorksheetFilter(String appId, String filterName, int searchRange, String appId1, String appworksheetId, String filters);

    Observable<ArrayList<WorkSheetView>> getWorkSheetViews(String appId, String appworksheetId);

    Observable<Boolean> editWorkSheetInfoForApp(String appId, String newName, String newCover, String projectId, String newDec, String newShareCoverId);

    /**
     * The new view order is one String of view ids.
     */
    Observable<Boolean> sortWorksheetView(String appId, String appworksheetId, String appworksheetViewIds);

    Observable<Boolean> deleteWorksheetView(String appId, String appworksheetViewId);

    /**
     * Creates or updates a view from eighteen arguments. Most settings, such as filters,
     * displayControls, moreSort and advancedSetting, are passed as Strings. It emits the resulting
     * WorkSheetView.
     */
    Observable<WorkSheetView> saveWorksheetView(String viewId, String name, int sortType, String worksheetId, String hideControlIds, String filters, String sortCid, String appId, boolean unRead, String coverCid, boolean isCustomDisplay, String displayControls, int viewType, String viewControl, int coverType, boolean showControlName, String moreSort, String advancedSetting);

    /**
     * Emits the new WorkSheetView produced by copying the given view.
     */
    Observable<WorkSheetView> copyWorksheetView(String appId, String appworksheetViewId);

    Observable<Boolean> removeWorkSheetForApp(String appId, String appworksheetId, String worksheetId);

    /**
     * versions is passed as a String.
     */
    Observable<ArrayList<WorkSheetControlPermission>> getViewFieldPermission(String appId, String appworksheetId, String versions);

    /**
     * Returns the same entity type as the record queries, for the rows related to rowId through
     * conId. ActionType is a boolean and width is an int.
     */
    Observable<WorkSheetRecordHistoryEntity> getRowRelationRows(String worksheetId, String rowId, String conId, int searchType, int pageSize, boolean ActionType, String SearchName, int width);

    /**
     * relation is a boolean and addOldRow an int; push, ActionSource and Btnid are Strings.
     */
    Observable<Boolean> updateRowRelationRows(String appId, String rowid, String conId, boolean relation, String rowIds, String viewId, String push, String ActionSource, String Btnid, int addOldRow);

    /**
     * isEdit is an int, not a boolean.
     */
    Observable<CheckControlUnique> checkFieldUnique(String appId, String dataSource, int isEdit, String fieldId);

    /**
     * Older form; newUpdateWorksheetRows takes the same first five arguments plus socketId,
     * actionSource, btnid and pushUniqueId.
     */
    Observable<Boolean> updateWorksheetRows(String appId, String keys, String rowIds, String appworksheet, String viewId);

    Observable<Boolean> newUpdateWorksheetRows(String appId, String keys, String rowIds, String appworksheet, String viewId, String socketId, String actionSource, String btnid, String pushUniqueId);

    /**
     * The url is an argument rather than a fixed endpoint, and the result is the raw ResponseBody.
     */
    Observable<ResponseBody> getBaiduToken(String url, String client_id, String client_secret);

    Observable<WorkSheetAndRowIdData> getWorkItem(String api_key, String data);

    /**
     * appid, worksheetId, viewId and rowId together select which row buttons are emitted.
     */
    Observable<ArrayList<WorkSheetRowBtn>> getWorksheetBtns(String appid, String worksheetId, String viewId, String rowId);

    Observable<Boolean> updatePublicWorksheetState(String appId, int type);

    /**
     * Emits a java.util.List rather than an ArrayList, unlike most list results here.
     */
    Observable<List<WorkSheetControlRule>> getControlRules(String worksheetId, int ruleType);

    /**
     * Base custom page list; the SGHL and LCP versions below share this exact signature.
     */
    Observable<CustomPageData> getCustomPageList(String appid);

    Observable<CustomPageData> getCustomPageListSGHL(String appid);

    Observable<CustomPageData> getCustomPageListByLCP(String appid);

    /**
     * Takes a caller-built RequestBody; the SGHL and LCP versions below share this contract.
     */
    Observable<Boolean> updatePage(RequestBody params);

    Observable<Boolean> updatePageSGHL(RequestBody params);

    Observable<Boolean> updatePageLCP(RequestBody params);

    /**
     * Emits the page name as a plain String.
     */
    Observable<String> getPageName(String appid);

    Observable<WorkSheetViewPermissionData> getWorkSheetViewPermission(String appId, String appworksheet, String appworksheetViewId);

    Observable<ArrayList<WorkSheetPrintModel>> getPrintList(String worksheetId, String rowId, int getType);

    /**
     * Emits a String path built from filePath, filePathCache and the row and view context.
     */
    Observable<String> getPrintWordPath(String filePath, String modelName, String worksheetId, String rowId, String ext, String filePathCache, String viewId);

    /**
     * Options is one String, with Colorful and EnableScore as booleans.
     */
    Observable<Boolean> saveOptionCollection(String CollectionId, String CollectionIds, String AppId, String WorksheetId, String Options, String Name, boolean Colorful, boolean EnableScore);

    /**
     * Emits a WorkSheetOcrOutData for the given receive controls, push id and rowId.
     */
    Observable<WorkSheetOcrOutData> getOcrControl(String streReceiveControls, String pushUniqueId, String rowId);

    /**
     * Emits a String result, not a model.
     */
    Observable<String> refreshSummary(String appId, String uniqueId, String receiveControls);

    /**
     * isCareAbout is a String, not a boolean.
     */
    Observable<ArrayList<SelectDepartment>> getAccountDepartment(String appId, String isCareAbout);

    /**
     * filters and controls are Strings; one WorkSheetNavGroupCount list is emitted.
     */
    Observable<ArrayList<WorkSheetNavGroupCount>> getNavGroup(String reportId, String chartid, String navId, String filters, String controls);

    Observable<ArrayList<WorkSheetQuery>> getQueryByWorkSheetId(String appworksheetId);

    /**
     * HaveOwner is an int, not a boolean.
     */
    Observable<CustomPageShareEntity> getCustomPageShareEntity(String AppId, int HaveOwner);

    /**
     * Emits an EditCustomPageShareEntity for the new haveOwner and status ints.
     */
    Observable<EditCustomPageShareEntity> editPageShareEntityToken(String appId, int haveOwner, int status);

    /**
     * Pages with pageIndex and pageSize, and can be narrowed by accountIds, type and keyword.
     */
    Observable<ArrayList<Contact>> getExternalPortalUser(String source, int pageIndex, int pageSize, String accountIds, int type, String keyword);

    Observable<WorkSheetFilterItemData> getFilterById(String filterId);

    Observable<WorkSheetRowBtn> getWorksheetBtnByID(String appId, String btnId);

    /**
     * Takes a caller-built RequestBody and emits a WorkSheetDetailAdvanceSetting.
     */
    Observable<WorkSheetDetailAdvanceSetting> getWorkSheetAdvanceSetting(RequestBody requestBody);

    /**
     * The result is an untyped HashMap of String to Object, so callers must check and cast each
     * value.
     */
    Observable<HashMap<String,Object>> executeApiQuery(RequestBody filters);

    /**
     * printType is an int; the print url arrives as a String.
     */
    Observable<String> getWorkSheetPrintUrl(String modelId, String appId, String worksheetId, String rowId, String projectId, int printType);
}
