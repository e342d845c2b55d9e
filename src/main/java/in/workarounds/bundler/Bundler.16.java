package in.workarounds.bundler;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.MyContactActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactActivityBundler;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragmentBundler;
import com.lorbedor.presentation.ui.apk.ApkAppListActivity;
import com.lorbedor.presentation.ui.apk.ApkAppListActivityBundler;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragmentBundler;
import com.lorbedor.presentation.ui.login.GuideToContactActivity;
import com.lorbedor.presentation.ui.login.GuideToContactActivityBundler;
import com.lorbedor.presentation.ui.other.RichEditorActivity;
import com.lorbedor.presentation.ui.other.RichEditorActivityBundler;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivity;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivity;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetModuleActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetModuleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLevelFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLevelFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilerDateRangeTypeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilerDateRangeTypeFragmentBundler;

import java.util.ArrayList;

/**
 * Inject, builder and state helpers for activities and fragments.
 */
@SuppressWarnings("ALL")
public class Bundler {

    /**
     * Copies the fragment's arguments into its fields. Fragments read getArguments(), activities
     * read getIntent(). The isNull() guard leaves the fields at their declared defaults when
     * nothing was passed, so a component opened without the builder does not fail here.
     */
    public static void inject(SelectWorkSheetFilerDateRangeTypeFragment target) {
        SelectWorkSheetFilerDateRangeTypeFragmentBundler.Parser parser = SelectWorkSheetFilerDateRangeTypeFragmentBundler.parse(target.getArguments());
        // If the Parser has no source Bundle, into() is skipped entirely. That means no field is
        // touched, not even with its default value.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Builder entry point for this fragment. Every argument is set in one chained call, so a
     * caller cannot leave mSelectType or mControl out by accident. Further setters may still be
     * chained on the returned Builder.
     */
    public static SelectWorkSheetFilerDateRangeTypeFragmentBundler.Builder selectWorkSheetFilerDateRangeTypeFragment(int mSelectType, WorksheetTemplateControl mControl) {
        return SelectWorkSheetFilerDateRangeTypeFragmentBundler.build().mSelectType(mSelectType).mControl(mControl);
    }

    /**
     * Writes the component's state into outState and returns what the generated bundler returns.
     * Call it from onSaveInstanceState and pair it with restoreState. Otherwise values changed
     * after inject are lost when the component is recreated.
     */
    public static Bundle saveState(SelectWorkSheetFilerDateRangeTypeFragment component, Bundle outState) {
        return SelectWorkSheetFilerDateRangeTypeFragmentBundler.saveState(component, outState);
    }

    /**
     * Reads back what saveState wrote. Run it after inject so restored values win over the
     * original launch arguments.
     */
    public static void restoreState(SelectWorkSheetFilerDateRangeTypeFragment component, Bundle savedInstanceState) {
        SelectWorkSheetFilerDateRangeTypeFragmentBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Activity variant: arguments come from getIntent() rather than getArguments(). Without the
     * isNull() guard, a launch with no extras would still reach into().
     */
    public static void inject(NewWorkSheetViewTabActivity target) {
        NewWorkSheetViewTabActivityBundler.Parser parser = NewWorkSheetViewTabActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mAppId, mAppWorkSheet and mAppSectionId are passed in that order. The fragment builder
     * newWorkSheetViewTabFragment takes the same three parameters, so the activity and fragment
     * receive identical inputs.
     */
    public static NewWorkSheetViewTabActivityBundler.Builder newWorkSheetViewTabActivity(String mAppId, AppWorkSheet mAppWorkSheet, String mAppSectionId) {
        return NewWorkSheetViewTabActivityBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mAppSectionId(mAppSectionId);
    }

    public static Bundle saveState(NewWorkSheetViewTabActivity component, Bundle outState) {
        return NewWorkSheetViewTabActivityBundler.saveState(component, outState);
    }

    public static void restoreState(NewWorkSheetViewTabActivity component, Bundle savedInstanceState) {
        NewWorkSheetViewTabActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Reads from getArguments(), so this only has data if the fragment was created through its
     * Builder, or its arguments were set by hand before it attached.
     */
    public static void inject(SelectDepartmentFragment target) {
        SelectDepartmentFragmentBundler.Parser parser = SelectDepartmentFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * isMulitipleSelect keeps its spelling because the generated Builder setter carries the same
     * name. Renaming the parameter alone does not rename the setter. mSelectedDepartMents is
     * passed through as the list object given.
     */
    public static SelectDepartmentFragmentBundler.Builder selectDepartmentFragment(String mCompanyId, boolean isMulitipleSelect, ArrayList<SelectDepartment> mSelectedDepartMents) {
        return SelectDepartmentFragmentBundler.build().mCompanyId(mCompanyId).isMulitipleSelect(isMulitipleSelect).mSelectedDepartMents(mSelectedDepartMents);
    }

    public static Bundle saveState(SelectDepartmentFragment component, Bundle outState) {
        return SelectDepartmentFragmentBundler.saveState(component, outState);
    }

    public static void restoreState(SelectDepartmentFragment component, Bundle savedInstanceState) {
        SelectDepartmentFragmentBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Intent-backed injection. A missing or empty intent leaves mApkInfo at its field default.
     */
    public static void inject(ApkAppListActivity target) {
        ApkAppListActivityBundler.Parser parser = ApkAppListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The only argument is mApkInfo. It has to be a type the generated bundler can put into a
     * Bundle, or building the intent fails.
     */
    public static ApkAppListActivityBundler.Builder apkAppListActivity(ApkInfo mApkInfo) {
        return ApkAppListActivityBundler.build().mApkInfo(mApkInfo);
    }

    public static Bundle saveState(ApkAppListActivity component, Bundle outState) {
        return ApkAppListActivityBundler.saveState(component, outState);
    }

    public static void restoreState(ApkAppListActivity component, Bundle savedInstanceState) {
        ApkAppListActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Intent-backed injection for the album screen. The isNull() check skips into() when the
     * intent carries no Bundle.
     */
    public static void inject(ImageAlbumActivity target) {
        ImageAlbumActivityBundler.Parser parser = ImageAlbumActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mFromClass is a raw Class, so the caller passes the opening component's class object itself.
     * mImages is passed as given, and the album takes its contents from the list at that point.
     */
    public static ImageAlbumActivityBundler.Builder imageAlbumActivity(Class mFromClass, String mFromId, ArrayList<PreviewImage> mImages) {
        return ImageAlbumActivityBundler.build().mFromClass(mFromClass).mFromId(mFromId).mImages(mImages);
    }

    public static Bundle saveState(ImageAlbumActivity component, Bundle outState) {
        return ImageAlbumActivityBundler.saveState(component, outState);
    }

    public static void restoreState(ImageAlbumActivity component, Bundle savedInstanceState) {
        ImageAlbumActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Fragment variant: reads getArguments(). All five builder values, including isAdminOrOwner,
     * are only present when the fragment was built through workSheetCalendarViewContainerFragment.
     */
    public static void inject(WorkSheetCalendarViewContainerFragment target) {
        WorkSheetCalendarViewContainerFragmentBundler.Parser parser = WorkSheetCalendarViewContainerFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The order of the chain is mAppId, mAppWorkSheet, mWorkSheetView, isAdminOrOwner, then
     * mProjectId. The boolean is set like any other field, so omitting it when using the Builder
     * directly leaves the field default.
     */
    public static WorkSheetCalendarViewContainerFragmentBundler.Builder workSheetCalendarViewContainerFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, boolean isAdminOrOwner, String mProjectId) {
        return WorkSheetCalendarViewContainerFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).isAdminOrOwner(isAdminOrOwner).mProjectId(mProjectId);
    }

    public static Bundle saveState(WorkSheetCalendarViewContainerFragment component, Bundle outState) {
        return WorkSheetCalendarViewContainerFragmentBundler.saveState(component, outState);
    }

    public static void restoreState(WorkSheetCalendarViewContainerFragment component, Bundle savedInstanceState) {
        WorkSheetCalendarViewContainerFragmentBundler.restoreState(component, savedInstanceState);
    }

    /**
     * This activity's builder takes no arguments. Injection still runs so that any extras added to
     * the Builder later are read without changing this method.
     */
    public static void inject(CreateEmptyWorksheetActivity target) {
        CreateEmptyWorksheetActivityBundler.Parser parser = CreateEmptyWorksheetActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Returns a bare Builder with nothing preset. It exists so this screen is started the same way
     * as the others.
     */
    public static CreateEmptyWorksheetActivityBundler.Builder createEmptyWorksheetActivity() {
        return CreateEmptyWorksheetActivityBundler.build();
    }

    public static Bundle saveState(CreateEmptyWorksheetActivity component, Bundle outState) {
        return CreateEmptyWorksheetActivityBundler.saveState(component, outState);
    }

    public static void restoreState(CreateEmptyWorksheetActivity component, Bundle savedInstanceState) {
        CreateEmptyWorksheetActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Intent-backed injection for the row-owner picker.
     */
    public static void inject(SelectWorkSheetRowOwnerActivity target) {
        SelectWorkSheetRowOwnerActivityBundler.Parser parser = SelectWorkSheetRowOwnerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * This is the longest chain here, seven values. Both mClass and mAppId/mViewId are forwarded,
     * so the picker needs no further lookup of the caller. mAssociateAll is a primitive, so it
     * always gets a value once passed.
     */
    public static SelectWorkSheetRowOwnerActivityBundler.Builder selectWorkSheetRowOwnerActivity(Contact mOwnAccount, String mWorkSheetId, String mRowId, boolean mAssociateAll, Class mClass, String mAppId, String mViewId) {
        return SelectWorkSheetRowOwnerActivityBundler.build().mOwnAccount(mOwnAccount).mWorkSheetId(mWorkSheetId).mRowId(mRowId).mAssociateAll(mAssociateAll).mClass(mClass).mAppId(mAppId).mViewId(mViewId);
    }

    public static Bundle saveState(SelectWorkSheetRowOwnerActivity component, Bundle outState) {
        return SelectWorkSheetRowOwnerActivityBundler.saveState(component, outState);
    }

    public static void restoreState(SelectWorkSheetRowOwnerActivity component, Bundle savedInstanceState) {
        SelectWorkSheetRowOwnerActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Intent-backed injection. Only mFolderId is expected.
     */
    public static void inject(TaskGanttChartActivity target) {
        TaskGanttChartActivityBundler.Parser parser = TaskGanttChartActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The only argument is mFolderId. Passing null sets a null value instead of skipping the
     * setter.
     */
    public static TaskGanttChartActivityBundler.Builder taskGanttChartActivity(String mFolderId) {
        return TaskGanttChartActivityBundler.build().mFolderId(mFolderId);
    }

    public static Bundle saveState(TaskGanttChartActivity component, Bundle outState) {
        return TaskGanttChartActivityBundler.saveState(component, outState);
    }

    public static void restoreState(TaskGanttChartActivity component, Bundle savedInstanceState) {
        TaskGanttChartActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Reads mSelectMode from the fragment arguments. It is an int, so it stays at its field
     * default when the arguments are absent.
     */
    public static void inject(MyGroupFragment target) {
        MyGroupFragmentBundler.Parser parser = MyGroupFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mSelectMode is an int whose allowed values are defined by MyGroupFragment, not checked here.
     */
    public static MyGroupFragmentBundler.Builder myGroupFragment(int mSelectMode) {
        return MyGroupFragmentBundler.build().mSelectMode(mSelectMode);
    }

    public static Bundle saveState(MyGroupFragment component, Bundle outState) {
        return MyGroupFragmentBundler.saveState(component, outState);
    }

    public static void restoreState(MyGroupFragment component, Bundle savedInstanceState) {
        MyGroupFragmentBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Intent-backed injection for the default time range screen.
     */
    public static void inject(WorksheetTimeRangeDefaultActivity target) {
        WorksheetTimeRangeDefaultActivityBundler.Parser parser = WorksheetTimeRangeDefaultActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mStartTime and mEndTime travel as String values, and mEnumDefault and mTaskType as ints. No
     * range or format check is done at this layer.
     */
    public static WorksheetTimeRangeDefaultActivityBundler.Builder worksheetTimeRangeDefaultActivity(Class mClass, String mId, int mEnumDefault, int mTaskType, String mStartTime, String mEndTime) {
        return WorksheetTimeRangeDefaultActivityBundler.build().mClass(mClass).mId(mId).mEnumDefault(mEnumDefault).mTaskType(mTaskType).mStartTime(mStartTime).mEndTime(mEndTime);
    }

    public static Bundle saveState(WorksheetTimeRangeDefaultActivity component, Bundle outState) {
        return WorksheetTimeRangeDefaultActivityBundler.saveState(component, outState);
    }

    public static void restoreState(WorksheetTimeRangeDefaultActivity component, Bundle savedInstanceState) {
        WorksheetTimeRangeDefaultActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Intent-backed injection for the rich editor.
     */
    public static void inject(RichEditorActivity target) {
        RichEditorActivityBundler.Parser parser = RichEditorActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mCanEdit is forwarded as given. The editor decides read-only mode from it alone, with no
     * fallback computed here.
     */
    public static RichEditorActivityBundler.Builder richEditorActivity(Class mClass, String mId, boolean mCanEdit) {
        return RichEditorActivityBundler.build().mClass(mClass).mId(mId).mCanEdit(mCanEdit);
    }

    public static Bundle saveState(RichEditorActivity component, Bundle outState) {
        return RichEditorActivityBundler.saveState(component, outState);
    }

    public static void restoreState(RichEditorActivity component, Bundle savedInstanceState) {
        RichEditorActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * The screen has no declared arguments. The inject call is kept so that every screen
     * initialises the same way.
     */
    public static void inject(GuideToContactActivity target) {
        GuideToContactActivityBundler.Parser parser = GuideToContactActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * A Builder with no fields set.
     */
    public static GuideToContactActivityBundler.Builder guideToContactActivity() {
        return GuideToContactActivityBundler.build();
    }

    public static Bundle saveState(GuideToContactActivity component, Bundle outState) {
        return GuideToContactActivityBundler.saveState(component, outState);
    }

    public static void restoreState(GuideToContactActivity component, Bundle savedInstanceState) {
        GuideToContactActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * A fragment with no declared arguments. The guard still prevents into() when getArguments()
     * is null.
     */
    public static void inject(HomeAppCategoryListFragment target) {
        HomeAppCategoryListFragmentBundler.Parser parser = HomeAppCategoryListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * A Builder with no fields set.
     */
    public static HomeAppCategoryListFragmentBundler.Builder homeAppCategoryListFragment() {
        return HomeAppCategoryListFragmentBundler.build();
    }

    public static Bundle saveState(HomeAppCategoryListFragment component, Bundle outState) {
        return HomeAppCategoryListFragmentBundler.saveState(component, outState);
    }

    public static void restoreState(HomeAppCategoryListFragment component, Bundle savedInstanceState) {
        HomeAppCategoryListFragmentBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Intent-backed injection. The screen has no declared arguments.
     */
    public static void inject(WorkSheetModuleActivity target) {
        WorkSheetModuleActivityBundler.Parser parser = WorkSheetModuleActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * A Builder with no fields set.
     */
    public static WorkSheetModuleActivityBundler.Builder workSheetModuleActivity() {
        return WorkSheetModuleActivityBundler.build();
    }

    public static Bundle saveState(WorkSheetModuleActivity component, Bundle outState) {
        return WorkSheetModuleActivityBundler.saveState(component, outState);
    }

    public static void restoreState(WorkSheetModuleActivity component, Bundle savedInstanceState) {
        WorkSheetModuleActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Intent-backed injection. The screen has no declared arguments.
     */
    public static void inject(MyContactActivity target) {
        MyContactActivityBundler.Parser parser = MyContactActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * A Builder with no fields set.
     */
    public static MyContactActivityBundler.Builder myContactActivity() {
        return MyContactActivityBundler.build();
    }

    public static Bundle saveState(MyContactActivity component, Bundle outState) {
        return MyContactActivityBundler.saveState(component, outState);
    }

    public static void restoreState(MyContactActivity component, Bundle savedInstanceState) {
        MyContactActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * The fragment twin of the NewWorkSheetViewTabActivity injection. It reads from arguments, not
     * from an intent.
     */
    public static void inject(NewWorkSheetViewTabFragment target) {
        NewWorkSheetViewTabFragmentBundler.Parser parser = NewWorkSheetViewTabFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The same three parameters as newWorkSheetViewTabActivity, so the activity can hand its
     * values straight to the fragment.
     */
    public static NewWorkSheetViewTabFragmentBundler.Builder newWorkSheetViewTabFragment(String mAppId, AppWorkSheet mAppWorkSheet, String mAppSectionId) {
        return NewWorkSheetViewTabFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mAppSectionId(mAppSectionId);
    }

    public static Bundle saveState(NewWorkSheetViewTabFragment component, Bundle outState) {
        return NewWorkSheetViewTabFragmentBundler.saveState(component, outState);
    }

    public static void restoreState(NewWorkSheetViewTabFragment component, Bundle savedInstanceState) {
        NewWorkSheetViewTabFragmentBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Fragment-argument injection for the level field screen.
     */
    public static void inject(WorksheetLevelFiledFragment target) {
        WorksheetLevelFiledFragmentBundler.Parser parser = WorksheetLevelFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Unlike every other component here, this one has no saveState or restoreState pair in this
     * class. Its injected fields rely solely on the fragment's arguments surviving recreation.
     */
    public static WorksheetLevelFiledFragmentBundler.Builder worksheetLevelFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetLevelFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }

}
