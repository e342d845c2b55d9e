/*
 * Carries WidgetSelectAppFragment's four arguments in a Bundle: widget type, select type, app id
 * and worksheet id. Builder collects values and writes only the ones that were set into a new
 * Bundle, and it can create the fragment with that Bundle as its arguments. Parser reads a Bundle
 * back, and into copies the keys that are present onto a fragment's fields. saveState and
 * restoreState add or restore nothing.
 */
package com.lorbedor.widget.fragment;

import android.os.Bundle;

@SuppressWarnings("all")
public class WidgetSelectAppFragmentBundler {
  /**
   * Builder and Parser share these keys, so renaming one stops arguments written under the old key
   * from being read.
   */
  public static interface Keys {
    public static final String M_WIDGET_TYPE = "m_widget_type";

    public static final String M_SELECT_TYPE = "m_select_type";

    public static final String M_APP_ID = "m_app_id";

    public static final String M_WORK_SHEET_ID = "m_work_sheet_id";
  }

  public static final String TAG = "WidgetSelectAppFragmentBundler";

  public static Bundle saveState(WidgetSelectAppFragment injectable, Bundle state) {
    Bundle bundle;

    // Reuses the caller's bundle when one is given; no fields are written into it, so the fragment
    // saves no extra state.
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

  public static Parser parse(Bundle bundle){
    return new Parser(bundle);
  }

  public static void restoreState(WidgetSelectAppFragment injectable, Bundle state) {
  }

  public static class Builder {
    /**
     * Boxed so that an unset value stays null and is left out of the bundle, whereas a plain int
     * would always write 0.
     */
    private Integer mWidgetType;

    private Integer mSelectType;

    private String mAppId;

    private String mWorkSheetId;

    private Builder(){
    }

    public Builder mWidgetType(int mWidgetType){
      this.mWidgetType = mWidgetType;

      return this;
    }

    public Builder mSelectType(int mSelectType){
      this.mSelectType = mSelectType;

      return this;
    }

    public Builder mAppId(String mAppId){
      this.mAppId = mAppId;

      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId){
      this.mWorkSheetId = mWorkSheetId;

      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (mWidgetType != null) {
        bundle.putInt(Keys.M_WIDGET_TYPE, mWidgetType);
      }

      if (mSelectType != null) {
        bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
      }

      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }

      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }

      return bundle;
    }

    /**
     * The arguments are fixed when the fragment is created. For example, mSelectType(1).mAppId(id)
     * gives a fragment whose arguments hold only the select type and app id keys.
     */
    public WidgetSelectAppFragment create() {
      WidgetSelectAppFragment fragment = new WidgetSelectAppFragment();
      fragment.setArguments(bundle());

      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMWidgetType() {
      return !isNull() && bundle.containsKey(Keys.M_WIDGET_TYPE);
    }

    /**
     * A null bundle and a missing key both return defaultVal.
     */
    public int mWidgetType(int defaultVal) {
      if (isNull()) {
        return defaultVal;
      }

      return bundle.getInt(Keys.M_WIDGET_TYPE, defaultVal);
    }

    public boolean hasMSelectType() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
    }

    public int mSelectType(int defaultVal) {
      if (isNull()) {
        return defaultVal;
      }

      return bundle.getInt(Keys.M_SELECT_TYPE, defaultVal);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    /**
     * Returns null when the bundle is null or the key is absent.
     */
    public String mAppId() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public void into(WidgetSelectAppFragment injectable) {
      // Each field is overwritten only when its key is present, and the field's current value
      // serves as the default, so fields whose keys are absent keep their values. With the bundle
      // from the create example above, mWidgetType stays 0 and mWorkSheetId stays null.
      if (hasMWidgetType()) injectable.mWidgetType = mWidgetType(injectable.mWidgetType);

      if (hasMSelectType()) injectable.mSelectType = mSelectType(injectable.mSelectType);

      if (hasMAppId()) injectable.mAppId = mAppId();

      if (hasMWorkSheetId()) injectable.mWorkSheetId = mWorkSheetId();
    }
  }
}
