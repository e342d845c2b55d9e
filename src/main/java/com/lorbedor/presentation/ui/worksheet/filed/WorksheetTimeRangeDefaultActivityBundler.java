/*
 * Carries the time-range screen's launch values through an Intent or Bundle. Builder gathers six
 * optional values and writes only those that were set, under the names in Keys. Parser reads them
 * back, and Parser.into copies each key that is present onto the activity's package-visible
 * fields, leaving the rest at their defaults. A caller uses build(), the setters, then
 * intent(context) or start(context); the receiving side uses parse and then into. restoreState and
 * saveState store no screen state.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetTimeRangeDefaultActivityBundler {
    public static final String TAG = "WorksheetTimeRangeDefaultActivityBundler";

    /**
     * Returns at once; no field is restored from uIState.
     */
    public static void restoreState(WorksheetTimeRangeDefaultActivity activity, Bundle uIState) {
        return;
    }

    /**
     * Only supplies a fresh Bundle when outState is null; nothing from the activity is written
     * into it.
     */
    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivity worksheetTimeRangeDefaultActivity, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }

        return outState;
    }

    /** Builder for building intent */
    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        // A null bundle still gives a usable Parser, whose isNull is true. Its has-methods then
        // return false and its getters return null or the given default.
        if (bundle == null) {
            return new Parser(null);
        }
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        // Delegates to the Bundle overload, so an intent without extras behaves like a null
        // bundle.
        return parse(intent.getExtras());
    }

    /** Keys used to put fields to intent/bundle */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_ENUM_DEFAULT = "m_enum_default";
        String M_TASK_TYPE = "m_task_type";
        String M_START_TIME = "m_start_time";
        String M_END_TIME = "m_end_time";
    }

    /** Builder for building intent */
    public static class Builder {
        private Class mClass;
        private String mId;
        /**
         * The int values are boxed so that an unset value can be left out of the bundle rather
         * than written as 0.
         */
        private Integer mEnumDefault;
        private Integer mTaskType;
        private String mStartTime;
        private String mEndTime;
        /**
         * OR-ed together by addFlag. For example, addFlag(a) then addFlag(b) gives a|b, which
         * intent() sets on the intent, replacing any earlier flags.
         */
        private int flags = 0;
        /**
         * -1 marks an animation as not given; start skips the transition only when both are still
         * -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {}

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mEnumDefault(int mEnumDefault) {
            this.mEnumDefault = mEnumDefault;
            return this;
        }

        public Builder mTaskType(int mTaskType) {
            this.mTaskType = mTaskType;
            return this;
        }

        public Builder mStartTime(String mStartTime) {
            this.mStartTime = mStartTime;
            return this;
        }

        public Builder mEndTime(String mEndTime) {
            this.mEndTime = mEndTime;
            return this;
        }

        /** add flags to the intent */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        /** transition animation when starting new activity (Context#startActivity) */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /** transition animation when closing old activity (Context#startActivity) */
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Each key appears only when its value was set. For example,
         * build().mEnumDefault(5).mStartTime(s).bundle() holds just m_enum_default and
         * m_start_time.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mEnumDefault != null) {
                bundle.putInt(Keys.M_ENUM_DEFAULT, mEnumDefault);
            }
            if (mTaskType != null) {
                bundle.putInt(Keys.M_TASK_TYPE, mTaskType);
            }
            if (mStartTime != null) {
                bundle.putString(Keys.M_START_TIME, mStartTime);
            }
            if (mEndTime != null) {
                bundle.putString(Keys.M_END_TIME, mEndTime);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorksheetTimeRangeDefaultActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        /** Start activity with intent and enter exit animations, if context is an activity */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                // The options bundle is used only through start; intent() and bundle() ignore it.
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                // If only one animation was set, the other is still passed as -1.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /** Parser for retrieving field from intent extras */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_CLASS);
        }

        public java.lang.Class mClass() {
            if (!hasMClass()) return null;
            // Reads the value as a Serializable and hands the field name, expected type name, null
            // fallback and TAG to Utils.silentCast to obtain a Class.
            return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            // Unlike mClass(), this getter does not check for the key first; it relies on
            // getString for an absent key.
            if (isNull()) return null;
            return bundle.getString(Keys.M_ID) ;
        }

        public boolean hasMEnumDefault() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_ENUM_DEFAULT);
        }

        /**
         * The caller supplies the fallback, because an int result cannot signal a missing key with
         * null.
         */
        public int mEnumDefault(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_ENUM_DEFAULT, defaultValue);
        }

        public boolean hasMTaskType() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_TASK_TYPE);
        }

        public int mTaskType(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_TASK_TYPE, defaultValue);
        }

        public boolean hasMStartTime() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_START_TIME);
        }

        public String mStartTime() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_START_TIME) ;
        }

        public boolean hasMEndTime() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_END_TIME);
        }

        public String mEndTime() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_END_TIME) ;
        }

        /** Inject annotated fields from intent/bundle */
        public void into(com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivity worksheetTimeRangeDefaultActivity) {
            if (hasMClass()) {
                worksheetTimeRangeDefaultActivity.mClass = mClass();
            }
            if (hasMId()) {
                worksheetTimeRangeDefaultActivity.mId = mId();
            }
            if (hasMEnumDefault()) {
                worksheetTimeRangeDefaultActivity.mEnumDefault = mEnumDefault(worksheetTimeRangeDefaultActivity.mEnumDefault);
            }
            if (hasMTaskType()) {
                worksheetTimeRangeDefaultActivity.mTaskType = mTaskType(worksheetTimeRangeDefaultActivity.mTaskType);
            }
            // A key that was put with a null value still counts as present and would set the field
            // to null.
            if (hasMStartTime()) {
                worksheetTimeRangeDefaultActivity.mStartTime = mStartTime();
            }
            if (hasMEndTime()) {
                worksheetTimeRangeDefaultActivity.mEndTime = mEndTime();
            }
        }
    }
}
