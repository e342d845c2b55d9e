/*
 * Declares the record-detail contract in two kinds of members. Getters return the project, view,
 * sheet and row ids, the controls, the row detail and boolean state that callers read directly.
 * Void callbacks hand over results such as created or updated rows, relevance entities, control
 * rules, formula values, OCR output and share info. Because the signatures use android.view.View
 * and androidx Toolbar, an implementer depends on the Android UI layer. Nested listener types from
 * WorkSheetRecordDetailFragment and WorkflowDetailActivity tie this interface to those two classes
 * at compile time.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.ApiSearchResult;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.ContactProjectRolesData;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrBackData;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends IBaseView only. Names shared with IWorkSheetRecordDetailView do not link the two types,
 * and several of them differ in parameters. A class that implements both must supply each
 * signature separately.
 */
public interface IWorkSheetRecordDetailFragmentView extends IBaseView {
    String getProjectId();

    String getWorkSheetViewId();

    boolean isEditMode();

    void setIsFromWorkflow(boolean isFromWorkflow);

    void setCanEditable(boolean canEditable);

    CurUser getCurUser();

    String getCurrentRowId();

    /**
     * The signature does not say what an unknown id yields, so a caller should not assume a
     * non-null result.
     */
    WorksheetTemplateControl getControlById(String id);

    ArrayList<WorksheetTemplateControl> getControls();

    /**
     * Kept apart from getControls, so a caller that also needs rule-hidden controls must ask for
     * this list explicitly. The two lists can differ in size.
     */
    ArrayList<WorksheetTemplateControl> getControlsAndRuleHideControls();

    ArrayList<WorksheetTemplateControl> getUpdatePosLists();

    /**
     * Gives the update set as a single String, unlike getUpdatePosLists, which returns control
     * objects.
     */
    String getUpdateControlsJson();

    RowDetailData getRowDetailData();

    /**
     * A second accessor with the same return type as getRowDetailData. The signature alone does
     * not say how the two differ, so a caller must choose deliberately.
     */
    RowDetailData getRowDetailDataDymanic();

    void renderSubUsers(List<Contact> subUsersData);

    WorkSheetRowBtn getWorkSheetRowBtn();

    WorkSheetDetail getWorkSheetDetail();

    void setToolbar(Toolbar toolbar);

    void renderStageRelevanceRowDetail(String rowId, ArrayList<WorksheetTemplateControl> controls);

    void renderDetailAdvancedSetting(WorkSheetDetailAdvanceSetting advancedSetting);

    void renderQueryValue(WorkSheetQuery workSheetQuery, String controlId, WorksheetTemplateControl relateSheetControl);

    /**
     * Query parameters arrive as a raw HashMap<String, Object>, so an implementer must cast each
     * value to the type it expects.
     */
    void renderBtnQueryControlValue(HashMap<String, Object> queryParams, ApiSearchResult apiSearchResult);

    void renderControlRules(List<WorkSheetControlRule> rules, boolean isFaverteble);

    void checkAutoScanRelevance();

    void checkQueryNeedUpdateRow(String controlId);

    void allowAddRelevance(WorksheetTemplateControl currentControl, WorkSheetDetail mWorkSheetDetail);

    /**
     * Carries the most context of the relevance callbacks: the control, the sheet detail, a list
     * position, a query flag, a view id and the sub-row data, all in one call.
     */
    void allowAddSunRelevance(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail, int position, boolean isQuery, String viewId, SunRowData sunRowData);

    void renderRowEntity(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateControl currentControl, String otherFields);

    void renderControlRelevanceEntities(WorksheetTemplateControl currentControl, ArrayList<WorksheetRecordListEntity> entities, String[] ids);

    /**
     * The View is an android.view.View. isMoreAdd, isFromQuery and isBatch are three independent
     * flags, so the implementer must handle up to 2×2×2 = 8 combinations.
     */
    void renderCreateSuccess(WorkSheetRecordHistoryEntity result, boolean isMoreAdd, boolean isFromQuery, View v, boolean isBatch);

    /**
     * Takes the same View and three flags as renderCreateSuccess, but passes upload beans and a
     * row id in place of a result entity.
     */
    void createSunRowLocalSuccess(ArrayList<WorkSheetControlUploadBean> uploadBeans, String rowId, boolean isMoreAdd, boolean isFromQuery, View v, boolean isBatch);

    void renderQuerySunRows(ArrayList<WorkSheetRecordHistoryEntity> rows, WorksheetTemplateControl control, WorkSheetQuery q);

    /**
     * Paired with getWorkSheetId. The contract itself does not force the getter to return the last
     * value set here.
     */
    void setWorkSheetId(String workSheetId);

    String getWorkSheetId();

    /**
     * Counts arrive as plain int, so the type allows zero and negative values, and the implementer
     * decides how to show each.
     */
    void renderCommentCount(int count);

