/*
 * Declares a Dagger module whose provider methods tell the object graph which concrete presenter
 * to build for each presenter interface. It covers worksheet screens and a few address book,
 * camera and widget screens. Each method takes the objects it needs as parameters, which Dagger
 * resolves from other bindings of the component, and passes them to the presenter's constructor.
 * Every method is scoped @PerActivity, so a component of that scope builds each presenter once and
 * hands the same instance to every injection point it serves. Dagger keys bindings by return type,
 * so the method names carry no meaning.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.OrganzieViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISelectExternalPortalUserPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.SelectExternalPortalUserPresenter;
import com.lorbedor.presentation.ui.camera2.presenter.Camera2PicListPreviewPresenter;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2PicListPreviewPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IClipBoardStringSplitPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICommentReplyDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICopyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICreateEmptyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageH5Presenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageSharePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IEditFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelControlSelectDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewTabPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorksheetViewTabActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IOCRScanResultListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IRowWokFlowListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectApiDropDownResultPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCalendarViewColorFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCompanyPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectJobPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectProjectRolePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRelevanceRowPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRowPrintExportModelPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetOptionPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetRowOwnerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetStageViewFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetAdminsPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetBtnListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarSchedulingPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCommentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCustomFilterPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDraftPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetFilePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGroupFilterRowListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetMembersPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetNoticeMemberPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetPublicPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordFilePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordTabPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRelevanceSearchPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailViewPagerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowBatchOperationValuePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowListFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordFullScreenPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetTableFullPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetViewsPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetBatchPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetErrorPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetMemberPermissionPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecycleBinPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.WorkSheetViewsPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.AddWorkSheetViewPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.AddWorksheetFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.AddWorksheetPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.ClipBoardStringSplitPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CommentReplyDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CopyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CreateEmptyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CustomPageH5Presenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CustomPagePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CustomPageSharePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.EditFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.MultipleLevelControlSelectDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.MultipleLevelSelectDatasPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.NewWorkSheetViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.NewWorkSheetViewRecordPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.NewWorkSheetViewTabPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.NewWorksheetViewTabActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.OCRScanResultListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.QucikSearchFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.RowWokFlowListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectApiDropDownResultPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectCalendarViewColorFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectCompanyPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectDepartmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectJobPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectProjectRolePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectRelevanceRowPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectRowPrintExportModelPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectWorkSheetOptionPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectWorkSheetRowOwnerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectWorkSheetStageViewFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.ShareSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetBtnListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetCalendarSchedulingPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetCalendarViewContainerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetCalendarViewPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetCommentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetCustomFilterPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetDetailActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetDraftPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetFilePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetFileRecordPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetGradeViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetGroupFilterRowListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetPublicPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRecordDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRecordTabPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRelevanceSearchPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetReportDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetReportDetailViewPagerPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetReportListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRowBatchOperationValuePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRowListFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRowPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetStageViewRecordFullScreenPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetStageViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetSunRowFullPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetTableFullPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorksheetBatchPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorksheetErrorPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorksheetListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorksheetMemberPermissionPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorksheetRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorksheetRecycleBinPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.role.WorkSheetAdminsPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.role.WorkSheetMembersPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.role.WorkSheetNoticeMemberPresenter;
import com.lorbedor.widget.presenter.IWidgetCustomBtnClickPresenter;
import com.lorbedor.widget.presenter.IWidgetSelectAppPresenter;
import com.lorbedor.widget.presenter.WidgetCustomBtnClickPresenter;
import com.lorbedor.widget.presenter.WidgetSelectAppPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds each worksheet screen interface to its presenter, built on the view data the factories
 * in this package hand in.
 */
@Module
public class WorkSheetModule {

    /**
     * The public no-argument constructor lets a Dagger component builder create the module itself
     * when none is passed in. The module holds no fields, so every instance behaves the same.
     */
    public WorkSheetModule() {

    }

