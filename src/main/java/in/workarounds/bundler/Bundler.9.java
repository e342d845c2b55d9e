package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivityBundler;
import com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragment;
import com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragmentBundler;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivity;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivityBundler;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragmentBundler;
import com.lorbedor.presentation.ui.other.ApiSettingActivity;
import com.lorbedor.presentation.ui.other.ApiSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewTypeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewTypeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.TextFiledDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.TextFiledDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.AddWorkSheetFilterConditionContainerFragment;
import com.lorbedor.presentation.ui.worksheet.view.AddWorkSheetFilterConditionContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivityBundler;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivity;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivityBundler;

import java.util.ArrayList;

/*
 * Static helpers that inject, build, save and restore state for screens and
 * fragments by delegating to their generated bundler classes.
 */
public class Bundler {

  /**
   * Fragments are injected from getArguments(), not from a saved state. When the parser reports
   * null, the method returns before into() runs, so the fragment keeps whatever field values it
   * already had. Every inject overload for a fragment below follows this same early-return rule.
   */
  public static void inject(TaskFilterTagFragment fragment) {
    // The parser is built first and checked before anything is written to the fragment. Injection
    // is therefore all-or-nothing from the caller's view.
    TaskFilterTagFragmentBundler.Parser parser = TaskFilterTagFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    // This runs only after the null check has passed, so into() always receives a usable parser.
    parser.into(fragment);
  }

  /**
   * Each factory method starts a new generated builder and sets each argument once, in the order
   * given. The caller still has to attach the result to a fragment or intent. Passing null for the
   * list sets it as null; it is not replaced with an empty list here.
   */
  public static TaskFilterTagFragmentBundler.Builder taskFilterTagFragment(
    ArrayList<TaskTagVM> mSelectedTagList) {

    return TaskFilterTagFragmentBundler.build()
      .mSelectedTagList(mSelectedTagList);
  }

  /**
   * The Bundle is returned from the generated call so callers can chain it. These methods add no
   * keys of their own; all naming and writing stays in the generated class.
   */
  public static Bundle saveState(TaskFilterTagFragment fragment, Bundle outState) {
    return TaskFilterTagFragmentBundler.saveState(fragment, outState);
  }

