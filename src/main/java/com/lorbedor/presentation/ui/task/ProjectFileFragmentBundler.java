/*
 * Packs an optional folder id into a fragment argument Bundle and reads it back. Builder collects
 * the id and either returns the Bundle or creates a ProjectFileFragment with it set as arguments.
 * Parser wraps a Bundle that may be null, and its into method copies the id onto the fragment's
 * mFolderId field.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectFileFragmentBundler {
    public static final String TAG = "ProjectFileFragmentBundler";

    public interface Keys {
        String M_FOLDER_ID = "m_folder_id";
    }

    public static Builder build() {
        return  new ProjectFileFragmentBundler.Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new ProjectFileFragmentBundler.Parser(bundle);
    }

    /**
     * Returns the given state unchanged, or a new empty Bundle when state is null; nothing is read
     * from or written to target.
     */
    public static Bundle saveState(ProjectFileFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(ProjectFileFragment target, Bundle state) {}

    public static class Builder {
        private Builder() { }

        private String mFolderId;

        public Builder mFolderId(String mFolderId) {
            this.mFolderId = mFolderId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null id is left out of the Bundle entirely, so Parser.hasMFolderId reports false
            // instead of finding a null entry.
            if (mFolderId != null) {
                bundle.putString(Keys.M_FOLDER_ID, mFolderId);
            }
            return bundle;
        }

        public ProjectFileFragment create() {
            ProjectFileFragment fragment = new ProjectFileFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMFolderId() {
            return !isNull() && bundle.containsKey(Keys.M_FOLDER_ID);
        }

        public String mFolderId() {
            return isNull() ? null : bundle.getString(Keys.M_FOLDER_ID);
        }

        public void into(ProjectFileFragment target) {
            // The field is only overwritten when the key is present, so a value already on the
            // fragment stays when the arguments carry no id.
            if (hasMFolderId()) target.mFolderId = mFolderId();
        }
    }
}
