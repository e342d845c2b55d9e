package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler;
import com.lorbedor.presentation.ui.addressbook.QRScanActivity;
import com.lorbedor.presentation.ui.addressbook.QRScanActivityBundler;
import com.lorbedor.presentation.ui.addressbook.QrCodeScannerSettingsActivity;
import com.lorbedor.presentation.ui.addressbook.QrCodeScannerSettingsActivityBundler;
import com.lorbedor.presentation.ui.apk.fragment.ApkEmptyFragment;
import com.lorbedor.presentation.ui.apk.fragment.ApkEmptyFragmentBundler;
import com.lorbedor.presentation.ui.file.FileSelectActivity;
import com.lorbedor.presentation.ui.file.FileSelectActivityBundler;
import com.lorbedor.presentation.ui.login.CountrySelectActivity;
import com.lorbedor.presentation.ui.login.CountrySelectActivityBundler;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivityBundler;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivityBundler;
import com.lorbedor.presentation.ui.other.DialogActivity;
import com.lorbedor.presentation.ui.other.DialogActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectConfigActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment;
import com.lorbedor.presentation.ui.task.ProjectHomeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionSecondActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionSecondActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectApiDropDownActivity;
import com.lorbedor.presentation.ui.worksheet.SelectApiDropDownActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewCalendarOnlyShowWorkDayActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetEmailFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetEmailFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.EditWorkSheetCardStyleActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.EditWorkSheetCardStyleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.WorkSheetTableCardSettingActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.WorkSheetTableCardSettingActivityBundler;

import java.util.ArrayList;

/**
 * Central entry point that forwards every call to the per-screen XxxBundler class. Each screen
 * gets up to four overloads: inject reads launch extras into fields, a factory starts a Builder,
 * saveState and restoreState carry fields across recreation. Overloads are chosen by the static
 * type of the argument, so passing a subclass reference typed as its parent resolves to the
 * parent's Bundler.
 */
public class Bundler {

    /**
     * Activities read their inputs from getIntent(), whereas fragments read from getArguments(); a
     * screen launched without extras gives a parser that reports isNull and leaves every field
     * untouched, so fields keep their declared defaults.
     */
    public static void inject(FileSelectActivity fileSelectActivity) {
        FileSelectActivityBundler.Parser parser = FileSelectActivityBundler.parse(fileSelectActivity.getIntent());
        // Skipping into() on a null parser is what keeps defaults intact; calling it
        // unconditionally would hand missing extras to the screen's fields.
        if (!parser.isNull()) parser.into(fileSelectActivity);
    }

    /**
     * Builder arguments are applied in the order given, each through its own setter, so a null
     * list or id is passed straight to the builder rather than rejected here.
     */
    public static FileSelectActivityBundler.Builder fileSelectActivity(ArrayList<String> mExtensionList, Class mClass, String mId) {
        return FileSelectActivityBundler.build()
                .mExtensionList(mExtensionList)
                .mClass(mClass)
                .mId(mId);
    }

    /**
     * Returns whatever Bundle the FileSelectActivityBundler produces from the activity's current
     * fields together with the passed bundle, so callers should use the returned value rather than
     * assume the argument was filled in place.
     */
    public static Bundle saveState(FileSelectActivity fileSelectActivity, Bundle bundle) {
        return FileSelectActivityBundler.saveState(fileSelectActivity, bundle);
    }

    /**
     * Must run with the same Bundle that saveState produced, otherwise the fields it writes back
     * stay at their current values.
     */
    public static void restoreState(FileSelectActivity fileSelectActivity, Bundle bundle) {
        FileSelectActivityBundler.restoreState(fileSelectActivity, bundle);
    }

    public static void inject(CountrySelectActivity countrySelectActivity) {
        CountrySelectActivityBundler.Parser parser = CountrySelectActivityBundler.parse(countrySelectActivity.getIntent());
        if (!parser.isNull()) parser.into(countrySelectActivity);
    }

    /**
     * No required arguments, so the builder starts empty and any extras are optional setters on
     * the returned Builder.
     */
    public static CountrySelectActivityBundler.Builder countrySelectActivity() {
        return CountrySelectActivityBundler.build();
    }

    public static Bundle saveState(CountrySelectActivity countrySelectActivity, Bundle bundle) {
        return CountrySelectActivityBundler.saveState(countrySelectActivity, bundle);
    }

    public static void restoreState(CountrySelectActivity countrySelectActivity, Bundle bundle) {
        CountrySelectActivityBundler.restoreState(countrySelectActivity, bundle);
    }

