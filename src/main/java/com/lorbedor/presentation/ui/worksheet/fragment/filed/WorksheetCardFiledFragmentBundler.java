/*
 * Passes a Class, a String id and a WorksheetTemplateControl as arguments to
 * WorksheetCardFiledFragment through a Bundle. Builder gathers the values, bundle() stores only
 * the non-null ones under the Keys names, and create() sets that Bundle as a new fragment's
 * arguments. Parser reads a Bundle back, and into() assigns the present entries to the fragment's
 * package-visible fields. saveState writes nothing, so it only returns the given Bundle or a new
 * empty one.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings({"ConstantConditions", "unchecked"})
public class WorksheetCardFiledFragmentBundler {
    public static final String TAG = "WorksheetCardFiledFragmentBundler";

    public interface Keys {
        /**
         * These names must match the literals in bundle() and Parser; they are also the same
         * strings the capital-money bundler uses for its first three keys.
         */
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }

    public static Bundle saveState(final WorksheetCardFiledFragment injectable, Bundle bundle) {
        if(bundle==null) {bundle = new Bundle();}
        return bundle;
    }

    public static void restoreState(final WorksheetCardFiledFragment injectable, final Bundle bundle) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private Class mClass;

        private String mId;

        private WorksheetTemplateControl mTemplateControl;

        private Builder() {
        }

        public Builder mClass(final Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(final String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mTemplateControl(final WorksheetTemplateControl mTemplateControl) {
            this.mTemplateControl = mTemplateControl;
            return this;
        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            // A null value leaves its key out entirely, which Parser reports as absent rather than
            // as a stored null.
            if(mClass!=null) {bundle.putSerializable("m_class", mClass);}
            if(mId!=null) {bundle.putString("m_id", mId);}
            if(mTemplateControl!=null) {bundle.putParcelable("m_template_control", mTemplateControl);}
            return bundle;
        }

        public WorksheetCardFiledFragment create() {
            final WorksheetCardFiledFragment fragment = new WorksheetCardFiledFragment();
            // The Bundle is built at this moment, so reassigning builder fields afterwards does
            // not affect the returned fragment.
            fragment.setArguments(bundle());
            return fragment;
        }

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle==null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey("m_class");
        }

        public Class mClass() {
            if (!hasMClass()) {
                return null;
            }
            // hasMClass() guards the read, and the stored Serializable is cast to Class with null
            // as the fallback.
            Class value = Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
            return value;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey("m_id");
        }

        public String mId() {
            // Only a null bundle is guarded; getString returns null for a missing key, so hasMId()
            // is the way to tell "absent" from a stored value.
            if(isNull()) {return null;}
            return bundle.getString("m_id");
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey("m_template_control");
        }

        public WorksheetTemplateControl mTemplateControl() {
            if(isNull()) {return null;}
            // getParcelable likewise returns null when the key is absent, which is why into()
            // checks hasMTemplateControl() before assigning.
            return bundle.getParcelable("m_template_control");
        }


        public void into(final WorksheetCardFiledFragment injectable) {
            // A field is replaced only when its key exists, so into() with an empty Bundle leaves
            // all three fragment fields unchanged.
            if(hasMClass()) {injectable.mClass = mClass();}
            if(hasMId()) {injectable.mId = mId();}
            if(hasMTemplateControl()) {injectable.mTemplateControl = mTemplateControl();}
        }

    }
}
