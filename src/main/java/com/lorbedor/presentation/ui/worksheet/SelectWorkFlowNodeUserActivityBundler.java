/*
 * Carries the launch arguments of SelectWorkFlowNodeUserActivity in an Intent's extras. Builder
 * collects a contact list, a project id, an event-bus id and a Class, and writes each one that is
 * not null into a Bundle under the Keys constants. It then starts the activity with optional
 * flags, options and transition animations. On the receiving side, parse wraps the extras in a
 * Parser whose getters read the same keys back, and into copies only the keys that are present
 * onto the activity's fields. saveState and restoreState store no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectWorkFlowNodeUserActivityBundler {
    /**
     * Log tag that Parser.mClass passes to Utils.silentCast when it reads the stored class back.
     */
    public static final String TAG = "SelectWorkFlowNodeUserActivityBundler";

    /**
     * These key strings are shared by Builder.bundle and the Parser getters, so renaming one
     * breaks reading of intents built with the old string.
     */
    public interface Keys {
        String M_CURRENT_USERS_LIST = "m_current_users_list";
        String M_PROJECT_ID = "m_project_id";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_CLASS = "m_class";
    }

    /**
     * Returns the given state, or a new empty Bundle when it is null; no activity field is written
     * into it.
     */
    public static Bundle saveState(SelectWorkFlowNodeUserActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private ArrayList<Contact> mCurrentUsersList;
        private String mProjectId;
        private String mEventBusId;
        private Class mClass;
        private Bundle options;
        private int flags;
        /**
         * -1 marks an animation as unset; start overrides the transition only when at least one of
         * the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mCurrentUsersList(ArrayList<Contact> value) {
            mCurrentUsersList = value;
            return this;
        }

        public Builder mProjectId(String value) {
            mProjectId = value;
            return this;
        }

        public Builder mEventBusId(String value) {
            mEventBusId = value;
            return this;
        }

        public Builder mClass(Class value) {
            mClass = value;
            return this;
        }

        /**
         * Flags are combined with bitwise OR, so repeated calls accumulate, and intent applies the
         * total with setFlags.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle v) {
            this.options = v;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call. Null values are skipped, so the Parser's has-methods
         * report false for them instead of finding a key mapped to null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mCurrentUsersList != null) {
                bundle.putParcelableArrayList(Keys.M_CURRENT_USERS_LIST, mCurrentUsersList);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectWorkFlowNodeUserActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The two-argument startActivity is used only when options were set, and a new Intent is
         * built on every call.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Overriding the transition needs an Activity, so other contexts skip it. An unset
            // side is passed as 0: for example, setting only enterAnimRes gives (enterAnimRes, 0).
            if ((context instanceof Activity) && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes == -1 ? 0 : enterAnimRes,
                        exitAnimRes == -1 ? 0 : exitAnimRes);
            }
        }
    }

    public static void restoreState(SelectWorkFlowNodeUserActivity target, Bundle bundle) {
    }

    public static Parser parse(Bundle bundle) {

        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser over null, so every has-method returns false and every getter
     * returns null instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMCurrentUsersList() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_USERS_LIST);
        }

        public ArrayList<Contact> mCurrentUsersList() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.M_CURRENT_USERS_LIST);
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

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Returns null when the key is absent. Otherwise the stored Serializable goes to
         * Utils.silentCast with the field name, the expected type name and a null fallback.
         */
        public Class mClass() {
            if (!hasMClass()) {
                return null;
            }
            return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        /**
         * A field is assigned only when its key exists, so fields whose extra is missing keep the
         * value the activity already held.
         */
        public void into(SelectWorkFlowNodeUserActivity target) {
            if (hasMCurrentUsersList()) {
                target.mCurrentUsersList = mCurrentUsersList();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
        }
    }
}
