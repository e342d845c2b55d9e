/*
 * Handles a custom-button widget click by running an Rx request through the worksheet or workflow
 * data layer and reporting the outcome to the view. Each chain composes an RxUtil loading
 * transformer bound to mView, and bindToDestroyEvent ties the subscription to the destroy event.
 * openWorkSheetView and getPageName render their result and then finish the view.
 * startProcessByPbc first fetches the current user's departments only when the button's inputs
 * contain a department field, then starts the workflow.
 */
package com.lorbedor.widget.presenter;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.lorbedor.widget.view.IWidgetCustomBtnClickView;
import com.dalteza.assist.L;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * T bounds mView to IWidgetCustomBtnClickView, which supplies finishView, renderWorkSheetDetail
 * and intoCustomPage used below.
 */
public class WidgetCustomBtnClickPresenter<T extends IWidgetCustomBtnClickView> extends BasePresenter<T> implements IWidgetCustomBtnClickPresenter{
    private final WorksheetViewData mWorkSheetViewData;
    private final WorkflowViewData mWorkFlowViewData;

    public WidgetCustomBtnClickPresenter(WorksheetViewData data, WorkflowViewData workflowViewData) {
        this.mWorkSheetViewData = data;
        mWorkFlowViewData = workflowViewData;
    }

    @Override
    public void openWorkSheetView(String workSheetId, String viewId, boolean open) {
        // Both terminal callbacks call finishView, so the view closes whether the detail loads or
        // fails; onNext fires before onCompleted, so renderWorkSheetDetail receives open and
        // viewId before the view finishes.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("e");
                        mView.finishView();
                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail, open, viewId);
                    }
                });
    }

    @Override
    public void getPageName(final String pageId) {
        // pageId is final so the anonymous subscriber can hand it to intoCustomPage together with
        // the resolved name; success and failure both end in finishView.
        mWorkSheetViewData.getPageName(pageId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.finishView();
                    }

                    @Override
                    public void onNext(String pageName) {
                        mView.intoCustomPage(pageId, pageName);
                    }
                });
    }

    @Override
    public void startProcessByPbc(ComponentButton.ButtonListBean btn, String appId, HomeApp apk, String mEventBusId) {
        // The department lookup runs only when btn, its config and its inputs are all non-null and
        // the inputs contain a department field. Otherwise, including when btn is null, the
        // process starts at once with null departments.
        if (btn != null && btn.config != null && btn.config.inputs != null && WorkSheetControlUtils.checkInputsHasDepartment(btn.config.inputs)) {
            // A null apk sends an empty project id. Both outcomes of the lookup continue to
            // startProcessByPbcApi: success passes the departments, and failure passes null, so
            // the button still fires.
            mWorkSheetViewData.getAccountDepartment(apk != null ? apk.projectId : "", getCurUserAccountId())
                    .compose(RxUtil.common(mView))
                    .compose(this.bindToDestroyEvent())
                    .subscribe(new Subscriber<ArrayList<SelectDepartment>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            startProcessByPbcApi(btn, "", appId, null, mEventBusId);
                        }

                        @Override
                        public void onNext(ArrayList<SelectDepartment> selectDepartments) {
                            startProcessByPbcApi(btn, "", appId, selectDepartments, mEventBusId);
                        }
                    });
        } else {
            startProcessByPbcApi(btn, "", appId, null, mEventBusId);
        }
    }

    /**
     * Derives pushIds from mEventBusId through WorkSheetBtnWorkFlowUniqueIdUtils and sends it
     * along with the button, app id, current user and optional departments. Each true or false
     * result is logged and toasted, and onCompleted finishes the view.
     */
    private void startProcessByPbcApi(ComponentButton.ButtonListBean btn, String scanResult, String mAppId, ArrayList<SelectDepartment> selectDepartments, String mEventBusId) {
        String pushIds = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mEventBusId);
        mWorkFlowViewData.startProcessByPbc(btn, "", mAppId, getCurUser(), selectDepartments, pushIds)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        L.d("执行成功");
                        util().toastor().showToast("执行成功");
                    }
                });
    }
}
