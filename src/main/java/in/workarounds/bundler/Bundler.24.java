package in.workarounds.bundler;

/**
 * Root class containing bundling utility methods.
 */
public class Bundler { public static void restoreState(com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity target, android.os.Bundle state) {
    // Delegates to the per-screen generated helper; this overload only routes by the static type
    // of target, so the argument must be declared as ScheduleSelectActivity for this method to be
    // chosen.
    com.lorbedor.presentation.ui.schedule.ScheduleSelectActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment target) {
    // Fragments read from getArguments(), not an intent, so the bundle must have been set on the
    // fragment before this runs; a fragment created without arguments falls through the isNull
    // check below.
    com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragmentBundler.Parser parser =
        com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragmentBundler.parse(target.getArguments());
    // When the arguments hold nothing for this fragment, the parser reports null and injection is
    // skipped, so every field keeps its field-initializer value instead of being overwritten with
    // defaults.
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragmentBundler.Builder workSheetRecordFileFragment(
      String sourceId, String mRowName) {
    // Each setter on the builder returns the builder, so the chain order does not matter; the two
    // values are stored under their own keys and read back by inject on the fragment side.
    return com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragmentBundler.build()
        .sourceId(sourceId)
        .mRowName(mRowName);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment target,
      android.os.Bundle state) {
    // Returns the bundle produced by the generated helper so callers can pass it straight to the
    // framework from onSaveInstanceState.
    return com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragmentBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment target,
      android.os.Bundle state) {
    // Must be paired with the saveState overload above for the same type, since both sides agree
    // on the keys used inside the state bundle.
    com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragmentBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.other.CompanyListActivity target) {
    com.lorbedor.presentation.ui.other.CompanyListActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.other.CompanyListActivityBundler.parse(target.getIntent());
    // An activity started without the expected extras yields a null parser here, leaving
    // mFromClass and mFromEntityId untouched rather than failing.
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.other.CompanyListActivityBundler.Builder companyListActivity(
      java.lang.Class mFromClass, String mFromEntityId) {
    // mFromClass is passed as a raw Class, which is what the generated setter accepts; the pair
    // identifies where the screen was opened from.
    return com.lorbedor.presentation.ui.other.CompanyListActivityBundler.build()
        .mFromClass(mFromClass)
        .mFromEntityId(mFromEntityId);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.other.CompanyListActivity target,
      android.os.Bundle state) {
    // Same contract as every saveState here: the helper writes into state and the result is
    // returned to the caller.
    return com.lorbedor.presentation.ui.other.CompanyListActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.other.CompanyListActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.other.CompanyListActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivity target) {
    com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivityBundler.parse(target.getIntent());
    // Skipping injection on a null parser means mFlowNodeEntities stays at whatever the activity
    // initialised it to when no list was sent.
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivityBundler.Builder selectApprovalBackNodeActivity(
      java.util.ArrayList<com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity> mFlowNodeEntities) {
    // The list is handed to the builder as an ArrayList, matching the declared parameter type;
    // passing a different List type would not compile against this method.
    return com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivityBundler.build()
        .mFlowNodeEntities(mFlowNodeEntities);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.task.UnLinkedTaskActivity target) {
    com.lorbedor.presentation.ui.task.UnLinkedTaskActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.task.UnLinkedTaskActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.task.UnLinkedTaskActivityBundler.Builder unLinkedTaskActivity() {
    // This screen takes no launch arguments, so the builder is returned empty; inject still runs
    // the parse and null check for symmetry with the other screens.
    return com.lorbedor.presentation.ui.task.UnLinkedTaskActivityBundler.build();
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.UnLinkedTaskActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.task.UnLinkedTaskActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.task.UnLinkedTaskActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.task.UnLinkedTaskActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment target) {
    com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5FragmentBundler.Parser parser =
        com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5FragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5FragmentBundler.Builder appCategoryListH5Fragment(
      ) {
    // No arguments are declared for this fragment, so the builder carries nothing and the fragment
    // can be created from it as is.
    return com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5FragmentBundler.build();
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5FragmentBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5FragmentBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.addressbook.SendAddressActivity target) {
    com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      // Fields are only written when a parsed payload exists; uniqueId and mType otherwise keep
      // their defaults.
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler.Builder sendAddressActivity(
      String uniqueId, int mType) {
    // mType is a primitive int, so a screen that reads it back without it being set gets the
    // builder's default rather than null.
    return com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler.build()
        .uniqueId(uniqueId)
        .mType(mType);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.addressbook.SendAddressActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.addressbook.SendAddressActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.mine.SelectJobsActivity target) {
    com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.Builder selectJobsActivity(
      String mProjectId) {
    return com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.build()
        .mProjectId(mProjectId);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.mine.SelectJobsActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.mine.SelectJobsActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity target) {
    com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler.Builder sendApplyVerifyActivity(
      String mContactId) {
    return com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler.build()
        .mContactId(mContactId);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity target) {
    com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivityBundler.Builder oCRScanResultListActivity(
      String mEventBusId, String mAppId, String mRowId, String mRelevanceWorkSheetId) {
    // All four identifiers are set in one chain; any of them may be null, since the method passes
    // them through without checks.
    return com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivityBundler.build()
        .mEventBusId(mEventBusId)
        .mAppId(mAppId)
        .mRowId(mRowId)
        .mRelevanceWorkSheetId(mRelevanceWorkSheetId);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity target) {
    com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler.Builder newTaskDetailCheckListActivity(
      String mTaskId) {
    return com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler.build()
        .mTaskId(mTaskId);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.preview.ImagePreviewActivity target) {
    com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.Builder imagePreviewActivity(
      java.util.ArrayList<com.lorbedor.presentation.ui.preview.model.PreviewImage> mImages, int mIndex,
      int mFrom) {
    // mIndex is the starting position inside mImages; the method does not check that it lies
    // within the list's size.
    return com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.build()
        .mImages(mImages)
        .mIndex(mIndex)
        .mFrom(mFrom);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.preview.ImagePreviewActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.preview.ImagePreviewActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity target) {
    com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.Builder createTemplateProjectActivity(
      com.lorbedor.data.model.net.task.ProjectTemplate mProjectTemplate) {
    return com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.build()
        .mProjectTemplate(mProjectTemplate);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment target) {
    com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragmentBundler.Parser parser =
        com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragmentBundler.Builder groupMemberSelectFragment(
      String mGroupId, boolean hasOperatePermission, int mSelectMode) {
    // hasOperatePermission is a primitive boolean, so it is always written to the builder even
    // when false.
    return com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragmentBundler.build()
        .mGroupId(mGroupId)
        .hasOperatePermission(hasOperatePermission)
        .mSelectMode(mSelectMode);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragmentBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragmentBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment target) {
    com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5FragmentBundler.Parser parser =
        com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5FragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5FragmentBundler.Builder customPageH5Fragment(
      com.lorbedor.data.model.net.app.AppWorkSheet mAppWorkSheet) {
    // The whole AppWorkSheet object is stored through the builder, so its type must be one the
    // generated helper can put into a bundle.
    return com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5FragmentBundler.build()
        .mAppWorkSheet(mAppWorkSheet);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5FragmentBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5FragmentBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.app.AppRolesActivity target) {
    com.lorbedor.presentation.ui.app.AppRolesActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.app.AppRolesActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.app.AppRolesActivityBundler.Builder appRolesActivity(
      com.lorbedor.data.model.net.app.AppDetailData mAppDetailData) {
    // Same as above: mAppDetailData goes into the bundle through the generated setter and is read
    // back by inject on the activity.
    return com.lorbedor.presentation.ui.app.AppRolesActivityBundler.build()
        .mAppDetailData(mAppDetailData);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.app.AppRolesActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.app.AppRolesActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.app.AppRolesActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.app.AppRolesActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment target) {
    com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragmentBundler.Parser parser =
        com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragmentBundler.Builder otherCollaboratorsFragment(
      int mSelectMode) {
    return com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragmentBundler.build()
        .mSelectMode(mSelectMode);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragmentBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragmentBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragment target) {
    com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragmentBundler.Parser parser =
        com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragmentBundler.Builder worksheetTimeFiledFragment(
      java.lang.Class mClass, String mId, com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mTemplateControl) {
    // mClass, mId and mTemplateControl are set together; the fragment receives all three when the
    // parser finds a payload.
    return com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragmentBundler.build()
        .mClass(mClass)
        .mId(mId)
        .mTemplateControl(mTemplateControl);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragment target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragmentBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragment target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragmentBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.mine.CompanyNetworkActivity target) {
    com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler.Builder companyNetworkActivity(
      ) {
    // No launch arguments are declared for this activity, so the builder is returned without any
    // setters called.
    return com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler.build();
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.mine.CompanyNetworkActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.mine.CompanyNetworkActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.home.fragment.MyFragment target) {
    com.lorbedor.presentation.ui.home.fragment.MyFragmentBundler.Parser parser =
        com.lorbedor.presentation.ui.home.fragment.MyFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.home.fragment.MyFragmentBundler.Builder myFragment() {
    // No arguments are declared for this fragment; the empty builder is enough to create it.
    return com.lorbedor.presentation.ui.home.fragment.MyFragmentBundler.build();
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.home.fragment.MyFragment target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.home.fragment.MyFragmentBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.home.fragment.MyFragment target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.home.fragment.MyFragmentBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.task.widget.ModifyStageActivity target) {
    com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.Builder modifyStageActivity(
      com.lorbedor.data.model.local.Task mTask) {
    // Only the task is passed; this overload has no saveState or restoreState pair here, so any
    // state handling for this screen is not routed through this class.
    return com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.build()
        .mTask(mTask);
  }
}
