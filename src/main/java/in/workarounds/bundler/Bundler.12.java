package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.app.NFCReaderActivity;
import com.lorbedor.presentation.ui.app.NFCReaderActivityBundler;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2Bundler;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.chat.ChatFileFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivityBundler;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivityBundler;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity;
import com.lorbedor.presentation.ui.post.SelectPostTagActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragmentBundler;
import com.lorbedor.presentation.ui.schedule.SelectTimeZoneActivity;
import com.lorbedor.presentation.ui.schedule.SelectTimeZoneActivityBundler;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainerBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetPublicShareActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetPublicShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler;

import java.util.ArrayList;

/**
 * Static facade over the per-screen Bundler classes. Every method only forwards to the matching
 * generated Bundler, so what gets stored, under which keys and with which defaults is decided
 * there, not here. Each screen gets a builder factory, a saveState, a restoreState and an inject
 * overload, chosen at compile time by the argument's static type.
 */
public class Bundler {
  /**
   * Builder for QuickSelectOptionRelevanceListFragment arguments. The four values are set in
   * parameter order, and the returned Builder can still be changed before use, so callers may
   * override any of them.
   */
  public static QuickSelectOptionRelevanceListFragmentBundler.Builder quickSelectOptionRelevanceListFragment(WorkSheetFilterItem mWorkSheetFilterItem,
                                                                                                             String mWorkSheetId, WorksheetTemplateControl mCurrentControl, String mAppId) {
    // Each setter returns the same Builder, so the chain sets all four values on one object.
    // Reordering the setters changes nothing, but the parameter order of this method is what
    // callers rely on.
    return QuickSelectOptionRelevanceListFragmentBundler.build()
    .mWorkSheetFilterItem(mWorkSheetFilterItem).mWorkSheetId(mWorkSheetId).mCurrentControl(mCurrentControl).mAppId(mAppId);
  }

