/*
 * Turns settings-screen actions into calls on the worksheet, app-package and company data sources,
 * and reports each outcome back to the attached view. Every method builds the same chain: the
 * data-source observable, an RxUtil transformer that takes the view, bindToDestroyEvent, then an
 * anonymous Subscriber whose onNext maps the Boolean or entity result onto one view callback. The
 * three data sources are set once in the constructor and never replaced. mView comes from
 * BasePresenter, so a view must be attached before any method runs. The methods share no state and
 * can be called in any order.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.Toastor;

import java.util.Collections;
import java.util.List;

import rx.Subscriber;

/**
 * Presenter for the worksheet settings screen: edits the worksheet's name, icon and description in
 * its app, copies or deletes it, opens its fields for editing and loads the icon pages.
 * The arguments arrive in the order WorkSheetSettingActivity passes them.
 */
public class WorkSheetSettingPresenter<T extends IWorkSheetSettingView> extends BasePresenter<T> implements IWorkSheetSettingPresenter {

    /**
     * Source for removing, copying and editing worksheets and for loading templates; four of the
     * six methods use it.
     */
    private final WorksheetViewData mWorksheetViewData;
    /**
     * Read only by getIconList, to fetch the project's icon info.
     */
    private final APKViewData mApkViewData;
    /**
     * Read only by getCompanyByIdAndShowDialog, to list the companies.
     */
    private final CompanyViewData mCompanyViewData;

    public WorkSheetSettingPresenter(WorksheetViewData worksheetViewData, APKViewData apkViewData, CompanyViewData companyViewData) {
        mWorksheetViewData = worksheetViewData;
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * Removes the worksheet from its app section; the view closes on success.
     */
    @Override
    public void deleteWorksheet(String worksheetId, String appId, String appSectionId) {
        // A false result shows the generic execute_failed message, while a thrown error reaches
        // the empty onError below and produces no view callback from this subscriber.
        mWorksheetViewData.removeWorkSheetForApp(worksheetId, appId, appSectionId)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            mView.showDeleteWorksheetSuccess();
                        } else {
                            mView.showMsg(R.string.execute_failed);
                        }
                    }
                });
    }

    /**
     * Copies the worksheet into the same app section. A refused copy hands its error code to the
     * view, which shows the plan dialog for a worksheet limit or an expired company.
     */
    @Override
    public void copyWorkSheet(String name, String projectId, String worksheetId, String chargeId, boolean isCopyBtnName,
                              boolean isCopyDesc, boolean isCopyRows, String cells, final String appId, String appSectionId) {
        // appId is declared final so the anonymous subscriber can capture it and post it in the
        // success event.
        mWorksheetViewData.copyWorkSheet(name, projectId, worksheetId, chargeId, isCopyBtnName, isCopyDesc, isCopyRows, cells, appId, appSectionId)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException carries an errorCode; any other throwable ends
                        // without a view callback.
                        if (e instanceof APIException) {
                            mView.showCopyErrorDialog(((APIException) e).errorCode);
                        }
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // A false result gives no toast, no event and no message.
                        if (result) {
                            // The toast uses the view's context, so the view must still be
                            // attached when the result arrives.
                            Toastor.showToast(mView.context(), ResUtil.getStringRes(R.string.copy_success));
                            // The event is posted on the MDEventBus after the toast and carries
                            // the appId captured from the method argument.
                            MDEventBus.getBus().post(new EventCopyWorksheetSuccess(appId));
                        }
                    }
                });
    }

    /**
     * Saves the new name, icon and description of the worksheet in its app; a failure lets the
     * view put back the stored values.
     */
    @Override
    public void editWorkSheetInfo(String appId, AppWorkSheet appWorkSheet, String name, String iconUrl, String desc, String appSectionId) {
        // Only workSheetId is read from appWorkSheet, so appWorkSheet must be non-null; the name,
        // icon URL and description come from the separate arguments.
        mWorksheetViewData.editWorkSheetInfoForApp(appId, appSectionId, appWorkSheet.workSheetId, name, iconUrl, desc)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error and a false result both end in editFailed, so the view
                        // cannot tell them apart.
                        mView.editFailed();
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            mView.editInfoSuccess();
                        } else {
                            mView.editFailed();
                        }
                    }
                });
    }

    /**
     * Loads the worksheet's template, sorts its controls and opens the field editor with it.
     */
    @Override
    public void getTemplateIntoEdit(String worksheetId) {
        // This loader and the two below use commonWithDialogDelay, while the three write
        // operations above use commonWithDialog.
        mWorksheetViewData.getWorksheetTemplateFiled(worksheetId)
                .compose(RxUtil.<WorksheetTemplateEntity>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorksheetTemplateEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorksheetTemplateEntity templateEntity) {
                        if (templateEntity != null) {
                            // The list is sorted in place by the controls' natural ordering, so
                            // the entity the view receives is the same object, now reordered. A
                            // null or empty list is passed on unchanged.
                            if (templateEntity.mControls != null && templateEntity.mControls.size() > 0) {
                                Collections.sort(templateEntity.mControls);
                            }
                            // A null entity opens nothing.
                            mView.intoEditFiledActivity(templateEntity);
                        }
                    }
                });
    }

    /**
     * Loads the system and custom icons of the worksheet's project.
     */
    @Override
    public void getIconList(String projectId) {
        mApkViewData.getNewAppIconInfo(projectId)
                .compose(RxUtil.<ProjectAppIcon>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectAppIcon>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectAppIcon projectAppIcon) {
                        // A null result renders nothing and gives the view no callback.
                        if (projectAppIcon != null) {
                            mView.renderIconList(projectAppIcon);
                        }
                    }
                });
    }

    /**
     * Loads every company and shows the worksheet-count dialog for the one whose companyId equals
     * projectId, which means the project id is matched against company ids.
     */
    @Override
    public void getCompanyByIdAndShowDialog(final String projectId) {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        // The loop does not stop at a match. For companies with ids A, B and B and
                        // projectId B, the dialog is shown twice, and with no match it is not
                        // shown at all. The list and each companyId must be non-null, since the
                        // loop iterates the list and calls equals on each id.
                        for (Company company : companies) {
                            if (company.companyId.equals(projectId)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }
                    }
                });
    }
}
