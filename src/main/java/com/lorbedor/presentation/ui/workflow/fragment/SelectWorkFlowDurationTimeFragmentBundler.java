/*
 * Packs and unpacks the one argument of SelectWorkFlowDurationTimeFragment, an int duration type.
 * Builder stores the value, bundle() writes it only if it was set, and create attaches that Bundle
 * to a new fragment. Parser reads the value back with a caller-given default, and into copies it
 * only when the key exists. saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

public class SelectWorkFlowDurationTimeFragmentBundler {
    public static final String TAG = "SelectWorkFlowDurationTimeFragmentBundler";

    public interface Keys {
        String M_SELECTED_DURATION_TYPE = "m_selected_duration_type";
    }

    public static Bundle saveState(SelectWorkFlowDurationTimeFragment target, Bundle state) {
        // A null state yields a fresh empty Bundle; a given Bundle is returned unchanged because
        // nothing is written.
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(SelectWorkFlowDurationTimeFragment target, Bundle state) {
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

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMSelectedDurationType() {
            return !isNull() && this.bundle.containsKey("m_selected_duration_type");
        }

        public int mSelectedDurationType(int defaultVal) {
              if (isNull()) return defaultVal;
              // getInt returns defaultVal when the key is missing, so a null Bundle and a missing
              // key both yield the default.
              return bundle.getInt("m_selected_duration_type", defaultVal);
        }

        public void into(SelectWorkFlowDurationTimeFragment target) {
            if (hasMSelectedDurationType()) {
              // The field's current value is passed as the default, so it is never replaced by a
              // fallback number; with the key holding 2 the field becomes 2, and without the key
              // into does nothing.
              target.mSelectedDurationType = mSelectedDurationType(target.mSelectedDurationType);
            }
        }
    }

    public static class Builder {
        /**
         * Boxed so that "never set" (null) differs from an explicit 0, which bundle() still
         * writes.
         */
        private Integer mSelectedDurationType;

        private Builder() {
        }

        public Builder mSelectedDurationType(int mSelectedDurationType) {
            this.mSelectedDurationType = mSelectedDurationType;
            return this;
        }

        public Bundle bundle() {
            Bundle mBundle = new Bundle();
            if (mSelectedDurationType != null) {
              // Auto-unboxes the Integer; the null check above keeps this from throwing.
              mBundle.putInt("m_selected_duration_type", mSelectedDurationType);
            }
            return mBundle;
        }

        /**
         * The fragment receives the duration type only through its arguments; a Builder with no
         * value yields an empty Bundle.
         */
        public SelectWorkFlowDurationTimeFragment create() {
            SelectWorkFlowDurationTimeFragment mFragment = new SelectWorkFlowDurationTimeFragment();
            Bundle mBundle = bundle();
            mFragment.setArguments(mBundle);
            return mFragment;
        }
    }
}
