/*
 * Builds and reads the argument Bundle for SelectAreaFragment under four fixed string keys.
 * Builder collects the values and writes only those that were set, and create attaches that Bundle
 * as a new fragment's arguments. Parser reads the same keys back, returning a default or null when
 * a key or the whole Bundle is absent. Its into method copies only the values that are present
 * onto the fragment's fields and leaves the other fields as they were.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class SelectAreaFragmentBundler {
  public static final String TAG = "SelectAreaFragmentBundler";

  /**
   * Returns the given state unchanged, or a new empty Bundle when state is null; no fragment field
   * is written into it.
   */
  public static <T extends SelectAreaFragment> Bundle saveState(T target, Bundle state) {
    if(state != null) { 
    } else {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectAreaFragment target, Bundle savedState) {
  }

  /**
   * Builder and Parser both use these key names. Renaming one stops Parser from reading Bundles
   * written under the old name.
   */
  public interface Keys {
    String M_SELECT_TYPE = "m_select_type";
    String M_CURRENT_TYPE = "m_current_type";
    String M_CLASS = "m_class";
    String M_ROW_ID = "m_row_id";
  }

  public static class Builder {
    /**
     * The ints are boxed so that null means not set. bundle() then leaves the key out, so
     * Parser.into keeps the fragment's existing value, which differs from writing 0.
     */
    private Integer mSelectType;

    private Integer mCurrentType;

    private Class mClass;

    private String mRowId;

    private Builder() {
    }

    public Builder mSelectType(int mSelectType) {
      this.mSelectType = mSelectType;
      return this;
    }

    public Builder mCurrentType(int mCurrentType) {
      this.mCurrentType = mCurrentType;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mSelectType != null) {
        bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
      }
      if(mCurrentType != null) {
        bundle.putInt(Keys.M_CURRENT_TYPE, mCurrentType);
      }
      if(mClass != null) {
        // The Class is stored as a Serializable, which java.lang.Class implements.
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if(mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      return bundle;
    }

    public SelectAreaFragment create() {
      SelectAreaFragment fragment = new SelectAreaFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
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

    public boolean hasMSelectType() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
    }

    /**
     * Returns def when the Bundle is null or has no int under the key. For example, mSelectType(0)
     * on an empty Bundle gives 0.
     */
    public int mSelectType(int def) {
      if(isNull()) {
        return def;
      }
      return bundle.getInt(Keys.M_SELECT_TYPE, def);
    }

    public boolean hasMCurrentType() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_TYPE);
    }

    public int mCurrentType(int def) {
      if(isNull()) {
        return def;
      }
      return bundle.getInt(Keys.M_CURRENT_TYPE, def);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Returns null when the key is absent; otherwise the stored Serializable is passed to
     * Utils.silentCast with null as the fallback value.
     */
    public Class mClass() {
      if(hasMClass()) {
      return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    /**
     * Unlike mClass, this skips the key check because Bundle.getString already returns null for a
     * missing key.
     */
    public String mRowId() {
      if(isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ROW_ID);
    }

    /**
     * Each field is overwritten only when its key is present, and the int readers get the field's
     * current value as their default. A Bundle without a given key therefore leaves that field
     * unchanged.
     */
    public void into(SelectAreaFragment target) {
      if(hasMSelectType()) {
        target.mSelectType = mSelectType(target.mSelectType);
      }
      if(hasMCurrentType()) {
        target.mCurrentType = mCurrentType(target.mCurrentType);
      }
      if(hasMClass()) {
        target.mClass = mClass();
      }
      if(hasMRowId()) {
        target.mRowId = mRowId();
      }
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }
}
