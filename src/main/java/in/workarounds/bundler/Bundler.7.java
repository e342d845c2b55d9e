package in.workarounds.bundler;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragmentBundler;
import com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity;
import com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragmentBundler;
import com.lorbedor.presentation.ui.chat.FileTransferDetailActivity;
import com.lorbedor.presentation.ui.chat.FileTransferDetailActivityBundler;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivity;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivityBundler;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragmentBundler;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivityBundler;
import com.lorbedor.presentation.ui.task.SubordinateFragment;
import com.lorbedor.presentation.ui.task.SubordinateFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionThirdActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionThirdActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectLocationAreaRangeLimitActivity;
import com.lorbedor.presentation.ui.worksheet.SelectLocationAreaRangeLimitActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGroupFilterRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGroupFilterRowListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterOptionValueFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterOptionValueFragmentBundler;

import java.util.ArrayList;

// Static helpers that inject, build and save or restore state for activities and
// fragments by delegating to their generated bundler classes.
public class Bundler {public static Bundle saveState(TransmissionCenterActivity object, Bundle outState) {
    // This returns whatever the generated bundler returns for outState. Pair it with restoreState
    // on the same class, because both sides must agree on the keys used.
    return TransmissionCenterActivityBundler.saveState(object, outState);
  }

  /**
   * Only state written by the matching saveState can be read back here. A bundle from another
   * screen will not restore this activity's fields.
   */
  public static void restoreState(TransmissionCenterActivity object, Bundle inState) {
    TransmissionCenterActivityBundler.restoreState(object, inState);
  }

