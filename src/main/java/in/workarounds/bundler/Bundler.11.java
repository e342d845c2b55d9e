package in.workarounds.bundler;

import android.os.Bundle;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivityBundler;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.NewContactActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineActivity;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineActivityBundler;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivityBundler;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivity;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivityBundler;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivityBundler;
import com.lorbedor.presentation.ui.home.AppCategoryListH5Activity;
import com.lorbedor.presentation.ui.home.AppCategoryListH5ActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragmentBundler;
import com.lorbedor.presentation.ui.message.MessagePostActivity;
import com.lorbedor.presentation.ui.message.MessagePostActivityBundler;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivity;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDescDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDescDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailViewPagerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.RowWokFlowListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.RowWokFlowListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectApiDropDownResultFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectApiDropDownResultFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragmentBundler;

import java.util.ArrayList;

/**
 * Static helpers that inject saved arguments into, and save and restore state for, a set of
 * activities and fragments, and that build their argument bundles.
 */
public class Bundler {

    /**
     * PushSettingsActivity has only state save and restore here, with no inject or builder, so it
     * gets no launch arguments through this class.
     */
    public static Bundle saveState(
            PushSettingsActivity target, Bundle state) {
        // The Bundle returned by the delegate is handed back unchanged, so callers should use the
        // return value rather than assume the passed-in state was the one filled.
        return PushSettingsActivityBundler.saveState(target, state);
    }

    /**
     * Restoring reads back what saveState wrote for the same activity type. Keeping the two calls
     * paired to the same Bundler keeps the saved keys and the read keys in step.
     */
    public static void restoreState(
            PushSettingsActivity target, Bundle state) {
        PushSettingsActivityBundler.restoreState(target, state);
    }

