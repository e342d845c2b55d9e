package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowFilter;

/**
 * {@link WorkFlowToDoFilterContainerFragmentBundler} is a Bundler class for {@link WorkFlowToDoFilterContainerFragment}
 */
public class WorkFlowToDoFilterContainerFragmentBundler {
    /**
     * Tag name for this bundler; no shown code reads it.
     */
    public static final String TAG = "WorkFlowToDoFilterContainerFragmentBundler";

    /**
     * For keys which are used to bundle variables for the binded class
     */
    public interface Keys {
        /**
         * These key strings have the same values as the other filter bundler's keys, so a bundle
         * built by either one can be read with these names.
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
         * Boxed so that an unset value writes no key and a real 0 is still kept.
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
            if (mFilterType != null) {
                bundle.putInt(Keys.M_FILTER_TYPE, mFilterType);
            }
            if (mWorkFlowFilter != null) {
                // Parcelable storage. The fragment may receive a copy, not the caller's instance.
                bundle.putParcelable(Keys.M_WORK_FLOW_FILTER, mWorkFlowFilter);
            }
            return bundle;
        }

        /**
         * Method to create new Fragment {@link WorkFlowToDoFilterContainerFragment} with bundles attached to it
         *
         * @return Fragment instance with bundle variables attached
         */
        public WorkFlowToDoFilterContainerFragment create() {
            WorkFlowToDoFilterContainerFragment fragment = new WorkFlowToDoFilterContainerFragment();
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
            // False when the bundle is null or the key is missing.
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
            // Returns the default when the key is missing. Example: no key and defaultVal 5 gives
            // 5.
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
            // Null when the key is missing.
            return bundle.getParcelable(Keys.M_WORK_FLOW_FILTER);
        }

        /**
         * Method to get {@link WorkFlowToDoFilterContainerFragment} with variables from bundle.
         *
         * @param workFlowToDoFilterContainerFragment for which bundle is made
         */
        public void into(WorkFlowToDoFilterContainerFragment workFlowToDoFilterContainerFragment) {
            if (hasMFilterType()) {
                // The field's own value is the default, so it stays unchanged when no value was
                // bundled.
                workFlowToDoFilterContainerFragment.mFilterType = mFilterType(workFlowToDoFilterContainerFragment.mFilterType);
            }
            if (hasMWorkFlowFilter()) {
                workFlowToDoFilterContainerFragment.mWorkFlowFilter = mWorkFlowFilter();
            }
        }
    }

    /**
     * Method to save variables from fragment {@link WorkFlowToDoFilterContainerFragment} to {@link Bundle}
     */
    public static Bundle saveState(WorkFlowToDoFilterContainerFragment workFlowToDoFilterContainerFragment, Bundle bundle) {
        // Always returns a bundle but writes nothing into it; the fields live only in the
        // arguments.
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Method to restore variables to fragment {@link WorkFlowToDoFilterContainerFragment} from bundle
     */
    public static void restoreState(final WorkFlowToDoFilterContainerFragment workFlowToDoFilterContainerFragment, final Bundle bundle) {
    }
}