    /**
     * The constructor takes company view data first and worksheet view data second, matching the
     * parameter order here. Dagger refuses to compile the graph if either type has no binding.
     */
    @Provides
    @PerActivity
    ICreateEmptyWorkSheetPresenter provideCreateEmptyWorkSheetPresenter(CompanyViewData companyViewData, WorksheetViewData worksheetViewData) {
        return new CreateEmptyWorkSheetPresenter(companyViewData, worksheetViewData);
    }

    /**
     * Needs worksheet, workflow, knowledge, APK and company view data. All five are resolved
     * before this method runs, so the presenter is never built with a missing dependency.
     */
    @Provides
    @PerActivity
    ICustomPagePresenter provideCustomPagePresenter(WorksheetViewData data, WorkflowViewData workflowViewData, KnowledgeViewData knowledgeViewData, APKViewData apkViewData, CompanyViewData companyViewData) {
        return new CustomPagePresenter(data, workflowViewData, knowledgeViewData, apkViewData, apkViewData, companyViewData);
    }

    /**
     * Asks the graph for worksheet view data alone. The presenter is cached for the life of the
     * activity-scoped component, so a second screen in the same activity shares it.
     */
    @Provides
    @PerActivity
    IAddWorkSheetViewPresenter provideIAddWorkSheetViewPresenter(WorksheetViewData data) {
        return new AddWorkSheetViewPresenter(data);
    }

    /**
     * The camera preview interface lives in the camera2 package but is bound here, so any
     * component that includes this module can inject it. It is built on worksheet view data.
     */
    @Provides
    @PerActivity
    ICamera2PicListPreviewPresenter provideICamera2PicListPreviewPresenter(WorksheetViewData data) {
        return new Camera2PicListPreviewPresenter(data);
    }

    /**
     * Built on worksheet view data alone. Repeated injections within one activity component
     * receive the same instance.
     */
    @Provides
    @PerActivity
    IClipBoardStringSplitPresenter provideIClipBoardStringSplitPresenter(WorksheetViewData data) {
        return new ClipBoardStringSplitPresenter(data);
    }

    /**
     * Takes worksheet, discussion, task and post view data in that order, so it is the only
     * binding here that needs PostViewData.
     */
    @Provides
    @PerActivity
    ICommentReplyDialogPresenter provideICommentReplyDialogPresenter(WorksheetViewData data, DiscussionViewData discussionViewData, TaskViewData taskViewData, PostViewData postViewData) {
        return new CommentReplyDialogPresenter(data, discussionViewData, taskViewData, postViewData);
    }

    /**
     * Takes worksheet, workflow, knowledge, APK and company view data and passes each once, in
     * parameter order.
     */
    @Provides
    @PerActivity
    ICustomPageH5Presenter provideICustomPageH5Presenter(WorksheetViewData data, WorkflowViewData workflowViewData, KnowledgeViewData knowledgeViewData, APKViewData apkViewData, CompanyViewData companyViewData) {
        return new CustomPageH5Presenter(data, workflowViewData, knowledgeViewData, apkViewData, companyViewData);
    }

    /**
     * Needs only worksheet view data. Sharing one instance per activity means state it keeps is
     * seen by every injection point there.
     */
    @Provides
    @PerActivity
    ICustomPageSharePresenter provideICustomPageSharePresenter(WorksheetViewData data) {
        return new CustomPageSharePresenter(data);
    }

    /**
     * Built on worksheet view data. This is a separate binding from the data-select presenter
     * below, so the two never share an instance.
     */
    @Provides
    @PerActivity
    IMultipleLevelControlSelectDialogPresenter provideIMultipleLevelControlSelectDialogPresenter(WorksheetViewData data) {
        return new MultipleLevelControlSelectDialogPresenter(data);
    }

    /**
     * Built on worksheet view data alone and scoped per activity.
     */
    @Provides
    @PerActivity
    IMultipleLevelSelectDatasPresenter provideIMultipleLevelSelectDatasPresenter(WorksheetViewData data) {
        return new MultipleLevelSelectDatasPresenter(data);
    }

    /**
     * Combines worksheet, workflow and company view data. All three must be bound in the component
     * that includes this module.
     */
    @Provides
    @PerActivity
    INewWorkSheetViewRecordListPresenter provideINewWorkSheetViewRecordListPresenter(WorksheetViewData data, WorkflowViewData workflowViewData, CompanyViewData companyViewData) {
        return new NewWorkSheetViewRecordListPresenter(data, workflowViewData, companyViewData);
    }

