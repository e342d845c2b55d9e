/*
 * Moves the fragment's three inputs, mClass, mId and mTemplateControl, to and from an Android
 * Bundle under the keys in Keys. Builder collects values and writes the non-null ones into a new
 * bundle, and create sets that bundle as a new fragment's arguments. Parser reads a bundle back,
 * and its into method copies onto the fragment only the keys that are present. saveState and
 * restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetLevelFiledFragmentBundler {
    public static final String TAG = WorksheetLevelFiledFragmentBundler.class.getSimpleName();

    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }

    /**
     * Writes no field of the target; it returns the given bundle, or a fresh empty one when that
     * is null.
     */
    public static Bundle saveState(WorksheetLevelFiledFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(WorksheetLevelFiledFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Every read first checks for a null bundle, so parsing a fragment without arguments yields
     * false and null rather than failing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Utils.silentCast is given the field name, the expected type name, a null default and
            // TAG to report under.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mTemplateControl() {
            // Needs the stored value to be a WorksheetTemplateControl; the Builder only stores
            // that type under this key.
            return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
        }

        /**
         * A missing key leaves the field as it was instead of nulling it; for example, a bundle
         * holding only m_id changes mId alone.
         */
        public void into(WorksheetLevelFiledFragment target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMTemplateControl()) {
                target.mTemplateControl = mTemplateControl();
            }
        }
    }

    public static class Builder {
        private Class mClass;
        private String mId;
        private WorksheetTemplateControl mTemplateControl;

        private Builder() {
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
            this.mTemplateControl = mTemplateControl;
            return this;
        }

        /**
         * Null values are left out, so a later parse reports their has-methods as false and into
         * skips those fields.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mTemplateControl != null) {
                bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
            }
            return bundle;
        }

        public WorksheetLevelFiledFragment create() {
            WorksheetLevelFiledFragment ret = new WorksheetLevelFiledFragment();
            // Fragment arguments must be set before the fragment is attached, which holds here
            // because it was just constructed.
            ret.setArguments(bundle());
            return ret;
        }
    }
}