    void renderDraftCount(int count);

    /**
     * One of two variants. This one receives a ready message string, while
     * showAttachmentOverDialogByCompany receives a Company and leaves the wording to the
     * implementer.
     */
    void showAttachmentOverDialog(String msg);

    /**
     * The count travels separately from entities, so it need not equal entities.size().
     */
    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> entities, WorkSheetRecordHistoryEntity result, int count, String otherFields);

    void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> entities, WorkSheetRecordHistoryEntity result);

    void addRelevanceRowData(WorkSheetRelevanceRowData relevanceRowData, ArrayList<WorksheetTemplateControl> controls);

    void updateOwnerAccount(Contact contact);

    void renderDetail(RowDetailData sunRowDetailData);

    void renderLastSign(SignImage result, WorksheetTemplateControl control);

    /**
     * An int code is the only input, so any text shown must be derived by the implementer from
     * that number.
     */
    void intoErrorActivity(int code);

    void showAttachmentOverDialogByCompany(Company company);

    void showWorkSheetNumDialog(Company company);

    void loadCurrentCompany(Company company);

    /**
     * One of several boolean queries, with checkRange, checkMustInput and isChangeRelevanceRow,
     * whose answer is available as soon as the call returns, so a caller can branch on it
     * immediately.
     */
    boolean hasUpdateRow();

    void renderMultipleRelevanceWorkSheetDetail(RowDetailData data, WorksheetTemplateControl control, WorkSheetRowBtn btn, WorkSheetRelevanceRowData relevanceRowData);

    void renderRelevanceRowAndEdit(RowDetailData data, WorksheetTemplateControl control, WorkSheetRelevanceRowData relevanceRowData, WorkSheetRowBtn btn);

    /**
     * This callback and the restore and remove callbacks below receive only a row id, so the
     * implementer must locate the affected row itself.
     */
    void deletesSuccess(String rowId);

    void clearLastModifyControlsList();

    /**
     * The changed subset arrives alongside the full control list rather than being mixed into it.
     */
    void updateRowSuccess(ArrayList<WorksheetTemplateControl> controls, String rowId, ArrayList<WorksheetTemplateControl> updateData);

    void restoreRowSuccess(String rowId);

    void updateCurentMoreRowRelevanceSuccess();

    void refreshAdapter();

    void refreshButtonInfo();

    void refreshCalculateValue();

    /**
     * Targets a single control by id with its new count, rather than refreshing every summary.
     */
    void refreshSummary(String controlId, int count);

    void hideRefresh();

    void publicShare();

    void renderShareInfo(WorkSheetShareIds shareIds);

    void removeRowCompletelySucess(String rowId);

    void showMoreActionDialog();

    void renderCurrentSheetAppId(WorkSheetDetail workSheetDetail);

    /**
     * This method and startHnaldeCurrentRelevanceBtnEdit have identical signatures, so only the
     * method name decides which handler a caller reaches.
     */
    void startHnaldeRelevanceBtnEdit(WorkSheetRowBtn workSheetRowBtn, WorksheetTemplateControl control);

    void startHnaldeCurrentRelevanceBtnEdit(WorkSheetRowBtn workSheetRowBtn, WorksheetTemplateControl control);

    /**
     * isRefresh is a boxed Boolean and may be null, so the implementer must check it before
     * unboxing or risk a NullPointerException.
     */
    void startProcessResult(Boolean isRefresh, WorkSheetRowBtn btn);

    void getWorkflowRowDetail(WorkSheetAndRowIdData sheetDetail);

    void previewNode(Node node);

    void updateFormulaValue(ArrayList<FormulaIdValue> result);

    /**
     * Uses a listener type nested in WorkSheetRecordDetailFragment, so this interface cannot
     * compile without that class.
     */
    void setOnRecordDetailActionListener(WorkSheetRecordDetailFragment.OnRecordDetailActionListener listener);

    /**
     * Row ids come as a separate ArrayList<String> beside the entities, so the two lists are not
     * tied together by type.
     */
    void renderQueryRelevanceRow(WorkSheetQuery q, WorksheetTemplateControl control, ArrayList<WorksheetRecordListEntity> entities, ArrayList<String> rowIds);

    void renderCurrentControlRoles(ContactProjectRolesData contactProjectRolesData, WorksheetTemplateControl currentControl);

    void renderCurrentControlDepartment(ArrayList<SelectDepartment> selectShareObjects, WorksheetTemplateControl currentControl);

    void updateRelRelRowSuccess();

    void renderAppDetail(AppDetailData appDetailData);

    void loadSummaryRole(SummaryRole summaryRole);

    void loadRolePermissions(ArrayList<Integer> permissions);

    /**
     * Two independent booleans give four call variants, and the implementer must handle each
     * pairing of isNeedUpdate and isEdit.
     */
    void checkControlMoveDefault(WorksheetTemplateControl workSheetControl, boolean isNeedUpdate, boolean isEdit);

    void checkControlFormulaDate(WorksheetTemplateControl currentControl, boolean isRefresh);

    /**
     * A single call delivers the control, the full control list and an error flag together.
     */
    void formaluteCurrentControlValue(WorksheetTemplateControl updateControl, ArrayList<WorksheetTemplateControl> allControls, boolean hasError);

    void updateCurrentRelRowSuccess();

    void formulaError();

    boolean mIsBtnEditRow();

    void refreshBtnEditRow(RowDetailData data);

    void showJoinAppView();

    boolean checkRange();

    void updateTitleSuccess(String title);

    void showMultipleLevelDialog(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl);

    boolean isHasDeletePermission();

    boolean isAddRecord();

    boolean isChangeRelevanceRow();

    boolean checkMustInput();

    void showDraftsCountOver();

    /**
     * IWorkSheetRecordDetailView declares this method without the trailing isDetail flag. The
     * signatures differ, so a class implementing both interfaces needs both methods.
     */
    void renderRowsIdsValue(String[] ids,ArrayList<WorksheetTemplateControl> updateData,String objectId,boolean isDetail);

    void addRowDetailSystemFileds(RowDetailData data);

    void addQuerySunRowsSuccess(ArrayList<WorksheetRecordListEntity> entities, WorkSheetRecordHistoryEntity result, WorksheetTemplateControl control, boolean isClear);

    void createWorkSheetRow();

    void updateWorkSheetRow();

    void updateSunRow();

    void initAddRecordData();

    void takeOCRPhoto();

    void getOcrControlBack(WorkSheetOcrOutData workSheetOcrOutDatas, QiNiuUploadInfo info);

    void addSunRowOcr(WorksheetTemplateControl control, WorkSheetDetail mWorkSheetDetail, ArrayList<WorkSheetOcrBackData> outData);

    void addSunRowAPIQuery(WorksheetTemplateControl control, WorkSheetDetail mWorkSheetDetail, HashMap<String, Object> queryParams, ApiSearchResult apiSearchResult);

    void updateEntityRelevanceRow(WorksheetRecordListEntity rowListEntity, RowDetailData currentEntityDetailData, String objectId);

    void closeOcrMode();

    /**
     * This method and onControlValueUpdatedNotMove share one signature, so only the name tells the
     * two callbacks apart.
     */
    void onControlValueUpdated(WorksheetTemplateControl workSheetControl, boolean isEdit);

    void onControlValueUpdatedNotMove(WorksheetTemplateControl workSheetControl, boolean isEdit);

    void onToolBarTextClick();

    void renderCompanyWaterMartShow(Company company);

    void renderSunRowDetail(RowDetailData data);

    void updateUniqueValueToast(ArrayList<String> controls);

    void renderSunrelevanceControlRules(WorksheetTemplateControl currentControl, List<WorkSheetControlRule> rules);

    /**
     * The two event ids below are separate String queries, so a caller must not use one in place
     * of the other.
     */
    String getEventBusId();

    String getAddSunRowBatchEventId();

    void askGiveUpAddRow();

    void askGiveUpUpdateSunRow();

    void askGiveUpUpdate();

    void addUpdateControls(WorksheetTemplateControl result);

    void clearLastDropControl();

    void exitAndSaveLastData();

    void needLoadUrl();

    void resetOcrIndexAndList();

    void handleAddRelevanceRowFiledAndSummry(String result, WorksheetTemplateControl currentControl, boolean isAdd);

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean isFirst);

    /**
     * Takes a listener nested in WorkflowDetailActivity, a second compile-time tie to a UI class.
     */
    void updateWorkSheetRowByWorkFlow(WorkflowDetailActivity.OnWorkSheetRowSubmitListener listener);

    void giveUpChange();

    void handleInitAddRecordData();

    void renderCanRelevanceList(String[] viewIds, String relevanceWorksheet);

    void renderWorkSheetQuery(List<WorkSheetQuery> workSheetQueries);

    void addRowNumError();

    void initAddData();

    /**
     * Takes one parameter per attachment source: image files, image, file, knowledge node, video
     * and link events, and link-file infos. The signature marks none of them as optional, so the
     * implementer should check each one for null.
     */
    void intoAttachmentUploadActivity(ArrayList<ImageFile> imageFiles, ImageSelectResultEvent
            image, FileSelectResultEvent fileEvent, NodeSelectResultEvent nodeSelect, EventVideoRecordEnd videoRecordEnd, LinkFileEvent linkFileEvent, List<AttachmentUploadInfo> knowledgeLinkFiles);

    void renderLongClickRelevanceDetail(WorkSheetDetail workSheetShowNoPowerView, WorksheetTemplateControl control, String rowId, String viewId);

    void renderRowBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns);

    void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn btn, boolean b, RowDetailData rowData);
}
