package in.workarounds.bundler;

import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.app.ForceUpdateActivity;
import com.lorbedor.presentation.ui.app.ForceUpdateActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragmentBundler;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectDialogFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectDialogFragmentBundler;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyActivity;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyActivityBundler;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.task.ShareTaskListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivity;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkFlowNodeUserActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkFlowNodeUserActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStatisticActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStatisticActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectOcrControlResultDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectOcrControlResultDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRelatedFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRelatedFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCoverControlsActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCoverControlsActivityBundler;
import com.lorbedor.presentation.util.upgrade.VersionInfo;

import java.util.ArrayList;

/**
 * Single static entry point that forwards to the per-screen *Bundler classes. Each screen gets up
 * to four overloads: inject reads launch arguments into fields, a builder method starts launch
 * arguments, and saveState/restoreState carry the same fields across recreation. Overloads are
 * chosen by the static type of the injectee, so the argument must be declared as the exact screen
 * class. A subclass reference or one widened to Activity or Fragment will not resolve to these
 * methods.
 */
public class Bundler {

    /**
     * Only restoreState is routed for this fragment. There is no inject, builder or saveState
     * overload here, so its launch arguments and the saving side go straight through
     * KCRecentUsedFileFragmentBundler.
     */
    public static void restoreState(KCRecentUsedFileFragment injectee, Bundle bundle) {
        KCRecentUsedFileFragmentBundler.restoreState(injectee, bundle);
    }

