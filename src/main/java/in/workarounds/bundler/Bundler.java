package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.chat.ChatFileActivity;
import com.lorbedor.presentation.ui.chat.ChatFileActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivityBundler;
import com.lorbedor.presentation.ui.home.HomeGroupDetailActivity;
import com.lorbedor.presentation.ui.home.HomeGroupDetailActivityBundler;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivityBundler;
import com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivity;
import com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFileFragment;
import com.lorbedor.presentation.ui.task.ProjectFileFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDepartmentListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDepartmentListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportFilterActivityBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetRelateMoneyActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetRelateMoneyActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetCheckboxFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetCheckboxFieldFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragmentBundler;
import com.lorbedor.widget.service.GridCustomBtnRemoteService;
import com.lorbedor.widget.service.GridCustomBtnRemoteServiceBundler;

import java.util.ArrayList;

/**
 * Static entry point for every screen that carries arguments: each screen gets an inject method, a
 * builder factory, and a saveState/restoreState pair, and each one only delegates to that screen's
 * own generated Bundler class. Adding a screen means adding all four members here so callers keep
 * one place to go through.
 */
public class Bundler {

    /**
     * Fragments read their inputs from getArguments(), so this must run after the arguments are
     * set, usually in onCreate. If called earlier, the parser sees no arguments and the fields
     * stay untouched.
     */
    public static void inject(AddWorkSheetFilterConditionFragment addWorkSheetFilterConditionFragment) {
        final AddWorkSheetFilterConditionFragmentBundler.Parser parser = AddWorkSheetFilterConditionFragmentBundler.parse(addWorkSheetFilterConditionFragment.getArguments());
        // The isNull guard means a fragment created without arguments keeps its field defaults
        // instead of having them cleared; callers must not assume injected fields are non-null.
        if (!parser.isNull()) parser.into(addWorkSheetFilterConditionFragment);
    }

    /**
     * The parameters are the values the builder sets here; any other options on the returned
     * Builder stay unset until the caller sets them.
     */
    public static AddWorkSheetFilterConditionFragmentBundler.Builder addWorkSheetFilterConditionFragment(ArrayList<WorksheetTemplateControl> mCanSelectControls) {
        return AddWorkSheetFilterConditionFragmentBundler.build()
                .mCanSelectControls(mCanSelectControls);
    }

    /**
     * Returns the Bundle from the screen's Bundler so the caller can pass it on; call it from
     * onSaveInstanceState so the fields survive recreation.
     */
    public static Bundle saveState(AddWorkSheetFilterConditionFragment addWorkSheetFilterConditionFragment, Bundle outState) {
        return AddWorkSheetFilterConditionFragmentBundler.saveState(addWorkSheetFilterConditionFragment, outState);
    }

    /**
     * Pair with saveState using the same Bundle; the restore is left to the screen's Bundler, so
     * whether it accepts a null Bundle on first creation depends on that class.
     */
    public static void restoreState(AddWorkSheetFilterConditionFragment addWorkSheetFilterConditionFragment, Bundle inState) {
        AddWorkSheetFilterConditionFragmentBundler.restoreState(addWorkSheetFilterConditionFragment, inState);
    }

    /**
     * Activities parse from getIntent(), so this reads the Intent the activity was launched with;
     * after a new Intent is delivered, getIntent() only reflects it if setIntent was called.
     */
    public static void inject(ShareFolderMemberForCreateActivity shareFolderMemberForCreateActivity) {
        final ShareFolderMemberForCreateActivityBundler.Parser parser = ShareFolderMemberForCreateActivityBundler.parse(shareFolderMemberForCreateActivity.getIntent());
        // The isNull guard keeps field defaults when the launching Intent carries none of this
        // screen's extras.
        if (!parser.isNull()) parser.into(shareFolderMemberForCreateActivity);
    }

    public static ShareFolderMemberForCreateActivityBundler.Builder shareFolderMemberForCreateActivity(ArrayList<FolderMember> mMembers) {
        return ShareFolderMemberForCreateActivityBundler.build()
                .mMembers(mMembers);
    }

    public static Bundle saveState(ShareFolderMemberForCreateActivity shareFolderMemberForCreateActivity, Bundle outState) {
        return ShareFolderMemberForCreateActivityBundler.saveState(shareFolderMemberForCreateActivity, outState);
    }

