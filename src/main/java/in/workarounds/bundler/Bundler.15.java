package in.workarounds.bundler;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserAddressBookFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragmentBundler;
import com.lorbedor.presentation.ui.share.AmbassadorRulerActivity;
import com.lorbedor.presentation.ui.share.AmbassadorRulerActivityBundler;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivityBundler;
import com.lorbedor.presentation.ui.task.WorkingWithListFragment;
import com.lorbedor.presentation.ui.task.WorkingWithListFragmentBundler;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragmentBundler;
import com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragment;
import com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageShareActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.MdFileOrImagePrintActivity;
import com.lorbedor.presentation.ui.worksheet.MdFileOrImagePrintActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectRowPrintExportModelActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRowPrintExportModelActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetControlsActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetControlsActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetOptionColorActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetOptionColorActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectFilterDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectFilterDepartmentDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivity;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivityBundler;

import java.util.ArrayList;

/**
 * Inject, builder and state helpers for several screens, fragments and
 * activities, each delegating to its matching bundler class.
 */
public class Bundler {

  /**
   * Fragments read their values from getArguments(), not an intent. When the parser reports
   * isNull(), into() is skipped and the target's fields keep whatever values they already hold, so
   * code after inject must not assume they were set.
   */
  public static void inject(ScheduleDateListFragment target) {
    ScheduleDateListFragmentBundler.Parser parser = ScheduleDateListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Each parameter goes into its own chained setter on a fresh builder, so the order of the Java
   * parameters only has to match the method signature, not any key order. Here mClass goes to
   * clazz(), mId to id() and mType to type(), so these setter names differ from the parameter
   * names.
   */
  public static ScheduleDateListFragmentBundler.Builder scheduleDateListFragment(Class mClass, String mId, int mType) {
    return ScheduleDateListFragmentBundler.build().clazz(mClass).id(mId).type(mType);
  }

  /**
   * Hands the caller's bundle to the matching bundler and returns its result. Callers should use
   * the returned Bundle rather than assume the one passed in was written to.
   */
  public static Bundle saveState(ScheduleDateListFragment target, Bundle state) {
    return ScheduleDateListFragmentBundler.saveState(target, state);
  }

  /**
   * Pair this with saveState for the same type. A bundle saved for one screen type is read here
   * only by that type's bundler.
   */
  public static void restoreState(ScheduleDateListFragment target, Bundle state) {
    ScheduleDateListFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectCompanyFragment target) {
    SelectCompanyFragmentBundler.Parser parser = SelectCompanyFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  public static SelectCompanyFragmentBundler.Builder selectCompanyFragment(String mProjectId) {
    return SelectCompanyFragmentBundler.build().mProjectId(mProjectId);
  }

  public static Bundle saveState(SelectCompanyFragment target, Bundle state) {
    return SelectCompanyFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectCompanyFragment target, Bundle state) {
    SelectCompanyFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectJobFragment target) {
    SelectJobFragmentBundler.Parser parser = SelectJobFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The selected jobs list and the project id are both stored, and the list keeps whatever jobs
   * the caller already chose.
   */
  public static SelectJobFragmentBundler.Builder selectJobFragment(ArrayList<CompanyJob> mSelectJobs, String mProjectId) {
    return SelectJobFragmentBundler.build().mSelectJobs(mSelectJobs).mProjectId(mProjectId);
  }

  public static Bundle saveState(SelectJobFragment target, Bundle state) {
    return SelectJobFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectJobFragment target, Bundle state) {
    SelectJobFragmentBundler.restoreState(target, state);
  }

  /**
   * Activities are parsed from getIntent() rather than from arguments. A target started without
   * the extras this builder writes takes the isNull() path and keeps its current field values.
   */
  public static void inject(SelectRowPrintExportModelActivity target) {
    SelectRowPrintExportModelActivityBundler.Parser parser = SelectRowPrintExportModelActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Builds the launch data from eight values in one fixed chain: appId, sheetId, view, rowId,
   * rowName, class, event-bus id and project id. Adding a field means changing this signature and
   * every caller of it.
   */
  public static SelectRowPrintExportModelActivityBundler.Builder selectRowPrintExportModelActivity(String mAppId, String mWorkSheetId, WorkSheetView mWorkSheetView, String mRowId, String mRowName, Class mClass, String mEventBusId, String mProjectId) {
    return SelectRowPrintExportModelActivityBundler.build().mAppId(mAppId).mWorkSheetId(mWorkSheetId).mWorkSheetView(mWorkSheetView).mRowId(mRowId).mRowName(mRowName).mClass(mClass).mEventBusId(mEventBusId).mProjectId(mProjectId);
  }

  public static Bundle saveState(SelectRowPrintExportModelActivity target, Bundle state) {
    return SelectRowPrintExportModelActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectRowPrintExportModelActivity target, Bundle state) {
    SelectRowPrintExportModelActivityBundler.restoreState(target, state);
  }

  public static void inject(ExternalUserAddressBookFragment target) {
    ExternalUserAddressBookFragmentBundler.Parser parser = ExternalUserAddressBookFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Takes no values, so the builder starts empty. Any extras the screen needs must be set on the
   * returned builder by the caller.
   */
  public static ExternalUserAddressBookFragmentBundler.Builder externalUserAddressBookFragment() {
    return ExternalUserAddressBookFragmentBundler.build();
  }

  public static Bundle saveState(ExternalUserAddressBookFragment target, Bundle state) {
    return ExternalUserAddressBookFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ExternalUserAddressBookFragment target, Bundle state) {
    ExternalUserAddressBookFragmentBundler.restoreState(target, state);
  }

  public static void inject(MyContactFragment target) {
    MyContactFragmentBundler.Parser parser = MyContactFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * mSelectMode is a plain int passed through as given. This method does no range check on it.
   */
  public static MyContactFragmentBundler.Builder myContactFragment(int mSelectMode) {
    return MyContactFragmentBundler.build().mSelectMode(mSelectMode);
  }

  public static Bundle saveState(MyContactFragment target, Bundle state) {
    return MyContactFragmentBundler.saveState(target, state);
  }

  public static void restoreState(MyContactFragment target, Bundle state) {
    MyContactFragmentBundler.restoreState(target, state);
  }

  public static void inject(AssociatedControlsActivity target) {
    AssociatedControlsActivityBundler.Parser parser = AssociatedControlsActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The snake_case names type, source_type and source_id are passed unchanged to setters of the
   * same names. Renaming them here alone would not compile against the bundler.
   */
  public static AssociatedControlsActivityBundler.Builder associatedControlsActivity(int type, int source_type, String source_id, Class mClass, String mId) {
    return AssociatedControlsActivityBundler.build().type(type).source_type(source_type).source_id(source_id).mClass(mClass).mId(mId);
  }

  public static Bundle saveState(AssociatedControlsActivity target, Bundle state) {
    return AssociatedControlsActivityBundler.saveState(target, state);
  }

  public static void restoreState(AssociatedControlsActivity target, Bundle state) {
    AssociatedControlsActivityBundler.restoreState(target, state);
  }

  public static void inject(NewProjectFilterFragment target) {
    NewProjectFilterFragmentBundler.Parser parser = NewProjectFilterFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * A single boolean flag is the only launch value set for this screen.
   */
  public static NewProjectFilterFragmentBundler.Builder newProjectFilterFragment(boolean isFromProjectList) {
    return NewProjectFilterFragmentBundler.build().isFromProjectList(isFromProjectList);
  }

  public static Bundle saveState(NewProjectFilterFragment target, Bundle state) {
    return NewProjectFilterFragmentBundler.saveState(target, state);
  }

  public static void restoreState(NewProjectFilterFragment target, Bundle state) {
    NewProjectFilterFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorkingWithListFragment target) {
    WorkingWithListFragmentBundler.Parser parser = WorkingWithListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Passes mFromClass, so the fragment is told which class opened it.
   */
  public static WorkingWithListFragmentBundler.Builder workingWithListFragment(Company mCompany, TeamWorkMemberCollection mTaskWorkingMembers, Class mFromClass) {
    return WorkingWithListFragmentBundler.build().mCompany(mCompany).mTaskWorkingMembers(mTaskWorkingMembers).mFromClass(mFromClass);
  }

  public static Bundle saveState(WorkingWithListFragment target, Bundle state) {
    return WorkingWithListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkingWithListFragment target, Bundle state) {
    WorkingWithListFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectWorkSheetControlsActivity target) {
    SelectWorkSheetControlsActivityBundler.Parser parser = SelectWorkSheetControlsActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The control list is given as an ArrayList, not a List, because the builder setter takes that
   * type. The same holds for the other list parameters in this class.
   */
  public static SelectWorkSheetControlsActivityBundler.Builder selectWorkSheetControlsActivity(String mId, Class mClass, ArrayList<WorksheetTemplateControl> mControls) {
    return SelectWorkSheetControlsActivityBundler.build().mId(mId).mClass(mClass).mControls(mControls);
  }

  public static Bundle saveState(SelectWorkSheetControlsActivity target, Bundle state) {
    return SelectWorkSheetControlsActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectWorkSheetControlsActivity target, Bundle state) {
    SelectWorkSheetControlsActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectFilterDepartmentDialogFragment target) {
    SelectFilterDepartmentDialogFragmentBundler.Parser parser = SelectFilterDepartmentDialogFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The parameter spelled isMulitipleSelect maps to a setter with that exact spelling. It controls
   * whether several departments can be chosen, and mSelectedDepartMents carries any departments
   * already selected.
   */
  public static SelectFilterDepartmentDialogFragmentBundler.Builder selectFilterDepartmentDialogFragment(String mProjectId, Class mClass, String mRowId, boolean isMulitipleSelect,
      ArrayList<SelectDepartment> mSelectedDepartMents) {
    return SelectFilterDepartmentDialogFragmentBundler.build().mProjectId(mProjectId).mClass(mClass).mRowId(mRowId).isMulitipleSelect(isMulitipleSelect).mSelectedDepartMents(mSelectedDepartMents);
  }

  public static Bundle saveState(SelectFilterDepartmentDialogFragment target, Bundle state) {
    return SelectFilterDepartmentDialogFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectFilterDepartmentDialogFragment target, Bundle state) {
    SelectFilterDepartmentDialogFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectWorkSheetOptionColorActivity target) {
    SelectWorkSheetOptionColorActivityBundler.Parser parser = SelectWorkSheetOptionColorActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * A single option value is the only input, passed through to mSelectedOption.
   */
  public static SelectWorkSheetOptionColorActivityBundler.Builder selectWorkSheetOptionColorActivity(TaskProjectOption mSelectedOption) {
    return SelectWorkSheetOptionColorActivityBundler.build().mSelectedOption(mSelectedOption);
  }

  public static Bundle saveState(SelectWorkSheetOptionColorActivity target, Bundle state) {
    return SelectWorkSheetOptionColorActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectWorkSheetOptionColorActivity target, Bundle state) {
    SelectWorkSheetOptionColorActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkFlowFinishedFragment target) {
    WorkFlowFinishedFragmentBundler.Parser parser = WorkFlowFinishedFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Takes no values, so the builder starts empty and no field is preset.
   */
  public static WorkFlowFinishedFragmentBundler.Builder workFlowFinishedFragment() {
    return WorkFlowFinishedFragmentBundler.build();
  }

  public static Bundle saveState(WorkFlowFinishedFragment target, Bundle state) {
    return WorkFlowFinishedFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkFlowFinishedFragment target, Bundle state) {
    WorkFlowFinishedFragmentBundler.restoreState(target, state);
  }

  public static void inject(ClipBoardStringSplitActivity target) {
    ClipBoardStringSplitActivityBundler.Parser parser = ClipBoardStringSplitActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  public static ClipBoardStringSplitActivityBundler.Builder clipBoardStringSplitActivity(Class mClass, String mId) {
    return ClipBoardStringSplitActivityBundler.build().mClass(mClass).mId(mId);
  }

  public static Bundle saveState(ClipBoardStringSplitActivity target, Bundle state) {
    return ClipBoardStringSplitActivityBundler.saveState(target, state);
  }

  public static void restoreState(ClipBoardStringSplitActivity target, Bundle state) {
    ClipBoardStringSplitActivityBundler.restoreState(target, state);
  }

  public static void inject(CustomPageShareActivity target) {
    CustomPageShareActivityBundler.Parser parser = CustomPageShareActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Seven values are chained in a fixed order ending with mCanEditStatus and mShareTitle. Both the
   * page id and the chart id are passed, so a caller without one of them still has to supply a
   * value in that slot.
   */
  public static CustomPageShareActivityBundler.Builder customPageShareActivity(Class mClass, String mId, String mPageId, String mChartId, CustomPageShareEntity mCustomPageShareEntity,
      boolean mCanEditStatus, String mShareTitle) {
    return CustomPageShareActivityBundler.build().mClass(mClass).mId(mId).mPageId(mPageId).mChartId(mChartId).mCustomPageShareEntity(mCustomPageShareEntity).mCanEditStatus(mCanEditStatus).mShareTitle(mShareTitle);
  }

  public static Bundle saveState(CustomPageShareActivity target, Bundle state) {
    return CustomPageShareActivityBundler.saveState(target, state);
  }

  public static void restoreState(CustomPageShareActivity target, Bundle state) {
    CustomPageShareActivityBundler.restoreState(target, state);
  }

  public static void inject(AmbassadorRulerActivity target) {
    AmbassadorRulerActivityBundler.Parser parser = AmbassadorRulerActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Takes no values, so the builder starts empty and no field is preset.
   */
  public static AmbassadorRulerActivityBundler.Builder ambassadorRulerActivity() {
    return AmbassadorRulerActivityBundler.build();
  }

  public static Bundle saveState(AmbassadorRulerActivity target, Bundle state) {
    return AmbassadorRulerActivityBundler.saveState(target, state);
  }

  public static void restoreState(AmbassadorRulerActivity target, Bundle state) {
    AmbassadorRulerActivityBundler.restoreState(target, state);
  }

  public static void inject(MdFileOrImagePrintActivity target) {
    MdFileOrImagePrintActivityBundler.Parser parser = MdFileOrImagePrintActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Takes no values, so the builder starts empty and no field is preset.
   */
  public static MdFileOrImagePrintActivityBundler.Builder mdFileOrImagePrintActivity() {
    return MdFileOrImagePrintActivityBundler.build();
  }

  public static Bundle saveState(MdFileOrImagePrintActivity target, Bundle state) {
    return MdFileOrImagePrintActivityBundler.saveState(target, state);
  }

  public static void restoreState(MdFileOrImagePrintActivity target, Bundle state) {
    MdFileOrImagePrintActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetRecordDetailFragment target) {
    WorkSheetRecordDetailFragmentBundler.Parser parser = WorkSheetRecordDetailFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The two ints mGetType and mSheetRecordType sit next to each other. Because they share a type,
   * swapping them at a call site compiles without error.
   */
  public static WorkSheetRecordDetailFragmentBundler.Builder workSheetRecordDetailFragment(String mWorkSheetId, int mGetType, int mSheetRecordType) {
    return WorkSheetRecordDetailFragmentBundler.build().mWorkSheetId(mWorkSheetId).mGetType(mGetType).mSheetRecordType(mSheetRecordType);
  }

  public static Bundle saveState(WorkSheetRecordDetailFragment target, Bundle state) {
    return WorkSheetRecordDetailFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetRecordDetailFragment target, Bundle state) {
    WorkSheetRecordDetailFragmentBundler.restoreState(target, state);
  }
}
