/*
 * Packs and unpacks the arguments of CountrySelectDialogFragment under one key, M_CONTROL. Builder
 * collects an optional WorksheetTemplateControl, and create() attaches it as the new fragment's
 * arguments. parse(bundle).into(fragment) copies it back into the fragment's mControl field.
 * saveState and restoreState keep no fragment state; saveState only guarantees a non-null Bundle.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class CountrySelectDialogFragmentBundler {

    public static final String TAG = "CountrySelectDialogFragmentBundler";

    public interface Keys {
        String M_CONTROL = "m_control";
    }

    public static void restoreState(CountrySelectDialogFragment target, Bundle bundle) {
    }

    public static Bundle saveState(CountrySelectDialogFragment target, Bundle bundle) {
        if (null == bundle) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        public WorksheetTemplateControl mControl() {
            // A null bundle yields null, and a bundle without the key also yields null from
            // getParcelable.
            if (isNull()) {
                return null;
            }
            return (WorksheetTemplateControl) bundle.getParcelable(Keys.M_CONTROL);
        }

        public void into(CountrySelectDialogFragment target) {
            // When the key is absent, target.mControl is left untouched, so any earlier value is
            // kept.
            if (hasMControl()) {
                target.mControl = mControl();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private WorksheetTemplateControl mControl;

        private Builder() {
        }

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        public CountrySelectDialogFragment create() {
            CountrySelectDialogFragment fragment = new CountrySelectDialogFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null control is left out, so hasMControl reports false and into() leaves the field
            // alone.
            if (null != mControl) {
                bundle.putParcelable(Keys.M_CONTROL, mControl);
            }
            return bundle;
        }
    }
}