    public static void inject(EditMemberPermissionSecondActivity editMemberPermissionSecondActivity) {
        EditMemberPermissionSecondActivityBundler.Parser parser = EditMemberPermissionSecondActivityBundler.parse(editMemberPermissionSecondActivity.getIntent());
        if (!parser.isNull()) parser.into(editMemberPermissionSecondActivity);
    }

    /**
     * mSummaryRole is a model object handed to the builder as is; it has to be a type the
     * generated Bundler can put into a Bundle.
     */
    public static EditMemberPermissionSecondActivityBundler.Builder editMemberPermissionSecondActivity(Class mClass, String mId, String mWorksheetId, SummaryRole mSummaryRole) {
        return EditMemberPermissionSecondActivityBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mWorksheetId(mWorksheetId)
                .mSummaryRole(mSummaryRole);
    }

    public static Bundle saveState(EditMemberPermissionSecondActivity editMemberPermissionSecondActivity, Bundle bundle) {
        return EditMemberPermissionSecondActivityBundler.saveState(editMemberPermissionSecondActivity, bundle);
    }

    public static void restoreState(EditMemberPermissionSecondActivity editMemberPermissionSecondActivity, Bundle bundle) {
        EditMemberPermissionSecondActivityBundler.restoreState(editMemberPermissionSecondActivity, bundle);
    }

    public static void inject(WorkSheetTableCardSettingActivity workSheetTableCardSettingActivity) {
        WorkSheetTableCardSettingActivityBundler.Parser parser = WorkSheetTableCardSettingActivityBundler.parse(workSheetTableCardSettingActivity.getIntent());
        if (!parser.isNull()) parser.into(workSheetTableCardSettingActivity);
    }

    /**
     * Takes the same four values, in the same order, as editWorkSheetCardStyleActivity; keep the
     * two in step when one screen's inputs change, since both are filled by the same callers'
     * data.
     */
    public static WorkSheetTableCardSettingActivityBundler.Builder workSheetTableCardSettingActivity(WorkSheetView mWorkSheetView, String mEventBusId, ArrayList<String> mHideControlIds, String mAppId) {
        return WorkSheetTableCardSettingActivityBundler.build()
                .mWorkSheetView(mWorkSheetView)
                .mEventBusId(mEventBusId)
                .mHideControlIds(mHideControlIds)
                .mAppId(mAppId);
    }

    public static Bundle saveState(WorkSheetTableCardSettingActivity workSheetTableCardSettingActivity, Bundle bundle) {
        return WorkSheetTableCardSettingActivityBundler.saveState(workSheetTableCardSettingActivity, bundle);
    }

    public static void restoreState(WorkSheetTableCardSettingActivity workSheetTableCardSettingActivity, Bundle bundle) {
        WorkSheetTableCardSettingActivityBundler.restoreState(workSheetTableCardSettingActivity, bundle);
    }

    public static void inject(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity selectWorkSheetViewCalendarOnlyShowWorkDayActivity) {
        SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.Parser parser = SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.parse(selectWorkSheetViewCalendarOnlyShowWorkDayActivity.getIntent());
        if (!parser.isNull()) parser.into(selectWorkSheetViewCalendarOnlyShowWorkDayActivity);
    }

    public static SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.Builder selectWorkSheetViewCalendarOnlyShowWorkDayActivity() {
        return SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.build();
    }

    public static Bundle saveState(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity selectWorkSheetViewCalendarOnlyShowWorkDayActivity, Bundle bundle) {
        return SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.saveState(selectWorkSheetViewCalendarOnlyShowWorkDayActivity, bundle);
    }

    public static void restoreState(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity selectWorkSheetViewCalendarOnlyShowWorkDayActivity, Bundle bundle) {
        SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.restoreState(selectWorkSheetViewCalendarOnlyShowWorkDayActivity, bundle);
    }

    public static void inject(ProjectConfigActivity projectConfigActivity) {
        ProjectConfigActivityBundler.Parser parser = ProjectConfigActivityBundler.parse(projectConfigActivity.getIntent());
        if (!parser.isNull()) parser.into(projectConfigActivity);
    }

    /**
     * mStageConfig is a primitive int, so it cannot be left null; every caller has to supply a
     * value even when it means "unset".
     */
    public static ProjectConfigActivityBundler.Builder projectConfigActivity(String mFolderId, int mStageConfig) {
        return ProjectConfigActivityBundler.build().mFolderId(mFolderId).mStageConfig(mStageConfig);
    }

    public static Bundle saveState(ProjectConfigActivity projectConfigActivity, Bundle bundle) {
        return ProjectConfigActivityBundler.saveState(projectConfigActivity, bundle);
    }