    public static void restoreState(ShareFolderMemberForCreateActivity shareFolderMemberForCreateActivity, Bundle inState) {
        ShareFolderMemberForCreateActivityBundler.restoreState(shareFolderMemberForCreateActivity, inState);
    }

    public static void inject(ScheduleCommentFilesFragment scheduleCommentFilesFragment) {
        final ScheduleCommentFilesFragmentBundler.Parser parser = ScheduleCommentFilesFragmentBundler.parse(scheduleCommentFilesFragment.getArguments());
        if (!parser.isNull()) parser.into(scheduleCommentFilesFragment);
    }

    /**
     * The three values are set in this order on the builder; every one of them is passed straight
     * through, so a null argument is handed to the builder as null.
     */
    public static ScheduleCommentFilesFragmentBundler.Builder scheduleCommentFilesFragment(String mScheduleId, String mRecurTime, ScheduleDetailVM mScheduleDetailVM) {
        return ScheduleCommentFilesFragmentBundler.build()
                .mScheduleId(mScheduleId)
                .mRecurTime(mRecurTime)
                .mScheduleDetailVM(mScheduleDetailVM);
    }

    public static Bundle saveState(ScheduleCommentFilesFragment scheduleCommentFilesFragment, Bundle outState) {
        return ScheduleCommentFilesFragmentBundler.saveState(scheduleCommentFilesFragment, outState);
    }

    public static void restoreState(ScheduleCommentFilesFragment scheduleCommentFilesFragment, Bundle inState) {
        ScheduleCommentFilesFragmentBundler.restoreState(scheduleCommentFilesFragment, inState);
    }

    public static void inject(CopyWorkSheetActivity copyWorkSheetActivity) {
        final CopyWorkSheetActivityBundler.Parser parser = CopyWorkSheetActivityBundler.parse(copyWorkSheetActivity.getIntent());
        if (!parser.isNull()) parser.into(copyWorkSheetActivity);
    }

    /**
     * The arguments go to the builder methods with the same names, including mSectiolId spelled as
     * it stands, so renaming a parameter here does not change the builder key.
     */
    public static CopyWorkSheetActivityBundler.Builder copyWorkSheetActivity(String mWorkSheetId, String mAppId, String mSectiolId) {
        return CopyWorkSheetActivityBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mAppId(mAppId)
                .mSectiolId(mSectiolId);
    }

    public static Bundle saveState(CopyWorkSheetActivity copyWorkSheetActivity, Bundle outState) {
        return CopyWorkSheetActivityBundler.saveState(copyWorkSheetActivity, outState);
    }

    public static void restoreState(CopyWorkSheetActivity copyWorkSheetActivity, Bundle inState) {
        CopyWorkSheetActivityBundler.restoreState(copyWorkSheetActivity, inState);
    }

    public static void inject(WorkSheetReportFilterActivity workSheetReportFilterActivity) {
        final WorkSheetReportFilterActivityBundler.Parser parser = WorkSheetReportFilterActivityBundler.parse(workSheetReportFilterActivity.getIntent());
        if (!parser.isNull()) parser.into(workSheetReportFilterActivity);
    }

