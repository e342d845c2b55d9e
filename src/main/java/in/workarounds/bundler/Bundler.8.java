package in.workarounds.bundler;

import android.os.Bundle;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivityBundler;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragmentBundler;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivityBundler;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragmentBundler;
import com.lorbedor.presentation.ui.image.ImageSelectorActivity;
import com.lorbedor.presentation.ui.image.ImageSelectorActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterTimeFragment;
import com.lorbedor.presentation.ui.post.PostFilterTimeFragmentBundler;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.PostListFragmentBundler;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivityBundler;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCreateActivity;
import com.lorbedor.presentation.ui.task.TaskCreateActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRichTextActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRichTextActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetBtnListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordBatchOperationActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordBatchOperationActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetFilterTextInputFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetFilterTextInputFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragmentBundler;

import java.util.ArrayList;

// Inject, builder and state save/restore forwarders for a set of activities and fragments.
public class Bundler {

  /**
   * Each target type has its own saveState and restoreState overload here; adding a new screen
   * means adding all of its forwarders so overload resolution picks the matching bundler.
   */
  public static Bundle saveState(ScheduleDetailActivity target, Bundle state) {
    // Delegates to the per-class bundler, which writes the target's saved fields into state and
    // returns the bundle it wrote to.
    return ScheduleDetailActivityBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleDetailActivity target, Bundle state) {
    // Must be paired with saveState for the same class so that keys written on save are the ones
    // read back.
    ScheduleDetailActivityBundler.restoreState(target, state);
  }

  public static void inject(TaskCreateActivity target) {
    // Reads from the launching intent, so this must run after the activity has an intent,
    // typically at the start of onCreate, and before any field that the extras fill is read.
    TaskCreateActivityBundler.Parser parser = TaskCreateActivityBundler.parse(target.getIntent());
    // When the parser reports null, nothing is copied, so every field keeps the value it had
    // before inject was called; the activity must not assume extras were applied.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static TaskCreateActivityBundler.Builder taskCreateActivity(int taskType,
      Class parentClass, String appId) {
    // Parameter names differ from builder keys: taskType goes to mType and appId to mId, so
    // swapping argument order silently stores values under the wrong key.
    return TaskCreateActivityBundler.build().mType(taskType).mClass(parentClass).mId(appId);
  }

  public static Bundle saveState(TaskCreateActivity target, Bundle state) {
    return TaskCreateActivityBundler.saveState(target, state);
  }

  public static void restoreState(TaskCreateActivity target, Bundle state) {
    TaskCreateActivityBundler.restoreState(target, state);
  }

  public static void inject(CompanyColleagueFragment target) {
    // Fragment arguments are the source here, not an intent; arguments set after this call are not
    // seen until inject is called again.
    CompanyColleagueFragmentBundler.Parser parser = CompanyColleagueFragmentBundler.parse(target
        .getArguments());
    // An absent or empty argument bundle leaves the fragment's fields at their defaults rather
    // than failing.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static CompanyColleagueFragmentBundler.Builder companyColleagueFragment(String companyId,
      int selectMode) {
    // selectMode is an int passed through unchanged; companyId may be any String the fragment
    // accepts.
    return CompanyColleagueFragmentBundler.build()
        .mCompanyId(companyId)
        .mSelectMode(selectMode);
  }

  public static Bundle saveState(CompanyColleagueFragment target, Bundle state) {
    return CompanyColleagueFragmentBundler.saveState(target, state);
  }

  public static void restoreState(CompanyColleagueFragment target, Bundle state) {
    CompanyColleagueFragmentBundler.restoreState(target, state);
  }

