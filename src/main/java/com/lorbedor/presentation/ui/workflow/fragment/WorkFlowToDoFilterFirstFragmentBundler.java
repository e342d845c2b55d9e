/*
 * Builds and reads the argument Bundle for the filter fragment under two keys. Builder collects an
 * optional filter type and WorkFlowFilter and writes only the ones that were set. create then
 * attaches that bundle as a new fragment's arguments. Parser reads the bundle back, and into
 * copies each value onto the fragment only when its key is present. saveState returns the given
 * bundle, or a new one, without adding entries, and restoreState leaves the target untouched.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowFilter;

public class WorkFlowToDoFilterFirstFragmentBundler {
    public static final String TAG = "WorkFlowToDoFilterFirstFragmentBundler";

    public static Bundle saveState(WorkFlowToDoFilterFirstFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorkFlowToDoFilterFirstFragment target, Bundle state) {
    }

    public interface Keys {
        String M_FILTER_TYPE = "m_filter_type";
        String M_WORK_FLOW_FILTER = "m_work_flow_filter";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        /**
         * The value is boxed so that null can mean "not set"; a primitive int could not tell an
         * unset value from 0.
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
         * Each key is written only if its value was set, so an empty builder yields an empty
         * Bundle.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mFilterType != null) {
                bundle.putInt(Keys.M_FILTER_TYPE, mFilterType);
            }

            if (mWorkFlowFilter != null) {
                // The filter travels as a Parcelable, so the fragment receives the instance read
                // back from the Bundle.
                bundle.putParcelable(Keys.M_WORK_FLOW_FILTER, mWorkFlowFilter);
            }

            return bundle;
        }

        public WorkFlowToDoFilterFirstFragment create() {
            WorkFlowToDoFilterFirstFragment fragment = new WorkFlowToDoFilterFirstFragment();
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

        public boolean hasMFilterType() {
            return !isNull() && bundle.containsKey(Keys.M_FILTER_TYPE);
        }

        public int mFilterType(int defVal) {
            // getInt returns defVal when the key is absent or does not hold an int, and a null
            // bundle also gives defVal.
            return this.isNull() ? defVal : bundle.getInt(Keys.M_FILTER_TYPE, defVal);
        }

        public boolean hasMWorkFlowFilter() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_FILTER);
        }

        public WorkFlowFilter mWorkFlowFilter() {
            // This returns null when the bundle is null or the key is absent.
            return this.isNull() ? null : (WorkFlowFilter) bundle.getParcelable(Keys.M_WORK_FLOW_FILTER);
        }


        public void into(WorkFlowToDoFilterFirstFragment target) {
            if (hasMFilterType()) {
                // The current field value serves as the fallback, so a mistyped entry leaves
                // mFilterType unchanged.
                target.mFilterType = mFilterType(target.mFilterType);
            }
            if (hasMWorkFlowFilter()) {
                // Without this key the field keeps its prior value, which is null on a freshly
                // created fragment.
                target.mWorkFlowFilter = mWorkFlowFilter();
            }
        }
    }
}
