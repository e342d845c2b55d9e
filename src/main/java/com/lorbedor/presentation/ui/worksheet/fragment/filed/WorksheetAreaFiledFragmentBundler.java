/*
 * Packs the fragment's three arguments into a Bundle and reads them back for
 * WorksheetAreaFiledFragment. Builder collects values through chained setters and writes only the
 * non-null ones under the Keys constants. Parser wraps a possibly null Bundle, and its has* checks
 * let into() copy only keys that are present. saveState and restoreState carry no fragment fields:
 * saveState only ensures a non-null Bundle is returned.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetAreaFiledFragmentBundler {
    public static final String TAG = "WorksheetAreaFiledFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle from) {
        return new Parser(from);
    }

    /**
     * Nothing from objectToSave is written; a null saveTo is replaced by an empty Bundle so
     * callers always get one back.
     */
    public static Bundle saveState(WorksheetAreaFiledFragment objectToSave, Bundle saveTo) {
        if (saveTo == null) {
            saveTo = new Bundle();
        }
        return saveTo;
    }

    public static void restoreState(WorksheetAreaFiledFragment objectToRestore, Bundle restoreFrom) {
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
         * Skipping null values means a later Parser sees the key as absent rather than present
         * with null.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (mClass != null) {
                // Class is Serializable, so it goes in with putSerializable and is read back with
                // getSerializable.
                bundler.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundler.putString(Keys.M_ID, mId);
            }
            if (mTemplateControl != null) {
                bundler.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
            }

            return bundler;
        }

        /**
         * Sets the bundle as arguments so the fragment's initInjector can read them back through
         * Parser.into.
         */
        public WorksheetAreaFiledFragment create() {
            WorksheetAreaFiledFragment worksheetAreaFiledFragment = new WorksheetAreaFiledFragment();
            worksheetAreaFiledFragment.setArguments(bundle());
            return worksheetAreaFiledFragment;
        }
    }

    public static class Parser {

        /**
         * May be null; every accessor checks isNull first, so a null Bundle yields false or null
         * instead of failing.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public boolean isNull() {
            return bundle == null;
        }

        public Class mClass() {
            if (hasMClass()) {
                // The stored value goes through the library's silentCast helper rather than a
                // plain cast, with this class's TAG passed along.
                return Utils.<java.lang.Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        /**
         * Unlike mClass(), this does not check the key, relying on getString returning null when
         * it is absent.
         */
        public String mId() {
            if (!isNull()) {
                return bundle.getString(Keys.M_ID);
            }
            return null;
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mTemplateControl() {
            if (!isNull()) {
                return bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
            }
            return null;
        }

        /**
         * Only keys present in the Bundle overwrite fields, so defaults or earlier values survive
         * a partial Bundle; for example, a Bundle holding only m_id changes mId alone.
         */
        public void into(WorksheetAreaFiledFragment objectToFill) {
            if (hasMClass()) {
                objectToFill.mClass = mClass();
            }
            if (hasMId()) {
                objectToFill.mId = mId();
            }
            if (hasMTemplateControl()) {
                objectToFill.mTemplateControl = mTemplateControl();
            }
        }
    }

    /**
     * Shared by Builder and Parser, so renaming a key changes both the write and the read side
     * together.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }
}
