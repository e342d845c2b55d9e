/*
 * Moves the arguments of a SelectDepartmentFragment into a Bundle and back onto its fields.
 * Builder collects optional values, bundle() writes only the ones that were set under the Keys
 * strings, and create() attaches that bundle to a new fragment as its arguments. Parser reads a
 * bundle that may be null, and into() copies each present key onto the fragment, leaving other
 * fields as they were. saveState and restoreState carry no fields: saveState only makes sure a
 * non-null Bundle comes back.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectDepartmentFragmentBundler {
  public static final String TAG = "SelectDepartmentFragmentBundler";

  /**
   * Empty, so no field of the fragment is put back from saved state here.
   */
  public static void restoreState(SelectDepartmentFragment target, Bundle state) {
  }

  /**
   * Returns the given bundle untouched, or a new empty one when it is null, so callers always
   * receive a non-null Bundle.
   */
  public static Bundle saveState(SelectDepartmentFragment target, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  /**
   * These strings are shared by Builder.bundle() and Parser, so a bundle can only be read back
   * while both sides use the same value for a key.
   */
  public static interface Keys {
    public static final String M_COMPANY_ID = "m_company_id";

    public static final String IS_MULITIPLE_SELECT = "is_mulitiple_select";

    public static final String M_SELECTED_DEPART_MENTS = "m_selected_depart_ments";

    public static final String M_CAN_CANCEL_SELECTED = "m_can_cancel_selected";

    public static final String M_CLASS = "m_class";
  }

  /**
   * Every reader checks isNull() first, so a null bundle yields null or the caller's default
   * instead of throwing.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return  bundle == null;
    }

    public boolean hasMCompanyId() {
      return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
    }

    public String mCompanyId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_COMPANY_ID);
    }

    public boolean hasIsMulitipleSelect() {
      return !isNull() && bundle.containsKey(Keys.IS_MULITIPLE_SELECT);
    }

    /**
     * The default is returned both when there is no bundle and when the bundle has no such key.
     */
    public boolean isMulitipleSelect(boolean defaultVal) {
      if(isNull()) return defaultVal;
      return bundle.getBoolean(Keys.IS_MULITIPLE_SELECT, defaultVal);
    }

    public boolean hasMSelectedDepartMents() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_DEPART_MENTS);
    }

    /**
     * The list is read with getParcelableArrayList because Builder.bundle() writes it with
     * putParcelableArrayList, and it is null when absent.
     */
    public ArrayList<SelectDepartment> mSelectedDepartMents() {
      if(isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS);
    }

    public boolean hasMCanCancelSelected() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_CANCEL_SELECTED);
    }

    /**
     * The value is read as a Serializable because Builder.bundle() stores this Boolean with
     * putSerializable, and then it goes through Utils.silentCast with java.lang.Boolean as the
     * expected type.
     */
    public Boolean mCanCancelSelected() {
      if(hasMCanCancelSelected()) {
        return Utils.silentCast("mCanCancelSelected", bundle.getSerializable(Keys.M_CAN_CANCEL_SELECTED), "java.lang.Boolean", null, "SelectDepartmentFragmentBundler");
      }
      return null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Like mCanCancelSelected, the Class is stored with putSerializable, so it is read back the
     * same way and passed through Utils.silentCast.
     */
    public Class mClass() {
      if(hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "SelectDepartmentFragmentBundler");
      }
      return null;
    }

    /**
     * Each field is set only when its key is present, so a bundle without M_CLASS leaves
     * target.mClass untouched, and isMulitipleSelect passes the field's current value as its
     * default.
     */
    public void into(SelectDepartmentFragment target) {
      if(hasMCompanyId()) {
        target.mCompanyId = mCompanyId();
      }
      if(hasIsMulitipleSelect()) {
        target.isMulitipleSelect = isMulitipleSelect(target.isMulitipleSelect);
      }
      if(hasMSelectedDepartMents()) {
        target.mSelectedDepartMents = mSelectedDepartMents();
      }
      if(hasMCanCancelSelected()) {
        target.mCanCancelSelected = mCanCancelSelected();
      }
      if(hasMClass()) {
        target.mClass = mClass();
      }
    }
  }

  /**
   * Every field is boxed or a reference, so null means "not set" and such a value is left out of
   * the bundle rather than written as false or empty.
   */
  public static class Builder {
    private String mCompanyId;

    private Boolean isMulitipleSelect;

    private ArrayList<SelectDepartment> mSelectedDepartMents;

    private Boolean mCanCancelSelected;

    private Class mClass;

    private Builder() {
    }

    public Builder mCompanyId(String mCompanyId) {
      this.mCompanyId = mCompanyId;
      return this;
    }

    /**
     * The boolean is boxed on assignment, so even isMulitipleSelect(false) makes bundle() write
     * the key.
     */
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

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    /**
     * Example: build().mCompanyId("a").bundle() gives a bundle holding only M_COMPANY_ID, so
     * Parser.into later changes only target.mCompanyId.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mCompanyId != null) {
        bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
      }
      if(isMulitipleSelect != null) {
        bundle.putBoolean(Keys.IS_MULITIPLE_SELECT, isMulitipleSelect);
      }
      if(mSelectedDepartMents != null) {
        bundle.putParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS, mSelectedDepartMents);
      }
      if(mCanCancelSelected != null) {
        bundle.putSerializable(Keys.M_CAN_CANCEL_SELECTED, mCanCancelSelected);
      }
      if(mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      return bundle;
    }

    /**
     * The fragment only gets a bundle of arguments here, and its fields are filled when
     * Parser.into runs on those arguments.
     */
    public SelectDepartmentFragment create() {
      SelectDepartmentFragment target = new SelectDepartmentFragment();
      target.setArguments(bundle());
      return target;
    }
  }
}
