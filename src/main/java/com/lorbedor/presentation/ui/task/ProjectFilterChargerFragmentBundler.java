/*
 * Packs an optional folder id and an optional charge id string into a fragment argument Bundle,
 * and reads them back. Builder collects both values and either returns the Bundle or creates a
 * ProjectFilterChargerFragment with it as arguments. Parser wraps a Bundle that may be null, and
 * its into method copies whichever keys are present onto the fragment's public fields.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectFilterChargerFragmentBundler {
    public static final String TAG = "ProjectFilterChargerFragmentBundler";

    public interface Keys {
        String M_FOLDER_ID = "m_folder_id";
        String M_CHARGE_IDS = "m_charge_ids";
    }

    public static Builder build() {
        return  new ProjectFilterChargerFragmentBundler.Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new ProjectFilterChargerFragmentBundler.Parser(bundle);
    }

    /**
     * Returns the given state unchanged, or a new empty Bundle when state is null; target is
     * neither read nor written.
     */
    public static Bundle saveState(ProjectFilterChargerFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(ProjectFilterChargerFragment target, Bundle state) {}

    public static class Builder {
        private Builder() { }

        private String mFolderId;

        private String mChargeIds;

        public Builder mFolderId(String mFolderId) {
            this.mFolderId = mFolderId;
            return this;
        }

        public Builder mChargeIds(String mChargeIds) {
            this.mChargeIds = mChargeIds;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Each value is written only when it is non-null, so a Builder given only a folder id
            // produces a Bundle holding just M_FOLDER_ID.
            if (mFolderId != null) {
                bundle.putString(Keys.M_FOLDER_ID, mFolderId);
            }
            if (mChargeIds != null) {
                bundle.putString(Keys.M_CHARGE_IDS, mChargeIds);
            }
            return bundle;
        }

        public ProjectFilterChargerFragment create() {
            ProjectFilterChargerFragment fragment = new ProjectFilterChargerFragment();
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
            // With a null Bundle the getters return null instead of throwing, and the has methods
            // return false.
            return isNull() ? null : bundle.getString(Keys.M_FOLDER_ID);
        }

        public boolean hasMChargeIds() {
            return !isNull() && bundle.containsKey(Keys.M_CHARGE_IDS);
        }

        public String mChargeIds() {
            return isNull() ? null : bundle.getString(Keys.M_CHARGE_IDS);
        }

        /**
         * Each field is set on its own, and only when its key is present. For a Bundle without
         * M_CHARGE_IDS, target.mChargeIds keeps whatever value it already had.
         */
        public void into(ProjectFilterChargerFragment target) {
            if (hasMFolderId()) target.mFolderId = mFolderId();
            if (hasMChargeIds()) target.mChargeIds = mChargeIds();
        }
    }
}