    /**
     * Built from worksheet and APK view data, in that order.
     */
    @Provides
    @PerActivity
    INewWorkSheetViewTabPresenter provideINewWorkSheetViewTabPresenter(WorksheetViewData data, APKViewData apkViewData) {
        return new NewWorkSheetViewTabPresenter(data, apkViewData);
    }

    /**
     * Needs company view data but no worksheet view data, so it can be injected in a component
     * that binds only CompanyViewData among these types.
     */
    @Provides
    @PerActivity
    INewWorksheetViewTabActivityPresenter provideINewWorksheetViewTabActivityPresenter(CompanyViewData data) {
        return new NewWorksheetViewTabActivityPresenter(data);
    }

    /**
     * Built on worksheet view data and scoped per activity.
     */
    @Provides
    @PerActivity
    IQucikSearchFiledPresenter provideIQucikSearchFiledPresenter(WorksheetViewData data) {
        return new QucikSearchFiledPresenter(data);
    }

    /**
     * Needs worksheet, workflow, passport and APK view data, passed in that order. It is one of
     * two bindings here that use PassportViewData.
     */
    @Provides
    @PerActivity
    IRowWokFlowListPresenter provideIRowWokFlowListPresenter(WorksheetViewData data, WorkflowViewData workflowViewData, PassportViewData passportViewData, APKViewData apkViewData) {
        return new RowWokFlowListPresenter(data, workflowViewData, passportViewData, apkViewData);
    }

    /**
     * Built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    ISelectApiDropDownResultPresenter provideISelectApiDropDownResultPresenter(WorksheetViewData data) {
        return new SelectApiDropDownResultPresenter(data);
    }

    /**
     * Built on worksheet view data alone. Its instance is separate from the calendar presenters
     * further down.
     */
    @Provides
    @PerActivity
    ISelectCalendarViewColorFiledPresenter provideISelectCalendarViewColorFiledPresenter(WorksheetViewData data) {
        return new SelectCalendarViewColorFiledPresenter(data);
    }

    /**
     * The external portal user picker comes from the address book package but is provided here on
     * worksheet view data, so worksheet components can inject it without another module.
     */
    @Provides
    @PerActivity
    ISelectExternalPortalUserPresenter provideISelectExternalPortalUserPresenter(WorksheetViewData data) {
        return new SelectExternalPortalUserPresenter(data);
    }

    /**
     * Built on company view data alone, so it needs no worksheet binding.
     */
    @Provides
    @PerActivity
    ISelectJobPresenter provideISelectJobPresenterr(CompanyViewData data) {
        return new SelectJobPresenter(data);
    }

    /**
     * Takes WorksheetViewData, OrganzieViewData and CompanyViewData in that order. It is one of
     * two bindings here that need OrganzieViewData.
     */
    @Provides
    @PerActivity
    ISelectProjectRolePresenter provideISelectProjectRolePresenter(WorksheetViewData data, OrganzieViewData organzieViewData, CompanyViewData companyViewData) {
        return new SelectProjectRolePresenter(data, organzieViewData, companyViewData);
    }

    /**
     * Built on worksheet view data alone and scoped per activity.
     */
    @Provides
    @PerActivity
    ISelectRowPrintExportModelPresenter provideISelectRowPrintExportModelPresenter(WorksheetViewData data) {
        return new SelectRowPrintExportModelPresenter(data);
    }

    /**
     * Built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    ISelectWorkSheetOptionPresenter provideISelectWorkSheetOptionPresenter(WorksheetViewData data) {
        return new SelectWorkSheetOptionPresenter(data);
    }

    /**
     * The widget click presenter lives in the widget package and is built here from worksheet and
     * workflow view data.
     */
    @Provides
    @PerActivity
    IWidgetCustomBtnClickPresenter provideIWidgetCustomBtnClickPresenter(WorksheetViewData data, WorkflowViewData workflowViewData) {
        return new WidgetCustomBtnClickPresenter(data, workflowViewData);
    }

