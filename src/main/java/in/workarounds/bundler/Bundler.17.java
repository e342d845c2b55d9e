package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragmentBundler;
import com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity;
import com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryActivity;
import com.lorbedor.presentation.ui.chat.ChatHistoryActivityBundler;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.LoadingFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadServiceBundler;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragmentBundler;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivity;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivityBundler;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity;
import com.lorbedor.presentation.ui.other.RichTextEditorActivityBundler;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.search.SearchActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivity;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogH5Fragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogH5FragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLevelFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLevelFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.SelectJobDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectJobDialogFragmentBundler;

import java.util.ArrayList;

/**
 * Static helpers that inject, build, save and restore state for a set of
 * activities and fragments, each delegating to its generated bundler.
 */
public class Bundler {

    /**
     * Fragments read their values from getArguments(), so this must run after the arguments Bundle
     * has been attached. When the parser reports isNull, the fragment's fields are left exactly as
     * they were, with no exception and no overwrite.
     */
    public static void inject(WorkSheetReportListFragment fragment) {
        WorkSheetReportListFragmentBundler.Parser parser =
                WorkSheetReportListFragmentBundler.parse(fragment.getArguments());
        // The isNull guard lets a fragment created without the builder be injected anyway; its
        // fields then keep their own defaults.
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Each argument is passed to the builder setter of the same name, in the order given. A null
     * String or entity is forwarded as is; this method does no checks of its own.
     */
    public static WorkSheetReportListFragmentBundler.Builder workSheetReportListFragment(String mWorkSheetId, boolean mIsPersonal, WorksheetTemplateEntity mWorksheetTemplateEntity, String mAppId) {
        return WorkSheetReportListFragmentBundler.build().mWorkSheetId(mWorkSheetId).mIsPersonal(mIsPersonal).mWorksheetTemplateEntity(mWorksheetTemplateEntity).mAppId(mAppId);
    }

    /**
     * Hands the fragment and outState to the generated bundler and returns its result. Callers
     * should use the returned Bundle rather than assume outState was changed in place.
     */
    public static Bundle saveState(WorkSheetReportListFragment fragment, Bundle outState) {
        return WorkSheetReportListFragmentBundler.saveState(fragment, outState);
    }

    /**
     * The counterpart of saveState; keys and types have to match what saveState wrote for the same
     * fragment class.
     */
    public static void restoreState(WorkSheetReportListFragment fragment, Bundle savedState) {
        WorkSheetReportListFragmentBundler.restoreState(fragment, savedState);
    }

    /**
     * Activities read from getIntent(), so the values come from the Intent that started this
     * instance. A later intent that is not set with setIntent is not seen here.
     */
    public static void inject(CommentReplyDialogActivity activity) {
        CommentReplyDialogActivityBundler.Parser parser =
                CommentReplyDialogActivityBundler.parse(activity.getIntent());
        // Skipping into() when the parser is null leaves every annotated field at its declared
        // default.
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The two int arguments, mSourceType and mImgTypeFrom, sit next to String arguments of the
     * same shape. Swapping positions still compiles, so keep call sites in this exact order.
     */
    public static CommentReplyDialogActivityBundler.Builder commentReplyDialogActivity(String mReplyMessageId, int mSourceType, Class mClass, String mEventBusId, int mImgTypeFrom, String mSourceId, String mSourceName) {
        return CommentReplyDialogActivityBundler.build().mReplyMessageId(mReplyMessageId).mSourceType(mSourceType).mClass(mClass).mEventBusId(mEventBusId).mImgTypeFrom(mImgTypeFrom).mSourceId(mSourceId).mSourceName(mSourceName);
    }

    public static Bundle saveState(CommentReplyDialogActivity activity, Bundle outState) {
        return CommentReplyDialogActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(CommentReplyDialogActivity activity, Bundle savedState) {
        CommentReplyDialogActivityBundler.restoreState(activity, savedState);
    }

    /**
     * Same pattern as the other activities: parse the starting Intent and copy values in only when
     * the parser is not null.
     */
    public static void inject(WorksheetRecordSearchActivity activity) {
        WorksheetRecordSearchActivityBundler.Parser parser =
                WorksheetRecordSearchActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * There are eight positional arguments, and several of them share a type (String, int,
     * boolean). The final isAppExpire goes to a setter without the m prefix, matching the field
     * name used by the generated bundler.
     */
    public static WorksheetRecordSearchActivityBundler.Builder worksheetRecordSearchActivity(String mWorksheetId, Class mClass, String mId, WorksheetTemplateEntity mTemplateEntity, int mGetType, WorkSheetView mWorkSheetView, String mAppId, boolean isAppExpire) {
        return WorksheetRecordSearchActivityBundler.build().mWorksheetId(mWorksheetId).mClass(mClass).mId(mId).mTemplateEntity(mTemplateEntity).mGetType(mGetType).mWorkSheetView(mWorkSheetView).mAppId(mAppId).isAppExpire(isAppExpire);
    }

    public static Bundle saveState(WorksheetRecordSearchActivity activity, Bundle outState) {
        return WorksheetRecordSearchActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(WorksheetRecordSearchActivity activity, Bundle savedState) {
        WorksheetRecordSearchActivityBundler.restoreState(activity, savedState);
    }

    /**
     * A service has no getIntent(), so the caller passes the Intent it received, usually the one
     * given to onStartCommand. When that Intent is null or carries no bundled values, the parser's
     * isNull check makes this a no-op.
     */
    public static void inject(DownloadUploadService service, Intent intent) {
        DownloadUploadServiceBundler.Parser parser =
                DownloadUploadServiceBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(service);
        }
    }

    /**
     * Takes no arguments; the returned builder starts with nothing set.
     */
    public static DownloadUploadServiceBundler.Builder downloadUploadService() {
        return DownloadUploadServiceBundler.build();
    }

    /**
     * Services get the same save/restore pair as activities, passing through to the generated
     * bundler unchanged.
     */
    public static Bundle saveState(DownloadUploadService service, Bundle outState) {
        return DownloadUploadServiceBundler.saveState(service, outState);
    }

    public static void restoreState(DownloadUploadService service, Bundle savedState) {
        DownloadUploadServiceBundler.restoreState(service, savedState);
    }

    /**
     * Reads from the fragment's arguments, so it depends on the Bundle that
     * workSheetRowLogH5Fragment(...) built being set on this fragment.
     */
    public static void inject(WorkSheetRowLogH5Fragment fragment) {
        WorkSheetRowLogH5FragmentBundler.Parser parser =
                WorkSheetRowLogH5FragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * isWorkFlowSave goes to a setter without the m prefix, just as the field is named.
     */
    public static WorkSheetRowLogH5FragmentBundler.Builder workSheetRowLogH5Fragment(String mWorkSheetId, String mRowId, boolean isWorkFlowSave) {
        return WorkSheetRowLogH5FragmentBundler.build().mWorkSheetId(mWorkSheetId).mRowId(mRowId).isWorkFlowSave(isWorkFlowSave);
    }

    public static Bundle saveState(WorkSheetRowLogH5Fragment fragment, Bundle outState) {
        return WorkSheetRowLogH5FragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(WorkSheetRowLogH5Fragment fragment, Bundle savedState) {
        WorkSheetRowLogH5FragmentBundler.restoreState(fragment, savedState);
    }

    /**
     * Only state saving and restoring are offered for this fragment; it has no inject or builder
     * entry here. Its arguments therefore have to be provided by some other means.
     */
    public static Bundle saveState(WorksheetLevelFiledFragment fragment, Bundle outState) {
        return WorksheetLevelFiledFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(WorksheetLevelFiledFragment fragment, Bundle savedState) {
        WorksheetLevelFiledFragmentBundler.restoreState(fragment, savedState);
    }

    /**
     * Values come from the starting Intent; nothing changes when the parser is null.
     */
    public static void inject(WorkSheetRecordDetailFragmentActivity activity) {
        WorkSheetRecordDetailFragmentActivityBundler.Parser parser =
                WorkSheetRecordDetailFragmentActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * mGetType and mSheetRecordType are both int and sit next to each other, so the compiler will
     * not catch an accidental swap.
     */
    public static WorkSheetRecordDetailFragmentActivityBundler.Builder workSheetRecordDetailFragmentActivity(String mWorkSheetId, int mGetType, int mSheetRecordType) {
        return WorkSheetRecordDetailFragmentActivityBundler.build().mWorkSheetId(mWorkSheetId).mGetType(mGetType).mSheetRecordType(mSheetRecordType);
    }

    public static Bundle saveState(WorkSheetRecordDetailFragmentActivity activity, Bundle outState) {
        return WorkSheetRecordDetailFragmentActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(WorkSheetRecordDetailFragmentActivity activity, Bundle savedState) {
        WorkSheetRecordDetailFragmentActivityBundler.restoreState(activity, savedState);
    }

    /**
     * Injection from arguments with the usual isNull guard.
     */
    public static void inject(WorkSheetRowCommentFragment fragment) {
        WorkSheetRowCommentFragmentBundler.Parser parser =
                WorkSheetRowCommentFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * mSourceId, mId and mExtendId are all Strings, so argument order alone decides which field
     * each one sets.
     */
    public static WorkSheetRowCommentFragmentBundler.Builder workSheetRowCommentFragment(String mSourceId, String mId, Class mClass, String mExtendId) {
        return WorkSheetRowCommentFragmentBundler.build().mSourceId(mSourceId).mId(mId).mClass(mClass).mExtendId(mExtendId);
    }

    public static Bundle saveState(WorkSheetRowCommentFragment fragment, Bundle outState) {
        return WorkSheetRowCommentFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(WorkSheetRowCommentFragment fragment, Bundle savedState) {
        WorkSheetRowCommentFragmentBundler.restoreState(fragment, savedState);
    }

    /**
     * Dialog fragments take arguments like any other fragment, and getArguments() is read here.
     */
    public static void inject(SelectJobDialogFragment fragment) {
        SelectJobDialogFragmentBundler.Parser parser =
                SelectJobDialogFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * mSelectJobs is handed to the builder as the same ArrayList reference. Whether it is copied
     * depends on the generated builder.
     */
    public static SelectJobDialogFragmentBundler.Builder selectJobDialogFragment(String mProjectId, Class mClass, String mRowId, ArrayList<CompanyJob> mSelectJobs) {
        return SelectJobDialogFragmentBundler.build().mProjectId(mProjectId).mClass(mClass).mRowId(mRowId).mSelectJobs(mSelectJobs);
    }

    public static Bundle saveState(SelectJobDialogFragment fragment, Bundle outState) {
        return SelectJobDialogFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(SelectJobDialogFragment fragment, Bundle savedState) {
        SelectJobDialogFragmentBundler.restoreState(fragment, savedState);
    }

    /**
     * Injection from arguments, guarded by isNull.
     */
    public static void inject(ProjectFilterChargerFragment fragment) {
        ProjectFilterChargerFragmentBundler.Parser parser =
                ProjectFilterChargerFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * mChargeIds is a single String, not a list; any joining of several ids is up to the caller.
     */
    public static ProjectFilterChargerFragmentBundler.Builder projectFilterChargerFragment(String mFolderId, String mChargeIds) {
        return ProjectFilterChargerFragmentBundler.build().mFolderId(mFolderId).mChargeIds(mChargeIds);
    }

    public static Bundle saveState(ProjectFilterChargerFragment fragment, Bundle outState) {
        return ProjectFilterChargerFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(ProjectFilterChargerFragment fragment, Bundle savedState) {
        ProjectFilterChargerFragmentBundler.restoreState(fragment, savedState);
    }

    /**
     * Injection from arguments, guarded by isNull.
     */
    public static void inject(CompanyGroupFragment fragment) {
        CompanyGroupFragmentBundler.Parser parser =
                CompanyGroupFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * isSelect keeps its unprefixed setter name.
     */
    public static CompanyGroupFragmentBundler.Builder companyGroupFragment(String mCompanyId, boolean isSelect) {
        return CompanyGroupFragmentBundler.build().mCompanyId(mCompanyId).isSelect(isSelect);
    }

    public static Bundle saveState(CompanyGroupFragment fragment, Bundle outState) {
        return CompanyGroupFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(CompanyGroupFragment fragment, Bundle savedState) {
        CompanyGroupFragmentBundler.restoreState(fragment, savedState);
    }

    /**
     * Values come from the starting Intent; the Session field is left untouched when the parser is
     * null.
     */
    public static void inject(ChatHistoryActivity activity) {
        ChatHistoryActivityBundler.Parser parser =
                ChatHistoryActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The builder's only argument is the Session, passed through without checks.
     */
    public static ChatHistoryActivityBundler.Builder chatHistoryActivity(Session mSession) {
        return ChatHistoryActivityBundler.build().mSession(mSession);
    }

    public static Bundle saveState(ChatHistoryActivity activity, Bundle outState) {
        return ChatHistoryActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(ChatHistoryActivity activity, Bundle savedState) {
        ChatHistoryActivityBundler.restoreState(activity, savedState);
    }

    /**
     * Activity injection from getIntent(), guarded by isNull.
     */
    public static void inject(CustomAppGuideConfigActivity activity) {
        CustomAppGuideConfigActivityBundler.Parser parser =
                CustomAppGuideConfigActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * mCurrentMode is a plain int handed to the builder without any range check here.
     */
    public static CustomAppGuideConfigActivityBundler.Builder customAppGuideConfigActivity(String mAppId, int mCurrentMode) {
        return CustomAppGuideConfigActivityBundler.build().mAppId(mAppId).mCurrentMode(mCurrentMode);
    }

    public static Bundle saveState(CustomAppGuideConfigActivity activity, Bundle outState) {
        return CustomAppGuideConfigActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(CustomAppGuideConfigActivity activity, Bundle savedState) {
        CustomAppGuideConfigActivityBundler.restoreState(activity, savedState);
    }

    /**
     * This activity takes no builder arguments, yet inject still goes through the parser so that
     * annotated fields, if any, are handled the same way.
     */
    public static void inject(OwnPushTestActivity activity) {
        OwnPushTestActivityBundler.Parser parser =
                OwnPushTestActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Takes no arguments; the builder starts out empty.
     */
    public static OwnPushTestActivityBundler.Builder ownPushTestActivity() {
        return OwnPushTestActivityBundler.build();
    }

    public static Bundle saveState(OwnPushTestActivity activity, Bundle outState) {
        return OwnPushTestActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(OwnPushTestActivity activity, Bundle savedState) {
        OwnPushTestActivityBundler.restoreState(activity, savedState);
    }

    /**
     * Reads the fragment's arguments; nothing changes when the parser is null.
     */
    public static void inject(RegisterSetPasswordFragment fragment) {
        RegisterSetPasswordFragmentBundler.Parser parser =
                RegisterSetPasswordFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * All three arguments are Strings and their setters have no m prefix, so order at the call
     * site is the only guard against mixing them up.
     */
    public static RegisterSetPasswordFragmentBundler.Builder registerSetPasswordFragment(String countryCode, String account, String identifyCode) {
        return RegisterSetPasswordFragmentBundler.build().countryCode(countryCode).account(account).identifyCode(identifyCode);
    }

    public static Bundle saveState(RegisterSetPasswordFragment fragment, Bundle outState) {
        return RegisterSetPasswordFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(RegisterSetPasswordFragment fragment, Bundle savedState) {
        RegisterSetPasswordFragmentBundler.restoreState(fragment, savedState);
    }

    /**
     * Activity injection from getIntent(), guarded by isNull.
     */
    public static void inject(WorkSheetRowLogActivity activity) {
        WorkSheetRowLogActivityBundler.Parser parser =
                WorkSheetRowLogActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * mWorkSheetId is listed before mRowId, and both are Strings.
     */
    public static WorkSheetRowLogActivityBundler.Builder workSheetRowLogActivity(String mWorkSheetId, String mRowId) {
        return WorkSheetRowLogActivityBundler.build().mWorkSheetId(mWorkSheetId).mRowId(mRowId);
    }

    public static Bundle saveState(WorkSheetRowLogActivity activity, Bundle outState) {
        return WorkSheetRowLogActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(WorkSheetRowLogActivity activity, Bundle savedState) {
        WorkSheetRowLogActivityBundler.restoreState(activity, savedState);
    }

    /**
     * Activity injection from getIntent(), guarded by isNull.
     */
    public static void inject(SearchActivity activity) {
        SearchActivityBundler.Parser parser =
                SearchActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * mType is forwarded as is; no range is checked here.
     */
    public static SearchActivityBundler.Builder searchActivity(int mType) {
        return SearchActivityBundler.build().mType(mType);
    }

    public static Bundle saveState(SearchActivity activity, Bundle outState) {
        return SearchActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(SearchActivity activity, Bundle savedState) {
        SearchActivityBundler.restoreState(activity, savedState);
    }

    /**
     * Activity injection from getIntent(), guarded by isNull.
     */
    public static void inject(RichTextEditorActivity activity) {
        RichTextEditorActivityBundler.Parser parser =
                RichTextEditorActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * mClass is a raw Class and accepts any class object without a compile-time check.
     */
    public static RichTextEditorActivityBundler.Builder richTextEditorActivity(Class mClass, String mId, boolean mCanEdit) {
        return RichTextEditorActivityBundler.build().mClass(mClass).mId(mId).mCanEdit(mCanEdit);
    }

    public static Bundle saveState(RichTextEditorActivity activity, Bundle outState) {
        return RichTextEditorActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(RichTextEditorActivity activity, Bundle savedState) {
        RichTextEditorActivityBundler.restoreState(activity, savedState);
    }

    /**
     * Fragment injection from arguments; since the builder takes no values, the parser may well
     * report null.
     */
    public static void inject(LoadingFragment fragment) {
        LoadingFragmentBundler.Parser parser =
                LoadingFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Takes no arguments; the builder starts out empty.
     */
    public static LoadingFragmentBundler.Builder loadingFragment() {
        return LoadingFragmentBundler.build();
    }

    public static Bundle saveState(LoadingFragment fragment, Bundle outState) {
        return LoadingFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(LoadingFragment fragment, Bundle savedState) {
        LoadingFragmentBundler.restoreState(fragment, savedState);
    }
}
