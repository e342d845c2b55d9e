package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.QRScanActivity;
import com.lorbedor.presentation.ui.addressbook.QRScanActivityBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.AddressSystemFiledFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.AddressSystemFiledFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.WorkSheetDescrptionDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.WorkSheetDescrptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment;
import com.lorbedor.presentation.ui.knowledge.UploadedFragmentBundler;
import com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivity;
import com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyPasswordActivity;
import com.lorbedor.presentation.ui.mine.ModifyPasswordActivityBundler;
import com.lorbedor.presentation.ui.preview.QRPreviewActivity;
import com.lorbedor.presentation.ui.preview.QRPreviewActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragmentBundler;
import com.lorbedor.presentation.ui.task.CreateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivityBundler;
import com.lorbedor.presentation.ui.task.TaskParentListActivity;
import com.lorbedor.presentation.ui.task.TaskParentListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CopyTemplateSelectActivity;
import com.lorbedor.presentation.ui.worksheet.CopyTemplateSelectActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAutoNumberFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAutoNumberFieldFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QucikSearchFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QucikSearchFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.util.SelectQuickInputStyleActivity;
import com.lorbedor.presentation.ui.worksheet.util.SelectQuickInputStyleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragment;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragmentBundler;

import java.util.ArrayList;

// Static helpers that build, inject, save and restore state for activities and fragments.
public class Bundler {

    /**
     * No required values for this screen, so the builder starts empty. Anything optional is set on
     * the returned builder.
     */
    public static QRScanActivityBundler.Builder qRScanActivity() {
        return QRScanActivityBundler.build();
    }

    /**
     * Delegates to the generated helper and returns the Bundle it produces. Callers should use the
     * returned value rather than assume the passed-in state was changed in place.
     */
    public static Bundle saveState(QRScanActivity target, Bundle state) {
        return QRScanActivityBundler.saveState(target, state);
    }