  /**
   * This is only a pass-through. The null handling for savedInstanceState lives in the generated
   * class, not in this method.
   */
  public static void restoreState(TaskFilterTagFragment fragment, Bundle savedInstanceState) {
    TaskFilterTagFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  /**
   * Activities are injected from getIntent(), not from getArguments(). The same early return
   * applies: if the parser reports null, no field of the activity is assigned.
   */
  public static void inject(AppEntityWorkSheetListActivity activity) {
    AppEntityWorkSheetListActivityBundler.Parser parser = AppEntityWorkSheetListActivityBundler.parse(activity.getIntent());
    if (parser.isNull()) {
      return;
    }

    parser.into(activity);
  }

  /**
   * The two values go to two separate setters on the builder. Renaming a field on the activity
   * means changing both this signature and the generated builder it calls.
   */
  public static AppEntityWorkSheetListActivityBundler.Builder appEntityWorkSheetListActivity(
    ApkApplication mAppsBean, String mApkName) {

    return AppEntityWorkSheetListActivityBundler.build()
      .mAppsBean(mAppsBean)
      .mApkName(mApkName);
  }

  public static Bundle saveState(AppEntityWorkSheetListActivity activity, Bundle outState) {
    return AppEntityWorkSheetListActivityBundler.saveState(activity, outState);
  }

  public static void restoreState(AppEntityWorkSheetListActivity activity, Bundle savedInstanceState) {
    AppEntityWorkSheetListActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(WorkSheetReportDetailFragment fragment) {
    WorkSheetReportDetailFragmentBundler.Parser parser = WorkSheetReportDetailFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    parser.into(fragment);
  }

  /**
   * The setter is workSheetReport, without the m prefix the other fields use. It must match the
   * generated builder exactly, so do not rename it to fit the pattern.
   */
  public static WorkSheetReportDetailFragmentBundler.Builder workSheetReportDetailFragment(
    WorkSheetReport workSheetReport, String mWorkSheetId) {

    return WorkSheetReportDetailFragmentBundler.build()
      .workSheetReport(workSheetReport)
      .mWorkSheetId(mWorkSheetId);
  }

  public static Bundle saveState(WorkSheetReportDetailFragment fragment, Bundle outState) {
    return WorkSheetReportDetailFragmentBundler.saveState(fragment, outState);
  }

  public static void restoreState(WorkSheetReportDetailFragment fragment, Bundle savedInstanceState) {
    WorkSheetReportDetailFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(WorkFlowToDoFilterContainerFragment fragment) {
    WorkFlowToDoFilterContainerFragmentBundler.Parser parser = WorkFlowToDoFilterContainerFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    parser.into(fragment);
  }

  /**
   * mFilterType is a primitive int, so the builder always gets a value. There is no way to say
   * "not set" through this entry point.
   */
  public static WorkFlowToDoFilterContainerFragmentBundler.Builder workFlowToDoFilterContainerFragment(int mFilterType,
    WorkFlowFilter mWorkFlowFilter) {

    return WorkFlowToDoFilterContainerFragmentBundler.build()
      .mFilterType(mFilterType)
      .mWorkFlowFilter(mWorkFlowFilter);
  }

  /**
   * This follows the same pass-through rule as the other saveState overloads: the generated class
   * decides what goes into outState.
   */
  public static Bundle saveState(WorkFlowToDoFilterContainerFragment fragment,
    Bundle outState) {
    return WorkFlowToDoFilterContainerFragmentBundler.saveState(fragment, outState);
  }

  public static void restoreState(WorkFlowToDoFilterContainerFragment fragment,
    Bundle savedInstanceState) {
    WorkFlowToDoFilterContainerFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(WorkSheetCalendarSchedulingFragment fragment) {
    WorkSheetCalendarSchedulingFragmentBundler.Parser parser = WorkSheetCalendarSchedulingFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    parser.into(fragment);
  }

  /**
   * Four values are set in sequence: app id, worksheet, view, then page type. mPageType is a plain
   * int and cannot be left out.
   */
  public static WorkSheetCalendarSchedulingFragmentBundler.Builder workSheetCalendarSchedulingFragment(String mAppId,
    AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, int mPageType) {

    return WorkSheetCalendarSchedulingFragmentBundler.build()
      .mAppId(mAppId)
      .mAppWorkSheet(mAppWorkSheet)
      .mWorkSheetView(mWorkSheetView)
      .mPageType(mPageType);
  }

  public static Bundle saveState(WorkSheetCalendarSchedulingFragment fragment,
    Bundle outState) {
    return WorkSheetCalendarSchedulingFragmentBundler.saveState(fragment, outState);
  }

  public static void restoreState(WorkSheetCalendarSchedulingFragment fragment,
    Bundle savedInstanceState) {
    WorkSheetCalendarSchedulingFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(CustomPageFragment fragment) {
    CustomPageFragmentBundler.Parser parser = CustomPageFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    parser.into(fragment);
  }

  /**
   * This is the smallest builder form, with a single field. The pattern stays the same so that
   * every screen is created the same way.
   */
  public static CustomPageFragmentBundler.Builder customPageFragment(AppWorkSheet mAppWorkSheet) {
    return CustomPageFragmentBundler.build()
      .mAppWorkSheet(mAppWorkSheet);
  }

  public static Bundle saveState(CustomPageFragment fragment, Bundle outState) {
    return CustomPageFragmentBundler.saveState(fragment, outState);
  }

  public static void restoreState(CustomPageFragment fragment, Bundle savedInstanceState) {
    CustomPageFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(AppApplyRoleManagerActivity activity) {
    AppApplyRoleManagerActivityBundler.Parser parser = AppApplyRoleManagerActivityBundler.parse(activity.getIntent());
    if (parser.isNull()) {
      return;
    }

    parser.into(activity);
  }

  /**
   * The two lists are passed through as ArrayList, not List, because the generated setters take
   * that exact type. Both lists come from the caller, and this method neither copies nor checks
   * them.
   */
  public static AppApplyRoleManagerActivityBundler.Builder appApplyRoleManagerActivity(String mAppId,
    ArrayList<AppApprovalRole> mDataList, ArrayList<AppRole> mAllRoles) {

    return AppApplyRoleManagerActivityBundler.build()
      .mAppId(mAppId)
      .mDataList(mDataList)
      .mAllRoles(mAllRoles);
  }

  /**
   * The returned Bundle is whatever the generated saveState gives back for this activity.
   */
  public static Bundle saveState(AppApplyRoleManagerActivity activity, Bundle outState) {
    return AppApplyRoleManagerActivityBundler.saveState(activity, outState);
  }

  public static void restoreState(AppApplyRoleManagerActivity activity,
    Bundle savedInstanceState) {
    AppApplyRoleManagerActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(TextFiledDetailFragment fragment) {
    TextFiledDetailFragmentBundler.Parser parser = TextFiledDetailFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    parser.into(fragment);
  }

  /**
   * mClass is a raw Class, so any class type can be passed. Nothing here checks which class it is.
   */
  public static TextFiledDetailFragmentBundler.Builder textFiledDetailFragment(Class mClass, String mId,
    WorksheetTemplateControl mTemplateControl) {

    return TextFiledDetailFragmentBundler.build()
      .mClass(mClass)
      .mId(mId)
      .mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(TextFiledDetailFragment fragment, Bundle outState) {
    return TextFiledDetailFragmentBundler.saveState(fragment, outState);
  }

  public static void restoreState(TextFiledDetailFragment fragment,
    Bundle savedInstanceState) {
    TextFiledDetailFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(WidgetCustomBtnClickHandleActivity activity) {
    WidgetCustomBtnClickHandleActivityBundler.Parser parser = WidgetCustomBtnClickHandleActivityBundler.parse(activity.getIntent());
    if (parser.isNull()) {
      return;
    }

    parser.into(activity);
  }

  /**
   * mBtn uses the nested type ComponentButton.ButtonListBean. The builder setter must accept that
   * inner type.
   */
  public static WidgetCustomBtnClickHandleActivityBundler.Builder widgetCustomBtnClickHandleActivity(
    ComponentButton.ButtonListBean mBtn, CustomPageData mCustomPageData) {

    return WidgetCustomBtnClickHandleActivityBundler.build()
      .mBtn(mBtn)
      .mCustomPageData(mCustomPageData);
  }

  public static Bundle saveState(WidgetCustomBtnClickHandleActivity activity,
    Bundle outState) {
    return WidgetCustomBtnClickHandleActivityBundler.saveState(activity, outState);
  }

  public static void restoreState(WidgetCustomBtnClickHandleActivity activity,
    Bundle savedInstanceState) {
    WidgetCustomBtnClickHandleActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(AppWorkSheetListFragment fragment) {
    AppWorkSheetListFragmentBundler.Parser parser = AppWorkSheetListFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    parser.into(fragment);
  }

  /**
   * This builder takes one HomeApp and sets it on the fragment's builder.
   */
  public static AppWorkSheetListFragmentBundler.Builder appWorkSheetListFragment(HomeApp mHomeApp) {
    return AppWorkSheetListFragmentBundler.build()
      .mHomeApp(mHomeApp);
  }

  public static Bundle saveState(AppWorkSheetListFragment fragment, Bundle outState) {
    return AppWorkSheetListFragmentBundler.saveState(fragment, outState);
  }

  public static void restoreState(AppWorkSheetListFragment fragment,
    Bundle savedInstanceState) {
    AppWorkSheetListFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(AddWorkSheetFilterConditionContainerFragment fragment) {
    AddWorkSheetFilterConditionContainerFragmentBundler.Parser parser = AddWorkSheetFilterConditionContainerFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    parser.into(fragment);
  }

  /**
   * There are four values, and two of them are ids of the same String type. Swapping mAppId and
   * mWorkSheetId at a call site still compiles, so the argument order matters.
   */
  public static AddWorkSheetFilterConditionContainerFragmentBundler.Builder addWorkSheetFilterConditionContainerFragment(
    String mSourceId, ArrayList<WorksheetTemplateControl> mCanSelectControls, String mAppId,
    String mWorkSheetId) {

    return AddWorkSheetFilterConditionContainerFragmentBundler.build()
      .mSourceId(mSourceId)
      .mCanSelectControls(mCanSelectControls)
      .mAppId(mAppId)
      .mWorkSheetId(mWorkSheetId);
  }

  public static Bundle saveState(
    AddWorkSheetFilterConditionContainerFragment fragment, Bundle outState) {
    return AddWorkSheetFilterConditionContainerFragmentBundler.saveState(fragment, outState);
  }

  public static void restoreState(
    AddWorkSheetFilterConditionContainerFragment fragment, Bundle savedInstanceState) {
    AddWorkSheetFilterConditionContainerFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(ApkAppListFragment fragment) {
    ApkAppListFragmentBundler.Parser parser = ApkAppListFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    parser.into(fragment);
  }

  /**
   * isFromLorbedor keeps its name without the m prefix, to match the generated setter. The boolean
   * defaults to whatever the caller passes, and no fallback is applied here.
   */
  public static ApkAppListFragmentBundler.Builder apkAppListFragment(boolean isFromLorbedor,
    ApkInfo mApkInfo) {

    return ApkAppListFragmentBundler.build()
      .isFromLorbedor(isFromLorbedor)
      .mApkInfo(mApkInfo);
  }

  public static Bundle saveState(ApkAppListFragment fragment, Bundle outState) {
    return ApkAppListFragmentBundler.saveState(fragment, outState);
  }

  public static void restoreState(ApkAppListFragment fragment, Bundle savedInstanceState) {
    ApkAppListFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(SelectWorkSheetViewTypeActivity activity) {
    SelectWorkSheetViewTypeActivityBundler.Parser parser = SelectWorkSheetViewTypeActivityBundler.parse(activity.getIntent());
    if (parser.isNull()) {
      return;
    }

    parser.into(activity);
  }

  /**
   * This is the widest builder, with seven values. Several of them are Strings next to each other
   * (app, worksheet, project and plain id), so the compiler cannot catch values passed in the
   * wrong order. mClass is a raw Class here as well.
   */
  public static SelectWorkSheetViewTypeActivityBundler.Builder selectWorkSheetViewTypeActivity(
    WorksheetTemplateEntity mWorksheetTemplateEntity, boolean mIsAdd, String mAppId,
    String mWorkSheetId, String mProjectId, String mId, Class mClass) {

    return SelectWorkSheetViewTypeActivityBundler.build()
      .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
      .mIsAdd(mIsAdd)
      .mAppId(mAppId)
      .mWorkSheetId(mWorkSheetId)
      .mProjectId(mProjectId)
      .mId(mId)
      .mClass(mClass);
  }

  public static Bundle saveState(SelectWorkSheetViewTypeActivity activity, Bundle outState) {
    return SelectWorkSheetViewTypeActivityBundler.saveState(activity, outState);
  }

  public static void restoreState(SelectWorkSheetViewTypeActivity activity,
    Bundle savedInstanceState) {
    SelectWorkSheetViewTypeActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(ProjectFilterSubTaskSortFragment fragment) {
    ProjectFilterSubTaskSortFragmentBundler.Parser parser = ProjectFilterSubTaskSortFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    parser.into(fragment);
  }

  /**
   * This takes a single int sort value, passed unchanged to the builder.
   */
  public static ProjectFilterSubTaskSortFragmentBundler.Builder projectFilterSubTaskSortFragment(int mSubTaskSort) {
    return ProjectFilterSubTaskSortFragmentBundler.build()
      .mSubTaskSort(mSubTaskSort);
  }

  public static Bundle saveState(ProjectFilterSubTaskSortFragment fragment,
    Bundle outState) {
    return ProjectFilterSubTaskSortFragmentBundler.saveState(fragment, outState);
  }

  public static void restoreState(ProjectFilterSubTaskSortFragment fragment,
    Bundle savedInstanceState) {
    ProjectFilterSubTaskSortFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  /**
   * The intent is still parsed even though the builder sets no fields. The early return keeps
   * into() from running when the parser reports null.
   */
  public static void inject(ApiSettingActivity activity) {
    ApiSettingActivityBundler.Parser parser = ApiSettingActivityBundler.parse(activity.getIntent());
    if (parser.isNull()) {
      return;
    }

    parser.into(activity);
  }

  /**
   * This screen takes no arguments. The builder is returned without any setter calls, but inject
   * and the state methods are still provided so it is handled like every other screen.
   */
  public static ApiSettingActivityBundler.Builder apiSettingActivity() {
    return ApiSettingActivityBundler.build();
  }

  public static Bundle saveState(ApiSettingActivity activity, Bundle outState) {
    return ApiSettingActivityBundler.saveState(activity, outState);
  }

  public static void restoreState(ApiSettingActivity activity, Bundle savedInstanceState) {
    ApiSettingActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(SelectCalendarWeekFirstDayActivity activity) {
    SelectCalendarWeekFirstDayActivityBundler.Parser parser = SelectCalendarWeekFirstDayActivityBundler.parse(activity.getIntent());
    if (parser.isNull()) {
      return;
    }

    parser.into(activity);
  }

  /**
   * Both values are Strings and are set in the order event bus id, then selected week. Swapping
   * them at a call site would not fail to compile.
   */
  public static SelectCalendarWeekFirstDayActivityBundler.Builder selectCalendarWeekFirstDayActivity(String mEventBusId,
    String mSelectedWeek) {

    return SelectCalendarWeekFirstDayActivityBundler.build()
      .mEventBusId(mEventBusId)
      .mSelectedWeek(mSelectedWeek);
  }

  public static Bundle saveState(SelectCalendarWeekFirstDayActivity activity,
    Bundle outState) {
    return SelectCalendarWeekFirstDayActivityBundler.saveState(activity, outState);
  }

  public static void restoreState(SelectCalendarWeekFirstDayActivity activity,
    Bundle savedInstanceState) {
    SelectCalendarWeekFirstDayActivityBundler.restoreState(activity, savedInstanceState);
  }
}
