/*
 * Packs the three arguments of the money field fragment into a Bundle and reads them back. Builder
 * collects mClass, mId and the template control; bundle() writes each non-null one under its key
 * in Keys, and create() makes the fragment with that bundle as its arguments. Parser wraps a
 * bundle that may be null, and into copies each value whose key is present onto the fragment's
 * fields. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetMoneyFiledFragmentBundler {
    /**
     * Tag passed to Utils.silentCast when reading mClass.
     */
    public static final String TAG = "WorksheetMoneyFiledFragmentBundler";

    /**
     * Bundle keys shared by Builder and Parser; renaming one stops Parser from finding values in
     * bundles written under the old key.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }

    /**
     * No fields are kept across state saves, so after the null check nothing is restored.
     */
    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragment injectionTarget, Bundle savedState) {
        if (savedState == null) {
            return;
        }
    }

    /**
     * Returns the given bundle untouched, or a new empty one when it is null, so callers always
     * get a non-null Bundle.
     */
    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragment injectionSource, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    /**
     * Starts a fresh Builder with all three values null.
     */
    public static com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler.Builder build() {
        return new com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler.Builder();
    }

    /**
     * A null bundle is accepted; the Parser then reports isNull, and all three getters return
     * null.
     */
    public static com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler.Parser parse(Bundle bundle) {
        return new com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler.Parser(bundle);
    }

    /**
     * Setters return the builder so calls can be chained; a value that is never set stays null and
     * is left out of the bundle.
     */
    public static class Builder {

        private Class mClass;
        private String mId;
        private com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mTemplateControl;

        private Builder() {
            super();
        }

        public com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler.Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler.Builder mTemplateControl(com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mTemplateControl) {
            this.mTemplateControl = mTemplateControl;
            return this;
        }

        /**
         * Each value is written only when non-null, so an absent value produces no key and
         * Parser.into leaves the matching fragment field unchanged.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                // Class implements Serializable, so it is stored with putSerializable.
                bundle.putSerializable(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler.Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler.Keys.M_ID, mId);
            }
            if (mTemplateControl != null) {
                // The template control is stored with putParcelable and read back with
                // getParcelable under the same key.
                bundle.putParcelable(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler.Keys.M_TEMPLATE_CONTROL, mTemplateControl);
            }
            return bundle;
        }

        /**
         * Each call creates a new fragment and a new argument bundle from the builder's current
         * values.
         */
        public com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragment create() {
            com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragment fragment = new com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

    }

    /**
     * Read-only view over a bundle that may be null; each accessor checks isNull first, either
     * directly or through its has method.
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
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler.Keys.M_CLASS);
        }

        /**
         * Returns null when the key is absent; otherwise the stored value goes through
         * Utils.silentCast against java.lang.Class before the cast.
         */
        public Class mClass() {
            if (hasMClass()) {
                return (Class) Utils.silentCast("mClass", bundle.getSerializable(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler.Keys.M_CLASS), "java.lang.Class", null, com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler.TAG);
            }
            return null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler.Keys.M_ID);
        }

        public String mId() {
            if (isNull()) {
                return null;
            }
            // Bundle.getString gives null for a missing key, so no has check is needed here.
            return bundle.getString(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler.Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler.Keys.M_TEMPLATE_CONTROL);
        }

        public com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mTemplateControl() {
            if (isNull()) {
                return null;
            }
            // As with mId, a missing key yields null from getParcelable.
            return bundle.getParcelable(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler.Keys.M_TEMPLATE_CONTROL);
        }

        /**
         * Assigns only fields whose key is present, so a bundle lacking a key keeps the fragment's
         * current value instead of overwriting it with null; a null bundle changes nothing.
         */
        public void into(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragment injectionTarget) {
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