    /**
     * The widget app picker is built from worksheet and APK view data. Like every binding here, it
     * is created once per activity component.
     */
    @Provides
    @PerActivity
    IWidgetSelectAppPresenter provideIWidgetSelectAppPresenter(WorksheetViewData data, APKViewData apkViewData) {
        return new WidgetSelectAppPresenter(data, apkViewData);
    }

    /**
     * Built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    IWorkSheetCalendarSchedulingPresenter provideIWorkSheetCalendarSchedulingPresenter(WorksheetViewData data) {
        return new WorkSheetCalendarSchedulingPresenter(data);
    }

    /**
     * A separate binding from the calendar view presenter below, so a screen injecting both
     * receives two distinct objects on the same worksheet view data.
     */
    @Provides
    @PerActivity
    IWorkSheetCalendarViewContainerPresenter provideIWorkSheetCalendarViewContainerPresenter(WorksheetViewData data) {
        return new WorkSheetCalendarViewContainerPresenter(data);
    }

    /**
     * Built on worksheet view data alone and scoped per activity.
     */
    @Provides
    @PerActivity
    IWorkSheetCalendarViewPresenter provideIWorkSheetCalendarViewPresenter(WorksheetViewData data) {
        return new WorkSheetCalendarViewPresenter(data);
    }

    /**
     * Distinct from the IWorkSheetDetailPresenter binding further down; each interface gets its
     * own presenter instance.
     */
    @Provides
    @PerActivity
    IWorkSheetDetailActivityPresenter provideIWorkSheetDetailActivityPresenter(WorksheetViewData data) {
        return new WorkSheetDetailActivityPresenter(data);
    }

    /**
     * Built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    IWorkSheetDraftPresenter provideIWorkSheetDraftPresenter(WorksheetViewData data) {
        return new WorkSheetDraftPresenter(data);
    }

    /**
     * Combines worksheet and workflow view data, in that order.
     */
    @Provides
    @PerActivity
    IWorkSheetGradeViewRecordListPresenter provideIWorkSheetGradeViewRecordListPresenter(WorksheetViewData data, WorkflowViewData workflowViewData) {
        return new WorkSheetGradeViewRecordListPresenter(data, workflowViewData);
    }

    /**
     * Built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    IWorkSheetGroupFilterRowListPresenter provideIWorkSheetGroupFilterRowListPresenter(WorksheetViewData data) {
        return new WorkSheetGroupFilterRowListPresenter(data);
    }

    /**
     * Built on worksheet view data alone and scoped per activity.
     */
    @Provides
    @PerActivity
    IWorkSheetPublicPresenter provideIWorkSheetPublicPresenter(WorksheetViewData data) {
        return new WorkSheetPublicPresenter(data);
    }

    /**
     * Built from worksheet, APK and discussion view data, passed in that order.
     */
    @Provides
    @PerActivity
    IWorkSheetRecordTabPresenter provideIWorkSheetRecordTabPresenter(WorksheetViewData data, APKViewData apkViewData, DiscussionViewData discussionViewData) {
        return new WorkSheetRecordTabPresenter(data, apkViewData, discussionViewData);
    }

    /**
     * Built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    IWorkSheetRelevanceSearchPresenter provideIWorkSheetRelevanceSearchPresenter(WorksheetViewData data) {
        return new WorkSheetRelevanceSearchPresenter(data);
    }

    /**
     * Built on worksheet view data. It is a separate instance from the report view pager presenter
     * bound just below.
     */
    @Provides
    @PerActivity
    IWorkSheetReportDetailPresenter provideIWorkSheetReportDetailPresenter(WorksheetViewData data) {
        return new WorkSheetReportDetailPresenter(data);
    }

    /**
     * Built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    IWorkSheetReportDetailViewPagerPresenter provideIWorkSheetReportDetailViewPagerPresenter(WorksheetViewData data) {
        return new WorkSheetReportDetailViewPagerPresenter(data);
    }

    /**
     * Built on worksheet view data alone and scoped per activity.
     */
    @Provides
    @PerActivity
    IWorkSheetRowBatchOperationValuePresenter provideIWorkSheetRowBatchOperationValuePresenter(WorksheetViewData data) {
        return new WorkSheetRowBatchOperationValuePresenter(data);
    }

