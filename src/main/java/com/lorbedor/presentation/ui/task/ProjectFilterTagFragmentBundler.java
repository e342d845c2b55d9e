/*
 * Packs the fragment's five arguments into a Bundle and reads them back. Builder collects optional
 * values, and bundle() writes only those that were set, so a missing key later means "not given";
 * create() attaches that bundle as a new fragment's arguments. Parser wraps a bundle that may be
 * null and answers has-checks and getters that fall back to null or a default. Its into method
 * copies only the keys that are present onto the fragment's fields, leaving the others at their
 * initial values. restoreState keeps nothing, and saveState only makes sure a Bundle exists.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

public class ProjectFilterTagFragmentBundler {

    /**
     * Builder writes and Parser reads through these same constants; a value round-trips only when
     * both sides use one key.
     */
    public interface Keys {
        String IS_SELECT_COLOR = "is_select_color";
        String M_PROJECT_ID = "m_project_id";
        String M_COMPANY_ID = "m_company_id";
        String M_SELECTED_TAG_LIST = "m_selected_tag_list";
        String M_SELECTED_CUSTOM_OPTION_LIST = "m_selected_custom_option_list";
    }

    public static final String TAG = "ProjectFilterTagFragmentBundler";

    public static void restoreState(ProjectFilterTagFragment target, Bundle state) {
    }

    /**
     * Returns the given bundle unchanged, or a new empty one when it is null, so callers always
     * get a non-null Bundle; no fragment state is written.
     */
    public static Bundle saveState(ProjectFilterTagFragment target, final Bundle state) {
        Bundle bundle = state;
        if (state == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every getter and has-check tests this first, so parsing a null bundle yields nulls and
         * defaults instead of failing.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasIsSelectColor() {
            return !isNull() && bundle.containsKey(Keys.IS_SELECT_COLOR);
        }

        /**
         * With a null bundle or no key, the result is defaultValue; for example, a missing key
         * with defaultValue true gives true.
         */
        public boolean isSelectColor(final boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.IS_SELECT_COLOR, defaultValue);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
        }

        public String mCompanyId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_COMPANY_ID);
        }

        public boolean hasMSelectedTagList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_TAG_LIST);
        }

        public java.util.ArrayList<TaskTagVM> mSelectedTagList() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.M_SELECTED_TAG_LIST);
        }

        public boolean hasMSelectedCustomOptionList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_CUSTOM_OPTION_LIST);
        }

        public java.util.ArrayList<TaskProjectOption> mSelectedCustomOptionList() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.M_SELECTED_CUSTOM_OPTION_LIST);
        }

        public void into(final ProjectFilterTagFragment target) {
            // The field's current value is passed as the default, although the has-check already
            // guarantees the key exists.
            if (hasIsSelectColor()) target.isSelectColor = isSelectColor(target.isSelectColor);
            if (hasMProjectId()) target.mProjectId = mProjectId();
            if (hasMCompanyId()) target.mCompanyId = mCompanyId();
            // This replaces the fragment's list object with the bundle's list rather than adding
            // to the existing one.
            if (hasMSelectedTagList()) target.mSelectedTagList = mSelectedTagList();
            if (hasMSelectedCustomOptionList()) target.mSelectedCustomOptionList = mSelectedCustomOptionList();
        }
    }

    public static class Builder {
        /**
         * Boxed so that null means "not set"; bundle() then omits the key, and Parser leaves the
         * fragment's false default alone.
         */
        private Boolean isSelectColor;

        private String mProjectId;

        private String mCompanyId;

        private java.util.ArrayList<TaskTagVM> mSelectedTagList;

        private java.util.ArrayList<TaskProjectOption> mSelectedCustomOptionList;

        private Builder() {
        }

        public Builder isSelectColor(final boolean isSelectColor) {
            this.isSelectColor = isSelectColor;
            return this;
        }

        public Builder mProjectId(final String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mCompanyId(final String mCompanyId) {
            this.mCompanyId = mCompanyId;
            return this;
        }

        public Builder mSelectedTagList(final java.util.ArrayList<TaskTagVM> mSelectedTagList) {
            this.mSelectedTagList = mSelectedTagList;
            return this;
        }

        public Builder mSelectedCustomOptionList(final java.util.ArrayList<TaskProjectOption> mSelectedCustomOptionList) {
            this.mSelectedCustomOptionList = mSelectedCustomOptionList;
            return this;
        }

        /**
         * Each call builds a fresh Bundle; for example, build().mProjectId("p").bundle() holds
         * only m_project_id.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (isSelectColor != null) bundle.putBoolean(Keys.IS_SELECT_COLOR, isSelectColor);
            if (mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            if (mCompanyId != null) bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
            if (mSelectedTagList != null) bundle.putParcelableArrayList(Keys.M_SELECTED_TAG_LIST, mSelectedTagList);
            if (mSelectedCustomOptionList != null) bundle.putParcelableArrayList(Keys.M_SELECTED_CUSTOM_OPTION_LIST, mSelectedCustomOptionList);
            return bundle;
        }

        /**
         * Each call makes a new fragment whose arguments come from a new bundle() call.
         */
        public ProjectFilterTagFragment create() {
            ProjectFilterTagFragment fragment = new com.lorbedor.presentation.ui.task.ProjectFilterTagFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
