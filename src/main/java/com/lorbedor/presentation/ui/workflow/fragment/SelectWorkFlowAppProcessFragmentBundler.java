/*
 * Packs and unpacks the arguments of SelectWorkFlowAppProcessFragment. Builder collects project
 * id, app id and selected app, bundle() stores only the non-null ones, and create attaches that
 * Bundle to a new fragment. Parser reads the same keys back, and into copies only the keys
 * present, so absent values never overwrite the fragment's fields. saveState and restoreState keep
 * no state of their own.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;

public class SelectWorkFlowAppProcessFragmentBundler {
    public static final String TAG = "SelectWorkFlowAppProcessFragmentBundler";

    public interface Keys {
        /**
         * The Parser and Builder use these same string literals, so a key renamed here must be
         * renamed there too.
         */
        String M_PROJECT_ID = "m_project_id";
        String M_APP_ID = "m_app_id";
        String M_SELECTED_APP = "m_selected_app";
    }

    public static Bundle saveState(SelectWorkFlowAppProcessFragment target, Bundle state) {
        // A null state yields a fresh empty Bundle; otherwise the given one is returned unchanged
        // because nothing is saved.
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(SelectWorkFlowAppProcessFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every accessor checks this first, so a Parser over a null Bundle answers false or null
         * instead of throwing.
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMProjectId() {
            return !isNull() && this.bundle.containsKey("m_project_id");
        }

        public String mProjectId() {
              if (isNull()) return null;
              // Returns null both when the Bundle is null and when the key is missing, so callers
              // use hasMProjectId to tell the two apart.
              return bundle.getString("m_project_id");
        }

        public boolean hasMAppId() {
            return !isNull() && this.bundle.containsKey("m_app_id");
        }

        public String mAppId() {
              if (isNull()) return null;
              return bundle.getString("m_app_id");
        }

        public boolean hasMSelectedApp() {
            return !isNull() && this.bundle.containsKey("m_selected_app");
        }

        public HomeApp mSelectedApp() {
              if (isNull()) return null;
              // The stored value is a Parcelable assigned to HomeApp by type inference; a
              // different type under this key would fail at assignment.
              return bundle.getParcelable("m_selected_app");
        }

        /**
         * Each field is set only if its key exists, so a Bundle holding only m_app_id changes
         * mAppId and leaves mProjectId and mSelectedApp as they were.
         */
        public void into(SelectWorkFlowAppProcessFragment target) {
            if (hasMProjectId()) {
              target.mProjectId = mProjectId();
            }
            if (hasMAppId()) {
              target.mAppId = mAppId();
            }
            if (hasMSelectedApp()) {
              target.mSelectedApp = mSelectedApp();
            }
        }
    }

    public static class Builder {
        private String mProjectId;

        private String mAppId;

        private HomeApp mSelectedApp;

        private Builder() {
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mSelectedApp(HomeApp mSelectedApp) {
            this.mSelectedApp = mSelectedApp;
            return this;
        }

        public Bundle bundle() {
            Bundle mBundle = new Bundle();
            // Null values are left out rather than stored, so a Parser later reports them as
            // absent and into skips them.
            if (mProjectId != null) {
              mBundle.putString("m_project_id", mProjectId);
            }
            if (mAppId != null) {
              mBundle.putString("m_app_id", mAppId);
            }
            if (mSelectedApp != null) {
              mBundle.putParcelable("m_selected_app", mSelectedApp);
            }
            return mBundle;
        }

        /**
         * The fragment gets its values only through arguments; nothing is set on its fields until
         * those arguments are parsed.
         */
        public SelectWorkFlowAppProcessFragment create() {
            SelectWorkFlowAppProcessFragment mFragment = new SelectWorkFlowAppProcessFragment();
            Bundle mBundle = bundle();
            mFragment.setArguments(mBundle);
            return mFragment;
        }
    }
}
