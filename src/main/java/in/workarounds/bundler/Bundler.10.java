package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.service.OnBoardIntentService;
import com.lorbedor.presentation.service.OnBoardIntentServiceBundler;
import com.lorbedor.presentation.service.PushExecuteIntentService;
import com.lorbedor.presentation.service.PushExecuteIntentServiceBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragmentBundler;
import com.lorbedor.presentation.ui.apk.fragment.APKIconFragment;
import com.lorbedor.presentation.ui.apk.fragment.APKIconFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectCompanyFragment;
import com.lorbedor.presentation.ui.knowledge.KcSelectCompanyFragmentBundler;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivityBundler;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.message.MessageTaskActivityBundler;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivityBundler;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleFileActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleFileActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleListActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleListActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivityBundler;
import com.lorbedor.presentation.ui.task.TaskFilterContainerFragment;
import com.lorbedor.presentation.ui.task.TaskFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.SelectTextScanInputTypeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectTextScanInputTypeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment2;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment2Bundler;
import com.lorbedor.presentation.util.push.PushEntity;

import java.util.ArrayList;

/**
 * Static entry point for every screen and service that uses bundler. Each method only forwards to
 * the matching generated *Bundler class, so the keys and field lists live there, not here.
 * Overloads are chosen by the static type of the argument, so passing a subclass typed as its
 * parent picks the parent's Bundler.
 */
public class Bundler {