  /**
   * Saves the state of a given QuickSelectOptionRelevanceListFragment object in a Bundle.
   *
   * @param object An object of type QuickSelectOptionRelevanceListFragment
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(QuickSelectOptionRelevanceListFragment object, Bundle in) {
    // Returns whatever the generated Bundler returns for the given bundle. Callers should use the
    // returned Bundle rather than assume that in was filled in place.
    return QuickSelectOptionRelevanceListFragmentBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given QuickSelectOptionRelevanceListFragment object from the given Bundle.
   *
   * @param object An object of type QuickSelectOptionRelevanceListFragment
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(QuickSelectOptionRelevanceListFragment object, Bundle in) {
    // Only the fields the generated Bundler knows about are restored. Other fields of the fragment
    // keep their current values.
    QuickSelectOptionRelevanceListFragmentBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given QuickSelectOptionRelevanceListFragment instance.
   *
   * @param object An instance of QuickSelectOptionRelevanceListFragment
   */
  public static void inject(QuickSelectOptionRelevanceListFragment object) {
    // Fragments are read from getArguments(), not from an Intent. The arguments must be set before
    // this runs, or the parser gets whatever getArguments() returns at that moment.
    QuickSelectOptionRelevanceListFragmentBundler.Parser injector = QuickSelectOptionRelevanceListFragmentBundler.parse(object.getArguments());
    // When the parser reports null, into is skipped, so the injected fields keep their declared
    // defaults instead of being overwritten.
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * BaseActivityV2 takes no launch values, so the builder comes back with nothing set.
   */
  public static BaseActivityV2Bundler.Builder baseActivityV2() {
    return BaseActivityV2Bundler.build()
    ;
  }

  /**
   * Saves the state of a given BaseActivityV2 object in a Bundle.
   *
   * @param object An object of type BaseActivityV2
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(BaseActivityV2 object, Bundle in) {
    return BaseActivityV2Bundler.saveState(object, in);
  }

  /**
   * Restores the state of a given BaseActivityV2 object from the given Bundle.
   *
   * @param object An object of type BaseActivityV2
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(BaseActivityV2 object, Bundle in) {
    BaseActivityV2Bundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given BaseActivityV2 instance.
   *
   * @param object An instance of BaseActivityV2
   */
  public static void inject(BaseActivityV2 object) {
    // Activities are read from getIntent(), unlike the fragment overloads, which use
    // getArguments(). Mixing the two would read from the wrong source.
    BaseActivityV2Bundler.Parser injector = BaseActivityV2Bundler.parse(object.getIntent());
    // This guard makes inject a no-op when there is nothing to parse, so an activity started
    // without extras keeps its field defaults.
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * The session id is the only launch value for ChatFileFragment, and it is passed through
   * unchanged, including null.
   */
  public static ChatFileFragmentBundler.Builder chatFileFragment(String mSessionId) {
    return ChatFileFragmentBundler.build()
    .mSessionId(mSessionId);
  }

  /**
   * Saves the state of a given ChatFileFragment object in a Bundle.
   *
   * @param object An object of type ChatFileFragment
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(ChatFileFragment object, Bundle in) {
    return ChatFileFragmentBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given ChatFileFragment object from the given Bundle.
   *
   * @param object An object of type ChatFileFragment
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(ChatFileFragment object, Bundle in) {
    ChatFileFragmentBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given ChatFileFragment instance.
   *
   * @param object An instance of ChatFileFragment
   */
  public static void inject(ChatFileFragment object) {
    // Read from the fragment arguments, so the values must have been attached when the fragment
    // was created.
    ChatFileFragmentBundler.Parser injector = ChatFileFragmentBundler.parse(object.getArguments());
    // If there is nothing to parse, the fields are left as they were.
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * The unread count object is handed to the builder as given. Whether it is copied is up to the
   * generated Bundler.
   */
  public static NewWorkFlowToDoFragmentBundler.Builder newWorkFlowToDoFragment(WorkFlowUnreadCount mWorkFlowUnreadCount) {
    return NewWorkFlowToDoFragmentBundler.build()
    .mWorkFlowUnreadCount(mWorkFlowUnreadCount);
  }

  /**
   * Saves the state of a given NewWorkFlowToDoFragment object in a Bundle.
   *
   * @param object An object of type NewWorkFlowToDoFragment
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(NewWorkFlowToDoFragment object, Bundle in) {
    return NewWorkFlowToDoFragmentBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given NewWorkFlowToDoFragment object from the given Bundle.
   *
   * @param object An object of type NewWorkFlowToDoFragment
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(NewWorkFlowToDoFragment object, Bundle in) {
    NewWorkFlowToDoFragmentBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given NewWorkFlowToDoFragment instance.
   *
   * @param object An instance of NewWorkFlowToDoFragment
   */
  public static void inject(NewWorkFlowToDoFragment object) {
    // Parsed from getArguments(). A fragment created without arguments keeps its field defaults.
    NewWorkFlowToDoFragmentBundler.Parser injector = NewWorkFlowToDoFragmentBundler.parse(object.getArguments());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * Takes five values in the order class, id, title, workflow list, app. Swapping the two String
   * parameters mId and mTitle would still compile, so callers must keep the order.
   */
  public static WorkflowProgressFragmentContainerBundler.Builder workflowProgressFragmentContainer(Class mClass,
                                                                                                     String mId, String mTitle, ArrayList<WorkflowBean> mWorkflowBeans, HomeApp mApp) {
    // All five setters chain on one Builder returned by build().
    return WorkflowProgressFragmentContainerBundler.build()
    .mClass(mClass).mId(mId).mTitle(mTitle).mWorkflowBeans(mWorkflowBeans).mApp(mApp);
  }

  /**
   * Saves the state of a given WorkflowProgressFragmentContainer object in a Bundle.
   *
   * @param object An object of type WorkflowProgressFragmentContainer
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(WorkflowProgressFragmentContainer object, Bundle in) {
    return WorkflowProgressFragmentContainerBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given WorkflowProgressFragmentContainer object from the given Bundle.
   *
   * @param object An object of type WorkflowProgressFragmentContainer
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(WorkflowProgressFragmentContainer object, Bundle in) {
    WorkflowProgressFragmentContainerBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given WorkflowProgressFragmentContainer instance.
   *
   * @param object An instance of WorkflowProgressFragmentContainer
   */
  public static void inject(WorkflowProgressFragmentContainer object) {
    // Fragment arguments are the source, and nothing is parsed into the fields unless the parser
    // is non-null.
    WorkflowProgressFragmentContainerBundler.Parser injector = WorkflowProgressFragmentContainerBundler.parse(object.getArguments());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * The int source type comes first, then the id and the class. The int is passed through as is,
   * with no range check here.
   */
  public static ChatSelectActivityBundler.Builder chatSelectActivity(int mFromSourceType, String mId,
                                                                                         Class mClass) {
    return ChatSelectActivityBundler.build()
    .mFromSourceType(mFromSourceType).mId(mId).mClass(mClass);
  }

  /**
   * Saves the state of a given ChatSelectActivity object in a Bundle.
   *
   * @param object An object of type ChatSelectActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(ChatSelectActivity object, Bundle in) {
    return ChatSelectActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given ChatSelectActivity object from the given Bundle.
   *
   * @param object An object of type ChatSelectActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(ChatSelectActivity object, Bundle in) {
    ChatSelectActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given ChatSelectActivity instance.
   *
   * @param object An instance of ChatSelectActivity
   */
  public static void inject(ChatSelectActivity object) {
    // Launch values come from the activity's Intent.
    ChatSelectActivityBundler.Parser injector = ChatSelectActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * The selected time zone is the only value. Passing null is forwarded to the builder unchanged.
   */
  public static SelectTimeZoneActivityBundler.Builder selectTimeZoneActivity(LocalTimeZone mSelectedTimeZone) {
    return SelectTimeZoneActivityBundler.build()
    .mSelectedTimeZone(mSelectedTimeZone);
  }

  /**
   * Saves the state of a given SelectTimeZoneActivity object in a Bundle.
   *
   * @param object An object of type SelectTimeZoneActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(SelectTimeZoneActivity object, Bundle in) {
    return SelectTimeZoneActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given SelectTimeZoneActivity object from the given Bundle.
   *
   * @param object An object of type SelectTimeZoneActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(SelectTimeZoneActivity object, Bundle in) {
    SelectTimeZoneActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given SelectTimeZoneActivity instance.
   *
   * @param object An instance of SelectTimeZoneActivity
   */
  public static void inject(SelectTimeZoneActivity object) {
    // Intent based, like the other activity overloads.
    SelectTimeZoneActivityBundler.Parser injector = SelectTimeZoneActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * ExtendAppsActivity has no launch values. The builder is returned with nothing set.
   */
  public static ExtendAppsActivityBundler.Builder extendAppsActivity() {
    return ExtendAppsActivityBundler.build()
    ;
  }

  /**
   * Saves the state of a given ExtendAppsActivity object in a Bundle.
   *
   * @param object An object of type ExtendAppsActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(ExtendAppsActivity object, Bundle in) {
    return ExtendAppsActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given ExtendAppsActivity object from the given Bundle.
   *
   * @param object An object of type ExtendAppsActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(ExtendAppsActivity object, Bundle in) {
    ExtendAppsActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given ExtendAppsActivity instance.
   *
   * @param object An instance of ExtendAppsActivity
   */
  public static void inject(ExtendAppsActivity object) {
    // With no declared values, injection can only find nothing to set or a parser with no fields.
    // Either way, the fields stay at their defaults.
    ExtendAppsActivityBundler.Parser injector = ExtendAppsActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * A primitive boolean, so the caller always supplies true or false; there is no "unset" state at
   * this level.
   */
  public static CreateCompanyActivityBundler.Builder createCompanyActivity(boolean mIsNew) {
    return CreateCompanyActivityBundler.build()
    .mIsNew(mIsNew);
  }

  /**
   * Saves the state of a given CreateCompanyActivity object in a Bundle.
   *
   * @param object An object of type CreateCompanyActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(CreateCompanyActivity object, Bundle in) {
    return CreateCompanyActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given CreateCompanyActivity object from the given Bundle.
   *
   * @param object An object of type CreateCompanyActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(CreateCompanyActivity object, Bundle in) {
    CreateCompanyActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given CreateCompanyActivity instance.
   *
   * @param object An instance of CreateCompanyActivity
   */
  public static void inject(CreateCompanyActivity object) {
    // Reads mIsNew back from the Intent. If the parser is null, the field keeps its declared
    // default.
    CreateCompanyActivityBundler.Parser injector = CreateCompanyActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * The first two parameters are both Strings, scheduleId and then recurTime. A swap would compile
   * silently. The view model and member list are forwarded as given.
   */
  public static ScheduleCommentsFragmentBundler.Builder scheduleCommentsFragment(String scheduleId,
                                                                                                       String recurTime, ScheduleDetailVM scheduleDetailVM,
                                                                                                       ArrayList<Contact> mMembers) {
    // The setter names here lack the m prefix for the first three values. They must match the
    // generated Builder's methods exactly.
    return ScheduleCommentsFragmentBundler.build()
    .scheduleId(scheduleId).recurTime(recurTime).scheduleDetailVM(scheduleDetailVM).mMembers(mMembers);
  }

  /**
   * Saves the state of a given ScheduleCommentsFragment object in a Bundle.
   *
   * @param object An object of type ScheduleCommentsFragment
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(ScheduleCommentsFragment object, Bundle in) {
    return ScheduleCommentsFragmentBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given ScheduleCommentsFragment object from the given Bundle.
   *
   * @param object An object of type ScheduleCommentsFragment
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(ScheduleCommentsFragment object, Bundle in) {
    ScheduleCommentsFragmentBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given ScheduleCommentsFragment instance.
   *
   * @param object An instance of ScheduleCommentsFragment
   */
  public static void inject(ScheduleCommentsFragment object) {
    // Fragment arguments are the source for all four values.
    ScheduleCommentsFragmentBundler.Parser injector = ScheduleCommentsFragmentBundler.parse(object.getArguments());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * Two booleans sit at the two ends and two Strings sit in the middle. Positional mistakes
   * between same-typed parameters compile without error.
   */
  public static WorkSheetPublicShareActivityBundler.Builder workSheetPublicShareActivity(boolean mIsPublicOrPrivate,
                                                                                                               String mShareMessageTitle, String mShareDesc,
                                                                                                               boolean isCreateShare) {
    return WorkSheetPublicShareActivityBundler.build()
    .mIsPublicOrPrivate(mIsPublicOrPrivate).mShareMessageTitle(mShareMessageTitle).mShareDesc(mShareDesc).isCreateShare(isCreateShare);
  }

  /**
   * Saves the state of a given WorkSheetPublicShareActivity object in a Bundle.
   *
   * @param object An object of type WorkSheetPublicShareActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(WorkSheetPublicShareActivity object, Bundle in) {
    return WorkSheetPublicShareActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given WorkSheetPublicShareActivity object from the given Bundle.
   *
   * @param object An object of type WorkSheetPublicShareActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(WorkSheetPublicShareActivity object, Bundle in) {
    WorkSheetPublicShareActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given WorkSheetPublicShareActivity instance.
   *
   * @param object An instance of WorkSheetPublicShareActivity
   */
  public static void inject(WorkSheetPublicShareActivity object) {
    // The share flags and texts are read from the Intent.
    WorkSheetPublicShareActivityBundler.Parser injector = WorkSheetPublicShareActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * The method name keeps the generated lower-camel form of NFCReaderActivity. Renaming it would
   * break its callers.
   */
  public static NFCReaderActivityBundler.Builder nFCReaderActivity() {
    return NFCReaderActivityBundler.build()
    ;
  }

  /**
   * Saves the state of a given NFCReaderActivity object in a Bundle.
   *
   * @param object An object of type NFCReaderActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(NFCReaderActivity object, Bundle in) {
    return NFCReaderActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given NFCReaderActivity object from the given Bundle.
   *
   * @param object An object of type NFCReaderActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(NFCReaderActivity object, Bundle in) {
    NFCReaderActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given NFCReaderActivity instance.
   *
   * @param object An instance of NFCReaderActivity
   */
  public static void inject(NFCReaderActivity object) {
    // There are no declared launch values, so fields keep their defaults unless the generated
    // parser sets something.
    NFCReaderActivityBundler.Parser injector = NFCReaderActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * Eight positional values, five of them Strings, in this order: class, event bus id, control id,
   * app id, worksheet id, add flag, entity name, edit permission flag. Any reordering of the
   * Strings compiles, so check call sites against this order.
   */
  public static WorkSheetSunRowFullActivityBundler.Builder workSheetSunRowFullActivity(Class mClass,
                                                                                                               String mEventBusId, String mControlId, String mAppId,
                                                                                                               String mWorkSheetId, boolean isAddRecord, String mEntityName,
                                                                                                               boolean mHasPermissionEdit) {
    // Setters follow the parameter order. Each sets one key on the same Builder.
    return WorkSheetSunRowFullActivityBundler.build()
    .mClass(mClass).mEventBusId(mEventBusId).mControlId(mControlId).mAppId(mAppId).mWorkSheetId(mWorkSheetId).isAddRecord(isAddRecord).mEntityName(mEntityName).mHasPermissionEdit(mHasPermissionEdit);
  }

  /**
   * Saves the state of a given WorkSheetSunRowFullActivity object in a Bundle.
   *
   * @param object An object of type WorkSheetSunRowFullActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(WorkSheetSunRowFullActivity object, Bundle in) {
    return WorkSheetSunRowFullActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given WorkSheetSunRowFullActivity object from the given Bundle.
   *
   * @param object An object of type WorkSheetSunRowFullActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(WorkSheetSunRowFullActivity object, Bundle in) {
    WorkSheetSunRowFullActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given WorkSheetSunRowFullActivity instance.
   *
   * @param object An instance of WorkSheetSunRowFullActivity
   */
  public static void inject(WorkSheetSunRowFullActivity object) {
    // All eight values are read from the Intent. Absent extras leave the corresponding fields at
    // whatever the generated parser assigns.
    WorkSheetSunRowFullActivityBundler.Parser injector = WorkSheetSunRowFullActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * The class, the id and the template control are forwarded to the fragment builder unchanged.
   */
  public static WorksheetMoneyFiledFragmentBundler.Builder worksheetMoneyFiledFragment(Class mClass,
                                                                                                               String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetMoneyFiledFragmentBundler.build()
    .mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  /**
   * Saves the state of a given WorksheetMoneyFiledFragment object in a Bundle.
   *
   * @param object An object of type WorksheetMoneyFiledFragment
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(WorksheetMoneyFiledFragment object, Bundle in) {
    return WorksheetMoneyFiledFragmentBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given WorksheetMoneyFiledFragment object from the given Bundle.
   *
   * @param object An object of type WorksheetMoneyFiledFragment
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(WorksheetMoneyFiledFragment object, Bundle in) {
    WorksheetMoneyFiledFragmentBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given WorksheetMoneyFiledFragment instance.
   *
   * @param object An instance of WorksheetMoneyFiledFragment
   */
  public static void inject(WorksheetMoneyFiledFragment object) {
    // Parsed from getArguments(). This must run after the arguments have been attached.
    WorksheetMoneyFiledFragmentBundler.Parser injector = WorksheetMoneyFiledFragmentBundler.parse(object.getArguments());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * The preview model is passed through as given. Whether it is copied depends on the generated
   * Bundler.
   */
  public static FileDispatchShareActivityBundler.Builder fileDispatchShareActivity(Class mClass,
                                                                                                               PreviewModel mPreviewModel) {
    return FileDispatchShareActivityBundler.build()
    .mClass(mClass).mPreviewModel(mPreviewModel);
  }

  /**
   * Saves the state of a given FileDispatchShareActivity object in a Bundle.
   *
   * @param object An object of type FileDispatchShareActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(FileDispatchShareActivity object, Bundle in) {
    return FileDispatchShareActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given FileDispatchShareActivity object from the given Bundle.
   *
   * @param object An object of type FileDispatchShareActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(FileDispatchShareActivity object, Bundle in) {
    FileDispatchShareActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given FileDispatchShareActivity instance.
   *
   * @param object An instance of FileDispatchShareActivity
   */
  public static void inject(FileDispatchShareActivity object) {
    // Reads the class and the preview model from the Intent.
    FileDispatchShareActivityBundler.Parser injector = FileDispatchShareActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * No launch values for SelectPostTagActivity.
   */
  public static SelectPostTagActivityBundler.Builder selectPostTagActivity() {
    return SelectPostTagActivityBundler.build()
    ;
  }

  /**
   * Saves the state of a given SelectPostTagActivity object in a Bundle.
   *
   * @param object An object of type SelectPostTagActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(SelectPostTagActivity object, Bundle in) {
    return SelectPostTagActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given SelectPostTagActivity object from the given Bundle.
   *
   * @param object An object of type SelectPostTagActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(SelectPostTagActivity object, Bundle in) {
    SelectPostTagActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given SelectPostTagActivity instance.
   *
   * @param object An instance of SelectPostTagActivity
   */
  public static void inject(SelectPostTagActivity object) {
    // Intent based. When there is nothing to parse, the fields are left untouched.
    SelectPostTagActivityBundler.Parser injector = SelectPostTagActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * The list of ids to remove is handed over as an ArrayList. The int select type is forwarded
   * with no range check here.
   */
  public static SelectCalendarViewStartEndTimeFiledActivityBundler.Builder selectCalendarViewStartEndTimeFiledActivity(String mCurrentId,
                                                                                                                        ArrayList<String> mNeedRemoveIds, String mEventBusId, int mSelectType) {
    return SelectCalendarViewStartEndTimeFiledActivityBundler.build()
    .mCurrentId(mCurrentId).mNeedRemoveIds(mNeedRemoveIds).mEventBusId(mEventBusId).mSelectType(mSelectType);
  }

  /**
   * Saves the state of a given SelectCalendarViewStartEndTimeFiledActivity object in a Bundle.
   *
   * @param object An object of type SelectCalendarViewStartEndTimeFiledActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(SelectCalendarViewStartEndTimeFiledActivity object, Bundle in) {
    return SelectCalendarViewStartEndTimeFiledActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given SelectCalendarViewStartEndTimeFiledActivity object from the given Bundle.
   *
   * @param object An object of type SelectCalendarViewStartEndTimeFiledActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(SelectCalendarViewStartEndTimeFiledActivity object, Bundle in) {
    SelectCalendarViewStartEndTimeFiledActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given SelectCalendarViewStartEndTimeFiledActivity instance.
   *
   * @param object An instance of SelectCalendarViewStartEndTimeFiledActivity
   */
  public static void inject(SelectCalendarViewStartEndTimeFiledActivity object) {
    // All four values come from the Intent.
    SelectCalendarViewStartEndTimeFiledActivityBundler.Parser injector = SelectCalendarViewStartEndTimeFiledActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * ScheduleCalendarFragment takes no launch values.
   */
  public static ScheduleCalendarFragmentBundler.Builder scheduleCalendarFragment() {
    return ScheduleCalendarFragmentBundler.build()
    ;
  }

  /**
   * Saves the state of a given ScheduleCalendarFragment object in a Bundle.
   *
   * @param object An object of type ScheduleCalendarFragment
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(ScheduleCalendarFragment object, Bundle in) {
    // Unlike every other screen here, ScheduleCalendarFragment has saveState but no restoreState
    // overload in this class. A restore call with this type will not resolve to a dedicated
    // method.
    return ScheduleCalendarFragmentBundler.saveState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given ScheduleCalendarFragment instance.
   *
   * @param object An instance of ScheduleCalendarFragment
   */
  public static void inject(ScheduleCalendarFragment object) {
    // Fragment arguments are the source. Fields stay at their defaults when the parser reports
    // null.
    ScheduleCalendarFragmentBundler.Parser injector = ScheduleCalendarFragmentBundler.parse(object.getArguments());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }
}
