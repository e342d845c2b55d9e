/*
 * Packs the six launch arguments of AddressBookSearchFragment into an Android Bundle under the
 * string keys in Keys, and reads them back onto a fragment instance. Builder collects values
 * through chained setters; bundle() writes only the values that were set, and create() attaches
 * that bundle as the new fragment's arguments. Parser wraps a bundle that may be null, and into()
 * copies each key that is present onto the matching fragment field. The Keys strings are the only
 * link between writer and reader, so a renamed key must change on both sides at once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class AddressBookSearchFragmentBundler {
  public static final String TAG = "AddressBookSearchFragmentBundler";

  /**
   * Builder.bundle writes under these keys and Parser reads under them, so a bundle written with
   * an old key value is not seen by the reader.
   */
  public interface Keys {
    String M_SELECT_TYPE = "m_select_type";

    String M_WORK_SHEET_CONTROL = "m_work_sheet_control";

    String M_PROJECT_ID = "m_project_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_IS_EXTERNAL_USER_SEARCH = "m_is_external_user_search";

    String M_APP_ID = "m_app_id";
  }

  public static void restoreState(AddressBookSearchFragment target, Bundle state) {

  }

  public static Bundle saveState(AddressBookSearchFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    /**
     * Fields are boxed so that null means "not set". bundle() skips null fields, so an unset value
     * leaves its key absent instead of storing 0 or false.
     */
    private Integer mSelectType;

    private WorksheetTemplateControl mWorkSheetControl;

    private String mProjectId;

    private String mWorkSheetId;

    private Boolean mIsExternalUserSearch;

    private String mAppId;

    private Builder() {
    }

    public Builder mSelectType(int mSelectType) {
      this.mSelectType = mSelectType;
      return this;
    }

    public Builder mWorkSheetControl(WorksheetTemplateControl mWorkSheetControl) {
      this.mWorkSheetControl = mWorkSheetControl;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mIsExternalUserSearch(boolean mIsExternalUserSearch) {
      this.mIsExternalUserSearch = mIsExternalUserSearch;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    /**
     * Each call returns a new Bundle. For example, with only mSelectType(2) and mAppId("a")
     * called, the result holds exactly the keys m_select_type=2 and m_app_id="a".
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mSelectType != null) {
        bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
      }

      if (mWorkSheetControl != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_CONTROL, mWorkSheetControl);
      }

      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }

      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }

      if (mIsExternalUserSearch != null) {
        bundle.putBoolean(Keys.M_IS_EXTERNAL_USER_SEARCH, mIsExternalUserSearch);
      }

      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }

      return bundle;
    }

    /**
     * The values travel as the fragment's arguments through setArguments, not through its fields.
     */
    public AddressBookSearchFragment create() {
      AddressBookSearchFragment fragment = new AddressBookSearchFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    /**
     * May be null. Every accessor checks isNull first and returns the default or null instead of
     * dereferencing it.
     */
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
     * def is returned both when the bundle is null and when the key is missing, through
     * getInt(key, def).
     */
    public int mSelectType(int def) {
      if (isNull()) {
        return def;
      }

      return bundle.getInt(Keys.M_SELECT_TYPE, def);
    }

    public boolean hasMWorkSheetControl() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_CONTROL);
    }

    public WorksheetTemplateControl mWorkSheetControl() {
      if (isNull()) {
        return null;
      }

      return bundle.getParcelable(Keys.M_WORK_SHEET_CONTROL);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    /**
     * Returns null both when the key is absent and when null was stored. Use hasMProjectId to tell
     * these apart.
     */
    public String mProjectId() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_PROJECT_ID);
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

    public boolean hasMIsExternalUserSearch() {
      return !isNull() && bundle.containsKey(Keys.M_IS_EXTERNAL_USER_SEARCH);
    }

    public boolean mIsExternalUserSearch(boolean def) {
      if (isNull()) {
        return def;
      }

      return bundle.getBoolean(Keys.M_IS_EXTERNAL_USER_SEARCH, def);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_APP_ID);
    }

    /**
     * A field is overwritten only when its key is present, so fields whose keys are missing keep
     * their current values. For int and boolean fields, the current field value is passed as the
     * default. For example, a bundle holding only m_app_id="x" changes mAppId and nothing else.
     */
    public void into(AddressBookSearchFragment target) {
      if (hasMSelectType()) {
        target.mSelectType = mSelectType(target.mSelectType);
      }

      if (hasMWorkSheetControl()) {
        target.mWorkSheetControl = mWorkSheetControl();
      }

      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }

      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }

      if (hasMIsExternalUserSearch()) {
        target.mIsExternalUserSearch = mIsExternalUserSearch(target.mIsExternalUserSearch);
      }

      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
    }
  }
}
