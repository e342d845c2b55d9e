/*
 * Packs and unpacks the arguments Bundle of a CountrySelectFragment under two string keys. Builder
 * collects an optional layout id and an optional WorksheetTemplateControl, writes only the values
 * that were set, and create() attaches that Bundle to a new fragment. Parser reads the same keys
 * back, and into() copies whichever ones are present onto the fragment's mLayoutId and mControl
 * fields. saveState and restoreState add no entries and touch no fields.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class CountrySelectFragmentBundler {
    public static final String TAG = "CountrySelectFragmentBundler";

    /**
     * Key names shared by Builder and Parser; renaming one breaks reading of bundles written under
     * the old name.
     */
    public interface Keys {
        String M_LAYOUT_ID = "m_layout_id";
        String M_CONTROL = "m_control";
    }

    /**
     * Returns the given bundle unchanged, or a new empty one when state is null, so callers can
     * always put values into the result.
     */
    public static Bundle saveState(CountrySelectFragment injectionTarget, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {

            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(CountrySelectFragment injectionTarget, Bundle state) {
    }

    /**
     * Every read first checks for a null bundle, so parsing null arguments yields defaults or null
     * instead of throwing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMLayoutId() {
            return !isNull() && this.bundle.containsKey(Keys.M_LAYOUT_ID);
        }

        public int mLayoutId(int defaultValue) {
            if (isNull()) return defaultValue;
            return this.bundle.getInt(Keys.M_LAYOUT_ID, defaultValue);
        }

        public boolean hasMControl() {
            return !isNull() && this.bundle.containsKey(Keys.M_CONTROL);
        }

        public WorksheetTemplateControl mControl() {
            if (isNull()) return null;
            return this.bundle.getParcelable(Keys.M_CONTROL);
        }

        /**
         * Only keys present in the bundle overwrite the target, so a bundle holding just
         * m_layout_id leaves mControl as it was.
         */
        public void into(CountrySelectFragment target) {
            if (hasMLayoutId()) {
                target.mLayoutId = mLayoutId(target.mLayoutId);
            }
            if (hasMControl()) {
                target.mControl = mControl();
            }
        }
    }

    public static class Builder {
        /**
         * Boxed so that an unset id (null) is told apart from an explicit 0, which is still
         * written.
         */
        private Integer mLayoutId;

        private WorksheetTemplateControl mControl;

        private Builder() {
        }

        public Builder mLayoutId(int mLayoutId) {
            this.mLayoutId = mLayoutId;
            return this;
        }

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mLayoutId != null) {
                bundle.putInt(Keys.M_LAYOUT_ID, this.mLayoutId);
            }
            if (this.mControl != null) {
                bundle.putParcelable(Keys.M_CONTROL, this.mControl);
            }
            return bundle;
        }

        public CountrySelectFragment create() {
            CountrySelectFragment fragment = new CountrySelectFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
}
