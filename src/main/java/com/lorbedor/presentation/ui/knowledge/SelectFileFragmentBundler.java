/*
 * Writes and reads SelectFileFragment's arguments. Builder.create() makes the fragment with a
 * Bundle holding whichever of company, node and mOcrControl were set. Parser.into copies the keys
 * that are present back onto the fragment's fields. saveState and restoreState carry only node
 * across saved instance state, so company and mOcrControl come only from the arguments.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectFileFragmentBundler {
    public static final String TAG = "SelectFileFragmentBundler";

    public interface Keys {
        String COMPANY = "company";
        String NODE = "node";
        String M_OCR_CONTROL = "m_ocr_control";
    }

    /**
     * A null Bundle is ignored. node is overwritten only when its key is present; otherwise the
     * value taken from the arguments stays.
     */
    public static void restoreState(SelectFileFragment target, Bundle savedState) {
        if (savedState == null) return;
        if (savedState.containsKey(Keys.NODE))
            target.node = (Node) savedState.getParcelable(Keys.NODE);
    }

    /**
     * Reuses the given Bundle, or creates one if it is null. node is added only when it is
     * non-null, so a null node leaves no key and restoreState keeps the argument value.
     */
    public static Bundle saveState(SelectFileFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (target.node != null) bundle.putParcelable(Keys.NODE, target.node);
        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    /**
     * Each getter returns null when the bundle is null or its key is missing. Use the matching
     * hasX() to tell a missing key from a stored value.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle savedState) {
            bundle = savedState;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasCompany() {
            return !isNull() && bundle.containsKey(Keys.COMPANY);
        }

        @SuppressWarnings("unchecked")
        public Company company() {
            if (isNull()) return null;
            Object o = bundle.getParcelable(Keys.COMPANY);
            return (Company) o;
        }

        public boolean hasNode() {
            return !isNull() && bundle.containsKey(Keys.NODE);
        }

        @SuppressWarnings("unchecked")
        public Node node() {
            if (isNull()) return null;
            Object o = bundle.getParcelable(Keys.NODE);
            return (Node) o;
        }

        public boolean hasMOcrControl() {
            return !isNull() && bundle.containsKey(Keys.M_OCR_CONTROL);
        }

        @SuppressWarnings("unchecked")
        public WorksheetTemplateControl mOcrControl() {
            if (isNull()) return null;
            Object o = bundle.getParcelable(Keys.M_OCR_CONTROL);
            return (WorksheetTemplateControl) o;
        }

        /**
         * Only keys that are present overwrite fields, so a key missing from the Bundle keeps
         * whatever the fragment already held.
         */
        public void into(SelectFileFragment target) {
            if (hasCompany()) target.company = company();
            if (hasNode()) target.node = node();
            if (hasMOcrControl()) target.mOcrControl = mOcrControl();
        }
    }

    public static class Builder {
        private Company company;
        private Node node;
        private WorksheetTemplateControl mOcrControl;

        private Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder company(Company val) {
            company = val;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder node(Node val) {
            node = val;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder mOcrControl(WorksheetTemplateControl val) {
            mOcrControl = val;
            return this;
        }

        /**
         * Null values are left out entirely, so hasCompany(), hasNode() and hasMOcrControl() are
         * false for them on the reading side.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (company != null) bundle.putParcelable(Keys.COMPANY, company);
            if (node != null) bundle.putParcelable(Keys.NODE, node);
            if (mOcrControl != null) bundle.putParcelable(Keys.M_OCR_CONTROL, mOcrControl);
            return bundle;
        }

        public SelectFileFragment create() {
            SelectFileFragment fragment = new SelectFileFragment();
            // The values go in as fragment arguments, which the platform keeps when it recreates
            // the fragment, rather than being set as fields directly.
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
