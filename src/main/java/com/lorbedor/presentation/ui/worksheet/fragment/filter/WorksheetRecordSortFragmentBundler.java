/*
 * Carries the launch arguments of WorksheetRecordSortFragment in a Bundle and reads them back.
 * Builder keeps a Class, an id and a list of WorksheetTemplateControl objects, bundle() writes
 * only the non-null ones under the Keys names, and create() attaches the result to a new fragment.
 * Parser reads those keys from a possibly null Bundle, and into() copies only the present values
 * onto the fragment.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorksheetRecordSortFragmentBundler {

  public static final String TAG = "WorksheetRecordSortFragmentBundler";

  public static interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_CONTROL_ARRAY_LIST = "m_control_array_list";
  }

  /**
   * Returns the passed state, or a new empty Bundle when it is null, without writing any field of
   * the target.
   */
  public static Bundle saveState(final WorksheetRecordSortFragment target, final Bundle state) {
    final Bundle ret = (state == null) ? new Bundle() : state;
    return ret;
  }

  public static void restoreState(final WorksheetRecordSortFragment target, final Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {

    private Class mClass;

    private String mId;

    private ArrayList<WorksheetTemplateControl> mControlArrayList;

    private Builder() {
    }

    public Builder mClass(final Class mClass) {
      this.mClass = mClass;

      return this;
    }

    public Builder mId(final String mId) {
      this.mId = mId;

      return this;
    }

    public Builder mControlArrayList(final ArrayList<WorksheetTemplateControl> mControlArrayList) {
      this.mControlArrayList = mControlArrayList;

      return this;
    }

    /**
     * Each call makes a new Bundle, and a null field adds no key; for example, with only mId set,
     * the resulting bundle has one entry and hasMControlArrayList() on it returns false.
     */
    public Bundle bundle() {
      final Bundle ret = new Bundle();
      if (mClass != null) {
        ret.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        ret.putString(Keys.M_ID, mId);
      }
      if (mControlArrayList != null) {
        // putParcelableArrayList accepts only lists of Parcelable elements, so
        // WorksheetTemplateControl must stay Parcelable for this line to compile.
        ret.putParcelableArrayList(Keys.M_CONTROL_ARRAY_LIST, mControlArrayList);
      }

      return ret;
    }

    public WorksheetRecordSortFragment create() {
      WorksheetRecordSortFragment fragment = new WorksheetRecordSortFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser {

    private Bundle $$bundle;

    private Parser(final Bundle bundle) {
      $$bundle = bundle;
    }

    public boolean isNull() {
      return $$bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && $$bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass () {
      if (hasMClass()) {
        return (Class) Utils.<Class>silentCast("mClass", $$bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", (Class) null, TAG);
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull() && $$bundle.containsKey(Keys.M_ID);
    }

    public String mId () {
      if (isNull()) {
        return null;
      }
      return  $$bundle.getString(Keys.M_ID);
    }

    public boolean hasMControlArrayList() {
      return !isNull() && $$bundle.containsKey(Keys.M_CONTROL_ARRAY_LIST);
    }

    public ArrayList<WorksheetTemplateControl> mControlArrayList () {
      if (isNull()) {
        return null;
      }
      // Returns null when the bundle is null or the key is absent, so callers that need to tell
      // those apart use hasMControlArrayList() first.
      return $$bundle.getParcelableArrayList(Keys.M_CONTROL_ARRAY_LIST);
    }

    /**
     * Sets the fragment's fields by direct assignment, and only those whose keys exist in the
     * bundle; for any key that is missing, the field keeps whatever value it already had.
     */
    public void into(final WorksheetRecordSortFragment target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMControlArrayList()) {
        target.mControlArrayList = mControlArrayList();
      }
    }

  }
}
