/*
 * Packs and unpacks the three launch arguments of CustomPageH5Fragment: a Parcelable AppWorkSheet
 * plus app and group id strings. Builder writes only non-null values, and create() sets them as
 * the new fragment's arguments. Parser reads them back, treating a null bundle as empty, and
 * into() assigns only the keys that are present. saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;

public class CustomPageH5FragmentBundler {
  public static final String TAG = "CustomPageH5FragmentBundler";

  public static void restoreState(final CustomPageH5Fragment target, final Bundle state) {
  }

  public static Bundle saveState(final CustomPageH5Fragment target, Bundle state) {
    // Replaces a null input with a new Bundle so the caller never receives null.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * These names are shared by Builder and Parser, and the two must stay in step.
   */
  public interface Keys {
    String M_APP_WORK_SHEET = "m_app_work_sheet";

    String M_APP_ID = "m_app_id";

    String M_GROUP_ID = "m_group_id";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
    }

    /**
     * Read with getParcelable without a key check, so a missing key yields null rather than an
     * error.
     */
    public AppWorkSheet mAppWorkSheet() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_APP_WORK_SHEET);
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

    public boolean hasMGroupId() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);
    }

    public String mGroupId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_GROUP_ID);
    }

    /**
     * Assigns only the keys found. A bundle with just m_app_id sets mAppId and leaves
     * mAppWorkSheet and mGroupId as they were.
     */
    public void into(final CustomPageH5Fragment target) {
      if (hasMAppWorkSheet()) {
        target.mAppWorkSheet = mAppWorkSheet();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMGroupId()) {
        target.mGroupId = mGroupId();
      }
    }
  }

  public static class Builder {
    private AppWorkSheet mAppWorkSheet;

    private String mAppId;

    private String mGroupId;

    private Builder() {
    }

    public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mGroupId(String mGroupId) {
      this.mGroupId = mGroupId;
      return this;
    }

    public CustomPageH5Fragment create() {
      CustomPageH5Fragment fragment = new CustomPageH5Fragment();
      fragment.setArguments(bundle());
      return fragment;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are skipped, so their keys stay absent and Parser's has-checks report false
      // for them.
      if (mAppWorkSheet != null) {
        bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mGroupId != null) {
        bundle.putString(Keys.M_GROUP_ID, mGroupId);
      }
      return bundle;
    }
  }
}
