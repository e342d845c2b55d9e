/*
 * Packs the mClass, mId and mControls arguments of WorksheetRecordFilterFragment into a Bundle and
 * reads them back, in the same pattern as the bundler for the second filter fragment.
 * Builder.bundle writes only non-null values, and create attaches that Bundle to a new fragment.
 * Parser.into copies each value whose key is present into the fragment's package-visible fields.
 * saveState and restoreState move no fragment fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorksheetRecordFilterFragmentBundler {

  /**
   * m_class and m_id are the same strings the other bundler uses, but each fragment reads only its
   * own arguments Bundle.
   */
  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_CONTROLS = "m_controls";
  }

  public static final String TAG = "WorksheetRecordFilterFragmentBundler";

  /**
   * Only ensures a non-null Bundle is returned; the fragment's fields are not written into it.
   */
  public static Bundle saveState(WorksheetRecordFilterFragment worksheetRecordFilterFragment,
      Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static void restoreState(WorksheetRecordFilterFragment worksheetRecordFilterFragment,
      Bundle savedState) {
    if (savedState == null) {
      return;
    }
  }

  /**
   * Use this to return a Builder object to construct the Bundle object using a fluent API.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Use this to return an Objects.Parser object to inject the Bundle state into an object.
   */
  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  public static class Builder {

    private Class mClass;

    private String mId;

    private ArrayList<WorksheetTemplateControl> mControls;

    private Builder() {
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mControls(ArrayList<WorksheetTemplateControl> mControls) {
      this.mControls = mControls;
      return this;
    }

    /**
     * Each call builds a fresh Bundle. Null values are left out, and mControls is stored as a
     * parcelable list.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (this.mClass != null) {
        bundler.putSerializable(Keys.M_CLASS, mClass);
      }
      if (this.mId != null) {
        bundler.putString(Keys.M_ID, mId);
      }
      if (this.mControls != null) {
        bundler.putParcelableArrayList(Keys.M_CONTROLS, mControls);
      }
      return bundler;
    }

    /**
     * Each call yields a new fragment with its own arguments Bundle.
     */
    public WorksheetRecordFilterFragment create() {
      WorksheetRecordFilterFragment worksheetRecordFilterFragment = new WorksheetRecordFilterFragment();
      worksheetRecordFilterFragment.setArguments(this.bundle());
      return worksheetRecordFilterFragment;
    }
  }

  /**
   * Use this to inject the Bundle state into an object
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle savedState) {
      this.bundle = savedState;
    }

    /**
     * Every accessor checks this, so a null Bundle gives false and null results instead of an
     * exception.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Returns null when the key is absent; otherwise the stored value goes through
     * Utils.silentCast.
     */
    public Class mClass() {
      return (Class) (hasMClass() ? (Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "WorksheetRecordFilterFragmentBundler")) : null);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : (String) bundle.getString(Keys.M_ID);
    }

    public boolean hasMControls() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROLS);
    }

    /**
     * Returns null when the bundle is null, and getParcelableArrayList also returns null for a
     * missing key.
     */
    public ArrayList<WorksheetTemplateControl> mControls() {
      return isNull() ? null : bundle.<WorksheetTemplateControl>getParcelableArrayList(Keys.M_CONTROLS);
    }

    /**
     * Fields whose keys are missing keep their current values, because each assignment sits behind
     * its has-check.
     */
    public void into(WorksheetRecordFilterFragment worksheetRecordFilterFragment) {
      if (hasMClass()) {
        worksheetRecordFilterFragment.mClass = mClass();
      }
      if (hasMId()) {
        worksheetRecordFilterFragment.mId = mId();
      }
      if (hasMControls()) {
        worksheetRecordFilterFragment.mControls = mControls();
      }
    }
  }
}
