/*
 * Declares the presenter contract behind a worksheet record detail screen: loading a row and its
 * worksheet template, creating, updating, deleting and restoring rows and sub rows, maintaining
 * relation rows, and computing formula, summary and query-driven control values, plus uploads,
 * workflow and company lookups. Almost every operation is void, so outcomes never come back as
 * return values. Only handleCreateJsons, changeToWorkSheetRelevanceRowData,
 * formulateStaticDateBetweenToday, getUserWaterMark and getFormaluteCurrentControlValue hand data
 * straight back. The same identifiers (appId or projectId, worksheetId, viewId, rowId) recur
 * throughout, and controls travel as WorksheetTemplateControl objects or lists of them.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import android.view.View;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.ApiSearchResult;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrBackData;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface IWorkSheetRecordDetailFragmentPresenter extends IPresenter {
    /**
     * rowFilterType and isCache come before the WorkSheetView, and isEdit comes last.
     * getSunRowById repeats this exact order without the isEdit flag.
     */
    void getRowById(String appId, String worksheetId, int rowFilterType, String rowId, String viewId, boolean isCache, WorkSheetView view, boolean isEdit);

    void getRowByInnerUrl(String url);

    /**
     * isSun is the only flag here, whereas fetching a single row is split into the separate
     * getRowById and getSunRowById methods.
     */
    void getRowsByIds(String appId, String worksheetId, WorksheetTemplateControl worksheetTemplateControl, boolean isSun);

    void getSunRowById(String appId, String worksheetId, int rowFilterType, String rowId, String viewId, boolean isCache, WorkSheetView view);

    /**
     * The last two parameters are a RowDetailData and an isDraftAuth flag.
     * IWorkSheetRecordTabPresenter.getWorkSheetInfo has the same shape, with makeKeyValueControl
     * in place of isEdit.
     */
    void getWorkSheetInfo(String appId, String worksheetId, boolean isEdit, RowDetailData rowDetail, boolean isDraftAuth);

    void getEntityRowId(WorksheetRecordListEntity worksheetRecordListEntity, String controlId);

    /**
     * One of the few methods that returns data: the caller gets the upload bean list directly from
     * the control list, with isWorkflow as the only option.
     */
    ArrayList<WorkSheetControlUploadBean> handleCreateJsons(ArrayList<WorksheetTemplateControl> worksheetTemplateControls, boolean isWorkflow);

    void startProcess(String appId, ArrayList<String> rowIds, WorkSheetRowBtn btn);

    /**
     * Receives an Android View (addBuBtnPosition) alongside the data, so implementers hold a UI
     * reference passed in by the caller. canAddButNotCreate and needCheckRequired are the two
     * boolean switches.
     */
    void createWorkSheetRow(String projectId, ArrayList<WorksheetTemplateControl> worksheetTemplateControls,
                            String worksheetId, String viewId, String tempRowId, WorkSheetRowBtn workSheetRowBtn, String parentControlId,
                            boolean canAddButNotCreate, AddRowMasterRecord addRowMasterRecord, View addBuBtnPosition, boolean needCheckRequired);

    /**
     * Unlike createWorkSheetRow, the first identifier is appId rather than projectId. It also
     * takes parentRowId, srcRowId and tempRowId as three separate Strings, so keep their order
     * when calling.
     */
    void createWorkSheetSunRow(String appId, ArrayList<WorksheetTemplateControl> worksheetTemplateControls,
                               String worksheetId, String viewId, String parentRowId, WorkSheetRowBtn workSheetRowBtn, String parentControlName, String controlId, String srcRowId, String tempRowId, boolean updateTitle, boolean canAddButNotCreate);

    void updateRowTitle(String projectId, String worksheetId, WorksheetTemplateControl worksheetTemplateControl, String rowId, String parentRowId, String newTitle);

    /**
     * Takes two control lists (worksheetTemplateControls and dataControls) plus a single controlId
     * and newValue. Its listener is the only parameter in this interface typed as a submit
     * callback.
     */
    void updateRow(String projectId, String worksheetId, ArrayList<WorksheetTemplateControl> worksheetTemplateControls, ArrayList<WorksheetTemplateControl> dataControls, String rowId, String viewId, String controlId, String newValue, WorkflowDetailActivity.OnWorkSheetRowSubmitListener listener, WorkSheetRowBtn worksheetRowEventBtn, String flowNodeId, ArrayList<String> workflowRelateRecords);

    /**
     * The three relation update methods here differ in how the rows arrive: newValues as one
     * String here, deleteIds as one String in updateCurrentRelationRows, and a
     * WorkSheetRelevanceRowData list in updateCurentMoreRowRelevance.
     */
    void updateRowRelationRows(String projectId, String worksheetId, String rowId, boolean isTitle, String controlId, String newValues, String tempRowId, String viewId, String previousTitle);

    void updateCurrentRelationRows(String projectId, String worksheetId, String rowId, boolean isTitle, String controlId, String deleteIds, String viewId, String title, String parentRowId);

    void updateCurentMoreRowRelevance(String projectId, String worksheetId, String rowId, boolean isTitle, ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas, String controlId, String viewId, String tempRowId, String previousTitle);

    void updateNewRowOwner(String projectId, String worksheetId, Contact contact, String newValue, String newTitle);

    void addQuerySunRows(ArrayList<WorkSheetRecordHistoryEntity> historyEntityList, WorksheetTemplateControl worksheetTemplateControl, WorkSheetQuery baseQuery, boolean isRefresh);

    void updateRelRelRow(String projectId, String worksheetId, WorksheetTemplateControl worksheetTemplateControl, String rowId, String relRowId, String relWorkSheetId, String viewId);

    void calculateDetailDivEmbedValue(WorksheetTemplateControl divEmbedControl, ArrayList<WorksheetTemplateControl> worksheetTemplateControls, AppDetailData appDetailData);

    /**
     * pageIndex is a String here, while getWorkSheetRowEntities takes pageIndex and pageSize as
     * ints.
     */
    void getCanRelevanceRowList(String sheetControlId, String worketSheetId, String projectId, String parentRowId, String rowId, String searchKey, String pageIndex, WorksheetTemplateControl control, RowDetailData rowDetailData);

    void getRelevanceWorkSheetDetailInfoLongClick(String worksheetId, WorksheetTemplateControl worksheetTemplateControl, String originalRowId, String controlId);

    void getRelevanceWorkSheetDetailInfo(String screenTitle, WorksheetTemplateControl worksheetTemplateControl, WorkSheetRowBtn eventBtn, boolean editable, RowDetailData rowDetailData);

    void getRelevanceMultipleWorkSheetDetailInfo(String showMultipleWorkSheetInfoTitle, WorksheetTemplateControl worksheetTemplateControl, WorkSheetRowBtn worksheetRowEventBtn, WorkSheetRelevanceRowData selectRowData);

    void getMultipleLevelRelWorkSheetInfoShowDialog(WorksheetTemplateControl worksheetTemplateControl);

    void getButtonInfo(String id, String worksheetId, String viewId, String rowId);

    void startOcr(String projectId, String worksheetId, String controlId, QiNiuUploadInfo qiNiuUploadInfo);

    void getCommentNum(String rowId);

    void getRelevanceRowAndEdit(WorksheetTemplateControl worksheetTemplateControl, WorkSheetRelevanceRowData selectRowData, WorkSheetRowBtn worksheetRowEventBtn, int rowFilterType);

    void getRelevanceRowByIdCheck(String workSheetId, String rowId, int rowFilterType, String viewId, String tempRowId);

    void getCurrentSheetAppId(String worksheetId);

    /**
     * restoreRow, removeRowCompletely and deleteRow share the same four leading identifiers. Only
     * restoreRow adds an isTitle flag.
     */
    void restoreRow(String appId, String worksheetId, String rowId, String logicRowId, boolean isTitle);

    void removeRowCompletely(String appId, String worksheetId, String rowId, String logicRowId);

    void deleteRow(String appId, String worksheetId, String rowId, String logicRowId);

    void getCompanySubUser(String projectId);

    /**
     * Returns the converted WorkSheetRelevanceRowData synchronously, so it can be used inline,
     * unlike the void lookups around it.
     */
    WorkSheetRelevanceRowData changeToWorkSheetRelevanceRowData(RowDetailData rowDetailData);

    void getWorkItem(String appId, String workSheetId);

    /**
     * Takes the cell View to refresh and an int viewType besides the row and control ids.
     */
    void refreshSummary(String workSheetId, String controlId, String rowId, View cellView, int viewType);

    void handleCreateSunRelevanceData(ArrayList<WorksheetTemplateControl> worksheetTemplateControls, boolean isSunRelavanceControl, boolean needValidate, View addOrCancel2OkBtn, boolean canAddButNotCreate);

    void getSunRelevanceControlTemplateAndInto(WorksheetTemplateControl control, int rowFilterType, SunRowData sunRowData);

    void getSunRelevanceDetailAndAddOcr(WorksheetTemplateControl control, ArrayList<WorkSheetOcrBackData> resultList);

    void getSunRelevanceDetailAndAddAPIQuery(WorksheetTemplateControl control, HashMap<String, Object> paramsMap, ApiSearchResult apiSearchResult);

    void getSunRelevanceControlCanAdd(WorksheetTemplateControl worksheetTemplateControl);

    void getRelevanceControlCanAdd(WorksheetTemplateControl data);

    void getCurrentUserDepartment(String appId, WorksheetTemplateControl control, String controlId);

    void getSignLast(WorksheetTemplateControl control);

    void uploadSign(String avatar);

    /**
     * getFormulaControlValueNoMove takes the same first three parameters but has no isFullDate
     * flag.
     */
    void getFormulaControlValue(ArrayList<WorksheetTemplateControl> worksheetTemplateControls, WorksheetTemplateControl fatherControl, AppDetailData appDetailData, boolean isFullDate);

    void getQueryRowsAndSetValue(String worksheetId, WorkSheetQuery worksheetQuery, WorksheetTemplateControl worksheetTemplateControl, boolean isRefresh, ArrayList<WorksheetTemplateControl> worksheetTemplateControls);

    void getFormulaControlValueNoMove(ArrayList<WorksheetTemplateControl> worksheetTemplateControls, WorksheetTemplateControl fatherControl, AppDetailData appDetailData);

    void getQueryBySheetId(String controlId);

    void getAdvancedSetting(String controlId, String workSheetId);

    void getStageRelevanceRowById(WorksheetTemplateControl control);

    /**
     * Takes the query control, the full control list, the app detail and the worksheet detail
     * together, so the caller must have all four loaded before calling.
     */
    void startExecuteQuery(ArrayList<WorksheetTemplateControl> worksheetTemplateControls, String queryObjectId, String worksheetId, WorksheetTemplateControl divQueryControl, AppDetailData appDetailData, WorkSheetDetail workSheetDetail);

    void getWorkFlowDetail(String workFlowId, String workFlowType, ArrayList<WorkflowFormProperties> properties);

    void getMemberPermission(String workFlowId);

    void getNodeDetail(String nodeId);

    void getCompanyById(String companyId);

    void getCompanyByIdAndShowDialog(String workSheetId);

    void getShareInfoByShareId(String shareId);

    void getCompayAndShowAttachmentDialog(String workSheetId);

    void getControlSunRowWorksheetDetailIntoSelect(WorksheetTemplateControl worksheetTemplateControl);

    void getControlBarCodeDateSource(WorksheetTemplateControl worksheetTemplateControl, WorksheetTemplateControl controlId, AppDetailData appDetailData, boolean isCover);

    void getRowRelationRows(String rowId, String currRowId, String viewId, boolean showRowAddRecord, WorksheetTemplateControl control, boolean isDraft, WorksheetTemplateEntity worksheetTemplateEntity, boolean isCover);

    void addSunRowBySelectParentRow(WorksheetTemplateControl control, EventSelectRelevanceRow event);

    void checkProjectEanbledWaterMark(String projectId);

    void addRecord(WorkSheetRecordHistoryEntity rowData, int lastIndex, String logicRowId, String appId);

    void handleRecord(WorkSheetRecordHistoryEntity record);

    /**
     * Both this method and controlValueUpdatedHandle take two ArrayList<String> arguments, but in
     * opposite order: here values come before control ids, and there ids come before values. The
     * compiler will not catch a swapped pair.
     */
    void formaluteControlValueWhenEdited(WorksheetTemplateControl changeControl, ArrayList<String> values, ArrayList<String> allControlIds, String dataResult, ArrayList<WorksheetTemplateControl> allControl, boolean isEditOrShowChangeControlOperate);

    void controlValueUpdatedHandle(WorksheetTemplateControl worksheetTemplateControl, ArrayList<String> worksheetTemplateControlIds, ArrayList<String> valueLists, String updataDataResult, ArrayList<WorksheetTemplateControl> worksheetTemplateControls, boolean rowOclCraeated);

    void getControlFuncDefault(WorksheetTemplateControl worksheetTemplateControl, boolean needRules, boolean needCanEdit);

    void checkRowIsViewData(String projectId, String worksheetId, String rowId, int rowFilterType, String viewId);

    void formulateSummary(WorksheetTemplateControl worksheetTemplateControl, WorksheetTemplateControl sunSummaryModelControl);

    void getControlRules(String worksheetId, boolean isRaleted);

    /**
     * Takes nineteen parameters, with pageIndex, pageSize and deviceId as three adjacent ints and
     * many adjacent Strings. Arguments must follow the declared order exactly, because mismatched
     * ints or Strings still compile.
     */
    void getWorkSheetRowEntities(String appId, String forExisContrxolRelation, int rowFilterType, String worksheetId, String viewId, String keywords, int pageIndex, int pageSize, int deviceId, boolean needRefresh, int recordId, String getSwitchRecord
            , boolean filterConcat, String controlfilter, String controlSorts, String tabApiQuery, String workSheetIdForSearch, String relationControlId, WorksheetTemplateControl control);

    /**
     * Shares its first seven parameters with getBtnEditRowById and inserts a WorkSheetRowBtn
     * before the final isDraft flag.
     */
    void getBtnRelevanceEditCurrentRowDetail(String appId, String forExisContrxolRelation, int rowFilterType, String worksheetId, String viewId, boolean isRow, WorkSheetView view, WorkSheetRowBtn worksheetRowEventBtn, boolean isDraft);

    void getDraftRowsCount(String appId, String worksheetId);

    /**
     * Returns the formatted String directly, using the control and an operateString.
     */
    String formulateStaticDateBetweenToday(WorksheetTemplateControl worksheetTemplateControl, String operateString);

    String getUserWaterMark();

    void checkDivReporNeedRefresh(WorksheetTemplateControl worksheetTemplateControl, String currentRowId);

    /**
     * Returns the control's computed value as a String directly. addEdit and isHideRelationControl
     * are the two switches.
     */
    String getFormaluteCurrentControlValue(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> allControls, boolean addEdit, boolean isHideRelationControl);

    void formulaOneDate(ArrayList<WorksheetTemplateControl> worksheetTemplateControls, WorksheetTemplateControl control, boolean isFullDate, boolean addEdit);

    void getBtnEditRowById(String appId, String forExisContrxolRelation, int rowFilterType, String worksheetId, String viewId, boolean isRow, WorkSheetView workSheetView, boolean isDraft);

    /**
     * Takes a long fileSize, the control id and several selection results at once (images, file,
     * node, video, linked document, attachments). Callers presumably pass null for the event kinds
     * that did not occur.
     */
    void checkSelectFileOver(long fileSize, String controlId, ArrayList<ImageFile> imageFiles, ImageSelectResultEvent event, FileSelectResultEvent fileSelectResultEvent, NodeSelectResultEvent selectResultEvent, EventVideoRecordEnd eventVideoRecordEnd, LinkFileEvent documentSelectResultEvent, List<AttachmentUploadInfo> attachments);
}