    /**
     * Combines worksheet and workflow view data, in that order.
     */
    @Provides
    @PerActivity
    IWorkSheetRowListFragmentPresenter provideIWorkSheetRowListFragmentPresenter(WorksheetViewData data, WorkflowViewData workflowViewData) {
        return new WorkSheetRowListFragmentPresenter(data, workflowViewData);
    }

    /**
     * Built from worksheet, APK and company view data, in that order.
     */
    @Provides
    @PerActivity
    IWorkSheetSettingPresenter provideIWorkSheetSettingPresenter(WorksheetViewData data, APKViewData apkViewData, CompanyViewData companyViewData) {
        return new WorkSheetSettingPresenter(data, apkViewData, companyViewData);
    }

    /**
     * Built on worksheet view data. It is separate from the stage view list presenter below, so
     * the two screens do not share state through it.
     */
    @Provides
    @PerActivity
    IWorkSheetStageViewRecordFullScreenPresenter provideIWorkSheetStageViewRecordFullScreenPresenter(WorksheetViewData data) {
        return new WorkSheetStageViewRecordFullScreenPresenter(data);
    }

    /**
     * Built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    IWorkSheetStageViewRecordListPresenter provideIWorkSheetStageViewRecordListPresenter(WorksheetViewData data) {
        return new WorkSheetStageViewRecordListPresenter(data);
    }

    /**
     * IWorkSheetSunRowFullPresenter is bound to WorkSheetSunRowFullPresenter on worksheet view
     * data.
     */
    @Provides
    @PerActivity
    IWorkSheetSunRowFullPresenter provideIWorkSheetSunRowFullPresenter(WorksheetViewData data) {
        return new WorkSheetSunRowFullPresenter(data);
    }

    /**
     * Built on worksheet view data alone and scoped per activity.
     */
    @Provides
    @PerActivity
    IWorkSheetTableFullPresenter provideIWorkSheetTableFullPresenter(WorksheetViewData data) {
        return new WorkSheetTableFullPresenter(data);
    }

    /**
     * WorkSheetViewsPresenter is imported from the presenter package, not the impl package, and is
     * constructed here from worksheet view data.
     */
    @Provides
    @PerActivity
    IWorkSheetViewsPresenter provideIWorkSheetViewsPresenter(WorksheetViewData data, APKViewData apkViewData) {
        return new WorkSheetViewsPresenter(data);
    }

    /**
     * Built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    INewWorkSheetViewRecordPresenter provideNewWorkSheetViewRecordPresenter(WorksheetViewData data) {
        return new NewWorkSheetViewRecordPresenter(data);
    }

    /**
     * Built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    IOCRScanResultListPresenter provideOCRScanResultListPresenter(WorksheetViewData data) {
        return new OCRScanResultListPresenter(data);
    }

    /**
     * Built from worksheet and APK view data, in that order.
     */
    @Provides
    @PerActivity
    ISelectRelevanceRowPresenter provideSelectRelevanceRowPresenter(WorksheetViewData data, APKViewData apkViewData) {
        return new SelectRelevanceRowPresenter(data, apkViewData);
    }

    /**
     * Built on worksheet view data alone and scoped per activity.
     */
    @Provides
    @PerActivity
    ISelectWorkSheetStageViewFiledPresenter provideSelectWorkSheetStageViewFiledPresenter(WorksheetViewData data) {
        return new SelectWorkSheetStageViewFiledPresenter(data);
    }

    /**
     * Takes worksheet, APK, workflow and company view data in that order, which differs from the
     * parameter order of several other bindings here.
     */
    @Provides
    @PerActivity
    IWorkSheetBtnListPresenter provideWorkSheetBtnListPresenter(WorksheetViewData data, APKViewData apkViewData, WorkflowViewData workflowViewData, CompanyViewData companyViewData) {
        return new WorkSheetBtnListPresenter(data, apkViewData, workflowViewData, companyViewData);
    }

