/*
 * Carries four fragment arguments (a Class, a String id, one WorksheetTemplateControl and a list
 * of them) into and out of a Bundle for WorksheetCapitalMoneyFiledFragment. Builder collects the
 * values, bundle() writes only the non-null ones, and create() attaches that Bundle as the
 * arguments of a new fragment. Parser wraps a received Bundle: its has* checks report whether a
 * key is present, its getters read the values, and into() copies the present ones onto the
 * fragment's package-visible fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

@SuppressWarnings({"ConstantConditions", "unchecked"})
public class WorksheetCapitalMoneyFiledFragmentBundler {
    public static final String TAG = "WorksheetCapitalMoneyFiledFragmentBundler";

    public interface Keys {
        /**
         * These names equal the string literals used in bundle() and Parser, so renaming a key in
         * one place without the other breaks the round trip.
         */
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
        String M_CONTROL_ARRAY_LIST = "m_control_array_list";
    }

    public static Bundle saveState(final WorksheetCapitalMoneyFiledFragment injectable, Bundle bundle) {
        // No fragment state is written, so the only effect is to return a usable Bundle,
        // allocating one when the caller passes null.
        if(bundle==null) {bundle = new Bundle();}
        return bundle;
    }

    public static void restoreState(final WorksheetCapitalMoneyFiledFragment injectable, final Bundle bundle) {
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

        private ArrayList<WorksheetTemplateControl> mControlArrayList;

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

        public Builder mControlArrayList(final ArrayList<WorksheetTemplateControl> mControlArrayList) {
            this.mControlArrayList = mControlArrayList;
            return this;
        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            // Null fields are skipped rather than stored, so a Parser later sees the key as absent
            // and into() leaves the matching fragment field untouched.
            if(mClass!=null) {bundle.putSerializable("m_class", mClass);}
            if(mId!=null) {bundle.putString("m_id", mId);}
            if(mTemplateControl!=null) {bundle.putParcelable("m_template_control", mTemplateControl);}
            if(mControlArrayList!=null) {bundle.putParcelableArrayList("m_control_array_list", mControlArrayList);}
            return bundle;
        }

        public WorksheetCapitalMoneyFiledFragment create() {
            final WorksheetCapitalMoneyFiledFragment fragment = new WorksheetCapitalMoneyFiledFragment();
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
            // hasMClass() is checked first so a missing key returns null at once; otherwise the
            // stored Serializable is cast to Class with null as the fallback.
            Class value = Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
            return value;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey("m_id");
        }

        public String mId() {
            // Unlike mClass(), only a null bundle is guarded here; a missing key falls through to
            // getString, which returns null for an absent key.
            if(isNull()) {return null;}
            return bundle.getString("m_id");
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey("m_template_control");
        }

        public WorksheetTemplateControl mTemplateControl() {
            if(isNull()) {return null;}
            return bundle.getParcelable("m_template_control");
        }

        public boolean hasMControlArrayList() {
            return !isNull() && bundle.containsKey("m_control_array_list");
        }

        public ArrayList<WorksheetTemplateControl> mControlArrayList() {
            if(isNull()) {return null;}
            return bundle.getParcelableArrayList("m_control_array_list");
        }


        public void into(final WorksheetCapitalMoneyFiledFragment injectable) {
            // Each field is assigned only when its key is present. For example, a Bundle holding
            // only m_id changes mId alone and keeps the fragment's existing class, template
            // control and list.
            if(hasMClass()) {injectable.mClass = mClass();}
            if(hasMId()) {injectable.mId = mId();}
            if(hasMTemplateControl()) {injectable.mTemplateControl = mTemplateControl();}
            if(hasMControlArrayList()) {injectable.mControlArrayList = mControlArrayList();}
        }

    }
}
