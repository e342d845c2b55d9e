/*
 * Carries the launch arguments of WorkSheetDepartmentListActivity (control, class tag, id and
 * project id) through an Intent. A Builder records the values, and bundle() writes only the
 * non-null ones under the Keys strings; intent() and start() add the flags, options and animations
 * and launch the activity. On the receiving side, parse() wraps the extras in a Parser whose
 * into() copies only the keys that are present onto the activity's @Arg fields. The Class value
 * travels as a Serializable, and the Parser passes it through Utils.silentCast.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetDepartmentListActivityBundler {
    public static final String TAG = "WorkSheetDepartmentListActivityBundler";

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A null bundle comes from a null Intent or from an Intent without extras; every getter
         * and has* method checks for it first.
         */
        public boolean isNull() {return bundle == null;}

        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        public WorksheetTemplateControl mControl() {
            if (isNull())
                return null;
            return bundle.getParcelable(Keys.M_CONTROL);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this one is guarded by hasMClass, so it returns null both when
         * there is no bundle and when M_CLASS is missing. The stored Serializable goes through
         * Utils.silentCast with the expected type name "java.lang.Class".
         */
        public Class mClass() {
            if (hasMClass())
                return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            return null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (isNull())
                return null;
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull())
                return null;
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Only keys that are present overwrite fields, so an argument the caller left unset keeps
         * the activity's current value.
         */
        public void into(WorkSheetDepartmentListActivity target) {
            if (hasMControl()) target.mControl = mControl();
            if (hasMClass()) target.mClass = mClass();
            if (hasMId()) target.mId = mId();
            if (hasMProjectId()) target.mProjectId = mProjectId();
        }
    }

    /**
     * These strings must match between bundle() and the Parser getters. M_PROJECT_ID has the same
     * string as the key in the custom-filter bundler.
     */
    public interface Keys {
        String M_CONTROL = "m_control";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_PROJECT_ID = "m_project_id";
    }

    /**
     * Adds no entries: it returns the given state, or a new empty Bundle when state is null.
     */
    public static Bundle saveState(WorkSheetDepartmentListActivity target, Bundle state) {
        Bundle stateBundle = new Bundle();
        stateBundle = state == null ? stateBundle : state;
        return stateBundle;
    }

    /**
     * Reads nothing from state and changes nothing on target.
     */
    public static void restoreState(WorkSheetDepartmentListActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    @SuppressWarnings("unused")
    public static class Builder {
        /**
         * All four arguments are reference types, so null means "not set" and bundle() leaves that
         * key out.
         */
        private WorksheetTemplateControl mControl;
        private Class mClass;
        private String mId;
        private String mProjectId;

        private int flags;
        /**
         * -1 marks "no custom animation"; start() overrides the transition only if at least one of
         * the two fields was changed from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        /**
         * Flags are OR-ed together, so repeated calls add up; for example, 2 and then 8 give 10.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        /**
         * Custom animation on enter.
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * Custom animation on exit.
         */
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * Additional options for how the Activity should be started. May be null if there are no options.
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * mClass is stored with putSerializable because Class implements Serializable, and
         * Parser.mClass reads it back with getSerializable. A new Bundle is built on every call.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mControl != null) bundle.putParcelable(Keys.M_CONTROL, mControl);
            if (mClass != null) bundle.putSerializable(Keys.M_CLASS, mClass);
            if (mId != null) bundle.putString(Keys.M_ID, mId);
            if (mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            return bundle;
        }

        /**
         * setFlags replaces the new Intent's flags with the accumulated value, which is 0 when
         * addFlag was never called.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetDepartmentListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * With options set, the two-argument startActivity is used. The animation override comes
         * after the launch and is skipped when context is not an Activity.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (!(context instanceof Activity)) {
                return;
            }
            if (enterAnimRes != -1 || exitAnimRes != -1) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * A null Intent, or one whose getExtras() returns null, yields a Parser whose has* methods all
     * report false.
     */
    public static Parser parse(Intent intent) {
        if (intent != null) {
            return parse(intent.getExtras());
        } else {
            return new Parser(null);
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
