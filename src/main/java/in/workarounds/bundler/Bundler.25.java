package in.workarounds.bundler;

import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler;
import com.lorbedor.presentation.ui.app.AppLibraryListActivity;
import com.lorbedor.presentation.ui.app.AppLibraryListActivityBundler;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.BaseModuleActivityBundler;
import com.lorbedor.presentation.ui.cooperation.EditCooperationCardActivity;
import com.lorbedor.presentation.ui.cooperation.EditCooperationCardActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivity;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectDetailActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity;
import com.lorbedor.presentation.ui.task.ProjectMemberActivityBundler;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivity;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetGradeViewFiledActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetGradeViewFiledActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeValueActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2Bundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCheckBoxControlActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCheckBoxControlActivityBundler;

import java.util.ArrayList;

// Static helpers that inject arguments into, build arguments for, and save or restore the
// state of activities and fragments through their generated bundler classes.
public class Bundler {
    /**
     * Delegates to the generated bundler and returns whatever Bundle it produces. Callers should
     * use the returned Bundle rather than assume the one passed in was filled.
     */
    public static Bundle saveState(ModifyStageActivity instance, Bundle bundle) {
        return ModifyStageActivityBundler.saveState(instance, bundle);
    }

    /**
     * Pair this with saveState for the same class. Both delegate to one generated bundler, so the
     * keys written there are the keys read back here.
     */
    public static void restoreState(ModifyStageActivity instance, Bundle bundle) {
        ModifyStageActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Copies launch extras into the annotated fields of this activity. It must be called before
     * those fields are read, since until then they hold only their declared defaults.
     */
    public static void inject(KcSelectLocalFileActivity instance) {
        // Activities read their arguments from the launching Intent, so this must run after the
        // Intent is attached. The fragment overloads below read getArguments() instead.
        KcSelectLocalFileActivityBundler.Parser parser = KcSelectLocalFileActivityBundler.parse(instance.getIntent());
        // When the parser reports null, into() is skipped and every field keeps the value it
        // already had, so a launch without extras leaves the activity's defaults in place instead
        // of overwriting them.
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Starts a builder with the two values this activity needs already set. Further optional
     * values can be chained on the returned Builder before it is used.
     */
    public static KcSelectLocalFileActivityBundler.Builder kcSelectLocalFileActivity(Class fromClass, String fromId) {
        return KcSelectLocalFileActivityBundler.build().fromClass(fromClass).fromId(fromId);
    }

    /**
     * Keeps the activity's annotated fields across recreation. It mirrors the restoreState
     * overload below, so the two must stay matched.
     */
    public static Bundle saveState(KcSelectLocalFileActivity instance, Bundle bundle) {
        return KcSelectLocalFileActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(KcSelectLocalFileActivity instance, Bundle bundle) {
        KcSelectLocalFileActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Unlike most overloads here, the matching builder takes no arguments. Any extras this
     * activity reads are optional and come only from what the caller chains onto the builder.
     */
    public static void inject(BaseModuleActivity instance) {
        BaseModuleActivityBundler.Parser parser = BaseModuleActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Returns a bare builder with nothing preset. Nothing here forces any value to be supplied
     * before launch.
     */
    public static BaseModuleActivityBundler.Builder baseModuleActivity() {
        return BaseModuleActivityBundler.build();
    }

    public static Bundle saveState(BaseModuleActivity instance, Bundle bundle) {
        return BaseModuleActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(BaseModuleActivity instance, Bundle bundle) {
        BaseModuleActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(SelectWorkSheetReportDateRangeValueActivity instance) {
        SelectWorkSheetReportDateRangeValueActivityBundler.Parser parser = SelectWorkSheetReportDateRangeValueActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * The report object is handed to the builder as given. Whether it is copied or kept by
     * reference depends on the generated Builder, not on this method.
     */
    public static SelectWorkSheetReportDateRangeValueActivityBundler.Builder selectWorkSheetReportDateRangeValueActivity(WorkSheetReport mWorkSheetReport) {
        return SelectWorkSheetReportDateRangeValueActivityBundler.build().mWorkSheetReport(mWorkSheetReport);
    }

    public static Bundle saveState(SelectWorkSheetReportDateRangeValueActivity instance, Bundle bundle) {
        return SelectWorkSheetReportDateRangeValueActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(SelectWorkSheetReportDateRangeValueActivity instance, Bundle bundle) {
        SelectWorkSheetReportDateRangeValueActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(SelectCardCheckBoxControlActivity instance) {
        SelectCardCheckBoxControlActivityBundler.Parser parser = SelectCardCheckBoxControlActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Both identifiers are chained in this order onto one builder. Passing null here simply sets a
     * null value rather than failing in this method.
     */
    public static SelectCardCheckBoxControlActivityBundler.Builder selectCardCheckBoxControlActivity(String mEventBusId, String mSelectControlId) {
        return SelectCardCheckBoxControlActivityBundler.build().mEventBusId(mEventBusId).mSelectControlId(mSelectControlId);
    }

    public static Bundle saveState(SelectCardCheckBoxControlActivity instance, Bundle bundle) {
        return SelectCardCheckBoxControlActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(SelectCardCheckBoxControlActivity instance, Bundle bundle) {
        SelectCardCheckBoxControlActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(WorkSheetRowOwnerActivity instance) {
        WorkSheetRowOwnerActivityBundler.Parser parser = WorkSheetRowOwnerActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Six values are set in one chain. Both Contact arguments are separate extras, so swapping
     * mOwnAccount and mActionUser compiles but passes the wrong users.
     */
    public static WorkSheetRowOwnerActivityBundler.Builder workSheetRowOwnerActivity(Contact mOwnAccount, WorkSheetDetail mWorkSheetDetail, String mRowId, Contact mActionUser, String mAppId, String mViewId) {
        return WorkSheetRowOwnerActivityBundler.build().mOwnAccount(mOwnAccount).mWorkSheetDetail(mWorkSheetDetail).mRowId(mRowId).mActionUser(mActionUser).mAppId(mAppId).mViewId(mViewId);
    }

    public static Bundle saveState(WorkSheetRowOwnerActivity instance, Bundle bundle) {
        return WorkSheetRowOwnerActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(WorkSheetRowOwnerActivity instance, Bundle bundle) {
        WorkSheetRowOwnerActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(ProjectMemberActivity instance) {
        ProjectMemberActivityBundler.Parser parser = ProjectMemberActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Same single-parameter shape as projectDetailActivity. The two builders are separate classes,
     * so a builder for one screen cannot launch the other.
     */
    public static ProjectMemberActivityBundler.Builder projectMemberActivity(String projectId) {
        return ProjectMemberActivityBundler.build().projectId(projectId);
    }

    public static Bundle saveState(ProjectMemberActivity instance, Bundle bundle) {
        return ProjectMemberActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(ProjectMemberActivity instance, Bundle bundle) {
        ProjectMemberActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(WorksheetRecordFilterFragment2 instance) {
        // Fragments take arguments from getArguments(), not an Intent. The builder's output has to
        // be set as the fragment's arguments before this runs, or the parser finds nothing and the
        // fields stay untouched.
        WorksheetRecordFilterFragment2Bundler.Parser parser = WorksheetRecordFilterFragment2Bundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * mDataType and mSelectSize are plain ints, so a caller that omits a meaningful value still
     * passes whatever int it supplies. Nothing here checks their range.
     */
    public static WorksheetRecordFilterFragment2Bundler.Builder worksheetRecordFilterFragment2(Class mClass, String mId, ArrayList<TaskProjectOption> mOptions, String mControlId, int mDataType, int mSelectSize) {
        return WorksheetRecordFilterFragment2Bundler.build().mClass(mClass).mId(mId).mOptions(mOptions).mControlId(mControlId).mDataType(mDataType).mSelectSize(mSelectSize);
    }

    public static Bundle saveState(WorksheetRecordFilterFragment2 instance, Bundle bundle) {
        return WorksheetRecordFilterFragment2Bundler.saveState(instance, bundle);
    }

    public static void restoreState(WorksheetRecordFilterFragment2 instance, Bundle bundle) {
        WorksheetRecordFilterFragment2Bundler.restoreState(instance, bundle);
    }

    public static void inject(EditMemberPermissionFirstActivity instance) {
        EditMemberPermissionFirstActivityBundler.Parser parser = EditMemberPermissionFirstActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * mClass and mId are chained first. This mirrors the Class/String pairing used by several
     * other builders in this file.
     */
    public static EditMemberPermissionFirstActivityBundler.Builder editMemberPermissionFirstActivity(Class mClass, String mId, String mWorksheetId) {
        return EditMemberPermissionFirstActivityBundler.build().mClass(mClass).mId(mId).mWorksheetId(mWorksheetId);
    }

    public static Bundle saveState(EditMemberPermissionFirstActivity instance, Bundle bundle) {
        return EditMemberPermissionFirstActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(EditMemberPermissionFirstActivity instance, Bundle bundle) {
        EditMemberPermissionFirstActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(AppLibraryListActivity instance) {
        AppLibraryListActivityBundler.Parser parser = AppLibraryListActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Only the category is preset. Any other field the activity injects keeps its default unless
     * it is chained onto the returned builder.
     */
    public static AppLibraryListActivityBundler.Builder appLibraryListActivity(AppCategory mAppCategory) {
        return AppLibraryListActivityBundler.build().mAppCategory(mAppCategory);
    }

    public static Bundle saveState(AppLibraryListActivity instance, Bundle bundle) {
        return AppLibraryListActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(AppLibraryListActivity instance, Bundle bundle) {
        AppLibraryListActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(WorksheetTitleFiledFragment instance) {
        WorksheetTitleFiledFragmentBundler.Parser parser = WorksheetTitleFiledFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Builds arguments for a fragment. The result belongs in setArguments, not in an Intent, to
     * match the getArguments() read in inject.
     */
    public static WorksheetTitleFiledFragmentBundler.Builder worksheetTitleFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetTitleFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetTitleFiledFragment instance, Bundle bundle) {
        return WorksheetTitleFiledFragmentBundler.saveState(instance, bundle);
    }

    public static void restoreState(WorksheetTitleFiledFragment instance, Bundle bundle) {
        WorksheetTitleFiledFragmentBundler.restoreState(instance, bundle);
    }

    public static void inject(ScheduleMemberFragment instance) {
        ScheduleMemberFragmentBundler.Parser parser = ScheduleMemberFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * The view-model is passed straight into the builder. Its suitability for a Bundle depends on
     * how the generated bundler stores that type.
     */
    public static ScheduleMemberFragmentBundler.Builder scheduleMemberFragment(ScheduleDetailVM mScheduleDetailVM) {
        return ScheduleMemberFragmentBundler.build().mScheduleDetailVM(mScheduleDetailVM);
    }

    public static Bundle saveState(ScheduleMemberFragment instance, Bundle bundle) {
        return ScheduleMemberFragmentBundler.saveState(instance, bundle);
    }

    public static void restoreState(ScheduleMemberFragment instance, Bundle bundle) {
        ScheduleMemberFragmentBundler.restoreState(instance, bundle);
    }

    public static void inject(QRCodeScannerActivity instance) {
        QRCodeScannerActivityBundler.Parser parser = QRCodeScannerActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * No required values. The scanner can be launched with a bare builder.
     */
    public static QRCodeScannerActivityBundler.Builder qRCodeScannerActivity() {
        return QRCodeScannerActivityBundler.build();
    }

    public static Bundle saveState(QRCodeScannerActivity instance, Bundle bundle) {
        return QRCodeScannerActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(QRCodeScannerActivity instance, Bundle bundle) {
        QRCodeScannerActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(NewWorkFlowToDoListFragment instance) {
        NewWorkFlowToDoListFragmentBundler.Parser parser = NewWorkFlowToDoListFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * The int and boolean are primitives, so they are always present in the builder. A fragment
     * injected from these arguments never sees them as missing.
     */
    public static NewWorkFlowToDoListFragmentBundler.Builder newWorkFlowToDoListFragment(int mToDoType, boolean mIsFinished) {
        return NewWorkFlowToDoListFragmentBundler.build().mToDoType(mToDoType).mIsFinished(mIsFinished);
    }

    public static Bundle saveState(NewWorkFlowToDoListFragment instance, Bundle bundle) {
        return NewWorkFlowToDoListFragmentBundler.saveState(instance, bundle);
    }

    public static void restoreState(NewWorkFlowToDoListFragment instance, Bundle bundle) {
        NewWorkFlowToDoListFragmentBundler.restoreState(instance, bundle);
    }

    public static void inject(EditCooperationCardActivity instance) {
        EditCooperationCardActivityBundler.Parser parser = EditCooperationCardActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Takes the forbidden-suites value as one pre-joined String. Any splitting is left to the
     * receiving activity.
     */
    public static EditCooperationCardActivityBundler.Builder editCooperationCardActivity(String forbidSuitesStr) {
        return EditCooperationCardActivityBundler.build().forbidSuitesStr(forbidSuitesStr);
    }

    public static Bundle saveState(EditCooperationCardActivity instance, Bundle bundle) {
        return EditCooperationCardActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(EditCooperationCardActivity instance, Bundle bundle) {
        EditCooperationCardActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(SelectWorkSheetGradeViewFiledActivity instance) {
        SelectWorkSheetGradeViewFiledActivityBundler.Parser parser = SelectWorkSheetGradeViewFiledActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * The longest chain here, at eight setters. mClass is set last, after mId, and all of them are
     * positional, so the three String ids after the entity are easy to transpose.
     */
    public static SelectWorkSheetGradeViewFiledActivityBundler.Builder selectWorkSheetGradeViewFiledActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, String mSelectedControlId, boolean mIsAdd, String mProjectId, String mAppId, String mWorkSheetId, String mId, Class mClass) {
        return SelectWorkSheetGradeViewFiledActivityBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mSelectedControlId(mSelectedControlId).mIsAdd(mIsAdd).mProjectId(mProjectId).mAppId(mAppId).mWorkSheetId(mWorkSheetId).mId(mId).mClass(mClass);
    }

    public static Bundle saveState(SelectWorkSheetGradeViewFiledActivity instance, Bundle bundle) {
        return SelectWorkSheetGradeViewFiledActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(SelectWorkSheetGradeViewFiledActivity instance, Bundle bundle) {
        SelectWorkSheetGradeViewFiledActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(ProjectDetailActivity instance) {
        ProjectDetailActivityBundler.Parser parser = ProjectDetailActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Only the project id is preset before launch.
     */
    public static ProjectDetailActivityBundler.Builder projectDetailActivity(String projectId) {
        return ProjectDetailActivityBundler.build().projectId(projectId);
    }

    public static Bundle saveState(ProjectDetailActivity instance, Bundle bundle) {
        return ProjectDetailActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(ProjectDetailActivity instance, Bundle bundle) {
        ProjectDetailActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(ModifyMobileActivity instance) {
        ModifyMobileActivityBundler.Parser parser = ModifyMobileActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * The boolean is always written. A receiver cannot tell "false" apart from "not given".
     */
    public static ModifyMobileActivityBundler.Builder modifyMobileActivity(boolean isForBind) {
        return ModifyMobileActivityBundler.build().isForBind(isForBind);
    }

    public static Bundle saveState(ModifyMobileActivity instance, Bundle bundle) {
        return ModifyMobileActivityBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields written by the matching saveState. A bundle saved by a different class's
     * bundler will not carry the expected keys.
     */
    public static void restoreState(ModifyMobileActivity instance, Bundle bundle) {
        ModifyMobileActivityBundler.restoreState(instance, bundle);
    }
}