    public static void restoreState(ProjectConfigActivity projectConfigActivity, Bundle bundle) {
        ProjectConfigActivityBundler.restoreState(projectConfigActivity, bundle);
    }

    public static void inject(SelectApiDropDownActivity selectApiDropDownActivity) {
        SelectApiDropDownActivityBundler.Parser parser = SelectApiDropDownActivityBundler.parse(selectApiDropDownActivity.getIntent());
        if (!parser.isNull()) parser.into(selectApiDropDownActivity);
    }

    /**
     * The WorksheetTemplateControl instance goes into the builder directly; changes to it after
     * building are not guaranteed to reach the launched activity.
     */
    public static SelectApiDropDownActivityBundler.Builder selectApiDropDownActivity(WorksheetTemplateControl mControl, Class mClass, String mEventBusId) {
        return SelectApiDropDownActivityBundler.build().mControl(mControl).mClass(mClass).mEventBusId(mEventBusId);
    }

    public static Bundle saveState(SelectApiDropDownActivity selectApiDropDownActivity, Bundle bundle) {
        return SelectApiDropDownActivityBundler.saveState(selectApiDropDownActivity, bundle);
    }

    public static void restoreState(SelectApiDropDownActivity selectApiDropDownActivity, Bundle bundle) {
        SelectApiDropDownActivityBundler.restoreState(selectApiDropDownActivity, bundle);
    }

    /**
     * Fragments take their inputs from getArguments(), so inject only has data after the builder's
     * bundle has been set as the fragment's arguments, which has to happen before this runs.
     */
    public static void inject(WorkSheetCalendarDayViewFragment workSheetCalendarDayViewFragment) {
        WorkSheetCalendarDayViewFragmentBundler.Parser parser = WorkSheetCalendarDayViewFragmentBundler.parse(workSheetCalendarDayViewFragment.getArguments());
        if (!parser.isNull()) parser.into(workSheetCalendarDayViewFragment);
    }

