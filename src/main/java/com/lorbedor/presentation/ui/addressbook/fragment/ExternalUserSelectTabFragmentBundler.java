package com.lorbedor.presentation.ui.addressbook.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

/**
 * A set of utility classes to easily:
 * <ul>
 * <li>Pack values into an {@link Bundle}</li>
 * <li>Unpack the values from the given {@link Bundle}</li>
 * <li>Save the unpacked values into an instance of {@link com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragment}'s fields.</li>
 * </ul>
 */
public class ExternalUserSelectTabFragmentBundler {
  public static final String TAG = "ExternalUserSelectTabFragmentBundler";

  /**
   * Fields annotated for {@link ExternalUserSelectTabFragmentBundler}
   */
  public interface Keys {
    String M_SELECT_TYPE = "m_select_type";

    String M_SOURCE_NAME = "m_source_name";

    String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";

    String M_WORK_SHEET_CONTROL = "m_work_sheet_control";

    String M_PROJECT_ID = "m_project_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_APP_ID = "m_app_id";
  }

  /**
   * Builder for creating an instance of ExternalUserSelectTabFragment.
   * You can set resulting bundle to any available bundle using {@link com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragmentBundler.Builder#bundle()}
   */
  public static class Builder {
    private Integer mSelectType;

    private String mSourceName;

    private Integer mMaxSelectableCount;

    private WorksheetTemplateControl mWorkSheetControl;

    private String mProjectId;

    private String mWorkSheetId;

    private String mAppId;

    private Builder() {
    }

    public Builder mSelectType(int mSelectType) {
      this.mSelectType = mSelectType;
      return this;
    }

    public Builder mSourceName(String mSourceName) {
      this.mSourceName = mSourceName;
      return this;
    }

    public Builder mMaxSelectableCount(int mMaxSelectableCount) {
      this.mMaxSelectableCount = mMaxSelectableCount;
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

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Only values that were set are written, so a reader can tell "never set" from a default
      // such as 0 and fall back to its own default.
      if (mSelectType != null) {
        bundle.putInt("m_select_type", mSelectType);
      }
      if (mSourceName != null) {
        bundle.putString("m_source_name", mSourceName);
      }
      if (mMaxSelectableCount != null) {
        bundle.putInt("m_max_selectable_count", mMaxSelectableCount);
      }
      // The control goes in as a Parcelable, so the fragment receives a parcelled instance rather
      // than the caller's object once arguments cross a save or process boundary.
      if (mWorkSheetControl != null) {
        bundle.putParcelable("m_work_sheet_control", mWorkSheetControl);
      }
      if (mProjectId != null) {
        bundle.putString("m_project_id", mProjectId);
      }
      if (mWorkSheetId != null) {
        bundle.putString("m_work_sheet_id", mWorkSheetId);
      }
      if (mAppId != null) {
        bundle.putString("m_app_id", mAppId);
      }
      return bundle;
    }

    /**
     * @return new instance of {@link com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragment} with parameters passed to builder
     */
    public ExternalUserSelectTabFragment create() {
      // Arguments are attached before the fragment is returned, so they are in place before it is
      // added to any manager.
      ExternalUserSelectTabFragment fragment = new ExternalUserSelectTabFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Injects saved state into {@link com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragment}'s fields
   *
   * @param target      - fragment that fields should be injected
   * @param savedState  - stored saved state
   *
   * @see com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragmentBundler#saveState(ExternalUserSelectTabFragment, Bundle)
   */
  public static void restoreState(ExternalUserSelectTabFragment target, Bundle savedState) {
  }

  /**
   * Saves state of {@link com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragment}'s fields in {@link Bundle}
   *
   * @param target      - fragment that stores fields
   * @param bundle      - to put fields for
   *
   * @see com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragmentBundler#restoreState(ExternalUserSelectTabFragment, Bundle)
   */
  public static Bundle saveState(ExternalUserSelectTabFragment target, Bundle bundle) {
    // A null bundle gets a fresh one, so callers always receive a non-null Bundle even though
    // nothing is added to it.
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  /**
   * @return new instance of {@link com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragmentBundler.Builder}
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   *
   * @param bundle - stored state of the {@link com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragment}
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Parses {@link Bundle} and restores it into target {@link com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragment}'s fields.
   */
  public static class Parser {
    private Bundle bundle;

    /**
     * A null bundle is allowed; every getter then returns its default or null instead of throwing.
     */
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * @return true if the bundle contains field with key: m_select_type
     */
    public boolean hasMSelectType() {
      return !isNull() && bundle.containsKey("m_select_type");
    }

    /**
     * @return the value with key m_select_type, or given {@code defaultVal} if no such field in bundle
     */
    public int mSelectType(int defaultVal) {
      // The caller's default is used both when the bundle is null and when the key is absent, e.g.
      // mSelectType(2) on an empty bundle returns 2.
      if (isNull()) return defaultVal;
      return bundle.getInt("m_select_type", defaultVal);
    }

    /**
     * @return true if the bundle contains field with key: m_source_name
     */
    public boolean hasMSourceName() {
      return !isNull() && bundle.containsKey("m_source_name");
    }

    /**
     * @return the value with key m_source_name, or null if no such field in bundle
     */
    public String mSourceName() {
      if (isNull()) return null;
      return bundle.getString("m_source_name");
    }

    /**
     * @return true if the bundle contains field with key: m_max_selectable_count
     */
    public boolean hasMMaxSelectableCount() {
      return !isNull() && bundle.containsKey("m_max_selectable_count");
    }

    /**
     * @return the value with key m_max_selectable_count, or given {@code defaultVal} if no such field in bundle
     */
    public int mMaxSelectableCount(int defaultVal) {
      if (isNull()) return defaultVal;
      return bundle.getInt("m_max_selectable_count", defaultVal);
    }

    public boolean hasMWorkSheetControl() {
      return !isNull() && bundle.containsKey("m_work_sheet_control");
    }

    public WorksheetTemplateControl mWorkSheetControl() {
      if (isNull()) return null;
      return bundle.getParcelable("m_work_sheet_control");
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey("m_project_id");
    }

    public String mProjectId() {
      if (isNull()) return null;
      return bundle.getString("m_project_id");
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey("m_work_sheet_id");
    }

    public String mWorkSheetId() {
      if (isNull()) return null;
      return bundle.getString("m_work_sheet_id");
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey("m_app_id");
    }

    public String mAppId() {
      if (isNull()) return null;
      return bundle.getString("m_app_id");
    }

    /**
     * Puts all matching values from internal {@link Bundle} to target's fields.
     *
     * @param target fields of which should get values from internal {@link Bundle}
     */
    public void into(ExternalUserSelectTabFragment target) {
      // Each field is overwritten only when its key is present, so fields absent from the bundle
      // keep whatever the fragment already held.
      if (hasMSelectType()) {
        // The current field value serves as the default, but hasMSelectType already guarantees the
        // key exists.
        target.mSelectType = mSelectType(target.mSelectType);
      }
      if (hasMSourceName()) {
        target.mSourceName = mSourceName();
      }
      if (hasMMaxSelectableCount()) {
        target.mMaxSelectableCount = mMaxSelectableCount(target.mMaxSelectableCount);
      }
      // A key present with a null value still overwrites the field with null.
      if (hasMWorkSheetControl()) {
        target.mWorkSheetControl = mWorkSheetControl();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
    }
  }
}
