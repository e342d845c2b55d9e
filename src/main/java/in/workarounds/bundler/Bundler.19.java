package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragmentBundler;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageSystemActivityBundler;
import com.lorbedor.presentation.ui.task.LinkFileActivity;
import com.lorbedor.presentation.ui.task.LinkFileActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivity;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivityBundler;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowDurationTimeFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowDurationTimeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetBtnNameActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetBtnNameActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRowNameActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRowNameActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetDepartmentFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetDepartmentFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarksFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarksFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivityBundler;

import java.util.ArrayList;

/**
 * Static entry point that pairs each screen with its Bundler class. Activities are read from
 * getIntent() and fragments from getArguments(), and every call passes straight through to that
 * class. A parameter added to a screen therefore has to be added to its Bundler and to the
 * matching factory method here in the same change.
 */
public class Bundler {

  public static void inject(ProjectCustomConfigActivity target) {
    ProjectCustomConfigActivityBundler.Parser parser = ProjectCustomConfigActivityBundler.parse(target.getIntent());
    // isNull() is checked first so that an activity started without extras keeps its field
    // defaults and into() never runs against an empty parser.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mTemplateScope is a primitive boolean, so the builder always stores a value and false cannot
   * be told apart from leaving it unset.
   */
  public static  ProjectCustomConfigActivityBundler.Builder projectCustomConfigActivity(String mFolderId,
      boolean mTemplateScope) {
    return ProjectCustomConfigActivityBundler.build().mFolderId(mFolderId).mTemplateScope(mTemplateScope);
  }

  /**
   * Returns the Bundle from the Bundler so it can be chained or returned from onSaveInstanceState.
   * It pairs with restoreState below, which must read the same keys that are written here.
   */
  public static Bundle saveState(ProjectCustomConfigActivity target, Bundle state) {
    return ProjectCustomConfigActivityBundler.saveState(target, state);
  }

  /**
   * Call this only after the matching saveState has filled the Bundle, so that restored values
   * replace the ones injected from the intent on re-creation.
   */
  public static void restoreState(ProjectCustomConfigActivity target, Bundle state) {
    ProjectCustomConfigActivityBundler.restoreState(target, state);
  }

  public static void inject(MessageSystemActivity target) {
    MessageSystemActivityBundler.Parser parser = MessageSystemActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes no arguments because the screen reads nothing from its intent; the builder is still
   * returned so callers start it the same way as the other screens.
   */
  public static  MessageSystemActivityBundler.Builder messageSystemActivity() {
    return MessageSystemActivityBundler.build();
  }

  public static Bundle saveState(MessageSystemActivity target, Bundle state) {
    return MessageSystemActivityBundler.saveState(target, state);
  }

  public static void restoreState(MessageSystemActivity target, Bundle state) {
    MessageSystemActivityBundler.restoreState(target, state);
  }

  public static void inject(WorksheetAreaFiledFragment target) {
    // Fragments are read from getArguments(). On a fragment created without setArguments this is
    // null, and the parser's isNull() check below then leaves the fields untouched.
    WorksheetAreaFiledFragmentBundler.Parser parser = WorksheetAreaFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The area, remarks and department field fragments take the same three values, mClass, mId and
   * mTemplateControl. Their factory methods are kept parallel so the three can be swapped with a
   * call site that changes only in the method name.
   */
  public static  WorksheetAreaFiledFragmentBundler.Builder worksheetAreaFiledFragment(
      Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetAreaFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetAreaFiledFragment target, Bundle state) {
    return WorksheetAreaFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetAreaFiledFragment target, Bundle state) {
    WorksheetAreaFiledFragmentBundler.restoreState(target, state);
  }

  public static void inject(HRSuiteGuideActivity target) {
    HRSuiteGuideActivityBundler.Parser parser = HRSuiteGuideActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes no arguments, like messageSystemActivity, and returns an empty builder for uniform
   * launching.
   */
  public static  HRSuiteGuideActivityBundler.Builder hRSuiteGuideActivity() {
    return HRSuiteGuideActivityBundler.build();
  }

  public static Bundle saveState(HRSuiteGuideActivity target, Bundle state) {
    return HRSuiteGuideActivityBundler.saveState(target, state);
  }

  public static void restoreState(HRSuiteGuideActivity target, Bundle state) {
    HRSuiteGuideActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetReportDetailActivity target) {
    WorkSheetReportDetailActivityBundler.Parser parser = WorkSheetReportDetailActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The report object has to go into the Bundle through the builder, so WorkSheetReport must stay
   * storable in a Bundle.
   */
  public static  WorkSheetReportDetailActivityBundler.Builder workSheetReportDetailActivity(
      WorkSheetReport workSheetReport) {
    return WorkSheetReportDetailActivityBundler.build().workSheetReport(workSheetReport);
  }

  public static Bundle saveState(WorkSheetReportDetailActivity target, Bundle state) {
    return WorkSheetReportDetailActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetReportDetailActivity target, Bundle state) {
    WorkSheetReportDetailActivityBundler.restoreState(target, state);
  }

  public static void inject(RegisterIdentifyCodeFragment target) {
    RegisterIdentifyCodeFragmentBundler.Parser parser = RegisterIdentifyCodeFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * account is the only value handed to the fragment; a null account is passed through unchanged.
   */
  public static  RegisterIdentifyCodeFragmentBundler.Builder registerIdentifyCodeFragment(
      String account) {
    return RegisterIdentifyCodeFragmentBundler.build().account(account);
  }

  public static Bundle saveState(RegisterIdentifyCodeFragment target, Bundle state) {
    return RegisterIdentifyCodeFragmentBundler.saveState(target, state);
  }

  public static void restoreState(RegisterIdentifyCodeFragment target, Bundle state) {
    RegisterIdentifyCodeFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorksheetRemarksFiledFragment target) {
    WorksheetRemarksFiledFragmentBundler.Parser parser = WorksheetRemarksFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static  WorksheetRemarksFiledFragmentBundler.Builder worksheetRemarksFiledFragment(
      Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetRemarksFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetRemarksFiledFragment target, Bundle state) {
    return WorksheetRemarksFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetRemarksFiledFragment target, Bundle state) {
    WorksheetRemarksFiledFragmentBundler.restoreState(target, state);
  }

  public static void inject(TaskCommentEditActivity target) {
    TaskCommentEditActivityBundler.Parser parser = TaskCommentEditActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mContent is put into the builder as given; an empty string and null are both passed through.
   */
  public static  TaskCommentEditActivityBundler.Builder taskCommentEditActivity(String mContent) {
    return TaskCommentEditActivityBundler.build().mContent(mContent);
  }

  public static Bundle saveState(TaskCommentEditActivity target, Bundle state) {
    return TaskCommentEditActivityBundler.saveState(target, state);
  }

  public static void restoreState(TaskCommentEditActivity target, Bundle state) {
    TaskCommentEditActivityBundler.restoreState(target, state);
  }

  public static void inject(EditWorkSheetDescActivity target) {
    EditWorkSheetDescActivityBundler.Parser parser = EditWorkSheetDescActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * pageType is an int, so the builder always writes it and an unset value reads back as 0.
   */
  public static  EditWorkSheetDescActivityBundler.Builder editWorkSheetDescActivity(String mOldDesc,
      int pageType) {
    return EditWorkSheetDescActivityBundler.build().mOldDesc(mOldDesc).pageType(pageType);
  }

  public static Bundle saveState(EditWorkSheetDescActivity target, Bundle state) {
    return EditWorkSheetDescActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditWorkSheetDescActivity target, Bundle state) {
    EditWorkSheetDescActivityBundler.restoreState(target, state);
  }

  public static void inject(EditWorkSheetRowNameActivity target) {
    EditWorkSheetRowNameActivityBundler.Parser parser = EditWorkSheetRowNameActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The row-name and button-name editors both take only mOldName and keep separate Bundlers, so a
   * key change in one does not affect the other.
   */
  public static  EditWorkSheetRowNameActivityBundler.Builder editWorkSheetRowNameActivity(
      String mOldName) {
    return EditWorkSheetRowNameActivityBundler.build().mOldName(mOldName);
  }

  public static Bundle saveState(EditWorkSheetRowNameActivity target, Bundle state) {
    return EditWorkSheetRowNameActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditWorkSheetRowNameActivity target, Bundle state) {
    EditWorkSheetRowNameActivityBundler.restoreState(target, state);
  }

  public static void inject(LinkFileActivity target) {
    LinkFileActivityBundler.Parser parser = LinkFileActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Like the field fragments, this takes a Class and an id, but no template control.
   */
  public static  LinkFileActivityBundler.Builder linkFileActivity(Class mClass, String mId) {
    return LinkFileActivityBundler.build().mClass(mClass).mId(mId);
  }

  public static Bundle saveState(LinkFileActivity target, Bundle state) {
    return LinkFileActivityBundler.saveState(target, state);
  }

  public static void restoreState(LinkFileActivity target, Bundle state) {
    LinkFileActivityBundler.restoreState(target, state);
  }

  public static void inject(ExternalUserSelectTabFragment target) {
    ExternalUserSelectTabFragmentBundler.Parser parser = ExternalUserSelectTabFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mSelectType is a primitive int; 0 is both the default and a value that can be stored.
   */
  public static  ExternalUserSelectTabFragmentBundler.Builder externalUserSelectTabFragment(
      int mSelectType) {
    return ExternalUserSelectTabFragmentBundler.build().mSelectType(mSelectType);
  }

  public static Bundle saveState(ExternalUserSelectTabFragment target, Bundle state) {
    return ExternalUserSelectTabFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ExternalUserSelectTabFragment target, Bundle state) {
    ExternalUserSelectTabFragmentBundler.restoreState(target, state);
  }

  public static void inject(EditWorkSheetBtnNameActivity target) {
    EditWorkSheetBtnNameActivityBundler.Parser parser = EditWorkSheetBtnNameActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static  EditWorkSheetBtnNameActivityBundler.Builder editWorkSheetBtnNameActivity(
      String mOldName) {
    return EditWorkSheetBtnNameActivityBundler.build().mOldName(mOldName);
  }

  public static Bundle saveState(EditWorkSheetBtnNameActivity target, Bundle state) {
    return EditWorkSheetBtnNameActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditWorkSheetBtnNameActivity target, Bundle state) {
    EditWorkSheetBtnNameActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectWorkFlowDurationTimeFragment target) {
    SelectWorkFlowDurationTimeFragmentBundler.Parser parser = SelectWorkFlowDurationTimeFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The selected duration type travels as a plain int; the fragment gives it its meaning.
   */
  public static  SelectWorkFlowDurationTimeFragmentBundler.Builder selectWorkFlowDurationTimeFragment(
      int mSelectedDurationType) {
    return SelectWorkFlowDurationTimeFragmentBundler.build().mSelectedDurationType(mSelectedDurationType);
  }

  public static Bundle saveState(SelectWorkFlowDurationTimeFragment target, Bundle state) {
    return SelectWorkFlowDurationTimeFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectWorkFlowDurationTimeFragment target, Bundle state) {
    SelectWorkFlowDurationTimeFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorksheetDepartmentFiledFragment target) {
    WorksheetDepartmentFiledFragmentBundler.Parser parser = WorksheetDepartmentFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static  WorksheetDepartmentFiledFragmentBundler.Builder worksheetDepartmentFiledFragment(
      Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetDepartmentFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetDepartmentFiledFragment target, Bundle state) {
    return WorksheetDepartmentFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetDepartmentFiledFragment target, Bundle state) {
    WorksheetDepartmentFiledFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetNoticeMembersActivity target) {
    WorkSheetNoticeMembersActivityBundler.Parser parser = WorkSheetNoticeMembersActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The two ArrayList<Contact> arguments and the three SummaryRole arguments share a type, so the
   * compiler does not catch a caller passing mDataList where mAllMembers belongs, or the admin
   * role where the notify role belongs.
   */
  public static  WorkSheetNoticeMembersActivityBundler.Builder workSheetNoticeMembersActivity(
      ArrayList<Contact> mDataList, String mWorkSheetId, SummaryRole mAdminRole,
      SummaryRole mNormalRole, SummaryRole mNotifyRole, int mPermissionType,
      ArrayList<Contact> mAllMembers) {
    // The builder calls follow the parameter order. Every call sets its field even when the
    // argument is null, so a null list or role reaches the activity as null.
    return WorkSheetNoticeMembersActivityBundler.build().mDataList(mDataList).mWorkSheetId(mWorkSheetId).mAdminRole(mAdminRole).mNormalRole(mNormalRole).mNotifyRole(mNotifyRole).mPermissionType(mPermissionType).mAllMembers(mAllMembers);
  }

  public static Bundle saveState(WorkSheetNoticeMembersActivity target, Bundle state) {
    return WorkSheetNoticeMembersActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetNoticeMembersActivity target, Bundle state) {
    WorkSheetNoticeMembersActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetRelevanceRowListActivity target) {
    WorkSheetRelevanceRowListActivityBundler.Parser parser = WorkSheetRelevanceRowListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Eight values go into the builder, three of them Strings next to each other (mWorkSheetId,
   * mRowId, then mProjectId, mAppId, mViewId). A swapped argument still compiles, so callers must
   * keep the declared order.
   */
  public static  WorkSheetRelevanceRowListActivityBundler.Builder workSheetRelevanceRowListActivity(
      String mWorkSheetId, String mRowId, ArrayList<WorksheetTemplateControl> mRelevanceControls,
      boolean mHasPermission, String mProjectId, int mCurrentItem, String mAppId, String mViewId) {
    return WorkSheetRelevanceRowListActivityBundler.build().mWorkSheetId(mWorkSheetId).mRowId(mRowId).mRelevanceControls(mRelevanceControls).mHasPermission(mHasPermission).mProjectId(mProjectId).mCurrentItem(mCurrentItem).mAppId(mAppId).mViewId(mViewId);
  }

  public static Bundle saveState(WorkSheetRelevanceRowListActivity target, Bundle state) {
    return WorkSheetRelevanceRowListActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetRelevanceRowListActivity target, Bundle state) {
    WorkSheetRelevanceRowListActivityBundler.restoreState(target, state);
  }

  /**
   * The dialog fragment reads its values from getArguments(), so whoever shows it must attach the
   * arguments before it is added; nothing else on this facade sets them for it.
   */
  public static void inject(AppDescrptionDialogFragment target) {
    AppDescrptionDialogFragmentBundler.Parser parser = AppDescrptionDialogFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }
}
