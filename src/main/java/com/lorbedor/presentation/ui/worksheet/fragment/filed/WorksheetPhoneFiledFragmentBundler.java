/*
 * Packs a class, an id and a WorksheetTemplateControl into a Bundle for
 * WorksheetPhoneFiledFragment and reads them back out. build() returns a Builder, whose create()
 * attaches the Bundle as the new fragment's arguments. parse() returns a Parser, whose into()
 * writes each key it finds onto the fragment's package-level fields. Keys ties writer and reader
 * together, and the save and restore hooks carry no state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetPhoneFiledFragmentBundler {

    /**
     * Tag string handed to Utils.silentCast when mClass is read back.
     */
    public static final String TAG = "WorksheetPhoneFiledFragmentBundler";

    public static Bundle saveState(WorksheetPhoneFiledFragment target, Bundle state) {
        // Nothing is written, so the caller gets its own Bundle back, or a fresh empty one for a
        // null state.
        Bundle bundle = state == null ? new Bundle() : state;
        
        return bundle;
    }

    public static void restoreState(WorksheetPhoneFiledFragment target, Bundle state) {
        
    }

    public static WorksheetPhoneFiledFragmentBundler.Builder build() {
        return new WorksheetPhoneFiledFragmentBundler.Builder();
    }

    public static WorksheetPhoneFiledFragmentBundler.Parser parse(Bundle bundle) {
        return new WorksheetPhoneFiledFragmentBundler.Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * All has* checks and getters go through this check, so a null Bundle behaves as one
         * holding no keys.
         */
        public boolean isNull() { return bundle == null; }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * An absent key gives null; a present one is passed to Utils.silentCast together with the
         * field name and the expected type name.
         */
        public Class mClass() {
            if (hasMClass()) {
                return Utils.silentCast(
                        "mClass",
                        bundle.getSerializable(Keys.M_CLASS),
                        java.lang.Class.class.getName(),
                        null, 
                        TAG
                );
            }
            return null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        /**
         * A missing key also gives null here, because Bundle.getString returns null when the key
         * is absent.
         */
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
         * Assigns a field only when its key exists, so values the fragment already holds are not
         * reset to null by a partial Bundle.
         */
        public void into(WorksheetPhoneFiledFragment target) {
            if (hasMClass()) target.mClass = mClass();
            if (hasMId()) target.mId = mId();
            if (hasMTemplateControl()) target.mTemplateControl = mTemplateControl();
        }
    }

    public static class Builder {
        private Class mClass;
        private String mId;
        private WorksheetTemplateControl mTemplateControl;


        /**
         * Use {@link WorksheetPhoneFiledFragmentBundler#build()} to instantiate the builder.
         */
        private Builder() {

        }

        public WorksheetPhoneFiledFragmentBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public WorksheetPhoneFiledFragmentBundler.Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public WorksheetPhoneFiledFragmentBundler.Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
            this.mTemplateControl = mTemplateControl;
            return this;
        }

        /**
         * Skipping null values keeps their keys out of the Bundle, which makes Parser.into() leave
         * those fragment fields untouched.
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

        /**
         * WorksheetPhoneFiledFragment dereferences mTemplateControl in setView and initData, so
         * mTemplateControl(...) must be set before this is called.
         */
        public WorksheetPhoneFiledFragment create () {
            WorksheetPhoneFiledFragment fragment = new WorksheetPhoneFiledFragment();
            fragment.setArguments(bundle());

            return fragment;
        }
    }

    /**
     * Writer and reader share these strings; a key changed in one place means Bundles stored under
     * the old key are no longer found.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }
}
