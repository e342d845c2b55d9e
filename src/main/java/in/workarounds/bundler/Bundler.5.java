package in.workarounds.bundler;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivityBundler;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragmentBundler;
import com.lorbedor.presentation.ui.camera2.PhotoSticketConfigActivity;
import com.lorbedor.presentation.ui.camera2.PhotoSticketConfigActivityBundler;
import com.lorbedor.presentation.ui.cooperation.SetTaskCardViewContentActivity;
import com.lorbedor.presentation.ui.cooperation.SetTaskCardViewContentActivityBundler;
import com.lorbedor.presentation.ui.map.LocationActivity;
import com.lorbedor.presentation.ui.map.LocationActivityBundler;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivity;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivityBundler;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivityBundler;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageBtnQrCodeResultActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageBtnQrCodeResultActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivity;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectBlueToothListActivity;
import com.lorbedor.presentation.ui.worksheet.SelectBlueToothListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarOnlyShowWorkActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarOnlyShowWorkActivityBundler;

import java.util.ArrayList;

/**
 * Static entry point that routes each screen to its own *Bundler helper. Each screen usually has
 * four overloads: inject reads launch arguments into fields, a builder method starts a launch
 * Bundle, and saveState/restoreState carry fields across recreation. The same method name is
 * overloaded by parameter type, so the static type at the call site decides which helper runs.
 */
public class Bundler  {

    /**
     * Activities read their arguments from getIntent(), fragments from getArguments(). If the
     * parser reports isNull, the method returns without touching any field, so field initial
     * values stay in place when the screen starts with no extras.
     */
    public static void inject(MessageWorkflowActivity messageWorkflowActivity) {
        MessageWorkflowActivityBundler.Parser parser = MessageWorkflowActivityBundler.parse(messageWorkflowActivity.getIntent());
        // Skipping into() on a null parse keeps a screen opened without extras from having its
        // defaults overwritten.
        if (!parser.isNull()) {
            parser.into(messageWorkflowActivity);
        }
    }

    /**
     * This screen's builder takes no required arguments; any values it needs are set on the
     * returned Builder by the caller.
     */
    public static MessageWorkflowActivityBundler.Builder messageWorkflowActivity() {
        return MessageWorkflowActivityBundler.build();
    }

    /**
     * Returns the Bundle produced by the helper so the caller can chain it or hand it back to the
     * framework.
     */
    public static Bundle saveState(MessageWorkflowActivity messageWorkflowActivity, Bundle state) {
        return MessageWorkflowActivityBundler.saveState(messageWorkflowActivity, state);
    }

    /**
     * Call this after the saved state is available, or fields set by inject() may be overwritten
     * or left unrestored depending on call order.
     */
    public static void restoreState(MessageWorkflowActivity messageWorkflowActivity, Bundle saved) {
        MessageWorkflowActivityBundler.restoreState(messageWorkflowActivity, saved);
    }

    public static void inject(EditCompanyCardActivity editCompanyCardActivity) {
        EditCompanyCardActivityBundler.Parser parser = EditCompanyCardActivityBundler.parse(editCompanyCardActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(editCompanyCardActivity);
        }
    }

    /**
     * type is the only value this builder requires. The required arguments passed here are applied
     * before the Builder is returned, so calling the same setter on it again replaces them.
     */
    public static EditCompanyCardActivityBundler.Builder editCompanyCardActivity(int type) {
        return EditCompanyCardActivityBundler.build()
                .type(type);
    }

    public static Bundle saveState(EditCompanyCardActivity editCompanyCardActivity, Bundle state) {
        return EditCompanyCardActivityBundler.saveState(editCompanyCardActivity, state);
    }

    public static void restoreState(EditCompanyCardActivity editCompanyCardActivity, Bundle saved) {
        EditCompanyCardActivityBundler.restoreState(editCompanyCardActivity, saved);
    }

    public static void inject(SelectBlueToothListActivity selectBlueToothListActivity) {
        SelectBlueToothListActivityBundler.Parser parser = SelectBlueToothListActivityBundler.parse(selectBlueToothListActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(selectBlueToothListActivity);
        }
    }

    public static SelectBlueToothListActivityBundler.Builder selectBlueToothListActivity() {
        return SelectBlueToothListActivityBundler.build();
    }

