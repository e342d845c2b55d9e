/*
 * Loads what a worksheet record tab shows and hands each result to the view: the worksheet detail,
 * the app detail, the row, its buttons, the comment count and the view's field permissions. Every
 * request goes through an RxUtil transformer and is bound to the presenter's destroy event through
 * bindToDestroyEvent. getWorkSheetInfo chains into loadAppDetail and getCommentNum.
 * getWorkFlowDetail chains into getWorkSheetInfo and passes the fetched row along, so the row is
 * rendered only after the worksheet detail. getRowById and getWorkFlowDetail both prune the row's
 * controls by read permission and by hidden-control lists before the view sees them.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.jaeger.library.L;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordTabPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordeDetailTabView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Iterator;

import rx.Subscriber;

public class WorkSheetRecordTabPresenter<T extends IWorkSheetRecordeDetailTabView> extends BasePresenter<T> implements IWorkSheetRecordTabPresenter {

    private final WorksheetViewData mWorkSheetViewData;
    private final APKViewData mApkViewData;
    /**
     * Used only by getCommentNum; unlike the other two sources it is not final.
     */
    private DiscussionViewData mDiscussionViewData;

    public WorkSheetRecordTabPresenter(WorksheetViewData worksheetViewData, APKViewData apkViewData, DiscussionViewData discussionViewData) {
        this.mWorkSheetViewData = worksheetViewData;
        this.mApkViewData = apkViewData;
        this.mDiscussionViewData = discussionViewData;
    }


    /**
     * Fetches the worksheet detail and passes "" when appId is null or empty. getRowById selects
     * the record-by-id path, where a failing result code or one specific error leads to the error
     * screen and the app detail is loaded. A non-null renderRowDetail is rendered right after the
     * worksheet detail. needLoadComment triggers the comment count once the stream completes.
     */
    @Override
    public void getWorkSheetInfo(final String workSheetId, String appId, final boolean getRowById, final RowDetailData renderRowDetail, final boolean needLoadComment) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true,TextUtils.isEmpty(appId) ? "" : appId,true)
                .compose(RxUtil.common(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {

                    @Override
                    public void onCompleted() {
                        // Runs only after a successful completion, never after onError. The
                        // discussion source id is the worksheet id and the view's current row id
                        // joined by a pipe, e.g. "ws1|r9".
                        if(needLoadComment)
                        getCommentNum(workSheetId + "|" + mView.getRowId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                        // Only on the by-id path, and only when the message equals this exact
                        // null-reference text, does the view go to the error screen with code 4;
                        // this method does nothing else with other errors.
                        if (getRowById && "Attempt to read from field 'java.lang.String com.lorbedor.data.model.local.Contact.contactId' on a null object reference".equals(e.getMessage())){
                            mView.intoErrorActivity(4);
                        }
                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {

                        // On the by-id path any result code other than 1 sends the view to its
                        // error screen with that code and skips all rendering.
                        if (getRowById && workSheetDetail.mResultCode != 1){
                            mView.intoErrorActivity(workSheetDetail.mResultCode);
                            return;
                        }

                        // The app detail is loaded only when the record is opened by id, and its
                        // appId comes from the returned detail, not from the argument.
                        if(getRowById){
                            loadAppDetail(workSheetDetail.appId);
                        }
                        mView.renderWorkSheetDetail(workSheetDetail,getRowById);
                        // Rendering the row here keeps it after the worksheet detail; false is
                        // passed as the relevance-refresh flag.
                        if (renderRowDetail != null)
                            mView.renderDetail(renderRowDetail,false);

                    }
                });

    }

    /**
     * Loads the app detail on RxUtil's async schedulers; a null or empty appId makes this a no-op.
     * An APIException with errorCode 300006 makes the view call needLoadUrl, and other errors are
     * ignored.
     */
    private void loadAppDetail(final String appId) {
        if (!TextUtils.isEmpty(appId)){
            mApkViewData.getAppDetail(appId)
                    .compose(RxUtil.<AppDetailData>applyAsySchedulers())
                    .compose(RxUtil.common(mView))
                    .compose(this.<AppDetailData>bindToDestroyEvent())
                    .subscribe(new Subscriber<AppDetailData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if ((e instanceof APIException) && ((APIException) e).errorCode == 300006){
                                mView.needLoadUrl();
                            }
                        }

                        @Override
                        public void onNext(AppDetailData appDetailData) {
                            mView.renderAppDetail(appDetailData);
                        }
                    });
        }
    }


    /**
     * 获取任务详情
     *
     * @param workSheetId
     * @param rowId
     */
    @Override
    public void getRowById(String workSheetId, String rowId, final int getType, String appId, String viewId, final boolean isFromWorkFlow, final WorkSheetView workSheetView, boolean isBtnGetRow, final boolean isRefershRelevance) {

        // Passes the title string resource along. viewId is replaced by "" when the request comes
        // from a button, so the row is then fetched without a view.
        mWorkSheetViewData.getRowById(workSheetId, rowId, getType, getString(com.lorbedor.R.string.title), appId, isBtnGetRow ? "" : viewId)
                .compose(RxUtil.common(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only dismisses the loading dialog; nothing is rendered.
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // Outside workflows any result code but 1 routes to the error screen and
                        // skips rendering.
                        if (!isFromWorkFlow && rowDetailData.resultCode != 1){
                            mView.intoErrorActivity(rowDetailData.resultCode);
                            return;
                        }

                        // For each permission marked notRead, a control matches if its id equals
                        // the permission's controlId or its mDataSource contains it. A match whose
                        // mAttribute is not 1 is removed through the iterator, which avoids a
                        // ConcurrentModificationException. A match whose mAttribute is 1 stays in
                        // the list and is only flagged needRemove. Example: with permission "c1"
                        // notRead, control "c1" with attribute 0 is dropped, and with attribute 1
                        // it is kept and flagged.
                        if(rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0){
                            for (WorkSheetControlPermission workSheetControlPermission : rowDetailData.controlPermissions) {
                                if(workSheetControlPermission.notRead){
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while(iterator.hasNext()){
                                        WorksheetTemplateControl worksheetTemplateControl = iterator.next();
                                        if(worksheetTemplateControl.mControlId.equals(workSheetControlPermission.controlId) ||
                                                worksheetTemplateControl.mDataSource.contains(workSheetControlPermission.controlId)){
                                            if (worksheetTemplateControl.mAttribute != 1){
                                                iterator.remove();
                                            }else{
                                                worksheetTemplateControl.needRemove = true;
                                            }

                                        }
                                    }
                                }
                            }
                        }

                        // Applies only when the caller's view has a non-empty mHideControlIds
                        // list; controls are flagged or edited here, never removed.
                        if (workSheetView != null && workSheetView.mHideControlIds != null && !workSheetView.mHideControlIds.isEmpty()){
                            for (String controlId : workSheetView.mHideControlIds) {
                                for (WorksheetTemplateControl worksheetTemplateControl : rowDetailData.receiveControls) {
                                    if (worksheetTemplateControl.mControlId.equals(controlId)){
                                        if (worksheetTemplateControl.mAttribute == 1){
                                            worksheetTemplateControl.needRemove = true;
                                        }
                                    }
                                    if (worksheetTemplateControl.mControlId.equals(controlId)){
                                        // Forces the first character of a hidden control's
                                        // fieldPermission to "0" and keeps the rest, so "111"
                                        // becomes "011" and "1" becomes "0"; a null or empty value
                                        // becomes "011".
                                        if (!TextUtils.isEmpty(worksheetTemplateControl.fieldPermission)){
                                            worksheetTemplateControl.fieldPermission =
                                                    worksheetTemplateControl.fieldPermission.substring(1, worksheetTemplateControl.fieldPermission.length());
                                            worksheetTemplateControl.fieldPermission = "0" + worksheetTemplateControl.fieldPermission;
                                        }else{
                                            worksheetTemplateControl.fieldPermission = "011";
                                        }
                                    }
                                }
                            }
                        }

                        mView.renderDetail(rowDetailData,isRefershRelevance);
                    }
                });
    }

    @Override
    public void getButtonInfo(String appId, String worksheetId, String viewId, String rowId) {
        // Fetches the buttons for a row within a view; failures are ignored, so the view then
        // receives no buttons.
        mWorkSheetViewData.getWorkSheetBtns(appId, worksheetId, viewId, rowId)
                .compose(RxUtil.common(mView))
                .compose(this.<ArrayList<WorkSheetRowBtn>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
                        mView.renderBtns(workSheetRowBtns);
                    }
                });
    }

    @Override
    public void getCommentNum(String sourceId) {
        // Loads discussions for the source id with the fixed arguments 8, 1, 20 and false plus the
        // app's version name, and uses only the returned count; only onNext is overridden.
        mDiscussionViewData.getDiscussions(sourceId,  8, 1, 20, false, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.common(mView))
                .compose(this.<DiscussionData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DiscussionData>() {

                    @Override
                    public void onNext(DiscussionData discussionData) {
                        mView.renderCommentCount(discussionData.count);
                    }
                });
    }

    @Override
    public void getViewFieldPermission(String worksheetId, String appId, String viewId) {
        // Hands the view's field permissions to the view without filtering.
        mWorkSheetViewData.getViewFieldPermission(worksheetId, appId, viewId)
                .compose(RxUtil.common(mView))
                .compose(this.<ArrayList<WorkSheetControlPermission>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetControlPermission>>() {

                    @Override
                    public void onNext(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {
                        mView.renderWorksheetFiledPermission(workSheetControlPermissions);
                    }
                });
    }

    @Override
    public void getWorkFlowDetail(String workInstanceId, String workId, final ArrayList<WorkflowFormProperties> workflowFormProperties) {
        // Loads a workflow instance's row with type 9 behind a dialog-showing transformer and
        // prunes it the way getRowById does. It then calls getWorkSheetInfo so the row is rendered
        // once the worksheet detail arrives. Errors are ignored.
        mWorkSheetViewData.getWorkFlowRowById(9, workInstanceId, workId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {

                        if(rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0){
                            for (WorkSheetControlPermission workSheetControlPermission : rowDetailData.controlPermissions) {
                                if(workSheetControlPermission.notRead){
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while(iterator.hasNext()){
                                        WorksheetTemplateControl worksheetTemplateControl = iterator.next();
                                        if(worksheetTemplateControl.mControlId.equals(workSheetControlPermission.controlId) ||
                                                worksheetTemplateControl.mDataSource.contains(workSheetControlPermission.controlId)){
                                            if (worksheetTemplateControl.mAttribute != 1){
                                                iterator.remove();
                                            }else{
                                                worksheetTemplateControl.needRemove = true;
                                            }

                                        }
                                    }
                                }
                            }
                        }

                        // Here the hidden ids come from the row's own view, not from a
                        // caller-supplied one, and only controls with mAttribute 1 are flagged;
                        // fieldPermission is not rewritten on this path.
                        if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()){
                            for (String controlId : rowDetailData.mWorkSheetView.mHideControlIds) {
                                for (WorksheetTemplateControl worksheetTemplateControl : rowDetailData.receiveControls) {
                                    if (worksheetTemplateControl.mControlId.equals(controlId)){
                                        if (worksheetTemplateControl.mAttribute == 1){
                                            worksheetTemplateControl.needRemove = true;
                                        }
                                    }
                                }
                            }
                        }

                        // Uses the row's worksheetId and an empty appId. Because getRowById is
                        // false, this path shows no error screen and loads no app detail, but it
                        // does load the comment count.
                        getWorkSheetInfo(rowDetailData.worksheetId,"",false,rowDetailData,true);
                    }
                });
    }


}
