/*
 * Packs the three arguments of the number field fragment into a Bundle and reads them back.
 * Builder gathers mClass, mId and the template control; bundle() stores each non-null one under
 * its key in Keys, and create() makes a fragment with that bundle as its arguments. Parser wraps a
 * bundle that may be null, and into copies each present value onto the fragment's fields.
 * saveState and restoreState have no fields to carry.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetNumberFiledFragmentBundler {
    /**
     * Tag passed to Utils.silentCast when reading mClass.
     */
    public static final String TAG = "WorksheetNumberFiledFragmentBundler";

    /**
     * Key names used by both Builder and Parser; changing one means bundles written under the old
     * name are no longer read.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }

    /**
     * There are no saved-state fields, so after the null check nothing is restored.
     */
    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragment injectionTarget, Bundle savedState) {
        if (savedState == null) {
            return;
        }
    }

    /**
     * Returns the bundle it is given, or a new empty one when that is null, so the result is
     * always non-null.
     */
    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragment injectionSource, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    /**
     * Starts a new Builder whose three values are all null.
     */
    public static com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler.Builder build() {
        return new com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler.Builder();
    }

    /**
     * A null bundle is allowed; the Parser then reports isNull, and each getter returns null.
     */
    public static com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler.Parser parse(Bundle bundle) {
        return new com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler.Parser(bundle);
    }

    /**
     * Chained setters record the values; any value left null is omitted from the bundle.
     */
    public static class Builder {

        private Class mClass;
        private String mId;
        private com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mTemplateControl;

        private Builder() {
            super();
        }

        public com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler.Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler.Builder mTemplateControl(com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mTemplateControl) {
            this.mTemplateControl = mTemplateControl;
            return this;
        }

        /**
         * Only non-null values are written, so an unset value leaves no key, and Parser.into then
         * keeps the fragment's existing field.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                // Class implements Serializable, so putSerializable stores it.
                bundle.putSerializable(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler.Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler.Keys.M_ID, mId);
            }
            if (mTemplateControl != null) {
                // The template control goes in with putParcelable and comes back with
                // getParcelable under the same key.
                bundle.putParcelable(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler.Keys.M_TEMPLATE_CONTROL, mTemplateControl);
            }
            return bundle;
        }

        /**
         * Every call makes a new fragment and a new argument bundle from the builder's current
         * values.
         */
        public com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragment create() {
            com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragment fragment = new com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

    }

    /**
     * Read-only view over a bundle that may be null; each accessor checks isNull first, directly
     * or through its has method.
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
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler.Keys.M_CLASS);
        }

        /**
         * Gives null when the key is absent; otherwise the stored value is passed through
         * Utils.silentCast against java.lang.Class before the cast.
         */
        public Class mClass() {
            if (hasMClass()) {
                return (Class) Utils.silentCast("mClass", bundle.getSerializable(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler.Keys.M_CLASS), "java.lang.Class", null, com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler.TAG);
            }
            return null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler.Keys.M_ID);
        }

        public String mId() {
            if (isNull()) {
                return null;
            }
            // Bundle.getString returns null for a missing key, so the has check can be skipped
            // here.
            return bundle.getString(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler.Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler.Keys.M_TEMPLATE_CONTROL);
        }

        public com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mTemplateControl() {
            if (isNull()) {
                return null;
            }
            // As with mId, a missing key makes getParcelable return null.
            return bundle.getParcelable(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler.Keys.M_TEMPLATE_CONTROL);
        }

        /**
         * Only fields whose key is present are assigned, so a missing key keeps the fragment's
         * current value rather than nulling it; a null bundle changes nothing.
         */
        public void into(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragment injectionTarget) {
            if (hasMClass()) {
                injectionTarget.mClass = mClass();
            }
            if (hasMId()) {
                injectionTarget.mId = mId();
            }
            if (hasMTemplateControl()) {
                injectionTarget.mTemplateControl = mTemplateControl();
            }
        }
    }
}
