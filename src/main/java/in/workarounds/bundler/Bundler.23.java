package in.workarounds.bundler;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.service.GetQrCodeResultService;
import com.lorbedor.presentation.service.GetQrCodeResultServiceBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivityBundler;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SelectExternalPortalUserFragment;
import com.lorbedor.presentation.ui.addressbook.SelectExternalPortalUserFragmentBundler;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivityBundler;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterContainerFragment;
import com.lorbedor.presentation.ui.post.PostFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.preview.IMGEditActivity;
import com.lorbedor.presentation.ui.preview.IMGEditActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivityBundler;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity;
import com.lorbedor.presentation.ui.task.AddTaskTagActivityBundler;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterContainerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectMainFragment;
import com.lorbedor.presentation.ui.task.ProjectMainFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardShowControlsActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardShowControlsActivityBundler;
import com.lorbedor.widget.adapter.GridCustomBtnViewsFactory;
import com.lorbedor.widget.adapter.GridCustomBtnViewsFactoryBundler;

import java.util.ArrayList;

/**
 * Static helpers that inject intent or fragment arguments into screens, build their
 * bundler builders, and save or restore their state.
 */
public class Bundler {

    /**
     * Every activity overload follows the same rule. It parses the activity's launch intent and
     * copies the values into its fields only when the parser does not report null. A screen opened
     * without the expected extras keeps its field defaults instead of having them overwritten.
     */
    public static void inject(AddTaskTagActivity injectable) {
        AddTaskTagActivityBundler.Parser parser = AddTaskTagActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * This returns an unstarted builder. The caller still has to turn it into an intent and launch
     * the screen. The arguments are applied in the order shown, and each goes to the setter of the
     * same name.
     */
    public static AddTaskTagActivityBundler.Builder addTaskTagActivity(String mTaskId, ArrayList<TaskTagVM> mSelectedTagList) {
        return AddTaskTagActivityBundler.build()
                .mTaskId(mTaskId)
                .mSelectedTagList(mSelectedTagList);
    }

    /**
     * The return value comes from the bundler's saveState. Callers should use that returned bundle
     * rather than assume outState was filled in place.
     */
    public static Bundle saveState(AddTaskTagActivity injectable, Bundle outState) {
        return AddTaskTagActivityBundler.saveState(injectable, outState);
    }

    /**
     * Call this only with a bundle written by the matching saveState, because the bundler reads
     * back the keys it wrote there.
     */
    public static void restoreState(AddTaskTagActivity injectable, Bundle savedInstanceState) {
        AddTaskTagActivityBundler.restoreState(injectable, savedInstanceState);
    }

    //$ CreateEmptyTemplateProjectActivityBundler
    public static void inject(CreateEmptyTemplateProjectActivity injectable) {
        CreateEmptyTemplateProjectActivityBundler.Parser parser = CreateEmptyTemplateProjectActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * No values are set, so the builder carries only what the bundler adds by default. The same
     * holds for the other builders that return build() directly.
     */
    public static CreateEmptyTemplateProjectActivityBundler.Builder createEmptyTemplateProjectActivity() {
        return CreateEmptyTemplateProjectActivityBundler.build()
                ;
    }

    public static Bundle saveState(CreateEmptyTemplateProjectActivity injectable, Bundle outState) {
        return CreateEmptyTemplateProjectActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(CreateEmptyTemplateProjectActivity injectable, Bundle savedInstanceState) {
        CreateEmptyTemplateProjectActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //SelectCardShowControlsActivityBundler

    public static void inject(SelectCardShowControlsActivity injectable) {
        SelectCardShowControlsActivityBundler.Parser parser = SelectCardShowControlsActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * The four values are set in order. mWorkSheetView is a model object, so it must be something
     * the bundler can put into a bundle.
     */
    public static SelectCardShowControlsActivityBundler.Builder selectCardShowControlsActivity(ArrayList<String> mSelectedIds, String mEventBusId, String mAppCardShowType, WorkSheetView mWorkSheetView) {
        return SelectCardShowControlsActivityBundler.build()
                .mSelectedIds(mSelectedIds)
                .mEventBusId(mEventBusId)
                .mAppCardShowType(mAppCardShowType)
                .mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(SelectCardShowControlsActivity injectable, Bundle outState) {
        return SelectCardShowControlsActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(SelectCardShowControlsActivity injectable, Bundle savedInstanceState) {
        SelectCardShowControlsActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //EditWorkSheetPhoneControlActivityBundler

    public static void inject(EditWorkSheetPhoneControlActivity injectable) {
        EditWorkSheetPhoneControlActivityBundler.Parser parser = EditWorkSheetPhoneControlActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * mClass is a raw Class. The receiving screen gets back the class object that was passed in,
     * and it may be null if the caller passed null.
     */
    public static EditWorkSheetPhoneControlActivityBundler.Builder editWorkSheetPhoneControlActivity(String mPhone, Class mClass, String mId) {
        return EditWorkSheetPhoneControlActivityBundler.build()
                .mPhone(mPhone)
                .mClass(mClass)
                .mId(mId);
    }

    public static Bundle saveState(EditWorkSheetPhoneControlActivity injectable, Bundle outState) {
        return EditWorkSheetPhoneControlActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(EditWorkSheetPhoneControlActivity injectable, Bundle savedInstanceState) {
        EditWorkSheetPhoneControlActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //SelectCoverShowModeActivityBundler

    public static void inject(SelectCoverShowModeActivity injectable) {
        SelectCoverShowModeActivityBundler.Parser parser = SelectCoverShowModeActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * mConverType is an int. An int field cannot be null, so a missing extra leaves the receiving
     * screen with its field default rather than a null.
     */
    public static SelectCoverShowModeActivityBundler.Builder selectCoverShowModeActivity(String mId, int mConverType) {
        return SelectCoverShowModeActivityBundler.build()
                .mId(mId)
                .mConverType(mConverType);
    }

    public static Bundle saveState(SelectCoverShowModeActivity injectable, Bundle outState) {
        return SelectCoverShowModeActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(SelectCoverShowModeActivity injectable, Bundle savedInstanceState) {
        SelectCoverShowModeActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //ProjectMainFragmentBundler

    public static void inject(ProjectMainFragment injectable) {
        // Fragments read their values from getArguments(), not an intent. The builder's bundle
        // must therefore be set as the fragment's arguments before this runs, or the parser will
        // find nothing to inject.
        ProjectMainFragmentBundler.Parser parser = ProjectMainFragmentBundler.parse(injectable.getArguments());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * The fragment builder takes no values. The bundle it produces still has to be attached as the
     * fragment's arguments for inject to find it.
     */
    public static ProjectMainFragmentBundler.Builder projectMainFragment() {
        return ProjectMainFragmentBundler.build()
                ;
    }

    public static Bundle saveState(ProjectMainFragment injectable, Bundle outState) {
        return ProjectMainFragmentBundler.saveState(injectable, outState);
    }

    public static void restoreState(ProjectMainFragment injectable, Bundle savedInstanceState) {
        ProjectMainFragmentBundler.restoreState(injectable, savedInstanceState);
    }
    //NodeDetailActivityBundler

    public static void inject(NodeDetailActivity injectable) {
        NodeDetailActivityBundler.Parser parser = NodeDetailActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    public static NodeDetailActivityBundler.Builder nodeDetailActivity(String nodeId) {
        return NodeDetailActivityBundler.build()
                .nodeId(nodeId);
    }

    public static Bundle saveState(NodeDetailActivity injectable, Bundle outState) {
        return NodeDetailActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(NodeDetailActivity injectable, Bundle savedInstanceState) {
        NodeDetailActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //ProjectTaskStageViewActivityBundler

    public static void inject(ProjectTaskStageViewActivity injectable) {
        ProjectTaskStageViewActivityBundler.Parser parser = ProjectTaskStageViewActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    public static ProjectTaskStageViewActivityBundler.Builder projectTaskStageViewActivity(String projectId, String companyId) {
        return ProjectTaskStageViewActivityBundler.build()
                .projectId(projectId)
                .companyId(companyId);
    }

    public static Bundle saveState(ProjectTaskStageViewActivity injectable, Bundle outState) {
        return ProjectTaskStageViewActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(ProjectTaskStageViewActivity injectable, Bundle savedInstanceState) {
        ProjectTaskStageViewActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //ScheduleSelectAddressActivityBundler

    public static void inject(ScheduleSelectAddressActivity injectable) {
        ScheduleSelectAddressActivityBundler.Parser parser = ScheduleSelectAddressActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * The same mClass and mId pair appears on the worksheet phone and filter screens. Each bundler
     * handles its own keys.
     */
    public static ScheduleSelectAddressActivityBundler.Builder scheduleSelectAddressActivity(Class mClass, String mId) {
        return ScheduleSelectAddressActivityBundler.build()
                .mClass(mClass)
                .mId(mId);
    }

    public static Bundle saveState(ScheduleSelectAddressActivity injectable, Bundle outState) {
        return ScheduleSelectAddressActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(ScheduleSelectAddressActivity injectable, Bundle savedInstanceState) {
        ScheduleSelectAddressActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //SelectExternalPortalUserFragmentBundler

    public static void inject(SelectExternalPortalUserFragment injectable) {
        // This reads fragment arguments, like the other fragment overloads. When the parser
        // reports null, mSelectMode and mAppId keep whatever values the fragment already holds.
        SelectExternalPortalUserFragmentBundler.Parser parser = SelectExternalPortalUserFragmentBundler.parse(injectable.getArguments());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * mSelectMode is an int, so an absent value cannot be told apart from the field default on the
     * receiving side.
     */
    public static SelectExternalPortalUserFragmentBundler.Builder selectExternalPortalUserFragment(int mSelectMode, String mAppId) {
        return SelectExternalPortalUserFragmentBundler.build()
                .mSelectMode(mSelectMode)
                .mAppId(mAppId);
    }

    public static Bundle saveState(SelectExternalPortalUserFragment injectable, Bundle outState) {
        return SelectExternalPortalUserFragmentBundler.saveState(injectable, outState);
    }

    public static void restoreState(SelectExternalPortalUserFragment injectable, Bundle savedInstanceState) {
        SelectExternalPortalUserFragmentBundler.restoreState(injectable, savedInstanceState);
    }
    //GridCustomBtnViewsFactoryBundler

    public static void inject(GridCustomBtnViewsFactory injectable, Bundle savedInstanceState) {
        // This one parses the saved-state bundle passed by the caller, not an intent or fragment
        // arguments, because the factory has neither of its own. The caller must pass the bundle
        // it wants read. When the parser reports null, the factory's fields are left as they were.
        GridCustomBtnViewsFactoryBundler.Parser parser = GridCustomBtnViewsFactoryBundler.parse(savedInstanceState);
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * The builder here sets nothing. Because inject reads from a caller-supplied bundle, the
     * caller decides which bundle that is.
     */
    public static GridCustomBtnViewsFactoryBundler.Builder gridCustomBtnViewsFactory() {
        return GridCustomBtnViewsFactoryBundler.build()
                ;
    }

    /**
     * The saved values end up in the bundle that inject(factory, bundle) later reads, so both
     * calls must be given the same bundle.
     */
    public static Bundle saveState(GridCustomBtnViewsFactory injectable, Bundle outState) {
        return GridCustomBtnViewsFactoryBundler.saveState(injectable, outState);
    }

    public static void restoreState(GridCustomBtnViewsFactory injectable, Bundle savedInstanceState) {
        GridCustomBtnViewsFactoryBundler.restoreState(injectable, savedInstanceState);
    }
    //ContactAddActivityBundler

    public static void inject(ContactAddActivity injectable) {
        ContactAddActivityBundler.Parser parser = ContactAddActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * inviteType is the only value this screen receives.
     */
    public static ContactAddActivityBundler.Builder contactAddActivity(int inviteType) {
        return ContactAddActivityBundler.build()
                .inviteType(inviteType);
    }

    public static Bundle saveState(ContactAddActivity injectable, Bundle outState) {
        return ContactAddActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(ContactAddActivity injectable, Bundle savedInstanceState) {
        ContactAddActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //AddressBookActivityBundler

    public static void inject(AddressBookActivity injectable) {
        AddressBookActivityBundler.Parser parser = AddressBookActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * mPageType is the only value the address book screen receives.
     */
    public static AddressBookActivityBundler.Builder addressBookActivity(int mPageType) {
        return AddressBookActivityBundler.build()
                .mPageType(mPageType);
    }

    public static Bundle saveState(AddressBookActivity injectable, Bundle outState) {
        return AddressBookActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(AddressBookActivity injectable, Bundle savedInstanceState) {
        AddressBookActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //NewHomeActivityBundler

    public static void inject(NewHomeActivity injectable) {
        NewHomeActivityBundler.Parser parser = NewHomeActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    public static NewHomeActivityBundler.Builder newHomeActivity() {
        return NewHomeActivityBundler.build();
    }

    public static Bundle saveState(NewHomeActivity injectable, Bundle outState) {
        return NewHomeActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(NewHomeActivity injectable, Bundle savedInstanceState) {
        NewHomeActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //GetQrCodeResultServiceBundler

    public static void inject(GetQrCodeResultService injectable, Intent intent) {
        // A service is handed its intent through its start callbacks rather than holding one to
        // query, so the intent comes in as a parameter. Pass the intent that started this
        // particular run. When the parser reports null, nothing is injected and the service's
        // fields keep their previous values.
        GetQrCodeResultServiceBundler.Parser parser = GetQrCodeResultServiceBundler.parse(intent);
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * The text value travels in the intent that the service later receives through inject(service,
     * intent).
     */
    public static GetQrCodeResultServiceBundler.Builder getQrCodeResultService(String text) {
        return GetQrCodeResultServiceBundler.build()
                .text(text);
    }

    /**
     * A service has no framework state callbacks of its own, so this overload is only used where
     * the caller explicitly saves the service's fields.
     */
    public static Bundle saveState(GetQrCodeResultService injectable, Bundle outState) {
        return GetQrCodeResultServiceBundler.saveState(injectable, outState);
    }

    public static void restoreState(GetQrCodeResultService injectable, Bundle savedInstanceState) {
        GetQrCodeResultServiceBundler.restoreState(injectable, savedInstanceState);
    }
    //WorksheetRecordFilterFragmentBundler

    public static void inject(WorksheetRecordFilterFragment injectable) {
        // This reads fragment arguments. mClass, mId and mControls are only assigned when the
        // parser reports a non-null bundle.
        WorksheetRecordFilterFragmentBundler.Parser parser = WorksheetRecordFilterFragmentBundler.parse(injectable.getArguments());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * mControls is a list of template controls, and it is set after mClass and mId.
     */
    public static WorksheetRecordFilterFragmentBundler.Builder worksheetRecordFilterFragment(Class mClass, String mId, ArrayList<WorksheetTemplateControl> mControls) {
        return WorksheetRecordFilterFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mControls(mControls);
    }

    public static Bundle saveState(WorksheetRecordFilterFragment injectable, Bundle outState) {
        return WorksheetRecordFilterFragmentBundler.saveState(injectable, outState);
    }

    public static void restoreState(WorksheetRecordFilterFragment injectable, Bundle savedInstanceState) {
        WorksheetRecordFilterFragmentBundler.restoreState(injectable, savedInstanceState);
    }
    //ProjectFilterContainerFragmentBundler

    public static void inject(ProjectFilterContainerFragment injectable) {
        // This reads fragment arguments. When the parser reports null, isFromProjectList keeps its
        // field default.
        ProjectFilterContainerFragmentBundler.Parser parser = ProjectFilterContainerFragmentBundler.parse(injectable.getArguments());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * This is the single boolean flag passed to the filter container fragment.
     */
    public static ProjectFilterContainerFragmentBundler.Builder projectFilterContainerFragment(boolean isFromProjectList) {
        return ProjectFilterContainerFragmentBundler.build()
                .isFromProjectList(isFromProjectList);
    }

    public static Bundle saveState(ProjectFilterContainerFragment injectable, Bundle outState) {
        return ProjectFilterContainerFragmentBundler.saveState(injectable, outState);
    }

    public static void restoreState(ProjectFilterContainerFragment injectable, Bundle savedInstanceState) {
        ProjectFilterContainerFragmentBundler.restoreState(injectable, savedInstanceState);
    }
    //PostFilterContainerFragmentBundler

    public static void inject(PostFilterContainerFragment injectable) {
        // This reads fragment arguments. The matching builder takes no values, so there is little
        // for the parser to carry here.
        PostFilterContainerFragmentBundler.Parser parser = PostFilterContainerFragmentBundler.parse(injectable.getArguments());
        if (!parser.isNull()) parser.into(injectable);
    }

    public static PostFilterContainerFragmentBundler.Builder postFilterContainerFragment() {
        return PostFilterContainerFragmentBundler.build()
                ;
    }

    public static Bundle saveState(PostFilterContainerFragment injectable, Bundle outState) {
        return PostFilterContainerFragmentBundler.saveState(injectable, outState);
    }

    public static void restoreState(PostFilterContainerFragment injectable, Bundle savedInstanceState) {
        PostFilterContainerFragmentBundler.restoreState(injectable, savedInstanceState);
    }
    //IMGEditActivityBundler

    public static void inject(IMGEditActivity injectable) {
        IMGEditActivityBundler.Parser parser = IMGEditActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * mUri, mSavePath, mPreviewModel and mTypeFrom are set in that order. Because mTypeFrom is an
     * int, a missing value falls back to the field default.
     */
    public static IMGEditActivityBundler.Builder iMGEditActivity(Uri mUri, String mSavePath, PreviewModel mPreviewModel, int mTypeFrom) {
        return IMGEditActivityBundler.build()
                .mUri(mUri)
                .mSavePath(mSavePath)
                .mPreviewModel(mPreviewModel)
                .mTypeFrom(mTypeFrom);
    }

    public static Bundle saveState(IMGEditActivity injectable, Bundle outState) {
        return IMGEditActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(IMGEditActivity injectable, Bundle savedInstanceState) {
        IMGEditActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //ScheduleSelectActivityBundler

    public static void inject(ScheduleSelectActivity injectable) {
        // This screen has inject, a builder and saveState, but no restoreState overload is
        // declared for it in this class. Code that restores it cannot go through
        // Bundler.restoreState.
        ScheduleSelectActivityBundler.Parser parser = ScheduleSelectActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    public static ScheduleSelectActivityBundler.Builder scheduleSelectActivity() {
        return ScheduleSelectActivityBundler.build();
    }

    /**
     * The returned bundle is the one produced by the bundler. No matching restoreState overload
     * exists in this class.
     */
    public static Bundle saveState(ScheduleSelectActivity injectable, Bundle outState) {
        return ScheduleSelectActivityBundler.saveState(injectable, outState);
    }
}
