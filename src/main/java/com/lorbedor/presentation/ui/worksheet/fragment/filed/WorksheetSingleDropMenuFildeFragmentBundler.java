/*
 * Moves the fragment's three arguments, a class, an id and the template control, in and out of a
 * Bundle. Builder puts each non-null value under its key in Keys, and create attaches that bundle
 * as the arguments of a new fragment. Parser reads a bundle back, and into copies only the keys
 * that are present onto the fragment's fields. saveState and restoreState keep no instance state;
 * saveState only guarantees a non-null bundle is returned.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetSingleDropMenuFildeFragmentBundler {

    public static final String TAG = "WorksheetSingleDropMenuFildeFragmentBundler";

    public static Bundle saveState(WorksheetSingleDropMenuFildeFragment object, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorksheetSingleDropMenuFildeFragment object, Bundle bundle) {
        
    }
    
    /**
     * Builder and Parser share these key strings, so changing one stops arguments written under
     * the old key from being read.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);

    }

    public static Builder build() {
        return new Builder();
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

        public Class mClass() {
            // Class is stored as a Serializable; the value is cast through Utils.silentCast with
            // the field name and TAG, and a missing key gives null.
            return hasMClass() ? Utils.<Class> silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, WorksheetSingleDropMenuFildeFragmentBundler.TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            // A null bundle yields null instead of throwing.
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
         * Keys that are absent leave the fragment's existing field values untouched instead of
         * nulling them.
         */
        public void into(WorksheetSingleDropMenuFildeFragment object) {
            if (hasMClass()) object.mClass = mClass();
            if (hasMId()) object.mId = mId();
            if (hasMTemplateControl()) object.mTemplateControl = mTemplateControl();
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
         * Null values are never written, so Parser's has-checks report them as absent.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) bundle.putSerializable(Keys.M_CLASS, mClass);
            if (mId != null) bundle.putString(Keys.M_ID, mId);
            if (mTemplateControl != null) bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
            return bundle;
        }

        /**
         * Each call builds a new fragment with a new arguments bundle.
         */
        public WorksheetSingleDropMenuFildeFragment create() {
            WorksheetSingleDropMenuFildeFragment fragment = new WorksheetSingleDropMenuFildeFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
        
    }

}
