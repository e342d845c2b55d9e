package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.DepartmentSelectTab;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivityBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.TencentQrCodeScanFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.TencentQrCodeScanFragmentBundler;
import com.lorbedor.presentation.ui.home.HomeAppGroupListActivity;
import com.lorbedor.presentation.ui.home.HomeAppGroupListActivityBundler;
import com.lorbedor.presentation.ui.other.VideoPlayerActivity;
import com.lorbedor.presentation.ui.other.VideoPlayerActivityBundler;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterGroupFragment;
import com.lorbedor.presentation.ui.post.PostFilterGroupFragmentBundler;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectLogsFragment;
import com.lorbedor.presentation.ui.task.ProjectLogsFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.TaskCommentFragmentBundler;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortValueActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSingleDropMenuFildeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSingleDropMenuFildeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.InputWorkSheetDateValueFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.InputWorkSheetDateValueFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragmentBundler;
import com.lorbedor.widget.service.WidgetCustomBtnService;
import com.lorbedor.widget.service.WidgetCustomBtnServiceBundler;

import java.util.ArrayList;

/**
 * Static entry points that route each screen, fragment or service to its own companion Bundler
 * class. Every method delegates to that class, so argument keys and field mapping live there, not
 * here. Overloads are chosen by the static type of the target, so passing a supertype reference
 * will not compile or will pick another overload.
 */
public class Bundler {

    /**
     * This class is the only one here exposed through restoreState alone; its saveState and
     * inject, if used, must be reached through its companion class directly.
     */
    public static void restoreState(SelectWorkSheetViewSortValueActivity activity, Bundle state) {
        SelectWorkSheetViewSortValueActivityBundler.restoreState(activity, state);
    }