    /**
     * Three inputs for the day view: the app id, the worksheet, and the view; each is passed
     * through unchecked.
     */
    public static WorkSheetCalendarDayViewFragmentBundler.Builder workSheetCalendarDayViewFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView) {
        return WorkSheetCalendarDayViewFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(WorkSheetCalendarDayViewFragment workSheetCalendarDayViewFragment, Bundle bundle) {
        return WorkSheetCalendarDayViewFragmentBundler.saveState(workSheetCalendarDayViewFragment, bundle);
    }

    public static void restoreState(WorkSheetCalendarDayViewFragment workSheetCalendarDayViewFragment, Bundle bundle) {
        WorkSheetCalendarDayViewFragmentBundler.restoreState(workSheetCalendarDayViewFragment, bundle);
    }

    /**
     * No factory arguments exist for this fragment, but inject is still needed so optional builder
     * values reach its fields.
     */
    public static void inject(ProjectHomeFragment projectHomeFragment) {
        ProjectHomeFragmentBundler.Parser parser = ProjectHomeFragmentBundler.parse(projectHomeFragment.getArguments());
        if (!parser.isNull()) parser.into(projectHomeFragment);
    }

    public static ProjectHomeFragmentBundler.Builder projectHomeFragment() {
        return ProjectHomeFragmentBundler.build();
    }

    public static Bundle saveState(ProjectHomeFragment projectHomeFragment, Bundle bundle) {
        return ProjectHomeFragmentBundler.saveState(projectHomeFragment, bundle);
    }

    public static void restoreState(ProjectHomeFragment projectHomeFragment, Bundle bundle) {
        ProjectHomeFragmentBundler.restoreState(projectHomeFragment, bundle);
    }

    public static void inject(GroupDetailActivity groupDetailActivity) {
        GroupDetailActivityBundler.Parser parser = GroupDetailActivityBundler.parse(groupDetailActivity.getIntent());
        if (!parser.isNull()) parser.into(groupDetailActivity);
    }

    /**
     * A single group id is the only input; a null id still produces a builder and is only noticed
     * once the activity reads the field.
     */
    public static GroupDetailActivityBundler.Builder groupDetailActivity(String mGroupId) {
        return GroupDetailActivityBundler.build().mGroupId(mGroupId);
    }

    public static Bundle saveState(GroupDetailActivity groupDetailActivity, Bundle bundle) {
        return GroupDetailActivityBundler.saveState(groupDetailActivity, bundle);
    }

    public static void restoreState(GroupDetailActivity groupDetailActivity, Bundle bundle) {
        GroupDetailActivityBundler.restoreState(groupDetailActivity, bundle);
    }

    public static void inject(QrCodeScannerSettingsActivity qrCodeScannerSettingsActivity) {
        QrCodeScannerSettingsActivityBundler.Parser parser = QrCodeScannerSettingsActivityBundler.parse(qrCodeScannerSettingsActivity.getIntent());
        if (!parser.isNull()) parser.into(qrCodeScannerSettingsActivity);
    }

    public static QrCodeScannerSettingsActivityBundler.Builder qrCodeScannerSettingsActivity() {
        return QrCodeScannerSettingsActivityBundler.build();
    }

    public static Bundle saveState(QrCodeScannerSettingsActivity qrCodeScannerSettingsActivity, Bundle bundle) {
        return QrCodeScannerSettingsActivityBundler.saveState(qrCodeScannerSettingsActivity, bundle);
    }

    public static void restoreState(QrCodeScannerSettingsActivity qrCodeScannerSettingsActivity, Bundle bundle) {
        QrCodeScannerSettingsActivityBundler.restoreState(qrCodeScannerSettingsActivity, bundle);
    }

    public static void inject(CompanyCheckPendingListActivity companyCheckPendingListActivity) {
        CompanyCheckPendingListActivityBundler.Parser parser = CompanyCheckPendingListActivityBundler.parse(companyCheckPendingListActivity.getIntent());
        if (!parser.isNull()) parser.into(companyCheckPendingListActivity);
    }

    /**
     * Only the project id is carried; the pending list has no other launch parameters.
     */
    public static CompanyCheckPendingListActivityBundler.Builder companyCheckPendingListActivity(String mProjectId) {
        return CompanyCheckPendingListActivityBundler.build().mProjectId(mProjectId);
    }

    public static Bundle saveState(CompanyCheckPendingListActivity companyCheckPendingListActivity, Bundle bundle) {
        return CompanyCheckPendingListActivityBundler.saveState(companyCheckPendingListActivity, bundle);
    }

    public static void restoreState(CompanyCheckPendingListActivity companyCheckPendingListActivity, Bundle bundle) {
        CompanyCheckPendingListActivityBundler.restoreState(companyCheckPendingListActivity, bundle);
    }

    public static void inject(DialogActivity dialogActivity) {
        DialogActivityBundler.Parser parser = DialogActivityBundler.parse(dialogActivity.getIntent());
        if (!parser.isNull()) parser.into(dialogActivity);
    }

    /**
     * mShowType is a plain int chosen by the caller; its meaning lives in DialogActivity, not
     * here.
     */
    public static DialogActivityBundler.Builder dialogActivity(int mShowType) {
        return DialogActivityBundler.build().mShowType(mShowType);
    }

    public static Bundle saveState(DialogActivity dialogActivity, Bundle bundle) {
        return DialogActivityBundler.saveState(dialogActivity, bundle);
    }

    public static void restoreState(DialogActivity dialogActivity, Bundle bundle) {
        DialogActivityBundler.restoreState(dialogActivity, bundle);
    }

    public static void inject(WorksheetEmailFiledFragment worksheetEmailFiledFragment) {
        WorksheetEmailFiledFragmentBundler.Parser parser = WorksheetEmailFiledFragmentBundler.parse(worksheetEmailFiledFragment.getArguments());
        if (!parser.isNull()) parser.into(worksheetEmailFiledFragment);
    }

    /**
     * Same class, id, control triple shape as the other worksheet field editors; mClass and mId
     * travel together and should be set as a pair.
     */
    public static WorksheetEmailFiledFragmentBundler.Builder worksheetEmailFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetEmailFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetEmailFiledFragment worksheetEmailFiledFragment, Bundle bundle) {
        return WorksheetEmailFiledFragmentBundler.saveState(worksheetEmailFiledFragment, bundle);
    }

    public static void restoreState(WorksheetEmailFiledFragment worksheetEmailFiledFragment, Bundle bundle) {
        WorksheetEmailFiledFragmentBundler.restoreState(worksheetEmailFiledFragment, bundle);
    }

    public static void inject(EditWorkSheetCardStyleActivity editWorkSheetCardStyleActivity) {
        EditWorkSheetCardStyleActivityBundler.Parser parser = EditWorkSheetCardStyleActivityBundler.parse(editWorkSheetCardStyleActivity.getIntent());
        if (!parser.isNull()) parser.into(editWorkSheetCardStyleActivity);
    }

    /**
     * Mirrors workSheetTableCardSettingActivity argument for argument but targets its own Bundler,
     * so the two screens keep independent extras.
     */
    public static EditWorkSheetCardStyleActivityBundler.Builder editWorkSheetCardStyleActivity(WorkSheetView mWorkSheetView, String mEventBusId, ArrayList<String> mHideControlIds, String mAppId) {
        return EditWorkSheetCardStyleActivityBundler.build()
                .mWorkSheetView(mWorkSheetView)
                .mEventBusId(mEventBusId)
                .mHideControlIds(mHideControlIds)
                .mAppId(mAppId);
    }

    public static Bundle saveState(EditWorkSheetCardStyleActivity editWorkSheetCardStyleActivity, Bundle bundle) {
        return EditWorkSheetCardStyleActivityBundler.saveState(editWorkSheetCardStyleActivity, bundle);
    }

    public static void restoreState(EditWorkSheetCardStyleActivity editWorkSheetCardStyleActivity, Bundle bundle) {
        EditWorkSheetCardStyleActivityBundler.restoreState(editWorkSheetCardStyleActivity, bundle);
    }

    public static void inject(ScheduleListFragment scheduleListFragment) {
        ScheduleListFragmentBundler.Parser parser = ScheduleListFragmentBundler.parse(scheduleListFragment.getArguments());
        if (!parser.isNull()) parser.into(scheduleListFragment);
    }

    /**
     * Unlike the other factories, the parameter names here have no m prefix, and the builder
     * setters follow them (clazz, id, type); renaming one side alone breaks the chain.
     */
    public static ScheduleListFragmentBundler.Builder scheduleListFragment(Class clazz, String id, int type) {
        return ScheduleListFragmentBundler.build()
                .clazz(clazz)
                .id(id)
                .type(type);
    }

    public static Bundle saveState(ScheduleListFragment scheduleListFragment, Bundle bundle) {
        return ScheduleListFragmentBundler.saveState(scheduleListFragment, bundle);
    }

    public static void restoreState(ScheduleListFragment scheduleListFragment, Bundle bundle) {
        ScheduleListFragmentBundler.restoreState(scheduleListFragment, bundle);
    }

    /**
     * ScheduleCalendarFragment has only restoreState here, with no inject, factory or saveState
     * overload, so its fields are restored only from a bundle produced elsewhere.
     */
    public static void restoreState(ScheduleCalendarFragment scheduleCalendarFragment, Bundle bundle) {
        ScheduleCalendarFragmentBundler.restoreState(scheduleCalendarFragment, bundle);
    }

    public static void inject(SystemSettingActivity systemSettingActivity) {
        SystemSettingActivityBundler.Parser parser = SystemSettingActivityBundler.parse(systemSettingActivity.getIntent());
        if (!parser.isNull()) parser.into(systemSettingActivity);
    }

    public static SystemSettingActivityBundler.Builder systemSettingActivity() {
        return SystemSettingActivityBundler.build();
    }

    public static Bundle saveState(SystemSettingActivity systemSettingActivity, Bundle bundle) {
        return SystemSettingActivityBundler.saveState(systemSettingActivity, bundle);
    }

    public static void restoreState(SystemSettingActivity systemSettingActivity, Bundle bundle) {
        SystemSettingActivityBundler.restoreState(systemSettingActivity, bundle);
    }

    /**
     * Reads arguments like the other fragments; with none set, the parser is null and the fragment
     * keeps its defaults.
     */
    public static void inject(ApkEmptyFragment apkEmptyFragment) {
        ApkEmptyFragmentBundler.Parser parser = ApkEmptyFragmentBundler.parse(apkEmptyFragment.getArguments());
        if (!parser.isNull()) parser.into(apkEmptyFragment);
    }

    public static ApkEmptyFragmentBundler.Builder apkEmptyFragment() {
        return ApkEmptyFragmentBundler.build();
    }

    public static Bundle saveState(ApkEmptyFragment apkEmptyFragment, Bundle bundle) {
        return ApkEmptyFragmentBundler.saveState(apkEmptyFragment, bundle);
    }

    public static void restoreState(ApkEmptyFragment apkEmptyFragment, Bundle bundle) {
        ApkEmptyFragmentBundler.restoreState(apkEmptyFragment, bundle);
    }

    /**
     * QRScanActivity has only inject here: its extras are parsed at start, but no overload here
     * saves or restores them across recreation, so they are re-read from the intent each time.
     */
    public static void inject(QRScanActivity qRScanActivity) {
        QRScanActivityBundler.Parser parser = QRScanActivityBundler.parse(qRScanActivity.getIntent());
        if (!parser.isNull()) parser.into(qRScanActivity);
    }
}
