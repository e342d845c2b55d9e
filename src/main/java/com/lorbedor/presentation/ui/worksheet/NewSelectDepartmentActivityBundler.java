/*
 * Carries the launch arguments of NewSelectDepartmentActivity across an Intent. Builder collects
 * values, bundle() writes each non-null one under a Keys constant, and intent() or start()
 * launches the activity with that Bundle as its extras. On the receiving side, parse() wraps the
 * extras in a Parser: its has* checks and typed getters read the same keys back, and into() copies
 * the keys that are present onto the activity's fields. Builder and Parser agree only through
 * Keys, so a key and its put and get calls must change together. saveState and restoreState keep
 * no field state for this activity.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class NewSelectDepartmentActivityBundler {
  public static final String TAG = "NewSelectDepartmentActivityBundler";

  /**
   * Returns the given state, or a new empty Bundle when state is null, so callers always get a
   * non-null Bundle; no activity field is written into it.
   */
  public static Bundle saveState(NewSelectDepartmentActivity object, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Does nothing: no field of the activity is read back from state.
   */
  public static void restoreState(NewSelectDepartmentActivity object, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent gives a Parser over a null bundle, and Intent.getExtras() returns null when the
   * intent has no extras. Both cases therefore reach a Parser whose isNull() is true and whose
   * getters fall back to null or the caller's default.
   */
  public static Parser parse(Intent intent){
    if(intent == null) {
        return new Parser(null);
    } else {
        return parse(intent.getExtras());
    }
  }

  /**
   * Collects launch values through chained setters that each return this; nothing is written to a
   * Bundle until bundle() runs.
   */
  public static class Builder {
    private String mProjectId;

    private Class mClass;

    private String mRowId;

    /**
     * Boolean options are boxed so that null means never set; bundle() skips null fields, which
     * lets the receiving activity keep its own field default instead of getting false.
     */
    private Boolean isMulitipleSelect;

    private ArrayList<SelectDepartment> mSelectedDepartMents;

    private Boolean mCanCancelSelected;

    private Boolean mHideSelectCurrentDepartment;

    private Boolean mShowAllGroupDepartment;

    private Boolean mIsTreeSelectMode;

    /**
     * -1 marks an animation resource as not set; start() overrides the transition only when either
     * value differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    /**
     * Intent flags accumulated by addFlag and applied in intent().
     */
    private int flags;

    private Builder() {
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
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

    public Builder isMulitipleSelect(boolean isMulitipleSelect) {
      this.isMulitipleSelect = isMulitipleSelect;
      return this;
    }

    public Builder mSelectedDepartMents(ArrayList<SelectDepartment> mSelectedDepartMents) {
      this.mSelectedDepartMents = mSelectedDepartMents;
      return this;
    }

    public Builder mCanCancelSelected(Boolean mCanCancelSelected) {
      this.mCanCancelSelected = mCanCancelSelected;
      return this;
    }

    public Builder mHideSelectCurrentDepartment(boolean mHideSelectCurrentDepartment) {
      this.mHideSelectCurrentDepartment = mHideSelectCurrentDepartment;
      return this;
    }

    public Builder mShowAllGroupDepartment(boolean mShowAllGroupDepartment) {
      this.mShowAllGroupDepartment = mShowAllGroupDepartment;
      return this;
    }

    public Builder mIsTreeSelectMode(boolean mIsTreeSelectMode) {
      this.mIsTreeSelectMode = mIsTreeSelectMode;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * ORs the flag into the running set, so repeated calls add up: addFlag(0x1) then addFlag(0x4)
     * leaves flags at 0x5. A flag cannot be removed once added.
     */
    public Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    /**
     * Builds a fresh Bundle on each call and puts in only the fields that are non-null.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, this.mProjectId);
      }
      if (this.mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, this.mClass);
      }
      if (this.mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, this.mRowId);
      }
      if (this.isMulitipleSelect != null) {
        bundle.putBoolean(Keys.IS_MULITIPLE_SELECT, this.isMulitipleSelect);
      }
      if (this.mSelectedDepartMents != null) {
        bundle.putParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS, this.mSelectedDepartMents);
      }
      // mCanCancelSelected is stored as a Serializable rather than with putBoolean, so the Parser
      // reads it back with getSerializable instead of getBoolean.
      if (this.mCanCancelSelected != null) {
        bundle.putSerializable(Keys.M_CAN_CANCEL_SELECTED, this.mCanCancelSelected);
      }
      if (this.mHideSelectCurrentDepartment != null) {
        bundle.putBoolean(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT, this.mHideSelectCurrentDepartment);
      }
      if (this.mShowAllGroupDepartment != null) {
        bundle.putBoolean(Keys.M_SHOW_ALL_GROUP_DEPARTMENT, this.mShowAllGroupDepartment);
      }
      if (this.mIsTreeSelectMode != null) {
        bundle.putBoolean(Keys.M_IS_TREE_SELECT_MODE, this.mIsTreeSelectMode);
      }
      return bundle;
    }

    /**
     * setFlags replaces any flags on the new Intent with the whole set built by addFlag; with no
     * addFlag call that set is 0.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, NewSelectDepartmentActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    /**
     * Launches through intent(context) and passes options to startActivity when they are set. The
     * transition override runs only when context is an Activity and at least one animation value
     * was set; for example, enterAnimRes(x) alone calls overridePendingTransition(x, -1).
     */
    public void start(Context context) {
      if (this.options != null) {
        context.startActivity(intent(context), this.options);
      } else {
        context.startActivity(intent(context));
      }
      if (context instanceof Activity) {
        if (this.enterAnimRes != -1 || this.exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
        }
      }
    }
  }

  /**
   * Bundle key strings shared by Builder.bundle() and every Parser lookup; the two sides stay in
   * step only through these constants.
   */
  public interface Keys {
    String M_PROJECT_ID = "m_project_id";

    String M_CLASS = "m_class";

    String M_ROW_ID = "m_row_id";

    String IS_MULITIPLE_SELECT = "is_mulitiple_select";

    String M_SELECTED_DEPART_MENTS = "m_selected_depart_ments";

    String M_CAN_CANCEL_SELECTED = "m_can_cancel_selected";

    String M_HIDE_SELECT_CURRENT_DEPARTMENT = "m_hide_select_current_department";

    String M_SHOW_ALL_GROUP_DEPARTMENT = "m_show_all_group_department";

    String M_IS_TREE_SELECT_MODE = "m_is_tree_select_mode";
  }

  /**
   * Reads from a Bundle that may be null. Each has* method is false when the bundle is null or
   * lacks the key, and each getter returns null or the caller's default when the bundle is null.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMProjectId() {
      return !isNull() && this.bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMClass() {
      return !isNull() && this.bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Reads only after hasMClass() confirms the key, and passes the Serializable value through
     * Utils.silentCast with the expected type name; an absent key gives null.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.<Class>silentCast("mClass", this.bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMRowId() {
      return !isNull() && this.bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasIsMulitipleSelect() {
      return !isNull() && this.bundle.containsKey(Keys.IS_MULITIPLE_SELECT);
    }

    /**
     * orDefault is returned when the bundle is null and, through Bundle.getBoolean, when the key
     * is missing.
     */
    public boolean isMulitipleSelect(boolean orDefault) {
      if (isNull()) {
        return orDefault;
      }
      return this.bundle.getBoolean(Keys.IS_MULITIPLE_SELECT, orDefault);
    }

    public boolean hasMSelectedDepartMents() {
      return !isNull() && this.bundle.containsKey(Keys.M_SELECTED_DEPART_MENTS);
    }

    public ArrayList<SelectDepartment> mSelectedDepartMents() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS);
    }

    public boolean hasMCanCancelSelected() {
      return !isNull() && this.bundle.containsKey(Keys.M_CAN_CANCEL_SELECTED);
    }

    /**
     * Uses getSerializable to match how Builder stored this value; an absent key gives null rather
     * than false.
     */
    public Boolean mCanCancelSelected() {
      if (hasMCanCancelSelected()) {
        return Utils.<Boolean>silentCast("mCanCancelSelected", this.bundle.getSerializable(Keys.M_CAN_CANCEL_SELECTED), "java.lang.Boolean", null, TAG);
      }
      return null;
    }

    public boolean hasMHideSelectCurrentDepartment() {
      return !isNull() && this.bundle.containsKey(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT);
    }

    public boolean mHideSelectCurrentDepartment(boolean orDefault) {
      if (isNull()) {
        return orDefault;
      }
      return this.bundle.getBoolean(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT, orDefault);
    }

    public boolean hasMShowAllGroupDepartment() {
      return !isNull() && this.bundle.containsKey(Keys.M_SHOW_ALL_GROUP_DEPARTMENT);
    }

    public boolean mShowAllGroupDepartment(boolean orDefault) {
      if (isNull()) {
        return orDefault;
      }
      return this.bundle.getBoolean(Keys.M_SHOW_ALL_GROUP_DEPARTMENT, orDefault);
    }

    public boolean hasMIsTreeSelectMode() {
      return !isNull() && this.bundle.containsKey(Keys.M_IS_TREE_SELECT_MODE);
    }

    public boolean mIsTreeSelectMode(boolean orDefault) {
      if (isNull()) {
        return orDefault;
      }
      return this.bundle.getBoolean(Keys.M_IS_TREE_SELECT_MODE, orDefault);
    }

    /**
     * Copies each argument onto the activity only when its key is present, so an absent key leaves
     * that field as it was. For the primitive boolean fields the current field value is passed as
     * the default, and getBoolean returns that default if the stored value cannot be read as a
     * boolean.
     */
    public void into(NewSelectDepartmentActivity object) {
      if (hasMProjectId()) {
        object.mProjectId = mProjectId();
      }
      if (hasMClass()) {
        object.mClass = mClass();
      }
      if (hasMRowId()) {
        object.mRowId = mRowId();
      }
      if (hasIsMulitipleSelect()) {
        object.isMulitipleSelect = isMulitipleSelect(object.isMulitipleSelect);
      }
      if (hasMSelectedDepartMents()) {
        object.mSelectedDepartMents = mSelectedDepartMents();
      }
      if (hasMCanCancelSelected()) {
        object.mCanCancelSelected = mCanCancelSelected();
      }
      if (hasMHideSelectCurrentDepartment()) {
        object.mHideSelectCurrentDepartment = mHideSelectCurrentDepartment(object.mHideSelectCurrentDepartment);
      }
      if (hasMShowAllGroupDepartment()) {
        object.mShowAllGroupDepartment = mShowAllGroupDepartment(object.mShowAllGroupDepartment);
      }
      if (hasMIsTreeSelectMode()) {
        object.mIsTreeSelectMode = mIsTreeSelectMode(object.mIsTreeSelectMode);
      }
    }
  }
}
