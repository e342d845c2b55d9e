package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.service.other.YouzanIntentService;
import com.lorbedor.presentation.service.other.YouzanIntentServiceBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragmentBundler;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivityBundler;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivity;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatTextCopyEditActivity;
import com.lorbedor.presentation.ui.chat.ChatTextCopyEditActivityBundler;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivityBundler;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivityBundler;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivity;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivityBundler;
import com.lorbedor.presentation.ui.message.MessageExamineActivity;
import com.lorbedor.presentation.ui.message.MessageExamineActivityBundler;
import com.lorbedor.presentation.ui.mine.PushDescrptionActivity;
import com.lorbedor.presentation.ui.mine.PushDescrptionActivityBundler;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivity;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivityBundler;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivityBundler;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity;
import com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivityBundler;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetHintInfoActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetHintInfoActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewErrorFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewErrorFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarOnlyShowWorkActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarOnlyShowWorkActivityBundler;

import java.util.ArrayList;

/**
 * Static helpers that delegate argument injection, builder creation and
 * state save/restore to the per-screen bundler classes for a series of
 * activities and fragments.
 */
public class Bundler {

  /**
   * saveState and restoreState only delegate to the matching per-screen bundler. The returned
   * bundle is whatever that bundler gives back. A caller should pair saveState with restoreState
   * for the same class so the keys line up.
   */
  public static Bundle saveState(SelectCalendarOnlyShowWorkActivity target,
      Bundle state) {
    return SelectCalendarOnlyShowWorkActivityBundler.saveState(target, state);
  }

  /**
   * This restores from a bundle written by the matching saveState. The helper itself adds no null
   * handling of the state argument.
   */
  public static void restoreState(SelectCalendarOnlyShowWorkActivity target,
      Bundle state) {
    SelectCalendarOnlyShowWorkActivityBundler.restoreState(target, state);
  }

