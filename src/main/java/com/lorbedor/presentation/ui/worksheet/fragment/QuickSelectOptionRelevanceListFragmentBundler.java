/*
 * Packs the four arguments of QuickSelectOptionRelevanceListFragment into a Bundle and reads them
 * back. Builder collects values, and bundle() writes only the non-null ones under the Keys
 * strings. create() attaches that Bundle to a new fragment as its arguments. Parser wraps a Bundle
 * that may be null, and into() copies each key that is present onto the fragment's fields.
 * saveState and restoreState carry no fragment state: the first only guarantees that a Bundle
 * exists and the second does nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

public class QuickSelectOptionRelevanceListFragmentBundler {
  public static final String TAG = "QuickSelectOptionRelevanceListFragmentBundler";

  /**
   * Returns the given Bundle unchanged, or a new empty one when it is null. No fragment field is
   * written into it.
   */
  public static Bundle saveState(QuickSelectOptionRelevanceListFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Reads nothing from savedState, so restoring never changes any field of target.
   */
  public static void restoreState(QuickSelectOptionRelevanceListFragment target, Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * arg may be null. The Parser then reports isNull() as true, every has check returns false and
   * every getter returns null.
   */
  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

  public static class Builder {
    private WorkSheetFilterItem mWorkSheetFilterItem;

    private String mWorkSheetId;

    private WorksheetTemplateControl mCurrentControl;

    private String mAppId;

    private Builder() {
    }

    public Builder mWorkSheetFilterItem(WorkSheetFilterItem mWorkSheetFilterItem) {
      this.mWorkSheetFilterItem = mWorkSheetFilterItem;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mCurrentControl(WorksheetTemplateControl mCurrentControl) {
      this.mCurrentControl = mCurrentControl;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    /**
     * A null field is left out rather than stored, so the matching Parser has check returns false
     * and into() keeps the fragment's current value. For example, setting only mAppId gives a
     * Bundle with the single key "m_app_id".
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWorkSheetFilterItem != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_FILTER_ITEM, mWorkSheetFilterItem);
      }
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mCurrentControl != null) {
        bundle.putParcelable(Keys.M_CURRENT_CONTROL, mCurrentControl);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      return bundle;
    }

    /**
     * Each call builds a new fragment with a new argument Bundle, so reusing one Builder gives
     * independent fragments.
     */
    public QuickSelectOptionRelevanceListFragment create() {
      QuickSelectOptionRelevanceListFragment fragment = new QuickSelectOptionRelevanceListFragment();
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

    /**
     * Checks only that the key exists. bundle() never stores a null value, so a present key here
     * means a value was set.
     */
    public boolean hasMWorkSheetFilterItem() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_FILTER_ITEM);
    }

    /**
     * Returns null both when the Bundle is null and when the key is absent. Use
     * hasMWorkSheetFilterItem to tell those cases apart.
     */
    public WorkSheetFilterItem mWorkSheetFilterItem() {
      if (isNull()) {
        return null;
      }
      return (WorkSheetFilterItem) bundle.getParcelable(Keys.M_WORK_SHEET_FILTER_ITEM);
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

    public boolean hasMCurrentControl() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_CONTROL);
    }

    public WorksheetTemplateControl mCurrentControl() {
      if (isNull()) {
        return null;
      }
      return (WorksheetTemplateControl) bundle.getParcelable(Keys.M_CURRENT_CONTROL);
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
     * Overwrites only the fields whose key is present. Absent keys leave the fragment's existing
     * values, and a null target fails on the first present key.
     */
    public void into(QuickSelectOptionRelevanceListFragment target) {
      if (hasMWorkSheetFilterItem()) {
        target.mWorkSheetFilterItem = mWorkSheetFilterItem();
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMCurrentControl()) {
        target.mCurrentControl = mCurrentControl();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
    }
  }

  /**
   * Builder and Parser both use these strings. A Bundle written under one name cannot be read back
   * under another.
   */
  public interface Keys {
    String M_WORK_SHEET_FILTER_ITEM = "m_work_sheet_filter_item";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_CURRENT_CONTROL = "m_current_control";

    String M_APP_ID = "m_app_id";
  }
}
