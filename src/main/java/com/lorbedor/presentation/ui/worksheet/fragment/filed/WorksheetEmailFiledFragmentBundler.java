/*
 * Carries the arguments of WorksheetEmailFiledFragment: a Class, an id and the edited
 * WorksheetTemplateControl. Builder puts the non-null values into a Bundle, and create() attaches
 * it to a new fragment as its arguments. Parser reads the values back, returning null for any that
 * are missing, and into assigns only the keys present. saveState and restoreState hold no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

/**
 * Argument bundle for WorksheetEmailFiledFragment: caller class, id and the edited control.
 */
public class WorksheetEmailFiledFragmentBundler {
    public static final String TAG = "WorksheetEmailFiledFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Both Builder and Parser read these names, so they must stay identical on both sides.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }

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
         * The Class comes back through getSerializable and a cast, and is null when the bundle or
         * the key is missing.
         */
        public Class mClass() {
            if (isNull()) return null;
            return (Class) bundle.getSerializable(Keys.M_CLASS);
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mTemplateControl() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
        }

        /**
         * Only keys present in the bundle overwrite fields.
         */
        public void into(WorksheetEmailFiledFragment target) {
            // Absent keys leave the fragment's fields as they were.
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

    /**
     * No field is saved; this returns the given bundle, or a new empty one when it is null.
     */
    public static Bundle saveState(WorksheetEmailFiledFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Nothing is restored from a non-null state either.
     */
    public static void restoreState(WorksheetEmailFiledFragment target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    /**
     * Unset values are left out of the bundle, so the parser reports them as absent.
     */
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
         * Only set values are written. With just mId("x") set, the bundle holds one key and the
         * parser reports the other two as absent.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                // Class is Serializable, so it goes in through putSerializable.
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

        /**
         * A new fragment and a new bundle are made on each call.
         */
        public WorksheetEmailFiledFragment create() {
            WorksheetEmailFiledFragment fragment = new WorksheetEmailFiledFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

    }
}
