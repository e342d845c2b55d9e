/*
 * Moves the fragment's launch arguments in and out of an Android Bundle under fixed string keys.
 * Builder collects optional values; bundle() writes only the ones that were set, and create()
 * attaches that bundle as a new fragment's arguments. On the reading side, parse wraps a bundle in
 * a Parser whose into() copies back only keys that are present, so the fragment's field defaults
 * survive for missing ones. Keys is the contract both sides share. saveState and restoreState
 * carry no fragment state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class NewWorkSheetViewRecordListFragmentBundler {
  public static final String TAG = "NewWorkSheetViewRecordListFragmentBundler";

  /**
   * This is intentionally empty: no fields are restored from saved state.
   */
  public static void restoreState(NewWorkSheetViewRecordListFragment fragment, Bundle savedInstanceState) {
  }

  /**
   * Nothing is written here, so the result is just outState, or a fresh empty Bundle when outState
   * is null; callers always get a non-null Bundle.
   */
  public static Bundle saveState(NewWorkSheetViewRecordListFragment fragment, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Builder.bundle writes and Parser reads through these same constants; changing a value means
   * bundles written under the old string are no longer found.
   */
  public interface Keys {
    String M_APP_ID = "m_app_id";
    String M_APP_WORK_SHEET = "m_app_work_sheet";
    String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    String M_CONTROL_PERMISSIONS = "m_control_permissions";
    String M_GET_TYPE = "m_get_type";
    String IS_APP_EXPIRE = "is_app_expire";
    String M_NAV_WORK_SHEET_FILTER_ITEM = "m_nav_work_sheet_filter_item";
    String M_IS_NAV_GROUP_CLICK = "m_is_nav_group_click";
    String M_CHART_ID = "m_chart_id";
  }

  public static class Parser {
    /**
     * The bundle may be null; every accessor checks isNull first, so a Parser over null reports
     * every key absent and returns null or the caller's default.
     */
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
    }

    public AppWorkSheet mAppWorkSheet() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_APP_WORK_SHEET);
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    public boolean hasMControlPermissions() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
    }

    public ArrayList<WorkSheetControlPermission> mControlPermissions() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
    }

    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
    }

    /**
     * The default is returned both when the bundle is null and when the key is missing, e.g. an
     * empty bundle with default 2 yields 2.
     */
    public int mGetType(int defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getInt(Keys.M_GET_TYPE, defaultValue);
    }

    public boolean hasIsAppExpire() {
      return !isNull() && bundle.containsKey(Keys.IS_APP_EXPIRE);
    }

    public boolean isAppExpire(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.IS_APP_EXPIRE, defaultValue);
    }

    public boolean hasMNavWorkSheetFilterItem() {
      return !isNull() && bundle.containsKey(Keys.M_NAV_WORK_SHEET_FILTER_ITEM);
    }

    public WorkSheetFilterItem mNavWorkSheetFilterItem() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_NAV_WORK_SHEET_FILTER_ITEM);
    }

    public boolean hasMIsNavGroupClick() {
      return !isNull() && bundle.containsKey(Keys.M_IS_NAV_GROUP_CLICK);
    }

    public boolean mIsNavGroupClick(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.M_IS_NAV_GROUP_CLICK, defaultValue);
    }

    public boolean hasMChartId() {
      return !isNull() && bundle.containsKey(Keys.M_CHART_ID);
    }

    public String mChartId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_CHART_ID);
    }

    /**
     * Each field is assigned only when its key exists, so a bundle holding just m_app_id changes
     * mAppId and leaves the other eight fields as they were. For primitive fields the current
     * field value is passed as the default, so a missing or unreadable value keeps it unchanged.
     */
    public void into(NewWorkSheetViewRecordListFragment fragment) {
      if (hasMAppId()) {
        fragment.mAppId = mAppId();
      }
      if (hasMAppWorkSheet()) {
        fragment.mAppWorkSheet = mAppWorkSheet();
      }
      if (hasMWorkSheetView()) {
        fragment.mWorkSheetView = mWorkSheetView();
      }
      if (hasMControlPermissions()) {
        fragment.mControlPermissions = mControlPermissions();
      }
      if (hasMGetType()) {
        fragment.mGetType = mGetType(fragment.mGetType);
      }
      if (hasIsAppExpire()) {
        fragment.isAppExpire = isAppExpire(fragment.isAppExpire);
      }
      if (hasMNavWorkSheetFilterItem()) {
        fragment.mNavWorkSheetFilterItem = mNavWorkSheetFilterItem();
      }
      if (hasMIsNavGroupClick()) {
        fragment.mIsNavGroupClick = mIsNavGroupClick(fragment.mIsNavGroupClick);
      }
      if (hasMChartId()) {
        fragment.mChartId = mChartId();
      }
    }
  }

  public static class Builder {
    private String mAppId;

    private AppWorkSheet mAppWorkSheet;

    private WorkSheetView mWorkSheetView;

    private ArrayList<WorkSheetControlPermission> mControlPermissions;

    /**
     * Boxed types let "never set" (null) differ from 0 or false; bundle() skips the nulls, while
     * isAppExpire(false) still writes an explicit false.
     */
    private Integer mGetType;

    private Boolean isAppExpire;

    private WorkSheetFilterItem mNavWorkSheetFilterItem;

    private Boolean mIsNavGroupClick;

    private String mChartId;

    private Builder() {
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }

    public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
      this.mControlPermissions = mControlPermissions;
      return this;
    }

    public Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
      return this;
    }

    public Builder isAppExpire(boolean isAppExpire) {
      this.isAppExpire = isAppExpire;
      return this;
    }

    public Builder mNavWorkSheetFilterItem(WorkSheetFilterItem mNavWorkSheetFilterItem) {
      this.mNavWorkSheetFilterItem = mNavWorkSheetFilterItem;
      return this;
    }

    public Builder mIsNavGroupClick(boolean mIsNavGroupClick) {
      this.mIsNavGroupClick = mIsNavGroupClick;
      return this;
    }

    public Builder mChartId(String mChartId) {
      this.mChartId = mChartId;
      return this;
    }

    /**
     * A new Bundle is built on each call, and null values are skipped, so passing null to a setter
     * has the same effect as never calling it. The reading side then sees the key as absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mAppWorkSheet != null) {
        bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
      }
      if (mWorkSheetView != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      if (mControlPermissions != null) {
        bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
      }
      if (mGetType != null) {
        bundle.putInt(Keys.M_GET_TYPE, mGetType);
      }
      if (isAppExpire != null) {
        bundle.putBoolean(Keys.IS_APP_EXPIRE, isAppExpire);
      }
      if (mNavWorkSheetFilterItem != null) {
        bundle.putParcelable(Keys.M_NAV_WORK_SHEET_FILTER_ITEM, mNavWorkSheetFilterItem);
      }
      if (mIsNavGroupClick != null) {
        bundle.putBoolean(Keys.M_IS_NAV_GROUP_CLICK, mIsNavGroupClick);
      }
      if (mChartId != null) {
        bundle.putString(Keys.M_CHART_ID, mChartId);
      }
      return bundle;
    }

    /**
     * The fragment is constructed with no arguments and receives its values only through
     * setArguments, which Parser.into can later read back.
     */
    public NewWorkSheetViewRecordListFragment create() {
      NewWorkSheetViewRecordListFragment fragment = new NewWorkSheetViewRecordListFragment();
      fragment.setArguments(this.bundle());
      return fragment;
    }
  }
}
