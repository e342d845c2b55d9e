/*
 * Moves SelectFolderFragment's arguments and state in and out of Bundles. Builder collects
 * optional values, writes only the ones that were set under the Keys names, and create attaches
 * the result to a new fragment as its arguments. Parser reads such a bundle back, and into copies
 * the values present onto a fragment. saveState and restoreState form a separate pair for instance
 * state that covers company, node, locationType, isMove and companyId under their own key strings.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;

public class SelectFolderFragmentBundler {

    /**
     * Key names shared by Builder and Parser; saveState and restoreState use different strings.
     */
    public interface Keys {
        String COMPANY = "company";
        String NODE = "node";
        String LOCATION_TYPE = "location_type";
        String IS_MOVE = "is_move";
        String COMPANY_ID = "company_id";
        String M_SHOW_CHANGE_FILE_NAME = "m_show_change_file_name";
        String M_SAVE_FILE_NAME = "m_save_file_name";
    }

    public static final String TAG = "SelectFolderFragmentBundler";

    /**
     * Returns the bundle it wrote to, which is a new one when state is null.
     */
    public static Bundle saveState(SelectFolderFragment target, Bundle state) {
        // Writes into the given bundle when there is one, so a caller can pass the fragment's
        // outState.
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (target.company != null) {
            bundle.putParcelable("company", target.company);
        }
        if (target.node != null) {
            bundle.putParcelable("node", target.node);
        }
        // Primitives are always written; null objects are skipped, so restoreState leaves those
        // fields as they were.
        bundle.putInt("locationType", target.locationType);
        bundle.putBoolean("isMove", target.isMove);
        if (target.companyId != null) {
            bundle.putString("companyId", target.companyId);
        }
        return bundle;
    }

    public static void restoreState(SelectFolderFragment target, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("company")) {
            target.company = (Company) state.getParcelable("company");
        }
        if (state.containsKey("node")) {
            target.node = (Node) state.getParcelable("node");
        }
        // Using the current field as the default keeps its value when the key is absent.
        target.locationType = state.getInt("locationType", target.locationType);
        target.isMove = state.getBoolean("isMove", target.isMove);
        if (state.containsKey("companyId")) {
            target.companyId = state.getString("companyId");
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    /**
     * Each setter returns the builder for chaining, and calling one again replaces the earlier
     * value.
     */
    public static class Builder {
        private Company company;

        private Node node;

        /**
         * Boxed types let null mean "not given", so an unset value adds no key and Parser leaves
         * the fragment's field alone.
         */
        private Integer locationType;

        private Boolean isMove;

        private String companyId;

        private Boolean mShowChangeFileName;

        private String mSaveFileName;

        private Builder() {
        }

        public Builder company(Company company) {
            this.company = company;
            return this;
        }

        public Builder node(Node node) {
            this.node = node;
            return this;
        }

        public Builder locationType(int locationType) {
            this.locationType = locationType;
            return this;
        }

        public Builder isMove(boolean isMove) {
            this.isMove = isMove;
            return this;
        }

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder mShowChangeFileName(boolean mShowChangeFileName) {
            this.mShowChangeFileName = mShowChangeFileName;
            return this;
        }

        public Builder mSaveFileName(String mSaveFileName) {
            this.mSaveFileName = mSaveFileName;
            return this;
        }

        /**
         * Builds a fresh bundle on each call; for example, with only node and isMove(true) set, it
         * holds just the node and is_move keys.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (company != null) {
                bundle.putParcelable(Keys.COMPANY, company);
            }
            if (node != null) {
                bundle.putParcelable(Keys.NODE, node);
            }
            if (locationType != null) {
                bundle.putInt(Keys.LOCATION_TYPE, locationType);
            }
            if (isMove != null) {
                bundle.putBoolean(Keys.IS_MOVE, isMove);
            }
            if (companyId != null) {
                bundle.putString(Keys.COMPANY_ID, companyId);
            }
            if (mShowChangeFileName != null) {
                bundle.putBoolean(Keys.M_SHOW_CHANGE_FILE_NAME, mShowChangeFileName);
            }
            if (mSaveFileName != null) {
                bundle.putString(Keys.M_SAVE_FILE_NAME, mSaveFileName);
            }
            return bundle;
        }

        /**
         * The new fragment gets the bundle as it is now; later setter calls do not change it.
         */
        public SelectFolderFragment create() {
            SelectFolderFragment fragment = new SelectFolderFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        /**
         * May be null; every accessor checks for that and returns null or the supplied default.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * The has methods test key presence, which is how into tells an absent value apart from a
         * stored default.
         */
        public boolean hasCompany() {
            return !isNull() && bundle.containsKey(Keys.COMPANY);
        }

        public Company company() {
            if (isNull()) return null;
            return (Company) bundle.getParcelable(Keys.COMPANY);
        }

        public boolean hasNode() {
            return !isNull() && bundle.containsKey(Keys.NODE);
        }

        public Node node() {
            if (isNull()) return null;
            return (Node) bundle.getParcelable(Keys.NODE);
        }

        public boolean hasLocationType() {
            return !isNull() && bundle.containsKey(Keys.LOCATION_TYPE);
        }

        /**
         * Returns defaultValue when the bundle is null or has no location_type entry.
         */
        public int locationType(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.LOCATION_TYPE, defaultValue);
        }

        public boolean hasIsMove() {
            return !isNull() && bundle.containsKey(Keys.IS_MOVE);
        }

        public boolean isMove(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.IS_MOVE, defaultValue);
        }

        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            if (isNull()) return null;
            return bundle.getString(Keys.COMPANY_ID);
        }

        public boolean hasMShowChangeFileName() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_CHANGE_FILE_NAME);
        }

        public boolean mShowChangeFileName(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_SHOW_CHANGE_FILE_NAME, defaultValue);
        }

        public boolean hasMSaveFileName() {
            return !isNull() && bundle.containsKey(Keys.M_SAVE_FILE_NAME);
        }

        public String mSaveFileName() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SAVE_FILE_NAME);
        }

        /**
         * Copies only keys that are present, so fields already set on target survive; with a null
         * bundle nothing changes.
         */
        public void into(SelectFolderFragment target) {
            if (hasCompany()) {
                target.company = company();
            }
            if (hasNode()) {
                target.node = node();
            }
            if (hasLocationType()) {
                target.locationType = locationType(target.locationType);
            }
            if (hasIsMove()) {
                target.isMove = isMove(target.isMove);
            }
            if (hasCompanyId()) {
                target.companyId = companyId();
            }
            if (hasMShowChangeFileName()) {
                target.mShowChangeFileName = mShowChangeFileName(target.mShowChangeFileName);
            }
            if (hasMSaveFileName()) {
                target.mSaveFileName = mSaveFileName();
            }
        }
    }
}
