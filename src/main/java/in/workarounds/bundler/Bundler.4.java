package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.ChatListFragmentBundler;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.LoginActivityBundler;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragmentBundler;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivity;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterTypeFragment;
import com.lorbedor.presentation.ui.post.PostFilterTypeFragmentBundler;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragment;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.SelectOcrRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.SelectOcrRelevanceRowActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectProjectRoleActivity;
import com.lorbedor.presentation.ui.worksheet.SelectProjectRoleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentFileActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentFileActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivityBundler;
import com.lorbedor.widget.service.WidgetNumberService;
import com.lorbedor.widget.service.WidgetNumberServiceBundler;

import java.util.ArrayList;

/**
 * Static helpers that build, inject, save and restore state for a set of activities,
 * fragments and services through their generated bundler companions.
 */
public class Bundler {
    
    /**
     * WorkSheetAdminsActivity has a builder and state helpers here but no inject method, so its
     * launch values are not parsed back through this class. The argument order must match the
     * parameter list when calling, because several arguments share the types ArrayList<Contact>
     * and SummaryRole and the compiler cannot catch a swap.
     */
    public static WorkSheetAdminsActivityBundler.Builder workSheetAdminsActivity(ArrayList<Contact> mDataList, ArrayList<Contact> mAdminsFromApk, String mWorkSheetId, SummaryRole mRole, int mPermissionType, SummaryRole mMemberRole, SummaryRole mNoticeRole, ArrayList<Contact> mAllMembers, Contact mCharger) {
        return WorkSheetAdminsActivityBundler.build().mDataList(mDataList).mAdminsFromApk(mAdminsFromApk).mWorkSheetId(mWorkSheetId).mRole(mRole).mPermissionType(mPermissionType).mMemberRole(mMemberRole).mNoticeRole(mNoticeRole).mAllMembers(mAllMembers).mCharger(mCharger);
    }
    
    
    /**
     * This returns the bundle produced by the generated helper. Callers should use the returned
     * value rather than assume the one passed in was filled.
     */
    public static Bundle saveState(WorkSheetAdminsActivity workSheetAdminsActivity, Bundle state) {
        return WorkSheetAdminsActivityBundler.saveState(workSheetAdminsActivity, state);
    }
    
