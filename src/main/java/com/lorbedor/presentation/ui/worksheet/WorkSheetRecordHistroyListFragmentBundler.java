/*
 * Packs the arguments of WorkSheetRecordHistroyListFragment into a Bundle and reads them back out.
 * build() returns a Builder whose setters record optional values; bundle() writes only the values
 * that were set, under the Keys constants, and create() makes a fragment with that bundle as its
 * arguments. parse() wraps a Bundle in a Parser, whose has... methods check whether a key is
 * present and whose into() copies each present value onto the fragment's fields. saveState and
 * restoreState keep no state for this fragment.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetRecordHistroyListFragmentBundler {

    /**
     * Passed to Utils.silentCast as the label when reading mClass back.
     */
    public static final String TAG = "WorkSheetRecordHistroyListFragmentBundler";

    public static WorkSheetRecordHistroyListFragmentBundler.Builder build() {
        return new WorkSheetRecordHistroyListFragmentBundler.Builder();
    }

    public static WorkSheetRecordHistroyListFragmentBundler.Parser parse(Bundle extras) {
        return new WorkSheetRecordHistroyListFragmentBundler.Parser(extras);
    }

    /**
     * Writes nothing and does not read target; it returns the given bundle, or a new empty one
     * when state is null.
     */
    public static Bundle saveState(WorkSheetRecordHistroyListFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }
    /**
     * Reads nothing from state and changes nothing on target, whether or not state is null.
     */
    public static void restoreState(WorkSheetRecordHistroyListFragment target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    /**
     * Builder and Parser both use these constants, so a value is found only under the exact key it
     * was written with.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_WORKSHEET_ID = "m_worksheet_id";
        String M_GET_TYPE = "m_get_type";
        String M_IS_FROM_AP_K = "m_is_from_ap_k";
    }


    public static class Builder {
      /**
       * Fields are boxed (Class, Integer, Boolean) so that null means "never set"; bundle() skips
       * null fields.
       */
      private Class mClass;

      private String mId;

      private String mWorksheetId;

      /**
       * Integer rather than int, so an unset value can be told apart from 0; the setter takes int
       * and autoboxes it.
       */
      private Integer mGetType;

      private Boolean mIsFromAPK;

      private Builder() {
      }

      public WorkSheetRecordHistroyListFragmentBundler.Builder mClass(Class mClass) {
        this.mClass = mClass;
        return this;
      }

      public WorkSheetRecordHistroyListFragmentBundler.Builder mId(String mId) {
        this.mId = mId;
        return this;
      }

      public WorkSheetRecordHistroyListFragmentBundler.Builder mWorksheetId(String mWorksheetId) {
        this.mWorksheetId = mWorksheetId;
        return this;
      }

      public WorkSheetRecordHistroyListFragmentBundler.Builder mGetType(int mGetType) {
        this.mGetType = mGetType;
        return this;
      }

      public WorkSheetRecordHistroyListFragmentBundler.Builder mIsFromAPK(boolean mIsFromAPK) {
        this.mIsFromAPK = mIsFromAPK;
        return this;
      }

      /**
       * For example, build().mId("a").bundle() holds only "m_id", so a Parser over it reports
       * hasMGetType() as false.
       */
      public Bundle bundle() {
        Bundle bundle = new Bundle();
        if(mClass != null) {
          bundle.putSerializable(Keys.M_CLASS, this.mClass);
        }
        if(mId != null) {
          bundle.putString(Keys.M_ID, this.mId);
        }
        if(mWorksheetId != null) {
          bundle.putString(Keys.M_WORKSHEET_ID, this.mWorksheetId);
        }
        if(mGetType != null) {
          bundle.putInt(Keys.M_GET_TYPE, this.mGetType);
        }
        if(mIsFromAPK != null) {
          bundle.putBoolean(Keys.M_IS_FROM_AP_K, this.mIsFromAPK);
        }
        return bundle;
      }

      /**
       * Each call makes a new fragment with a fresh bundle built from the builder's current
       * fields.
       */
      public WorkSheetRecordHistroyListFragment create() {
        WorkSheetRecordHistroyListFragment fragment = new WorkSheetRecordHistroyListFragment();
        fragment.setArguments(bundle());
        return fragment;
      }
    }

    public static class Parser {
        private Bundle mBundle;

        private Parser(Bundle extras) {
            this.mBundle = extras;
        }

        /**
         * Every getter checks this first, so a Parser over a null bundle returns null or the given
         * default instead of throwing.
         */
        public boolean isNull() {
            return this.mBundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && mBundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // The stored value goes through Utils.silentCast with the field name, the expected
            // type name, a null fallback and TAG.
            return hasMClass() ? Utils.silentCast("mClass", mBundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && mBundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            // Bundle.getString gives null when the key is absent.
            return isNull() ? null :  mBundle.getString(Keys.M_ID);
        }

        public boolean hasMWorksheetId() {
            return !isNull() && mBundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        public String mWorksheetId() {
            return isNull() ? null :  mBundle.getString(Keys.M_WORKSHEET_ID);
        }

        public boolean hasMGetType() {
            return !isNull() && mBundle.containsKey(Keys.M_GET_TYPE);
        }

        public int mGetType(int defaultVal) {
            // defaultVal is returned both when the bundle is null and when the key is missing.
            return isNull() ? defaultVal :  mBundle.getInt(Keys.M_GET_TYPE, defaultVal);
        }

        public boolean hasMIsFromAPK() {
            return !isNull() && mBundle.containsKey(Keys.M_IS_FROM_AP_K);
        }

        public boolean mIsFromAPK(boolean defaultVal) {
            return isNull() ? defaultVal :  mBundle.getBoolean(Keys.M_IS_FROM_AP_K, defaultVal);
        }

        /**
         * Only fields whose keys are present are overwritten. For example, a bundle without
         * "m_get_type" leaves the fragment's mGetType at its current value.
         */
        public void into(WorkSheetRecordHistroyListFragment injectionTarget) {
            if(hasMClass()) {
                injectionTarget.mClass = mClass();
            }
                if(hasMId()) {
                injectionTarget.mId = mId();
            }
                if(hasMWorksheetId()) {
                injectionTarget.mWorksheetId = mWorksheetId();
            }
                if(hasMGetType()) {
                injectionTarget.mGetType = mGetType(injectionTarget.mGetType);
            }
                if(hasMIsFromAPK()) {
                injectionTarget.mIsFromAPK = mIsFromAPK(injectionTarget.mIsFromAPK);
            }
            }
    }
  }
