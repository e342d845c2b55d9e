package in.workarounds.bundler;

import android.os.Bundle;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.OtherCollaboratorsActivity;
import com.lorbedor.presentation.ui.addressbook.OtherCollaboratorsActivityBundler;
import com.lorbedor.presentation.ui.app.EditAppDetailActivity;
import com.lorbedor.presentation.ui.app.EditAppDetailActivityBundler;
import com.lorbedor.presentation.ui.base.BaseActivity2V2;
import com.lorbedor.presentation.ui.base.BaseActivity2V2Bundler;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivityBundler;
import com.lorbedor.presentation.ui.login.PrivateApiHistoryActivity;
import com.lorbedor.presentation.ui.login.PrivateApiHistoryActivityBundler;
import com.lorbedor.presentation.ui.message.MessageKCActivity;
import com.lorbedor.presentation.ui.message.MessageKCActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyEmailActivity;
import com.lorbedor.presentation.ui.mine.ModifyEmailActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleFilesFragmentBundler;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.SelectAreaFragmentBundler;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivityBundler;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;
import com.lorbedor.presentation.ui.task.TaskControlInputActivityBundler;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivityBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFiledLogFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFiledLogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.SelectAutoNumberDigitActivity;
import com.lorbedor.presentation.ui.worksheet.SelectAutoNumberDigitActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetViewControlHideActivity;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetViewControlHideActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLinFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLinFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragmentBundler;

import java.util.ArrayList;

/**
 * Static entry point that forwards each screen's argument building, argument injection and state
 * save/restore to that screen's own Bundler class. Overloads are chosen by the compile-time type
 * of the argument, so a reference typed as a supertype such as BaseActivity2V2 resolves to the
 * BaseActivity2V2 overloads, not the subclass ones.
 */
public class Bundler {

    /**
     * The arguments map onto builder setters by position: id goes to mId, workId to mWorkId,
     * status and currentWorkFlowNodes to setters of the same name. Swapping id and workId still
     * compiles because both are String.
     */
    public static WorkflowDetailActivityBundler.Builder workflowDetailActivity(String id, String workId, int status, ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes) {
        return WorkflowDetailActivityBundler.build().mId(id).mWorkId(workId).status(status).currentWorkFlowNodes(currentWorkFlowNodes);
    }

    /**
     * Returns whatever the per-screen bundler returns, so callers should use the result rather
     * than assume outState was changed in place.
     */
    public static Bundle saveState (WorkflowDetailActivity workflowDetailActivity, Bundle outState) {
        return WorkflowDetailActivityBundler.saveState(workflowDetailActivity, outState);
    }

    public static void restoreState (WorkflowDetailActivity workflowDetailActivity, Bundle savedInstanceState){
        WorkflowDetailActivityBundler.restoreState(workflowDetailActivity, savedInstanceState);
    }

