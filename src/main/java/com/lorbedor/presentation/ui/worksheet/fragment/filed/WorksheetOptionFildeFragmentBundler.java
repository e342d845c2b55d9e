/*
 * Packs a class, an id and a WorksheetTemplateControl into a Bundle and reads them back for
 * WorksheetOptionFildeFragment. Builder collects the values, and create() sets the resulting
 * Bundle as a new fragment's arguments. parse(bundle) wraps a Bundle in a Parser, and its into()
 * copies each present entry onto the fragment's fields. Both sides read from the shared Keys
 * constants, so a Bundle written by one is readable by the other. saveState and restoreState
 * handle no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetOptionFildeFragmentBundler {

    /**
     * Passed as the tag argument to Utils.silentCast when mClass is read back.
     */
    public static final String TAG = "WorksheetOptionFildeFragmentBundler";

    public static Bundle saveState(WorksheetOptionFildeFragment target, Bundle state) {
        // No instance state is kept, so this returns the given Bundle unchanged, or a new empty
        // one when it is null.
        Bundle bundle = state == null ? new Bundle() : state;

        return bundle;
    }

    public static void restoreState(WorksheetOptionFildeFragment target, Bundle state) {

    }

    @SuppressWarnings("unchecked")
    public static WorksheetOptionFildeFragmentBundler.Builder build() {
        return new WorksheetOptionFildeFragmentBundler.Builder();
    }

    @SuppressWarnings("unchecked")
    public static WorksheetOptionFildeFragmentBundler.Parser parse(Bundle bundle) {
        return new WorksheetOptionFildeFragmentBundler.Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every has* check starts here, so a Parser built on a null Bundle reports no keys and its
         * getters return null.
         */
        public boolean isNull() { return bundle == null; }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Returns null when the key is absent; otherwise the stored Serializable goes through
         * Utils.silentCast with the field name and the expected type name.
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

        public String mId() {
            if (isNull()) return null;
            // Bundle.getString yields null for a missing key, so this getter needs no hasMId check
            // of its own.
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
         * Only keys present in the Bundle overwrite the target, so a field missing from the
         * arguments keeps whatever value the fragment already holds.
         */
        public void into(WorksheetOptionFildeFragment target) {
            if (hasMClass()) target.mClass = mClass();
            if (hasMId()) target.mId = mId();
            if (hasMTemplateControl()) target.mTemplateControl = mTemplateControl();
        }
    }

    public static class Builder {
        private String mId;
        private Class mClass;
        private WorksheetTemplateControl mTemplateControl;


        /**
         * Use {@link WorksheetOptionFildeFragmentBundler#build()} to instantiate the builder.
         */
        private Builder() {

        }

        public WorksheetOptionFildeFragmentBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public WorksheetOptionFildeFragmentBundler.Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public WorksheetOptionFildeFragmentBundler.Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
            this.mTemplateControl = mTemplateControl;
            return this;
        }

        /**
         * Null values are left out rather than stored, so the Parser's has* checks later report
         * them as absent and into() skips them.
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

        public WorksheetOptionFildeFragment create() {
            WorksheetOptionFildeFragment fragment = new WorksheetOptionFildeFragment();
            // The fragment receives its values only through this arguments Bundle, which
            // parse(...).into() later copies onto its fields.
            fragment.setArguments(bundle());

            return fragment;
        }
    }

    /**
     * Key strings shared by Builder.bundle() and Parser; changing one means Bundles written under
     * the old key are no longer found.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }
}