    /** Injects the values carried by {@code target}'s intent, if there are any. */
    public static void inject(MessageTaskActivity target) {
        // Activities read from their own launching intent. If this runs before the intent is set,
        // or after setIntent replaced it, the values come from whatever intent is current at that
        // moment.
        MessageTaskActivityBundler.Parser parser = MessageTaskActivityBundler.parse(target.getIntent());
        // When the intent carries no bundle, into() is skipped and every field keeps its declared
        // default. Callers must therefore cope with default values rather than expect a failure.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static MessageTaskActivityBundler.Builder messageTaskActivity() {
        return MessageTaskActivityBundler.build();
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(MessageTaskActivity source, Bundle target) {
        // The same Bundle that was passed in is returned, so this call can be chained inside
        // onSaveInstanceState.
        return MessageTaskActivityBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(MessageTaskActivity target, Bundle source) {
        // Pair this with saveState on the same class. A Bundle saved by a different Bundler does
        // not use the same keys.
        MessageTaskActivityBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code source}, if there are any. */
    public static void inject(OnBoardIntentService target, Intent source) {
        // Services take the Intent as an argument because an IntentService gets a new Intent for
        // each piece of work. Call this once per delivered Intent, not once per service instance.
        OnBoardIntentServiceBundler.Parser parser = OnBoardIntentServiceBundler.parse(source);
        // A null or empty Intent leaves the service fields unchanged, so values from an earlier
        // Intent stay in place.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static OnBoardIntentServiceBundler.Builder onBoardIntentService() {
        return OnBoardIntentServiceBundler.build();
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(OnBoardIntentService source, Bundle target) {
        return OnBoardIntentServiceBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(OnBoardIntentService target, Bundle source) {
        OnBoardIntentServiceBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s intent, if there are any. */
    public static void inject(WorkSheetControlMembersListActivity target) {
        WorkSheetControlMembersListActivityBundler.Parser parser = WorkSheetControlMembersListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static WorkSheetControlMembersListActivityBundler.Builder workSheetControlMembersListActivity(ArrayList<Contact> mDataList,
            boolean hasEditPermission,
            Class mClass,
            String mId) {
        // All required values are passed in one call, so a launch site cannot forget one. Optional
        // extras are still set on the returned builder.
        return WorkSheetControlMembersListActivityBundler.build()
                .mDataList(mDataList)
                .hasEditPermission(hasEditPermission)
                .mClass(mClass)
                .mId(mId);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(WorkSheetControlMembersListActivity source, Bundle target) {
        return WorkSheetControlMembersListActivityBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(WorkSheetControlMembersListActivity target, Bundle source) {
        WorkSheetControlMembersListActivityBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s intent, if there are any. */
    public static void inject(ScheduleFileActivity target) {
        ScheduleFileActivityBundler.Parser parser = ScheduleFileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static ScheduleFileActivityBundler.Builder scheduleFileActivity(ArrayList<ScheduleFile> mFiles,
            String mScheduleId,
            String mScheduleName) {
        return ScheduleFileActivityBundler.build()
                .mFiles(mFiles)
                .mScheduleId(mScheduleId)
                .mScheduleName(mScheduleName);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(ScheduleFileActivity source, Bundle target) {
        return ScheduleFileActivityBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(ScheduleFileActivity target, Bundle source) {
        ScheduleFileActivityBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s arguments, if there are any. */
    public static void inject(KcSelectCompanyFragment target) {
        // Fragments read from getArguments(), so the builder's bundle has to be set as arguments
        // before the fragment is created or restored. Values passed any other way are not seen
        // here.
        KcSelectCompanyFragmentBundler.Parser parser = KcSelectCompanyFragmentBundler.parse(target.getArguments());
        // Null arguments, for example from a fragment created with its no-arg constructor, leave
        // all fields at their defaults.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static KcSelectCompanyFragmentBundler.Builder kcSelectCompanyFragment() {
        return KcSelectCompanyFragmentBundler.build();
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(KcSelectCompanyFragment source, Bundle target) {
        return KcSelectCompanyFragmentBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(KcSelectCompanyFragment target, Bundle source) {
        KcSelectCompanyFragmentBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s intent, if there are any. */
    public static void inject(SecuritySettingActivity target) {
        SecuritySettingActivityBundler.Parser parser = SecuritySettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static SecuritySettingActivityBundler.Builder securitySettingActivity() {
        return SecuritySettingActivityBundler.build();
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(SecuritySettingActivity source, Bundle target) {
        return SecuritySettingActivityBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(SecuritySettingActivity target, Bundle source) {
        SecuritySettingActivityBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s arguments, if there are any. */
    public static void inject(WorkSheetSignatureFiledDetailFragment target) {
        WorkSheetSignatureFiledDetailFragmentBundler.Parser parser = WorkSheetSignatureFiledDetailFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static WorkSheetSignatureFiledDetailFragmentBundler.Builder workSheetSignatureFiledDetailFragment(Class mClass,
            String mId,
            WorksheetTemplateControl mTemplateControl) {
        // mTemplateControl is stored in the Bundle, so it must be a type the Bundle can hold. The
        // same applies to the other model objects passed to builders in this class.
        return WorkSheetSignatureFiledDetailFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(WorkSheetSignatureFiledDetailFragment source, Bundle target) {
        return WorkSheetSignatureFiledDetailFragmentBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(WorkSheetSignatureFiledDetailFragment target, Bundle source) {
        WorkSheetSignatureFiledDetailFragmentBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s intent, if there are any. */
    public static void inject(PrivateDeploySettingActivity target) {
        PrivateDeploySettingActivityBundler.Parser parser = PrivateDeploySettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static PrivateDeploySettingActivityBundler.Builder privateDeploySettingActivity(boolean mCanExit) {
        // Only mCanExit is required. The Bundler default is used if an activity is started without
        // this builder.
        return PrivateDeploySettingActivityBundler.build()
                .mCanExit(mCanExit);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(PrivateDeploySettingActivity source, Bundle target) {
        return PrivateDeploySettingActivityBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(PrivateDeploySettingActivity target, Bundle source) {
        PrivateDeploySettingActivityBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s arguments, if there are any. */
    public static void inject(AddressBookFragment target) {
        AddressBookFragmentBundler.Parser parser = AddressBookFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static AddressBookFragmentBundler.Builder addressBookFragment(int mSelectMode) {
        return AddressBookFragmentBundler.build()
                .mSelectMode(mSelectMode);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(AddressBookFragment source, Bundle target) {
        return AddressBookFragmentBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(AddressBookFragment target, Bundle source) {
        AddressBookFragmentBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s arguments, if there are any. */
    public static void inject(InviteContactsFragment target) {
        InviteContactsFragmentBundler.Parser parser = InviteContactsFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static InviteContactsFragmentBundler.Builder inviteContactsFragment(int inviteType,
            String sourceId) {
        return InviteContactsFragmentBundler.build()
                .inviteType(inviteType)
                .sourceId(sourceId);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(InviteContactsFragment source, Bundle target) {
        return InviteContactsFragmentBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(InviteContactsFragment target, Bundle source) {
        InviteContactsFragmentBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s arguments, if there are any. */
    public static void inject(MyHomeAppsFragment target) {
        MyHomeAppsFragmentBundler.Parser parser = MyHomeAppsFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static MyHomeAppsFragmentBundler.Builder myHomeAppsFragment() {
        return MyHomeAppsFragmentBundler.build();
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(MyHomeAppsFragment source, Bundle target) {
        return MyHomeAppsFragmentBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(MyHomeAppsFragment target, Bundle source) {
        MyHomeAppsFragmentBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code source}, if there are any. */
    public static void inject(PushExecuteIntentService target, Intent source) {
        PushExecuteIntentServiceBundler.Parser parser = PushExecuteIntentServiceBundler.parse(source);
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static PushExecuteIntentServiceBundler.Builder pushExecuteIntentService(int mCommand,
            PushEntity mPushEntity) {
        // mCommand and mPushEntity are delivered together in one Intent. The service reads both in
        // a single inject call.
        return PushExecuteIntentServiceBundler.build()
                .mCommand(mCommand)
                .mPushEntity(mPushEntity);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(PushExecuteIntentService source, Bundle target) {
        return PushExecuteIntentServiceBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(PushExecuteIntentService target, Bundle source) {
        PushExecuteIntentServiceBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s arguments, if there are any. */
    public static void inject(TaskFilterContainerFragment target) {
        TaskFilterContainerFragmentBundler.Parser parser = TaskFilterContainerFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static TaskFilterContainerFragmentBundler.Builder taskFilterContainerFragment(int mType,
            boolean isStartTask) {
        return TaskFilterContainerFragmentBundler.build()
                .mType(mType)
                .isStartTask(isStartTask);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(TaskFilterContainerFragment source, Bundle target) {
        return TaskFilterContainerFragmentBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(TaskFilterContainerFragment target, Bundle source) {
        TaskFilterContainerFragmentBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s intent, if there are any. */
    public static void inject(ScheduleListActivity target) {
        ScheduleListActivityBundler.Parser parser = ScheduleListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static ScheduleListActivityBundler.Builder scheduleListActivity(int type,
            Class clazz,
            String id) {
        // clazz and id are set as a pair, along with type, so the receiving screen gets all three
        // values from the same launch.
        return ScheduleListActivityBundler.build()
                .type(type)
                .clazz(clazz)
                .id(id);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(ScheduleListActivity source, Bundle target) {
        return ScheduleListActivityBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(ScheduleListActivity target, Bundle source) {
        ScheduleListActivityBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s arguments, if there are any. */
    public static void inject(AppLibraryDetailDialogFragment target) {
        AppLibraryDetailDialogFragmentBundler.Parser parser = AppLibraryDetailDialogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static AppLibraryDetailDialogFragmentBundler.Builder appLibraryDetailDialogFragment(AppLibrary mAppLibrary,
            Class mClass) {
        return AppLibraryDetailDialogFragmentBundler.build()
                .mAppLibrary(mAppLibrary)
                .mClass(mClass);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(AppLibraryDetailDialogFragment source, Bundle target) {
        return AppLibraryDetailDialogFragmentBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(AppLibraryDetailDialogFragment target, Bundle source) {
        AppLibraryDetailDialogFragmentBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s intent, if there are any. */
    public static void inject(ProjectTaskListSearchActivity target) {
        ProjectTaskListSearchActivityBundler.Parser parser = ProjectTaskListSearchActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static ProjectTaskListSearchActivityBundler.Builder projectTaskListSearchActivity(String projectId,
            String companyId) {
        return ProjectTaskListSearchActivityBundler.build()
                .projectId(projectId)
                .companyId(companyId);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(ProjectTaskListSearchActivity source, Bundle target) {
        return ProjectTaskListSearchActivityBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(ProjectTaskListSearchActivity target, Bundle source) {
        ProjectTaskListSearchActivityBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s intent, if there are any. */
    public static void inject(SelectTextScanInputTypeActivity target) {
        SelectTextScanInputTypeActivityBundler.Parser parser = SelectTextScanInputTypeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static SelectTextScanInputTypeActivityBundler.Builder selectTextScanInputTypeActivity(int mCurrentScanType) {
        return SelectTextScanInputTypeActivityBundler.build()
                .mCurrentScanType(mCurrentScanType);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(SelectTextScanInputTypeActivity source, Bundle target) {
        return SelectTextScanInputTypeActivityBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(SelectTextScanInputTypeActivity target, Bundle source) {
        SelectTextScanInputTypeActivityBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s arguments, if there are any. */
    public static void inject(WorksheetRecordSortFragment2 target) {
        WorksheetRecordSortFragment2Bundler.Parser parser = WorksheetRecordSortFragment2Bundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static WorksheetRecordSortFragment2Bundler.Builder worksheetRecordSortFragment2(Class mClass,
            String mId,
            String[] mTitleValues,
            int mRecyclerViewPosition,
            String mTitle) {
        // Arguments are applied in the order given. Each setter only stores its own key, so
        // changing the order does not change the result.
        return WorksheetRecordSortFragment2Bundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTitleValues(mTitleValues)
                .mRecyclerViewPosition(mRecyclerViewPosition)
                .mTitle(mTitle);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(WorksheetRecordSortFragment2 source, Bundle target) {
        return WorksheetRecordSortFragment2Bundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(WorksheetRecordSortFragment2 target, Bundle source) {
        WorksheetRecordSortFragment2Bundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s arguments, if there are any. */
    public static void inject(APKIconFragment target) {
        APKIconFragmentBundler.Parser parser = APKIconFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static APKIconFragmentBundler.Builder aPKIconFragment(ApkInfo mApkInfo) {
        return APKIconFragmentBundler.build()
                .mApkInfo(mApkInfo);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(APKIconFragment source, Bundle target) {
        return APKIconFragmentBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(APKIconFragment target, Bundle source) {
        APKIconFragmentBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s intent, if there are any. */
    public static void inject(PushSettingsActivity target) {
        PushSettingsActivityBundler.Parser parser = PushSettingsActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static PushSettingsActivityBundler.Builder pushSettingsActivity() {
        // This builder has no required values. Any extras are optional and set on the returned
        // builder.
        return PushSettingsActivityBundler.build();
    }

}
