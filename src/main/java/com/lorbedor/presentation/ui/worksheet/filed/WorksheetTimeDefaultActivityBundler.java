/*
 * Packs this screen's launch arguments into an Intent and unpacks them into the activity's fields.
 * A caller chains Builder setters and then calls start or intent. The values travel as extras
 * under the Keys strings, and on the receiving side parse(...).into(activity) copies each present
 * extra into the matching field. Fields whose key is absent keep their initial values, so
 * mEnumDefault stays 1 and mTaskType stays 0. saveState and restoreState handle no fields.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetTimeDefaultActivityBundler {
    public static final String TAG = "WorksheetTimeDefaultActivityBundler";

    /**
     * Restores nothing; every field comes only from the launch extras.
     */
    public static void restoreState(WorksheetTimeDefaultActivity target, Bundle savedState) {
    }

    /**
     * Returns the given Bundle, or a new empty one when it is null, without adding anything.
     */
    public static Bundle saveState(WorksheetTimeDefaultActivity target, Bundle outState) {
        Bundle state = outState;
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedInstanceState) {
        return new Parser(savedInstanceState);
    }

    public static Parser parse(Intent source) {
        // A null Intent yields a Parser over no bundle, so every has method returns false and into
        // leaves the target untouched.
        if (source == null) {
            return new Parser(null);
        } else {
            return parse(source.getExtras());
        }
    }

    /**
     * These strings must match the literals in Builder.bundle and Parser; changing only one side
     * would silently drop that value.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_ENUM_DEFAULT = "m_enum_default";
        String M_DEFAULT = "m_default";
        String M_TASK_TYPE = "m_task_type";
    }

    public static class Builder {
        private Class mClass;
        private String mId;
        /**
         * Boxed, so an unset value can be told apart from 0 and left out of the bundle.
         */
        private Integer mEnumDefault;
        private String mDefault;
        private Integer mTaskType;
        private int flags;
        /**
         * -1 marks an animation as unset.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mEnumDefault(int mEnumDefault) {
            this.mEnumDefault = Integer.valueOf(mEnumDefault);
            return this;
        }

        public Builder mDefault(String mDefault) {
            this.mDefault = mDefault;
            return this;
        }

        public Builder mTaskType(int mTaskType) {
            this.mTaskType = Integer.valueOf(mTaskType);
            return this;
        }

        public Builder addFlag(int intentFlag) {
            // Flags build up by bitwise OR, so repeated calls combine rather than replace.
            this.flags |= intentFlag;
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
         * Only values that were set become extras; for example, setting just mTaskType(16) yields
         * a bundle whose only key is m_task_type.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) bundle.putSerializable("m_class", mClass);
            if (mId != null) bundle.putString("m_id", mId);
            if (mEnumDefault != null) bundle.putInt("m_enum_default", mEnumDefault);
            if (mDefault != null) bundle.putString("m_default", mDefault);
            if (mTaskType != null) bundle.putInt("m_task_type", mTaskType);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorksheetTimeDefaultActivity.class);
            intent.putExtras(bundle());
            // Replaces the intent's flags with the OR of all addFlag values, or 0 if none was
            // added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                // The options Bundle is passed to startActivity only when one was given.
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                // The transition override needs an Activity and at least one animation set; an
                // unset one is passed as -1.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Each has method and getter checks this first, so a Parser built from null reports no
         * values.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return isNull() ? false : bundle.containsKey("m_class");
        }

        public Class mClass() {
            if (hasMClass()) {
                // Read as a Serializable and passed through Utils.silentCast; null is returned
                // when the key is absent.
                return (Class) Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMId() {
            return isNull() ? false : bundle.containsKey("m_id");
        }

        public String mId() {
            return isNull() ? null : bundle.getString("m_id");
        }

        public boolean hasMEnumDefault() {
            return isNull() ? false : bundle.containsKey("m_enum_default");
        }

        public int mEnumDefault(int defaultVal) {
            // Returns defaultVal both when there is no bundle and when the key is missing.
            return isNull() ? defaultVal : bundle.getInt("m_enum_default", defaultVal);
        }

        public boolean hasMDefault() {
            return isNull() ? false : bundle.containsKey("m_default");
        }

        public String mDefault() {
            return isNull() ? null : bundle.getString("m_default");
        }

        public boolean hasMTaskType() {
            return isNull() ? false : bundle.containsKey("m_task_type");
        }

        public int mTaskType(int defaultVal) {
            return isNull() ? defaultVal : bundle.getInt("m_task_type", defaultVal);
        }

        /**
         * Copies only the keys that are present; the int fields pass their current value as the
         * fallback.
         */
        public void into(WorksheetTimeDefaultActivity target) {
            if (this.hasMClass()) {
                target.mClass = mClass();
            }
            if (this.hasMId()) {
                target.mId = mId();
            }
            if (this.hasMEnumDefault()) {
                target.mEnumDefault = mEnumDefault(target.mEnumDefault);
            }
            if (this.hasMDefault()) {
                target.mDefault = mDefault();
            }
            if (this.hasMTaskType()) {
                target.mTaskType = mTaskType(target.mTaskType);
            }
        }
    }
}
