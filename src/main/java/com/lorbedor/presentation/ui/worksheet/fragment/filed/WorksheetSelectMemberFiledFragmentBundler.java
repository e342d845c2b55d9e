/*
 * Carries the fragment's three injectable values through an argument Bundle. Builder collects
 * mClass, mId and mTemplateControl, and bundle() writes only the non-null ones under the Keys
 * strings. create() makes a new fragment with that bundle as its arguments. parse wraps a bundle
 * in a Parser, whose into copies each value present onto a fragment.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetSelectMemberFiledFragmentBundler {
    /**
     * Passed to Utils.silentCast when reading mClass.
     */
    public static final String TAG = "WorksheetSelectMemberFiledFragmentBundler";

    /**
     * Shared by Builder when writing and Parser when reading, so a changed key no longer finds
     * values stored under the old one.
     */
    public interface Keys {
        java.lang.String M_CLASS = "m_class";
        java.lang.String M_ID = "m_id";
        java.lang.String M_TEMPLATE_CONTROL = "m_template_control";
    }

    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment target, Bundle savedState) {
    }

    /**
     * Creates a Bundle when state is null; otherwise returns the given one unchanged.
     */
    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment target, Bundle state) {
        if(state == null) state = new Bundle();
        return state;
    }

    /**
     * No argument is required; every value is set on the Builder as an option.
     */
    public static Builder build(
        ) {
        return new Builder(
        );
    }
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * containsKey is true even for a key stored with a null value, but bundle() never stores
         * nulls.
         */
        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * The serialized value goes to Utils.silentCast together with the expected type name and
         * TAG. A null bundle or missing key gives null.
         */
        public java.lang.Class mClass() {
            if(hasMClass()) {
                return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        /**
         * A missing key also gives null, since Bundle.getString returns null for an absent key.
         */
        public java.lang.String mId() {
            if(isNull()) return null;
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mTemplateControl() {
            if(isNull()) return null;
            return (WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
        }

        /**
         * Only keys present in the bundle are copied, so a field already set on the target keeps
         * its value when the key is missing. A null bundle changes nothing.
         */
        public void into(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment target) {
            if(hasMClass()) {
                target.mClass = mClass();
            }
            if(hasMId()) {
                target.mId = mId();
            }
            if(hasMTemplateControl()) {
                target.mTemplateControl = mTemplateControl();
            }
        }
    }

    public static class Builder {
        private java.lang.Class mClass;
        private java.lang.String mId;
        private WorksheetTemplateControl mTemplateControl;

        private Builder() {
        }

        public Builder mClass(java.lang.Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(java.lang.String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
            this.mTemplateControl = mTemplateControl;
            return this;
        }

        /**
         * A null value is left out, so the Parser's matching has method reports false for it.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if(mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if(mTemplateControl != null) {
                bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
            }
            return bundle;
        }

        /**
         * The values travel as fragment arguments, where the Parser can read them back.
         */
        public com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment create() {
            com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment fragment = new com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

}