    /**
     * Built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    IWorkSheetCustomFilterPresenter provideWorkSheetCustomFilterPresenter(WorksheetViewData data) {
        return new WorkSheetCustomFilterPresenter(data);
    }

    /**
     * Separate from the detail activity presenter bound above; both are built on worksheet view
     * data.
     */
    @Provides
    @PerActivity
    IWorkSheetDetailPresenter provideWorkSheetDetailPresenter(WorksheetViewData worksheetViewData) {
        return new WorkSheetDetailPresenter(worksheetViewData);
    }

    /**
     * Built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    IWorkSheetReportListPresenter provideWorkSheetReportListPresenter(WorksheetViewData data) {
        return new WorkSheetReportListPresenter(data);
    }

    /**
     * Company view data comes before worksheet view data, matching the constructor order.
     */
    @Provides
    @PerActivity
    IWorksheetListPresenter provideWorksheetListPresenter(CompanyViewData companyViewData, WorksheetViewData worksheetViewData) {
        return new WorksheetListPresenter(companyViewData, worksheetViewData);
    }

    /**
     * The name ends in 2 but the binding is for IAddWorksheetFragmentPresenter. Dagger ignores
     * method names, so it does not clash with the method below.
     */
    @Provides
    @PerActivity
    IAddWorksheetFragmentPresenter providerAddWorksheetPresenter2(WorksheetViewData data) {
        return new AddWorksheetFragmentPresenter(data);
    }

    /**
     * Built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    IAddWorksheetPresenter providerAddWorksheetPresenter(WorksheetViewData data) {
        return new AddWorksheetPresenter(data);
    }

    /**
     * Built on worksheet view data alone and scoped per activity.
     */
    @Provides
    @PerActivity
    IWorksheetBatchPresenter providerBatchPresenter(WorksheetViewData worksheetViewData) {
        return new WorksheetBatchPresenter(worksheetViewData);
    }

    /**
     * Built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    ICopyWorkSheetPresenter providerCopyWorkSheetPresenter(WorksheetViewData worksheetViewData) {
        return new CopyWorkSheetPresenter(worksheetViewData);
    }

    /**
     * EditFiledPresenter is built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    IEditFiledPresenter providerEditFiledPresenter(WorksheetViewData data) {
        return new EditFiledPresenter(data);
    }

    /**
     * Built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    IWorksheetMemberPermissionPresenter providerMemberPermissionPresenter(WorksheetViewData data) {
        return new WorksheetMemberPermissionPresenter(data);
    }

    /**
     * Built on worksheet view data alone and scoped per activity.
     */
    @Provides
    @PerActivity
    IWorksheetRecycleBinPresenter providerRecycleBinPresenter(WorksheetViewData worksheetViewData) {
        return new WorksheetRecycleBinPresenter(worksheetViewData);
    }

    /**
     * Built on company view data alone.
     */
    @Provides
    @PerActivity
    ISelectCompanyPresenter providerSelectCompanyPresenter(CompanyViewData companyViewData) {
        return new SelectCompanyPresenter(companyViewData);
    }

    /**
     * Built from company and contact view data. It is one of two bindings here that need
     * ContactViewData.
     */
    @Provides
    @PerActivity
    ISelectDepartmentPresenter providerSelectDepartmentPresenter(CompanyViewData companyViewData, ContactViewData contactViewData) {
        return new SelectDepartmentPresenter(companyViewData, contactViewData);
    }

    /**
     * Built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    ISelectWorkSheetRowOwnerPresenter providerSelectWorkSheetRowOwnerPresenter(WorksheetViewData data) {
        return new SelectWorkSheetRowOwnerPresenter(data);
    }

    /**
     * Built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    IShareSettingPresenter providerSharePresenter(WorksheetViewData data) {
        return new ShareSettingPresenter(data);
    }

    /**
     * The admins presenter comes from the role package and is built on worksheet view data.
     */
    @Provides
    @PerActivity
    IWorkSheetAdminsPresenter providerWorkSheetAdminsPresenter(WorksheetViewData data) {
        return new WorkSheetAdminsPresenter(data);
    }