    /**
     * Restoring from a null state, as on a first launch, is left to the generated helper to
     * handle. This method adds no check of its own.
     */
    public static void restoreState(WorkSheetAdminsActivity workSheetAdminsActivity, Bundle state) {
        WorkSheetAdminsActivityBundler.restoreState(workSheetAdminsActivity, state);
    }
    public static void inject(AddressDetailinfoActivity target) {
        AddressDetailinfoActivityBundler.Parser parser = AddressDetailinfoActivityBundler.parse(target.getIntent());
        // If the intent carries no bundler extras, nothing is written and the activity keeps its
        // field defaults. Code that runs after inject must therefore tolerate unset fields, for
        // example when the activity is launched without going through the builder.
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * Latitude and longitude are doubles with no range check here. The values written are the ones
     * the caller supplies.
     */
    public static AddressDetailinfoActivityBundler.Builder addressDetailinfoActivity(double mLat, double mLng, String mTitle, String mAddress) {
        return AddressDetailinfoActivityBundler.build().mLat(mLat).mLng(mLng).mTitle(mTitle).mAddress(mAddress);
    }
    
    
    public static Bundle saveState(AddressDetailinfoActivity addressDetailinfoActivity, Bundle state) {
        return AddressDetailinfoActivityBundler.saveState(addressDetailinfoActivity, state);
    }
    
    public static void restoreState(AddressDetailinfoActivity addressDetailinfoActivity, Bundle state) {
        AddressDetailinfoActivityBundler.restoreState(addressDetailinfoActivity, state);
    }
    public static void inject(WorkSheetCommentFileActivity target) {
        WorkSheetCommentFileActivityBundler.Parser parser = WorkSheetCommentFileActivityBundler.parse(target.getIntent());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * The parameter fromClas is stored under mClass, not under a key named after the parameter.
     * Four booleans sit in a row in this signature, so swapping two of them compiles without error
     * but changes what the opened screen shows.
     */
    public static WorkSheetCommentFileActivityBundler.Builder workSheetCommentFileActivity(String mWorkSheetId, String mRowId, String mTitle, Class fromClas, String mCommentSourceName, boolean mHideComment, String mRowName, String mExtendId, boolean mCommentOpen, boolean mLogOpen, boolean mIsNeedCheckEmptyShpw) {
        return WorkSheetCommentFileActivityBundler.build().mWorkSheetId(mWorkSheetId).mRowId(mRowId).mTitle(mTitle).mClass(fromClas).mCommentSourceName(mCommentSourceName).mHideComment(mHideComment).mRowName(mRowName).mExtendId(mExtendId).mCommentOpen(mCommentOpen).mLogOpen(mLogOpen).mIsNeedCheckEmptyShpw(mIsNeedCheckEmptyShpw);
    }
    
    
    public static Bundle saveState(WorkSheetCommentFileActivity workSheetCommentFileActivity, Bundle state) {
        return WorkSheetCommentFileActivityBundler.saveState(workSheetCommentFileActivity, state);
    }
    
    public static void restoreState(WorkSheetCommentFileActivity workSheetCommentFileActivity, Bundle state) {
        WorkSheetCommentFileActivityBundler.restoreState(workSheetCommentFileActivity, state);
    }
    public static void inject(WorksheetSelectMemberFiledFragment target) {
        WorksheetSelectMemberFiledFragmentBundler.Parser parser = WorksheetSelectMemberFiledFragmentBundler.parse(target.getArguments());
        // Fragments read from getArguments(), not an intent. A fragment created without the
        // builder has no arguments, so this returns early and none of its fields are assigned.
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * The id argument is written as mId, so readers of the fragment's arguments must look for that
     * name.
     */
    public static WorksheetSelectMemberFiledFragmentBundler.Builder worksheetSelectMemberFiledFragment(Class mClass, String id, WorksheetTemplateControl mTemplateControl) {
        return WorksheetSelectMemberFiledFragmentBundler.build().mClass(mClass).mId(id).mTemplateControl(mTemplateControl);
    }
    
    
    public static Bundle saveState(WorksheetSelectMemberFiledFragment worksheetSelectMemberFiledFragment, Bundle state) {
        return WorksheetSelectMemberFiledFragmentBundler.saveState(worksheetSelectMemberFiledFragment, state);
    }
    
    public static void restoreState(WorksheetSelectMemberFiledFragment worksheetSelectMemberFiledFragment, Bundle state) {
        WorksheetSelectMemberFiledFragmentBundler.restoreState(worksheetSelectMemberFiledFragment, state);
    }
    public static void inject(PasswordVerifyFragment target) {
        PasswordVerifyFragmentBundler.Parser parser = PasswordVerifyFragmentBundler.parse(target.getArguments());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * A single flag is the only launch value for this fragment.
     */
    public static PasswordVerifyFragmentBundler.Builder passwordVerifyFragment(boolean isForPassword) {
        return PasswordVerifyFragmentBundler.build().isForPassword(isForPassword);
    }
    
    
    public static Bundle saveState(PasswordVerifyFragment passwordVerifyFragment, Bundle state) {
        return PasswordVerifyFragmentBundler.saveState(passwordVerifyFragment, state);
    }
    
    public static void restoreState(PasswordVerifyFragment passwordVerifyFragment, Bundle state) {
        PasswordVerifyFragmentBundler.restoreState(passwordVerifyFragment, state);
    }
    public static void inject(SelectProjectRoleActivity target) {
        SelectProjectRoleActivityBundler.Parser parser = SelectProjectRoleActivityBundler.parse(target.getIntent());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * fromClas is written as mClass and eventBusId as mEventBusId. The selected-roles list is
     * handed to the builder as is, and null is passed through unchanged.
     */
    public static SelectProjectRoleActivityBundler.Builder selectProjectRoleActivity(String mCompanyId, boolean isMulitipleSelect, Class fromClas, String eventBusId, ArrayList<ProjectRole> mSelectRolesList) {
        return SelectProjectRoleActivityBundler.build().mCompanyId(mCompanyId).isMulitipleSelect(isMulitipleSelect).mClass(fromClas).mEventBusId(eventBusId).mSelectRolesList(mSelectRolesList);
    }
    
    
    public static Bundle saveState(SelectProjectRoleActivity selectProjectRoleActivity, Bundle state) {
        return SelectProjectRoleActivityBundler.saveState(selectProjectRoleActivity, state);
    }
    
    public static void restoreState(SelectProjectRoleActivity selectProjectRoleActivity, Bundle state) {
        SelectProjectRoleActivityBundler.restoreState(selectProjectRoleActivity, state);
    }
    public static void inject(SelectFilterAreaDialogFragment target) {
        SelectFilterAreaDialogFragmentBundler.Parser parser = SelectFilterAreaDialogFragmentBundler.parse(target.getArguments());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * This has the same signature and setter chain as selectAreaDialogFragment, but it targets a
     * different fragment class. Choose the factory by the dialog you intend to show, not by its
     * arguments.
     */
    public static SelectFilterAreaDialogFragmentBundler.Builder selectFilterAreaDialogFragment(int mSelectType, String mRowId, Class mClass) {
        return SelectFilterAreaDialogFragmentBundler.build().mSelectType(mSelectType).mRowId(mRowId).mClass(mClass);
    }
    
    
    public static Bundle saveState(SelectFilterAreaDialogFragment selectFilterAreaDialogFragment, Bundle state) {
        return SelectFilterAreaDialogFragmentBundler.saveState(selectFilterAreaDialogFragment, state);
    }
    
    public static void restoreState(SelectFilterAreaDialogFragment selectFilterAreaDialogFragment, Bundle state) {
        SelectFilterAreaDialogFragmentBundler.restoreState(selectFilterAreaDialogFragment, state);
    }
    public static void inject(ImagePreviewWithOriginSelectionActivity target) {
        ImagePreviewWithOriginSelectionActivityBundler.Parser parser = ImagePreviewWithOriginSelectionActivityBundler.parse(target.getIntent());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * Renamed arguments: images goes to mImages, index to mIndex, fromClazz to mClass and id to
     * mId. The index and maxSelectCount are passed through as given, with no range check against
     * the size of images here.
     */
    public static ImagePreviewWithOriginSelectionActivityBundler.Builder imagePreviewWithOriginSelectionActivity(ArrayList<PreviewImage> images, int index, Class fromClazz, String id, int maxSelectCount, boolean isSelectOriginPic) {
        return ImagePreviewWithOriginSelectionActivityBundler.build().mImages(images).mIndex(index).mClass(fromClazz).mId(id).mMaxSelectCount(maxSelectCount).mIsSelectOriginPic(isSelectOriginPic);
    }
    
    
    public static Bundle saveState(ImagePreviewWithOriginSelectionActivity imagePreviewWithOriginSelectionActivity, Bundle state) {
        return ImagePreviewWithOriginSelectionActivityBundler.saveState(imagePreviewWithOriginSelectionActivity, state);
    }
    
    public static void restoreState(ImagePreviewWithOriginSelectionActivity imagePreviewWithOriginSelectionActivity, Bundle state) {
        ImagePreviewWithOriginSelectionActivityBundler.restoreState(imagePreviewWithOriginSelectionActivity, state);
    }
    public static void inject(LoginActivity target) {
        LoginActivityBundler.Parser parser = LoginActivityBundler.parse(target.getIntent());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * There are no launch parameters, so the builder starts empty. inject for this activity then
     * usually finds no extras and returns early.
     */
    public static LoginActivityBundler.Builder loginActivity() {
        return LoginActivityBundler.build();
    }
    
    
    public static Bundle saveState(LoginActivity loginActivity, Bundle state) {
        return LoginActivityBundler.saveState(loginActivity, state);
    }
    
    public static void restoreState(LoginActivity loginActivity, Bundle state) {
        LoginActivityBundler.restoreState(loginActivity, state);
    }
    public static void inject(SelectWorkSheetOptionDialogFragment target) {
        SelectWorkSheetOptionDialogFragmentBundler.Parser parser = SelectWorkSheetOptionDialogFragmentBundler.parse(target.getArguments());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * Three String identifiers follow the control in the order app, worksheet, project. They are
     * easy to transpose because the types are identical.
     */
    public static SelectWorkSheetOptionDialogFragmentBundler.Builder selectWorkSheetOptionDialogFragment(WorksheetTemplateControl mControl, String mAppId, String mWorkSheetId, String mProjectId) {
        return SelectWorkSheetOptionDialogFragmentBundler.build().mControl(mControl).mAppId(mAppId).mWorkSheetId(mWorkSheetId).mProjectId(mProjectId);
    }
    
    
    public static Bundle saveState(SelectWorkSheetOptionDialogFragment selectWorkSheetOptionDialogFragment, Bundle state) {
        return SelectWorkSheetOptionDialogFragmentBundler.saveState(selectWorkSheetOptionDialogFragment, state);
    }
    
    public static void restoreState(SelectWorkSheetOptionDialogFragment selectWorkSheetOptionDialogFragment, Bundle state) {
        SelectWorkSheetOptionDialogFragmentBundler.restoreState(selectWorkSheetOptionDialogFragment, state);
    }
    public static void inject(PostFilterTypeFragment target) {
        PostFilterTypeFragmentBundler.Parser parser = PostFilterTypeFragmentBundler.parse(target.getArguments());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * There are no arguments to set, so inject for this fragment normally takes the early return.
     */
    public static PostFilterTypeFragmentBundler.Builder postFilterTypeFragment() {
        return PostFilterTypeFragmentBundler.build();
    }
    
    
    public static Bundle saveState(PostFilterTypeFragment postFilterTypeFragment, Bundle state) {
        return PostFilterTypeFragmentBundler.saveState(postFilterTypeFragment, state);
    }
    
    public static void restoreState(PostFilterTypeFragment postFilterTypeFragment, Bundle state) {
        PostFilterTypeFragmentBundler.restoreState(postFilterTypeFragment, state);
    }
    public static void inject(WorkSheetCalendarSchedulingActivity target) {
        WorkSheetCalendarSchedulingActivityBundler.Parser parser = WorkSheetCalendarSchedulingActivityBundler.parse(target.getIntent());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * The mWorkSheet argument is written through mAppWorkSheet. Whatever reads the value back on
     * the activity side must use that name, not the parameter name.
     */
    public static WorkSheetCalendarSchedulingActivityBundler.Builder workSheetCalendarSchedulingActivity(String mAppId, AppWorkSheet mWorkSheet, WorkSheetView mWorkSheetView) {
        return WorkSheetCalendarSchedulingActivityBundler.build().mAppId(mAppId).mAppWorkSheet(mWorkSheet).mWorkSheetView(mWorkSheetView);
    }
    
    
    public static Bundle saveState(WorkSheetCalendarSchedulingActivity workSheetCalendarSchedulingActivity, Bundle state) {
        return WorkSheetCalendarSchedulingActivityBundler.saveState(workSheetCalendarSchedulingActivity, state);
    }
    
    public static void restoreState(WorkSheetCalendarSchedulingActivity workSheetCalendarSchedulingActivity, Bundle state) {
        WorkSheetCalendarSchedulingActivityBundler.restoreState(workSheetCalendarSchedulingActivity, state);
    }
    public static void inject(ChatListFragment target) {
        ChatListFragmentBundler.Parser parser = ChatListFragmentBundler.parse(target.getArguments());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * This builder has no fields, matching the early return in inject when there are no arguments.
     */
    public static ChatListFragmentBundler.Builder chatListFragment() {
        return ChatListFragmentBundler.build();
    }
    
    
    public static Bundle saveState(ChatListFragment chatListFragment, Bundle state) {
        return ChatListFragmentBundler.saveState(chatListFragment, state);
    }
    
    public static void restoreState(ChatListFragment chatListFragment, Bundle state) {
        ChatListFragmentBundler.restoreState(chatListFragment, state);
    }
    /**
     * A service has no intent of its own to read, so the caller passes in the one it received. A
     * null or empty intent ends in the same early return as the other inject methods, and the
     * service's fields keep whatever values they already had.
     */
    public static void inject(WidgetNumberService target, Intent intent) {
        WidgetNumberServiceBundler.Parser parser = WidgetNumberServiceBundler.parse(intent);
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * The widget id array goes into the builder as the caller passes it, and an empty or null
     * array is not rejected here.
     */
    public static WidgetNumberServiceBundler.Builder widgetNumberService(int[] appWidgetIds) {
        return WidgetNumberServiceBundler.build().appWidgetIds(appWidgetIds);
    }
    
    
    public static Bundle saveState(WidgetNumberService widgetNumberService, Bundle state) {
        return WidgetNumberServiceBundler.saveState(widgetNumberService, state);
    }
    
    public static void restoreState(WidgetNumberService widgetNumberService, Bundle state) {
        WidgetNumberServiceBundler.restoreState(widgetNumberService, state);
    }
    public static void inject(SelectOcrRelevanceRowActivity target) {
        SelectOcrRelevanceRowActivityBundler.Parser parser = SelectOcrRelevanceRowActivityBundler.parse(target.getIntent());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * Two String parameters sit on either side of the class and boolean arguments. mControlId and
     * mWorkSheetId are both plain strings, so passing them in the wrong order still compiles.
     */
    public static SelectOcrRelevanceRowActivityBundler.Builder selectOcrRelevanceRowActivity(String mControlId, String mEventBusId, Class mClass, boolean mMultipleSelect, String mWorkSheetId) {
        return SelectOcrRelevanceRowActivityBundler.build().mControlId(mControlId).mEventBusId(mEventBusId).mClass(mClass).mMultipleSelect(mMultipleSelect).mWorkSheetId(mWorkSheetId);
    }
    
    
    public static Bundle saveState(SelectOcrRelevanceRowActivity selectOcrRelevanceRowActivity, Bundle state) {
        return SelectOcrRelevanceRowActivityBundler.saveState(selectOcrRelevanceRowActivity, state);
    }
    
    public static void restoreState(SelectOcrRelevanceRowActivity selectOcrRelevanceRowActivity, Bundle state) {
        SelectOcrRelevanceRowActivityBundler.restoreState(selectOcrRelevanceRowActivity, state);
    }
    public static void inject(SearAddressActivity target) {
        SearAddressActivityBundler.Parser parser = SearAddressActivityBundler.parse(target.getIntent());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * The search keywords are the only launch value. An empty string is passed through as is.
     */
    public static SearAddressActivityBundler.Builder searAddressActivity(String mKeyWords) {
        return SearAddressActivityBundler.build().mKeyWords(mKeyWords);
    }
    
    
    public static Bundle saveState(SearAddressActivity searAddressActivity, Bundle state) {
        return SearAddressActivityBundler.saveState(searAddressActivity, state);
    }
    
    public static void restoreState(SearAddressActivity searAddressActivity, Bundle state) {
        SearAddressActivityBundler.restoreState(searAddressActivity, state);
    }
    public static void inject(SelectAreaDialogFragment target) {
        SelectAreaDialogFragmentBundler.Parser parser = SelectAreaDialogFragmentBundler.parse(target.getArguments());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * This mirrors selectFilterAreaDialogFragment but builds arguments for
     * SelectAreaDialogFragment.
     */
    public static SelectAreaDialogFragmentBundler.Builder selectAreaDialogFragment(int mSelectType, String mRowId, Class mClass) {
        return SelectAreaDialogFragmentBundler.build().mSelectType(mSelectType).mRowId(mRowId).mClass(mClass);
    }
    
    
    public static Bundle saveState(SelectAreaDialogFragment selectAreaDialogFragment, Bundle state) {
        return SelectAreaDialogFragmentBundler.saveState(selectAreaDialogFragment, state);
    }
    
    public static void restoreState(SelectAreaDialogFragment selectAreaDialogFragment, Bundle state) {
        SelectAreaDialogFragmentBundler.restoreState(selectAreaDialogFragment, state);
    }
}
