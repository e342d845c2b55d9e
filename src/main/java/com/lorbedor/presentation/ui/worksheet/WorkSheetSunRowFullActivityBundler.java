/*
 * Moves the launch arguments of WorkSheetSunRowFullActivity into and out of an Android Bundle. A
 * caller chains setters on the Builder returned by build(), then calls bundle(), intent() or
 * start(). start() builds the Intent, launches it and may override the transition animation. On
 * the receiving side, parse() wraps the Intent extras or a Bundle in a Parser, whose has/get pairs
 * read each key and whose into() copies every present key onto the activity's fields. Builder and
 * Parser share only the strings in Keys, so changing a key changes both the write and the read.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorkSheetSunRowFullActivityBundler {

    /**
     * Log tag handed to Utils.silentCast when the M_CLASS value is read back.
     */
    public static final String TAG = "WorkSheetSunRowFullActivityBundler";

    /**
     * Restores the state into the given target object.
     *
     * @param target target object to restore into
     * @param state  bundle to read from
     */
    public static void restoreState(WorkSheetSunRowFullActivity target, Bundle state) {
        // Reads nothing from state and writes nothing to target, so calling it has no effect.
        return;
    }

    /**
     * Puts all bindable/bundle-able fields into the returning bundle object. Pass in previous state bundle, or
     * null if there isn't one (a new one will be created.
     *
     * @param target   target to read the values from
     * @param inBundle bundle to put values to (if null a new one is created)
     * @return bundle with object values
     */
    public static Bundle saveState(WorkSheetSunRowFullActivity target, Bundle inBundle) {
        final Bundle state;
        // With no incoming bundle a fresh empty one is returned; otherwise the caller's bundle
        // comes back unchanged, and no field of target is read into it.
        if (inBundle == null) {
            state = new Bundle();
        } else {
            state = inBundle;
        }

        return state;
    }


    /**
     * Key strings shared by Builder.bundle() and every Parser accessor. M_APP_ID holds the same
     * string as WorkSheetTableViewFullActivityBundler.Keys.M_APP_ID, so one extras bundle gives
     * the same app id to either parser.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_CONTROL_ID = "m_control_id";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String IS_ADD_RECORD = "is_add_record";
        String M_ENTITY_NAME = "m_entity_name";
        String M_HAS_PERMISSION_EDIT = "m_has_permission_edit";
        String M_CURRENT_COMPANY = "m_current_company";
        String M_SUB_USERS = "m_sub_users";
        String M_PROJECT_ID = "m_project_id";
    }


    /**
     * A simple builder to have a fluent API to construct an Intent or bundle
     */
    public static Builder build() {
        // Each call returns a new Builder, so settings never carry over from one launch to the
        // next.
        return new Builder();
    }


    public static Parser parse(Intent intent) {
        // A null Intent gives a Parser over null, whose has methods all return false and whose
        // getters return null or the given default, so callers need no null check of their own.
        if (intent == null) {
            return new Parser(null);
        }
        // Intent.getExtras() returns null when no extras were set, which leads to the same
        // null-bundle Parser.
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }


    public static class Builder {

        /**
         * OR of every flag passed to addFlag. It starts at 0, and intent() applies it as the
         * Intent's whole flag set.
         */
        private int flags;
        /**
         * -1 marks an animation as not set; start() overrides the transition only when at least
         * one of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Class mClass;
        private String mEventBusId;
        private String mControlId;
        private String mAppId;
        private String mWorkSheetId;
        /**
         * Boolean rather than boolean, so that never set (null) can be told apart from false;
         * bundle() skips null fields, and hasIsAddRecord() then reports false on the receiving
         * side.
         */
        private Boolean isAddRecord;
        private String mEntityName;
        private Boolean mHasPermissionEdit;
        private Company mCurrentCompany;
        private ArrayList<Contact> mSubUsers;
        private String mProjectId;


        private Builder() {

        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder isAddRecord(boolean isAddRecord) {
            this.isAddRecord = isAddRecord;
            return this;
        }

        public Builder mEntityName(String mEntityName) {
            this.mEntityName = mEntityName;
            return this;
        }

        public Builder mHasPermissionEdit(boolean mHasPermissionEdit) {
            this.mHasPermissionEdit = mHasPermissionEdit;
            return this;
        }

        public Builder mCurrentCompany(Company mCurrentCompany) {
            this.mCurrentCompany = mCurrentCompany;
            return this;
        }

        public Builder mSubUsers(ArrayList<Contact> mSubUsers) {
            this.mSubUsers = mSubUsers;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }


        public Builder addFlag(int flag) {
            // Flags accumulate, so addFlag(1) followed by addFlag(4) leaves flags at 5.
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

        /**
         * Builds a new Bundle from the current setter values on each call. Null fields are
         * skipped, so on the receiving side Parser's has methods report true only for arguments
         * the caller actually set.
         */
        public Bundle bundle() {
            Bundle b = new Bundle();
            if (mClass != null) {
                // A Class object is Serializable, so it travels by serialization; Parser reads it
                // back through Utils.silentCast.
                b.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mEventBusId != null) {
                b.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mControlId != null) {
                b.putString(Keys.M_CONTROL_ID, mControlId);
            }
            if (mAppId != null) {
                b.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetId != null) {
                b.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (isAddRecord != null) {
                b.putBoolean(Keys.IS_ADD_RECORD, isAddRecord);
            }
            if (mEntityName != null) {
                b.putString(Keys.M_ENTITY_NAME, mEntityName);
            }
            if (mHasPermissionEdit != null) {
                b.putBoolean(Keys.M_HAS_PERMISSION_EDIT, mHasPermissionEdit);
            }
            if (mCurrentCompany != null) {
                // Company and the Contact list go in as Parcelables, so these model types must
                // implement Parcelable for these calls to compile.
                b.putParcelable(Keys.M_CURRENT_COMPANY, mCurrentCompany);
            }
            if (mSubUsers != null) {
                b.putParcelableArrayList(Keys.M_SUB_USERS, mSubUsers);
            }
            if (mProjectId != null) {
                b.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            return b;
        }

        public Intent intent(Context context) {
            // The target activity is fixed here; only the extras and the flags vary between
            // launches.
            Intent i = new Intent(context, WorkSheetSunRowFullActivity.class);
            i.putExtras(bundle());
            // setFlags replaces any flags already on the Intent instead of adding to them, so
            // addFlag is the only way to put flags on this launch.
            i.setFlags(flags);
            return i;
        }

        public void start(Context context) {
            // Options, when set, go to the two-argument startActivity; otherwise the plain form is
            // used.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition override applies only to an Activity context and runs right after
            // startActivity. With only enterAnimRes(a) set, the call becomes
            // overridePendingTransition(a, -1).
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    activity.overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

    }

    /**
     * Read-only view over a Bundle that may be null. Every accessor checks isNull() first, so a
     * missing Intent or missing extras never throws.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this one checks for the key first, so an absent key returns
         * null without calling silentCast. A present value is passed to Utils.silentCast with the
         * field name, the expected type name, a null fallback and TAG.
         */
        public Class mClass() {
            if (!hasMClass()) {
                return null;
            }
            return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        /**
         * Returns null both for a null bundle and for an absent key, because Bundle.getString
         * gives null for a missing key; hasMEventBusId() tells an absent key apart from a stored
         * value.
         */
        public String mEventBusId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMControlId() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
        }

        public String mControlId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_CONTROL_ID);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasIsAddRecord() {
            return !isNull() && bundle.containsKey(Keys.IS_ADD_RECORD);
        }

        /**
         * def comes back when the bundle is null or the key is absent; for example,
         * isAddRecord(true) on an empty bundle returns true.
         */
        public boolean isAddRecord(boolean def) {
            if (isNull()) {
                return def;
            }
            return bundle.getBoolean(Keys.IS_ADD_RECORD, def);
        }

        public boolean hasMEntityName() {
            return !isNull() && bundle.containsKey(Keys.M_ENTITY_NAME);
        }

        public String mEntityName() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ENTITY_NAME);
        }

        public boolean hasMHasPermissionEdit() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_PERMISSION_EDIT);
        }

        /**
         * Same defaulting as isAddRecord: def is returned unless a value was stored under
         * M_HAS_PERMISSION_EDIT.
         */
        public boolean mHasPermissionEdit(boolean def) {
            if (isNull()) {
                return def;
            }
            return bundle.getBoolean(Keys.M_HAS_PERMISSION_EDIT, def);
        }

        public boolean hasMCurrentCompany() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_COMPANY);
        }

        public Company mCurrentCompany() {
            if (isNull()) {
                return null;
            }
            // getParcelable returns null for an absent key, and its generic return type lets the
            // result come back as Company without an explicit cast.
            return bundle.getParcelable(Keys.M_CURRENT_COMPANY);
        }

        public boolean hasMSubUsers() {
            return !isNull() && bundle.containsKey(Keys.M_SUB_USERS);
        }

        public ArrayList<Contact> mSubUsers() {
            if (isNull()) {
                return null;
            }
            // Returns null when the list was never put, so callers must not assume an empty list.
            return bundle.getParcelableArrayList(Keys.M_SUB_USERS);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_PROJECT_ID);
        }


        /**
         * Injects the available values to the given target object
         *
         * @param target will be injected
         */
        public void into(WorkSheetSunRowFullActivity target) {
            // Assigns only the fields whose key is present, so fields the caller did not set keep
            // whatever value the activity already holds.
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }
            if (hasMControlId()) {
                target.mControlId = mControlId();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasIsAddRecord()) {
                // The activity's current value is passed as the default, but since
                // hasIsAddRecord() is already true, the stored value is what comes back.
                target.isAddRecord = isAddRecord(target.isAddRecord);
            }
            if (hasMEntityName()) {
                target.mEntityName = mEntityName();
            }
            if (hasMHasPermissionEdit()) {
                target.mHasPermissionEdit = mHasPermissionEdit(target.mHasPermissionEdit);
            }
            if (hasMCurrentCompany()) {
                target.mCurrentCompany = mCurrentCompany();
            }
            if (hasMSubUsers()) {
                target.mSubUsers = mSubUsers();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
        }
    }
}
