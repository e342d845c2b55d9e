package in.workarounds.bundler;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivityBundler;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivityBundler;
import com.lorbedor.presentation.ui.apk.fragment.HRIconFragment;
import com.lorbedor.presentation.ui.apk.fragment.HRIconFragmentBundler;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2Bundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragmentBundler;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragment;
import com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragmentBundler;
import com.lorbedor.presentation.ui.post.AllPostActivity;
import com.lorbedor.presentation.ui.post.AllPostActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivityBundler;
import com.lorbedor.presentation.ui.share.AmbassadorActivity;
import com.lorbedor.presentation.ui.share.AmbassadorActivityBundler;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivity;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.presentation.ui.task.TaskActivityBundler;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditFiledDetailActivity;
import com.lorbedor.presentation.ui.worksheet.EditFiledDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.TextFieldSettingActivity;
import com.lorbedor.presentation.ui.worksheet.TextFieldSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCardFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCardFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterRuleFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterRuleFragmentBundler;

import java.util.ArrayList;

// Bundler helpers that inject, build, save and restore state for screens and fragments.
public class Bundler {
    public static void inject(HomeApkTabFragment target){
        // Fragments are read from getArguments(), not from an intent. The arguments must be set on
        // the fragment before this runs, or the parser sees nothing.
        HomeApkTabFragmentBundler.Parser parser = HomeApkTabFragmentBundler.parse(target.getArguments());
        // When the parser reports null, injection is skipped and the fragment's fields keep
        // whatever values they already hold. No exception is raised, so a fragment created without
        // arguments still starts.
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * This builder takes no required values. Any extras are set on the returned builder by the
     * caller.
     */
    public static HomeApkTabFragmentBundler.Builder homeApkTabFragment(){
        return HomeApkTabFragmentBundler.build();
    }

    /**
     * Returns the Bundle produced by the generated helper. Callers should use the returned value
     * rather than assume the passed state was filled in place.
     */
    public static Bundle saveState(HomeApkTabFragment target, Bundle state){
        return HomeApkTabFragmentBundler.saveState(target, state);
    }

    /**
     * This is the counterpart of saveState. It should receive the same Bundle that saveState
     * produced, so fields come back under the keys they were written with.
     */
    public static void restoreState(HomeApkTabFragment target, Bundle state){
        HomeApkTabFragmentBundler.restoreState(target,state);
    }

    public static void inject(AddressBookSearchFragment target){
        AddressBookSearchFragmentBundler.Parser parser = AddressBookSearchFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * mSelectType is an int, so it always carries a value. A caller cannot leave it unset the way
     * it can leave an object argument null.
     */
    public static AddressBookSearchFragmentBundler.Builder addressBookSearchFragment(int mSelectType){
        return AddressBookSearchFragmentBundler.build().mSelectType(mSelectType);
    }

    public static Bundle saveState(AddressBookSearchFragment target, Bundle state){
        return AddressBookSearchFragmentBundler.saveState(target, state);
    }

    public static void restoreState(AddressBookSearchFragment target, Bundle state){
        AddressBookSearchFragmentBundler.restoreState(target,state);
    }

    public static void inject(AllPostActivity target){
        // Activities are read from getIntent(), so this must run after the activity has its
        // launching intent, typically in onCreate.
        AllPostActivityBundler.Parser parser = AllPostActivityBundler.parse(target.getIntent());
        // As with fragments, a null parse leaves the activity's fields untouched rather than
        // failing.
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * A fresh builder is returned on every call. Builders are not shared between launches.
     */
    public static AllPostActivityBundler.Builder allPostActivity(){
        return AllPostActivityBundler.build();
    }

    public static Bundle saveState(AllPostActivity target, Bundle state){
        return AllPostActivityBundler.saveState(target, state);
    }

    public static void restoreState(AllPostActivity target, Bundle state){
        AllPostActivityBundler.restoreState(target,state);
    }

    /**
     * A Parser is built even when the intent carries no extras. The isNull check below is what
     * guards the into call.
     */
    public static void inject(BaseEditImageActivityV2 target){
        BaseEditImageActivityV2Bundler.Parser parser = BaseEditImageActivityV2Bundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    public static BaseEditImageActivityV2Bundler.Builder baseEditImageActivityV2(){
        return BaseEditImageActivityV2Bundler.build();
    }

    public static Bundle saveState(BaseEditImageActivityV2 target, Bundle state){
        return BaseEditImageActivityV2Bundler.saveState(target, state);
    }

    public static void restoreState(BaseEditImageActivityV2 target, Bundle state){
        BaseEditImageActivityV2Bundler.restoreState(target,state);
    }

    /**
     * This follows the same inject pattern as every other screen here: parse, check isNull, then
     * copy into the target.
     */
    public static void inject(TextFieldSettingActivity target){
        TextFieldSettingActivityBundler.Parser parser = TextFieldSettingActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    public static TextFieldSettingActivityBundler.Builder textFieldSettingActivity(){
        return TextFieldSettingActivityBundler.build();
    }

    public static Bundle saveState(TextFieldSettingActivity target, Bundle state){
        return TextFieldSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(TextFieldSettingActivity target, Bundle state){
        TextFieldSettingActivityBundler.restoreState(target,state);
    }

    public static void inject(ScheduleCategorySelectActivity target){
        ScheduleCategorySelectActivityBundler.Parser parser = ScheduleCategorySelectActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    public static ScheduleCategorySelectActivityBundler.Builder scheduleCategorySelectActivity(){
        return ScheduleCategorySelectActivityBundler.build();
    }

    public static Bundle saveState(ScheduleCategorySelectActivity target, Bundle state){
        return ScheduleCategorySelectActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleCategorySelectActivity target, Bundle state){
        ScheduleCategorySelectActivityBundler.restoreState(target,state);
    }

    public static void inject(SelectWorkFlowAppProcessFragment target){
        SelectWorkFlowAppProcessFragmentBundler.Parser parser = SelectWorkFlowAppProcessFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * The three values are set in the same order as the parameters. Each setter returns the
     * builder, so they can be chained.
     */
    public static SelectWorkFlowAppProcessFragmentBundler.Builder selectWorkFlowAppProcessFragment(String mProjectId, String mAppId, HomeApp mSelectedApp){
        // mSelectedApp is passed through as given. Any null handling is left to the generated
        // setter.
        return SelectWorkFlowAppProcessFragmentBundler.build().mProjectId(mProjectId).mAppId(mAppId).mSelectedApp(mSelectedApp);
    }

    public static Bundle saveState(SelectWorkFlowAppProcessFragment target, Bundle state){
        return SelectWorkFlowAppProcessFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkFlowAppProcessFragment target, Bundle state){
        SelectWorkFlowAppProcessFragmentBundler.restoreState(target,state);
    }

    /**
     * Fields are copied from the intent into the activity only when the parse is not null.
     */
    public static void inject(CustomPageActivity target){
        CustomPageActivityBundler.Parser parser = CustomPageActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * The one required value, mAppWorkSheet, is set here. Other options stay at the builder's
     * defaults.
     */
    public static CustomPageActivityBundler.Builder customPageActivity(AppWorkSheet mAppWorkSheet){
        return CustomPageActivityBundler.build().mAppWorkSheet(mAppWorkSheet);
    }

    public static Bundle saveState(CustomPageActivity target, Bundle state){
        return CustomPageActivityBundler.saveState(target, state);
    }

    public static void restoreState(CustomPageActivity target, Bundle state){
        CustomPageActivityBundler.restoreState(target,state);
    }

    public static void inject(TaskActivity target){
        TaskActivityBundler.Parser parser = TaskActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    public static TaskActivityBundler.Builder taskActivity(){
        return TaskActivityBundler.build();
    }

    public static Bundle saveState(TaskActivity target, Bundle state){
        return TaskActivityBundler.saveState(target, state);
    }

    public static void restoreState(TaskActivity target, Bundle state){
        TaskActivityBundler.restoreState(target,state);
    }

    /**
     * Arguments that are missing or were never set cause injection to be skipped for this
     * fragment.
     */
    public static void inject(SelectWorkSheetFilterRuleFragment target){
        SelectWorkSheetFilterRuleFragmentBundler.Parser parser = SelectWorkSheetFilterRuleFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * Only the control is required up front. Further settings are chained on the returned builder.
     */
    public static SelectWorkSheetFilterRuleFragmentBundler.Builder selectWorkSheetFilterRuleFragment(WorksheetTemplateControl mControl){
        return SelectWorkSheetFilterRuleFragmentBundler.build().mControl(mControl);
    }

    public static Bundle saveState(SelectWorkSheetFilterRuleFragment target, Bundle state){
        return SelectWorkSheetFilterRuleFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkSheetFilterRuleFragment target, Bundle state){
        SelectWorkSheetFilterRuleFragmentBundler.restoreState(target,state);
    }

    public static void inject(EditFiledDetailActivity target){
        EditFiledDetailActivityBundler.Parser parser = EditFiledDetailActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * mClass is a raw Class, so any class object is accepted at compile time.
     */
    public static EditFiledDetailActivityBundler.Builder editFiledDetailActivity(Class mClass, String mId, WorksheetTemplateControl mTemplateControl, ArrayList<WorksheetTemplateControl> mControlArrayList){
        // mControlArrayList is typed as an ArrayList rather than a List, so callers must pass that
        // concrete type.
        return EditFiledDetailActivityBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl).mControlArrayList(mControlArrayList);
    }

    public static Bundle saveState(EditFiledDetailActivity target, Bundle state){
        return EditFiledDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditFiledDetailActivity target, Bundle state){
        EditFiledDetailActivityBundler.restoreState(target,state);
    }

    /**
     * This reads the fragment's arguments, so it should run after the fragment is attached with
     * its arguments in place.
     */
    public static void inject(NewCooperationFragment target){
        NewCooperationFragmentBundler.Parser parser = NewCooperationFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    public static NewCooperationFragmentBundler.Builder newCooperationFragment(){
        return NewCooperationFragmentBundler.build();
    }

    public static Bundle saveState(NewCooperationFragment target, Bundle state){
        return NewCooperationFragmentBundler.saveState(target, state);
    }

    public static void restoreState(NewCooperationFragment target, Bundle state){
        NewCooperationFragmentBundler.restoreState(target,state);
    }

    public static void inject(SelectPostRangeActivity target){
        SelectPostRangeActivityBundler.Parser parser = SelectPostRangeActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    public static SelectPostRangeActivityBundler.Builder selectPostRangeActivity(){
        return SelectPostRangeActivityBundler.build();
    }

    public static Bundle saveState(SelectPostRangeActivity target, Bundle state){
        return SelectPostRangeActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectPostRangeActivity target, Bundle state){
        SelectPostRangeActivityBundler.restoreState(target,state);
    }

    /**
     * This fragment's builder takes no required values, so an empty argument set is a normal case
     * for it.
     */
    public static void inject(HRIconFragment target){
        HRIconFragmentBundler.Parser parser = HRIconFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * The method name keeps the fragment's capitalised prefix as "hR", following the type name.
     */
    public static HRIconFragmentBundler.Builder hRIconFragment(){
        return HRIconFragmentBundler.build();
    }

    public static Bundle saveState(HRIconFragment target, Bundle state){
        return HRIconFragmentBundler.saveState(target, state);
    }

    public static void restoreState(HRIconFragment target, Bundle state){
        HRIconFragmentBundler.restoreState(target,state);
    }

    /**
     * The session fields are injected from the arguments only when the parser holds data.
     */
    public static void inject(ChatHistoryTimelineFragment target){
        ChatHistoryTimelineFragmentBundler.Parser parser = ChatHistoryTimelineFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * Both the session and the message entity are required arguments. They are set in that order
     * on the builder.
     */
    public static ChatHistoryTimelineFragmentBundler.Builder chatHistoryTimelineFragment(Session mSession, SessionMsgEntity mSessionMsgEntity){
        return ChatHistoryTimelineFragmentBundler.build().mSession(mSession).mSessionMsgEntity(mSessionMsgEntity);
    }

    public static Bundle saveState(ChatHistoryTimelineFragment target, Bundle state){
        return ChatHistoryTimelineFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ChatHistoryTimelineFragment target, Bundle state){
        ChatHistoryTimelineFragmentBundler.restoreState(target,state);
    }

    public static void inject(DepartmentContactListActivity target){
        DepartmentContactListActivityBundler.Parser parser = DepartmentContactListActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * The department comes first and the project id second, matching the setter chain below.
     */
    public static DepartmentContactListActivityBundler.Builder departmentContactListActivity(SelectDepartment mDepartment, String mProjectId){
        return DepartmentContactListActivityBundler.build().mDepartment(mDepartment).mProjectId(mProjectId);
    }

    public static Bundle saveState(DepartmentContactListActivity target, Bundle state){
        return DepartmentContactListActivityBundler.saveState(target, state);
    }

    public static void restoreState(DepartmentContactListActivity target, Bundle state){
        DepartmentContactListActivityBundler.restoreState(target,state);
    }

    public static void inject(WorksheetCardFiledFragment target){
        WorksheetCardFiledFragmentBundler.Parser parser = WorksheetCardFiledFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * This takes the same leading triple as editFiledDetailActivity, but without the control list.
     */
    public static WorksheetCardFiledFragmentBundler.Builder worksheetCardFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl){
        return WorksheetCardFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetCardFiledFragment target, Bundle state){
        return WorksheetCardFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetCardFiledFragment target, Bundle state){
        WorksheetCardFiledFragmentBundler.restoreState(target,state);
    }

    public static void inject(AppEntityFilesListActivity target){
        AppEntityFilesListActivityBundler.Parser parser = AppEntityFilesListActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * Note the lower-case "id" in mProjectid. The setter name must match exactly as written here.
     */
    public static AppEntityFilesListActivityBundler.Builder appEntityFilesListActivity(ApkApplication mAppsBean, String mApkName, String mProjectid){
        return AppEntityFilesListActivityBundler.build().mAppsBean(mAppsBean).mApkName(mApkName).mProjectid(mProjectid);
    }

    public static Bundle saveState(AppEntityFilesListActivity target, Bundle state){
        return AppEntityFilesListActivityBundler.saveState(target, state);
    }

    public static void restoreState(AppEntityFilesListActivity target, Bundle state){
        AppEntityFilesListActivityBundler.restoreState(target,state);
    }

    public static void inject(ColleagueTaskListActivity target){
        ColleagueTaskListActivityBundler.Parser parser = ColleagueTaskListActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * The company and the colleague contact are both required to open this screen.
     */
    public static ColleagueTaskListActivityBundler.Builder colleagueTaskListActivity(Company mCompany, Contact mColleague){
        return ColleagueTaskListActivityBundler.build().mCompany(mCompany).mColleague(mColleague);
    }

    public static Bundle saveState(ColleagueTaskListActivity target, Bundle state){
        return ColleagueTaskListActivityBundler.saveState(target, state);
    }

    public static void restoreState(ColleagueTaskListActivity target, Bundle state){
        ColleagueTaskListActivityBundler.restoreState(target,state);
    }

    /**
     * This builder takes no required values. The parse may be null when the activity is launched
     * without extras.
     */
    public static void inject(AmbassadorActivity target){
        AmbassadorActivityBundler.Parser parser = AmbassadorActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * An empty builder is returned. Any extras the activity needs are added by the caller.
     */
    public static AmbassadorActivityBundler.Builder ambassadorActivity(){
        return AmbassadorActivityBundler.build();
    }

    public static Bundle saveState(AmbassadorActivity target, Bundle state){
        return AmbassadorActivityBundler.saveState(target, state);
    }

    public static void restoreState(AmbassadorActivity target, Bundle state){
        AmbassadorActivityBundler.restoreState(target,state);
    }

}
