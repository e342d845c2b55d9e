package in.workarounds.bundler;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivityBundler;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivityBundler;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivityBundler;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.BaseActivity3V2Bundler;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragmentBundler;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivityBundler;
import com.lorbedor.presentation.ui.mine.BindEmailFragment;
import com.lorbedor.presentation.ui.mine.BindEmailFragmentBundler;
import com.lorbedor.presentation.ui.mine.NewPasswordFragment;
import com.lorbedor.presentation.ui.mine.NewPasswordFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterFragmentBundler;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;
import com.lorbedor.presentation.ui.task.TaskFilterFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowDoDetailsDialogFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowDoDetailsDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCardFiledSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCardFiledSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivityBundler;

import java.util.ArrayList;

/**
 * Static entry point that routes each screen to its own generated Bundler class. Every screen gets
 * the same set of methods: inject to read launch extras into fields, a builder factory whose
 * parameters are the values that screen must be given, and saveState/restoreState to carry the
 * same fields across recreation. Overloads are picked by the static type of target, so a subclass
 * passed through a variable of its parent type is handled by the parent's overload.
 */
public class Bundler {

    /**
     * Fragments read from getArguments(), not from an Intent. Call this only after the arguments
     * have been set, or the parser sees nothing.
     */
    public static void inject(WorksheetAttachmentFiledFragment target) {
        WorksheetAttachmentFiledFragmentBundler.Parser parser = WorksheetAttachmentFiledFragmentBundler.parse(target.getArguments());
        // When the parser reports null, into is skipped and the target keeps its field defaults
        // instead of failing. A screen opened without extras therefore runs with unset values
        // rather than crashing here.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The three arguments are the values this fragment is launched with. Any optional values are
     * added by chaining further setters on the returned builder.
     */
    public static WorksheetAttachmentFiledFragmentBundler.Builder worksheetAttachmentFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetAttachmentFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    /**
     * Returns the Bundle produced by the generated saveState. Callers should use the returned
     * value rather than assume the passed bundle was filled in place.
     */
    public static Bundle saveState(WorksheetAttachmentFiledFragment target, Bundle bundle) {
        return WorksheetAttachmentFiledFragmentBundler.saveState(target, bundle);
    }

    /**
     * Mirrors saveState. A bundle written by one screen's saveState is only meant to be read back
     * by the same screen's restoreState.
     */
    public static void restoreState(WorksheetAttachmentFiledFragment target, Bundle bundle) {
        WorksheetAttachmentFiledFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Activities read from getIntent(), so extras added with setIntent after launch are the ones
     * seen here.
     */
    public static void inject(BaseActivity3V2 target) {
        BaseActivity3V2Bundler.Parser parser = BaseActivity3V2Bundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No required values, so the builder starts empty and any extras are optional setters.
     */
    public static BaseActivity3V2Bundler.Builder baseActivity3V2() {
        return BaseActivity3V2Bundler.build();
    }

    public static Bundle saveState(BaseActivity3V2 target, Bundle bundle) {
        return BaseActivity3V2Bundler.saveState(target, bundle);
    }

    public static void restoreState(BaseActivity3V2 target, Bundle bundle) {
        BaseActivity3V2Bundler.restoreState(target, bundle);
    }

    /**
     * Same null guard as the other inject overloads: without extras, mContactCard stays at its
     * default.
     */
    public static void inject(ContactMoreInfoActivity target) {
        ContactMoreInfoActivityBundler.Parser parser = ContactMoreInfoActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The ContactCard goes into the extras, so it must be a type the generated Bundler can write
     * into a Bundle.
     */
    public static ContactMoreInfoActivityBundler.Builder contactMoreInfoActivity(ContactCard mContactCard) {
        return ContactMoreInfoActivityBundler.build()
                .mContactCard(mContactCard);
    }

    public static Bundle saveState(ContactMoreInfoActivity target, Bundle bundle) {
        return ContactMoreInfoActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(ContactMoreInfoActivity target, Bundle bundle) {
        ContactMoreInfoActivityBundler.restoreState(target, bundle);
    }

    /**
     * Reads from fragment arguments. With no arguments, the fragment keeps its defaults.
     */
    public static void inject(SelectFolderFragment target) {
        SelectFolderFragmentBundler.Parser parser = SelectFolderFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No required values for this fragment.
     */
    public static SelectFolderFragmentBundler.Builder selectFolderFragment() {
        return SelectFolderFragmentBundler.build();
    }

    public static Bundle saveState(SelectFolderFragment target, Bundle bundle) {
        return SelectFolderFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectFolderFragment target, Bundle bundle) {
        SelectFolderFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Reads from fragment arguments, so mOldPassword is only set when arguments were supplied
     * through the builder.
     */
    public static void inject(NewPasswordFragment target) {
        NewPasswordFragmentBundler.Parser parser = NewPasswordFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The old password is passed as a launch value and so travels inside the fragment's arguments
     * Bundle.
     */
    public static NewPasswordFragmentBundler.Builder newPasswordFragment(String mOldPassword) {
        return NewPasswordFragmentBundler.build()
                .mOldPassword(mOldPassword);
    }

    public static Bundle saveState(NewPasswordFragment target, Bundle bundle) {
        return NewPasswordFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(NewPasswordFragment target, Bundle bundle) {
        NewPasswordFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Reads from the activity's intent.
     */
    public static void inject(WorksheetRecycleBinActivity target) {
        WorksheetRecycleBinActivityBundler.Parser parser = WorksheetRecycleBinActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The builder setters run in the same order as the parameters. Both mPermissionTye and
     * mGetType are plain ints, so swapping them at a call site still compiles but sets the wrong
     * field.
     */
    public static WorksheetRecycleBinActivityBundler.Builder worksheetRecycleBinActivity(String mWorksheetId, Class mClass, String mId, WorksheetRecordFilter mFilter, int mPermissionTye, int mGetType, String mWorksheetEntityName, WorksheetTemplateEntity mTemplateEntity, String mAppId, WorkSheetView mWorkSheetView) {
        return WorksheetRecycleBinActivityBundler.build()
                .mWorksheetId(mWorksheetId)
                .mClass(mClass)
                .mId(mId)
                .mFilter(mFilter)
                .mPermissionTye(mPermissionTye)
                .mGetType(mGetType)
                .mWorksheetEntityName(mWorksheetEntityName)
                .mTemplateEntity(mTemplateEntity)
                .mAppId(mAppId)
                .mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(WorksheetRecycleBinActivity target, Bundle bundle) {
        return WorksheetRecycleBinActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(WorksheetRecycleBinActivity target, Bundle bundle) {
        WorksheetRecycleBinActivityBundler.restoreState(target, bundle);
    }

    /**
     * Dialog fragments also read from getArguments().
     */
    public static void inject(WorkFlowDoDetailsDialogFragment target) {
        WorkFlowDoDetailsDialogFragmentBundler.Parser parser = WorkFlowDoDetailsDialogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mAppId and mWorksheetId are both Strings, so their order at call sites is not checked by the
     * compiler.
     */
    public static WorkFlowDoDetailsDialogFragmentBundler.Builder workFlowDoDetailsDialogFragment(String mAppId, String mWorksheetId, WorkSheetView mWorkSheetView, int mGetType) {
        return WorkFlowDoDetailsDialogFragmentBundler.build()
                .mAppId(mAppId)
                .mWorksheetId(mWorksheetId)
                .mWorkSheetView(mWorkSheetView)
                .mGetType(mGetType);
    }

    public static Bundle saveState(WorkFlowDoDetailsDialogFragment target, Bundle bundle) {
        return WorkFlowDoDetailsDialogFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkFlowDoDetailsDialogFragment target, Bundle bundle) {
        WorkFlowDoDetailsDialogFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Reads from the activity's intent.
     */
    public static void inject(InviteOtherActivity target) {
        InviteOtherActivityBundler.Parser parser = InviteOtherActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No required values.
     */
    public static InviteOtherActivityBundler.Builder inviteOtherActivity() {
        return InviteOtherActivityBundler.build();
    }

    public static Bundle saveState(InviteOtherActivity target, Bundle bundle) {
        return InviteOtherActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(InviteOtherActivity target, Bundle bundle) {
        InviteOtherActivityBundler.restoreState(target, bundle);
    }

    /**
     * Reads from fragment arguments.
     */
    public static void inject(TaskFilterFragment target) {
        TaskFilterFragmentBundler.Parser parser = TaskFilterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mType is a plain int with no range check here. Whatever value is passed is stored as is.
     */
    public static TaskFilterFragmentBundler.Builder taskFilterFragment(int mType, boolean isStartTask) {
        return TaskFilterFragmentBundler.build()
                .mType(mType)
                .isStartTask(isStartTask);
    }

    public static Bundle saveState(TaskFilterFragment target, Bundle bundle) {
        return TaskFilterFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(TaskFilterFragment target, Bundle bundle) {
        TaskFilterFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Reads from fragment arguments.
     */
    public static void inject(SelectWorkingMemberFragment target) {
        SelectWorkingMemberFragmentBundler.Parser parser = SelectWorkingMemberFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mFromClass is a raw Class stored as a launch value and passed on unchanged.
     */
    public static SelectWorkingMemberFragmentBundler.Builder selectWorkingMemberFragment(Company mCompany,
                                                                                         Class mFromClass) {
        return SelectWorkingMemberFragmentBundler.build()
                .mCompany(mCompany)
                .mFromClass(mFromClass);
    }

    public static Bundle saveState(SelectWorkingMemberFragment target, Bundle bundle) {
        return SelectWorkingMemberFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectWorkingMemberFragment target, Bundle bundle) {
        SelectWorkingMemberFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Reads from the activity's intent.
     */
    public static void inject(SelectCardAbstractControlActivity target) {
        SelectCardAbstractControlActivityBundler.Parser parser = SelectCardAbstractControlActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Both parameters are Strings, so passing them in the wrong order still compiles.
     */
    public static SelectCardAbstractControlActivityBundler.Builder selectCardAbstractControlActivity(String mSelectAbstractId, String mEventBusId) {
        return SelectCardAbstractControlActivityBundler.build()
                .mSelectAbstractId(mSelectAbstractId)
                .mEventBusId(mEventBusId);
    }

    public static Bundle saveState(SelectCardAbstractControlActivity target, Bundle bundle) {
        return SelectCardAbstractControlActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectCardAbstractControlActivity target, Bundle bundle) {
        SelectCardAbstractControlActivityBundler.restoreState(target, bundle);
    }

    /**
     * Reads from the activity's intent.
     */
    public static void inject(SelectRelevanceRowActivity target) {
        SelectRelevanceRowActivityBundler.Parser parser = SelectRelevanceRowActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * This factory takes fourteen values, most of them Strings, in a fixed order that the compiler
     * cannot check. mSelectedRowJson is carried as text, not as parsed rows.
     */
    public static SelectRelevanceRowActivityBundler.Builder selectRelevanceRowActivity(String mWorkSheetId, String mSelectedRowJson, boolean isSingleSelect, String entityName, String mId, Class mClass, String mProjectId, String mRelevanceWorkSheetId, String mRelevanceSourceControlId, String mAppId, String mViewId, String mRowId, String mRelevanceAppId, WorksheetTemplateControl mRelevancedControl) {
        return SelectRelevanceRowActivityBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mSelectedRowJson(mSelectedRowJson)
                .isSingleSelect(isSingleSelect)
                .entityName(entityName)
                .mId(mId)
                .mClass(mClass)
                .mProjectId(mProjectId)
                .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                .mRelevanceSourceControlId(mRelevanceSourceControlId)
                .mAppId(mAppId)
                .mViewId(mViewId)
                .mRowId(mRowId)
                .mRelevanceAppId(mRelevanceAppId)
                .mRelevancedControl(mRelevancedControl);
    }

    public static Bundle saveState(SelectRelevanceRowActivity target, Bundle bundle) {
        return SelectRelevanceRowActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectRelevanceRowActivity target, Bundle bundle) {
        SelectRelevanceRowActivityBundler.restoreState(target, bundle);
    }

    /**
     * Reads from the activity's intent.
     */
    public static void inject(InviteRecordsActivity target) {
        InviteRecordsActivityBundler.Parser parser = InviteRecordsActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * companyId is the only required value.
     */
    public static InviteRecordsActivityBundler.Builder inviteRecordsActivity(String companyId) {
        return InviteRecordsActivityBundler.build()
                .companyId(companyId);
    }

    public static Bundle saveState(InviteRecordsActivity target, Bundle bundle) {
        return InviteRecordsActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(InviteRecordsActivity target, Bundle bundle) {
        InviteRecordsActivityBundler.restoreState(target, bundle);
    }

    /**
     * Reads from the activity's intent.
     */
    public static void inject(WorkSheetCardFiledSettingActivity target) {
        WorkSheetCardFiledSettingActivityBundler.Parser parser = WorkSheetCardFiledSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The list is declared as ArrayList rather than List, which the builder's setter requires for
     * this value.
     */
    public static WorkSheetCardFiledSettingActivityBundler.Builder workSheetCardFiledSettingActivity(String mEventBusId, WorkSheetView mWorkSheetView, ArrayList<String> mHideControlIds) {
        return WorkSheetCardFiledSettingActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mWorkSheetView(mWorkSheetView)
                .mHideControlIds(mHideControlIds);
    }

    public static Bundle saveState(WorkSheetCardFiledSettingActivity target, Bundle bundle) {
        return WorkSheetCardFiledSettingActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkSheetCardFiledSettingActivity target, Bundle bundle) {
        WorkSheetCardFiledSettingActivityBundler.restoreState(target, bundle);
    }

    /**
     * Reads from fragment arguments.
     */
    public static void inject(ProjectFilterFragment target) {
        ProjectFilterFragmentBundler.Parser parser = ProjectFilterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No required values.
     */
    public static ProjectFilterFragmentBundler.Builder projectFilterFragment() {
        return ProjectFilterFragmentBundler.build();
    }

    public static Bundle saveState(ProjectFilterFragment target, Bundle bundle) {
        return ProjectFilterFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(ProjectFilterFragment target, Bundle bundle) {
        ProjectFilterFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Reads from fragment arguments.
     */
    public static void inject(BindEmailFragment target) {
        BindEmailFragmentBundler.Parser parser = BindEmailFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No required values.
     */
    public static BindEmailFragmentBundler.Builder bindEmailFragment() {
        return BindEmailFragmentBundler.build();
    }

    public static Bundle saveState(BindEmailFragment target, Bundle bundle) {
        return BindEmailFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(BindEmailFragment target, Bundle bundle) {
        BindEmailFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Reads from the activity's intent.
     */
    public static void inject(WorkSheetCustomFilterActivity target) {
        WorkSheetCustomFilterActivityBundler.Parser parser = WorkSheetCustomFilterActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mCanSavePublic and mType are primitives, so when they are not given they take false and 0.
     */
    public static WorkSheetCustomFilterActivityBundler.Builder workSheetCustomFilterActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, int mType, boolean mCanSavePublic, String mWorkSheetId) {
        return WorkSheetCustomFilterActivityBundler.build()
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
                .mType(mType)
                .mCanSavePublic(mCanSavePublic)
                .mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetCustomFilterActivity target, Bundle bundle) {
        return WorkSheetCustomFilterActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkSheetCustomFilterActivity target, Bundle bundle) {
        WorkSheetCustomFilterActivityBundler.restoreState(target, bundle);
    }

    /**
     * Reads from the activity's intent.
     */
    public static void inject(GuideToSelectUserKindActivity target) {
        GuideToSelectUserKindActivityBundler.Parser parser = GuideToSelectUserKindActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No required values.
     */
    public static GuideToSelectUserKindActivityBundler.Builder guideToSelectUserKindActivity() {
        return GuideToSelectUserKindActivityBundler.build();
    }

    /**
     * Only saveState is routed for this activity.
     */
    public static Bundle saveState(GuideToSelectUserKindActivity target, Bundle bundle) {
        return GuideToSelectUserKindActivityBundler.saveState(target, bundle);
    }
}
