/*
 * Builds and reads the argument Bundle for MultipleLevelControlSelectDialogFragment. Builder
 * collects up to six values through chained setters. Its bundle() writes only the non-null ones
 * under the Keys names, and create() attaches that Bundle to a new fragment. On the fragment side,
 * parse() wraps a received Bundle in a Parser, whose into() copies each present key back into the
 * matching fragment field. Keys is the shared contract between both sides.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class MultipleLevelControlSelectDialogFragmentBundler {
    public static final String TAG = "MultipleLevelControlSelectDialogFragmentBundler";

    /**
     * Creates a Bundle when given null and returns it without adding entries, since no target
     * fields are saved here.
     */
    public static Bundle saveState(MultipleLevelControlSelectDialogFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Reads nothing back, matching saveState, which writes nothing.
     */
    public static void restoreState(MultipleLevelControlSelectDialogFragment target, Bundle state) {

    }

    public static MultipleLevelControlSelectDialogFragmentBundler.Builder build() {
        return new MultipleLevelControlSelectDialogFragmentBundler.Builder();
    }

    /**
     * The Bundle may be null; Parser checks for that on every read, so parse(null) is allowed.
     */
    public static MultipleLevelControlSelectDialogFragmentBundler.Parser parse(Bundle bundle) {
        return new MultipleLevelControlSelectDialogFragmentBundler.Parser(bundle);
    }

    /**
     * Each constant is used both when writing in Builder.bundle and when reading in Parser.
     * Changing one keeps both sides in step, but values stored under the old string are then no
     * longer found.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_CONTROL_ID = "m_control_id";
        String M_EVNET_BUS_ID = "m_evnet_bus_id";
        String M_CLASS = "m_class";
        String M_SELECT_ROW_ID = "m_select_row_id";
    }

    /**
     * Each setter stores its value and returns this; a field left unset stays null and is omitted
     * from the Bundle.
     */
    public static class Builder {
        private String mAppId;

        private String mWorkSheetId;

        private String mControlId;

        private String mEvnetBusId;

        /**
         * The raw Class is stored with putSerializable, which works because Class implements
         * Serializable.
         */
        private Class mClass;

        private String mSelectRowId;

        /**
         * Private, so instances come only from build().
         */
        private Builder() {
        }

        public MultipleLevelControlSelectDialogFragmentBundler.Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public MultipleLevelControlSelectDialogFragmentBundler.Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public MultipleLevelControlSelectDialogFragmentBundler.Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
            return this;
        }

        public MultipleLevelControlSelectDialogFragmentBundler.Builder mEvnetBusId(String mEvnetBusId) {
            this.mEvnetBusId = mEvnetBusId;
            return this;
        }

        public MultipleLevelControlSelectDialogFragmentBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public MultipleLevelControlSelectDialogFragmentBundler.Builder mSelectRowId(String mSelectRowId) {
            this.mSelectRowId = mSelectRowId;
            return this;
        }

        /**
         * Makes a fresh Bundle on each call and skips null fields, so a Parser later reports those
         * keys as absent. For example, setting only mAppId and mControlId yields a Bundle with
         * exactly two keys.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString(MultipleLevelControlSelectDialogFragmentBundler.Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetId != null) {
                bundle.putString(MultipleLevelControlSelectDialogFragmentBundler.Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mControlId != null) {
                bundle.putString(MultipleLevelControlSelectDialogFragmentBundler.Keys.M_CONTROL_ID, mControlId);
            }
            if (mEvnetBusId != null) {
                bundle.putString(MultipleLevelControlSelectDialogFragmentBundler.Keys.M_EVNET_BUS_ID, mEvnetBusId);
            }
            if (mClass != null) {
                bundle.putSerializable(MultipleLevelControlSelectDialogFragmentBundler.Keys.M_CLASS, mClass);
            }
            if (mSelectRowId != null) {
                bundle.putString(MultipleLevelControlSelectDialogFragmentBundler.Keys.M_SELECT_ROW_ID, mSelectRowId);
            }
            return bundle;
        }

        /**
         * Attaches bundle() as the fragment's arguments, the usual Fragment way to pass values
         * that survive recreation.
         */
        public MultipleLevelControlSelectDialogFragment create() {
            MultipleLevelControlSelectDialogFragment fragment = new MultipleLevelControlSelectDialogFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Read-side wrapper over a possibly null Bundle; each accessor checks for null before touching
     * it.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(MultipleLevelControlSelectDialogFragmentBundler.Keys.M_APP_ID);
        }

        /**
         * Returns null both when the Bundle is null and when the key is absent, as
         * Bundle.getString does for missing keys; use hasMAppId to tell these cases apart.
         */
        public String mAppId() {
            if (isNull()) return null;
            return bundle.getString(MultipleLevelControlSelectDialogFragmentBundler.Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(MultipleLevelControlSelectDialogFragmentBundler.Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) return null;
            return bundle.getString(MultipleLevelControlSelectDialogFragmentBundler.Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMControlId() {
            return !isNull() && bundle.containsKey(MultipleLevelControlSelectDialogFragmentBundler.Keys.M_CONTROL_ID);
        }

        public String mControlId() {
            if (isNull()) return null;
            return bundle.getString(MultipleLevelControlSelectDialogFragmentBundler.Keys.M_CONTROL_ID);
        }

        public boolean hasMEvnetBusId() {
            return !isNull() && bundle.containsKey(MultipleLevelControlSelectDialogFragmentBundler.Keys.M_EVNET_BUS_ID);
        }

        public String mEvnetBusId() {
            if (isNull()) return null;
            return bundle.getString(MultipleLevelControlSelectDialogFragmentBundler.Keys.M_EVNET_BUS_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(MultipleLevelControlSelectDialogFragmentBundler.Keys.M_CLASS);
        }

        /**
         * Unlike the String getters, this one checks hasMClass first. It then hands the
         * Serializable to the library's silentCast along with the field name, the type name, null
         * and TAG.
         */
        public Class mClass() {
            if (hasMClass()) {
                return Utils.<Class>silentCast("mClass", bundle.getSerializable(MultipleLevelControlSelectDialogFragmentBundler.Keys.M_CLASS), "java.lang.Class", null, MultipleLevelControlSelectDialogFragmentBundler.TAG);
            }
            return null;
        }

        public boolean hasMSelectRowId() {
            return !isNull() && bundle.containsKey(MultipleLevelControlSelectDialogFragmentBundler.Keys.M_SELECT_ROW_ID);
        }

        public String mSelectRowId() {
            if (isNull()) return null;
            return bundle.getString(MultipleLevelControlSelectDialogFragmentBundler.Keys.M_SELECT_ROW_ID);
        }

        /**
         * Copies only keys that are present, so a field whose key is missing keeps its current
         * value in target; with a null Bundle nothing is assigned. It writes the fragment's fields
         * directly, so those fields must stay visible to this package.
         */
        public void into(MultipleLevelControlSelectDialogFragment target) {
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMControlId()) {
                target.mControlId = mControlId();
            }
            if (hasMEvnetBusId()) {
                target.mEvnetBusId = mEvnetBusId();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMSelectRowId()) {
                target.mSelectRowId = mSelectRowId();
            }
        }
    }
}
