/*
 * Moves the caller class, the id and the control list of WorksheetRecordFilterContainerFragment
 * through a Bundle. Builder stores each non-null value under its key, and create() sets the bundle
 * as the new fragment's arguments. Parser.into later assigns the fields whose keys are present.
 * Keys is the shared contract between writing and reading. saveState and restoreState carry no
 * fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import java.util.ArrayList;

/**
 * Argument bundle for WorksheetRecordFilterContainerFragment: caller class, id and the controls to filter and sort by.
 */
public class WorksheetRecordFilterContainerFragmentBundler {
    public static final String TAG = "WorksheetRecordFilterContainerFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_CONTROLS = "m_controls";
    }

    public static class Parser {
        /**
         * May hold null; every has check then is false and every getter returns null.
         */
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
            // The class is read through getSerializable with a cast. A missing key gives null.
            if (isNull()) return null;
            return (Class) bundle.getSerializable(Keys.M_CLASS);
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMControls() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROLS);
        }

        /**
         * Returns the list the bundle holds under the key, or null when the key is missing or the
         * bundle itself is null.
         */
        public ArrayList<WorksheetTemplateControl> mControls() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.M_CONTROLS);
        }

        /**
         * Only keys present in the bundle overwrite fields.
         */
        public void into(WorksheetRecordFilterContainerFragment target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMControls()) {
                target.mControls = mControls();
            }
        }
    }

    /**
     * Returns the given bundle, or a new empty one when it is null. No field is saved.
     */
    public static Bundle saveState(WorksheetRecordFilterContainerFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(WorksheetRecordFilterContainerFragment target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    /**
     * Unset values are left out of the bundle, so the parser reports them as absent.
     */
    public static class Builder {
        private Class mClass;

        private String mId;

        /**
         * Kept as the caller's list object until bundle() puts it under M_CONTROLS as a parcelable
         * array list.
         */
        private ArrayList<WorksheetTemplateControl> mControls;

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

        public Builder mControls(ArrayList<WorksheetTemplateControl> mControls) {
            this.mControls = mControls;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            // A null list leaves the key out, so hasMControls reports false and into keeps the
            // target's current list.
            if (mControls != null) {
                bundle.putParcelableArrayList(Keys.M_CONTROLS, mControls);
            }
            return bundle;
        }

        /**
         * Arguments are set right after construction, before the fragment is attached; after that
         * point they can no longer change.
         */
        public WorksheetRecordFilterContainerFragment create() {
            WorksheetRecordFilterContainerFragment fragment = new WorksheetRecordFilterContainerFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

    }
}