    public static void inject(
            ProjectOpennessActivity target) {
        // The arguments are read from the intent that started the activity. If the parser reports
        // null, nothing is written, so fields keep the values they had before this call. Injecting
        // before the fields are read means they still hold launch-time values when the activity
        // first uses them.
        ProjectOpennessActivityBundler.Parser parser = ProjectOpennessActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The parameter named mProjectDetail feeds a builder setter named projectDetail, without the m
     * prefix the other builders keep. Renaming one side does not rename the other.
     */
    public static ProjectOpennessActivityBundler.Builder projectOpennessActivity(ProjectDetail mProjectDetail) {
        return ProjectOpennessActivityBundler.build().projectDetail(mProjectDetail);
    }

    public static Bundle saveState(
            ProjectOpennessActivity target, Bundle state) {
        return ProjectOpennessActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            ProjectOpennessActivity target, Bundle state) {
        ProjectOpennessActivityBundler.restoreState(target, state);
    }

    public static void inject(
            AppCategoryListH5Activity target) {
        AppCategoryListH5ActivityBundler.Parser parser = AppCategoryListH5ActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * With no required arguments this returns a fresh, empty builder. Any optional values are set
     * by the caller on the result.
     */
    public static AppCategoryListH5ActivityBundler.Builder appCategoryListH5Activity() {
        return AppCategoryListH5ActivityBundler.build();
    }

    public static Bundle saveState(
            AppCategoryListH5Activity target, Bundle state) {
        return AppCategoryListH5ActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            AppCategoryListH5Activity target, Bundle state) {
        AppCategoryListH5ActivityBundler.restoreState(target, state);
    }

    public static void inject(
            WorkSheetStageViewRecordListFragment target) {
        // Fragments take their arguments from getArguments() rather than an intent. A fragment
        // created without arguments ends up in the isNull branch and keeps its field defaults.
        WorkSheetStageViewRecordListFragmentBundler.Parser parser = WorkSheetStageViewRecordListFragmentBundler.parse(target.getArguments());
        // Skipping into() on a null parser lets this method be called on every creation, including
        // a bare fragment instance, without clearing fields that were already set.
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Each argument is passed straight to the builder setter of the same name, in declaration
     * order. The three booleans sit next to each other, so swapping two of them at a call site
     * still compiles but silently changes which flag each one sets.
     */
    public static WorkSheetStageViewRecordListFragmentBundler.Builder workSheetStageViewRecordListFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mHasOneMoreView, boolean mIsAppLock, boolean mIsExpire) {
        return WorkSheetStageViewRecordListFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).mControlPermissions(mControlPermissions).mHasOneMoreView(mHasOneMoreView).mIsAppLock(mIsAppLock).mIsExpire(mIsExpire);
    }

    /**
     * These saveState and restoreState overloads are chosen by the compile-time type of target. A
     * reference declared as a supertype will not reach the fragment-specific overload.
     */
    public static Bundle saveState(
            WorkSheetStageViewRecordListFragment target, Bundle state) {
        return WorkSheetStageViewRecordListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(
            WorkSheetStageViewRecordListFragment target, Bundle state) {
        WorkSheetStageViewRecordListFragmentBundler.restoreState(target, state);
    }

    public static void inject(
            WorkSheetReportDetailViewPagerActivity target) {
        WorkSheetReportDetailViewPagerActivityBundler.Parser parser = WorkSheetReportDetailViewPagerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * mLoadedSize and mCurrentIndex are both ints and sit next to each other. Swapping them at a
     * call site still compiles, so the order of the arguments is the only thing telling them
     * apart.
     */
    public static WorkSheetReportDetailViewPagerActivityBundler.Builder workSheetReportDetailViewPagerActivity(String mWorkSheetId, boolean mIsPersonal, WorksheetTemplateEntity mWorksheetTemplateEntity, int mLoadedSize, int mCurrentIndex) {
        return WorkSheetReportDetailViewPagerActivityBundler.build().mWorkSheetId(mWorkSheetId).mIsPersonal(mIsPersonal).mWorksheetTemplateEntity(mWorksheetTemplateEntity).mLoadedSize(mLoadedSize).mCurrentIndex(mCurrentIndex);
    }

    public static Bundle saveState(
            WorkSheetReportDetailViewPagerActivity target, Bundle state) {
        return WorkSheetReportDetailViewPagerActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            WorkSheetReportDetailViewPagerActivity target, Bundle state) {
        WorkSheetReportDetailViewPagerActivityBundler.restoreState(target, state);
    }

    public static void inject(
            SelectApiDropDownResultFragment target) {
        SelectApiDropDownResultFragmentBundler.Parser parser = SelectApiDropDownResultFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * mClass is a raw Class. Any class object is accepted here with no compile-time check on its
     * type.
     */
    public static SelectApiDropDownResultFragmentBundler.Builder selectApiDropDownResultFragment(WorksheetTemplateControl mControl, Class mClass, String mEventBusId) {
        return SelectApiDropDownResultFragmentBundler.build().mControl(mControl).mClass(mClass).mEventBusId(mEventBusId);
    }

    public static Bundle saveState(
            SelectApiDropDownResultFragment target, Bundle state) {
        return SelectApiDropDownResultFragmentBundler.saveState(target, state);
    }

    public static void restoreState(
            SelectApiDropDownResultFragment target, Bundle state) {
        SelectApiDropDownResultFragmentBundler.restoreState(target, state);
    }

    public static void inject(
            KnowledgeCenterFragment target) {
        // The knowledge center fragment has no required arguments. Injection only applies values a
        // builder actually put into its arguments.
        KnowledgeCenterFragmentBundler.Parser parser = KnowledgeCenterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    public static KnowledgeCenterFragmentBundler.Builder knowledgeCenterFragment() {
        return KnowledgeCenterFragmentBundler.build();
    }

    public static Bundle saveState(
            KnowledgeCenterFragment target, Bundle state) {
        return KnowledgeCenterFragmentBundler.saveState(target, state);
    }

    public static void restoreState(
            KnowledgeCenterFragment target, Bundle state) {
        KnowledgeCenterFragmentBundler.restoreState(target, state);
    }

    public static void inject(
            WorkSheetDescDetailActivity target) {
        WorkSheetDescDetailActivityBundler.Parser parser = WorkSheetDescDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static WorkSheetDescDetailActivityBundler.Builder workSheetDescDetailActivity(WorksheetTemplateControl mControl) {
        // The same WorksheetTemplateControl type is also passed to
        // selectApiDropDownResultFragment. This entry point sets only that one control.
        return WorkSheetDescDetailActivityBundler.build().mControl(mControl);
    }

    public static Bundle saveState(
            WorkSheetDescDetailActivity target, Bundle state) {
        return WorkSheetDescDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            WorkSheetDescDetailActivity target, Bundle state) {
        WorkSheetDescDetailActivityBundler.restoreState(target, state);
    }

    public static void inject(
            ScheduleSubscribeFragment target) {
        ScheduleSubscribeFragmentBundler.Parser parser = ScheduleSubscribeFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    public static ScheduleSubscribeFragmentBundler.Builder scheduleSubscribeFragment() {
        return ScheduleSubscribeFragmentBundler.build();
    }

    public static Bundle saveState(
            ScheduleSubscribeFragment target, Bundle state) {
        return ScheduleSubscribeFragmentBundler.saveState(target, state);
    }

    public static void restoreState(
            ScheduleSubscribeFragment target, Bundle state) {
        ScheduleSubscribeFragmentBundler.restoreState(target, state);
    }

    public static void inject(
            DebugInfoActivity target) {
        // Activities read from getIntent(), so injection reflects the intent current at the time
        // of the call. Call it again if the activity later receives a new intent that should
        // replace the old arguments.
        DebugInfoActivityBundler.Parser parser = DebugInfoActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static DebugInfoActivityBundler.Builder debugInfoActivity() {
        return DebugInfoActivityBundler.build();
    }

    public static Bundle saveState(
            DebugInfoActivity target, Bundle state) {
        return DebugInfoActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            DebugInfoActivity target, Bundle state) {
        DebugInfoActivityBundler.restoreState(target, state);
    }

    public static void inject(
            RowWokFlowListFragment target) {
        RowWokFlowListFragmentBundler.Parser parser = RowWokFlowListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * All three identifiers are Strings passed in a fixed order: app, worksheet, row. Passing them
     * in a different order still compiles but stores each value under the wrong field.
     */
    public static RowWokFlowListFragmentBundler.Builder rowWokFlowListFragment(String mAppId, String mWorkSheetId, String mRowId) {
        return RowWokFlowListFragmentBundler.build().mAppId(mAppId).mWorkSheetId(mWorkSheetId).mRowId(mRowId);
    }

    public static Bundle saveState(
            RowWokFlowListFragment target, Bundle state) {
        return RowWokFlowListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(
            RowWokFlowListFragment target, Bundle state) {
        RowWokFlowListFragmentBundler.restoreState(target, state);
    }

    public static void inject(
            WorkSheetRecordHistoryListActivity target) {
        WorkSheetRecordHistoryListActivityBundler.Parser parser = WorkSheetRecordHistoryListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * mClass and mId travel together into the builder. Callers supply both, and nothing here
     * checks that they are non-null.
     */
    public static WorkSheetRecordHistoryListActivityBundler.Builder workSheetRecordHistoryListActivity(Class mClass, String mId) {
        return WorkSheetRecordHistoryListActivityBundler.build().mClass(mClass).mId(mId);
    }

    public static Bundle saveState(
            WorkSheetRecordHistoryListActivity target, Bundle state) {
        return WorkSheetRecordHistoryListActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            WorkSheetRecordHistoryListActivity target, Bundle state) {
        WorkSheetRecordHistoryListActivityBundler.restoreState(target, state);
    }

    public static void inject(
            ChatHistoryTimelineActivity target) {
        ChatHistoryTimelineActivityBundler.Parser parser = ChatHistoryTimelineActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Both the session and the message entity go into the builder as given. A null for either is
     * passed on, not rejected here.
     */
    public static ChatHistoryTimelineActivityBundler.Builder chatHistoryTimelineActivity(Session mSession, SessionMsgEntity mSessionMsgEntity) {
        return ChatHistoryTimelineActivityBundler.build().mSession(mSession).mSessionMsgEntity(mSessionMsgEntity);
    }

    public static Bundle saveState(
            ChatHistoryTimelineActivity target, Bundle state) {
        return ChatHistoryTimelineActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            ChatHistoryTimelineActivity target, Bundle state) {
        ChatHistoryTimelineActivityBundler.restoreState(target, state);
    }

    public static void inject(
            SetScheduleCategoryActivity target) {
        SetScheduleCategoryActivityBundler.Parser parser = SetScheduleCategoryActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static SetScheduleCategoryActivityBundler.Builder setScheduleCategoryActivity() {
        // No arguments are required here, so an empty builder is returned for the caller to fill.
        return SetScheduleCategoryActivityBundler.build();
    }

    public static Bundle saveState(
            SetScheduleCategoryActivity target, Bundle state) {
        return SetScheduleCategoryActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            SetScheduleCategoryActivity target, Bundle state) {
        SetScheduleCategoryActivityBundler.restoreState(target, state);
    }

    public static void inject(
            FileDispatchAuthorityEditActivity target) {
        FileDispatchAuthorityEditActivityBundler.Parser parser = FileDispatchAuthorityEditActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The Node, Class and id are set in this order. The builder is returned unfinished, so callers
     * can chain further setters before using it.
     */
    public static FileDispatchAuthorityEditActivityBundler.Builder fileDispatchAuthorityEditActivity(Node mNode, Class mClass, String mId) {
        return FileDispatchAuthorityEditActivityBundler.build().mNode(mNode).mClass(mClass).mId(mId);
    }

    public static Bundle saveState(
            FileDispatchAuthorityEditActivity target, Bundle state) {
        return FileDispatchAuthorityEditActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            FileDispatchAuthorityEditActivity target, Bundle state) {
        FileDispatchAuthorityEditActivityBundler.restoreState(target, state);
    }

    public static void inject(
            ContactDetailActivity target) {
        // The contact id arrives through the launching intent. If the intent carries no recognised
        // arguments, the activity's own default for mContactId remains.
        ContactDetailActivityBundler.Parser parser = ContactDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static ContactDetailActivityBundler.Builder contactDetailActivity(String mContactId) {
        // The single String id is the only value set. Other fields the builder may support stay
        // unset unless the caller chains more setters.
        return ContactDetailActivityBundler.build().mContactId(mContactId);
    }

    public static Bundle saveState(
            ContactDetailActivity target, Bundle state) {
        return ContactDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            ContactDetailActivity target, Bundle state) {
        ContactDetailActivityBundler.restoreState(target, state);
    }

    public static void inject(
            GroupSettingActivity target) {
        GroupSettingActivityBundler.Parser parser = GroupSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * mType is a plain int with no range check here. Whatever value is passed is stored as is.
     */
    public static GroupSettingActivityBundler.Builder groupSettingActivity(int mType, String mGroupId, Session mSession) {
        return GroupSettingActivityBundler.build().mType(mType).mGroupId(mGroupId).mSession(mSession);
    }

    public static Bundle saveState(
            GroupSettingActivity target, Bundle state) {
        return GroupSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            GroupSettingActivity target, Bundle state) {
        GroupSettingActivityBundler.restoreState(target, state);
    }

    public static void inject(
            MessagePostActivity target) {
        // Launch arguments come only from the intent. Opening the activity without builder-made
        // extras leaves every field at its default.
        MessagePostActivityBundler.Parser parser = MessagePostActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static MessagePostActivityBundler.Builder messagePostActivity() {
        return MessagePostActivityBundler.build();
    }

    public static Bundle saveState(
            MessagePostActivity target, Bundle state) {
        return MessagePostActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            MessagePostActivity target, Bundle state) {
        MessagePostActivityBundler.restoreState(target, state);
    }

    public static void inject(
            NewContactActivity target) {
        NewContactActivityBundler.Parser parser = NewContactActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static NewContactActivityBundler.Builder newContactActivity() {
        return NewContactActivityBundler.build();
    }

    public static Bundle saveState(
            NewContactActivity target, Bundle state) {
        return NewContactActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            NewContactActivity target, Bundle state) {
        // Restoring with a Bundle that was not produced by the matching saveState leaves the
        // fields that have no stored values unchanged, as far as the delegate allows.
        NewContactActivityBundler.restoreState(target, state);
    }
}