    /**
     * Built from worksheet, task and discussion view data, in that order.
     */
    @Provides
    @PerActivity
    IWorkSheetCommentPresenter providerWorkSheetCommentPresenter(WorksheetViewData worksheetViewData, TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new WorkSheetCommentPresenter(worksheetViewData, taskViewData, discussionViewData);
    }

    /**
     * Built from worksheet, task and discussion view data. It is separate from the record file
     * presenter below.
     */
    @Provides
    @PerActivity
    IWorkSheetFilePresenter providerWorkSheetFilePresenter(WorksheetViewData data, TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new WorkSheetFilePresenter(data, taskViewData, discussionViewData);
    }

    /**
     * Combines worksheet and task view data.
     */
    @Provides
    @PerActivity
    IWorkSheetLogPresenter providerWorkSheetLogPresenter(WorksheetViewData data, TaskViewData taskViewData) {
        return new WorkSheetLogPresenter(data, taskViewData);
    }

    /**
     * The members presenter comes from the role package and combines worksheet and task view data.
     */
    @Provides
    @PerActivity
    IWorkSheetMembersPresenter providerWorkSheetMemberPresenter(WorksheetViewData data, TaskViewData taskViewData) {
        return new WorkSheetMembersPresenter(data, taskViewData);
    }

    /**
     * The notice member presenter comes from the role package and is built on worksheet view data.
     */
    @Provides
    @PerActivity
    IWorkSheetNoticeMemberPresenter providerWorkSheetNoticeMemberPresenter(WorksheetViewData data) {
        return new WorkSheetNoticeMemberPresenter(data);
    }

    /**
     * The widest binding here, with ten dependencies including GlobalEntity, passed in parameter
     * order. Each must have a binding in the component, or the graph fails to compile.
     */
    @Provides
    @PerActivity
    IWorkSheetRecordDetailFragmentPresenter providerWorkSheetRecordDetailFragmentPresenter(WorksheetViewData worksheetViewData, KnowledgeViewData knowledgeViewData, DiscussionViewData discussionViewData, APKViewData apkViewData, CompanyViewData companyViewData, WorkflowViewData workflowViewData, PassportViewData passportViewData, ContactViewData contactViewData, GlobalEntity globalEntity, OrganzieViewData organzieViewData) {
        return new WorkSheetRecordDetailFragmentPresenter(worksheetViewData, knowledgeViewData, discussionViewData, apkViewData, companyViewData, workflowViewData, passportViewData, contactViewData, globalEntity, organzieViewData);
    }

    /**
     * Combines worksheet and knowledge view data.
     */
    @Provides
    @PerActivity
    IWorkSheetRecordDetailPresenter providerWorkSheetRecordDetailPresenter(WorksheetViewData worksheetViewData, KnowledgeViewData knowledgeViewData) {
        return new WorkSheetRecordDetailPresenter(worksheetViewData, knowledgeViewData);
    }

    /**
     * IWorkSheetRecordFilePresenter is bound to WorkSheetFileRecordPresenter, built from
     * worksheet, task and discussion view data.
     */
    @Provides
    @PerActivity
    IWorkSheetRecordFilePresenter providerWorkSheetRecordFilePresenter(WorksheetViewData data, TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new WorkSheetFileRecordPresenter(data, taskViewData, discussionViewData);
    }

    /**
     * Built from worksheet, task and discussion view data, in that order.
     */
    @Provides
    @PerActivity
    IWorkSheetRowPresenter providerWorkSheetRowPresenter(WorksheetViewData data, TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new WorkSheetRowPresenter(data, taskViewData, discussionViewData);
    }

    /**
     * Built on worksheet view data alone.
     */
    @Provides
    @PerActivity
    IWorksheetErrorPresenter providerWorksheetErrorPresenter(WorksheetViewData data) {
        return new WorksheetErrorPresenter(data);
    }

    /**
     * Combines worksheet and workflow view data. It is separate from the record list presenter of
     * the new worksheet view bound earlier.
     */
    @Provides
    @PerActivity
    IWorksheetRecordListPresenter providerWorksheetRecordListPresenter(WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData) {
        return new WorksheetRecordListPresenter(worksheetViewData, workflowViewData);
    }
}
