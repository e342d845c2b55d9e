/*
 * Launch arguments of TaskCreateActivity: the creation mode, the values to prefill (title,
 * description, members, company, project folder and stage, with flags that lock them), the
 * project item id, the opener's class and id echoed back in EventTaskCreated, and a schedule or
 * post to convert into the task.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Writes the launch extras of TaskCreateActivity through Builder and reads them back through
 * Parser. Both sides use the Keys names, so a key renamed on one side only is lost on the other.
 * saveState and restoreState keep no fields.
 */
public class TaskCreateActivityBundler {
    /**
     * Passed to Utils.silentCast when mClass is read.
     */
    public static final String TAG = "TaskCreateActivityBundler";

    /**
     * Bundle keys, one per argument; Builder.bundle writes under these and every Parser getter
     * reads under them.
     */
    public interface Keys {
        String M_TYPE = "m_type";
        String M_TITLE = "m_title";
        String M_DESCRIPTION = "m_description";
        String M_TASK_MEMBERS = "m_task_members";
        String M_COMPANY_ID = "m_company_id";
        String M_FIXED_COMPANY = "m_fixed_company";
        String M_FOLDER = "m_folder";
        String M_FIXED_FOLDER = "m_fixed_folder";
        String M_STAGE = "m_stage";
        String M_FIXED_STAGE = "m_fixed_stage";
        String M_ITEM_ID = "m_item_id";
        String M_ID = "m_id";
        String M_CLASS = "m_class";
        String M_SCHEDULE_DETAIL = "m_schedule_detail";
        String M_POST = "m_post";
    }

