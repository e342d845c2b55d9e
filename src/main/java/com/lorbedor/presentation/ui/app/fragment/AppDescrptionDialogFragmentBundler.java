/*
 * Moves the description dialog's inputs through a Bundle. Builder gathers an optional
 * AppDetailData and an optional edit flag. bundle() writes only the values that were set, and
 * create() attaches them as the arguments of a new fragment. Parser reads those keys back from any
 * Bundle, including null, and into copies only the keys that are present onto the fragment.
 * saveState and restoreState store nothing.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppDetailData;

@SuppressWarnings("ALL")
public class AppDescrptionDialogFragmentBundler {

    public static final String TAG = "AppDescrptionDialogFragmentBundler";

    /**
     * These keys are shared by Builder.bundle and Parser. Renaming one stops existing argument
     * bundles from being read.
     */
    public interface Keys {
        String M_APP_DETAIL_DATA = "m_app_detail_data";
        String M_CAN_EDIT = "m_can_edit";
    }

    /**
     * Returns the given bundle, or a new empty one when it is null; no field is written.
     */
    public static Bundle saveState(AppDescrptionDialogFragment target, Bundle savedState) {
        Bundle state = savedState;
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AppDescrptionDialogFragment target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    public static class Builder {
        private AppDetailData mAppDetailData;

        /**
         * The flag is boxed so that "never set" (null) differs from false, and only a set value is
         * written.
         */
        private Boolean mCanEdit;

        private Builder() {
        }

        public Builder mAppDetailData(AppDetailData mAppDetailData) {
            this.mAppDetailData = mAppDetailData;
            return this;
        }

        public Builder mCanEdit(boolean mCanEdit) {
            this.mCanEdit = mCanEdit;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null value is skipped, so the key is absent and Parser.into leaves the fragment
            // field untouched.
            if (mAppDetailData != null) {
                bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
            }
            if (mCanEdit != null) {
                bundle.putBoolean(Keys.M_CAN_EDIT, mCanEdit);
            }
            return bundle;
        }
        public AppDescrptionDialogFragment create() {
            AppDescrptionDialogFragment fragment = new AppDescrptionDialogFragment();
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
            // parse accepts a null bundle, and every reader checks this before touching it.
            return bundle == null;
        }

        public boolean hasMAppDetailData() {
            // This is true only for a present key, even if the stored value is null.
            return !isNull() && bundle.containsKey(Keys.M_APP_DETAIL_DATA);
        }

        public AppDetailData mAppDetailData() {
            if(isNull()){
                return null;
            }
            AppDetailData value = bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
            return value;
        }

        public boolean hasMCanEdit() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT);
        }

        /**
         * def is returned both when the bundle is null and when the key is missing, through
         * getBoolean's default.
         */
        public boolean mCanEdit(boolean def) {
            if(isNull()){
                return def;
            }
            boolean value = bundle.getBoolean(Keys.M_CAN_EDIT, def);
            return value;
        }


        public void into(AppDescrptionDialogFragment target) {
            // Missing keys leave fields as they are. For example, a bundle built without
            // mCanEdit(...) leaves mCanEdit at false.
            if(hasMAppDetailData()){
                target.mAppDetailData = mAppDetailData();
            }
            if(hasMCanEdit()){
                // The key is known to be present here, so the current field value acts only as a
                // formal default.
                target.mCanEdit = mCanEdit(target.mCanEdit);
            }
        }
    }
}