    /**
     * Fragments read their arguments from getArguments(), so this must run after the arguments
     * were set, typically from onCreate. If the parser reports null, the fields keep their current
     * values instead of being overwritten.
     */
    public static void inject(final WorksheetSingleDropMenuFildeFragment target) {
        WorksheetSingleDropMenuFildeFragmentBundler.Parser parser = WorksheetSingleDropMenuFildeFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The parameters are the values this fragment expects on creation; the returned Builder can
     * still be changed before it is turned into arguments. Each value is passed through unchanged,
     * including nulls.
     */
    public static WorksheetSingleDropMenuFildeFragmentBundler.Builder worksheetSingleDropMenuFildeFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetSingleDropMenuFildeFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    /**
     * Returns whatever the companion class returns for the given state bundle; callers should use
     * the returned Bundle rather than assume the argument was changed in place.
     */
    public static Bundle saveState(WorksheetSingleDropMenuFildeFragment target, Bundle state) {
        return WorksheetSingleDropMenuFildeFragmentBundler.saveState(target, state);
    }

    /**
     * Restores fields saved by saveState above; call it with the same kind of bundle that
     * saveState produced, or with the bundle the system hands back after recreation.
     */
    public static void restoreState(WorksheetSingleDropMenuFildeFragment target, Bundle state) {
        WorksheetSingleDropMenuFildeFragmentBundler.restoreState(target, state);
    }

    /**
     * When the fragment has no arguments or the parser finds nothing, into() is skipped and the
     * fragment's defaults stay in place.
     */
    public static void inject(final ProjectLogsFragment target) {
        ProjectLogsFragmentBundler.Parser parser = ProjectLogsFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No required values, so the Builder starts empty and any fields are optional setters on it.
     */
    public static ProjectLogsFragmentBundler.Builder projectLogsFragment() {
        return ProjectLogsFragmentBundler.build();
    }

    public static Bundle saveState(ProjectLogsFragment target, Bundle state) {
        return ProjectLogsFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ProjectLogsFragment target, Bundle state) {
        ProjectLogsFragmentBundler.restoreState(target, state);
    }

    /**
     * Activities read from getIntent(), not from fragment arguments. Calling this after
     * setIntent() reads the newer Intent, not the one that started the activity.
     */
    public static void inject(final H5FilePreviewActivity target) {
        H5FilePreviewActivityBundler.Parser parser = H5FilePreviewActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The caller must choose mFrom up front; it is the only required value for this activity.
     */
    public static H5FilePreviewActivityBundler.Builder h5FilePreviewActivity(int mFrom) {
        return H5FilePreviewActivityBundler.build()
                .mFrom(mFrom);
    }

    public static Bundle saveState(H5FilePreviewActivity target, Bundle state) {
        return H5FilePreviewActivityBundler.saveState(target, state);
    }

    public static void restoreState(H5FilePreviewActivity target, Bundle state) {
        H5FilePreviewActivityBundler.restoreState(target, state);
    }

    public static void inject(final WorkSheetFilterDialogFragment target) {
        WorkSheetFilterDialogFragmentBundler.Parser parser = WorkSheetFilterDialogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The order of the chained setters has no effect on the result, but the parameter order here
     * is what callers depend on. Adding or reordering parameters breaks every call site, and two
     * adjacent boolean flags, mIsUnread and mIsMy, can be swapped without a compile error.
     */
    public static WorkSheetFilterDialogFragmentBundler.Builder workSheetFilterDialogFragment(String mWorkSheetId, WorksheetTemplateEntity mWorksheetTemplateEntity, ArrayList<WorkSheetFilterList> mFilters, boolean mIsUnread, boolean mIsMy, String mFilterId, Class mClass, String mCurrentUserId, ArrayList<WorkSheetFilterItem> mCustomFilterItems) {
        return WorkSheetFilterDialogFragmentBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
                .mFilters(mFilters)
                .mIsUnread(mIsUnread)
                .mIsMy(mIsMy)
                .mFilterId(mFilterId)
                .mClass(mClass)
                .mCurrentUserId(mCurrentUserId)
                .mCustomFilterItems(mCustomFilterItems);
    }

    public static Bundle saveState(WorkSheetFilterDialogFragment target, Bundle state) {
        return WorkSheetFilterDialogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetFilterDialogFragment target, Bundle state) {
        WorkSheetFilterDialogFragmentBundler.restoreState(target, state);
    }

    /**
     * Same guarded pattern: a missing or empty argument bundle leaves the fragment untouched.
     */
    public static void inject(final TencentQrCodeScanFragment target) {
        TencentQrCodeScanFragmentBundler.Parser parser = TencentQrCodeScanFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static TencentQrCodeScanFragmentBundler.Builder tencentQrCodeScanFragment() {
        return TencentQrCodeScanFragmentBundler.build();
    }

    public static Bundle saveState(TencentQrCodeScanFragment target, Bundle state) {
        return TencentQrCodeScanFragmentBundler.saveState(target, state);
    }

    public static void restoreState(TencentQrCodeScanFragment target, Bundle state) {
        TencentQrCodeScanFragmentBundler.restoreState(target, state);
    }

    /**
     * Reads from the launching Intent; a restart without extras leaves mCompany at its field
     * default.
     */
    public static void inject(final HomeAppGroupListActivity target) {
        HomeAppGroupListActivityBundler.Parser parser = HomeAppGroupListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static HomeAppGroupListActivityBundler.Builder homeAppGroupListActivity(Company mCompany) {
        return HomeAppGroupListActivityBundler.build()
                .mCompany(mCompany);
    }

    public static Bundle saveState(HomeAppGroupListActivity target, Bundle state) {
        return HomeAppGroupListActivityBundler.saveState(target, state);
    }

    public static void restoreState(HomeAppGroupListActivity target, Bundle state) {
        HomeAppGroupListActivityBundler.restoreState(target, state);
    }

    public static void inject(final WorkSheetSignatureBoardActivity target) {
        WorkSheetSignatureBoardActivityBundler.Parser parser = WorkSheetSignatureBoardActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Both ids are Strings, so swapping mEventBusId and mControlId still compiles; keep the order
     * at call sites.
     */
    public static WorkSheetSignatureBoardActivityBundler.Builder workSheetSignatureBoardActivity(String mEventBusId, String mControlId) {
        return WorkSheetSignatureBoardActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mControlId(mControlId);
    }

    public static Bundle saveState(WorkSheetSignatureBoardActivity target, Bundle state) {
        return WorkSheetSignatureBoardActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetSignatureBoardActivity target, Bundle state) {
        WorkSheetSignatureBoardActivityBundler.restoreState(target, state);
    }

    /**
     * Runs against getArguments(); with no arguments the selection lists and flags keep their
     * field defaults.
     */
    public static void inject(final NewSelectDepartmentFragment target) {
        NewSelectDepartmentFragmentBundler.Parser parser = NewSelectDepartmentFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The isMulitipleSelect name is kept as the companion class spells it, since the Builder
     * method must match.
     */
    public static NewSelectDepartmentFragmentBundler.Builder newSelectDepartmentFragment(String mCompanyId, boolean isMulitipleSelect, ArrayList<SelectDepartment> mSelectedDepartMents, boolean mShowAllGroupDepartment, ArrayList<DepartmentSelectTab> mSelectedDepartmentTabs) {
        return NewSelectDepartmentFragmentBundler.build()
                .mCompanyId(mCompanyId)
                .isMulitipleSelect(isMulitipleSelect)
                .mSelectedDepartMents(mSelectedDepartMents)
                .mShowAllGroupDepartment(mShowAllGroupDepartment)
                .mSelectedDepartmentTabs(mSelectedDepartmentTabs);
    }

    public static Bundle saveState(NewSelectDepartmentFragment target, Bundle state) {
        return NewSelectDepartmentFragmentBundler.saveState(target, state);
    }

    public static void restoreState(NewSelectDepartmentFragment target, Bundle state) {
        NewSelectDepartmentFragmentBundler.restoreState(target, state);
    }

    public static void inject(final InputWorkSheetDateValueFragment target) {
        InputWorkSheetDateValueFragmentBundler.Parser parser = InputWorkSheetDateValueFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mRuleType and mRangeType are both ints and adjacent, so a swapped pair compiles silently.
     */
    public static InputWorkSheetDateValueFragmentBundler.Builder inputWorkSheetDateValueFragment(int mRuleType, int mRangeType, WorksheetTemplateControl mControl) {
        return InputWorkSheetDateValueFragmentBundler.build()
                .mRuleType(mRuleType)
                .mRangeType(mRangeType)
                .mControl(mControl);
    }

    public static Bundle saveState(InputWorkSheetDateValueFragment target, Bundle state) {
        return InputWorkSheetDateValueFragmentBundler.saveState(target, state);
    }

    public static void restoreState(InputWorkSheetDateValueFragment target, Bundle state) {
        InputWorkSheetDateValueFragmentBundler.restoreState(target, state);
    }

    public static void inject(final VideoPlayerActivity target) {
        VideoPlayerActivityBundler.Parser parser = VideoPlayerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Both values are Strings in url form order: video first, thumbnail second.
     */
    public static VideoPlayerActivityBundler.Builder videoPlayerActivity(String mVideoUrl, String mThumbImageUrl) {
        return VideoPlayerActivityBundler.build()
                .mVideoUrl(mVideoUrl)
                .mThumbImageUrl(mThumbImageUrl);
    }

    public static Bundle saveState(VideoPlayerActivity target, Bundle state) {
        return VideoPlayerActivityBundler.saveState(target, state);
    }

    public static void restoreState(VideoPlayerActivity target, Bundle state) {
        VideoPlayerActivityBundler.restoreState(target, state);
    }

    public static void inject(final NewSendPostActivity target) {
        NewSendPostActivityBundler.Parser parser = NewSendPostActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mClass is passed as a raw Class, so any class type is accepted at compile time.
     */
    public static NewSendPostActivityBundler.Builder newSendPostActivity(int mSendType, String mSourceId, String mReplyId, Class mClass) {
        return NewSendPostActivityBundler.build()
                .mSendType(mSendType)
                .mSourceId(mSourceId)
                .mReplyId(mReplyId)
                .mClass(mClass);
    }

    public static Bundle saveState(NewSendPostActivity target, Bundle state) {
        return NewSendPostActivityBundler.saveState(target, state);
    }

    public static void restoreState(NewSendPostActivity target, Bundle state) {
        NewSendPostActivityBundler.restoreState(target, state);
    }

    public static void inject(final TaskCommentFragment target) {
        TaskCommentFragmentBundler.Parser parser = TaskCommentFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Both values are Strings; mTaskId comes before mTaskName.
     */
    public static TaskCommentFragmentBundler.Builder taskCommentFragment(String mTaskId, String mTaskName) {
        return TaskCommentFragmentBundler.build()
                .mTaskId(mTaskId)
                .mTaskName(mTaskName);
    }

    public static Bundle saveState(TaskCommentFragment target, Bundle state) {
        return TaskCommentFragmentBundler.saveState(target, state);
    }

    public static void restoreState(TaskCommentFragment target, Bundle state) {
        TaskCommentFragmentBundler.restoreState(target, state);
    }

    public static void inject(final WorkSheetStageViewRecordFullScreenActivity target) {
        WorkSheetStageViewRecordFullScreenActivityBundler.Parser parser = WorkSheetStageViewRecordFullScreenActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Eight positional values, three of them booleans (mHasOneMoreView, mIsAppLock, mIsExpire)
     * split by other types; keep the order exact at call sites.
     */
    public static WorkSheetStageViewRecordFullScreenActivityBundler.Builder workSheetStageViewRecordFullScreenActivity(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mHasOneMoreView, WorksheetTemplateControl mViewGroupControl, boolean mIsAppLock, boolean mIsExpire) {
        return WorkSheetStageViewRecordFullScreenActivityBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mControlPermissions(mControlPermissions)
                .mHasOneMoreView(mHasOneMoreView)
                .mViewGroupControl(mViewGroupControl)
                .mIsAppLock(mIsAppLock)
                .mIsExpire(mIsExpire);
    }

    public static Bundle saveState(WorkSheetStageViewRecordFullScreenActivity target, Bundle state) {
        return WorkSheetStageViewRecordFullScreenActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetStageViewRecordFullScreenActivity target, Bundle state) {
        WorkSheetStageViewRecordFullScreenActivityBundler.restoreState(target, state);
    }

    public static void inject(final GroupCreateActivity target) {
        GroupCreateActivityBundler.Parser parser = GroupCreateActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * A single boolean is the only launch value for group creation.
     */
    public static GroupCreateActivityBundler.Builder groupCreateActivity(boolean isPersonalGroup) {
        return GroupCreateActivityBundler.build()
                .isPersonalGroup(isPersonalGroup);
    }

    public static Bundle saveState(GroupCreateActivity target, Bundle state) {
        return GroupCreateActivityBundler.saveState(target, state);
    }

    public static void restoreState(GroupCreateActivity target, Bundle state) {
        GroupCreateActivityBundler.restoreState(target, state);
    }

    public static void inject(final PostFilterGroupFragment target) {
        PostFilterGroupFragmentBundler.Parser parser = PostFilterGroupFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static PostFilterGroupFragmentBundler.Builder postFilterGroupFragment() {
        return PostFilterGroupFragmentBundler.build();
    }

    public static Bundle saveState(PostFilterGroupFragment target, Bundle state) {
        return PostFilterGroupFragmentBundler.saveState(target, state);
    }

    public static void restoreState(PostFilterGroupFragment target, Bundle state) {
        PostFilterGroupFragmentBundler.restoreState(target, state);
    }

    /**
     * A service has no getIntent(), so the Intent given to the service's start call must be passed
     * in explicitly. Passing a different or null Intent means the parser decides whether anything
     * is copied; if it reports null, the fields are left as they are.
     */
    public static void inject(final WidgetCustomBtnService target, Intent intent) {
        WidgetCustomBtnServiceBundler.Parser parser = WidgetCustomBtnServiceBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The int array is stored as given by the Builder; widget ids are handled as a whole array,
     * and an empty array is still a value.
     */
    public static WidgetCustomBtnServiceBundler.Builder widgetCustomBtnService(int[] appWidgetIds) {
        return WidgetCustomBtnServiceBundler.build()
                .appWidgetIds(appWidgetIds);
    }

    public static Bundle saveState(WidgetCustomBtnService target, Bundle state) {
        return WidgetCustomBtnServiceBundler.saveState(target, state);
    }

    public static void restoreState(WidgetCustomBtnService target, Bundle state) {
        WidgetCustomBtnServiceBundler.restoreState(target, state);
    }

    /**
     * Only injection is exposed for this activity here; launching it and saving its state go
     * through its companion class directly.
     */
    public static void inject(final WorkflowDetailActivity target) {
        WorkflowDetailActivityBundler.Parser parser = WorkflowDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

}
