package in.workarounds.bundler;

import android.os.Bundle;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivityBundler;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivity;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivityBundler;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragmentBundler;
import com.lorbedor.presentation.ui.mine.InviteWorkmateActivity;
import com.lorbedor.presentation.ui.mine.InviteWorkmateActivityBundler;
import com.lorbedor.presentation.ui.post.PostActivity;
import com.lorbedor.presentation.ui.post.PostActivityBundler;
import com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskListFragment;
import com.lorbedor.presentation.ui.task.TaskListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivity;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectProjectRoleFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectProjectRoleFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetFiledLocationDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetFiledLocationDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragmentBundler;

import java.util.ArrayList;

/**
 * Static helpers that forward injection, builder creation, and state save/restore calls
 * to the per-screen bundler classes for activities and fragments.
 */
public class Bundler {
    /**
     * Builder for the sort-controls fragment. Values are chained in the order given, and isAsnc
     * stays a boxed Boolean, so a caller may pass null.
     */
    public static WorkSheetListSortControlsFragmentBundler.Builder workSheetListSortControlsFragment(WorksheetTemplateEntity mWorksheetTemplateEntity, String mSelectControlId, Boolean isAsnc, WorkSheetView mWorkSheetView) {
        return WorkSheetListSortControlsFragmentBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mSelectControlId(mSelectControlId).isAsnc(isAsnc).mWorkSheetView(mWorkSheetView);
    }

    /**
     * Writes this fragment's bundler-managed fields into the given bundle and returns what the
     * bundler returns. Call it from the state-saving callback so restoreState can read the same
     * keys back.
     */
    public static Bundle saveState(WorkSheetListSortControlsFragment instance, Bundle bundle) {
        return WorkSheetListSortControlsFragmentBundler.saveState(instance, bundle);
    }

