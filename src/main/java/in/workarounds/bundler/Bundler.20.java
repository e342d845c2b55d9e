package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.service.ExecutorIntentService;
import com.lorbedor.presentation.service.ExecutorIntentServiceBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookWithMoreInviteFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookWithMoreInviteFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivityBundler;
import com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity;
import com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivityBundler;
import com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity;
import com.lorbedor.presentation.ui.message.MessageScheduleActivityBundler;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivityBundler;
import com.lorbedor.presentation.ui.mine.GoToSystemNotifySettingActivity;
import com.lorbedor.presentation.ui.mine.GoToSystemNotifySettingActivityBundler;
import com.lorbedor.presentation.ui.mine.NotificationConfigActivity;
import com.lorbedor.presentation.ui.mine.NotificationConfigActivityBundler;
import com.lorbedor.presentation.ui.other.FeedbackActivity;
import com.lorbedor.presentation.ui.other.FeedbackActivityBundler;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.WebViewActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivityBundler;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragmentBundler;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity;
import com.lorbedor.presentation.ui.task.LinkProjectListActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetMemberFiledDefaultStyleActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetMemberFiledDefaultStyleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStasticFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStasticFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragmentBundler;

import java.util.ArrayList;

// Static helpers that inject, build and save or restore state for various activities and fragments.
public class Bundler {

  /**
   * This fragment has builder and state helpers here but no inject overload. Its fields are filled
   * only by whatever consumes this builder's output or by restoreState.
   */
  public static com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragmentBundler.Builder appDescrptionDialogFragment(
      AppDetailData mAppDetailData, boolean mCanEdit) {
    return AppDescrptionDialogFragmentBundler.build()
        .mAppDetailData(mAppDetailData)
        .mCanEdit(mCanEdit);
  }

  /**
   * Returns the bundle the generated helper gives back, which is the one to hand on rather than
   * assuming saveTo was filled in place. The same holds for every saveState overload below.
   */
  public static Bundle saveState(com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment target,
      Bundle saveTo) {
    return AppDescrptionDialogFragmentBundler.saveState(target, saveTo);
  }

  /**
   * Pair this with saveState on the same target type. Values written by one generated helper are
   * read back only by the matching helper.
   */
  public static void restoreState(com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment target,
      Bundle bundle) {
    AppDescrptionDialogFragmentBundler.restoreState(target, bundle);
  }