    /**
     * Returns the bundle it is given, or a new empty one for null, without writing any field of
     * target.
     */
    public static Bundle saveState(TaskCreateActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Restores nothing, so the fields of target are left as they are.
     */
    public static void restoreState(TaskCreateActivity target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * The bundle may be null; the Parser then answers false to every has check and gives defaults
     * or null.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent is treated like a null bundle instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Argument fields stay null until their setter runs, with int and boolean values boxed, so
         * bundle can tell an unset value from one set to 0 or false. For example,
         * mFixedCompany(false) writes false under m_fixed_company, while never calling it writes
         * no key and into leaves the activity's own value.
         */
        private Integer mType;
        private String mTitle;
        private String mDescription;
        private ArrayList<Contact> mTaskMembers;
        private String mCompanyId;
        private Boolean mFixedCompany;
        private ProjectDetail mFolder;
        private Boolean mFixedFolder;
        private ProjectBoard mStage;
        private Boolean mFixedStage;
        private String mItemId;
        private String mId;
        private Class mClass;
        private ScheduleDetail mScheduleDetail;
        private Post mPost;
        /**
         * Flags collected by addFlag; 0 if none were added.
         */
        private int flags;
        /**
         * -1 means no animation was given; start compares both values against it.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        /**
         * Passed to startActivity only when set.
         */
        private Bundle options;

        /**
         * Private, so instances come only from build().
         */
        private Builder() {
        }

        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder mTitle(String mTitle) {
            this.mTitle = mTitle;
            return this;
        }

        public Builder mDescription(String mDescription) {
            this.mDescription = mDescription;
            return this;
        }

        public Builder mTaskMembers(ArrayList<Contact> mTaskMembers) {
            this.mTaskMembers = mTaskMembers;
            return this;
        }

        public Builder mCompanyId(String mCompanyId) {
            this.mCompanyId = mCompanyId;
            return this;
        }

        public Builder mFixedCompany(boolean mFixedCompany) {
            this.mFixedCompany = mFixedCompany;
            return this;
        }

        public Builder mFolder(ProjectDetail mFolder) {
            this.mFolder = mFolder;
            return this;
        }

        public Builder mFixedFolder(boolean mFixedFolder) {
            this.mFixedFolder = mFixedFolder;
            return this;
        }

        public Builder mStage(ProjectBoard mStage) {
            this.mStage = mStage;
            return this;
        }

        public Builder mFixedStage(boolean mFixedStage) {
            this.mFixedStage = mFixedStage;
            return this;
        }

        public Builder mItemId(String mItemId) {
            this.mItemId = mItemId;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mScheduleDetail(ScheduleDetail mScheduleDetail) {
            this.mScheduleDetail = mScheduleDetail;
            return this;
        }

        public Builder mPost(Post mPost) {
            this.mPost = mPost;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are ORed in, so several calls add up and repeating one has no further effect;
            // for example, FLAG_ACTIVITY_NEW_TASK followed by FLAG_ACTIVITY_CLEAR_TOP keeps both.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            // Builds a new bundle on each call and writes only the arguments whose field is not
            // null; the class goes in as a Serializable, and the member list and model objects as
            // Parcelables.
            Bundle bundle = new Bundle();
            if (mType != null) { bundle.putInt(Keys.M_TYPE, mType); }
            if (mTitle != null) { bundle.putString(Keys.M_TITLE, mTitle); }
            if (mDescription != null) { bundle.putString(Keys.M_DESCRIPTION, mDescription); }
            if (mTaskMembers != null) { bundle.putParcelableArrayList(Keys.M_TASK_MEMBERS, mTaskMembers); }
            if (mCompanyId != null) { bundle.putString(Keys.M_COMPANY_ID, mCompanyId); }
            if (mFixedCompany != null) { bundle.putBoolean(Keys.M_FIXED_COMPANY, mFixedCompany); }
            if (mFolder != null) { bundle.putParcelable(Keys.M_FOLDER, mFolder); }
            if (mFixedFolder != null) { bundle.putBoolean(Keys.M_FIXED_FOLDER, mFixedFolder); }
            if (mStage != null) { bundle.putParcelable(Keys.M_STAGE, mStage); }
            if (mFixedStage != null) { bundle.putBoolean(Keys.M_FIXED_STAGE, mFixedStage); }
            if (mItemId != null) { bundle.putString(Keys.M_ITEM_ID, mItemId); }
            if (mId != null) { bundle.putString(Keys.M_ID, mId); }
            if (mClass != null) { bundle.putSerializable(Keys.M_CLASS, mClass); }
            if (mScheduleDetail != null) { bundle.putParcelable(Keys.M_SCHEDULE_DETAIL, mScheduleDetail); }
            if (mPost != null) { bundle.putParcelable(Keys.M_POST, mPost); }
            return bundle;
        }

        public Intent intent(Context context) {
            // Targets TaskCreateActivity explicitly. The flags from addFlag replace any flags on
            // the intent, because setFlags is used, not addFlags.
            Intent intent = new Intent(context, TaskCreateActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Builds the intent through intent(context), so the bundle and flags above apply; options
         * are passed only when not null.
         */
        public void start(Context context) {
            if (options == null) {
                // From a Context that is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK,
                // which has to be added with addFlag.
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition belongs to Activity, hence the instanceof check; with
            // neither animation given, the default transition stays.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {
        /**
         * May be null; every getter checks for null before reading it.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True when parse got a null bundle, a null intent, or an intent without extras, since
         * getExtras returns null then.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * The has checks are false for a null bundle and for a missing key; into relies on them to
         * skip absent arguments.
         */
        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        /**
         * The default comes back both for a null bundle and for a missing key, so callers pass the
         * value they want to keep.
         */
        public int mType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_TYPE, defaultValue);
        }

        public boolean hasMTitle() {
            return !isNull() && bundle.containsKey(Keys.M_TITLE);
        }

        public String mTitle() {
            return isNull() ? null : bundle.getString(Keys.M_TITLE);
        }

        public boolean hasMDescription() {
            return !isNull() && bundle.containsKey(Keys.M_DESCRIPTION);
        }

        public String mDescription() {
            return isNull() ? null : bundle.getString(Keys.M_DESCRIPTION);
        }

        public boolean hasMTaskMembers() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_MEMBERS);
        }

        public ArrayList<Contact> mTaskMembers() {
            // Returns null for a null bundle or a missing key, as do the other object getters.
            return isNull() ? null : bundle.<Contact>getParcelableArrayList(Keys.M_TASK_MEMBERS);
        }

        public boolean hasMCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
        }

        public String mCompanyId() {
            return isNull() ? null : bundle.getString(Keys.M_COMPANY_ID);
        }

        public boolean hasMFixedCompany() {
            return !isNull() && bundle.containsKey(Keys.M_FIXED_COMPANY);
        }

        public boolean mFixedCompany(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_FIXED_COMPANY, defaultValue);
        }

        public boolean hasMFolder() {
            return !isNull() && bundle.containsKey(Keys.M_FOLDER);
        }

        public ProjectDetail mFolder() {
            return isNull() ? null : bundle.<ProjectDetail>getParcelable(Keys.M_FOLDER);
        }

        public boolean hasMFixedFolder() {
            return !isNull() && bundle.containsKey(Keys.M_FIXED_FOLDER);
        }

        public boolean mFixedFolder(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_FIXED_FOLDER, defaultValue);
        }

