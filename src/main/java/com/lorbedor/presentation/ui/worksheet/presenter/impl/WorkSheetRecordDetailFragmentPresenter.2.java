package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscriber;

/**
 * Presenter for the record detail fragment: loads rows and related records,
 * applies control permissions and hidden fields, and hands the results to the view.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {
    private WorksheetViewData mWorkSheetViewData;
    private KnowledgeViewData mKnowledgeViewData;

    @Override
    public void getRowById(String workSheetId, String rowId, final int getType, String appId, String viewId, final boolean isFromWorkFlow, final WorkSheetView workSheetView, boolean isBtnGetRow) {
        // With isBtnGetRow the view id is sent as empty, so the row is fetched without the view's
        // filtering; otherwise the given view is applied.
        mWorkSheetViewData.getRowByIdCheck(workSheetId, rowId, getType, getString(R.string.title), appId, isBtnGetRow ? "" : viewId, true)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {
                        // Refresh is hidden and the last-modified list cleared only on successful
                        // completion; onError only hides the loading dialog.
                        mView.hideRefresh();
                        mView.clearLastModifyControlsList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // A resultCode other than 1 opens the error screen, but rows opened from a
                        // workflow skip this check and are rendered whatever the code.
                        if (!isFromWorkFlow && rowDetailData.resultCode != 1) {
                            mView.intoErrorActivity(rowDetailData.resultCode);
                        } else {
                            if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                                for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                                    if (permission.notRead) {
                                        // An explicit Iterator is used because controls are
                                        // removed during the scan; removing through the for-each
                                        // list would throw ConcurrentModificationException.
                                        Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                        while (iterator.hasNext()) {
                                            WorksheetTemplateControl worksheetTemplateControl = iterator.next();
                                            // A control matches a not-readable permission either
                                            // by its own id or when its mDataSource contains that
                                            // id, so every control whose data source references a
                                            // hidden field is hidden along with it.
                                            if (worksheetTemplateControl.mControlId.equals(permission.controlId) || worksheetTemplateControl.mDataSource.contains(permission.controlId)) {
                                                // A control that is not a base control (mAttribute
                                                // != 1) is removed from the list outright; a base
                                                // control stays in the list and is only flagged with
                                                // needRemove, so the view decides how to drop it.
                                                if (worksheetTemplateControl.mAttribute != 1) {//不是基础控件直接删除
                                                    iterator.remove();
                                                    continue;
                                                }
                                                worksheetTemplateControl.needRemove = true;
                                            }
                                        }
                                    }
                                }
                            }
                            // Hidden ids come from the caller's view here, and the steps run after
                            // the permission pass, so a control removed there is no longer
                            // visited.
                            if (workSheetView != null && workSheetView.mHideControlIds != null && !workSheetView.mHideControlIds.isEmpty()) {
                                for (String id : workSheetView.mHideControlIds) {
                                    // Only base controls (mAttribute == 1) are flagged needRemove;
                                    // every matching control, base or not, also gets its
                                    // fieldPermission first position set to 0 and is marked
                                    // isViewHideControl.
                                    for (WorksheetTemplateControl c : rowDetailData.receiveControls) {
                                        if (c.mControlId.equals(id) && c.mAttribute == 1) {
                                            c.needRemove = true;
                                        }
                                        if (c.mControlId.equals(id)) {//视图中配置了该控件为隐藏 则该控件的fieldPermission 首位为0，表示为不可见
                                            if (!TextUtils.isEmpty(c.fieldPermission)) {
                                                // The view's hide setting overrides only the first
                                                // character of fieldPermission and keeps the rest,
                                                // so "111" becomes "011"; substring(1) assumes the
                                                // string is non-empty, which the check above
                                                // guarantees.
                                                c.fieldPermission = c.fieldPermission.substring(1, c.fieldPermission.length());
                                                c.fieldPermission = "0" + c.fieldPermission;
                                            } else {
                                                // With no permission string at all, the control gets
                                                // "011": first position 0 (not visible), the
                                                // remaining two positions 1.
                                                c.fieldPermission = "011";
                                            }
                                            c.isViewHideControl = true;
                                        }
                                    }
                                }
                            }
                            mView.renderDetail(rowDetailData);
                        }
                    }
                });
    }

    @Override
    public void getBtnEditRowById(final String workSheetId, final String rowId, int getType, String appId, String viewId, final boolean isFromWorkFlow, final WorkSheetView workSheetView, boolean isBtnGetRow) {
        mWorkSheetViewData.getRowById(workSheetId, rowId, getType, getString(R.string.title), appId, isBtnGetRow ? "" : viewId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {
                        // Control rules are fetched only after the row load completes without
                        // error, so refreshBtnEditRow has already run when they arrive.
                        getControlRules(workSheetId, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        mView.refreshBtnEditRow(rowDetailData);
                    }
                });
    }

    @Override
    public void getBtnRelevanceEditCurrentRowDetail(String workSheetId, String rowId, int getType, String appId, String viewId, final boolean isFromWorkFlow, WorkSheetView workSheetView, final WorkSheetRowBtn btn, final boolean isCurrentAddRelevance) {
        // The relation row is always fetched without a view id, so view filtering never hides it
        // from the button edit.
        mWorkSheetViewData.getRowById(workSheetId, rowId, getType, getString(R.string.title), appId, "")
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the edit still starts, with a null control, so the button
                        // action proceeds without the relation control.
                        if (isCurrentAddRelevance) {
                            mView.startHnaldeCurrentRelevanceBtnEdit(btn, null);
                        } else {
                            mView.startHnaldeRelevanceBtnEdit(btn, null);
                        }
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            if (isCurrentAddRelevance) {
                                // Current-row additions look up the control from
                                // addRelationControl; other relation edits use relationControl.
                                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, btn.addRelationControl);
                                mView.startHnaldeCurrentRelevanceBtnEdit(btn, control);
                            } else {
                                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, btn.relationControl);
                                mView.startHnaldeRelevanceBtnEdit(btn, control);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Same filtering as getRowById, but without the resultCode check, always with an empty view
     * id, and without marking isViewHideControl.
     */
    @Override
    public void getSunRowById(String workSheetId, String rowId, int getType, String appId, String viewId, final boolean isFromWorkFlow, final WorkSheetView workSheetView) {
        mWorkSheetViewData.getRowById(workSheetId, rowId, getType, getString(R.string.title), appId, "")
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                            for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                                if (permission.notRead) {
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl worksheetTemplateControl = iterator.next();
                                        if (worksheetTemplateControl.mControlId.equals(permission.controlId) || worksheetTemplateControl.mDataSource.contains(permission.controlId)) {
                                            if (worksheetTemplateControl.mAttribute != 1) {//不是基础控件直接删除
                                                iterator.remove();
                                                continue;
                                            }
                                            worksheetTemplateControl.needRemove = true;
                                        }
                                    }
                                }
                            }
                        }
                        if (workSheetView != null && workSheetView.mHideControlIds != null && !workSheetView.mHideControlIds.isEmpty()) {
                            for (String id : workSheetView.mHideControlIds) {
                                for (WorksheetTemplateControl c : rowDetailData.receiveControls) {
                                    if (c.mControlId.equals(id) && c.mAttribute == 1) {
                                        c.needRemove = true;
                                    }
                                    if (c.mControlId.equals(id)){
                                        if (!TextUtils.isEmpty(c.fieldPermission)){
                                            c.fieldPermission = c.fieldPermission.substring(1, c.fieldPermission.length());
                                            c.fieldPermission = "0" + c.fieldPermission;
                                        } else {
                                            c.fieldPermission = "011";
                                        }
                                    }
                                }
                            }
                        }
                        mView.renderSunRowDetail(rowDetailData);
                    }
                });
    }

    @Override
    public void checkRowIsViewData(String workSheetId, final String rowId, String appId, int getType, String viewId) {
        mWorkSheetViewData.getRowByIdCheck(workSheetId, rowId, getType, getString(R.string.title), appId, viewId, true)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // A row that no longer belongs to the view is announced as deleted on the
                        // event bus and the screen closes; a failed request does nothing.
                        if (!rowDetailData.isViewData) {
                            MDEventBus.getBus().post(new EventDeleteRow(rowId));
                            mView.finishView();
                        }
                    }
                });
    }

    @Override
    public void getRelevanceRowByIdCheck(String workSheetId, final String rowId, int getType, String appId, final String viewId) {
        mWorkSheetViewData.getRowByIdCheck(workSheetId, rowId, getType, getString(R.string.title), appId, viewId, true)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // The in-view check applies only when a view id was given; a row outside
                        // that view is rejected and scanning resumes.
                        if (!TextUtils.isEmpty(viewId) && !rowDetailData.isViewData) {
                            mView.showMsg(R.string.relevance_row_not_in_view);
                            mView.checkAutoScanRelevance();
                        } else {
                            if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                                for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                                    if (permission.notRead) {
                                        Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                        while (iterator.hasNext()) {
                                            WorksheetTemplateControl worksheetTemplateControl = iterator.next();
                                            if (worksheetTemplateControl.mControlId.equals(permission.controlId) || worksheetTemplateControl.mDataSource.contains(permission.controlId)) {
                                                if (worksheetTemplateControl.mAttribute != 1) {//不是基础控件直接删除
                                                    iterator.remove();
                                                    continue;
                                                }
                                                worksheetTemplateControl.needRemove = true;
                                            }
                                        }
                                    }
                                }
                            }
                            // Hidden ids here come from the view returned with the row rather than
                            // from a caller argument, and only the needRemove flag is set;
                            // fieldPermission is left unchanged.
                            if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                                for (String id : rowDetailData.mWorkSheetView.mHideControlIds) {
                                    for (WorksheetTemplateControl c : rowDetailData.receiveControls) {
                                        if (c.mControlId.equals(id) && c.mAttribute == 1) {
                                            c.needRemove = true;
                                        }
                                    }
                                }
                            }
                            WorkSheetRelevanceRowData rowData = mWorkSheetViewData.changeToWorkSheetRelevanceRowData(rowDetailData);
                            mView.addRelevanceRowData(rowData, rowDetailData.receiveControls);
                        }
                    }
                });
    }

    /**
     * Builds a relevance row whose sourcevalue is a JSON object of fixed row keys plus one entry
     * per control id holding that control's value.
     */
    @Override
    public WorkSheetRelevanceRowData changeToWorkSheetRelevanceRowData(RowDetailData rowDetailData) {
        WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
        rowData.sid = rowDetailData.rowId;
        JSONObject object = new JSONObject();
        object.put("rowid", rowDetailData.rowId);
        object.put("wsid", rowDetailData.worksheetId);
        // createAccount and ownerAccount are dereferenced without null checks, unlike
        // getStageRelevanceRowById.
        object.put("caid", rowDetailData.createAccount.contactId);
        object.put("ownerid", rowDetailData.ownerAccount.contactId);
        object.put("ctime", rowDetailData.createTime);
        object.put("utime", rowDetailData.updateTime);
        object.put("isviewdata", rowDetailData.isViewData);
        if (rowDetailData.receiveControls != null && !rowDetailData.receiveControls.isEmpty()) {
            for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                // A control whose id equals one of the fixed keys above overwrites that key's
                // value, because later puts replace earlier ones.
                object.put(control.mControlId, control.value);
            }
        }
        rowData.sourcevalue = object.toString();
        return rowData;
    }

    /**
     * The control's mDataSource is the target worksheet id and mDefault the row id; the result is
     * rendered as a one-element JSON list of relevance rows.
     */
    @Override
    public void getStageRelevanceRowById(final WorksheetTemplateControl control) {
        final String worksheetId = control.mDataSource;
        final String rowId = control.mDefault;
        final String mAppId = control.appId;
        final String mViewId = control.viewId;
        final Gson gson = new Gson();
        // The fetch type is fixed at 1 here.
        mWorkSheetViewData.getRowById(worksheetId, rowId, 1, getString(R.string.title), mAppId, mViewId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData.resultCode == 1) {
                            try {
                                List<WorkSheetRelevanceRowData> list = new ArrayList<>();
                                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                                rowData.sid = rowId;
                                rowData.name = control.titleName;
                                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                                object.put("wsid", worksheetId);
                                object.put("rowid", rowId);
                                object.put("status", rowDetailData.status);
                                object.put("ctime", rowDetailData.createTime);
                                object.put("utime", rowDetailData.updateTime);
                                object.put("sharerange", rowDetailData.shareRange);
                                if (rowDetailData.createAccount != null) {
                                    // Accounts are stored as nested JSON strings from Gson, not as
                                    // plain contact ids as in changeToWorkSheetRelevanceRowData.
                                    object.put("caid", gson.toJson(rowDetailData.createAccount));
                                }
                                if (rowDetailData.ownerAccount != null) {
                                    object.put("ownerid", gson.toJson(rowDetailData.ownerAccount));
                                }
                                if (rowDetailData.receiveControls != null) {
                                    for (WorksheetTemplateControl c : rowDetailData.receiveControls) {
                                        object.put(c.mControlId, c.value);
                                    }
                                }
                                rowData.sourcevalue = object.toJSONString();
                                list.add(rowData);
                                String value = gson.toJson(list);
                                mView.renderStageRelevanceRowDetail(value, rowDetailData.receiveControls);
                            } catch (Exception e) {
                                e.printStackTrace();
                                mView.initAddRecordData();
                            }
                        } else {
                            mView.initAddRecordData();
                        }
                    }
                });
    }

    @Override
    public void getNodeDetail(String nodeId) {
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // A node without preview rights only shows a message; previewNode is never
                        // called for it.
                        if(!node.can_preview) {
                            mView.showMsg(R.string.no_preview_authority);
                            return;
                        }
                        mView.previewNode(node);
                    }
                });
    }
}
