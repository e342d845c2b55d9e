package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.addressbook.InviteContactsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteContactsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivityBundler;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivityBundler;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivity;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityBundler;
import com.lorbedor.presentation.ui.task.TaskFileFragment;
import com.lorbedor.presentation.ui.task.TaskFileFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.TaskMemberActivityBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2Fragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2FragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2FragmentContainer;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2FragmentContainerBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGunterViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGunterViewFullActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivityBundler;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewTableSelectCardCoverActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewTableSelectCardCoverActivityBundler;
import com.lorbedor.widget.fragment.WidgetSelectAppFragment;
import com.lorbedor.widget.fragment.WidgetSelectAppFragmentBundler;

import java.util.ArrayList;

/**
 * Static entry point that forwards to the per-screen Bundler classes, with one overload of inject,
 * saveState and restoreState per target type. Callers name one class and let overload resolution
 * pick the screen, so each target type may appear in only one overload of each method; a second
 * overload for a supertype would make calls ambiguous or route them to the wrong Bundler.
 */
public class Bundler {

    /**
     * Returns whatever the delegate returns, rather than the Bundle passed in. Callers should use
     * the returned value.
     */
    public static Bundle saveState(NewSelectCoverModeActivity target, Bundle state) {
        return NewSelectCoverModeActivityBundler.saveState(target, state);
    }

    /**
     * Restores fields from a Bundle that an earlier saveState call for the same target type
     * produced. A Bundle from a different screen's saveState carries that screen's fields, not
     * this one's.
     */
    public static void restoreState(NewSelectCoverModeActivity target, Bundle state) {
        NewSelectCoverModeActivityBundler.restoreState(target, state);
    }

