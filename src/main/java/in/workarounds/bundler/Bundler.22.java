package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivity;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivityBundler;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatActivityBundler;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsV2Fragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsV2FragmentBundler;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterAccountFragmentBundler;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivityBundler;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivityBundler;
import com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivityBundler;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetAttachmentInputTypeActivity;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetAttachmentInputTypeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetProjectRolesListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetProjectRolesListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetOptionFildeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetOptionFildeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCoverPositionActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCoverPositionActivityBundler;

import java.util.ArrayList;

/**
 * Single static entry point to the generated per-screen Bundler classes. For each screen type it
 * offers up to four overloads: inject, a builder factory, saveState and restoreState. Overload
 * resolution picks the right screen by the static type of the argument. A subclass passed as its
 * parent type therefore gets the parent's handling.
 */
public class Bundler {

  /**
   * Fragments read their arguments from getArguments(), while activities read from getIntent(). A
   * fragment never created with arguments yields a parser that reports isNull, and then nothing is
   * injected.
   */
  public static void inject(WorkSheetRelevanceRowListFragment target) {
    WorkSheetRelevanceRowListFragmentBundler.Parser parser = WorkSheetRelevanceRowListFragmentBundler.parse(target.getArguments());
    // Skipping into() when the parser is null leaves the target's fields at their declared
    // defaults instead of overwriting them. This keeps a screen opened without extras from losing
    // its own initial values.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The builder is started with every argument this fragment declares, in the same order as the
   * parameters. Callers must pass all of them, and nulls are forwarded to the builder setters
   * unchanged. Adding a field to the fragment means changing this signature and every call site.
   */
  public static WorkSheetRelevanceRowListFragmentBundler.Builder workSheetRelevanceRowListFragment(String mWorkSheetId, String mRowId, String mControlId, boolean mHasPermission, String mProjectId, String mAppId, String mViewId) {
    return WorkSheetRelevanceRowListFragmentBundler.build()
            .mWorkSheetId(mWorkSheetId)
            .mRowId(mRowId)
            .mControlId(mControlId)
            .mHasPermission(mHasPermission)
            .mProjectId(mProjectId)
            .mAppId(mAppId)
            .mViewId(mViewId);
  }

  /**
   * Delegates to the generated class, which writes the target's state fields into the given bundle
   * and returns a Bundle. Call it from onSaveInstanceState so the values survive recreation.
   */
  public static Bundle saveState(WorkSheetRelevanceRowListFragment target, Bundle bundle) {
    return WorkSheetRelevanceRowListFragmentBundler.saveState(target, bundle);
  }

  /**
   * Counterpart of saveState and expected to read the same keys. Call it after inject so restored
   * values take precedence over the launch arguments.
   */
  public static void restoreState(WorkSheetRelevanceRowListFragment target, Bundle savedState) {
    WorkSheetRelevanceRowListFragmentBundler.restoreState(target, savedState);
  }

  /**
   * Unlike the other activities here, no inject overload exists for this one, so its launch extras
   * are never parsed through this class. Only the builder and state methods are offered.
   */
  public static EmptySubordinateTaskActivityBundler.Builder emptySubordinateTaskActivity() {
    return EmptySubordinateTaskActivityBundler.build();
  }

  public static Bundle saveState(EmptySubordinateTaskActivity target, Bundle bundle) {
    return EmptySubordinateTaskActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(EmptySubordinateTaskActivity target, Bundle savedState) {
    EmptySubordinateTaskActivityBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(SelectCoverPositionActivity target) {
    SelectCoverPositionActivityBundler.Parser parser = SelectCoverPositionActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The event bus id is passed through so the chosen position can be reported back to the caller
   * that supplied it.
   */
  public static SelectCoverPositionActivityBundler.Builder selectCoverPositionActivity(String mEventBusId, String mSelectPosition, WorkSheetView mWorkSheetView) {
    return SelectCoverPositionActivityBundler.build()
            .mEventBusId(mEventBusId)
            .mSelectPosition(mSelectPosition)
            .mWorkSheetView(mWorkSheetView);
  }

  public static Bundle saveState(SelectCoverPositionActivity target, Bundle bundle) {
    return SelectCoverPositionActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(SelectCoverPositionActivity target, Bundle savedState) {
    SelectCoverPositionActivityBundler.restoreState(target, savedState);
  }

  /**
   * Fragment variant that reads from getArguments().
   */
  public static void inject(RegisterAccountFragment target) {
    RegisterAccountFragmentBundler.Parser parser = RegisterAccountFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes no arguments, so the builder starts empty; any fields are set by the caller on the
   * returned builder.
   */
  public static RegisterAccountFragmentBundler.Builder registerAccountFragment() {
    return RegisterAccountFragmentBundler.build();
  }

  public static Bundle saveState(RegisterAccountFragment target, Bundle bundle) {
    return RegisterAccountFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(RegisterAccountFragment target, Bundle savedState) {
    RegisterAccountFragmentBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(SetWorkSheetAttachmentInputTypeActivity target) {
    SetWorkSheetAttachmentInputTypeActivityBundler.Parser parser = SetWorkSheetAttachmentInputTypeActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The control is the only argument, so the screen's whole input is this one object.
   */
  public static SetWorkSheetAttachmentInputTypeActivityBundler.Builder setWorkSheetAttachmentInputTypeActivity(WorksheetTemplateControl mControl) {
    return SetWorkSheetAttachmentInputTypeActivityBundler.build()
            .mControl(mControl);
  }

  public static Bundle saveState(SetWorkSheetAttachmentInputTypeActivity target, Bundle bundle) {
    return SetWorkSheetAttachmentInputTypeActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(SetWorkSheetAttachmentInputTypeActivity target, Bundle savedState) {
    SetWorkSheetAttachmentInputTypeActivityBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(UsingLinksActivity target) {
    UsingLinksActivityBundler.Parser parser = UsingLinksActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The source id is the only argument passed in.
   */
  public static UsingLinksActivityBundler.Builder usingLinksActivity(String mSourceId) {
    return UsingLinksActivityBundler.build()
            .mSourceId(mSourceId);
  }

  public static Bundle saveState(UsingLinksActivity target, Bundle bundle) {
    return UsingLinksActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(UsingLinksActivity target, Bundle savedState) {
    UsingLinksActivityBundler.restoreState(target, savedState);
  }

  /**
   * Fragment variant that reads from getArguments().
   */
  public static void inject(WorksheetOptionFildeFragment target) {
    WorksheetOptionFildeFragmentBundler.Parser parser = WorksheetOptionFildeFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mClass is a raw Class value forwarded as is. The same mClass, mId and mTemplateControl trio
   * appears in several field fragments, and callers should pass it the same way for each.
   */
  public static WorksheetOptionFildeFragmentBundler.Builder worksheetOptionFildeFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetOptionFildeFragmentBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetOptionFildeFragment target, Bundle bundle) {
    return WorksheetOptionFildeFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorksheetOptionFildeFragment target, Bundle savedState) {
    WorksheetOptionFildeFragmentBundler.restoreState(target, savedState);
  }

  /**
   * Fragment variant that reads from getArguments().
   */
  public static void inject(MyHomeAppsV2Fragment target) {
    MyHomeAppsV2FragmentBundler.Parser parser = MyHomeAppsV2FragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes no arguments, so the builder starts empty.
   */
  public static MyHomeAppsV2FragmentBundler.Builder myHomeAppsV2Fragment() {
    return MyHomeAppsV2FragmentBundler.build();
  }

  public static Bundle saveState(MyHomeAppsV2Fragment target, Bundle bundle) {
    return MyHomeAppsV2FragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(MyHomeAppsV2Fragment target, Bundle savedState) {
    MyHomeAppsV2FragmentBundler.restoreState(target, savedState);
  }

  /**
   * Fragment variant that reads from getArguments().
   */
  public static void inject(WorksheetCapitalMoneyFiledFragment target) {
    WorksheetCapitalMoneyFiledFragmentBundler.Parser parser = WorksheetCapitalMoneyFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Like the option fragment, but it also takes the list of controls, presumably so the capital
   * amount can be derived from another control in that list. The list is passed through as the
   * same ArrayList reference.
   */
  public static WorksheetCapitalMoneyFiledFragmentBundler.Builder worksheetCapitalMoneyFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl, ArrayList<WorksheetTemplateControl> mControlArrayList) {
    return WorksheetCapitalMoneyFiledFragmentBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mTemplateControl(mTemplateControl)
            .mControlArrayList(mControlArrayList);
  }

  public static Bundle saveState(WorksheetCapitalMoneyFiledFragment target, Bundle bundle) {
    return WorksheetCapitalMoneyFiledFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorksheetCapitalMoneyFiledFragment target, Bundle savedState) {
    WorksheetCapitalMoneyFiledFragmentBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(WorksheetRecordShareActivity target) {
    WorksheetRecordShareActivityBundler.Parser parser = WorksheetRecordShareActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mShareStatus carries the caller's current sharing state into the screen.
   */
  public static WorksheetRecordShareActivityBundler.Builder worksheetRecordShareActivity(Class mClass, String mId, String mWorksheetId, boolean mShareStatus) {
    return WorksheetRecordShareActivityBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mWorksheetId(mWorksheetId)
            .mShareStatus(mShareStatus);
  }

  public static Bundle saveState(WorksheetRecordShareActivity target, Bundle bundle) {
    return WorksheetRecordShareActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(WorksheetRecordShareActivity target, Bundle savedState) {
    WorksheetRecordShareActivityBundler.restoreState(target, savedState);
  }

  /**
   * Fragment variant that reads from getArguments().
   */
  public static void inject(WorksheetNumberFiledFragment target) {
    WorksheetNumberFiledFragmentBundler.Parser parser = WorksheetNumberFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes the same mClass, mId and template control trio as the other field fragments.
   */
  public static WorksheetNumberFiledFragmentBundler.Builder worksheetNumberFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetNumberFiledFragmentBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetNumberFiledFragment target, Bundle bundle) {
    return WorksheetNumberFiledFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorksheetNumberFiledFragment target, Bundle savedState) {
    WorksheetNumberFiledFragmentBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(AppRoleMembersListActivity target) {
    AppRoleMembersListActivityBundler.Parser parser = AppRoleMembersListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mCurrentAppRole is expected to be one of mAllRoleList, although nothing here checks that.
   */
  public static AppRoleMembersListActivityBundler.Builder appRoleMembersListActivity(AppDetailData mAppDetailData, AppRole mCurrentAppRole, ArrayList<AppRole> mAllRoleList) {
    return AppRoleMembersListActivityBundler.build()
            .mAppDetailData(mAppDetailData)
            .mCurrentAppRole(mCurrentAppRole)
            .mAllRoleList(mAllRoleList);
  }

  public static Bundle saveState(AppRoleMembersListActivity target, Bundle bundle) {
    return AppRoleMembersListActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(AppRoleMembersListActivity target, Bundle savedState) {
    AppRoleMembersListActivityBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(WorkSheetProjectRolesListActivity target) {
    WorkSheetProjectRolesListActivityBundler.Parser parser = WorkSheetProjectRolesListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The parameter order differs from the field fragments: the control comes first here, and mClass
   * and mId come second and third.
   */
  public static WorkSheetProjectRolesListActivityBundler.Builder workSheetProjectRolesListActivity(WorksheetTemplateControl mControl, Class mClass, String mId, String mProjectId) {
    return WorkSheetProjectRolesListActivityBundler.build()
            .mControl(mControl)
            .mClass(mClass)
            .mId(mId)
            .mProjectId(mProjectId);
  }

  public static Bundle saveState(WorkSheetProjectRolesListActivity target, Bundle bundle) {
    return WorkSheetProjectRolesListActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(WorkSheetProjectRolesListActivity target, Bundle savedState) {
    WorkSheetProjectRolesListActivityBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(SelectWorkingMemberActivity target) {
    SelectWorkingMemberActivityBundler.Parser parser = SelectWorkingMemberActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mFromClass identifies the calling screen.
   */
  public static SelectWorkingMemberActivityBundler.Builder selectWorkingMemberActivity(Class mFromClass) {
    return SelectWorkingMemberActivityBundler.build()
            .mFromClass(mFromClass);
  }

  public static Bundle saveState(SelectWorkingMemberActivity target, Bundle bundle) {
    return SelectWorkingMemberActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(SelectWorkingMemberActivity target, Bundle savedState) {
    SelectWorkingMemberActivityBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(ChatActivity target) {
    ChatActivityBundler.Parser parser = ChatActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The whole chat context arrives as a single Session object.
   */
  public static ChatActivityBundler.Builder chatActivity(Session mSession) {
    return ChatActivityBundler.build()
            .mSession(mSession);
  }

  public static Bundle saveState(ChatActivity target, Bundle bundle) {
    return ChatActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(ChatActivity target, Bundle savedState) {
    ChatActivityBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(PersonalProfileActivity target) {
    PersonalProfileActivityBundler.Parser parser = PersonalProfileActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes no arguments, so the builder starts empty.
   */
  public static PersonalProfileActivityBundler.Builder personalProfileActivity() {
    return PersonalProfileActivityBundler.build();
  }

  public static Bundle saveState(PersonalProfileActivity target, Bundle bundle) {
    return PersonalProfileActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(PersonalProfileActivity target, Bundle savedState) {
    PersonalProfileActivityBundler.restoreState(target, savedState);
  }

  /**
   * Fragment variant that reads from getArguments().
   */
  public static void inject(WorkSheetRichTextFiledDetailFragment target) {
    WorkSheetRichTextFiledDetailFragmentBundler.Parser parser = WorkSheetRichTextFiledDetailFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes the same mClass, mId and template control trio as the other field fragments.
   */
  public static WorkSheetRichTextFiledDetailFragmentBundler.Builder workSheetRichTextFiledDetailFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorkSheetRichTextFiledDetailFragmentBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorkSheetRichTextFiledDetailFragment target, Bundle bundle) {
    return WorkSheetRichTextFiledDetailFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorkSheetRichTextFiledDetailFragment target, Bundle savedState) {
    WorkSheetRichTextFiledDetailFragmentBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(PrivacySettingActivity target) {
    PrivacySettingActivityBundler.Parser parser = PrivacySettingActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes no arguments, so the builder starts empty.
   */
  public static PrivacySettingActivityBundler.Builder privacySettingActivity() {
    return PrivacySettingActivityBundler.build();
  }

  public static Bundle saveState(PrivacySettingActivity target, Bundle bundle) {
    return PrivacySettingActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(PrivacySettingActivity target, Bundle savedState) {
    PrivacySettingActivityBundler.restoreState(target, savedState);
  }
}