        public boolean hasMStage() {
            return !isNull() && bundle.containsKey(Keys.M_STAGE);
        }

        public ProjectBoard mStage() {
            return isNull() ? null : bundle.<ProjectBoard>getParcelable(Keys.M_STAGE);
        }

        public boolean hasMFixedStage() {
            return !isNull() && bundle.containsKey(Keys.M_FIXED_STAGE);
        }

        public boolean mFixedStage(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_FIXED_STAGE, defaultValue);
        }

        public boolean hasMItemId() {
            return !isNull() && bundle.containsKey(Keys.M_ITEM_ID);
        }

        public String mItemId() {
            return isNull() ? null : bundle.getString(Keys.M_ITEM_ID);
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Unlike the other getters, this one tests hasMClass. It reads through
            // Utils.silentCast with the field name, the expected type name, null as the fallback
            // and TAG.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMScheduleDetail() {
            return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_DETAIL);
        }

        public ScheduleDetail mScheduleDetail() {
            return isNull() ? null : bundle.<ScheduleDetail>getParcelable(Keys.M_SCHEDULE_DETAIL);
        }

        public boolean hasMPost() {
            return !isNull() && bundle.containsKey(Keys.M_POST);
        }

        public Post mPost() {
            return isNull() ? null : bundle.<Post>getParcelable(Keys.M_POST);
        }

        /**
         * Copies only the arguments present in the bundle, so a missing key leaves that field of
         * target as it was; for the int and boolean fields, the target's current value is passed
         * as the default.
         */
        public void into(TaskCreateActivity target) {
            if (hasMType()) { target.mType = mType(target.mType); }
            if (hasMTitle()) { target.mTitle = mTitle(); }
            if (hasMDescription()) { target.mDescription = mDescription(); }
            if (hasMTaskMembers()) { target.mTaskMembers = mTaskMembers(); }
            if (hasMCompanyId()) { target.mCompanyId = mCompanyId(); }
            if (hasMFixedCompany()) { target.mFixedCompany = mFixedCompany(target.mFixedCompany); }
            if (hasMFolder()) { target.mFolder = mFolder(); }
            if (hasMFixedFolder()) { target.mFixedFolder = mFixedFolder(target.mFixedFolder); }
            if (hasMStage()) { target.mStage = mStage(); }
            if (hasMFixedStage()) { target.mFixedStage = mFixedStage(target.mFixedStage); }
            if (hasMItemId()) { target.mItemId = mItemId(); }
            if (hasMId()) { target.mId = mId(); }
            if (hasMClass()) { target.mClass = mClass(); }
            if (hasMScheduleDetail()) { target.mScheduleDetail = mScheduleDetail(); }
            if (hasMPost()) { target.mPost = mPost(); }
        }
    }
}