    /**
     * Reads the fields written by saveState back into the instance. Pair it with saveState on the
     * same screen type, because each bundler uses its own keys.
     */
    public static void restoreState(WorkSheetListSortControlsFragment instance, Bundle bundle) {
        WorkSheetListSortControlsFragmentBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the activity's fields from its launching Intent. When the parser reports null, the
     * fields keep whatever values they already hold.
     */
    public static void inject(ProjectMoreSettingActivity instance) {
        // Activities read from getIntent(), while the fragment overloads read from getArguments().
        // Mixing the two would parse the wrong source.
        ProjectMoreSettingActivityBundler.Parser parser = ProjectMoreSettingActivityBundler.parse(instance.getIntent());
        // Only an Intent the parser accepts is copied into the instance.
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * This screen takes no required values, so the bare builder is returned for callers to fill
     * in.
     */
    public static ProjectMoreSettingActivityBundler.Builder projectMoreSettingActivity() {
        return ProjectMoreSettingActivityBundler.build();
    }

    /**
     * Saves this activity's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(ProjectMoreSettingActivity instance, Bundle bundle) {
        return ProjectMoreSettingActivityBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(ProjectMoreSettingActivity instance, Bundle bundle) {
        ProjectMoreSettingActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the fragment's fields from getArguments(). When the parser reports null, nothing is
     * changed.
     */
    public static void inject(TaskListFragment instance) {
        TaskListFragmentBundler.Parser parser = TaskListFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * This fragment takes no required values, so the bare builder is returned.
     */
    public static TaskListFragmentBundler.Builder taskListFragment() {
        return TaskListFragmentBundler.build();
    }

    /**
     * Saves this fragment's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(TaskListFragment instance, Bundle bundle) {
        return TaskListFragmentBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(TaskListFragment instance, Bundle bundle) {
        TaskListFragmentBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the activity's fields from its Intent, but only when the parser reports non-null.
     */
    public static void inject(SelectWorkSheetViewSortControlActivity instance) {
        SelectWorkSheetViewSortControlActivityBundler.Parser parser = SelectWorkSheetViewSortControlActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Chains the sort item, id and class in that order. The raw Class parameter accepts any class.
     */
    public static SelectWorkSheetViewSortControlActivityBundler.Builder selectWorkSheetViewSortControlActivity(WorkSheetFilterItem mSortItem, String mId, Class mClass) {
        return SelectWorkSheetViewSortControlActivityBundler.build().mSortItem(mSortItem).mId(mId).mClass(mClass);
    }

    /**
     * Saves this activity's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(SelectWorkSheetViewSortControlActivity instance, Bundle bundle) {
        return SelectWorkSheetViewSortControlActivityBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(SelectWorkSheetViewSortControlActivity instance, Bundle bundle) {
        SelectWorkSheetViewSortControlActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the activity's fields from its Intent, but only when the parser reports non-null.
     */
    public static void inject(AddressBookSelectActivity instance) {
        AddressBookSelectActivityBundler.Parser parser = AddressBookSelectActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * mSelectType is passed through as a plain int. This method applies no range check.
     */
    public static AddressBookSelectActivityBundler.Builder addressBookSelectActivity(int mSelectType, Class mClass, String mSourceId) {
        return AddressBookSelectActivityBundler.build().mSelectType(mSelectType).mClass(mClass).mSourceId(mSourceId);
    }

    /**
     * Saves this activity's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(AddressBookSelectActivity instance, Bundle bundle) {
        return AddressBookSelectActivityBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(AddressBookSelectActivity instance, Bundle bundle) {
        AddressBookSelectActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the fragment's fields from getArguments(), but only when the parser reports non-null.
     */
    public static void inject(WorksheetRecordFilterContainerFragment instance) {
        WorksheetRecordFilterContainerFragmentBundler.Parser parser = WorksheetRecordFilterContainerFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * The controls list is handed to the builder as given. This method makes no copy of it.
     */
    public static WorksheetRecordFilterContainerFragmentBundler.Builder worksheetRecordFilterContainerFragment(Class mClass, String mId, ArrayList<WorksheetTemplateControl> mControls) {
        return WorksheetRecordFilterContainerFragmentBundler.build().mClass(mClass).mId(mId).mControls(mControls);
    }

    /**
     * Saves this fragment's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(WorksheetRecordFilterContainerFragment instance, Bundle bundle) {
        return WorksheetRecordFilterContainerFragmentBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(WorksheetRecordFilterContainerFragment instance, Bundle bundle) {
        WorksheetRecordFilterContainerFragmentBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the fragment's fields from getArguments(), but only when the parser reports non-null.
     */
    public static void inject(WorkSheetFilterSortFragment instance) {
        WorkSheetFilterSortFragmentBundler.Parser parser = WorkSheetFilterSortFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Takes the same values as the sort-controls fragment builder plus mClass. isAsnc is boxed and
     * may be null.
     */
    public static WorkSheetFilterSortFragmentBundler.Builder workSheetFilterSortFragment(WorksheetTemplateEntity mWorksheetTemplateEntity, Class mClass, String mSelectControlId, Boolean isAsnc, WorkSheetView mWorkSheetView) {
        return WorkSheetFilterSortFragmentBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mClass(mClass).mSelectControlId(mSelectControlId).isAsnc(isAsnc).mWorkSheetView(mWorkSheetView);
    }

    /**
     * Saves this fragment's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(WorkSheetFilterSortFragment instance, Bundle bundle) {
        return WorkSheetFilterSortFragmentBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(WorkSheetFilterSortFragment instance, Bundle bundle) {
        WorkSheetFilterSortFragmentBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the activity's fields from its Intent, but only when the parser reports non-null.
     */
    public static void inject(PostActivity instance) {
        PostActivityBundler.Parser parser = PostActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * The builder setter is named mPostTye, and any rename has to match it exactly.
     */
    public static PostActivityBundler.Builder postActivity(int mPostTye, String mSourceId) {
        return PostActivityBundler.build().mPostTye(mPostTye).mSourceId(mSourceId);
    }

    /**
     * Saves this activity's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(PostActivity instance, Bundle bundle) {
        return PostActivityBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(PostActivity instance, Bundle bundle) {
        PostActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the activity's fields from its Intent, but only when the parser reports non-null.
     */
    public static void inject(AddFieldActivity instance) {
        AddFieldActivityBundler.Parser parser = AddFieldActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * mHasCompany is a primitive boolean, so the value is always supplied and is never null.
     */
    public static AddFieldActivityBundler.Builder addFieldActivity(Class mClass, String mId, boolean mHasCompany) {
        return AddFieldActivityBundler.build().mClass(mClass).mId(mId).mHasCompany(mHasCompany);
    }

    /**
     * Saves this activity's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(AddFieldActivity instance, Bundle bundle) {
        return AddFieldActivityBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(AddFieldActivity instance, Bundle bundle) {
        AddFieldActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the fragment's fields from getArguments(), but only when the parser reports non-null.
     */
    public static void inject(DownloadedFragment instance) {
        DownloadedFragmentBundler.Parser parser = DownloadedFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * This fragment takes no required values, so the bare builder is returned.
     */
    public static DownloadedFragmentBundler.Builder downloadedFragment() {
        return DownloadedFragmentBundler.build();
    }

    /**
     * Saves this fragment's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(DownloadedFragment instance, Bundle bundle) {
        return DownloadedFragmentBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(DownloadedFragment instance, Bundle bundle) {
        DownloadedFragmentBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the fragment's fields from getArguments(), but only when the parser reports non-null.
     */
    public static void inject(ProjectTemplatesListFragment instance) {
        ProjectTemplatesListFragmentBundler.Parser parser = ProjectTemplatesListFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * The type name is set before the template id. Both are strings, so swapping the arguments
     * would compile without error.
     */
    public static ProjectTemplatesListFragmentBundler.Builder projectTemplatesListFragment(String mTemplateTypeName, String mTemplateId) {
        return ProjectTemplatesListFragmentBundler.build().mTemplateTypeName(mTemplateTypeName).mTemplateId(mTemplateId);
    }

    /**
     * Saves this fragment's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(ProjectTemplatesListFragment instance, Bundle bundle) {
        return ProjectTemplatesListFragmentBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(ProjectTemplatesListFragment instance, Bundle bundle) {
        ProjectTemplatesListFragmentBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the activity's fields from its Intent, but only when the parser reports non-null.
     */
    public static void inject(InviteWorkmateActivity instance) {
        InviteWorkmateActivityBundler.Parser parser = InviteWorkmateActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Unlike the other builders here, the setters are named sourceId and clazz, without the m
     * prefix.
     */
    public static InviteWorkmateActivityBundler.Builder inviteWorkmateActivity(String sourceId, Class clazz) {
        return InviteWorkmateActivityBundler.build().sourceId(sourceId).clazz(clazz);
    }

    /**
     * Saves this activity's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(InviteWorkmateActivity instance, Bundle bundle) {
        return InviteWorkmateActivityBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(InviteWorkmateActivity instance, Bundle bundle) {
        InviteWorkmateActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the fragment's fields from getArguments(), but only when the parser reports non-null.
     */
    public static void inject(WorksheetTimeRangeFiledFragment instance) {
        WorksheetTimeRangeFiledFragmentBundler.Parser parser = WorksheetTimeRangeFiledFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Takes the same parameters as the location-detail fragment builder but targets a different
     * bundler.
     */
    public static WorksheetTimeRangeFiledFragmentBundler.Builder worksheetTimeRangeFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetTimeRangeFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }

    /**
     * Saves this fragment's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(WorksheetTimeRangeFiledFragment instance, Bundle bundle) {
        return WorksheetTimeRangeFiledFragmentBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(WorksheetTimeRangeFiledFragment instance, Bundle bundle) {
        WorksheetTimeRangeFiledFragmentBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the activity's fields from its Intent, but only when the parser reports non-null.
     */
    public static void inject(WorkSheetGradeViewRecordListFullScreenActivity instance) {
        WorkSheetGradeViewRecordListFullScreenActivityBundler.Parser parser = WorkSheetGradeViewRecordListFullScreenActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Nine values are chained in parameter order. scale and preScale are both floats and
     * mIsAppLock and mIsExpire are both booleans, so swapped arguments within each pair still
     * compile.
     */
    public static WorkSheetGradeViewRecordListFullScreenActivityBundler.Builder workSheetGradeViewRecordListFullScreenActivity(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mHasOneMoreView, float scale, float preScale, boolean mIsAppLock, boolean mIsExpire) {
        return WorkSheetGradeViewRecordListFullScreenActivityBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).mControlPermissions(mControlPermissions).mHasOneMoreView(mHasOneMoreView).scale(scale).preScale(preScale).mIsAppLock(mIsAppLock).mIsExpire(mIsExpire);
    }

    /**
     * Saves this activity's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(WorkSheetGradeViewRecordListFullScreenActivity instance, Bundle bundle) {
        return WorkSheetGradeViewRecordListFullScreenActivityBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(WorkSheetGradeViewRecordListFullScreenActivity instance,
                                    Bundle bundle) {
        WorkSheetGradeViewRecordListFullScreenActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the fragment's fields from getArguments(), but only when the parser reports non-null.
     */
    public static void inject(SelectProjectRoleFragment instance) {
        SelectProjectRoleFragmentBundler.Parser parser = SelectProjectRoleFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Takes two primitive boolean flags in a fixed order. Swapping them still compiles.
     */
    public static SelectProjectRoleFragmentBundler.Builder selectProjectRoleFragment(String mCompanyId, boolean isMulitipleSelect, boolean isShowCurrentRoleSelect) {
        return SelectProjectRoleFragmentBundler.build().mCompanyId(mCompanyId).isMulitipleSelect(isMulitipleSelect).isShowCurrentRoleSelect(isShowCurrentRoleSelect);
    }

    /**
     * Saves this fragment's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(SelectProjectRoleFragment instance, Bundle bundle) {
        return SelectProjectRoleFragmentBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(SelectProjectRoleFragment instance, Bundle bundle) {
        SelectProjectRoleFragmentBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the activity's fields from its Intent, but only when the parser reports non-null.
     */
    public static void inject(EditAppDescriptionActivity instance) {
        EditAppDescriptionActivityBundler.Parser parser = EditAppDescriptionActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * mNeedSubmitApi is a primitive boolean passed straight through to the builder.
     */
    public static EditAppDescriptionActivityBundler.Builder editAppDescriptionActivity(AppDetailData mAppDetailData, boolean mNeedSubmitApi) {
        return EditAppDescriptionActivityBundler.build().mAppDetailData(mAppDetailData).mNeedSubmitApi(mNeedSubmitApi);
    }

    /**
     * Saves this activity's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(EditAppDescriptionActivity instance, Bundle bundle) {
        return EditAppDescriptionActivityBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(EditAppDescriptionActivity instance, Bundle bundle) {
        EditAppDescriptionActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the fragment's fields from getArguments(), but only when the parser reports non-null.
     */
    public static void inject(WorkSheetFiledLocationDetailFragment instance) {
        WorkSheetFiledLocationDetailFragmentBundler.Parser parser = WorkSheetFiledLocationDetailFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Takes the same parameters as the time-range fragment builder but targets a different
     * bundler.
     */
    public static WorkSheetFiledLocationDetailFragmentBundler.Builder workSheetFiledLocationDetailFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorkSheetFiledLocationDetailFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }

    /**
     * Saves this fragment's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(WorkSheetFiledLocationDetailFragment instance, Bundle bundle) {
        return WorkSheetFiledLocationDetailFragmentBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(WorkSheetFiledLocationDetailFragment instance, Bundle bundle) {
        WorkSheetFiledLocationDetailFragmentBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the activity's fields from its Intent, but only when the parser reports non-null.
     */
    public static void inject(EmptySubordinateTaskActivity instance) {
        EmptySubordinateTaskActivityBundler.Parser parser = EmptySubordinateTaskActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

}