  /**
   * Fragments carry their values in getArguments() rather than an intent. The parser is built from
   * that bundle, and when it reports null the fragment's fields are left unchanged.
   */
  public static void inject(MyContactFilterFragment target) {
    MyContactFilterFragmentBundler.Parser parser = MyContactFilterFragmentBundler.parse(target.getArguments());

    // Skipping into() when the parser reports null lets a fragment created without arguments keep
    // its field defaults instead of having them overwritten.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This builder takes no required values. Any extras are set later on the returned Builder.
   */
  public static MyContactFilterFragmentBundler.Builder myContactFilterFragment(
      ) {
    return MyContactFilterFragmentBundler.build();
  }

  /**
   * The fragment overload of saveState delegates to the fragment's bundler like the rest.
   */
  public static Bundle saveState(MyContactFilterFragment target, Bundle state) {
    return MyContactFilterFragmentBundler.saveState(target, state);
  }

  public static void restoreState(MyContactFilterFragment target,
      Bundle state) {
    MyContactFilterFragmentBundler.restoreState(target, state);
  }

  /**
   * Activities are injected from getIntent(), so this must run after the activity has its intent.
   * The fields are only as current as that intent. If the intent is replaced later, this has to be
   * called again for the new values to show up.
   */
  public static void inject(ScheduleCategoryEditActivity target) {
    ScheduleCategoryEditActivityBundler.Parser parser = ScheduleCategoryEditActivityBundler.parse(target.getIntent());

    // This is the same null guard used by every inject overload. A missing or empty source leaves
    // the target's fields untouched.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static ScheduleCategoryEditActivityBundler.Builder scheduleCategoryEditActivity(
      ) {
    return ScheduleCategoryEditActivityBundler.build();
  }

  public static Bundle saveState(ScheduleCategoryEditActivity target,
      Bundle state) {
    return ScheduleCategoryEditActivityBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleCategoryEditActivity target,
      Bundle state) {
    ScheduleCategoryEditActivityBundler.restoreState(target, state);
  }

  public static void inject(ApkLibraryDetailActivity target) {
    ApkLibraryDetailActivityBundler.Parser parser = ApkLibraryDetailActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The library id is the one value every caller has to give. It is set on the builder before it
   * is returned.
   */
  public static ApkLibraryDetailActivityBundler.Builder apkLibraryDetailActivity(
      String mAppLibraryId) {
    return ApkLibraryDetailActivityBundler.build().mAppLibraryId(mAppLibraryId);
  }

  public static Bundle saveState(ApkLibraryDetailActivity target, Bundle state) {
    return ApkLibraryDetailActivityBundler.saveState(target, state);
  }

  public static void restoreState(ApkLibraryDetailActivity target,
      Bundle state) {
    ApkLibraryDetailActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkflowTodoActivity target) {
    WorkflowTodoActivityBundler.Parser parser = WorkflowTodoActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The count is forwarded as an int unchanged. Zero or negative values are not filtered here.
   */
  public static WorkflowTodoActivityBundler.Builder workflowTodoActivity(
      int mTodoCount) {
    return WorkflowTodoActivityBundler.build().mTodoCount(mTodoCount);
  }

  public static Bundle saveState(WorkflowTodoActivity target, Bundle state) {
    return WorkflowTodoActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkflowTodoActivity target, Bundle state) {
    WorkflowTodoActivityBundler.restoreState(target, state);
  }

  /**
   * Fragment injection reads from getArguments(), as MyContactFilterFragment does.
   */
  public static void inject(SelectWorkFlowFilterAppFragment target) {
    SelectWorkFlowFilterAppFragmentBundler.Parser parser = SelectWorkFlowFilterAppFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The selected app is put on the fragment's builder. It is read back through the arguments in
   * the fragment overload of inject.
   */
  public static SelectWorkFlowFilterAppFragmentBundler.Builder selectWorkFlowFilterAppFragment(
      HomeApp mSelectApp) {
    return SelectWorkFlowFilterAppFragmentBundler.build().mSelectApp(mSelectApp);
  }

  public static Bundle saveState(SelectWorkFlowFilterAppFragment target,
      Bundle state) {
    return SelectWorkFlowFilterAppFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectWorkFlowFilterAppFragment target,
      Bundle state) {
    SelectWorkFlowFilterAppFragmentBundler.restoreState(target, state);
  }

  public static void inject(NewAddProjectActivity target) {
    NewAddProjectActivityBundler.Parser parser = NewAddProjectActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This has no required values, so the builder starts empty.
   */
  public static NewAddProjectActivityBundler.Builder newAddProjectActivity() {
    return NewAddProjectActivityBundler.build();
  }

  public static Bundle saveState(NewAddProjectActivity target, Bundle state) {
    return NewAddProjectActivityBundler.saveState(target, state);
  }

  public static void restoreState(NewAddProjectActivity target, Bundle state) {
    NewAddProjectActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetMembersActivity target) {
    WorkSheetMembersActivityBundler.Parser parser = WorkSheetMembersActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * All eight values are set on the builder in this order. Every value is passed straight through,
   * so a null list or role is forwarded as given. This method adds no checking of its own.
   */
  public static WorkSheetMembersActivityBundler.Builder workSheetMembersActivity(
      ArrayList<Contact> mDataList, ArrayList<Contact> mApkMembersDataList,
          String mWorkSheetId, SummaryRole mRole, int mPermissionType,
          SummaryRole mAdminRole, SummaryRole mNoticeRole,
          ArrayList<Contact> mAllMembers) {
    return WorkSheetMembersActivityBundler
        .build()
        .mDataList(mDataList)
        .mApkMembersDataList(mApkMembersDataList)
        .mWorkSheetId(mWorkSheetId)
        .mRole(mRole)
        .mPermissionType(mPermissionType)
        .mAdminRole(mAdminRole)
        .mNoticeRole(mNoticeRole)
        .mAllMembers(mAllMembers);
  }

  /**
   * State for this screen goes through its bundler. A value that should survive recreation has to
   * be handled there, not here.
   */
  public static Bundle saveState(WorkSheetMembersActivity target, Bundle state) {
    return WorkSheetMembersActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetMembersActivity target,
      Bundle state) {
    WorkSheetMembersActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectAtMembersActivity target) {
    SelectAtMembersActivityBundler.Parser parser = SelectAtMembersActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The four values are passed straight to the builder. The Class argument is stored as given, so
   * whatever class the caller supplies is what the target screen reads back.
   */
  public static SelectAtMembersActivityBundler.Builder selectAtMembersActivity(
      int mType, ArrayList<Contact> mDataList, Class mClass, String mSourceId) {
    return SelectAtMembersActivityBundler
        .build()
        .mType(mType)
        .mDataList(mDataList)
        .mClass(mClass)
        .mSourceId(mSourceId);
  }

  public static Bundle saveState(SelectAtMembersActivity target, Bundle state) {
    return SelectAtMembersActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectAtMembersActivity target, Bundle state) {
    SelectAtMembersActivityBundler.restoreState(target, state);
  }

  /**
   * Fragment injection reads from getArguments(). A fragment shown without arguments keeps its
   * defaults.
   */
  public static void inject(WorkSheetCalendarViewErrorFragment target) {
    WorkSheetCalendarViewErrorFragmentBundler.Parser parser = WorkSheetCalendarViewErrorFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The five values are set on the builder in parameter order. The boolean is forwarded exactly as
   * passed.
   */
  public static WorkSheetCalendarViewErrorFragmentBundler.Builder workSheetCalendarViewErrorFragment(
      String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView,
          boolean isAdminOrOwner, String mProjectId) {
    return WorkSheetCalendarViewErrorFragmentBundler
        .build()
        .mAppId(mAppId)
        .mAppWorkSheet(mAppWorkSheet)
        .mWorkSheetView(mWorkSheetView)
        .isAdminOrOwner(isAdminOrOwner)
        .mProjectId(mProjectId);
  }

  /**
   * The fragment overload of saveState delegates to the fragment's bundler like the rest.
   */
  public static Bundle saveState(WorkSheetCalendarViewErrorFragment target,
      Bundle state) {
    return WorkSheetCalendarViewErrorFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetCalendarViewErrorFragment target,
      Bundle state) {
    WorkSheetCalendarViewErrorFragmentBundler.restoreState(target, state);
  }

  public static void inject(FolderMemberActivity target) {
    FolderMemberActivityBundler.Parser parser = FolderMemberActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The root id is the only value set up front. The rest comes from the returned Builder.
   */
  public static FolderMemberActivityBundler.Builder folderMemberActivity(
      String mRootId) {
    return FolderMemberActivityBundler.build().mRootId(mRootId);
  }

  public static Bundle saveState(FolderMemberActivity target, Bundle state) {
    return FolderMemberActivityBundler.saveState(target, state);
  }

  public static void restoreState(FolderMemberActivity target, Bundle state) {
    FolderMemberActivityBundler.restoreState(target, state);
  }

  public static void inject(AppEntityProjectListActivity target) {
    AppEntityProjectListActivityBundler.Parser parser = AppEntityProjectListActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The bean, name and project id are set on the builder one after another. Nulls are forwarded
   * unchanged.
   */
  public static AppEntityProjectListActivityBundler.Builder appEntityProjectListActivity(
      ApkApplication mAppsBean, String mApkName, String mProjectId) {
    return AppEntityProjectListActivityBundler
        .build()
        .mAppsBean(mAppsBean)
        .mApkName(mApkName)
        .mProjectId(mProjectId);
  }

  public static Bundle saveState(AppEntityProjectListActivity target,
      Bundle state) {
    return AppEntityProjectListActivityBundler.saveState(target, state);
  }

  public static void restoreState(AppEntityProjectListActivity target,
      Bundle state) {
    AppEntityProjectListActivityBundler.restoreState(target, state);
  }

  public static void inject(OldHomeActivity target) {
    OldHomeActivityBundler.Parser parser = OldHomeActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This has no required values, so the builder starts empty.
   */
  public static OldHomeActivityBundler.Builder oldHomeActivity() {
    return OldHomeActivityBundler.build();
  }

  public static Bundle saveState(OldHomeActivity target, Bundle state) {
    return OldHomeActivityBundler.saveState(target, state);
  }

  public static void restoreState(OldHomeActivity target, Bundle state) {
    OldHomeActivityBundler.restoreState(target, state);
  }

  public static void inject(WorksheetHintInfoActivity target) {
    WorksheetHintInfoActivityBundler.Parser parser = WorksheetHintInfoActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The hint text is forwarded as given.
   */
  public static WorksheetHintInfoActivityBundler.Builder worksheetHintInfoActivity(
      String mHitInfo) {
    return WorksheetHintInfoActivityBundler.build().mHitInfo(mHitInfo);
  }

  public static Bundle saveState(WorksheetHintInfoActivity target,
      Bundle state) {
    return WorksheetHintInfoActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetHintInfoActivity target,
      Bundle state) {
    WorksheetHintInfoActivityBundler.restoreState(target, state);
  }

  /**
   * A service has no intent of its own to read, so the caller passes in the intent it received.
   * Only that intent's extras are parsed. Calling this with an intent other than the one delivered
   * for the current work would inject the wrong values.
   */
  public static void inject(YouzanIntentService target, Intent intent) {
    // Unlike the activity and fragment overloads, the intent comes from the caller here, not from
    // the target.
    YouzanIntentServiceBundler.Parser parser = YouzanIntentServiceBundler.parse(intent);

    // When the parser reports null, no fields on the service are touched and they keep whatever
    // values they already held.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The current user is set on the service's builder. It is read back from the delivered intent by
   * the service overload of inject.
   */
  public static YouzanIntentServiceBundler.Builder youzanIntentService(
      CurUser mCurUser) {
    return YouzanIntentServiceBundler.build().mCurUser(mCurUser);
  }

  /**
   * The service overloads of saveState and restoreState delegate the same way as the activity
   * ones.
   */
  public static Bundle saveState(YouzanIntentService target, Bundle state) {
    return YouzanIntentServiceBundler.saveState(target, state);
  }

  public static void restoreState(YouzanIntentService target, Bundle state) {
    YouzanIntentServiceBundler.restoreState(target, state);
  }

  public static void inject(AttachmentUploadActivity target) {
    AttachmentUploadActivityBundler.Parser parser = AttachmentUploadActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The two flags are set independently. This helper puts no rule on which combinations are
   * allowed.
   */
  public static AttachmentUploadActivityBundler.Builder attachmentUploadActivity(
      boolean forUpload, boolean mIsTaskUpload) {
    return AttachmentUploadActivityBundler.build().forUpload(forUpload).mIsTaskUpload(mIsTaskUpload);
  }

  public static Bundle saveState(AttachmentUploadActivity target,
      Bundle state) {
    return AttachmentUploadActivityBundler.saveState(target, state);
  }

  public static void restoreState(AttachmentUploadActivity target,
      Bundle state) {
    AttachmentUploadActivityBundler.restoreState(target, state);
  }

  public static void inject(ChatTextCopyEditActivity target) {
    ChatTextCopyEditActivityBundler.Parser parser = ChatTextCopyEditActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The class, id and copy text are forwarded unchanged to the builder.
   */
  public static ChatTextCopyEditActivityBundler.Builder chatTextCopyEditActivity(
      Class mClass, String mId, String copyText) {
    return ChatTextCopyEditActivityBundler
        .build()
        .mClass(mClass)
        .mId(mId)
        .copyText(copyText);
  }

  public static Bundle saveState(ChatTextCopyEditActivity target, Bundle state) {
    return ChatTextCopyEditActivityBundler.saveState(target, state);
  }

  public static void restoreState(ChatTextCopyEditActivity target,
      Bundle state) {
    ChatTextCopyEditActivityBundler.restoreState(target, state);
  }

  public static void inject(PushDescrptionActivity target) {
    PushDescrptionActivityBundler.Parser parser = PushDescrptionActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This has no required values, so the builder starts empty.
   */
  public static PushDescrptionActivityBundler.Builder pushDescrptionActivity(
      ) {
    return PushDescrptionActivityBundler.build();
  }

  public static Bundle saveState(PushDescrptionActivity target, Bundle state) {
    return PushDescrptionActivityBundler.saveState(target, state);
  }

  public static void restoreState(PushDescrptionActivity target, Bundle state) {
    PushDescrptionActivityBundler.restoreState(target, state);
  }

  public static void inject(MessageExamineActivity target) {
    MessageExamineActivityBundler.Parser parser = MessageExamineActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This has no required values, so the builder starts empty.
   */
  public static MessageExamineActivityBundler.Builder messageExamineActivity(
      ) {
    return MessageExamineActivityBundler.build();
  }

  public static Bundle saveState(MessageExamineActivity target, Bundle state) {
    return MessageExamineActivityBundler.saveState(target, state);
  }

  public static void restoreState(MessageExamineActivity target,
      Bundle state) {
    MessageExamineActivityBundler.restoreState(target, state);
  }

  /**
   * This is the same intent-based injection as the other activities. Nothing is injected when the
   * parser reports null.
   */
  public static void inject(TransmissionCenterActivity target) {
    TransmissionCenterActivityBundler.Parser parser = TransmissionCenterActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This has no required values. This screen has no saveState or restoreState helpers here, only
   * inject and the builder.
   */
  public static TransmissionCenterActivityBundler.Builder transmissionCenterActivity(
      ) {
    return TransmissionCenterActivityBundler.build();
  }
}
