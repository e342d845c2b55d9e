package in.workarounds.bundler;

import android.os.Bundle;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragmentBundler;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5Bundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragmentBundler;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterActivity;
import com.lorbedor.presentation.ui.login.RegisterActivityBundler;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivity;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivityBundler;
import com.lorbedor.presentation.ui.other.OnlyViewWebViewActivity;
import com.lorbedor.presentation.ui.other.OnlyViewWebViewActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterFragment;
import com.lorbedor.presentation.ui.post.PostFilterFragmentBundler;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivity;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivityBundler;
import com.lorbedor.presentation.ui.task.CommonProjectActivity;
import com.lorbedor.presentation.ui.task.CommonProjectActivityBundler;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoPagerActivity;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoPagerActivityBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterFirstFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortValueActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetPhoneFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetPhoneFiledFragmentBundler;

/**
 * <p>Forwards bundle injection, building and state save/restore calls for
 * many screens and fragments to their generated bundler helpers.</p>
 */
public class Bundler {

    /**
     * Restores the fields this screen's bundler saved earlier. The state bundle should come from
     * the matching saveState so the keys line up.
     */
    public static void restoreState(GuideToSelectUserKindActivity target, Bundle state) {
        GuideToSelectUserKindActivityBundler.restoreState(target, state);
    }

