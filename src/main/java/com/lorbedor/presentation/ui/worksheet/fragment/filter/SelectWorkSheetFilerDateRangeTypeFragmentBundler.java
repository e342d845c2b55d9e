/*
 * Moves the fragment's three arguments in and out of a Bundle under fixed string keys. Builder
 * collects values and writes only those that were set, and create attaches the resulting Bundle as
 * the new fragment's arguments. Parser reads a possibly null Bundle, and into copies each present
 * value onto the fragment's fields. State saving keeps no fields of its own.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectWorkSheetFilerDateRangeTypeFragmentBundler {
  public static final String TAG = "SelectWorkSheetFilerDateRangeTypeFragmentBundler";

  public interface Keys {
    String M_SELECT_TYPE = "m_select_type";

    String M_SHOW_BACK = "m_show_back";

    String M_CONTROL = "m_control";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

  /**
   * Restores nothing; the fragment keeps no saved state through this class.
   */
  public static void restoreState(SelectWorkSheetFilerDateRangeTypeFragment f, Bundle state) {
  }

  /**
   * Returns the given Bundle unchanged, or a new empty one when null is passed.
   */
  public static Bundle saveState(SelectWorkSheetFilerDateRangeTypeFragment f, Bundle state) {
    final Bundle ret;
    if (state == null)
      ret = new Bundle();
    else
      ret = state;
    return ret;
  }

  public static class Builder {
    /**
     * Boxed so that null means never set, in which case bundle omits that key.
     */
    private Integer mSelectType;

    private Boolean mShowBack;

    private WorksheetTemplateControl mControl;

    private Builder() {
    }

    public Builder mSelectType(int mSelectType) {
      this.mSelectType = mSelectType;
      return this;
    }

    public Builder mShowBack(boolean mShowBack) {
      this.mShowBack = mShowBack;
      return this;
    }

    public Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
      return this;
    }

    public Bundle bundle() {
      Bundle ret = new Bundle();
      if (mSelectType != null) ret.putInt(Keys.M_SELECT_TYPE, mSelectType);
      if (mShowBack != null) ret.putBoolean(Keys.M_SHOW_BACK, mShowBack);
      if (mControl != null) ret.putParcelable(Keys.M_CONTROL, mControl);
      return ret;
    }

    public SelectWorkSheetFilerDateRangeTypeFragment create() {
      SelectWorkSheetFilerDateRangeTypeFragment f = new SelectWorkSheetFilerDateRangeTypeFragment();
      f.setArguments(bundle());
      return f;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every getter checks this first, so a Parser over a null Bundle just returns defaults.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSelectType() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
    }

    public int mSelectType(int defVal) {
      if (isNull()) return defVal;
      return bundle.getInt(Keys.M_SELECT_TYPE, defVal);
    }

    public boolean hasMShowBack() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_BACK);
    }

    public boolean mShowBack(boolean defVal) {
      if (isNull()) return defVal;
      return bundle.getBoolean(Keys.M_SHOW_BACK, defVal);
    }

    public boolean hasMControl() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }

    /**
     * Returns null both for a missing Bundle and for a missing key.
     */
    public WorksheetTemplateControl mControl() {
      if (isNull()) return null;
      return (WorksheetTemplateControl) bundle.getParcelable(Keys.M_CONTROL);
    }

    public void into(SelectWorkSheetFilerDateRangeTypeFragment f) {
      // Only keys present in the Bundle overwrite a field, and the field's current value is the
      // fallback, so a missing key keeps the fragment's default.
      if (hasMSelectType()) f.mSelectType = mSelectType(f.mSelectType);
      if (hasMShowBack()) f.mShowBack = mShowBack(f.mShowBack);
      if (hasMControl()) f.mControl = mControl();
    }
  }
}