    public static void inject(WidgetSelectAppFragment target) {
        // Fragments read their values from getArguments(), while activities read them from
        // getIntent(). A new fragment overload must use getArguments(), or it will parse the wrong
        // source.
        WidgetSelectAppFragmentBundler.Parser parser = WidgetSelectAppFragmentBundler.parse(target.getArguments());
        // Skipping into() when the parser reports null leaves every field at its declared default.
        // A fragment created without arguments still gets through inject without an exception.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The arguments are set on the builder in the order given. Both values are plain ints, so
     * swapping mWidgetType and mSelectType compiles without error but injects each value into the
     * other field.
     */
    public static WidgetSelectAppFragmentBundler.Builder widgetSelectAppFragment(int mWidgetType, int mSelectType) {
        return WidgetSelectAppFragmentBundler.build()
            .mWidgetType(mWidgetType)
            .mSelectType(mSelectType);
    }

    public static Bundle saveState(WidgetSelectAppFragment target, Bundle state) {
        return WidgetSelectAppFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WidgetSelectAppFragment target, Bundle state) {
        WidgetSelectAppFragmentBundler.restoreState(target, state);
    }

    public static void inject(InviteContactsActivity target) {
        // Activities parse the launching Intent, so injection sees only the extras that the
        // caller's builder put there. It should run after the Intent is available, which in
        // practice means onCreate or later.
        InviteContactsActivityBundler.Parser parser = InviteContactsActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The arguments go straight into the builder, and no null or range check happens here. Any
     * validation of sourceId is left to the Bundler or the screen.
     */
    public static InviteContactsActivityBundler.Builder inviteContactsActivity(int inviteType, String sourceId) {
        return InviteContactsActivityBundler.build()
            .inviteType(inviteType)
            .sourceId(sourceId);
    }

    public static Bundle saveState(InviteContactsActivity target, Bundle state) {
        return InviteContactsActivityBundler.saveState(target, state);
    }

    public static void restoreState(InviteContactsActivity target, Bundle state) {
        InviteContactsActivityBundler.restoreState(target, state);
    }

    public static void inject(TaskFileFragment target) {
        TaskFileFragmentBundler.Parser parser = TaskFileFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Both ids are Strings, so passing mTaskName in the mTaskId position is not caught at compile
     * time.
     */
    public static TaskFileFragmentBundler.Builder taskFileFragment(String mTaskId, String mTaskName) {
        return TaskFileFragmentBundler.build()
            .mTaskId(mTaskId)
            .mTaskName(mTaskName);
    }

    public static Bundle saveState(TaskFileFragment target, Bundle state) {
        return TaskFileFragmentBundler.saveState(target, state);
    }

    public static void restoreState(TaskFileFragment target, Bundle state) {
        TaskFileFragmentBundler.restoreState(target, state);
    }

    public static void inject(NewTableSelectCardCoverActivity target) {
        NewTableSelectCardCoverActivityBundler.Parser parser = NewTableSelectCardCoverActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The list is handed to the builder without a copy in this method. Changing it afterwards may
     * or may not show up in the built extras, depending on the Bundler.
     */
    public static NewTableSelectCardCoverActivityBundler.Builder newTableSelectCardCoverActivity(String mEventBusId, WorkSheetView mWorkSheetView, ArrayList<String> mHideControlIds) {
        return NewTableSelectCardCoverActivityBundler.build()
            .mEventBusId(mEventBusId)
            .mWorkSheetView(mWorkSheetView)
            .mHideControlIds(mHideControlIds);
    }

    public static Bundle saveState(NewTableSelectCardCoverActivity target, Bundle state) {
        return NewTableSelectCardCoverActivityBundler.saveState(target, state);
    }

    public static void restoreState(NewTableSelectCardCoverActivity target, Bundle state) {
        NewTableSelectCardCoverActivityBundler.restoreState(target, state);
    }

    public static void inject(ScheduleMemberActivity target) {
        ScheduleMemberActivityBundler.Parser parser = ScheduleMemberActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The view model is passed as one object rather than as separate fields, so it has to be
     * storable by the Bundler's Bundle writer.
     */
    public static ScheduleMemberActivityBundler.Builder scheduleMemberActivity(ScheduleDetailVM mScheduleDetailVM) {
        return ScheduleMemberActivityBundler.build()
            .mScheduleDetailVM(mScheduleDetailVM);
    }

    public static Bundle saveState(ScheduleMemberActivity target, Bundle state) {
        return ScheduleMemberActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleMemberActivity target, Bundle state) {
        ScheduleMemberActivityBundler.restoreState(target, state);
    }

    public static void inject(WorksheetShareActivity target) {
        WorksheetShareActivityBundler.Parser parser = WorksheetShareActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Seven parameters, three of them adjacent Strings after mId (mAppId, mViewId, mSelectionId).
     * Callers must keep this positional order, because the compiler cannot catch a swap among
     * same-typed arguments.
     */
    public static WorksheetShareActivityBundler.Builder worksheetShareActivity(Class mClass, String mId, String mWorksheetId, boolean mShareStatus, String mAppId, String mViewId, String mSelectionId) {
        return WorksheetShareActivityBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mWorksheetId(mWorksheetId)
            .mShareStatus(mShareStatus)
            .mAppId(mAppId)
            .mViewId(mViewId)
            .mSelectionId(mSelectionId);
    }

    public static Bundle saveState(WorksheetShareActivity target, Bundle state) {
        return WorksheetShareActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetShareActivity target, Bundle state) {
        WorksheetShareActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetGunterViewFullActivity target) {
        WorkSheetGunterViewFullActivityBundler.Parser parser = WorkSheetGunterViewFullActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mControlPermissions is the only non-String parameter; the three ids before it share a type
     * and must stay in this order.
     */
    public static WorkSheetGunterViewFullActivityBundler.Builder workSheetGunterViewFullActivity(String mAppId, String mWorkSheetId, String mViewId, ArrayList<WorkSheetControlPermission> mControlPermissions) {
        return WorkSheetGunterViewFullActivityBundler.build()
            .mAppId(mAppId)
            .mWorkSheetId(mWorkSheetId)
            .mViewId(mViewId)
            .mControlPermissions(mControlPermissions);
    }

    public static Bundle saveState(WorkSheetGunterViewFullActivity target, Bundle state) {
        return WorkSheetGunterViewFullActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetGunterViewFullActivity target, Bundle state) {
        WorkSheetGunterViewFullActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectFileActivity target) {
        SelectFileActivityBundler.Parser parser = SelectFileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * limit is forwarded unchanged. Zero or negative values are not rejected here.
     */
    public static SelectFileActivityBundler.Builder selectFileActivity(int limit) {
        return SelectFileActivityBundler.build()
            .limit(limit);
    }

    public static Bundle saveState(SelectFileActivity target, Bundle state) {
        return SelectFileActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectFileActivity target, Bundle state) {
        SelectFileActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetRowBatchOperationValueActivity target) {
        WorkSheetRowBatchOperationValueActivityBundler.Parser parser = WorkSheetRowBatchOperationValueActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Eight parameters with several Strings and ArrayLists interleaved. For example,
     * mHideControlIds and mRowIds are both ArrayList<String>, so exchanging them compiles but
     * injects each list into the other field.
     */
    public static WorkSheetRowBatchOperationValueActivityBundler.Builder workSheetRowBatchOperationValueActivity(String mWorkSheetId, String mViewId, ArrayList<String> mHideControlIds, String mAppId, WorksheetTemplateEntity mTemplateEntity, ArrayList<WorkSheetControlPermission> mControlPermissions, String mProjectId, ArrayList<String> mRowIds) {
        return WorkSheetRowBatchOperationValueActivityBundler.build()
            .mWorkSheetId(mWorkSheetId)
            .mViewId(mViewId)
            .mHideControlIds(mHideControlIds)
            .mAppId(mAppId)
            .mTemplateEntity(mTemplateEntity)
            .mControlPermissions(mControlPermissions)
            .mProjectId(mProjectId)
            .mRowIds(mRowIds);
    }

    public static Bundle saveState(WorkSheetRowBatchOperationValueActivity target, Bundle state) {
        return WorkSheetRowBatchOperationValueActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetRowBatchOperationValueActivity target, Bundle state) {
        WorkSheetRowBatchOperationValueActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetRelevanceRowSearchActivity target) {
        WorkSheetRelevanceRowSearchActivityBundler.Parser parser = WorkSheetRelevanceRowSearchActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mClass is a raw Class, and mHasPermission is the only boolean, placed last. The five Strings
     * before mClass must keep their order.
     */
    public static WorkSheetRelevanceRowSearchActivityBundler.Builder workSheetRelevanceRowSearchActivity(WorksheetTemplateControl mControl, String mAppId, String mWorkSheetId, String mViewId, String mRowId, String mProjectId, Class mClass, String mId, boolean mHasPermission) {
        return WorkSheetRelevanceRowSearchActivityBundler.build()
            .mControl(mControl)
            .mAppId(mAppId)
            .mWorkSheetId(mWorkSheetId)
            .mViewId(mViewId)
            .mRowId(mRowId)
            .mProjectId(mProjectId)
            .mClass(mClass)
            .mId(mId)
            .mHasPermission(mHasPermission);
    }

    public static Bundle saveState(WorkSheetRelevanceRowSearchActivity target, Bundle state) {
        return WorkSheetRelevanceRowSearchActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetRelevanceRowSearchActivity target, Bundle state) {
        WorkSheetRelevanceRowSearchActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkflowProgressV2Fragment target) {
        WorkflowProgressV2FragmentBundler.Parser parser = WorkflowProgressV2FragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Three booleans in a row (needLoadFromNet, mIsAppAdmin, mIsFromRow) are easy to transpose at
     * a call site. The parameter order here fixes the meaning of each position.
     */
    public static WorkflowProgressV2FragmentBundler.Builder workflowProgressV2Fragment(ArrayList<WorkflowBean> mWorkflowBeans, NewWorkflowDetailInfoEntity mEntity, boolean needLoadFromNet, boolean mIsAppAdmin, boolean mIsFromRow) {
        return WorkflowProgressV2FragmentBundler.build()
            .mWorkflowBeans(mWorkflowBeans)
            .mEntity(mEntity)
            .needLoadFromNet(needLoadFromNet)
            .mIsAppAdmin(mIsAppAdmin)
            .mIsFromRow(mIsFromRow);
    }

    public static Bundle saveState(WorkflowProgressV2Fragment target, Bundle state) {
        return WorkflowProgressV2FragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkflowProgressV2Fragment target, Bundle state) {
        WorkflowProgressV2FragmentBundler.restoreState(target, state);
    }

    public static void inject(TaskMemberActivity target) {
        TaskMemberActivityBundler.Parser parser = TaskMemberActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mFromClass is a raw Class, so any class literal is accepted at compile time.
     */
    public static TaskMemberActivityBundler.Builder taskMemberActivity(Class mFromClass, Task mTask, int mType) {
        return TaskMemberActivityBundler.build()
            .mFromClass(mFromClass)
            .mTask(mTask)
            .mType(mType);
    }

    public static Bundle saveState(TaskMemberActivity target, Bundle state) {
        return TaskMemberActivityBundler.saveState(target, state);
    }

    public static void restoreState(TaskMemberActivity target, Bundle state) {
        TaskMemberActivityBundler.restoreState(target, state);
    }

    public static void inject(EditShareFolderActivity target) {
        EditShareFolderActivityBundler.Parser parser = EditShareFolderActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Only folderId is passed. A null folderId is forwarded as is.
     */
    public static EditShareFolderActivityBundler.Builder editShareFolderActivity(String folderId) {
        return EditShareFolderActivityBundler.build()
            .folderId(folderId);
    }

    public static Bundle saveState(EditShareFolderActivity target, Bundle state) {
        return EditShareFolderActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditShareFolderActivity target, Bundle state) {
        EditShareFolderActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectDepartmentActivity target) {
        SelectDepartmentActivityBundler.Parser parser = SelectDepartmentActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mProjectId is forwarded without a check. Whether null is tolerated depends on
     * SelectDepartmentActivity.
     */
    public static SelectDepartmentActivityBundler.Builder selectDepartmentActivity(String mProjectId) {
        return SelectDepartmentActivityBundler.build()
            .mProjectId(mProjectId);
    }

    public static Bundle saveState(SelectDepartmentActivity target, Bundle state) {
        return SelectDepartmentActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectDepartmentActivity target, Bundle state) {
        SelectDepartmentActivityBundler.restoreState(target, state);
    }

    public static void inject(SendWifiActivity target) {
        SendWifiActivityBundler.Parser parser = SendWifiActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * uniqueId is forwarded unchanged.
     */
    public static SendWifiActivityBundler.Builder sendWifiActivity(String uniqueId) {
        return SendWifiActivityBundler.build()
            .uniqueId(uniqueId);
    }

    public static Bundle saveState(SendWifiActivity target, Bundle state) {
        return SendWifiActivityBundler.saveState(target, state);
    }

    public static void restoreState(SendWifiActivity target, Bundle state) {
        SendWifiActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkflowProgressV2FragmentContainer target) {
        WorkflowProgressV2FragmentContainerBundler.Parser parser = WorkflowProgressV2FragmentContainerBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Takes the same values as workflowProgressV2Fragment, in the same order, with mClass and mId
     * in front. Keeping the shared parameters aligned lets the container pass its values through
     * to the inner fragment one to one.
     */
    public static WorkflowProgressV2FragmentContainerBundler.Builder workflowProgressV2FragmentContainer(Class mClass, String mId, ArrayList<WorkflowBean> mWorkflowBeans, NewWorkflowDetailInfoEntity mEntity, boolean needLoadFromNet, boolean mIsAppAdmin, boolean mIsFromRow) {
        return WorkflowProgressV2FragmentContainerBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mWorkflowBeans(mWorkflowBeans)
            .mEntity(mEntity)
            .needLoadFromNet(needLoadFromNet)
            .mIsAppAdmin(mIsAppAdmin)
            .mIsFromRow(mIsFromRow);
    }

    public static Bundle saveState(WorkflowProgressV2FragmentContainer target, Bundle state) {
        return WorkflowProgressV2FragmentContainerBundler.saveState(target, state);
    }

    public static void restoreState(WorkflowProgressV2FragmentContainer target, Bundle state) {
        WorkflowProgressV2FragmentContainerBundler.restoreState(target, state);
    }

    /**
     * Same pattern as the other activities: values come from the Intent, and a null parser leaves
     * the fields untouched.
     */
    public static void inject(WorkSheetAdminsActivity target) {
        WorkSheetAdminsActivityBundler.Parser parser = WorkSheetAdminsActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

}