  /**
   * Reads extras from the activity's launching Intent. If that Intent carries no bundled data, the
   * check below skips injection and every field keeps its initial value, so callers must not
   * assume non-null fields after this returns.
   */
  public static void inject(WebViewActivity target) {
    WebViewActivityBundler.Parser data = WebViewActivityBundler.parse(target.getIntent());
    // The null check guards against an Intent with no bundled data. Without it, into() would run
    // on empty data for launches that supplied no extras.
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The builder calls follow the parameter order. A null argument is passed straight through to
   * the generated builder unchanged.
   */
  public static WebViewActivityBundler.Builder webViewActivity(String mUrl,
      Class mFromClass, String mFromId) {
    return WebViewActivityBundler.build()
        .mUrl(mUrl)
        .mFromClass(mFromClass)
        .mFromId(mFromId);
  }

  public static Bundle saveState(WebViewActivity target, Bundle saveTo) {
    return WebViewActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(WebViewActivity target, Bundle bundle) {
    WebViewActivityBundler.restoreState(target, bundle);
  }

  public static void inject(AppWorkSheetSectionSortActivity target) {
    AppWorkSheetSectionSortActivityBundler.Parser data = AppWorkSheetSectionSortActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The app detail is forwarded unchanged to the generated builder.
   */
  public static AppWorkSheetSectionSortActivityBundler.Builder appWorkSheetSectionSortActivity(
      AppDetailData mAppDetailData) {
    return AppWorkSheetSectionSortActivityBundler.build()
        .mAppDetailData(mAppDetailData);
  }

  public static Bundle saveState(AppWorkSheetSectionSortActivity target, Bundle saveTo) {
    return AppWorkSheetSectionSortActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(AppWorkSheetSectionSortActivity target, Bundle bundle) {
    AppWorkSheetSectionSortActivityBundler.restoreState(target, bundle);
  }

  /**
   * Fragments are read from getArguments(), not an Intent. The arguments must be set before this
   * runs, typically before the fragment is attached. When arguments are absent the parser reports
   * null and injection is skipped.
   */
  public static void inject(WorkSheetStasticFragment target) {
    WorkSheetStasticFragmentBundler.Parser data = WorkSheetStasticFragmentBundler.parse(target.getArguments());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The worksheet id is forwarded unchanged. A null id reaches the fragment as-is once it is
   * injected.
   */
  public static WorkSheetStasticFragmentBundler.Builder workSheetStasticFragment(
      String mWorksheetId) {
    return WorkSheetStasticFragmentBundler.build()
        .mWorksheetId(mWorksheetId);
  }

  public static Bundle saveState(WorkSheetStasticFragment target, Bundle saveTo) {
    return WorkSheetStasticFragmentBundler.saveState(target, saveTo);
  }

  public static void restoreState(WorkSheetStasticFragment target, Bundle bundle) {
    WorkSheetStasticFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(ChooseCompanyActivity target) {
    ChooseCompanyActivityBundler.Parser data = ChooseCompanyActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * Takes no arguments. The launch carries no values from this builder unless the returned builder
   * is extended before use.
   */
  public static ChooseCompanyActivityBundler.Builder chooseCompanyActivity() {
    return ChooseCompanyActivityBundler.build();
  }

  public static Bundle saveState(ChooseCompanyActivity target, Bundle saveTo) {
    return ChooseCompanyActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(ChooseCompanyActivity target, Bundle bundle) {
    ChooseCompanyActivityBundler.restoreState(target, bundle);
  }

  public static void inject(WorkSheetCommentFragment target) {
    WorkSheetCommentFragmentBundler.Parser data = WorkSheetCommentFragmentBundler.parse(target.getArguments());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The member list is handed to the builder as given. An empty list and a null list are distinct
   * inputs, and this method does not normalise between them.
   */
  public static WorkSheetCommentFragmentBundler.Builder workSheetCommentFragment(
      String mSourceId, ArrayList<Contact> mMembers) {
    return WorkSheetCommentFragmentBundler.build()
        .mSourceId(mSourceId)
        .mMembers(mMembers);
  }

  public static Bundle saveState(WorkSheetCommentFragment target, Bundle saveTo) {
    return WorkSheetCommentFragmentBundler.saveState(target, saveTo);
  }

  public static void restoreState(WorkSheetCommentFragment target, Bundle bundle) {
    WorkSheetCommentFragmentBundler.restoreState(target, bundle);
  }

  /**
   * Unlike the activity overloads, this one takes the Intent as a parameter rather than reading it
   * from the target. A service is handed its Intent per call, so the caller must pass the Intent
   * currently being handled, or the fields will hold values from whichever Intent was passed.
   */
  public static void inject(ExecutorIntentService target, Intent intent) {
    // When the parser reports null, the target's fields keep their current values, so they need
    // usable defaults before injection.
    ExecutorIntentServiceBundler.Parser data = ExecutorIntentServiceBundler.parse(intent);
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The int flag is forwarded without validation. The service receives it through inject(target,
   * intent).
   */
  public static ExecutorIntentServiceBundler.Builder executorIntentService(
      int mFlag) {
    return ExecutorIntentServiceBundler.build()
        .mFlag(mFlag);
  }

  public static Bundle saveState(ExecutorIntentService target, Bundle saveTo) {
    return ExecutorIntentServiceBundler.saveState(target, saveTo);
  }

  /**
   * Restoring into a service uses the same generated helper as saveState, so keys written there
   * are the ones read here.
   */
  public static void restoreState(ExecutorIntentService target, Bundle bundle) {
    ExecutorIntentServiceBundler.restoreState(target, bundle);
  }

  public static void inject(SelectWorkSheetMemberFiledDefaultStyleActivity target) {
    SelectWorkSheetMemberFiledDefaultStyleActivityBundler.Parser data = SelectWorkSheetMemberFiledDefaultStyleActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The template control is forwarded unchanged to the generated builder.
   */
  public static SelectWorkSheetMemberFiledDefaultStyleActivityBundler.Builder selectWorkSheetMemberFiledDefaultStyleActivity(
      WorksheetTemplateControl mTemplateControl) {
    return SelectWorkSheetMemberFiledDefaultStyleActivityBundler.build()
        .mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(SelectWorkSheetMemberFiledDefaultStyleActivity target,
      Bundle saveTo) {
    return SelectWorkSheetMemberFiledDefaultStyleActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(SelectWorkSheetMemberFiledDefaultStyleActivity target,
      Bundle bundle) {
    SelectWorkSheetMemberFiledDefaultStyleActivityBundler.restoreState(target, bundle);
  }

  public static void inject(CompanyInvitationActivity target) {
    CompanyInvitationActivityBundler.Parser data = CompanyInvitationActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * This is one of the few builders whose setter has no m prefix, so it follows the parameter name
   * companyId.
   */
  public static CompanyInvitationActivityBundler.Builder companyInvitationActivity(
      String companyId) {
    return CompanyInvitationActivityBundler.build()
        .companyId(companyId);
  }

  public static Bundle saveState(CompanyInvitationActivity target, Bundle saveTo) {
    return CompanyInvitationActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(CompanyInvitationActivity target, Bundle bundle) {
    CompanyInvitationActivityBundler.restoreState(target, bundle);
  }

  public static void inject(MessageScheduleActivity target) {
    MessageScheduleActivityBundler.Parser data = MessageScheduleActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * Has no parameters, so a launch built from this alone passes no values from this builder.
   */
  public static MessageScheduleActivityBundler.Builder messageScheduleActivity(
      ) {
    return MessageScheduleActivityBundler.build();
  }

  public static Bundle saveState(MessageScheduleActivity target, Bundle saveTo) {
    return MessageScheduleActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(MessageScheduleActivity target, Bundle bundle) {
    MessageScheduleActivityBundler.restoreState(target, bundle);
  }

  public static void inject(WorksheetRecordSortFragment target) {
    WorksheetRecordSortFragmentBundler.Parser data = WorksheetRecordSortFragmentBundler.parse(target.getArguments());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The Class, id and control list are forwarded in that order. The fragment's fields receive them
   * only after inject() runs on the fragment's arguments.
   */
  public static WorksheetRecordSortFragmentBundler.Builder worksheetRecordSortFragment(
      Class mClass, String mId, ArrayList<WorksheetTemplateControl> mControlArrayList) {
    return WorksheetRecordSortFragmentBundler.build()
        .mClass(mClass)
        .mId(mId)
        .mControlArrayList(mControlArrayList);
  }

  public static Bundle saveState(WorksheetRecordSortFragment target, Bundle saveTo) {
    return WorksheetRecordSortFragmentBundler.saveState(target, saveTo);
  }

  public static void restoreState(WorksheetRecordSortFragment target, Bundle bundle) {
    WorksheetRecordSortFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(LinkProjectListActivity target) {
    LinkProjectListActivityBundler.Parser data = LinkProjectListActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * All three values are optional at this level, and nulls are forwarded unchanged. The activity
   * must cope with any of them being absent after injection.
   */
  public static LinkProjectListActivityBundler.Builder linkProjectListActivity(
      Class mFromClass, String mTaskId, String mProjectId) {
    return LinkProjectListActivityBundler.build()
        .mFromClass(mFromClass)
        .mTaskId(mTaskId)
        .mProjectId(mProjectId);
  }

  public static Bundle saveState(LinkProjectListActivity target, Bundle saveTo) {
    return LinkProjectListActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(LinkProjectListActivity target, Bundle bundle) {
    LinkProjectListActivityBundler.restoreState(target, bundle);
  }

  public static void inject(GoToSystemNotifySettingActivity target) {
    GoToSystemNotifySettingActivityBundler.Parser data = GoToSystemNotifySettingActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * Has no parameters, so the target is launched without values set here.
   */
  public static GoToSystemNotifySettingActivityBundler.Builder goToSystemNotifySettingActivity(
      ) {
    return GoToSystemNotifySettingActivityBundler.build();
  }

  public static Bundle saveState(GoToSystemNotifySettingActivity target, Bundle saveTo) {
    return GoToSystemNotifySettingActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(GoToSystemNotifySettingActivity target, Bundle bundle) {
    GoToSystemNotifySettingActivityBundler.restoreState(target, bundle);
  }

  public static void inject(NotificationConfigActivity target) {
    NotificationConfigActivityBundler.Parser data = NotificationConfigActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * Has no parameters, so the target is launched without values set here.
   */
  public static NotificationConfigActivityBundler.Builder notificationConfigActivity(
      ) {
    return NotificationConfigActivityBundler.build();
  }

  public static Bundle saveState(NotificationConfigActivity target, Bundle saveTo) {
    return NotificationConfigActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(NotificationConfigActivity target, Bundle bundle) {
    NotificationConfigActivityBundler.restoreState(target, bundle);
  }

  public static void inject(ScheduleCreateOrEditActivity target) {
    ScheduleCreateOrEditActivityBundler.Parser data = ScheduleCreateOrEditActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * Here the builder setters are named type, clazz and id, matching the parameters, rather than
   * using the m-prefixed names of most helpers.
   */
  public static ScheduleCreateOrEditActivityBundler.Builder scheduleCreateOrEditActivity(
      int type, Class clazz, String id) {
    return ScheduleCreateOrEditActivityBundler.build()
        .type(type)
        .clazz(clazz)
        .id(id);
  }

  public static Bundle saveState(ScheduleCreateOrEditActivity target, Bundle saveTo) {
    return ScheduleCreateOrEditActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(ScheduleCreateOrEditActivity target, Bundle bundle) {
    ScheduleCreateOrEditActivityBundler.restoreState(target, bundle);
  }

  public static void inject(SearchScheduleDataListFragment target) {
    SearchScheduleDataListFragmentBundler.Parser data = SearchScheduleDataListFragmentBundler.parse(target.getArguments());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The members list is forwarded as given, with the same null-versus-empty distinction as the
   * comment fragment's helper.
   */
  public static SearchScheduleDataListFragmentBundler.Builder searchScheduleDataListFragment(
      Class mClass, String mId, ArrayList<Contact> members) {
    return SearchScheduleDataListFragmentBundler.build()
        .mClass(mClass)
        .mId(mId)
        .members(members);
  }

  public static Bundle saveState(SearchScheduleDataListFragment target, Bundle saveTo) {
    return SearchScheduleDataListFragmentBundler.saveState(target, saveTo);
  }

  public static void restoreState(SearchScheduleDataListFragment target, Bundle bundle) {
    SearchScheduleDataListFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(ProjectBoardSettingActivity target) {
    ProjectBoardSettingActivityBundler.Parser data = ProjectBoardSettingActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The int stage value is forwarded unchanged. No range is checked here.
   */
  public static ProjectBoardSettingActivityBundler.Builder projectBoardSettingActivity(
      ProjectDetail mProjectDetail, int mStageConfig) {
    return ProjectBoardSettingActivityBundler.build()
        .mProjectDetail(mProjectDetail)
        .mStageConfig(mStageConfig);
  }

  public static Bundle saveState(ProjectBoardSettingActivity target, Bundle saveTo) {
    return ProjectBoardSettingActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(ProjectBoardSettingActivity target, Bundle bundle) {
    ProjectBoardSettingActivityBundler.restoreState(target, bundle);
  }

  public static void inject(AddressBookWithMoreInviteFragment target) {
    AddressBookWithMoreInviteFragmentBundler.Parser data = AddressBookWithMoreInviteFragmentBundler.parse(target.getArguments());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The int select type is forwarded unchanged, and no range is checked here.
   */
  public static AddressBookWithMoreInviteFragmentBundler.Builder addressBookWithMoreInviteFragment(
      int mSelectType, String mSourceId, Class mClass) {
    return AddressBookWithMoreInviteFragmentBundler.build()
        .mSelectType(mSelectType)
        .mSourceId(mSourceId)
        .mClass(mClass);
  }

  public static Bundle saveState(AddressBookWithMoreInviteFragment target, Bundle saveTo) {
    return AddressBookWithMoreInviteFragmentBundler.saveState(target, saveTo);
  }

  public static void restoreState(AddressBookWithMoreInviteFragment target, Bundle bundle) {
    AddressBookWithMoreInviteFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(FeedbackActivity target) {
    FeedbackActivityBundler.Parser data = FeedbackActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * Has no parameters, so the target is launched without values set here.
   */
  public static FeedbackActivityBundler.Builder feedbackActivity() {
    return FeedbackActivityBundler.build();
  }

  public static Bundle saveState(FeedbackActivity target, Bundle saveTo) {
    return FeedbackActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(FeedbackActivity target, Bundle bundle) {
    FeedbackActivityBundler.restoreState(target, bundle);
  }

  /**
   * Only injection is offered for this fragment. Its arguments come from getArguments(), so it
   * must have been given arguments before this runs, or the parser reports null and no fields are
   * set.
   */
  public static void inject(WorkSheetListSortControlsFragment target) {
    WorkSheetListSortControlsFragmentBundler.Parser data = WorkSheetListSortControlsFragmentBundler.parse(target.getArguments());
    if (!data.isNull()) {
      data.into(target);
    }
  }
}