    /**
     * Fragments are parsed from getArguments(), which is null when the fragment was created
     * without arguments. The isNull check below makes injection a no-op in that case, so fields
     * keep their declared defaults instead of being overwritten.
     */
    public static void inject(WorksheetRelatedFiledFragment injectee) {
        WorksheetRelatedFiledFragmentBundler.Parser parser = WorksheetRelatedFiledFragmentBundler.parse(injectee.getArguments());
        // Skipping into() when nothing was parsed matters because into() would otherwise assign
        // empty values over any defaults the fragment initialised itself.
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * Builder arguments map one-to-one onto setter calls, in parameter order. Adding a field to
     * the target means adding both a parameter here and a setter call, or callers never supply it.
     */
    public static WorksheetRelatedFiledFragmentBundler.Builder worksheetRelatedFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetRelatedFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    /**
     * Returns the bundle handed back by the generated saveState, so callers should use the return
     * value rather than assume the passed bundle was filled in place.
     */
    public static Bundle saveState(WorksheetRelatedFiledFragment injectee, Bundle bundle) {
        return WorksheetRelatedFiledFragmentBundler.saveState(injectee, bundle);
    }

    /**
     * Must be paired with saveState above. Fields written there are read back here, and a field
     * missing from one side is silently left at its default after recreation.
     */
    public static void restoreState(WorksheetRelatedFiledFragment injectee, Bundle bundle) {
        WorksheetRelatedFiledFragmentBundler.restoreState(injectee, bundle);
    }

    /**
     * Activities are parsed from getIntent() rather than fragment arguments. If the activity was
     * started without this builder's extras, isNull() holds and no field is touched.
     */
    public static void inject(NewSelectDepartmentActivity injectee) {
        NewSelectDepartmentActivityBundler.Parser parser = NewSelectDepartmentActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * isMulitipleSelect keeps its spelling because the generated builder exposes a setter of that
     * exact name. Renaming the parameter alone is fine, but the setter call must match the
     * generated method.
     */
    public static NewSelectDepartmentActivityBundler.Builder newSelectDepartmentActivity(String mProjectId, Class mClass, String mRowId, boolean isMulitipleSelect, ArrayList<SelectDepartment> mSelectedDepartMents, boolean mShowAllGroupDepartment) {
        return NewSelectDepartmentActivityBundler.build()
                .mProjectId(mProjectId)
                .mClass(mClass)
                .mRowId(mRowId)
                .isMulitipleSelect(isMulitipleSelect)
                .mSelectedDepartMents(mSelectedDepartMents)
                .mShowAllGroupDepartment(mShowAllGroupDepartment);
    }

    public static Bundle saveState(NewSelectDepartmentActivity injectee, Bundle bundle) {
        return NewSelectDepartmentActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(NewSelectDepartmentActivity injectee, Bundle bundle) {
        NewSelectDepartmentActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(PostDetailActivity injectee) {
        PostDetailActivityBundler.Parser parser = PostDetailActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    public static PostDetailActivityBundler.Builder postDetailActivity(String mPostId) {
        return PostDetailActivityBundler.build()
                .mPostId(mPostId);
    }

    public static Bundle saveState(PostDetailActivity injectee, Bundle bundle) {
        return PostDetailActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(PostDetailActivity injectee, Bundle bundle) {
        PostDetailActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(ChatHistorySearchFragment injectee) {
        ChatHistorySearchFragmentBundler.Parser parser = ChatHistorySearchFragmentBundler.parse(injectee.getArguments());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * Session travels inside the launch bundle, so it has to be a type a Bundle can hold. The
     * generated builder decides how it is stored.
     */
    public static ChatHistorySearchFragmentBundler.Builder chatHistorySearchFragment(Session mSession) {
        return ChatHistorySearchFragmentBundler.build()
                .mSession(mSession);
    }

    public static Bundle saveState(ChatHistorySearchFragment injectee, Bundle bundle) {
        return ChatHistorySearchFragmentBundler.saveState(injectee, bundle);
    }

    public static void restoreState(ChatHistorySearchFragment injectee, Bundle bundle) {
        ChatHistorySearchFragmentBundler.restoreState(injectee, bundle);
    }

    /**
     * Injection fills mVersionInfo only when the launching intent carried Bundler extras. Callers
     * of the screen that build their own Intent get no injected fields.
     */
    public static void inject(ForceUpdateActivity injectee) {
        ForceUpdateActivityBundler.Parser parser = ForceUpdateActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    public static ForceUpdateActivityBundler.Builder forceUpdateActivity(VersionInfo mVersionInfo) {
        return ForceUpdateActivityBundler.build()
                .mVersionInfo(mVersionInfo);
    }

    public static Bundle saveState(ForceUpdateActivity injectee, Bundle bundle) {
        return ForceUpdateActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(ForceUpdateActivity injectee, Bundle bundle) {
        ForceUpdateActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(CountrySelectDialogFragment injectee) {
        CountrySelectDialogFragmentBundler.Parser parser = CountrySelectDialogFragmentBundler.parse(injectee.getArguments());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * This builder takes no arguments, so the fragment has nothing required to launch. The Bundler
     * still wires inject and state calls for it.
     */
    public static CountrySelectDialogFragmentBundler.Builder countrySelectDialogFragment() {
        return CountrySelectDialogFragmentBundler.build();
    }

    public static Bundle saveState(CountrySelectDialogFragment injectee, Bundle bundle) {
        return CountrySelectDialogFragmentBundler.saveState(injectee, bundle);
    }

    public static void restoreState(CountrySelectDialogFragment injectee, Bundle bundle) {
        CountrySelectDialogFragmentBundler.restoreState(injectee, bundle);
    }

    public static void inject(WorkSheetStatisticActivity injectee) {
        WorkSheetStatisticActivityBundler.Parser parser = WorkSheetStatisticActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    public static WorkSheetStatisticActivityBundler.Builder workSheetStatisticActivity(String mWorksheetId, String mAppId, WorksheetTemplateEntity mWorksheetTemplateEntity) {
        return WorkSheetStatisticActivityBundler.build()
                .mWorksheetId(mWorksheetId)
                .mAppId(mAppId)
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity);
    }

    public static Bundle saveState(WorkSheetStatisticActivity injectee, Bundle bundle) {
        return WorkSheetStatisticActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(WorkSheetStatisticActivity injectee, Bundle bundle) {
        WorkSheetStatisticActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(ProjectOfCompanyActivity injectee) {
        ProjectOfCompanyActivityBundler.Parser parser = ProjectOfCompanyActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * The order companyName, companyId differs from the usual id-first order of the other
     * builders. Both are Strings, so swapping them at a call site compiles without error.
     */
    public static ProjectOfCompanyActivityBundler.Builder projectOfCompanyActivity(String companyName, String companyId, boolean isEnable) {
        return ProjectOfCompanyActivityBundler.build()
                .companyName(companyName)
                .companyId(companyId)
                .isEnable(isEnable);
    }

    public static Bundle saveState(ProjectOfCompanyActivity injectee, Bundle bundle) {
        return ProjectOfCompanyActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(ProjectOfCompanyActivity injectee, Bundle bundle) {
        ProjectOfCompanyActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(ShareTaskListActivity injectee) {
        ShareTaskListActivityBundler.Parser parser = ShareTaskListActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * mFromSourceType is a plain int passed through unchanged. Any value accepted by the screen
     * must be agreed between caller and activity, because nothing here checks its range.
     */
    public static ShareTaskListActivityBundler.Builder shareTaskListActivity(int mFromSourceType, Class mClass, String mId) {
        return ShareTaskListActivityBundler.build()
                .mFromSourceType(mFromSourceType)
                .mClass(mClass)
                .mId(mId);
    }

    public static Bundle saveState(ShareTaskListActivity injectee, Bundle bundle) {
        return ShareTaskListActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(ShareTaskListActivity injectee, Bundle bundle) {
        ShareTaskListActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(SelectOcrControlResultDialogFragment injectee) {
        SelectOcrControlResultDialogFragmentBundler.Parser parser = SelectOcrControlResultDialogFragmentBundler.parse(injectee.getArguments());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * mEventBusId is carried as a launch argument alongside the control. Several builders take
     * one, and the opened screen uses it to tag what it posts back.
     */
    public static SelectOcrControlResultDialogFragmentBundler.Builder selectOcrControlResultDialogFragment(WorksheetTemplateControl mControl, String mEventBusId) {
        return SelectOcrControlResultDialogFragmentBundler.build()
                .mControl(mControl)
                .mEventBusId(mEventBusId);
    }

    public static Bundle saveState(SelectOcrControlResultDialogFragment injectee, Bundle bundle) {
        return SelectOcrControlResultDialogFragmentBundler.saveState(injectee, bundle);
    }

    public static void restoreState(SelectOcrControlResultDialogFragment injectee, Bundle bundle) {
        SelectOcrControlResultDialogFragmentBundler.restoreState(injectee, bundle);
    }

    public static void inject(SelectCardCoverControlsActivity injectee) {
        SelectCardCoverControlsActivityBundler.Parser parser = SelectCardCoverControlsActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    public static SelectCardCoverControlsActivityBundler.Builder selectCardCoverControlsActivity(String mSelectCoverId, String mEventBusId) {
        return SelectCardCoverControlsActivityBundler.build()
                .mSelectCoverId(mSelectCoverId)
                .mEventBusId(mEventBusId);
    }

    public static Bundle saveState(SelectCardCoverControlsActivity injectee, Bundle bundle) {
        return SelectCardCoverControlsActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(SelectCardCoverControlsActivity injectee, Bundle bundle) {
        SelectCardCoverControlsActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(SelectWorkFlowNodeUserActivity injectee) {
        SelectWorkFlowNodeUserActivityBundler.Parser parser = SelectWorkFlowNodeUserActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * The contact list is an ArrayList, not a List, because Bundle list storage needs a concrete
     * ArrayList. Passing null is forwarded as is to the generated setter.
     */
    public static SelectWorkFlowNodeUserActivityBundler.Builder selectWorkFlowNodeUserActivity(ArrayList<Contact> mCurrentUsersList, String mProjectId, String mEventBusId, Class mClass) {
        return SelectWorkFlowNodeUserActivityBundler.build()
                .mCurrentUsersList(mCurrentUsersList)
                .mProjectId(mProjectId)
                .mEventBusId(mEventBusId)
                .mClass(mClass);
    }

    public static Bundle saveState(SelectWorkFlowNodeUserActivity injectee, Bundle bundle) {
        return SelectWorkFlowNodeUserActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(SelectWorkFlowNodeUserActivity injectee, Bundle bundle) {
        SelectWorkFlowNodeUserActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(WorkSheetDetailActivity injectee) {
        WorkSheetDetailActivityBundler.Parser parser = WorkSheetDetailActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    public static WorkSheetDetailActivityBundler.Builder workSheetDetailActivity(String mWorkSheetId) {
        return WorkSheetDetailActivityBundler.build()
                .mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetDetailActivity injectee, Bundle bundle) {
        return WorkSheetDetailActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(WorkSheetDetailActivity injectee, Bundle bundle) {
        WorkSheetDetailActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(WorkSheetTableViewFullActivity injectee) {
        WorkSheetTableViewFullActivityBundler.Parser parser = WorkSheetTableViewFullActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * Two adjacent booleans, mCanAddRecord and isAppExpire, are positional. Swapping them at a
     * call site compiles silently and inverts behaviour.
     */
    public static WorkSheetTableViewFullActivityBundler.Builder workSheetTableViewFullActivity(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, boolean mCanAddRecord, boolean isAppExpire) {
        return WorkSheetTableViewFullActivityBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mCanAddRecord(mCanAddRecord)
                .isAppExpire(isAppExpire);
    }

    public static Bundle saveState(WorkSheetTableViewFullActivity injectee, Bundle bundle) {
        return WorkSheetTableViewFullActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(WorkSheetTableViewFullActivity injectee, Bundle bundle) {
        WorkSheetTableViewFullActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(WorkSheetGradeViewRecordListFragment injectee) {
        WorkSheetGradeViewRecordListFragmentBundler.Parser parser = WorkSheetGradeViewRecordListFragmentBundler.parse(injectee.getArguments());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * Three trailing booleans (mHasOneMoreView, mIsAppLock, mIsExpire) are positional and all the
     * same type. Keep call sites in this exact order.
     */
    public static WorkSheetGradeViewRecordListFragmentBundler.Builder workSheetGradeViewRecordListFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mHasOneMoreView, boolean mIsAppLock, boolean mIsExpire) {
        return WorkSheetGradeViewRecordListFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mControlPermissions(mControlPermissions)
                .mHasOneMoreView(mHasOneMoreView)
                .mIsAppLock(mIsAppLock)
                .mIsExpire(mIsExpire);
    }

    public static Bundle saveState(WorkSheetGradeViewRecordListFragment injectee, Bundle bundle) {
        return WorkSheetGradeViewRecordListFragmentBundler.saveState(injectee, bundle);
    }

    public static void restoreState(WorkSheetGradeViewRecordListFragment injectee, Bundle bundle) {
        WorkSheetGradeViewRecordListFragmentBundler.restoreState(injectee, bundle);
    }

    public static void inject(SelectWorkSheetStageViewFiledActivity injectee) {
        SelectWorkSheetStageViewFiledActivityBundler.Parser parser = SelectWorkSheetStageViewFiledActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * This builder takes eight positional arguments, including four consecutive Strings
     * (mProjectId, mAppId, mWorkSheetId, mId). The compiler cannot catch a reordering among them,
     * so match names carefully at each call site.
     */
    public static SelectWorkSheetStageViewFiledActivityBundler.Builder selectWorkSheetStageViewFiledActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, String mSelectedControlId, boolean mIsAdd, String mProjectId, String mAppId, String mWorkSheetId, String mId, Class mClass) {
        return SelectWorkSheetStageViewFiledActivityBundler.build()
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
                .mSelectedControlId(mSelectedControlId)
                .mIsAdd(mIsAdd)
                .mProjectId(mProjectId)
                .mAppId(mAppId)
                .mWorkSheetId(mWorkSheetId)
                .mId(mId)
                .mClass(mClass);
    }

    public static Bundle saveState(SelectWorkSheetStageViewFiledActivity injectee, Bundle bundle) {
        return SelectWorkSheetStageViewFiledActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(SelectWorkSheetStageViewFiledActivity injectee, Bundle bundle) {
        SelectWorkSheetStageViewFiledActivityBundler.restoreState(injectee, bundle);
    }

}