  public static void inject(AppBottomGuideStyleFragment target) {
    AppBottomGuideStyleFragmentBundler.Parser parser = AppBottomGuideStyleFragmentBundler.parse
        (target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static AppBottomGuideStyleFragmentBundler.Builder appBottomGuideStyleFragment(HomeApp
      app) {
    // Only the app object is set; the fragment reads everything else from it.
    return AppBottomGuideStyleFragmentBundler.build().mHomeApp(app);
  }

  public static Bundle saveState(AppBottomGuideStyleFragment target, Bundle state) {
    return AppBottomGuideStyleFragmentBundler.saveState(target, state);
  }

  public static void restoreState(AppBottomGuideStyleFragment target, Bundle state) {
    AppBottomGuideStyleFragmentBundler.restoreState(target, state);
  }

  public static void inject(AppRoleMemberHideSettingActivity target) {
    AppRoleMemberHideSettingActivityBundler.Parser parser = AppRoleMemberHideSettingActivityBundler
        .parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static AppRoleMemberHideSettingActivityBundler.Builder appRoleMemberHideSettingActivity
      (String appId, boolean hideMember, AppDetailData appData) {
    // appData is stored alongside appId, so the receiving activity gets both the id and the detail
    // object rather than loading one from the other.
    return AppRoleMemberHideSettingActivityBundler.build()
        .mAppId(appId)
        .mHideMember(hideMember)
        .mAppDetailData(appData);
  }

  public static Bundle saveState(AppRoleMemberHideSettingActivity target, Bundle state) {
    return AppRoleMemberHideSettingActivityBundler.saveState(target, state);
  }

  public static void restoreState(AppRoleMemberHideSettingActivity target, Bundle state) {
    AppRoleMemberHideSettingActivityBundler.restoreState(target, state);
  }

  public static void inject(WorksheetRecordBatchOperationActivity target) {
    WorksheetRecordBatchOperationActivityBundler.Parser parser
        = WorksheetRecordBatchOperationActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The list of control permissions and the filter travel inside the launch extras, so they must
   * be types the builder can put into a bundle.
   */
  public static WorksheetRecordBatchOperationActivityBundler.Builder
  worksheetRecordBatchOperationActivity(String worksheetId,
      Class parentClass,
      String id,
      WorksheetRecordFilter filter,
      int getType,
      String appId,
      String viewId,
      WorksheetTemplateEntity worksheetTemplateEntity,
      WorkSheetView workSheetView,
      ArrayList<WorkSheetControlPermission> controlPermissions,
      boolean canEdit,
      boolean canRemove) {
    // Twelve positional arguments feed twelve builder setters one to one; keep the parameter list
    // and the chain in the same order when adding or removing a value, since several share type
    // String and a mix-up still compiles.
    return WorksheetRecordBatchOperationActivityBundler.build()
        .mWorksheetId(worksheetId)
        .mClass(parentClass)
        .mId(id)
        .mFilter(filter)
        .mGetType(getType)
        .mAppId(appId)
        .mViewId(viewId)
        .mTemplateEntity(worksheetTemplateEntity)
        .mWorkSheetView(workSheetView)
        .mControlPermissions(controlPermissions)
        .mCanEdit(canEdit)
        .mCanRemove(canRemove);
  }

  public static Bundle saveState(WorksheetRecordBatchOperationActivity target, Bundle state) {
    return WorksheetRecordBatchOperationActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetRecordBatchOperationActivity target, Bundle state) {
    WorksheetRecordBatchOperationActivityBundler.restoreState(target, state);
  }

  public static void inject(ImageSelectorActivity target) {
    ImageSelectorActivityBundler.Parser parser = ImageSelectorActivityBundler.parse(target
        .getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * parentClass and appId are passed on as mClass and mId, matching the pairing used by
   * taskCreateActivity.
   */
  public static ImageSelectorActivityBundler.Builder imageSelectorActivity(boolean isSingle,
      int selectCount,
      boolean needShowCamera,
      Class parentClass, String appId) {
    // isSingle maps to isSingleSelect and selectCount to mMaxSelectCount; the three boolean and
    // int arguments sit next to each other, so their order matters.
    return ImageSelectorActivityBundler.build()
        .isSingleSelect(isSingle)
        .mMaxSelectCount(selectCount)
        .isShowCamera(needShowCamera)
        .mClass(parentClass)
        .mId(appId);
  }

  public static Bundle saveState(ImageSelectorActivity target, Bundle state) {
    return ImageSelectorActivityBundler.saveState(target, state);
  }

  public static void restoreState(ImageSelectorActivity target, Bundle state) {
    ImageSelectorActivityBundler.restoreState(target, state);
  }

  public static void inject(NewWorkSheetBtnListActivity target) {
    NewWorkSheetBtnListActivityBundler.Parser parser = NewWorkSheetBtnListActivityBundler.parse
        (target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static NewWorkSheetBtnListActivityBundler.Builder newWorkSheetBtnListActivity
      (ArrayList<WorkSheetRowBtn> operateList, String eventBusId) {
    // operateList is handed to the builder as is, and eventBusId tells the opened screen where to
    // post its result.
    return NewWorkSheetBtnListActivityBundler.build()
        .mDataList(operateList)
        .mEventBusId(eventBusId);
  }

  public static Bundle saveState(NewWorkSheetBtnListActivity target, Bundle state) {
    return NewWorkSheetBtnListActivityBundler.saveState(target, state);
  }

  public static void restoreState(NewWorkSheetBtnListActivity target, Bundle state) {
    NewWorkSheetBtnListActivityBundler.restoreState(target, state);
  }

  public static void inject(NewProjectBoardSettingActivity target) {
    NewProjectBoardSettingActivityBundler.Parser parser = NewProjectBoardSettingActivityBundler
        .parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static NewProjectBoardSettingActivityBundler.Builder newProjectBoardSettingActivity
      (ProjectDetail projectDetail, int stageConfig) {
    // stageConfig is passed through as a plain int; the meaning of its values is defined by the
    // receiving activity.
    return NewProjectBoardSettingActivityBundler.build()
        .mProjectDetail(projectDetail)
        .mStageConfig(stageConfig);
  }

  public static Bundle saveState(NewProjectBoardSettingActivity target, Bundle state) {
    return NewProjectBoardSettingActivityBundler.saveState(target, state);
  }

  public static void restoreState(NewProjectBoardSettingActivity target, Bundle state) {
    NewProjectBoardSettingActivityBundler.restoreState(target, state);
  }

  public static void inject(FilePreviewActivity target) {
    FilePreviewActivityBundler.Parser parser = FilePreviewActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static FilePreviewActivityBundler.Builder filePreviewActivity(PreviewFile file,
      int from) {
    // from is an int passed through unchanged as mFrom.
    return FilePreviewActivityBundler.build()
        .mPreviewFile(file)
        .mFrom(from);
  }

  public static Bundle saveState(FilePreviewActivity target, Bundle state) {
    return FilePreviewActivityBundler.saveState(target, state);
  }

  public static void restoreState(FilePreviewActivity target, Bundle state) {
    FilePreviewActivityBundler.restoreState(target, state);
  }

  public static void inject(PostListFragment target) {
    PostListFragmentBundler.Parser parser = PostListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static PostListFragmentBundler.Builder postListFragment(int postType, String sourceId) {
    // postType is stored through the builder's mPostTye setter.
    return PostListFragmentBundler.build()
        .mPostTye(postType)
        .mSourceId(sourceId);
  }

  public static Bundle saveState(PostListFragment target, Bundle state) {
    return PostListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(PostListFragment target, Bundle state) {
    PostListFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetFilterTextInputFragment target) {
    WorkSheetFilterTextInputFragmentBundler.Parser parser = WorkSheetFilterTextInputFragmentBundler
        .parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static WorkSheetFilterTextInputFragmentBundler.Builder workSheetFilterTextInputFragment
      () {
    // No values are preset; callers add any arguments to the returned builder themselves.
    return WorkSheetFilterTextInputFragmentBundler.build();
  }

  public static Bundle saveState(WorkSheetFilterTextInputFragment target, Bundle state) {
    return WorkSheetFilterTextInputFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetFilterTextInputFragment target, Bundle state) {
    WorkSheetFilterTextInputFragmentBundler.restoreState(target, state);
  }

  public static void inject(MultipleLevelControlSelectDialogFragment target) {
    MultipleLevelControlSelectDialogFragmentBundler.Parser parser =
        MultipleLevelControlSelectDialogFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Five values, four of them String, are set in the order appId, worksheetId, controlId,
   * eventBusId; reordering the parameters without the chain still compiles.
   */
  public static MultipleLevelControlSelectDialogFragmentBundler.Builder
  multipleLevelControlSelectDialogFragment(String appId,
      String worksheetId,
      String controlId,
      String eventBusId,
      Class selectedItemType) {
    // eventBusId is stored under mEvnetBusId, the setter name the builder exposes, and
    // selectedItemType under mClass.
    return MultipleLevelControlSelectDialogFragmentBundler.build()
        .mAppId(appId)
        .mWorkSheetId(worksheetId)
        .mControlId(controlId)
        .mEvnetBusId(eventBusId)
        .mClass(selectedItemType);
  }

  public static Bundle saveState(MultipleLevelControlSelectDialogFragment target, Bundle state) {
    return MultipleLevelControlSelectDialogFragmentBundler.saveState(target, state);
  }

  public static void restoreState(MultipleLevelControlSelectDialogFragment target, Bundle state) {
    MultipleLevelControlSelectDialogFragmentBundler.restoreState(target, state);
  }

  public static void inject(EditWorkSheetRichTextActivity target) {
    EditWorkSheetRichTextActivityBundler.Parser parser = EditWorkSheetRichTextActivityBundler
        .parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static EditWorkSheetRichTextActivityBundler.Builder editWorkSheetRichTextActivity
      (String eventBusId, String controlId, String value) {
    // Three String values in a row: eventBusId, controlId, value. Their order must match the
    // caller's.
    return EditWorkSheetRichTextActivityBundler.build()
        .mEventBusId(eventBusId)
        .mControlId(controlId)
        .mValue(value);
  }

  public static Bundle saveState(EditWorkSheetRichTextActivity target, Bundle state) {
    return EditWorkSheetRichTextActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditWorkSheetRichTextActivity target, Bundle state) {
    EditWorkSheetRichTextActivityBundler.restoreState(target, state);
  }

  public static void inject(ProjectTaskListActivity target) {
    ProjectTaskListActivityBundler.Parser parser = ProjectTaskListActivityBundler.parse(target
        .getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static ProjectTaskListActivityBundler.Builder projectTaskListActivity(String projectId) {
    // The single String goes to the projectId key of the builder.
    return ProjectTaskListActivityBundler.build().projectId(projectId);
  }

  public static Bundle saveState(ProjectTaskListActivity target, Bundle state) {
    return ProjectTaskListActivityBundler.saveState(target, state);
  }

  public static void restoreState(ProjectTaskListActivity target, Bundle state) {
    ProjectTaskListActivityBundler.restoreState(target, state);
  }

  public static void inject(AddressBookApplicationActivity target) {
    AddressBookApplicationActivityBundler.Parser parser = AddressBookApplicationActivityBundler
        .parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static AddressBookApplicationActivityBundler.Builder addressBookApplicationActivity
      (boolean isHrVisiable) {
    // The flag is passed through unchanged under the builder's isHrVisiable name.
    return AddressBookApplicationActivityBundler.build().isHrVisiable(isHrVisiable);
  }

  public static Bundle saveState(AddressBookApplicationActivity target, Bundle state) {
    return AddressBookApplicationActivityBundler.saveState(target, state);
  }

  public static void restoreState(AddressBookApplicationActivity target, Bundle state) {
    AddressBookApplicationActivityBundler.restoreState(target, state);
  }

  public static void inject(PostFilterTimeFragment target) {
    PostFilterTimeFragmentBundler.Parser parser = PostFilterTimeFragmentBundler.parse(target
        .getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static PostFilterTimeFragmentBundler.Builder postFilterTimeFragment() {
    // Returns an empty builder, so the fragment's fields stay at their defaults unless the caller
    // sets them.
    return PostFilterTimeFragmentBundler.build();
  }

  public static Bundle saveState(PostFilterTimeFragment target, Bundle state) {
    return PostFilterTimeFragmentBundler.saveState(target, state);
  }

  public static void restoreState(PostFilterTimeFragment target, Bundle state) {
    PostFilterTimeFragmentBundler.restoreState(target, state);
  }

  public static void inject(QuickSearchContainerFragment target) {
    QuickSearchContainerFragmentBundler.Parser parser = QuickSearchContainerFragmentBundler.parse
        (target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static QuickSearchContainerFragmentBundler.Builder quickSearchContainerFragment
      (WorkSheetView view,
          String worksheetId,
          String appId,
          String projectId,
          int permissionType) {
    // projectId and appId are both String and sit next to each other, so their order matters for
    // callers.
    return QuickSearchContainerFragmentBundler.build()
        .mWorkSheetView(view)
        .mWorkSheetId(worksheetId)
        .mAppId(appId)
        .mProjectId(projectId)
        .mPermissionType(permissionType);
  }

  public static Bundle saveState(QuickSearchContainerFragment target, Bundle state) {
    return QuickSearchContainerFragmentBundler.saveState(target, state);
  }

  public static void restoreState(QuickSearchContainerFragment target, Bundle state) {
    QuickSearchContainerFragmentBundler.restoreState(target, state);
  }

}