    /**
     * This is the counterpart of saveState for the same type. The keys written there must match
     * the keys read here, and both live in QRScanActivityBundler, not in this class.
     */
    public static void restoreState(QRScanActivity target, Bundle state) {
        QRScanActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectQuickInputStyleActivity target) {
        // Activities read their extras from the launching Intent, so this must run after the
        // Intent is set, typically in onCreate. Fields are copied only when the parser reports
        // data; otherwise they keep whatever values they already hold.
        SelectQuickInputStyleActivityBundler.Parser parser = SelectQuickInputStyleActivityBundler.parse(target.getIntent());
        // The isNull check is the only guard here. Without it, into() would run on a parser that
        // has nothing to apply.
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The two arguments are the values this screen needs, so the builder starts with both already
     * set. Further optional values can still be chained onto the returned builder before it is
     * used.
     */
    public static SelectQuickInputStyleActivityBundler.Builder selectQuickInputStyleActivity(Class mClass, String mId) {
        return SelectQuickInputStyleActivityBundler.build().mClass(mClass).mId(mId);
    }

    public static Bundle saveState(SelectQuickInputStyleActivity target, Bundle state) {
        return SelectQuickInputStyleActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectQuickInputStyleActivity target, Bundle state) {
        SelectQuickInputStyleActivityBundler.restoreState(target, state);
    }

    public static void inject(AddressSystemFiledFragment target) {
        // Fragments read from getArguments() rather than an Intent, so the arguments must be
        // attached before this runs. When the parser reports no data, nothing is copied and the
        // fields stay at their defaults.
        AddressSystemFiledFragmentBundler.Parser parser = AddressSystemFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The select mode is the only value this fragment requires, so it is set before the builder is
     * returned.
     */
    public static AddressSystemFiledFragmentBundler.Builder addressSystemFiledFragment(int mSelectMode) {
        return AddressSystemFiledFragmentBundler.build().mSelectMode(mSelectMode);
    }

    public static Bundle saveState(AddressSystemFiledFragment target, Bundle state) {
        return AddressSystemFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(AddressSystemFiledFragment target, Bundle state) {
        AddressSystemFiledFragmentBundler.restoreState(target, state);
    }

    public static void inject(QRPreviewActivity target) {
        QRPreviewActivityBundler.Parser parser = QRPreviewActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Sets the url, title and QR type in that order, and each setter returns the builder for
     * chaining. The order has no effect on the result; only the set of values matters.
     */
    public static QRPreviewActivityBundler.Builder qRPreviewActivity(String mUrl, String mTitle, int mQRType) {
        return QRPreviewActivityBundler.build().mUrl(mUrl).mTitle(mTitle).mQRType(mQRType);
    }

    public static Bundle saveState(QRPreviewActivity target, Bundle state) {
        return QRPreviewActivityBundler.saveState(target, state);
    }

    public static void restoreState(QRPreviewActivity target, Bundle state) {
        QRPreviewActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetDescrptionDialogFragment target) {
        WorkSheetDescrptionDialogFragmentBundler.Parser parser = WorkSheetDescrptionDialogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * pageType is set with the description and edit flag so the dialog has all three when it is
     * injected.
     */
    public static WorkSheetDescrptionDialogFragmentBundler.Builder workSheetDescrptionDialogFragment(String mDescrption, boolean mCanEdit, int pageType) {
        return WorkSheetDescrptionDialogFragmentBundler.build().mDescrption(mDescrption).mCanEdit(mCanEdit).pageType(pageType);
    }

    public static Bundle saveState(WorkSheetDescrptionDialogFragment target, Bundle state) {
        return WorkSheetDescrptionDialogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetDescrptionDialogFragment target, Bundle state) {
        WorkSheetDescrptionDialogFragmentBundler.restoreState(target, state);
    }

    public static void inject(WorksheetAutoNumberFieldFragment target) {
        WorksheetAutoNumberFieldFragmentBundler.Parser parser = WorksheetAutoNumberFieldFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The template control object travels in the arguments next to the class and id. Its type must
     * therefore be something the generated helper can store in a Bundle.
     */
    public static WorksheetAutoNumberFieldFragmentBundler.Builder worksheetAutoNumberFieldFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetAutoNumberFieldFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetAutoNumberFieldFragment target, Bundle state) {
        return WorksheetAutoNumberFieldFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetAutoNumberFieldFragment target, Bundle state) {
        WorksheetAutoNumberFieldFragmentBundler.restoreState(target, state);
    }

    public static void inject(CreateProjectActivity target) {
        CreateProjectActivityBundler.Parser parser = CreateProjectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * companyId and canChange are the required inputs for creating a project and are fixed at
     * build time.
     */
    public static CreateProjectActivityBundler.Builder createProjectActivity(String companyId, boolean canChange) {
        return CreateProjectActivityBundler.build().companyId(companyId).canChange(canChange);
    }

    public static Bundle saveState(CreateProjectActivity target, Bundle state) {
        return CreateProjectActivityBundler.saveState(target, state);
    }

    public static void restoreState(CreateProjectActivity target, Bundle state) {
        CreateProjectActivityBundler.restoreState(target, state);
    }

    public static void inject(ProjectFolderSettingActivity target) {
        ProjectFolderSettingActivityBundler.Parser parser = ProjectFolderSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * No required values, so it returns an empty builder. The same holds for
     * modifyPasswordActivity, createOrJoinCompanyActivity and uploadedFragment.
     */
    public static ProjectFolderSettingActivityBundler.Builder projectFolderSettingActivity() {
        return ProjectFolderSettingActivityBundler.build();
    }

    public static Bundle saveState(ProjectFolderSettingActivity target, Bundle state) {
        return ProjectFolderSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(ProjectFolderSettingActivity target, Bundle state) {
        ProjectFolderSettingActivityBundler.restoreState(target, state);
    }

    public static void inject(ModifyPasswordActivity target) {
        ModifyPasswordActivityBundler.Parser parser = ModifyPasswordActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static ModifyPasswordActivityBundler.Builder modifyPasswordActivity() {
        return ModifyPasswordActivityBundler.build();
    }

    public static Bundle saveState(ModifyPasswordActivity target, Bundle state) {
        return ModifyPasswordActivityBundler.saveState(target, state);
    }

    public static void restoreState(ModifyPasswordActivity target, Bundle state) {
        ModifyPasswordActivityBundler.restoreState(target, state);
    }

    public static void inject(CopyTemplateSelectActivity target) {
        CopyTemplateSelectActivityBundler.Parser parser = CopyTemplateSelectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The list is handed to the builder as given. Adding items to it after this call is not
     * guaranteed to show up in the built extras.
     */
    public static CopyTemplateSelectActivityBundler.Builder copyTemplateSelectActivity(ArrayList<WorksheetTemplateControl> mDataList) {
        return CopyTemplateSelectActivityBundler.build().mDataList(mDataList);
    }

    public static Bundle saveState(CopyTemplateSelectActivity target, Bundle state) {
        return CopyTemplateSelectActivityBundler.saveState(target, state);
    }

    public static void restoreState(CopyTemplateSelectActivity target, Bundle state) {
        CopyTemplateSelectActivityBundler.restoreState(target, state);
    }

    public static void inject(CustomPageReportListViewPagerActivity target) {
        CustomPageReportListViewPagerActivityBundler.Parser parser = CustomPageReportListViewPagerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * mCurrentIndex picks the starting page. Its valid range depends on the pages the activity
     * loads, which this builder does not check.
     */
    public static CustomPageReportListViewPagerActivityBundler.Builder customPageReportListViewPagerActivity(int mCurrentIndex, boolean mIsAdminOrOwner, String mAppId) {
        return CustomPageReportListViewPagerActivityBundler.build().mCurrentIndex(mCurrentIndex).mIsAdminOrOwner(mIsAdminOrOwner).mAppId(mAppId);
    }

    public static Bundle saveState(CustomPageReportListViewPagerActivity target, Bundle state) {
        return CustomPageReportListViewPagerActivityBundler.saveState(target, state);
    }

    public static void restoreState(CustomPageReportListViewPagerActivity target, Bundle state) {
        CustomPageReportListViewPagerActivityBundler.restoreState(target, state);
    }

    public static void inject(CreateOrJoinCompanyActivity target) {
        CreateOrJoinCompanyActivityBundler.Parser parser = CreateOrJoinCompanyActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static CreateOrJoinCompanyActivityBundler.Builder createOrJoinCompanyActivity() {
        return CreateOrJoinCompanyActivityBundler.build();
    }

    public static Bundle saveState(CreateOrJoinCompanyActivity target, Bundle state) {
        return CreateOrJoinCompanyActivityBundler.saveState(target, state);
    }

    public static void restoreState(CreateOrJoinCompanyActivity target, Bundle state) {
        CreateOrJoinCompanyActivityBundler.restoreState(target, state);
    }

    public static void inject(UploadedFragment target) {
        UploadedFragmentBundler.Parser parser = UploadedFragmentBundler.parse(target.getArguments());
        // Same guard as the other fragment injectors: when there are no arguments, the fragment's
        // fields are left unchanged.
        if (!parser.isNull()) parser.into(target);
    }

    public static UploadedFragmentBundler.Builder uploadedFragment() {
        return UploadedFragmentBundler.build();
    }

    public static Bundle saveState(UploadedFragment target, Bundle state) {
        return UploadedFragmentBundler.saveState(target, state);
    }

    public static void restoreState(UploadedFragment target, Bundle state) {
        UploadedFragmentBundler.restoreState(target, state);
    }

    public static void inject(SelectWorkSheetOptionFragment target) {
        SelectWorkSheetOptionFragmentBundler.Parser parser = SelectWorkSheetOptionFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * All four identifiers are required and set together, so any call site must supply every one
     * of them.
     */
    public static SelectWorkSheetOptionFragmentBundler.Builder selectWorkSheetOptionFragment(WorksheetTemplateControl mControl, String mAppId, String mWorkSheetId, String mProjectId) {
        return SelectWorkSheetOptionFragmentBundler.build().mControl(mControl).mAppId(mAppId).mWorkSheetId(mWorkSheetId).mProjectId(mProjectId);
    }

    public static Bundle saveState(SelectWorkSheetOptionFragment target, Bundle state) {
        return SelectWorkSheetOptionFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkSheetOptionFragment target, Bundle state) {
        SelectWorkSheetOptionFragmentBundler.restoreState(target, state);
    }

    public static void inject(MultipleLevelSelectDatasFragment target) {
        MultipleLevelSelectDatasFragmentBundler.Parser parser = MultipleLevelSelectDatasFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * moreEntity is passed alongside the three ids and stored the same way as them.
     */
    public static MultipleLevelSelectDatasFragmentBundler.Builder multipleLevelSelectDatasFragment(String mAppId, String mWorkSheetId, String mControlId, WorksheetRecordListEntity moreEntity) {
        return MultipleLevelSelectDatasFragmentBundler.build().mAppId(mAppId).mWorkSheetId(mWorkSheetId).mControlId(mControlId).moreEntity(moreEntity);
    }

    public static Bundle saveState(MultipleLevelSelectDatasFragment target, Bundle state) {
        return MultipleLevelSelectDatasFragmentBundler.saveState(target, state);
    }

    public static void restoreState(MultipleLevelSelectDatasFragment target, Bundle state) {
        MultipleLevelSelectDatasFragmentBundler.restoreState(target, state);
    }

    public static void inject(ScheduleDateSelectListFragment target) {
        ScheduleDateSelectListFragmentBundler.Parser parser = ScheduleDateSelectListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Unlike most builders here, the parameter names have no m prefix. The setter names follow the
     * fields of the target fragment, so they must stay as they are.
     */
    public static ScheduleDateSelectListFragmentBundler.Builder scheduleDateSelectListFragment(Class clazz, String id, int type) {
        return ScheduleDateSelectListFragmentBundler.build().clazz(clazz).id(id).type(type);
    }

    public static Bundle saveState(ScheduleDateSelectListFragment target, Bundle state) {
        return ScheduleDateSelectListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleDateSelectListFragment target, Bundle state) {
        ScheduleDateSelectListFragmentBundler.restoreState(target, state);
    }

    public static void inject(QucikSearchFiledFragment target) {
        QucikSearchFiledFragmentBundler.Parser parser = QucikSearchFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The permission type is an int whose meaning is defined by the fragment that reads it, not
     * here.
     */
    public static QucikSearchFiledFragmentBundler.Builder qucikSearchFiledFragment(WorkSheetView mWorkSheetView, String mWorkSheetId, String mAppId, String mProjectId, int mPermissionType) {
        return QucikSearchFiledFragmentBundler.build().mWorkSheetView(mWorkSheetView).mWorkSheetId(mWorkSheetId).mAppId(mAppId).mProjectId(mProjectId).mPermissionType(mPermissionType);
    }

    public static Bundle saveState(QucikSearchFiledFragment target, Bundle state) {
        return QucikSearchFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(QucikSearchFiledFragment target, Bundle state) {
        QucikSearchFiledFragmentBundler.restoreState(target, state);
    }

    public static void inject(TaskParentListActivity target) {
        TaskParentListActivityBundler.Parser parser = TaskParentListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * mFromClass records the calling screen's class, and mTask is the task passed to the list.
     */
    public static TaskParentListActivityBundler.Builder taskParentListActivity(Class mFromClass, Task mTask) {
        return TaskParentListActivityBundler.build().mFromClass(mFromClass).mTask(mTask);
    }

    public static Bundle saveState(TaskParentListActivity target, Bundle state) {
        return TaskParentListActivityBundler.saveState(target, state);
    }

    public static void restoreState(TaskParentListActivity target, Bundle state) {
        TaskParentListActivityBundler.restoreState(target, state);
    }

    public static void inject(AddWorkSheetActivity target) {
        AddWorkSheetActivityBundler.Parser parser = AddWorkSheetActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * This takes the same inputs as selectQuickInputStyleActivity, a class and an id, but it goes
     * through a separate generated helper, so each one can change independently.
     */
    public static AddWorkSheetActivityBundler.Builder addWorkSheetActivity(Class mClass, String mId) {
        return AddWorkSheetActivityBundler.build().mClass(mClass).mId(mId);
    }

    public static Bundle saveState(AddWorkSheetActivity target, Bundle state) {
        return AddWorkSheetActivityBundler.saveState(target, state);
    }

    public static void restoreState(AddWorkSheetActivity target, Bundle state) {
        AddWorkSheetActivityBundler.restoreState(target, state);
    }
}