    /**
     * Four inputs for the report filter screen: the template entity, the filter item list, the
     * report and the worksheet id, each passed straight to the builder method of the same name.
     */
    public static WorkSheetReportFilterActivityBundler.Builder workSheetReportFilterActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, ArrayList<WorkSheetFilterItem> mItems, WorkSheetReport mWorkSheetReport, String mWorkSheetId) {
        return WorkSheetReportFilterActivityBundler.build()
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
                .mItems(mItems)
                .mWorkSheetReport(mWorkSheetReport)
                .mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetReportFilterActivity workSheetReportFilterActivity, Bundle outState) {
        return WorkSheetReportFilterActivityBundler.saveState(workSheetReportFilterActivity, outState);
    }

    public static void restoreState(WorkSheetReportFilterActivity workSheetReportFilterActivity, Bundle inState) {
        WorkSheetReportFilterActivityBundler.restoreState(workSheetReportFilterActivity, inState);
    }

    public static void inject(CreateShareFolderActivity createShareFolderActivity) {
        final CreateShareFolderActivityBundler.Parser parser = CreateShareFolderActivityBundler.parse(createShareFolderActivity.getIntent());
        if (!parser.isNull()) parser.into(createShareFolderActivity);
    }

    /**
     * mClass is a raw Class value handed to the builder as given; the factory does not check which
     * type it is.
     */
    public static CreateShareFolderActivityBundler.Builder createShareFolderActivity(Class mClass) {
        return CreateShareFolderActivityBundler.build()
                .mClass(mClass);
    }

    public static Bundle saveState(CreateShareFolderActivity createShareFolderActivity, Bundle outState) {
        return CreateShareFolderActivityBundler.saveState(createShareFolderActivity, outState);
    }

    public static void restoreState(CreateShareFolderActivity createShareFolderActivity, Bundle inState) {
        CreateShareFolderActivityBundler.restoreState(createShareFolderActivity, inState);
    }

    public static void inject(ScheduleSubscribeActivity scheduleSubscribeActivity) {
        final ScheduleSubscribeActivityBundler.Parser parser = ScheduleSubscribeActivityBundler.parse(scheduleSubscribeActivity.getIntent());
        if (!parser.isNull()) parser.into(scheduleSubscribeActivity);
    }

    /**
     * This screen takes no required inputs, so the factory returns an empty builder; any options
     * are set on the Builder by the caller.
     */
    public static ScheduleSubscribeActivityBundler.Builder scheduleSubscribeActivity() {
        return ScheduleSubscribeActivityBundler.build();
    }

    public static Bundle saveState(ScheduleSubscribeActivity scheduleSubscribeActivity, Bundle outState) {
        return ScheduleSubscribeActivityBundler.saveState(scheduleSubscribeActivity, outState);
    }

    public static void restoreState(ScheduleSubscribeActivity scheduleSubscribeActivity, Bundle inState) {
        ScheduleSubscribeActivityBundler.restoreState(scheduleSubscribeActivity, inState);
    }

    public static void inject(ChatMemberAtActivity chatMemberAtActivity) {
        final ChatMemberAtActivityBundler.Parser parser = ChatMemberAtActivityBundler.parse(chatMemberAtActivity.getIntent());
        if (!parser.isNull()) parser.into(chatMemberAtActivity);
    }

    /**
     * The session is the only required input; it goes to the builder as given.
     */
    public static ChatMemberAtActivityBundler.Builder chatMemberAtActivity(Session mSession) {
        return ChatMemberAtActivityBundler.build()
                .mSession(mSession);
    }

    public static Bundle saveState(ChatMemberAtActivity chatMemberAtActivity, Bundle outState) {
        return ChatMemberAtActivityBundler.saveState(chatMemberAtActivity, outState);
    }

    public static void restoreState(ChatMemberAtActivity chatMemberAtActivity, Bundle inState) {
        ChatMemberAtActivityBundler.restoreState(chatMemberAtActivity, inState);
    }

    public static void inject(WorkSheetDepartmentListActivity workSheetDepartmentListActivity) {
        final WorkSheetDepartmentListActivityBundler.Parser parser = WorkSheetDepartmentListActivityBundler.parse(workSheetDepartmentListActivity.getIntent());
        if (!parser.isNull()) parser.into(workSheetDepartmentListActivity);
    }

    /**
     * Control, class, id and project id are set in this order; the factory checks none of them.
     */
    public static WorkSheetDepartmentListActivityBundler.Builder workSheetDepartmentListActivity(WorksheetTemplateControl mControl, Class mClass, String mId, String mProjectId) {
        return WorkSheetDepartmentListActivityBundler.build()
                .mControl(mControl)
                .mClass(mClass)
                .mId(mId)
                .mProjectId(mProjectId);
    }

    public static Bundle saveState(WorkSheetDepartmentListActivity workSheetDepartmentListActivity, Bundle outState) {
        return WorkSheetDepartmentListActivityBundler.saveState(workSheetDepartmentListActivity, outState);
    }

    public static void restoreState(WorkSheetDepartmentListActivity workSheetDepartmentListActivity, Bundle inState) {
        WorkSheetDepartmentListActivityBundler.restoreState(workSheetDepartmentListActivity, inState);
    }

    public static void inject(HomeGroupDetailActivity homeGroupDetailActivity) {
        final HomeGroupDetailActivityBundler.Parser parser = HomeGroupDetailActivityBundler.parse(homeGroupDetailActivity.getIntent());
        if (!parser.isNull()) parser.into(homeGroupDetailActivity);
    }

    /**
     * Both the company and the group are required inputs for the group detail screen.
     */
    public static HomeGroupDetailActivityBundler.Builder homeGroupDetailActivity(Company mCompany, HomeAppGroup mHomeAppGroup) {
        return HomeGroupDetailActivityBundler.build()
                .mCompany(mCompany)
                .mHomeAppGroup(mHomeAppGroup);
    }

    public static Bundle saveState(HomeGroupDetailActivity homeGroupDetailActivity, Bundle outState) {
        return HomeGroupDetailActivityBundler.saveState(homeGroupDetailActivity, outState);
    }

    public static void restoreState(HomeGroupDetailActivity homeGroupDetailActivity, Bundle inState) {
        HomeGroupDetailActivityBundler.restoreState(homeGroupDetailActivity, inState);
    }

    public static void inject(ChatFileActivity chatFileActivity) {
        final ChatFileActivityBundler.Parser parser = ChatFileActivityBundler.parse(chatFileActivity.getIntent());
        if (!parser.isNull()) parser.into(chatFileActivity);
    }

    /**
     * Only the session id is passed; the file list is identified by that id alone.
     */
    public static ChatFileActivityBundler.Builder chatFileActivity(String mSessionId) {
        return ChatFileActivityBundler.build()
                .mSessionId(mSessionId);
    }

    public static Bundle saveState(ChatFileActivity chatFileActivity, Bundle outState) {
        return ChatFileActivityBundler.saveState(chatFileActivity, outState);
    }

    public static void restoreState(ChatFileActivity chatFileActivity, Bundle inState) {
        ChatFileActivityBundler.restoreState(chatFileActivity, inState);
    }

    public static void inject(WorksheetRelateMoneyActivity worksheetRelateMoneyActivity) {
        final WorksheetRelateMoneyActivityBundler.Parser parser = WorksheetRelateMoneyActivityBundler.parse(worksheetRelateMoneyActivity.getIntent());
        if (!parser.isNull()) parser.into(worksheetRelateMoneyActivity);
    }

    /**
     * Five inputs, including the control list and two field ids with the names mRelateFiledId and
     * mCapitalMoneyFiledId, are passed straight through in this order.
     */
    public static WorksheetRelateMoneyActivityBundler.Builder worksheetRelateMoneyActivity(Class mClass, String mId, ArrayList<WorksheetTemplateControl> mControlArrayList, String mRelateFiledId, String mCapitalMoneyFiledId) {
        return WorksheetRelateMoneyActivityBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mControlArrayList(mControlArrayList)
                .mRelateFiledId(mRelateFiledId)
                .mCapitalMoneyFiledId(mCapitalMoneyFiledId);
    }

    public static Bundle saveState(WorksheetRelateMoneyActivity worksheetRelateMoneyActivity, Bundle outState) {
        return WorksheetRelateMoneyActivityBundler.saveState(worksheetRelateMoneyActivity, outState);
    }

    public static void restoreState(WorksheetRelateMoneyActivity worksheetRelateMoneyActivity, Bundle inState) {
        WorksheetRelateMoneyActivityBundler.restoreState(worksheetRelateMoneyActivity, inState);
    }

    /**
     * The service overload takes the Intent as a parameter because a service has no getIntent();
     * the caller must pass the Intent it was started or bound with, or the fields stay unset.
     */
    public static void inject(GridCustomBtnRemoteService gridCustomBtnRemoteService, Intent intent) {
        // This reads from the passed Intent, not from any stored state, so calling inject before
        // the Intent arrives leaves the service's fields at their defaults.
        final GridCustomBtnRemoteServiceBundler.Parser parser = GridCustomBtnRemoteServiceBundler.parse(intent);
        // When the Intent has nothing for this service, the parser reports null and the fields are
        // left alone instead of being overwritten.
        if (!parser.isNull()) parser.into(gridCustomBtnRemoteService);
    }

    /**
     * The service builder takes no required inputs; whatever the service needs is set on the
     * Builder and carried in the Intent read back by inject.
     */
    public static GridCustomBtnRemoteServiceBundler.Builder gridCustomBtnRemoteService() {
        return GridCustomBtnRemoteServiceBundler.build();
    }

    /**
     * A service has no onSaveInstanceState, so this pair is there to match every other screen;
     * call it only when the service holds its own Bundle.
     */
    public static Bundle saveState(GridCustomBtnRemoteService gridCustomBtnRemoteService, Bundle outState) {
        return GridCustomBtnRemoteServiceBundler.saveState(gridCustomBtnRemoteService, outState);
    }

    public static void restoreState(GridCustomBtnRemoteService gridCustomBtnRemoteService, Bundle inState) {
        GridCustomBtnRemoteServiceBundler.restoreState(gridCustomBtnRemoteService, inState);
    }

    public static void inject(WorkSheetCheckboxFieldFragment workSheetCheckboxFieldFragment) {
        final WorkSheetCheckboxFieldFragmentBundler.Parser parser = WorkSheetCheckboxFieldFragmentBundler.parse(workSheetCheckboxFieldFragment.getArguments());
        if (!parser.isNull()) parser.into(workSheetCheckboxFieldFragment);
    }

    /**
     * The checkbox and remark field fragments take the same three inputs: a class, an id and the
     * template control.
     */
    public static WorkSheetCheckboxFieldFragmentBundler.Builder workSheetCheckboxFieldFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorkSheetCheckboxFieldFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorkSheetCheckboxFieldFragment workSheetCheckboxFieldFragment, Bundle outState) {
        return WorkSheetCheckboxFieldFragmentBundler.saveState(workSheetCheckboxFieldFragment, outState);
    }

    public static void restoreState(WorkSheetCheckboxFieldFragment workSheetCheckboxFieldFragment, Bundle inState) {
        WorkSheetCheckboxFieldFragmentBundler.restoreState(workSheetCheckboxFieldFragment, inState);
    }

    public static void inject(WorksheetRemarkFiledFragment worksheetRemarkFiledFragment) {
        final WorksheetRemarkFiledFragmentBundler.Parser parser = WorksheetRemarkFiledFragmentBundler.parse(worksheetRemarkFiledFragment.getArguments());
        if (!parser.isNull()) parser.into(worksheetRemarkFiledFragment);
    }

    public static WorksheetRemarkFiledFragmentBundler.Builder worksheetRemarkFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetRemarkFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetRemarkFiledFragment worksheetRemarkFiledFragment, Bundle outState) {
        return WorksheetRemarkFiledFragmentBundler.saveState(worksheetRemarkFiledFragment, outState);
    }

    public static void restoreState(WorksheetRemarkFiledFragment worksheetRemarkFiledFragment, Bundle inState) {
        WorksheetRemarkFiledFragmentBundler.restoreState(worksheetRemarkFiledFragment, inState);
    }

    public static void inject(WorkSheetCalendarMonthViewFragment workSheetCalendarMonthViewFragment) {
        final WorkSheetCalendarMonthViewFragmentBundler.Parser parser = WorkSheetCalendarMonthViewFragmentBundler.parse(workSheetCalendarMonthViewFragment.getArguments());
        if (!parser.isNull()) parser.into(workSheetCalendarMonthViewFragment);
    }

    /**
     * The calendar month view needs the app id, the worksheet and the view; the factory checks
     * none of them for null.
     */
    public static WorkSheetCalendarMonthViewFragmentBundler.Builder workSheetCalendarMonthViewFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView) {
        return WorkSheetCalendarMonthViewFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(WorkSheetCalendarMonthViewFragment workSheetCalendarMonthViewFragment, Bundle outState) {
        return WorkSheetCalendarMonthViewFragmentBundler.saveState(workSheetCalendarMonthViewFragment, outState);
    }

    public static void restoreState(WorkSheetCalendarMonthViewFragment workSheetCalendarMonthViewFragment, Bundle inState) {
        WorkSheetCalendarMonthViewFragmentBundler.restoreState(workSheetCalendarMonthViewFragment, inState);
    }

    public static void inject(ProjectFileFragment projectFileFragment) {
        final ProjectFileFragmentBundler.Parser parser = ProjectFileFragmentBundler.parse(projectFileFragment.getArguments());
        if (!parser.isNull()) parser.into(projectFileFragment);
    }

    /**
     * The project file fragment is keyed only by folder id.
     */
    public static ProjectFileFragmentBundler.Builder projectFileFragment(String mFolderId) {
        return ProjectFileFragmentBundler.build()
                .mFolderId(mFolderId);
    }

    public static Bundle saveState(ProjectFileFragment projectFileFragment, Bundle outState) {
        return ProjectFileFragmentBundler.saveState(projectFileFragment, outState);
    }

    public static void restoreState(ProjectFileFragment projectFileFragment, Bundle inState) {
        ProjectFileFragmentBundler.restoreState(projectFileFragment, inState);
    }

}
