/*
 * Packs the launch arguments of AddressBookSelectActivity into a Bundle and reads them back out.
 * Builder collects optional values in nullable fields. bundle() writes only the ones that were
 * set, under the strings in Keys, and intent() and start() wrap that bundle in an explicit Intent
 * with flags, options and transition animations. Parser wraps a Bundle that may be null and offers
 * a has/get pair per key. into() copies only the keys that are present onto the activity's fields,
 * so absent keys leave the activity's own defaults untouched.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class AddressBookSelectActivityBundler {
    /**
     * Passed as the last argument to Utils.silentCast in mClass() and mShieldContactList().
     */
    public static final String TAG = "AddressBookSelectActivityBundler";

    /**
     * Builder.bundle() writes under these strings and every Parser accessor reads under them, so
     * each value must stay the same on both sides or the activity silently sees the field as
     * absent.
     */
    public interface Keys {
        String M_SELECT_TYPE = "m_select_type";
        String M_CLASS = "m_class";
        String M_SOURCE_ID = "m_source_id";
        String M_SOURCE_NAME = "m_source_name";
        String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";
        String M_OVER_SELECTABLE_COUNT_TIPS = "m_over_selectable_count_tips";
        String SHOW_SEARCH = "show_search";
        String M_IS_LEADER = "m_is_leader";
        String M_WORK_SHEET_CONTROL = "m_work_sheet_control";
        String M_PROJECT_ID = "m_project_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_SHIELD_CONTACT_LIST = "m_shield_contact_list";
        String M_SELECTED_CONTACT_LIST = "m_selected_contact_list";
        String M_SELECTED_GROUP_LIST = "m_selected_group_list";
        String M_SELECTED_CONTACT_ID_LIST = "m_selected_contact_id_list";
        String M_KNOWLEDGE_COMPANY_ID = "m_knowledge_company_id";
        String M_SELECT_MODE = "m_select_mode";
        String M_APP_ID = "m_app_id";
    }

    /**
     * Stores no fields of target: it returns the given state unchanged, or a fresh empty Bundle
     * when state is null, so the result is never null.
     */
    public static Bundle saveState(AddressBookSelectActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Reads nothing; both arguments are ignored.
     */
    public static void restoreState(AddressBookSelectActivity target, Bundle state) {
    }

    /**
     * Each call returns a new Builder with no values set, no flags and both animation resources at
     * -1.
     */
    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over null, as does an intent without extras, because
     * getExtras() then returns null. In both cases every has* method returns false and every
     * getter returns its default or null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    /**
     * Fields use boxed Integer and Boolean so that null means "not set", letting bundle() skip
     * them instead of writing 0 or false. Once a setter is called there is no way to clear the
     * value again.
     */
    public static class Builder {
        private Integer mSelectType;

        private Class mClass;

        private String mSourceId;

        private String mSourceName;

        private Integer mMaxSelectableCount;

        private String mOverSelectableCountTips;

        private Boolean showSearch;

        private Boolean mIsLeader;

        private WorksheetTemplateControl mWorkSheetControl;

        private String mProjectId;

        private String mWorkSheetId;

        /**
         * Written with putSerializable rather than as a parcelable list like the selected
         * contacts, so Parser must read it back through getSerializable.
         */
        private ArrayList<? extends Contact> mShieldContactList;

        private ArrayList<Contact> mSelectedContactList;

        private ArrayList<Group> mSelectedGroupList;

        private ArrayList<String> mSelectedContactIdList;

        private String mKnowledgeCompanyId;

        private Integer mSelectMode;

        private String mAppId;

        private Bundle options;

        /**
         * Bit set sent to Intent.setFlags; starts at 0 and only grows through addFlag.
         */
        private int flags;
        /**
         * -1 marks "no animation chosen"; start() calls overridePendingTransition only when at
         * least one of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mSelectType(int mSelectType) {
            this.mSelectType = mSelectType;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder mSourceName(String mSourceName) {
            this.mSourceName = mSourceName;
            return this;
        }

        public Builder mMaxSelectableCount(int mMaxSelectableCount) {
            this.mMaxSelectableCount = mMaxSelectableCount;
            return this;
        }

        public Builder mOverSelectableCountTips(String mOverSelectableCountTips) {
            this.mOverSelectableCountTips = mOverSelectableCountTips;
            return this;
        }

        public Builder showSearch(boolean showSearch) {
            this.showSearch = showSearch;
            return this;
        }

        public Builder mIsLeader(boolean mIsLeader) {
            this.mIsLeader = mIsLeader;
            return this;
        }

        public Builder mWorkSheetControl(WorksheetTemplateControl mWorkSheetControl) {
            this.mWorkSheetControl = mWorkSheetControl;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mShieldContactList(ArrayList<? extends Contact> mShieldContactList) {
            this.mShieldContactList = mShieldContactList;
            return this;
        }

        public Builder mSelectedContactList(ArrayList<Contact> mSelectedContactList) {
            this.mSelectedContactList = mSelectedContactList;
            return this;
        }

        public Builder mSelectedGroupList(ArrayList<Group> mSelectedGroupList) {
            this.mSelectedGroupList = mSelectedGroupList;
            return this;
        }

        public Builder mSelectedContactIdList(ArrayList<String> mSelectedContactIdList) {
            this.mSelectedContactIdList = mSelectedContactIdList;
            return this;
        }

        public Builder mKnowledgeCompanyId(String mKnowledgeCompanyId) {
            this.mKnowledgeCompanyId = mKnowledgeCompanyId;
            return this;
        }

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        /**
         * ORs into the existing flags, so calls combine and repeating a flag is harmless. For
         * example, 0x10000000 followed by 0x04000000 leaves 0x14000000.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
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

        /**
         * Builds a new Bundle on each call from the current fields. Only non-null fields are
         * written, which is what lets Parser's has* methods tell an unset value from a default
         * one.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mSelectType != null) {
                bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
            }
            if (mClass != null) {
                // A Class object is Serializable, so it is stored with putSerializable and read
                // back in Parser.mClass() via a cast.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mSourceName != null) {
                bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
            }
            if (mMaxSelectableCount != null) {
                bundle.putInt(Keys.M_MAX_SELECTABLE_COUNT, mMaxSelectableCount);
            }
            if (mOverSelectableCountTips != null) {
                bundle.putString(Keys.M_OVER_SELECTABLE_COUNT_TIPS, mOverSelectableCountTips);
            }
            if (showSearch != null) {
                bundle.putBoolean(Keys.SHOW_SEARCH, showSearch);
            }
            if (mIsLeader != null) {
                bundle.putBoolean(Keys.M_IS_LEADER, mIsLeader);
            }
            if (mWorkSheetControl != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_CONTROL, mWorkSheetControl);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mShieldContactList != null) {
                // The wildcard list type cannot go through putParcelableArrayList, so the whole
                // ArrayList is stored as one Serializable value.
                bundle.putSerializable(Keys.M_SHIELD_CONTACT_LIST, mShieldContactList);
            }
            if (mSelectedContactList != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_CONTACT_LIST, mSelectedContactList);
            }
            if (mSelectedGroupList != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_GROUP_LIST, mSelectedGroupList);
            }
            if (mSelectedContactIdList != null) {
                bundle.putStringArrayList(Keys.M_SELECTED_CONTACT_ID_LIST, mSelectedContactIdList);
            }
            if (mKnowledgeCompanyId != null) {
                bundle.putString(Keys.M_KNOWLEDGE_COMPANY_ID, mKnowledgeCompanyId);
            }
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            return bundle;
        }

        /**
         * Targets AddressBookSelectActivity explicitly. setFlags replaces the intent's flags with
         * the accumulated value rather than adding to them.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, AddressBookSelectActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * With no options the plain startActivity overload is used; otherwise the options bundle
         * is passed along. The animation override runs only after the start call, and only when
         * context is an Activity. For any other context the animation values are ignored.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * Every accessor first checks isNull(), so a Parser built over a null Bundle never
     * dereferences it. It only returns false, defaults or null.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMSelectType() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
        }

        /**
         * Bundle.getInt returns defValue when the key is absent or holds a non-int. For example,
         * mSelectType(3) on a bundle without the key yields 3.
         */
        public int mSelectType(int defValue) {
            return isNull() ? defValue : bundle.getInt(Keys.M_SELECT_TYPE, defValue);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Checks presence before reading. The stored value goes to Utils.silentCast together with
         * the expected type name, null and TAG, and the result is returned as the Class.
         */
        public Class mClass() {
            if (hasMClass()) {
                return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            } else {
                return null;
            }
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        /**
         * Returns null both when the key is absent and when the bundle is null. bundle() never
         * stores a null string, so null here means "not supplied".
         */
        public String mSourceId() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMSourceName() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
        }

        public String mSourceName() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_NAME);
        }

        public boolean hasMMaxSelectableCount() {
            return !isNull() && bundle.containsKey(Keys.M_MAX_SELECTABLE_COUNT);
        }

        public int mMaxSelectableCount(int defValue) {
            return isNull() ? defValue : bundle.getInt(Keys.M_MAX_SELECTABLE_COUNT, defValue);
        }

        public boolean hasMOverSelectableCountTips() {
            return !isNull() && bundle.containsKey(Keys.M_OVER_SELECTABLE_COUNT_TIPS);
        }

        public String mOverSelectableCountTips() {
            return isNull() ? null : bundle.getString(Keys.M_OVER_SELECTABLE_COUNT_TIPS);
        }

        public boolean hasShowSearch() {
            return !isNull() && bundle.containsKey(Keys.SHOW_SEARCH);
        }

        public boolean showSearch(boolean defValue) {
            return isNull() ? defValue : bundle.getBoolean(Keys.SHOW_SEARCH, defValue);
        }

        public boolean hasMIsLeader() {
            return !isNull() && bundle.containsKey(Keys.M_IS_LEADER);
        }

        public boolean mIsLeader(boolean defValue) {
            return isNull() ? defValue : bundle.getBoolean(Keys.M_IS_LEADER, defValue);
        }

        public boolean hasMWorkSheetControl() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_CONTROL);
        }

        /**
         * Relies on the inferred generic return of getParcelable; the stored object must be a
         * WorksheetTemplateControl or the assignment fails at the call site.
         */
        public WorksheetTemplateControl mWorkSheetControl() {
            return isNull() ? null : bundle.getParcelable(Keys.M_WORK_SHEET_CONTROL);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMShieldContactList() {
            return !isNull() && bundle.containsKey(Keys.M_SHIELD_CONTACT_LIST);
        }

        /**
         * Same presence check as mClass(); the serialized list goes through Utils.silentCast with
         * the full generic type name as text, since generic element types cannot be checked at
         * runtime.
         */
        public ArrayList<? extends Contact> mShieldContactList() {
            if (hasMShieldContactList()) {
                return Utils.silentCast("mShieldContactList", bundle.getSerializable(Keys.M_SHIELD_CONTACT_LIST), "java.util.ArrayList<? extends com.lorbedor.data.model.local.Contact>", null, TAG);
            } else {
                return null;
            }
        }

        public boolean hasMSelectedContactList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_CONTACT_LIST);
        }

        /**
         * Returns the parcelable list under the key, or null when the key is absent or the bundle
         * is null.
         */
        public ArrayList<Contact> mSelectedContactList() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_SELECTED_CONTACT_LIST);
        }

        public boolean hasMSelectedGroupList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_GROUP_LIST);
        }

        public ArrayList<Group> mSelectedGroupList() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_SELECTED_GROUP_LIST);
        }

        public boolean hasMSelectedContactIdList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_CONTACT_ID_LIST);
        }

        public ArrayList<String> mSelectedContactIdList() {
            return isNull() ? null : bundle.getStringArrayList(Keys.M_SELECTED_CONTACT_ID_LIST);
        }

        public boolean hasMKnowledgeCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_KNOWLEDGE_COMPANY_ID);
        }

        public String mKnowledgeCompanyId() {
            return isNull() ? null : bundle.getString(Keys.M_KNOWLEDGE_COMPANY_ID);
        }

        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
        }

        public int mSelectMode(int defValue) {
            return isNull() ? defValue : bundle.getInt(Keys.M_SELECT_MODE, defValue);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        /**
         * Copies each field only when its key is present, so fields the launcher never set keep
         * whatever values the activity initialised them with. The primitive getters receive the
         * target's current value as their default, so a key that holds a value of the wrong type
         * also leaves the field unchanged. The fields are written directly, so they must remain
         * visible from this package.
         */
        public void into(AddressBookSelectActivity target) {
            if (hasMSelectType()) {
                target.mSelectType = mSelectType(target.mSelectType);
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }
            if (hasMSourceName()) {
                target.mSourceName = mSourceName();
            }
            if (hasMMaxSelectableCount()) {
                target.mMaxSelectableCount = mMaxSelectableCount(target.mMaxSelectableCount);
            }
            if (hasMOverSelectableCountTips()) {
                target.mOverSelectableCountTips = mOverSelectableCountTips();
            }
            if (hasShowSearch()) {
                target.showSearch = showSearch(target.showSearch);
            }
            if (hasMIsLeader()) {
                target.mIsLeader = mIsLeader(target.mIsLeader);
            }
            if (hasMWorkSheetControl()) {
                target.mWorkSheetControl = mWorkSheetControl();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMShieldContactList()) {
                target.mShieldContactList = mShieldContactList();
            }
            if (hasMSelectedContactList()) {
                target.mSelectedContactList = mSelectedContactList();
            }
            if (hasMSelectedGroupList()) {
                target.mSelectedGroupList = mSelectedGroupList();
            }
            if (hasMSelectedContactIdList()) {
                target.mSelectedContactIdList = mSelectedContactIdList();
            }
            if (hasMKnowledgeCompanyId()) {
                target.mKnowledgeCompanyId = mKnowledgeCompanyId();
            }
            if (hasMSelectMode()) {
                target.mSelectMode = mSelectMode(target.mSelectMode);
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
        }
    }
}
