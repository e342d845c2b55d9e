/*
 * Carries the fragment's launch arguments in an Android Bundle under the string keys in Keys.
 * Builder collects values, bundle() writes only the ones that were set, and create() attaches that
 * bundle as a new fragment's arguments. Parser reads a bundle back, and into copies each present
 * key onto the fragment's fields. restoreState and saveState keep no extra state: saveState just
 * returns the given bundle, or a new empty one.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;

import java.util.ArrayList;

public class WorkSheetGunterViewFragmentBundler {

  public static final String TAG = "WorkSheetGunterViewFragmentBundler";

  public static void restoreState(WorkSheetGunterViewFragment target, Bundle savedState) {
  }

  public static Bundle saveState(WorkSheetGunterViewFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  public static class Builder {
    private String mAppId;

    private String mWorkSheetId;

    private String mViewId;

    /**
     * A boxed Boolean, so an unset flag stays null and is left out of the bundle, while an
     * explicit false is still written.
     */
    private Boolean mIsFullScreen;

    private ArrayList<WorkSheetControlPermission> mControlPermissions;

    private Builder() {
    }

    @SuppressWarnings("unused")
    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    @SuppressWarnings("unused")
    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    @SuppressWarnings("unused")
    public Builder mViewId(String mViewId) {
      this.mViewId = mViewId;
      return this;
    }

    @SuppressWarnings("unused")
    public Builder mIsFullScreen(boolean mIsFullScreen) {
      this.mIsFullScreen = mIsFullScreen;
      return this;
    }

    @SuppressWarnings("unused")
    public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
      this.mControlPermissions = mControlPermissions;
      return this;
    }

    /**
     * For example, build().mViewId("v1").bundle() holds the single key m_view_id, and Parser.into
     * on that bundle changes only mViewId.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if(mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if(mViewId != null) {
        bundle.putString(Keys.M_VIEW_ID, mViewId);
      }
      if(mIsFullScreen != null) {
        bundle.putBoolean(Keys.M_IS_FULL_SCREEN, mIsFullScreen);
      }
      if(mControlPermissions != null) {
        // putParcelableArrayList takes a list of Parcelable elements, so
        // WorkSheetControlPermission must implement Parcelable for this to compile.
        bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
      }
      return bundle;
    }

    public WorkSheetGunterViewFragment create() {
      WorkSheetGunterViewFragment fragment = new WorkSheetGunterViewFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle savedState) {
      this.bundle = savedState;
    }

    /**
     * A null bundle, as for a fragment without arguments, makes every has method false and every
     * getter return null or the given default.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    @SuppressWarnings("ConstantConditions")
    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    @SuppressWarnings("ConstantConditions")
    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMViewId() {
      return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
    }

    @SuppressWarnings("ConstantConditions")
    public String mViewId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_VIEW_ID);
    }

    public boolean hasMIsFullScreen() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FULL_SCREEN);
    }

    @SuppressWarnings("ConstantConditions")
    public boolean mIsFullScreen(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      // The default covers both a null bundle and a missing key; into passes the field's current
      // value, so an absent flag leaves the field unchanged.
      return bundle.getBoolean(Keys.M_IS_FULL_SCREEN, defaultValue);
    }

    public boolean hasMControlPermissions() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
    }

    @SuppressWarnings("ConstantConditions")
    public ArrayList<WorkSheetControlPermission> mControlPermissions() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
    }

    /**
     * Each key is checked first, so a missing key never overwrites a field; a key that is present
     * with a null value still sets the field to null.
     */
    public void into(WorkSheetGunterViewFragment fragment) {
      if (hasMAppId()) {
        fragment.mAppId = mAppId();
      }
      if (hasMWorkSheetId()) {
        fragment.mWorkSheetId = mWorkSheetId();
      }
      if (hasMViewId()) {
        fragment.mViewId = mViewId();
      }
      if (hasMIsFullScreen()) {
        fragment.mIsFullScreen = mIsFullScreen(fragment.mIsFullScreen);
      }
      if (hasMControlPermissions()) {
        fragment.mControlPermissions = mControlPermissions();
      }
    }
  }

  public interface Keys {
    /**
     * Interface fields are implicitly public static final; Builder writes under these keys and
     * Parser reads them.
     */
    public String M_APP_ID = "m_app_id";

    public String M_WORK_SHEET_ID = "m_work_sheet_id";

    public String M_VIEW_ID = "m_view_id";

    public String M_IS_FULL_SCREEN = "m_is_full_screen";

    public String M_CONTROL_PERMISSIONS = "m_control_permissions";
  }
}
