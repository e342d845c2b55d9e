package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowFilter;

/**
 * {@link WorkFlowCompleteFilterFirstFragmentBundler} is a Bundler class for {@link WorkFlowCompleteFilterFirstFragment}
 */
public class WorkFlowCompleteFilterFirstFragmentBundler {
    /**
     * Tag name for this bundler; none of the methods shown here read it.
     */
    public static final String TAG = "WorkFlowCompleteFilterFirstFragmentBundler";

    /**
     * For keys which are used to bundle variables for the binded class
     */
    public interface Keys {
        /**
         * Bundle keys are fixed strings, so renaming one breaks reading of bundles built with the
         * old name.
         */
        String M_FILTER_TYPE = "m_filter_type";
        String M_WORK_FLOW_FILTER = "m_work_flow_filter";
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
         * Boxed so that null means "never set"; bundle() then leaves the key out instead of
         * writing a default.
         */
        private Integer mFilterType;

        private WorkFlowFilter mWorkFlowFilter;

        private Builder() {
        }

        public Builder mFilterType(int mFilterType) {
            this.mFilterType = mFilterType;
            return this;
        }

        public Builder mWorkFlowFilter(WorkFlowFilter mWorkFlowFilter) {
            this.mWorkFlowFilter = mWorkFlowFilter;
            return this;
        }

        /**
         * Method to bundle variables to bundler
         *
         * @return Bundle with initialised variables
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // The key is only written when the setter was called, which lets the parser's
            // hasMFilterType() tell "unset" apart from a real 0.
            if (mFilterType != null) {
                bundle.putInt(Keys.M_FILTER_TYPE, mFilterType);
            }
            if (mWorkFlowFilter != null) {
                // Stored as a Parcelable, so the fragment may get back a different instance than
                // the one passed in.
                bundle.putParcelable(Keys.M_WORK_FLOW_FILTER, mWorkFlowFilter);
            }
            return bundle;
        }

        /**
         * Method to create new Fragment {@link WorkFlowCompleteFilterFirstFragment} with bundles attached to it
         *
         * @return Fragment instance with bundle variables attached
         */
        public WorkFlowCompleteFilterFirstFragment create() {
            WorkFlowCompleteFilterFirstFragment fragment = new WorkFlowCompleteFilterFirstFragment();
            // Putting the values in the arguments bundle lets the system rebuild the fragment with
            // the same values after recreation.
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
         * Method to check whether bundler contains {@link Keys#M_FILTER_TYPE}
         *
         * @return {@code true} if key {@link Keys#M_FILTER_TYPE} is available in bundle, otherwise {@code false}
         */
        public boolean hasMFilterType() {
            // False for a null bundle as well as for a missing key, so callers need no separate
            // null check.
            return !isNull() && bundle.containsKey(Keys.M_FILTER_TYPE);
        }

        /**
         * Method to get value for {@link Keys#M_FILTER_TYPE}
         *
         * @return {@link Keys#M_FILTER_TYPE} if available, otherwise {@code defaultVal}
         */
        public int mFilterType(int defaultVal) {
            if (isNull()) {
                return defaultVal;
            }
            // The caller's default is used when the key is absent. Example: with no key and
            // defaultVal 3, this returns 3.
            return bundle.getInt(Keys.M_FILTER_TYPE, defaultVal);
        }

        /**
         * Method to check whether bundler contains {@link Keys#M_WORK_FLOW_FILTER}
         *
         * @return {@code true} if key {@link Keys#M_WORK_FLOW_FILTER} is available in bundle, otherwise {@code false}
         */
        public boolean hasMWorkFlowFilter() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_FILTER);
        }

        /**
         * Method to get value for {@link Keys#M_WORK_FLOW_FILTER}
         *
         * @return {@link Keys#M_WORK_FLOW_FILTER} if available, otherwise {@code null}
         */
        public WorkFlowFilter mWorkFlowFilter() {
            if (isNull()) {
                return null;
            }
            // Returns null when the key is absent, so a stored null and a missing filter look the
            // same here.
            return bundle.getParcelable(Keys.M_WORK_FLOW_FILTER);
        }

        /**
         * Method to get {@link WorkFlowCompleteFilterFirstFragment} with variables from bundle.
         *
         * @param workFlowCompleteFilterFirstFragment for which bundle is made
         */
        public void into(WorkFlowCompleteFilterFirstFragment workFlowCompleteFilterFirstFragment) {
            if (hasMFilterType()) {
                // The field's current value is passed as the default, so an absent key leaves the
                // field as it was.
                workFlowCompleteFilterFirstFragment.mFilterType = mFilterType(workFlowCompleteFilterFirstFragment.mFilterType);
            }
            if (hasMWorkFlowFilter()) {
                // Only overwritten when the key exists, so a filter the fragment set up earlier
                // survives a bundle without it.
                workFlowCompleteFilterFirstFragment.mWorkFlowFilter = mWorkFlowFilter();
            }
        }
    }

    /**
     * Method to save variables from fragment {@link WorkFlowCompleteFilterFirstFragment} to {@link Bundle}
     */
    public static Bundle saveState(WorkFlowCompleteFilterFirstFragment workFlowCompleteFilterFirstFragment, Bundle bundle) {
        // Never returns null. No fields are written here, so saved state carries only what the
        // caller already put in the bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Method to restore variables to fragment {@link WorkFlowCompleteFilterFirstFragment} from bundle
     */
    public static void restoreState(final WorkFlowCompleteFilterFirstFragment workFlowCompleteFilterFirstFragment, final Bundle bundle) {
    }
}
