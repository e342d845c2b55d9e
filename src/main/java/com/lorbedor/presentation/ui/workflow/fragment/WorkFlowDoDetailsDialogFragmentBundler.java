package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

/**
 * {@link WorkFlowDoDetailsDialogFragmentBundler} is a Bundler class for {@link WorkFlowDoDetailsDialogFragment}
 */
public class WorkFlowDoDetailsDialogFragmentBundler {
    public static final String TAG = "WorkFlowDoDetailsDialogFragmentBundler";

    /**
     * For keys which are used to bundle variables for the binded class
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_WORKSHEET_ID = "m_worksheet_id";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_GET_TYPE = "m_get_type";
    }

    /**
     * Static method which returns {@link Builder} to put variables to bundle
     *
     * @return Builder instance
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Method which returns {@link Parser} for binded class to read variables from bundle
     *
     * @return Parser instance
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Class to create bundles for binded class variables
     */
    public static class Builder {
        /**
         * Reference types stay null until set. Only non-null values are written to the bundle.
         */
        private String mAppId;

        private String mWorksheetId;

        private WorkSheetView mWorkSheetView;

        /**
         * Boxed so that "not set" differs from 0 and no key gets written.
         */
        private Integer mGetType;

        private Builder() {
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorksheetId(String mWorksheetId) {
            this.mWorksheetId = mWorksheetId;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        /**
         * Method to bundle variables to bundler
         *
         * @return Bundle with initialised variables
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorksheetId != null) {
                bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            // An absent key means into() keeps the field's current value.
            if (mGetType != null) {
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }
            return bundle;
        }

        /**
         * Method to create new Fragment {@link WorkFlowDoDetailsDialogFragment} with bundles attached to it
         *
         * @return Fragment instance with bundle variables attached
         */
        public WorkFlowDoDetailsDialogFragment create() {
            WorkFlowDoDetailsDialogFragment fragment = new WorkFlowDoDetailsDialogFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Class to read variables from bundle
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Method should always be called before trying to get any value from {@link Parser}
         *
         * @return true if bundle is null
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Method to check whether bundler contains {@link Keys#M_APP_ID}
         *
         * @return {@code true} if key {@link Keys#M_APP_ID} is available in bundle, otherwise {@code false}
         */
        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        /**
         * Method to get value for {@link Keys#M_APP_ID}
         *
         * @return {@link Keys#M_APP_ID} if available, otherwise {@code null}
         */
        public String mAppId() {
            if (isNull()) {
                return null;
            }
            // Returns null when the bundle has no such key.
            return bundle.getString(Keys.M_APP_ID);
        }

        /**
         * Method to check whether bundler contains {@link Keys#M_WORKSHEET_ID}
         *
         * @return {@code true} if key {@link Keys#M_WORKSHEET_ID} is available in bundle, otherwise {@code false}
         */
        public boolean hasMWorksheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        /**
         * Method to get value for {@link Keys#M_WORKSHEET_ID}
         *
         * @return {@link Keys#M_WORKSHEET_ID} if available, otherwise {@code null}
         */
        public String mWorksheetId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_WORKSHEET_ID);
        }

        /**
         * Method to check whether bundler contains {@link Keys#M_WORK_SHEET_VIEW}
         *
         * @return {@code true} if key {@link Keys#M_WORK_SHEET_VIEW} is available in bundle, otherwise {@code false}
         */
        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * Method to get value for {@link Keys#M_WORK_SHEET_VIEW}
         *
         * @return {@link Keys#M_WORK_SHEET_VIEW} if available, otherwise {@code null}
         */
        public WorkSheetView mWorkSheetView() {
            if (isNull()) {
                return null;
            }
            // Returns null when absent. The object comes back through Parcelable and may not be
            // the same instance.
            return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * Method to check whether bundler contains {@link Keys#M_GET_TYPE}
         *
         * @return {@code true} if key {@link Keys#M_GET_TYPE} is available in bundle, otherwise {@code false}
         */
        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * Method to get value for {@link Keys#M_GET_TYPE}
         *
         * @return {@link Keys#M_GET_TYPE} if available, otherwise {@code defaultVal}
         */
        public int mGetType(int defaultVal) {
            if (isNull()) {
                return defaultVal;
            }
            // The default is used when the key is missing. Example: no key and defaultVal -1 gives
            // -1.
            return bundle.getInt(Keys.M_GET_TYPE, defaultVal);
        }

        /**
         * Method to get {@link WorkFlowDoDetailsDialogFragment} with variables from bundle.
         *
         * @param workFlowDoDetailsDialogFragment for which bundle is made
         */
        public void into(WorkFlowDoDetailsDialogFragment workFlowDoDetailsDialogFragment) {
            // Each field is assigned only when its key is present, so fields whose keys are
            // missing keep their earlier values.
            if (hasMAppId()) {
                workFlowDoDetailsDialogFragment.mAppId = mAppId();
            }
            if (hasMWorksheetId()) {
                workFlowDoDetailsDialogFragment.mWorksheetId = mWorksheetId();
            }
            if (hasMWorkSheetView()) {
                workFlowDoDetailsDialogFragment.mWorkSheetView = mWorkSheetView();
            }
            if (hasMGetType()) {
                // The field's own value is passed as the default, so it cannot change when the key
                // is absent.
                workFlowDoDetailsDialogFragment.mGetType = mGetType(workFlowDoDetailsDialogFragment.mGetType);
            }
        }
    }

    /**
     * Method to save variables from fragment {@link WorkFlowDoDetailsDialogFragment} to {@link Bundle}
     */
    public static Bundle saveState(WorkFlowDoDetailsDialogFragment workFlowDoDetailsDialogFragment, Bundle bundle) {
        // Returns a non-null bundle but saves no fields, so only the arguments carry state through
        // recreation.
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Method to restore variables to fragment {@link WorkFlowDoDetailsDialogFragment} from bundle
     */
    public static void restoreState(final WorkFlowDoDetailsDialogFragment workFlowDoDetailsDialogFragment, final Bundle bundle) {
    }
}
