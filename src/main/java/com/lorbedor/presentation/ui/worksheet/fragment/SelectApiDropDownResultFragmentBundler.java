/*
 * Carries the three arguments of a SelectApiDropDownResultFragment through an Android Bundle: the
 * control, an event-bus id and a Class. Builder stores each non-null value under a Keys constant
 * and can create the fragment with that Bundle as its arguments. Parser reads the same keys back
 * from a Bundle that may be null, and into copies the ones present onto the fragment.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.io.Serializable;

public class SelectApiDropDownResultFragmentBundler {

    public static final String TAG = "SelectApiDropDownResultFragmentBundler";

    public interface Keys {
        String M_CONTROL = "m_control";
        String M_CLASS = "m_class";
        String M_EVENT_BUS_ID = "m_event_bus_id";
    }

    /**
     * Leaves the target untouched, so no argument is read back from saved instance state here.
     */
    public static void restoreState(SelectApiDropDownResultFragment target, Bundle savedInstanceState) {
    }

    /**
     * Writes nothing into the state. It returns the given bundle, or a new empty one when state is
     * null.
     */
    public static Bundle saveState(SelectApiDropDownResultFragment target, Bundle state) {
        final Bundle bundle;
        if (state == null) {
            bundle = new Bundle();
        } else {
            bundle = state;
        }
        return bundle;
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

        /**
         * Every getter and has-check tests this first, so a null Bundle reads as having no keys at
         * all.
         */
        public boolean isNull() {
            return bundle == null;
        }


        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        /**
         * Returns null both for a null bundle and for a missing key.
         */
        public WorksheetTemplateControl mControl() {
            if (isNull()) {
                return null;
            }
            WorksheetTemplateControl workSheetTemplateControl = bundle.getParcelable(Keys.M_CONTROL);
            return workSheetTemplateControl;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this one checks hasMClass. A missing key therefore gives null
         * without reaching silentCast, which receives the field name, the expected type name and
         * the tag.
         */
        public Class mClass() {
            if (hasMClass()) {
                Serializable serializable = bundle.getSerializable(Keys.M_CLASS);
                return Utils.<Class>silentCast("mClass", serializable, "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            if (isNull()) {
                return null;
            }
            String string = bundle.getString(Keys.M_EVENT_BUS_ID);
            return string;
        }

        /**
         * Fields whose key is missing keep their current values. The fragment dereferences
         * mControl in setView and initData, so callers need to supply the control.
         */
        public void into(SelectApiDropDownResultFragment target) {
            if (hasMControl()) {
                target.mControl = mControl();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }
        }
    }

    public static class Builder {
        private WorksheetTemplateControl mControl;

        private Class mClass;

        private String mEventBusId;


        private Builder() {
        }

        public Builder mControl(WorksheetTemplateControl value) {
            this.mControl = value;
            return this;
        }


        public Builder mClass(Class value) {
            this.mClass = value;
            return this;
        }


        public Builder mEventBusId(String value) {
            this.mEventBusId = value;
            return this;
        }


        /**
         * Only non-null values become keys. The Class is stored as a Serializable, which
         * java.lang.Class implements. For example, mControl(c).mEventBusId("x") yields two keys,
         * and hasMClass() is false on parsing.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mControl != null) {
                bundle.putParcelable(Keys.M_CONTROL, this.mControl);
            }
            if (this.mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, this.mClass);
            }
            if (this.mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, this.mEventBusId);
            }
            return bundle;
        }

        /**
         * The Bundle becomes the fragment's arguments, which Bundler.inject reads back in the
         * fragment's initInjector.
         */
        public SelectApiDropDownResultFragment create() {
            SelectApiDropDownResultFragment fragment = new SelectApiDropDownResultFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
