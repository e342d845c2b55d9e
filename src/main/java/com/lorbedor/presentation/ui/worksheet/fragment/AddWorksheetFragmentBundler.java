/*
 * Carries AddWorksheetFragment's five launch arguments through an Android Bundle. Builder collects
 * values, writes only the non-null ones under the Keys names, and create() attaches that Bundle to
 * a new fragment as its arguments. Parser reads such a Bundle back, and into() copies only the
 * keys that are present, so fields for absent keys keep their current values. saveState and
 * restoreState move no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class AddWorksheetFragmentBundler {
  public static final String TAG = "AddWorksheetFragmentBundler";

  /**
   * There are no instance-state fields to restore, so the body is empty.
   */
  public static void restoreState(final AddWorksheetFragment target, final Bundle state) {
  }

  public static Bundle saveState(final AddWorksheetFragment target, Bundle state) {
    // Callers always get a usable Bundle back, even when they pass null.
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
   * Builder and Parser must use these same strings; changing one breaks the reading of arguments
   * that were already stored.
   */
  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_WORKSHEET_ID = "m_worksheet_id";

    String M_PROJECT_ID = "m_project_id";

    String M_PROJECT_NAME = "m_project_name";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every has-check and getter treats a null bundle as holding no values, so parse(null) is
     * accepted and yields nulls.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * The class is stored as a Serializable, so it is read back through Utils.silentCast with
     * java.lang.Class as the expected type and is read only when the key exists.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    /**
     * There is no key check here: for a missing key, Bundle.getString returns null.
     */
    public String mId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMWorksheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
    }

    public String mWorksheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORKSHEET_ID);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMProjectName() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_NAME);
    }

    public String mProjectName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_PROJECT_NAME);
    }

    /**
     * Only the present keys are assigned. For example, a bundle holding just m_project_id sets
     * mProjectId and leaves the other four fields untouched.
     */
    public void into(final AddWorksheetFragment target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMWorksheetId()) {
        target.mWorksheetId = mWorksheetId();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMProjectName()) {
        target.mProjectName = mProjectName();
      }
    }
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private String mWorksheetId;

    private String mProjectId;

    private String mProjectName;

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

    public Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mProjectName(String mProjectName) {
      this.mProjectName = mProjectName;
      return this;
    }

    public AddWorksheetFragment create() {
      AddWorksheetFragment fragment = new AddWorksheetFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

    /**
     * Null values are left out instead of being stored as null. Their keys are then absent, hasX
     * returns false, and into skips those fields.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mWorksheetId != null) {
        bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mProjectName != null) {
        bundle.putString(Keys.M_PROJECT_NAME, mProjectName);
      }
      return bundle;
    }
  }
}