    /**
     * Activities read their arguments from getIntent(); fragments below read from getArguments().
     * Moving a screen between the two kinds means changing which source its inject method parses.
     */
    public static void inject(SelectAutoNumberDigitActivity target) {
        SelectAutoNumberDigitActivityBundler.Parser bundler = SelectAutoNumberDigitActivityBundler.parse(target.getIntent());
        // When the parser reports nothing to read, into is skipped and the target's fields keep
        // their declared initial values. The screen must therefore cope with defaults when
        // launched without extras.
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    public static SelectAutoNumberDigitActivityBundler.Builder selectAutoNumberDigitActivity(int controlDigit) {
        return SelectAutoNumberDigitActivityBundler.build().mControlDigit(controlDigit);
    }

    public static Bundle saveState (SelectAutoNumberDigitActivity selectAutoNumberDigitActivity, Bundle outState) {
        return SelectAutoNumberDigitActivityBundler.saveState(selectAutoNumberDigitActivity, outState);
    }

    public static void restoreState (SelectAutoNumberDigitActivity selectAutoNumberDigitActivity, Bundle savedInstanceState){
        SelectAutoNumberDigitActivityBundler.restoreState(selectAutoNumberDigitActivity, savedInstanceState);
    }

    /**
     * Fragment variant: arguments come from getArguments(), which is only populated if the
     * fragment was created with the bundle from the matching builder.
     */
    public static void inject(WorkFlowCompleteFilterContainerFragment target) {
        WorkFlowCompleteFilterContainerFragmentBundler.Parser bundler = WorkFlowCompleteFilterContainerFragmentBundler.parse(target.getArguments());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * filterType is stored as mFilterType and workFlowFilter as mWorkFlowFilter, the same order
     * the builder chain applies them.
     */
    public static WorkFlowCompleteFilterContainerFragmentBundler.Builder workFlowCompleteFilterContainerFragment(int filterType, WorkFlowFilter workFlowFilter) {
        return WorkFlowCompleteFilterContainerFragmentBundler.build().mFilterType(filterType).mWorkFlowFilter(workFlowFilter);
    }

    public static Bundle saveState (WorkFlowCompleteFilterContainerFragment workFlowCompleteFilterContainerFragment, Bundle outState) {
        return WorkFlowCompleteFilterContainerFragmentBundler.saveState(workFlowCompleteFilterContainerFragment, outState);
    }

    public static void restoreState (WorkFlowCompleteFilterContainerFragment workFlowCompleteFilterContainerFragment, Bundle savedInstanceState){
        WorkFlowCompleteFilterContainerFragmentBundler.restoreState(workFlowCompleteFilterContainerFragment, savedInstanceState);
    }

    public static void inject(TaskControlInputActivity target) {
        TaskControlInputActivityBundler.Parser bundler = TaskControlInputActivityBundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * comeFrom is stored under mClass, not under a name matching the parameter; code reading the
     * caller class on the target side uses that field.
     */
    public static TaskControlInputActivityBundler.Builder taskControlInputActivity(TaskCustomControl control, String taskId, Class comeFrom) {
        return TaskControlInputActivityBundler.build().mControl(control).mTaskId(taskId).mClass(comeFrom);
    }

    public static Bundle saveState (TaskControlInputActivity taskControlInputActivity, Bundle outState) {
        return TaskControlInputActivityBundler.saveState(taskControlInputActivity, outState);
    }

    public static void restoreState (TaskControlInputActivity taskControlInputActivity, Bundle savedInstanceState){
        TaskControlInputActivityBundler.restoreState(taskControlInputActivity, savedInstanceState);
    }

    public static void inject(OtherCollaboratorsActivity target) {
        OtherCollaboratorsActivityBundler.Parser bundler = OtherCollaboratorsActivityBundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * No required arguments; any extras must be added on the returned builder before launching.
     */
    public static OtherCollaboratorsActivityBundler.Builder otherCollaboratorsActivity() {
        return OtherCollaboratorsActivityBundler.build();
    }

    public static Bundle saveState (OtherCollaboratorsActivity otherCollaboratorsActivity, Bundle outState) {
        return OtherCollaboratorsActivityBundler.saveState(otherCollaboratorsActivity, outState);
    }

    public static void restoreState (OtherCollaboratorsActivity otherCollaboratorsActivity, Bundle savedInstanceState){
        OtherCollaboratorsActivityBundler.restoreState(otherCollaboratorsActivity, savedInstanceState);
    }

    public static void inject(MessageKCActivity target) {
        MessageKCActivityBundler.Parser bundler = MessageKCActivityBundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    public static MessageKCActivityBundler.Builder messageKCActivity() {
        return MessageKCActivityBundler.build();
    }

    public static Bundle saveState (MessageKCActivity messageKCActivity, Bundle outState) {
        return MessageKCActivityBundler.saveState(messageKCActivity, outState);
    }

    public static void restoreState (MessageKCActivity messageKCActivity, Bundle savedInstanceState){
        MessageKCActivityBundler.restoreState(messageKCActivity, savedInstanceState);
    }

    public static void inject(SetWorkSheetViewControlHideActivity target) {
        SetWorkSheetViewControlHideActivityBundler.Parser bundler = SetWorkSheetViewControlHideActivityBundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * viewHideControlIds is passed to mHideControlIds, so the field name on the target differs
     * from the parameter name.
     */
    public static SetWorkSheetViewControlHideActivityBundler.Builder setWorkSheetViewControlHideActivity(WorksheetTemplateEntity worksheetTemplateEntity, ArrayList<String> viewHideControlIds) {
        return SetWorkSheetViewControlHideActivityBundler.build().mWorksheetTemplateEntity(worksheetTemplateEntity).mHideControlIds(viewHideControlIds);
    }

    public static Bundle saveState (SetWorkSheetViewControlHideActivity setWorkSheetViewControlHideActivity, Bundle outState) {
        return SetWorkSheetViewControlHideActivityBundler.saveState(setWorkSheetViewControlHideActivity, outState);
    }

    public static void restoreState (SetWorkSheetViewControlHideActivity setWorkSheetViewControlHideActivity, Bundle savedInstanceState){
        SetWorkSheetViewControlHideActivityBundler.restoreState(setWorkSheetViewControlHideActivity, savedInstanceState);
    }

    public static void inject(PrivateApiHistoryActivity target) {
        PrivateApiHistoryActivityBundler.Parser bundler = PrivateApiHistoryActivityBundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    public static PrivateApiHistoryActivityBundler.Builder privateApiHistoryActivity() {
        return PrivateApiHistoryActivityBundler.build();
    }

    public static Bundle saveState (PrivateApiHistoryActivity privateApiHistoryActivity, Bundle outState) {
        return PrivateApiHistoryActivityBundler.saveState(privateApiHistoryActivity, outState);
    }

    public static void restoreState (PrivateApiHistoryActivity privateApiHistoryActivity, Bundle savedInstanceState){
        PrivateApiHistoryActivityBundler.restoreState(privateApiHistoryActivity, savedInstanceState);
    }

    public static void inject(SelectAreaFragment target) {
        SelectAreaFragmentBundler.Parser bundler = SelectAreaFragmentBundler.parse(target.getArguments());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * countryId is written into mCurrentType, not a country-named field; the receiving fragment
     * sees it only under that name. fromClass goes to mClass and rowId to mRowId.
     */
    public static SelectAreaFragmentBundler.Builder selectAreaFragment(int selectType, int countryId, Class fromClass, String rowId) {
        return SelectAreaFragmentBundler.build().mSelectType(selectType).mCurrentType(countryId).mClass(fromClass).mRowId(rowId);
    }

    public static Bundle saveState (SelectAreaFragment selectAreaFragment, Bundle outState) {
        return SelectAreaFragmentBundler.saveState(selectAreaFragment, outState);
    }

    public static void restoreState (SelectAreaFragment selectAreaFragment, Bundle savedInstanceState){
        SelectAreaFragmentBundler.restoreState(selectAreaFragment, savedInstanceState);
    }

    /**
     * Base-class variant: it fills only the fields declared for BaseActivity2V2. A subclass with
     * its own bundler needs its own inject call as well.
     */
    public static void inject(BaseActivity2V2 target) {
        BaseActivity2V2Bundler.Parser bundler = BaseActivity2V2Bundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * Builder with no preset arguments for the base activity.
     */
    public static BaseActivity2V2Bundler.Builder baseActivity2V2() {
        return BaseActivity2V2Bundler.build();
    }

    public static Bundle saveState (BaseActivity2V2 baseActivity2V2, Bundle outState) {
        return BaseActivity2V2Bundler.saveState(baseActivity2V2, outState);
    }

    public static void restoreState (BaseActivity2V2 baseActivity2V2, Bundle savedInstanceState){
        BaseActivity2V2Bundler.restoreState(baseActivity2V2, savedInstanceState);
    }

    public static void inject(SubordinateTaskActivity target) {
        SubordinateTaskActivityBundler.Parser bundler = SubordinateTaskActivityBundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * projectId and the settings list are set in that order. Both are plain references handed to
     * the builder, so later edits to the list by the caller are not guarded against here.
     */
    public static SubordinateTaskActivityBundler.Builder subordinateTaskActivity(String projectId, ArrayList<SubordniteTaskSetting> subordniteTaskSettings) {
        return SubordinateTaskActivityBundler.build().mProjectId(projectId).mSubordniteTaskSettings(subordniteTaskSettings);
    }

    public static Bundle saveState (SubordinateTaskActivity subordinateTaskActivity, Bundle outState) {
        return SubordinateTaskActivityBundler.saveState(subordinateTaskActivity, outState);
    }

    public static void restoreState (SubordinateTaskActivity subordinateTaskActivity, Bundle savedInstanceState){
        SubordinateTaskActivityBundler.restoreState(subordinateTaskActivity, savedInstanceState);
    }

    public static void inject(EditAppDetailActivity target) {
        EditAppDetailActivityBundler.Parser bundler = EditAppDetailActivityBundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * Only the app detail object is carried; the receiving activity gets everything else from it.
     */
    public static EditAppDetailActivityBundler.Builder editAppDetailActivity(AppDetailData appDetailData) {
        return EditAppDetailActivityBundler.build().mAppDetailData(appDetailData);
    }

    public static Bundle saveState (EditAppDetailActivity editAppDetailActivity, Bundle outState) {
        return EditAppDetailActivityBundler.saveState(editAppDetailActivity, outState);
    }

    public static void restoreState (EditAppDetailActivity editAppDetailActivity, Bundle savedInstanceState){
        EditAppDetailActivityBundler.restoreState(editAppDetailActivity, savedInstanceState);
    }

    public static void inject(ScheduleFilesFragment target) {
        ScheduleFilesFragmentBundler.Parser bundler = ScheduleFilesFragmentBundler.parse(target.getArguments());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * fileList, scheduleId and scheduleName go to mFileList, mScheduleId and mScheduleName
     * respectively; the two Strings can be swapped without a compile error.
     */
    public static ScheduleFilesFragmentBundler.Builder scheduleFilesFragment(ArrayList<ScheduleFile> fileList, String scheduleId, String scheduleName) {
        return ScheduleFilesFragmentBundler.build().mFileList(fileList).mScheduleId(scheduleId).mScheduleName(scheduleName);
    }

    public static Bundle saveState (ScheduleFilesFragment scheduleFilesFragment, Bundle outState) {
        return ScheduleFilesFragmentBundler.saveState(scheduleFilesFragment, outState);
    }

    public static void restoreState (ScheduleFilesFragment scheduleFilesFragment, Bundle savedInstanceState){
        ScheduleFilesFragmentBundler.restoreState(scheduleFilesFragment, savedInstanceState);
    }

    public static void inject(DepartmentContactFragment target) {
        DepartmentContactFragmentBundler.Parser bundler = DepartmentContactFragmentBundler.parse(target.getArguments());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * selectMode is an int whose meaning is defined by DepartmentContactFragment; this method
     * passes it through unchecked.
     */
    public static DepartmentContactFragmentBundler.Builder departmentContactFragment(String companyId, SelectDepartment department, int selectMode) {
        return DepartmentContactFragmentBundler.build().mCompanyId(companyId).mDepartment(department).mSelectMode(selectMode);
    }

    public static Bundle saveState (DepartmentContactFragment departmentContactFragment, Bundle outState) {
        return DepartmentContactFragmentBundler.saveState(departmentContactFragment, outState);
    }

    public static void restoreState (DepartmentContactFragment departmentContactFragment, Bundle savedInstanceState){
        DepartmentContactFragmentBundler.restoreState(departmentContactFragment, savedInstanceState);
    }

    public static void inject(NodeListActivity target) {
        NodeListActivityBundler.Parser bundler = NodeListActivityBundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * The value is stored through the setter named type, not an m-prefixed one, matching the field
     * name on NodeListActivity.
     */
    public static NodeListActivityBundler.Builder nodeListActivity(int type) {
        return NodeListActivityBundler.build().type(type);
    }

    public static Bundle saveState (NodeListActivity nodeListActivity, Bundle outState) {
        return NodeListActivityBundler.saveState(nodeListActivity, outState);
    }

    public static void restoreState (NodeListActivity nodeListActivity, Bundle savedInstanceState){
        NodeListActivityBundler.restoreState(nodeListActivity, savedInstanceState);
    }

    public static void inject(ModifyEmailActivity target) {
        ModifyEmailActivityBundler.Parser bundler = ModifyEmailActivityBundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * The flag is stored as isForBind; the activity reads the same name after inject.
     */
    public static ModifyEmailActivityBundler.Builder modifyEmailActivity(boolean isForBind) {
        return ModifyEmailActivityBundler.build().isForBind(isForBind);
    }

    public static Bundle saveState (ModifyEmailActivity modifyEmailActivity, Bundle outState) {
        return ModifyEmailActivityBundler.saveState(modifyEmailActivity, outState);
    }

    public static void restoreState (ModifyEmailActivity modifyEmailActivity, Bundle savedInstanceState){
        ModifyEmailActivityBundler.restoreState(modifyEmailActivity, savedInstanceState);
    }

    public static void inject(SelectDepartmentDialogFragment target) {
        SelectDepartmentDialogFragmentBundler.Parser bundler = SelectDepartmentDialogFragmentBundler.parse(target.getArguments());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * selectedMembers is stored as mSelectedDepartMents and comeFrom as mClass. The setter
     * spelling isMulitipleSelect must match the generated builder exactly, so it cannot be
     * corrected here alone.
     */
    public static SelectDepartmentDialogFragmentBundler.Builder selectDepartmentDialogFragment(String projectId, Class comeFrom, String rowId, boolean isMulitipleSelect, ArrayList<SelectDepartment> selectedMembers) {
        return SelectDepartmentDialogFragmentBundler.build().mProjectId(projectId).mClass(comeFrom).mRowId(rowId).isMulitipleSelect(isMulitipleSelect).mSelectedDepartMents(selectedMembers);
    }

    public static Bundle saveState (SelectDepartmentDialogFragment selectDepartmentDialogFragment, Bundle outState) {
        return SelectDepartmentDialogFragmentBundler.saveState(selectDepartmentDialogFragment, outState);
    }

    public static void restoreState (SelectDepartmentDialogFragment selectDepartmentDialogFragment, Bundle savedInstanceState){
        SelectDepartmentDialogFragmentBundler.restoreState(selectDepartmentDialogFragment, savedInstanceState);
    }

    public static void inject(WorkflowProgressFiledLogFragment target) {
        WorkflowProgressFiledLogFragmentBundler.Parser bundler = WorkflowProgressFiledLogFragmentBundler.parse(target.getArguments());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * accountName and the log entity list are forwarded unchanged to mAccountName and
     * mWorkflowFiledLogEntities.
     */
    public static WorkflowProgressFiledLogFragmentBundler.Builder workflowProgressFiledLogFragment(String accountName, ArrayList<WorkflowFiledLogEntity> workflowFiledLogEntities) {
        return WorkflowProgressFiledLogFragmentBundler.build().mAccountName(accountName).mWorkflowFiledLogEntities(workflowFiledLogEntities);
    }

    public static Bundle saveState (WorkflowProgressFiledLogFragment workflowProgressFiledLogFragment, Bundle outState) {
        return WorkflowProgressFiledLogFragmentBundler.saveState(workflowProgressFiledLogFragment, outState);
    }

    public static void restoreState (WorkflowProgressFiledLogFragment workflowProgressFiledLogFragment, Bundle savedInstanceState){
        WorkflowProgressFiledLogFragmentBundler.restoreState(workflowProgressFiledLogFragment, savedInstanceState);
    }

    /**
     * Fragment variant: reads getArguments(); without arguments the fields stay at their initial
     * values.
     */
    public static void inject(WorksheetLinFiledFragment target) {
        WorksheetLinFiledFragmentBundler.Parser bundler = WorksheetLinFiledFragmentBundler.parse(target.getArguments());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * rowId is stored under mId, not mRowId as in the other builders, and control under
     * mTemplateControl. Callers reading a row id on the fragment must use mId.
     */
    public static WorksheetLinFiledFragmentBundler.Builder worksheetLinFiledFragment(Class fromClass, String rowId, WorksheetTemplateControl control) {
        return WorksheetLinFiledFragmentBundler.build().mClass(fromClass).mId(rowId).mTemplateControl(control);
    }
}
