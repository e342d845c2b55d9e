/*
 * Moves the four arguments of SelectFilterAreaDialogFragment into a Bundle and back onto its
 * fields. Builder holds boxed or reference values so that null means "not set", bundle() writes
 * only the values that were set, and create() returns a new fragment carrying them as arguments.
 * Parser.into copies each present key onto the fragment and leaves fields without a key unchanged.
 * saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class SelectFilterAreaDialogFragmentBundler {
  public static final String TAG = "SelectFilterAreaDialogFragmentBundler";

  public static void restoreState(SelectFilterAreaDialogFragment target, Bundle state) {
  }

  /**
   * Returns the given bundle untouched, or a new empty one when it is null.
   */
  public static Bundle saveState(SelectFilterAreaDialogFragment target, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  public static interface Keys {
    public static final String M_SELECT_TYPE = "m_select_type";

    public static final String M_ROW_ID = "m_row_id";

    public static final String M_CLASS = "m_class";

    public static final String M_SHOW_BACK = "m_show_back";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every reader checks this first, so a null bundle yields null or the caller's default instead
     * of throwing.
     */
    public boolean isNull() {
      return  bundle == null;
    }

    public boolean hasMSelectType() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
    }

    /**
     * getInt gives the default when the key is missing. into() passes the field's current value as
     * that default.
     */
    public int mSelectType(int defaultVal) {
      if(isNull()) return defaultVal;
      return bundle.getInt(Keys.M_SELECT_TYPE, defaultVal);
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * The Class is stored with putSerializable, so it is read back as a Serializable and passed
     * through Utils.silentCast.
     */
    public Class mClass() {
      if(hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "SelectFilterAreaDialogFragmentBundler");
      }
      return null;
    }

    public boolean hasMShowBack() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_BACK);
    }

    public boolean mShowBack(boolean defaultVal) {
      if(isNull()) return defaultVal;
      return bundle.getBoolean(Keys.M_SHOW_BACK, defaultVal);
    }

    /**
     * Example: a bundle holding only M_ROW_ID sets mRowId alone, so a new fragment keeps
     * mSelectType at 0 and its setData builds no pages.
     */
    public void into(SelectFilterAreaDialogFragment target) {
      if(hasMSelectType()) {
        target.mSelectType = mSelectType(target.mSelectType);
      }
      if(hasMRowId()) {
        target.mRowId = mRowId();
      }
      if(hasMClass()) {
        target.mClass = mClass();
      }
      if(hasMShowBack()) {
        target.mShowBack = mShowBack(target.mShowBack);
      }
    }
  }

  public static class Builder {
    /**
     * The Integer can be null, which tells "unset" apart from 0, so mSelectType(0) still writes
     * the key with the value 0.
     */
    private Integer mSelectType;

    private String mRowId;

    private Class mClass;

    private Boolean mShowBack;

    private Builder() {
    }

    public Builder mSelectType(int mSelectType) {
      this.mSelectType = mSelectType;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mShowBack(boolean mShowBack) {
      this.mShowBack = mShowBack;
      return this;
    }

    /**
     * Example: build().mSelectType(24).mShowBack(true).bundle() holds M_SELECT_TYPE and
     * M_SHOW_BACK only, with no row id or class key.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mSelectType != null) {
        bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
      }
      if(mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      if(mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if(mShowBack != null) {
        bundle.putBoolean(Keys.M_SHOW_BACK, mShowBack);
      }
      return bundle;
    }

    public SelectFilterAreaDialogFragment create() {
      SelectFilterAreaDialogFragment target = new SelectFilterAreaDialogFragment();
      target.setArguments(bundle());
      return target;
    }
  }
}