    public static void inject(MessageWorksheetActivity target) {
        // Activities read their values from the launching intent, while the fragment overloads
        // read from getArguments(). A screen must be started with a bundle from the matching
        // builder, or its fields stay unset.
        MessageWorksheetActivityBundler.Parser parser = MessageWorksheetActivityBundler.parse(target.getIntent());
        // When the parser reports nothing to read, injection is skipped and the target's fields
        // keep their defaults. Callers must not assume every field was filled after inject.
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * This builder takes no required values, so any extras are optional and set on the returned
     * builder.
     */
    public static MessageWorksheetActivityBundler.Builder messageWorksheetActivity() {
        return MessageWorksheetActivityBundler.build();
    }

    /**
     * Returns the bundle from the generated helper, so callers should use the returned value
     * rather than rely on the argument being filled in place.
     */
    public static Bundle saveState(MessageWorksheetActivity target, Bundle state) {
        return MessageWorksheetActivityBundler.saveState(target, state);
    }

    /**
     * Restore should receive the same bundle that saveState filled. A bundle written by another
     * screen's helper would not carry the expected keys.
     */
    public static void restoreState(MessageWorksheetActivity target, Bundle state) {
        MessageWorksheetActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectPostAddressActivity target) {
        SelectPostAddressActivityBundler.Parser parser = SelectPostAddressActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static SelectPostAddressActivityBundler.Builder selectPostAddressActivity() {
        return SelectPostAddressActivityBundler.build();
    }

    public static Bundle saveState(SelectPostAddressActivity target, Bundle state) {
        return SelectPostAddressActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectPostAddressActivity target, Bundle state) {
        SelectPostAddressActivityBundler.restoreState(target, state);
    }

    public static void inject(KnowledgeSettingActivity target) {
        KnowledgeSettingActivityBundler.Parser parser = KnowledgeSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static KnowledgeSettingActivityBundler.Builder knowledgeSettingActivity() {
        return KnowledgeSettingActivityBundler.build();
    }

    public static Bundle saveState(KnowledgeSettingActivity target, Bundle state) {
        return KnowledgeSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(KnowledgeSettingActivity target, Bundle state) {
        KnowledgeSettingActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetViewsListActivity target) {
        WorkSheetViewsListActivityBundler.Parser parser = WorkSheetViewsListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Every listed value is passed to the builder in one call, so a screen opened through this
     * method always carries all seven values. Reordering the parameters silently swaps same-typed
     * values, such as the three strings or the two booleans.
     */
    public static WorkSheetViewsListActivityBundler.Builder workSheetViewsListActivity(
            String mAppId,
            String mWorkSheetId,
            WorksheetTemplateEntity mWorksheetTemplateEntity,
            String mProjectId,
            boolean mIsAppLock,
            boolean mIsAppExpire,
            int mGetType) {
        // Each setter returns the builder, so the chain yields one builder holding all values.
        // Callers can still chain further optional setters on it.
        return WorkSheetViewsListActivityBundler.build()
                .mAppId(mAppId)
                .mWorkSheetId(mWorkSheetId)
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
                .mProjectId(mProjectId)
                .mIsAppLock(mIsAppLock)
                .mIsAppExpire(mIsAppExpire)
                .mGetType(mGetType);
    }

    public static Bundle saveState(WorkSheetViewsListActivity target, Bundle state) {
        return WorkSheetViewsListActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetViewsListActivity target, Bundle state) {
        WorkSheetViewsListActivityBundler.restoreState(target, state);
    }

    public static void inject(SaveLinkActivity target) {
        SaveLinkActivityBundler.Parser parser = SaveLinkActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The only required value is the flag. Any other extras are added on the returned builder.
     */
    public static SaveLinkActivityBundler.Builder saveLinkActivity(
            boolean forCreate) {
        return SaveLinkActivityBundler.build()
                .forCreate(forCreate);
    }

    public static Bundle saveState(SaveLinkActivity target, Bundle state) {
        return SaveLinkActivityBundler.saveState(target, state);
    }

    public static void restoreState(SaveLinkActivity target, Bundle state) {
        SaveLinkActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectFileFragment target) {
        // Fragments take their values from the arguments bundle, not from an intent. The arguments
        // must be set before inject runs, or the parser sees nothing and the fields keep their
        // defaults.
        SelectFileFragmentBundler.Parser parser = SelectFileFragmentBundler.parse(target.getArguments());
        // Same guard as for activities: an empty or absent arguments bundle leaves the fragment
        // untouched instead of failing.
        if (!parser.isNull()) parser.into(target);
    }

    public static SelectFileFragmentBundler.Builder selectFileFragment() {
        return SelectFileFragmentBundler.build();
    }

    public static Bundle saveState(SelectFileFragment target, Bundle state) {
        return SelectFileFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SelectFileFragment target, Bundle state) {
        SelectFileFragmentBundler.restoreState(target, state);
    }

    public static void inject(NewCooperationFragmentV5 target) {
        NewCooperationFragmentV5Bundler.Parser parser = NewCooperationFragmentV5Bundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    public static NewCooperationFragmentV5Bundler.Builder newCooperationFragmentV5() {
        return NewCooperationFragmentV5Bundler.build();
    }

    public static Bundle saveState(NewCooperationFragmentV5 target, Bundle state) {
        return NewCooperationFragmentV5Bundler.saveState(target, state);
    }

    public static void restoreState(NewCooperationFragmentV5 target, Bundle state) {
        NewCooperationFragmentV5Bundler.restoreState(target, state);
    }

    public static void inject(WorksheetPhoneFiledFragment target) {
        WorksheetPhoneFiledFragmentBundler.Parser parser = WorksheetPhoneFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * This takes a raw Class plus an id and a template control. Because mClass and mId sit next to
     * each other here but in reverse order in the sort-value builder, check the order when editing
     * either one.
     */
    public static WorksheetPhoneFiledFragmentBundler.Builder worksheetPhoneFiledFragment(
            Class mClass,
            String mId,
            WorksheetTemplateControl mTemplateControl) {
        return WorksheetPhoneFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetPhoneFiledFragment target, Bundle state) {
        return WorksheetPhoneFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetPhoneFiledFragment target, Bundle state) {
        WorksheetPhoneFiledFragmentBundler.restoreState(target, state);
    }

    public static void inject(NewWorkFlowToDoPagerActivity target) {
        NewWorkFlowToDoPagerActivityBundler.Parser parser = NewWorkFlowToDoPagerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The unread count is the only required value for the to-do pager. It is handed to the builder
     * unchanged.
     */
    public static NewWorkFlowToDoPagerActivityBundler.Builder newWorkFlowToDoPagerActivity(
            WorkFlowUnreadCount mWorkFlowUnreadCount) {
        return NewWorkFlowToDoPagerActivityBundler.build()
                .mWorkFlowUnreadCount(mWorkFlowUnreadCount);
    }

    public static Bundle saveState(NewWorkFlowToDoPagerActivity target, Bundle state) {
        return NewWorkFlowToDoPagerActivityBundler.saveState(target, state);
    }

    public static void restoreState(NewWorkFlowToDoPagerActivity target, Bundle state) {
        NewWorkFlowToDoPagerActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetRowLogFragment target) {
        WorkSheetRowLogFragmentBundler.Parser parser = WorkSheetRowLogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Both ids are strings of the same type, so swapping the arguments compiles but passes the
     * sheet id where the row id is expected.
     */
    public static WorkSheetRowLogFragmentBundler.Builder workSheetRowLogFragment(
            String mWorkSheetId,
            String mRowId) {
        return WorkSheetRowLogFragmentBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mRowId(mRowId);
    }

    public static Bundle saveState(WorkSheetRowLogFragment target, Bundle state) {
        return WorkSheetRowLogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetRowLogFragment target, Bundle state) {
        WorkSheetRowLogFragmentBundler.restoreState(target, state);
    }

    public static void inject(OnlyViewWebViewActivity target) {
        OnlyViewWebViewActivityBundler.Parser parser = OnlyViewWebViewActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The url is passed as given. This method adds no check for null or empty values.
     */
    public static OnlyViewWebViewActivityBundler.Builder onlyViewWebViewActivity(
            String mUrl) {
        return OnlyViewWebViewActivityBundler.build()
                .mUrl(mUrl);
    }

    public static Bundle saveState(OnlyViewWebViewActivity target, Bundle state) {
        return OnlyViewWebViewActivityBundler.saveState(target, state);
    }

    public static void restoreState(OnlyViewWebViewActivity target, Bundle state) {
        OnlyViewWebViewActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkFlowCompleteFilterFirstFragment target) {
        WorkFlowCompleteFilterFirstFragmentBundler.Parser parser = WorkFlowCompleteFilterFirstFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The filter type and filter object are set together so the fragment receives both from one
     * call.
     */
    public static WorkFlowCompleteFilterFirstFragmentBundler.Builder workFlowCompleteFilterFirstFragment(
            int mFilterType,
            WorkFlowFilter mWorkFlowFilter) {
        return WorkFlowCompleteFilterFirstFragmentBundler.build()
                .mFilterType(mFilterType)
                .mWorkFlowFilter(mWorkFlowFilter);
    }

    public static Bundle saveState(WorkFlowCompleteFilterFirstFragment target, Bundle state) {
        return WorkFlowCompleteFilterFirstFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkFlowCompleteFilterFirstFragment target, Bundle state) {
        WorkFlowCompleteFilterFirstFragmentBundler.restoreState(target, state);
    }

    public static void inject(ScheduleUnconfirmedActivity target) {
        ScheduleUnconfirmedActivityBundler.Parser parser = ScheduleUnconfirmedActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static ScheduleUnconfirmedActivityBundler.Builder scheduleUnconfirmedActivity() {
        return ScheduleUnconfirmedActivityBundler.build();
    }

    public static Bundle saveState(ScheduleUnconfirmedActivity target, Bundle state) {
        return ScheduleUnconfirmedActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleUnconfirmedActivity target, Bundle state) {
        ScheduleUnconfirmedActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetRecordDetailTabFragment target) {
        WorkSheetRecordDetailTabFragmentBundler.Parser parser = WorkSheetRecordDetailTabFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Two int parameters sit side by side here, mGetType and mSheetRecordType. Passing them in the
     * wrong order compiles without complaint.
     */
    public static WorkSheetRecordDetailTabFragmentBundler.Builder workSheetRecordDetailTabFragment(
            String mWorkSheetId,
            int mGetType,
            int mSheetRecordType) {
        return WorkSheetRecordDetailTabFragmentBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mGetType(mGetType)
                .mSheetRecordType(mSheetRecordType);
    }

    public static Bundle saveState(WorkSheetRecordDetailTabFragment target, Bundle state) {
        return WorkSheetRecordDetailTabFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetRecordDetailTabFragment target, Bundle state) {
        WorkSheetRecordDetailTabFragmentBundler.restoreState(target, state);
    }

    public static void inject(RegisterActivity target) {
        RegisterActivityBundler.Parser parser = RegisterActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static RegisterActivityBundler.Builder registerActivity() {
        return RegisterActivityBundler.build();
    }

    public static Bundle saveState(RegisterActivity target, Bundle state) {
        return RegisterActivityBundler.saveState(target, state);
    }

    public static void restoreState(RegisterActivity target, Bundle state) {
        RegisterActivityBundler.restoreState(target, state);
    }

    public static void inject(CommonProjectActivity target) {
        CommonProjectActivityBundler.Parser parser = CommonProjectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static CommonProjectActivityBundler.Builder commonProjectActivity() {
        return CommonProjectActivityBundler.build();
    }

    public static Bundle saveState(CommonProjectActivity target, Bundle state) {
        return CommonProjectActivityBundler.saveState(target, state);
    }

    public static void restoreState(CommonProjectActivity target, Bundle state) {
        CommonProjectActivityBundler.restoreState(target, state);
    }

    public static void inject(ContactSearchFragment target) {
        ContactSearchFragmentBundler.Parser parser = ContactSearchFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    public static ContactSearchFragmentBundler.Builder contactSearchFragment() {
        return ContactSearchFragmentBundler.build();
    }

    public static Bundle saveState(ContactSearchFragment target, Bundle state) {
        return ContactSearchFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ContactSearchFragment target, Bundle state) {
        ContactSearchFragmentBundler.restoreState(target, state);
    }

    public static void inject(PostFilterFragment target) {
        PostFilterFragmentBundler.Parser parser = PostFilterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    public static PostFilterFragmentBundler.Builder postFilterFragment() {
        return PostFilterFragmentBundler.build();
    }

    public static Bundle saveState(PostFilterFragment target, Bundle state) {
        return PostFilterFragmentBundler.saveState(target, state);
    }

    public static void restoreState(PostFilterFragment target, Bundle state) {
        PostFilterFragmentBundler.restoreState(target, state);
    }

    public static void inject(SelectWorkSheetViewSortValueActivity target) {
        SelectWorkSheetViewSortValueActivityBundler.Parser parser = SelectWorkSheetViewSortValueActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Its parameter order differs from the phone field fragment builder (mId before mClass here).
     * Keep calls aligned with each signature.
     */
    public static SelectWorkSheetViewSortValueActivityBundler.Builder selectWorkSheetViewSortValueActivity(
            WorkSheetFilterItem mSortItem,
            WorksheetTemplateControl mCurrentSortControl,
            String mId,
            Class mClass) {
        // The four values are set in the same order as the parameters. The builder returns itself
        // after each call, so the last setter's result is the full builder.
        return SelectWorkSheetViewSortValueActivityBundler.build()
                .mSortItem(mSortItem)
                .mCurrentSortControl(mCurrentSortControl)
                .mId(mId)
                .mClass(mClass);
    }

    /**
     * Saves this activity's fields into the given bundle and returns the bundle from the generated
     * helper.
     */
    public static Bundle saveState(SelectWorkSheetViewSortValueActivity target, Bundle state) {
        return SelectWorkSheetViewSortValueActivityBundler.saveState(target, state);
    }

}
