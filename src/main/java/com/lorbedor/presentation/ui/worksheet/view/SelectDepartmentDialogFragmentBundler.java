/*
 * Moves the department dialog's six arguments in and out of a Bundle. Builder collects values
 * through chained setters, bundle() writes only the non-null ones under the Keys constants, and
 * create() attaches that Bundle to a new SelectDepartmentDialogFragment as its arguments. Parser
 * wraps a possibly null Bundle, answers whether each key is present and reads it back. Its into()
 * copies only the fields whose keys exist, so absent arguments leave the fragment's field
 * initialisers in place. restoreState and saveState keep no state of their own.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectDepartmentDialogFragmentBundler {
  public static final String TAG = "SelectDepartmentDialogFragmentBundler";

  /**
   * Builder.bundle() and Parser both read these key strings, so a value is only found again under
   * the exact string it was written with.
   */
  public interface Keys {
    /**
     * {@link SelectDepartmentDialogFragment#mProjectId}
     */
    String M_PROJECT_ID = "m_project_id";
    /**
     * {@link SelectDepartmentDialogFragment#mClass}
     */
    String M_CLASS = "m_class";
    /**
     * {@link SelectDepartmentDialogFragment#mRowId}
     */
    String M_ROW_ID = "m_row_id";
    /**
     * {@link SelectDepartmentDialogFragment#isMulitipleSelect}
     */
    String IS_MULITIPLE_SELECT = "is_mulitiple_select";
    /**
     * {@link SelectDepartmentDialogFragment#mSelectedDepartMents}
     */
    String M_SELECTED_DEPART_MENTS = "m_selected_depart_ments";
    /**
     * {@link SelectDepartmentDialogFragment#mCanCancelSelected}
     */
    String M_CAN_CANCEL_SELECTED = "m_can_cancel_selected";
  }

  public static void restoreState(SelectDepartmentDialogFragment target, Bundle state) {
    // no state to restore
  }

  /**
   * Adds nothing and only guarantees a non-null Bundle, creating one when the caller passes null.
   */
  public static Bundle saveState(SelectDepartmentDialogFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle args) {
    return new Parser(args);
  }

  public static class Builder {
    private String mProjectId;

    private Class mClass;

    private String mRowId;

    /**
     * Boxed so that a value never set stays null and its key is left out of the Bundle, even
     * though the setter takes a primitive.
     */
    private Boolean isMulitipleSelect;

    private ArrayList<SelectDepartment> mSelectedDepartMents;

    private Boolean mCanCancelSelected;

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

    public Bundle bundle() {
      Bundle bundler_bundle = new Bundle();
      if (mProjectId != null){
        bundler_bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mClass != null){
        bundler_bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mRowId != null){
        bundler_bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      if (isMulitipleSelect != null){
        // Stored as a primitive boolean, so Parser reads it back with getBoolean and a fallback.
        bundler_bundle.putBoolean(Keys.IS_MULITIPLE_SELECT, isMulitipleSelect);
      }
      if (mSelectedDepartMents != null){
        bundler_bundle.putParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS, mSelectedDepartMents);
      }
      if (mCanCancelSelected != null){
        // Stored through putSerializable as a Boolean object, which is why Parser reads it with
        // getSerializable and a cast rather than getBoolean.
        bundler_bundle.putSerializable(Keys.M_CAN_CANCEL_SELECTED, mCanCancelSelected);
      }
      return bundler_bundle;
    }

    public SelectDepartmentDialogFragment create() {
      SelectDepartmentDialogFragment fragment = new SelectDepartmentDialogFragment();
      // The fragment receives only the arguments Bundle, and its fields stay at their defaults
      // until the arguments are injected into it.
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * With a null Bundle, every has- check is false and every getter returns null or its fallback.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    /**
     * {@link SelectDepartmentDialogFragment#mProjectId}
     */
    public String mProjectId() {
      if (isNull()) return null;
      // Returns null both for a null Bundle and for a missing key, since Bundle.getString yields
      // null when the key is absent.
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * {@link SelectDepartmentDialogFragment#mClass}
     */
    public Class mClass() {
      // Checks presence first, so a missing key returns null without reaching the cast.
      if (isNull() || !hasMClass()) return null;
      return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class",
          null, "SelectDepartmentDialogFragmentBundler");
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    /**
     * {@link SelectDepartmentDialogFragment#mRowId}
     */
    public String mRowId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasIsMulitipleSelect() {
      return !isNull() && bundle.containsKey(Keys.IS_MULITIPLE_SELECT);
    }

    /**
     * {@link SelectDepartmentDialogFragment#isMulitipleSelect}
     */
    public boolean isMulitipleSelect(boolean fallback) {
      if (isNull()) return fallback;
      // With a Bundle lacking the key and a fallback of true, the result is true, and with the key
      // stored as false the result is false whatever the fallback.
      return bundle.getBoolean(Keys.IS_MULITIPLE_SELECT, fallback);
    }

    public boolean hasMSelectedDepartMents() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_DEPART_MENTS);
    }

    /**
     * {@link SelectDepartmentDialogFragment#mSelectedDepartMents}
     */
    public ArrayList<SelectDepartment> mSelectedDepartMents() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS);
    }

    public boolean hasMCanCancelSelected() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_CANCEL_SELECTED);
    }

    /**
     * {@link SelectDepartmentDialogFragment#mCanCancelSelected}
     */
    public Boolean mCanCancelSelected() {
      if (isNull() || !hasMCanCancelSelected()) return null;
      return Utils.silentCast("mCanCancelSelected", bundle.getSerializable(Keys.M_CAN_CANCEL_SELECTED), "java.lang.Boolean",
          null, "SelectDepartmentDialogFragmentBundler");
    }

    /**
     * Each field is assigned only when its key is present, so a missing key never overwrites the
     * fragment's current value with null.
     */
    public void into(SelectDepartmentDialogFragment target) {
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
      if (hasIsMulitipleSelect()) {
        // The fragment's own current value serves as the fallback, though the key is known to
        // exist at this point.
        target.isMulitipleSelect = isMulitipleSelect(target.isMulitipleSelect);
      }
      if (hasMSelectedDepartMents()) {
        target.mSelectedDepartMents = mSelectedDepartMents();
      }
      if (hasMCanCancelSelected()) {
        // A builder that never called mCanCancelSelected omits the key, so this branch is skipped
        // and the field keeps its default of true.
        target.mCanCancelSelected = mCanCancelSelected();
      }
    }
  }
}
