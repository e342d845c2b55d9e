/*
 * Carries the line field fragment's inputs, mClass, mId and mTemplateControl, through an Android
 * Bundle keyed by the constants in Keys. A Builder gathers values, bundle writes only the non-null
 * ones, and create attaches the result as a new fragment's arguments. A Parser reads them back,
 * and into assigns each field only when its key is present. No state is saved or restored by
 * saveState and restoreState.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetLinFiledFragmentBundler {
    public static final String TAG = WorksheetLinFiledFragmentBundler.class.getSimpleName();

    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }

    /**
     * No target field is written; the incoming bundle is returned as is, or a new empty one if it
     * was null.
     */
    public static Bundle saveState(WorksheetLinFiledFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(WorksheetLinFiledFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Each accessor guards against a null bundle first, so a fragment with no arguments parses to
     * false and null answers instead of an exception.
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

        public Class mClass() {
            // silentCast receives the field name, the expected type name, a null default and TAG
            // for reporting.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            // Bundle.getString yields null for an absent key, so this needs no has-check.
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mTemplateControl() {
            // The cast assumes a WorksheetTemplateControl under this key, which is the only type
            // the Builder puts there.
            return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
        }

        /**
         * Absent keys leave the fragment's current values in place; a bundle with only
         * m_template_control updates just mTemplateControl.
         */
        public void into(WorksheetLinFiledFragment target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMTemplateControl()) {
                target.mTemplateControl = mTemplateControl();
            }
        }
    }

    public static class Builder {
        private Class mClass;
        private String mId;
        private WorksheetTemplateControl mTemplateControl;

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

        public Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
            this.mTemplateControl = mTemplateControl;
            return this;
        }

        /**
         * Skipping null values means the matching has-methods later return false and into leaves
         * those fields unset.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mTemplateControl != null) {
                bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
            }
            return bundle;
        }

        public WorksheetLinFiledFragment create() {
            WorksheetLinFiledFragment ret = new WorksheetLinFiledFragment();
            // Arguments can only be set before the fragment is attached, which is true for the
            // instance created just above.
            ret.setArguments(bundle());
            return ret;
        }
    }
}