    public static Bundle saveState(SelectBlueToothListActivity selectBlueToothListActivity,
            Bundle state) {
        return SelectBlueToothListActivityBundler.saveState(selectBlueToothListActivity, state);
    }

    public static void restoreState(SelectBlueToothListActivity selectBlueToothListActivity,
            Bundle saved) {
        SelectBlueToothListActivityBundler.restoreState(selectBlueToothListActivity, saved);
    }

    public static void inject(PhotoSticketConfigActivity photoSticketConfigActivity) {
        PhotoSticketConfigActivityBundler.Parser parser = PhotoSticketConfigActivityBundler.parse(photoSticketConfigActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(photoSticketConfigActivity);
        }
    }

    public static PhotoSticketConfigActivityBundler.Builder photoSticketConfigActivity() {
        return PhotoSticketConfigActivityBundler.build();
    }

    public static Bundle saveState(PhotoSticketConfigActivity photoSticketConfigActivity,
            Bundle state) {
        return PhotoSticketConfigActivityBundler.saveState(photoSticketConfigActivity, state);
    }

    public static void restoreState(PhotoSticketConfigActivity photoSticketConfigActivity,
            Bundle saved) {
        PhotoSticketConfigActivityBundler.restoreState(photoSticketConfigActivity, saved);
    }

    /**
     * Fragments parse getArguments() rather than an Intent, so this must run after the arguments
     * are attached, normally during or after onCreate.
     */
    public static void inject(AppBottomGuideStyleMoreSettingFragment appBottomGuideStyleMoreSettingFragment) {
        AppBottomGuideStyleMoreSettingFragmentBundler.Parser parser = AppBottomGuideStyleMoreSettingFragmentBundler.parse(appBottomGuideStyleMoreSettingFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(appBottomGuideStyleMoreSettingFragment);
        }
    }

    /**
     * mAppDetailData is handed to the builder as is; whether it is copied or only referenced
     * depends on the generated helper.
     */
    public static AppBottomGuideStyleMoreSettingFragmentBundler.Builder appBottomGuideStyleMoreSettingFragment(
            AppDetailData mAppDetailData) {
        return AppBottomGuideStyleMoreSettingFragmentBundler.build()
                .mAppDetailData(mAppDetailData);
    }

    public static Bundle saveState(AppBottomGuideStyleMoreSettingFragment appBottomGuideStyleMoreSettingFragment,
            Bundle state) {
        return AppBottomGuideStyleMoreSettingFragmentBundler.saveState(appBottomGuideStyleMoreSettingFragment, state);
    }

    public static void restoreState(AppBottomGuideStyleMoreSettingFragment appBottomGuideStyleMoreSettingFragment,
            Bundle saved) {
        AppBottomGuideStyleMoreSettingFragmentBundler.restoreState(appBottomGuideStyleMoreSettingFragment, saved);
    }

    public static void inject(AddWorksheetFragment addWorksheetFragment) {
        AddWorksheetFragmentBundler.Parser parser = AddWorksheetFragmentBundler.parse(addWorksheetFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(addWorksheetFragment);
        }
    }

    /**
     * The three values are set in the order given. Each setter returns the Builder, so further
     * optional values can be chained after this call.
     */
    public static AddWorksheetFragmentBundler.Builder addWorksheetFragment(Class mClass, String mId,
            String mWorksheetId) {
        return AddWorksheetFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mWorksheetId(mWorksheetId);
    }

    public static Bundle saveState(AddWorksheetFragment addWorksheetFragment, Bundle state) {
        return AddWorksheetFragmentBundler.saveState(addWorksheetFragment, state);
    }

    public static void restoreState(AddWorksheetFragment addWorksheetFragment, Bundle saved) {
        AddWorksheetFragmentBundler.restoreState(addWorksheetFragment, saved);
    }

    public static void inject(WorkSheetSettingActivity workSheetSettingActivity) {
        WorkSheetSettingActivityBundler.Parser parser = WorkSheetSettingActivityBundler.parse(workSheetSettingActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(workSheetSettingActivity);
        }
    }

