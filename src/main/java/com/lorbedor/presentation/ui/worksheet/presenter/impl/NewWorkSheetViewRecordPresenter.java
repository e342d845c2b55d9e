/*
 * Opens the record-creation screen for a worksheet. addRecord fetches the worksheet detail on its
 * first call, caches it together with a cloned snapshot of its template controls, and goes
 * straight to addRecordByDetail on later calls. addRecordByDetail rebuilds a template from that
 * snapshot and removes controls whose permission forbids adding. It stores the template and detail
 * in WeakDataHolder under keys built from the worksheet id, then starts the detail activity
 * through Bundler.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetGunterViewFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordPresenter;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.Subscriber;

public class NewWorkSheetViewRecordPresenter<T extends INewWorkSheetViewRecordListView> extends BasePresenter<T> implements INewWorkSheetViewRecordPresenter {
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Cached worksheet detail, set by the first successful fetch and reused by every later
     * addRecord call on this presenter.
     */
    private WorkSheetDetail mWorkSheetDetail;
    /**
     * Per-control clones of the fetched template's controls. initTmplateControls copies this list
     * for each add, so every add starts from the controls as they were fetched.
     */
    private ArrayList<WorksheetTemplateControl> newControls;


    public NewWorkSheetViewRecordPresenter(WorksheetViewData mWorkSheetViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
    }


    @Override
    public void addRecord(final String mAppId, final String mWorkSheetId, final String mViewId, final ArrayList<WorkSheetControlPermission> mControlPermissions) {
        // A cached detail skips the network call. The worksheet id is passed twice because
        // addRecordByDetail takes it as both mWorkSheetId and worksheetId.
        if (mWorkSheetDetail != null) {
            addRecordByDetail(mAppId, mWorkSheetId, mViewId, mControlPermissions, mWorkSheetId, mWorkSheetDetail);
            return;
        }

        mWorkSheetViewData.getAppWorkSheetDetailInfo(mWorkSheetId, true, mAppId, true)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mWorkSheetDetail = workSheetDetail;
                        // Each control is cloned so that later changes made through the template's
                        // own list do not reach this snapshot.
                        if (mWorkSheetDetail.template.mControls != null) {
                            newControls = new ArrayList<>();
                            for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls) {
                                newControls.add(control.clone());
                            }
                        }
                        addRecordByDetail(mAppId, mWorkSheetId, mViewId, mControlPermissions, mWorkSheetId, mWorkSheetDetail);
                    }
                });

    }

    private void addRecordByDetail(String mAppId, String mWorkSheetId, String mViewId, ArrayList<WorkSheetControlPermission> mControlPermissions, String worksheetId, WorkSheetDetail mWorkSheetDetail) {
        WorksheetTemplateEntity mWorksheetTemplateEntity = initTmplateControls();
        //去掉不允许新增的字段
        ArrayList<WorksheetTemplateControl> list;
        ArrayList<WorksheetTemplateControl> mControls = mWorksheetTemplateEntity.mControls;
        // With null or empty permissions no filtering happens, and the template keeps the list
        // copied from the snapshot.
        if (mControlPermissions != null && mControlPermissions.size() > 0) {
            list = new ArrayList<>();
            for (WorksheetTemplateControl worksheetTemplateControl : mWorksheetTemplateEntity.mControls) {
                WorksheetTemplateControl clone = worksheetTemplateControl.clone();
                boolean needPut = false;
                for (WorkSheetControlPermission permission : mControlPermissions) {
                    // A control is dropped if any permission with notAdd set has its id. For
                    // example, permissions {id A notAdd, id B} remove only control A, and two
                    // matching permissions for A still remove it once.
                    if (permission.notAdd && permission.controlId.equals(clone.mControlId)) {
                        needPut = true;
                    }
                }
                if (!needPut) {
                    list.add(clone);
                }
            }
            mWorksheetTemplateEntity.mControls = list;

        }
        // The template goes through this holder while the bundle's template is set to null. The
        // keys are a fixed prefix plus the worksheet id, so the receiving screen must read them
        // with the same strings.
        WeakDataHolder.getInstance().
                saveData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId, mWorksheetTemplateEntity);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetId, mWorkSheetDetail);
        Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, 1, 1).mWorksheetTemplateEntity(null).
                mSourceId(mViewId).
                isFromHistoryList(true).
                mClass(WorkSheetGunterViewFragment.class).
                mProjectId(mWorkSheetDetail.mProjectId).mAppId(mAppId).mWorkSheetView(new WorkSheetView(mViewId))
                .start(mView.context());
    }


    @SuppressWarnings("unchecked")
    private WorksheetTemplateEntity initTmplateControls() {
        // Copies the list but not the control objects in it. The new list is also set back on the
        // detail's template, so the detail saved later matches the returned entity's controls.
        mWorkSheetDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) newControls.clone();
        WorksheetTemplateEntity data = new WorksheetTemplateEntity();
        data.mControls = mWorkSheetDetail.template.mControls;
        data.mTemplateId = mWorkSheetDetail.template.mTemplateId;
        data.mTemplateName = mWorkSheetDetail.template.mTemplateName;
        data.mSourceId = mWorkSheetDetail.template.mSourceId;
        data.mVersion = mWorkSheetDetail.template.mVersion;
        return data;
    }
}