  /**
   * Fragments read their values from getArguments(), not from an intent. This lets the same
   * fragment class be injected whether it was created through the builder or from saved state.
   */
  public static void inject(NewMessageTabFragment object) {
    NewMessageTabFragmentBundler.Parser parser = NewMessageTabFragmentBundler.parse(object.getArguments());
    // When the parser reports null, for example when no arguments were set, into() is skipped. The
    // fragment's fields then keep whatever values they were declared with, so callers must
    // tolerate those defaults.
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * No required values are passed. The fragment runs with defaults unless the caller sets more on
   * the returned Builder.
   */
  public static NewMessageTabFragmentBundler.Builder newMessageTabFragment() {
    return NewMessageTabFragmentBundler.build();
  }

  public static Bundle saveState(NewMessageTabFragment object, Bundle outState) {
    return NewMessageTabFragmentBundler.saveState(object, outState);
  }

  public static void restoreState(NewMessageTabFragment object, Bundle inState) {
    NewMessageTabFragmentBundler.restoreState(object, inState);
  }

  public static void inject(ProjectDetailInfoActivity object) {
    // Activities parse from getIntent(). Call this after the activity is attached, typically in
    // onCreate, so the intent holds the extras the builder wrote.
    ProjectDetailInfoActivityBundler.Parser parser = ProjectDetailInfoActivityBundler.parse(object.getIntent());
    // The guard matters for activities started without extras, such as from a launcher or a deep
    // link. Then nothing is copied, and the fields stay at their declared defaults instead of
    // being overwritten.
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * @param projectId id of the project
   */
  public static ProjectDetailInfoActivityBundler.Builder projectDetailInfoActivity(String projectId) {
    // projectId is the only required value for this screen. Other fields are set, if at all, on
    // the returned Builder.
    return ProjectDetailInfoActivityBundler.build()
        .projectId(projectId);
  }

  public static Bundle saveState(ProjectDetailInfoActivity object, Bundle outState) {
    return ProjectDetailInfoActivityBundler.saveState(object, outState);
  }

  public static void restoreState(ProjectDetailInfoActivity object, Bundle inState) {
    ProjectDetailInfoActivityBundler.restoreState(object, inState);
  }

  public static void inject(InviteExtendFragment object) {
    InviteExtendFragmentBundler.Parser parser = InviteExtendFragmentBundler.parse(object.getArguments());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * The arguments are written in declaration order, but each value goes under its own key.
   * Reordering the chained calls does not change the resulting bundle. The returned Builder can
   * still take further setters before it is used.
   */
  public static InviteExtendFragmentBundler.Builder inviteExtendFragment(String sourceId,
      Class clazz, int inviteType, int mode) {
    return InviteExtendFragmentBundler.build()
        .sourceId(sourceId)
        .clazz(clazz)
        .inviteType(inviteType)
        .mode(mode);
  }

  public static Bundle saveState(InviteExtendFragment object, Bundle outState) {
    return InviteExtendFragmentBundler.saveState(object, outState);
  }

  public static void restoreState(InviteExtendFragment object, Bundle inState) {
    InviteExtendFragmentBundler.restoreState(object, inState);
  }

  public static void inject(SelectWorkSheetFilterOptionValueFragment object) {
    SelectWorkSheetFilterOptionValueFragmentBundler.Parser parser = SelectWorkSheetFilterOptionValueFragmentBundler.parse(object.getArguments());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * mControl is the only value passed here. The fragment depends on it being set before inject
   * runs. Building without it leaves the field at its default.
   */
  public static SelectWorkSheetFilterOptionValueFragmentBundler.Builder selectWorkSheetFilterOptionValueFragment(
      WorksheetTemplateControl mControl) {
    return SelectWorkSheetFilterOptionValueFragmentBundler.build()
        .mControl(mControl);
  }

  public static Bundle saveState(SelectWorkSheetFilterOptionValueFragment object, Bundle outState) {
    return SelectWorkSheetFilterOptionValueFragmentBundler.saveState(object, outState);
  }

  public static void restoreState(SelectWorkSheetFilterOptionValueFragment object, Bundle inState) {
    SelectWorkSheetFilterOptionValueFragmentBundler.restoreState(object, inState);
  }

  public static void inject(SelectAddApkFolderTemplatesActivity object) {
    SelectAddApkFolderTemplatesActivityBundler.Parser parser = SelectAddApkFolderTemplatesActivityBundler.parse(object.getIntent());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * The template list is handed to the builder as an ArrayList, the concrete type the builder
   * method accepts. Other List implementations must be copied into one first.
   */
  public static SelectAddApkFolderTemplatesActivityBundler.Builder selectAddApkFolderTemplatesActivity(
      ArrayList<ProjectTemplate> mTemplates, String mProjectId, String mAppId) {
    return SelectAddApkFolderTemplatesActivityBundler.build()
        .mTemplates(mTemplates)
        .mProjectId(mProjectId)
        .mAppId(mAppId);
  }

  public static Bundle saveState(SelectAddApkFolderTemplatesActivity object, Bundle outState) {
    return SelectAddApkFolderTemplatesActivityBundler.saveState(object, outState);
  }

  public static void restoreState(SelectAddApkFolderTemplatesActivity object, Bundle inState) {
    SelectAddApkFolderTemplatesActivityBundler.restoreState(object, inState);
  }

  public static void inject(EditMemberPermissionThirdActivity object) {
    EditMemberPermissionThirdActivityBundler.Parser parser = EditMemberPermissionThirdActivityBundler.parse(object.getIntent());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * mClass and mPermissionType are stored together with mId. The receiving activity gets exactly
   * these three values, and any other field keeps its default.
   */
  public static EditMemberPermissionThirdActivityBundler.Builder editMemberPermissionThirdActivity(
      Class mClass, String mId, PermissionType mPermissionType) {
    return EditMemberPermissionThirdActivityBundler.build()
        .mClass(mClass)
        .mId(mId)
        .mPermissionType(mPermissionType);
  }

  public static Bundle saveState(EditMemberPermissionThirdActivity object, Bundle outState) {
    return EditMemberPermissionThirdActivityBundler.saveState(object, outState);
  }

  public static void restoreState(EditMemberPermissionThirdActivity object, Bundle inState) {
    EditMemberPermissionThirdActivityBundler.restoreState(object, inState);
  }

  public static void inject(ChatHistoryPagerFragment object) {
    ChatHistoryPagerFragmentBundler.Parser parser = ChatHistoryPagerFragmentBundler.parse(object.getArguments());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * The session is forwarded as given. Passing null leaves nothing useful for the fragment to
   * inject.
   */
  public static ChatHistoryPagerFragmentBundler.Builder chatHistoryPagerFragment(
      Session mSession) {
    return ChatHistoryPagerFragmentBundler.build()
        .mSession(mSession);
  }

  public static Bundle saveState(ChatHistoryPagerFragment object, Bundle outState) {
    return ChatHistoryPagerFragmentBundler.saveState(object, outState);
  }

  public static void restoreState(ChatHistoryPagerFragment object, Bundle inState) {
    ChatHistoryPagerFragmentBundler.restoreState(object, inState);
  }

  public static void inject(SelectLocationAreaRangeLimitActivity object) {
    SelectLocationAreaRangeLimitActivityBundler.Parser parser = SelectLocationAreaRangeLimitActivityBundler.parse(object.getIntent());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * Only mCurrentDefault2 is set. It is an int, so an unset value after a plain start reads as
   * whatever the activity declared, not as null.
   */
  public static SelectLocationAreaRangeLimitActivityBundler.Builder selectLocationAreaRangeLimitActivity(
      int mCurrentDefault2) {
    return SelectLocationAreaRangeLimitActivityBundler.build()
        .mCurrentDefault2(mCurrentDefault2);
  }

  public static Bundle saveState(SelectLocationAreaRangeLimitActivity object, Bundle outState) {
    return SelectLocationAreaRangeLimitActivityBundler.saveState(object, outState);
  }

  public static void restoreState(SelectLocationAreaRangeLimitActivity object, Bundle inState) {
    SelectLocationAreaRangeLimitActivityBundler.restoreState(object, inState);
  }

  public static void inject(SubordinateFragment object) {
    SubordinateFragmentBundler.Parser parser = SubordinateFragmentBundler.parse(object.getArguments());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * Both the company and the originating class travel in the fragment's arguments. Passing null
   * for either is forwarded unchanged to the builder.
   */
  public static SubordinateFragmentBundler.Builder subordinateFragment(Company mCompany,
      Class mFromClass) {
    return SubordinateFragmentBundler.build()
        .mCompany(mCompany)
        .mFromClass(mFromClass);
  }

  public static Bundle saveState(SubordinateFragment object, Bundle outState) {
    return SubordinateFragmentBundler.saveState(object, outState);
  }

  public static void restoreState(SubordinateFragment object, Bundle inState) {
    SubordinateFragmentBundler.restoreState(object, inState);
  }

  public static void inject(WorkSheetBtnListActivity object) {
    WorkSheetBtnListActivityBundler.Parser parser = WorkSheetBtnListActivityBundler.parse(object.getIntent());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * This is the longest argument list here. The parameter order must match the positional call
   * sites, because several arguments share the String type. Swapping mRowId and mRowName, for
   * instance, still compiles.
   */
  public static WorkSheetBtnListActivityBundler.Builder workSheetBtnListActivity(String mAppId,
      String mWorkSheetId, WorkSheetView mWorkSheetView, String mRowId, String mRowName,
      Class mClass, String mEventBusId, boolean isFromRowDetail) {
    // Each setter mirrors one parameter one-for-one. A new field needs a parameter here and a
    // matching chained call, or it is never written.
    return WorkSheetBtnListActivityBundler.build()
        .mAppId(mAppId)
        .mWorkSheetId(mWorkSheetId)
        .mWorkSheetView(mWorkSheetView)
        .mRowId(mRowId)
        .mRowName(mRowName)
        .mClass(mClass)
        .mEventBusId(mEventBusId)
        .isFromRowDetail(isFromRowDetail);
  }

  public static Bundle saveState(WorkSheetBtnListActivity object, Bundle outState) {
    return WorkSheetBtnListActivityBundler.saveState(object, outState);
  }

  public static void restoreState(WorkSheetBtnListActivity object, Bundle inState) {
    WorkSheetBtnListActivityBundler.restoreState(object, inState);
  }

  public static void inject(FileTransferDetailActivity object) {
    FileTransferDetailActivityBundler.Parser parser = FileTransferDetailActivityBundler.parse(object.getIntent());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * This takes no required values, so the activity must run with every injected field at its
   * default. Any optional values are added on the returned Builder.
   */
  public static FileTransferDetailActivityBundler.Builder fileTransferDetailActivity() {
    return FileTransferDetailActivityBundler.build();
  }

  public static Bundle saveState(FileTransferDetailActivity object, Bundle outState) {
    return FileTransferDetailActivityBundler.saveState(object, outState);
  }

  public static void restoreState(FileTransferDetailActivity object, Bundle inState) {
    FileTransferDetailActivityBundler.restoreState(object, inState);
  }

  public static void inject(AddWorkSheetViewActivity object) {
    AddWorkSheetViewActivityBundler.Parser parser = AddWorkSheetViewActivityBundler.parse(object.getIntent());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * mProjectId, mAppId and mWorkSheetId are all Strings. Keep their positions in step with
   * callers, because a mix-up is not caught by the compiler.
   */
  public static AddWorkSheetViewActivityBundler.Builder addWorkSheetViewActivity(
      WorkSheetView mWorkSheetView, WorksheetTemplateEntity mWorksheetTemplateEntity,
      String mProjectId, String mAppId, String mWorkSheetId) {
    return AddWorkSheetViewActivityBundler.build()
        .mWorkSheetView(mWorkSheetView)
        .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
        .mProjectId(mProjectId)
        .mAppId(mAppId)
        .mWorkSheetId(mWorkSheetId);
  }

  public static Bundle saveState(AddWorkSheetViewActivity object, Bundle outState) {
    return AddWorkSheetViewActivityBundler.saveState(object, outState);
  }

  public static void restoreState(AddWorkSheetViewActivity object, Bundle inState) {
    AddWorkSheetViewActivityBundler.restoreState(object, inState);
  }

  public static void inject(WorkSheetGroupFilterRowListActivity object) {
    WorkSheetGroupFilterRowListActivityBundler.Parser parser = WorkSheetGroupFilterRowListActivityBundler.parse(object.getIntent());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * isAppExpire is a primitive boolean, so it is always written. The object and list arguments may
   * be null and are forwarded as given.
   */
  public static WorkSheetGroupFilterRowListActivityBundler.Builder workSheetGroupFilterRowListActivity(
      String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView,
      ArrayList<WorkSheetControlPermission> mControlPermissions, boolean isAppExpire,
      WorkSheetFilterItem mWorkSheetFilterItem) {
    return WorkSheetGroupFilterRowListActivityBundler.build()
        .mAppId(mAppId)
        .mAppWorkSheet(mAppWorkSheet)
        .mWorkSheetView(mWorkSheetView)
        .mControlPermissions(mControlPermissions)
        .isAppExpire(isAppExpire)
        .mWorkSheetFilterItem(mWorkSheetFilterItem);
  }

  public static Bundle saveState(WorkSheetGroupFilterRowListActivity object, Bundle outState) {
    return WorkSheetGroupFilterRowListActivityBundler.saveState(object, outState);
  }

  public static void restoreState(WorkSheetGroupFilterRowListActivity object, Bundle inState) {
    WorkSheetGroupFilterRowListActivityBundler.restoreState(object, inState);
  }

  public static void inject(WorkFlowToDoFilterFirstFragment object) {
    WorkFlowToDoFilterFirstFragmentBundler.Parser parser = WorkFlowToDoFilterFirstFragmentBundler.parse(object.getArguments());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * mFilterType is an int and is always written. mWorkFlowFilter is forwarded as given, including
   * null.
   */
  public static WorkFlowToDoFilterFirstFragmentBundler.Builder workFlowToDoFilterFirstFragment(
      int mFilterType, WorkFlowFilter mWorkFlowFilter) {
    return WorkFlowToDoFilterFirstFragmentBundler.build()
        .mFilterType(mFilterType)
        .mWorkFlowFilter(mWorkFlowFilter);
  }

  public static Bundle saveState(WorkFlowToDoFilterFirstFragment object, Bundle outState) {
    return WorkFlowToDoFilterFirstFragmentBundler.saveState(object, outState);
  }

  public static void restoreState(WorkFlowToDoFilterFirstFragment object, Bundle inState) {
    WorkFlowToDoFilterFirstFragmentBundler.restoreState(object, inState);
  }

  public static void inject(JoinCompanyActivity object) {
    JoinCompanyActivityBundler.Parser parser = JoinCompanyActivityBundler.parse(object.getIntent());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * This has no required arguments, so the builder is returned unchanged for callers to add
   * anything optional.
   */
  public static JoinCompanyActivityBundler.Builder joinCompanyActivity() {
    return JoinCompanyActivityBundler.build();
  }

  public static Bundle saveState(JoinCompanyActivity object, Bundle outState) {
    return JoinCompanyActivityBundler.saveState(object, outState);
  }

  public static void restoreState(JoinCompanyActivity object, Bundle inState) {
    JoinCompanyActivityBundler.restoreState(object, inState);
  }

  public static void inject(CountrySelectFragment object) {
    CountrySelectFragmentBundler.Parser parser = CountrySelectFragmentBundler.parse(object.getArguments());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * mLayoutId is an int passed through as a layout reference. No check is made here that it names
   * an existing layout.
   */
  public static CountrySelectFragmentBundler.Builder countrySelectFragment(int mLayoutId) {
    return CountrySelectFragmentBundler.build()
        .mLayoutId(mLayoutId);
  }

  public static Bundle saveState(CountrySelectFragment object, Bundle outState) {
    return CountrySelectFragmentBundler.saveState(object, outState);
  }

  public static void restoreState(CountrySelectFragment object, Bundle inState) {
    CountrySelectFragmentBundler.restoreState(object, inState);
  }

  public static void inject(ScheduleDetailActivity object) {
    ScheduleDetailActivityBundler.Parser parser = ScheduleDetailActivityBundler.parse(object.getIntent());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * ScheduleDetailActivity has an inject and a builder but no saveState or restoreState pair in
   * this class. Any state it needs across recreation has to be handled outside these helpers.
   */
  public static ScheduleDetailActivityBundler.Builder scheduleDetailActivity() {
    return ScheduleDetailActivityBundler.build();
  }

}