    /**
     * Seven required values are set in declaration order. The two booleans are primitives, so they
     * always carry an explicit value and cannot be null.
     */
    public static WorkSheetSettingActivityBundler.Builder workSheetSettingActivity(
            AppWorkSheet mAppWorkSheet, WorkSheetDetail mWorkSheetDetail, String mAppId,
            WorksheetTemplateEntity mTemplateEntity, String mAppSectionId, boolean isLock,
            boolean isAppExpire) {
        return WorkSheetSettingActivityBundler.build()
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetDetail(mWorkSheetDetail)
                .mAppId(mAppId)
                .mTemplateEntity(mTemplateEntity)
                .mAppSectionId(mAppSectionId)
                .isLock(isLock)
                .isAppExpire(isAppExpire);
    }

    public static Bundle saveState(WorkSheetSettingActivity workSheetSettingActivity, Bundle state) {
        return WorkSheetSettingActivityBundler.saveState(workSheetSettingActivity, state);
    }

    public static void restoreState(WorkSheetSettingActivity workSheetSettingActivity,
            Bundle saved) {
        WorkSheetSettingActivityBundler.restoreState(workSheetSettingActivity, saved);
    }

    public static void inject(EditSheetFieldActivity editSheetFieldActivity) {
        EditSheetFieldActivityBundler.Parser parser = EditSheetFieldActivityBundler.parse(editSheetFieldActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(editSheetFieldActivity);
        }
    }

