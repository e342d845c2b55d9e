/*
 * Packs the arguments of SelectFilterDepartmentDialogFragment into a Bundle and reads them back
 * onto the fragment's fields. Builder collects values and writes only the ones that were set into
 * a Bundle, and create() attaches that Bundle as a new fragment's arguments. Parser wraps a
 * Bundle, and into() copies each key that is present onto the target, so absent keys leave the
 * fragment's field values untouched. Keys lists the string keys both sides share. saveState and
 * restoreState keep no fragment state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectFilterDepartmentDialogFragmentBundler {
  /**
   * TAG is passed to Utils.silentCast when mClass is read back.
   */
  public static final String TAG = "SelectFilterDepartmentDialogFragmentBundler";

  public static SelectFilterDepartmentDialogFragmentBundler.Builder build() {
    return new SelectFilterDepartmentDialogFragmentBundler.Builder();
  }

  public static SelectFilterDepartmentDialogFragmentBundler.Parser parse(Bundle bundle) {
    return new SelectFilterDepartmentDialogFragmentBundler.Parser(bundle);
  }

  /**
   * This returns the given state, or a new empty Bundle when state is null; no field of target is
   * written into it.
   */
  public static Bundle saveState(SelectFilterDepartmentDialogFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  /**
   * Nothing is restored, which matches saveState writing nothing.
   */
  public static void restoreState(SelectFilterDepartmentDialogFragment target, Bundle state) {
  }

  /**
   * These values must equal the literals used in Parser and Builder, which read and write the
   * strings directly rather than through these constants.
   */
  public interface Keys {
    String M_PROJECT_ID = "m_project_id";

    String M_CLASS = "m_class";

    String M_ROW_ID = "m_row_id";

    String IS_MULITIPLE_SELECT = "is_mulitiple_select";

    String M_SELECTED_DEPART_MENTS = "m_selected_depart_ments";

    String M_SHOW_BACK = "m_show_back";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    @SuppressWarnings({
        "UnnecessaryLocalVariable",
        "SimplifiableIfStatement"
    })
    public boolean isNull() {
      // Every other Parser method checks this first, so parse(null) yields null, false or the
      // supplied default rather than throwing.
      if (bundle == null) {
        return true;
      }
      return false;
    }

    @SuppressWarnings({
        "UnnecessaryLocalVariable",
        "SimplifiableIfStatement"
    })
    public boolean hasMProjectId() {
      if (isNull()) {
        return false;
      }
      return bundle.containsKey("m_project_id");
    }

    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      String localVal = bundle.getString("m_project_id");
      return localVal;
    }

    @SuppressWarnings({
        "UnnecessaryLocalVariable",
        "SimplifiableIfStatement"
    })
    public boolean hasMClass() {
      if (isNull()) {
        return false;
      }
      return bundle.containsKey("m_class");
    }

    /**
     * This checks hasMClass rather than only isNull, so a missing key returns null without calling
     * silentCast. A present value is read as a Serializable and cast to Class through
     * Utils.silentCast with the field name and TAG.
     */
    public Class mClass() {
      if (hasMClass()) {
        Class localVal = Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
        return localVal;
      }
      return null;
    }

    @SuppressWarnings({
        "UnnecessaryLocalVariable",
        "SimplifiableIfStatement"
    })
    public boolean hasMRowId() {
      if (isNull()) {
        return false;
      }
      return bundle.containsKey("m_row_id");
    }

    public String mRowId() {
      if (isNull()) {
        return null;
      }
      String localVal = bundle.getString("m_row_id");
      return localVal;
    }

    @SuppressWarnings({
        "UnnecessaryLocalVariable",
        "SimplifiableIfStatement"
    })
    public boolean hasIsMulitipleSelect() {
      if (isNull()) {
        return false;
      }
      return bundle.containsKey("is_mulitiple_select");
    }

    /**
     * defaultVal is returned both when the bundle is null and when the key is missing, and into
     * passes the fragment's current field as that default.
     */
    public boolean isMulitipleSelect(boolean defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      boolean localVal = bundle.getBoolean("is_mulitiple_select", defaultVal);
      return localVal;
    }

    @SuppressWarnings({
        "UnnecessaryLocalVariable",
        "SimplifiableIfStatement"
    })
    public boolean hasMSelectedDepartMents() {
      if (isNull()) {
        return false;
      }
      return bundle.containsKey("m_selected_depart_ments");
    }

    /**
     * The result is null when the bundle is null or the key is absent.
     */
    public ArrayList<SelectDepartment> mSelectedDepartMents() {
      if (isNull()) {
        return null;
      }
      ArrayList<SelectDepartment> localVal = bundle.getParcelableArrayList("m_selected_depart_ments");
      return localVal;
    }

    @SuppressWarnings({
        "UnnecessaryLocalVariable",
        "SimplifiableIfStatement"
    })
    public boolean hasMShowBack() {
      if (isNull()) {
        return false;
      }
      return bundle.containsKey("m_show_back");
    }

    public boolean mShowBack(boolean defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      boolean localVal = bundle.getBoolean("m_show_back", defaultVal);
      return localVal;
    }

    /**
     * Each field is assigned only when its key is present, so a value the Builder never set cannot
     * overwrite what the fragment already holds. For example, a Bundle built with only
     * mProjectId("p") changes target.mProjectId and leaves the other five fields as they were.
     */
    public void into(SelectFilterDepartmentDialogFragment target) {
      if (hasMProjectId()) { target.mProjectId = mProjectId();}
      if (hasMClass()) { target.mClass = mClass();}
      if (hasMRowId()) { target.mRowId = mRowId();}
      if (hasIsMulitipleSelect()) { target.isMulitipleSelect = isMulitipleSelect(target.isMulitipleSelect);}
      if (hasMSelectedDepartMents()) {target.mSelectedDepartMents = mSelectedDepartMents();}
      if (hasMShowBack()) { target.mShowBack = mShowBack(target.mShowBack);}
    }
  }

  public static class Builder {
    private String mProjectId;

    private Class mClass;

    private String mRowId;

    /**
     * The type is Boolean rather than boolean so that null means "not set". bundle() then omits
     * the key, and the fragment keeps its own default; mShowBack works the same way.
     */
    private Boolean isMulitipleSelect;

    private ArrayList<SelectDepartment> mSelectedDepartMents;

    private Boolean mShowBack;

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

    public Builder mSelectedDepartMents(ArrayList<SelectDepartment> selectedDepartMents) {
      this.mSelectedDepartMents = selectedDepartMents;
      return this;
    }

    public Builder mShowBack(boolean mShowBack) {
      this.mShowBack = mShowBack;
      return this;
    }

    /**
     * Each call builds a new Bundle and skips null fields, so passing null to a String or list
     * setter is the same as never calling it.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (mProjectId != null) {bundler.putString("m_project_id", mProjectId);}
      if (mClass != null) {bundler.putSerializable("m_class", mClass);}
      if (mRowId != null) {bundler.putString("m_row_id", mRowId);}
      if (isMulitipleSelect != null) {bundler.putBoolean("is_mulitiple_select", isMulitipleSelect);}
      if (mSelectedDepartMents != null) {bundler.putParcelableArrayList("m_selected_depart_ments", mSelectedDepartMents);}
      if (mShowBack != null) {bundler.putBoolean("m_show_back", mShowBack);}
      return bundler;
    }

    /**
     * The arguments are set on the new fragment here; Parser.into is what later copies them onto
     * the fragment's fields.
     */
    public SelectFilterDepartmentDialogFragment create() {
      SelectFilterDepartmentDialogFragment target = new SelectFilterDepartmentDialogFragment();
      target.setArguments(bundle());
      return target;
    }
  }
}