    /**
     * mHasCompany is a primitive flag and is always written. The object-typed arguments go to the
     * builder even when they are null.
     */
    public static EditSheetFieldActivityBundler.Builder editSheetFieldActivity(Class mClass,
            String mId, String mTemplateId, String mProjectId, boolean mHasCompany,
            WorksheetTemplateEntity mWorksheetTemplateEntity) {
        return EditSheetFieldActivityBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateId(mTemplateId)
                .mProjectId(mProjectId)
                .mHasCompany(mHasCompany)
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity);
    }

    public static Bundle saveState(EditSheetFieldActivity editSheetFieldActivity, Bundle state) {
        return EditSheetFieldActivityBundler.saveState(editSheetFieldActivity, state);
    }

    public static void restoreState(EditSheetFieldActivity editSheetFieldActivity, Bundle saved) {
        EditSheetFieldActivityBundler.restoreState(editSheetFieldActivity, saved);
    }

    public static void inject(SetTaskCardViewContentActivity setTaskCardViewContentActivity) {
        SetTaskCardViewContentActivityBundler.Parser parser = SetTaskCardViewContentActivityBundler.parse(setTaskCardViewContentActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(setTaskCardViewContentActivity);
        }
    }

    public static SetTaskCardViewContentActivityBundler.Builder setTaskCardViewContentActivity() {
        return SetTaskCardViewContentActivityBundler.build();
    }

    public static Bundle saveState(SetTaskCardViewContentActivity setTaskCardViewContentActivity,
            Bundle state) {
        return SetTaskCardViewContentActivityBundler.saveState(setTaskCardViewContentActivity, state);
    }

    public static void restoreState(SetTaskCardViewContentActivity setTaskCardViewContentActivity,
            Bundle saved) {
        SetTaskCardViewContentActivityBundler.restoreState(setTaskCardViewContentActivity, saved);
    }

    public static void inject(CustomPageBtnQrCodeResultActivity customPageBtnQrCodeResultActivity) {
        CustomPageBtnQrCodeResultActivityBundler.Parser parser = CustomPageBtnQrCodeResultActivityBundler.parse(customPageBtnQrCodeResultActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(customPageBtnQrCodeResultActivity);
        }
    }

    public static CustomPageBtnQrCodeResultActivityBundler.Builder customPageBtnQrCodeResultActivity(
            String mResult) {
        return CustomPageBtnQrCodeResultActivityBundler.build()
                .mResult(mResult);
    }

    public static Bundle saveState(CustomPageBtnQrCodeResultActivity customPageBtnQrCodeResultActivity,
            Bundle state) {
        return CustomPageBtnQrCodeResultActivityBundler.saveState(customPageBtnQrCodeResultActivity, state);
    }

    public static void restoreState(CustomPageBtnQrCodeResultActivity customPageBtnQrCodeResultActivity,
            Bundle saved) {
        CustomPageBtnQrCodeResultActivityBundler.restoreState(customPageBtnQrCodeResultActivity, saved);
    }

    public static void inject(CreateCompanySuccessActivity createCompanySuccessActivity) {
        CreateCompanySuccessActivityBundler.Parser parser = CreateCompanySuccessActivityBundler.parse(createCompanySuccessActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(createCompanySuccessActivity);
        }
    }

    /**
     * mIsNew is always written because it is primitive. Whether a null mCompany is stored or
     * skipped depends on the helper.
     */
    public static CreateCompanySuccessActivityBundler.Builder createCompanySuccessActivity(
            Company mCompany, boolean mIsNew) {
        return CreateCompanySuccessActivityBundler.build()
                .mCompany(mCompany)
                .mIsNew(mIsNew);
    }

    public static Bundle saveState(CreateCompanySuccessActivity createCompanySuccessActivity,
            Bundle state) {
        return CreateCompanySuccessActivityBundler.saveState(createCompanySuccessActivity, state);
    }

    public static void restoreState(CreateCompanySuccessActivity createCompanySuccessActivity,
            Bundle saved) {
        CreateCompanySuccessActivityBundler.restoreState(createCompanySuccessActivity, saved);
    }

    public static void inject(LocationActivity locationActivity) {
        LocationActivityBundler.Parser parser = LocationActivityBundler.parse(locationActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(locationActivity);
        }
    }

    /**
     * The parameter order here (id, then clazz) differs from other builders that take the Class
     * first. Match it at call sites, since both Strings and Classes could otherwise be confused
     * when editing.
     */
    public static LocationActivityBundler.Builder locationActivity(String id, Class clazz) {
        return LocationActivityBundler.build()
                .id(id)
                .clazz(clazz);
    }

    public static Bundle saveState(LocationActivity locationActivity, Bundle state) {
        return LocationActivityBundler.saveState(locationActivity, state);
    }

    public static void restoreState(LocationActivity locationActivity, Bundle saved) {
        LocationActivityBundler.restoreState(locationActivity, saved);
    }

    public static void inject(WorkSheetCommentActivity workSheetCommentActivity) {
        WorkSheetCommentActivityBundler.Parser parser = WorkSheetCommentActivityBundler.parse(workSheetCommentActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(workSheetCommentActivity);
        }
    }

    public static WorkSheetCommentActivityBundler.Builder workSheetCommentActivity(
            WorkSheetDetail mWorkSheetDetail, String mExtendsId) {
        return WorkSheetCommentActivityBundler.build()
                .mWorkSheetDetail(mWorkSheetDetail)
                .mExtendsId(mExtendsId);
    }

    public static Bundle saveState(WorkSheetCommentActivity workSheetCommentActivity, Bundle state) {
        return WorkSheetCommentActivityBundler.saveState(workSheetCommentActivity, state);
    }

    public static void restoreState(WorkSheetCommentActivity workSheetCommentActivity,
            Bundle saved) {
        WorkSheetCommentActivityBundler.restoreState(workSheetCommentActivity, saved);
    }

    public static void inject(CompanyFragment companyFragment) {
        CompanyFragmentBundler.Parser parser = CompanyFragmentBundler.parse(companyFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(companyFragment);
        }
    }

    /**
     * mSelectMode is a primitive int, so a caller that does not care about it still has to pass a
     * value.
     */
    public static CompanyFragmentBundler.Builder companyFragment(int mSelectMode, Company mCompany) {
        return CompanyFragmentBundler.build()
                .mSelectMode(mSelectMode)
                .mCompany(mCompany);
    }

    public static Bundle saveState(CompanyFragment companyFragment, Bundle state) {
        return CompanyFragmentBundler.saveState(companyFragment, state);
    }

    public static void restoreState(CompanyFragment companyFragment, Bundle saved) {
        CompanyFragmentBundler.restoreState(companyFragment, saved);
    }

    public static void inject(WorkflowProgressFragment workflowProgressFragment) {
        WorkflowProgressFragmentBundler.Parser parser = WorkflowProgressFragmentBundler.parse(workflowProgressFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(workflowProgressFragment);
        }
    }

    /**
     * mWorkflowBeans is passed as a concrete ArrayList, the list type a Bundle accepts directly.
     * An empty list and a null list are distinct inputs to the helper.
     */
    public static WorkflowProgressFragmentBundler.Builder workflowProgressFragment(String mTitle,
            ArrayList<WorkflowBean> mWorkflowBeans, HomeApp mApp) {
        return WorkflowProgressFragmentBundler.build()
                .mTitle(mTitle)
                .mWorkflowBeans(mWorkflowBeans)
                .mApp(mApp);
    }

    public static Bundle saveState(WorkflowProgressFragment workflowProgressFragment, Bundle state) {
        return WorkflowProgressFragmentBundler.saveState(workflowProgressFragment, state);
    }

    public static void restoreState(WorkflowProgressFragment workflowProgressFragment,
            Bundle saved) {
        WorkflowProgressFragmentBundler.restoreState(workflowProgressFragment, saved);
    }

    public static void inject(GroupMemberActivity groupMemberActivity) {
        GroupMemberActivityBundler.Parser parser = GroupMemberActivityBundler.parse(groupMemberActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(groupMemberActivity);
        }
    }

    /**
     * Five required values, with mType as a primitive int that is always written.
     */
    public static GroupMemberActivityBundler.Builder groupMemberActivity(Class mClass, String mId,
            int mType, String mGroupId, GroupDetail mGroupDetail) {
        return GroupMemberActivityBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mType(mType)
                .mGroupId(mGroupId)
                .mGroupDetail(mGroupDetail);
    }

    public static Bundle saveState(GroupMemberActivity groupMemberActivity, Bundle state) {
        return GroupMemberActivityBundler.saveState(groupMemberActivity, state);
    }

    public static void restoreState(GroupMemberActivity groupMemberActivity, Bundle saved) {
        GroupMemberActivityBundler.restoreState(groupMemberActivity, saved);
    }

    public static void inject(ProjectOfCompanyFragment projectOfCompanyFragment) {
        ProjectOfCompanyFragmentBundler.Parser parser = ProjectOfCompanyFragmentBundler.parse(projectOfCompanyFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(projectOfCompanyFragment);
        }
    }

    public static ProjectOfCompanyFragmentBundler.Builder projectOfCompanyFragment() {
        return ProjectOfCompanyFragmentBundler.build();
    }

    public static Bundle saveState(ProjectOfCompanyFragment projectOfCompanyFragment, Bundle state) {
        return ProjectOfCompanyFragmentBundler.saveState(projectOfCompanyFragment, state);
    }

    public static void restoreState(ProjectOfCompanyFragment projectOfCompanyFragment,
            Bundle saved) {
        ProjectOfCompanyFragmentBundler.restoreState(projectOfCompanyFragment, saved);
    }

    public static void inject(WorkSheetFileFragment workSheetFileFragment) {
        WorkSheetFileFragmentBundler.Parser parser = WorkSheetFileFragmentBundler.parse(workSheetFileFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(workSheetFileFragment);
        }
    }

    /**
     * sourceId keeps its unprefixed name, unlike the other m-prefixed arguments, and is passed to
     * the helper's setter of the same name.
     */
    public static WorkSheetFileFragmentBundler.Builder workSheetFileFragment(String sourceId,
            String mWorkSheetName) {
        return WorkSheetFileFragmentBundler.build()
                .sourceId(sourceId)
                .mWorkSheetName(mWorkSheetName);
    }

    public static Bundle saveState(WorkSheetFileFragment workSheetFileFragment, Bundle state) {
        return WorkSheetFileFragmentBundler.saveState(workSheetFileFragment, state);
    }

    public static void restoreState(WorkSheetFileFragment workSheetFileFragment, Bundle saved) {
        WorkSheetFileFragmentBundler.restoreState(workSheetFileFragment, saved);
    }

    /**
     * SelectCalendarOnlyShowWorkActivity has inject and a builder here but no
     * saveState/restoreState overloads. Calling those for this type will not resolve to a matching
     * overload.
     */
    public static void inject(SelectCalendarOnlyShowWorkActivity selectCalendarOnlyShowWorkActivity) {
        SelectCalendarOnlyShowWorkActivityBundler.Parser parser = SelectCalendarOnlyShowWorkActivityBundler.parse(selectCalendarOnlyShowWorkActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(selectCalendarOnlyShowWorkActivity);
        }
    }

    /**
     * Both arguments are Strings, so swapping them at a call site still compiles. Keep mEventBusId
     * first and mWorkDataStr second.
     */
    public static SelectCalendarOnlyShowWorkActivityBundler.Builder selectCalendarOnlyShowWorkActivity(
            String mEventBusId, String mWorkDataStr) {
        return SelectCalendarOnlyShowWorkActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mWorkDataStr(mWorkDataStr);
    }

}
