/*
 * Moves the job dialog's four arguments in and out of a Bundle. Builder gathers them with chained
 * setters, bundle() writes only the non-null ones under the Keys strings, and create() sets that
 * Bundle as a new SelectJobDialogFragment's arguments. Parser reads the same keys back from a
 * possibly null Bundle, and into() assigns only the fields whose keys are present. restoreState
 * and saveState carry no extra state.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;

import com.lorbedor.data.model.local.CompanyJob;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectJobDialogFragmentBundler {
  public static final String TAG = "SelectJobDialogFragmentBundler";

  /**
   * Builder.bundle() and Parser both go through these constants, so a value is only read back
   * under the exact string it was written with.
   */
  public interface Keys {
    /**
     * {@link SelectJobDialogFragment#mProjectId}
     */
    String M_PROJECT_ID = "m_project_id";
    /**
     * {@link SelectJobDialogFragment#mClass}
     */
    String M_CLASS = "m_class";
    /**
     * {@link SelectJobDialogFragment#mRowId}
     */
    String M_ROW_ID = "m_row_id";
    /**
     * {@link SelectJobDialogFragment#mSelectJobs}
     */
    String M_SELECT_JOBS = "m_select_jobs";
  }

  public static void restoreState(SelectJobDialogFragment target, Bundle state) {
    // no state to restore
  }

  /**
   * Returns the caller's Bundle untouched, or a fresh empty one when given null.
   */
  public static Bundle saveState(SelectJobDialogFragment target, Bundle state) {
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

    private ArrayList<CompanyJob> mSelectJobs;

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

    public Builder mSelectJobs(ArrayList<CompanyJob> mSelectJobs) {
      this.mSelectJobs = mSelectJobs;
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
      if (mSelectJobs != null){
        // The job list goes in as a Parcelable list, so a null list leaves the key out while an
        // empty list is still stored.
        bundler_bundle.putParcelableArrayList(Keys.M_SELECT_JOBS, mSelectJobs);
      }
      return bundler_bundle;
    }

    public SelectJobDialogFragment create() {
      SelectJobDialogFragment fragment = new SelectJobDialogFragment();
      // Only the arguments are set here, and the fields are filled from them later.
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
     * With a null Bundle, every has- check is false and every getter returns null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    /**
     * {@link SelectJobDialogFragment#mProjectId}
     */
    public String mProjectId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * {@link SelectJobDialogFragment#mClass}
     */
    public Class mClass() {
      // Checks the key before casting, so an absent key returns null directly.
      if (isNull() || !hasMClass()) return null;
      return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class",
          null, "SelectJobDialogFragmentBundler");
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    /**
     * {@link SelectJobDialogFragment#mRowId}
     */
    public String mRowId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMSelectJobs() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_JOBS);
    }

    /**
     * {@link SelectJobDialogFragment#mSelectJobs}
     */
    public ArrayList<CompanyJob> mSelectJobs() {
      if (isNull()) return null;
      // Bundle.getParcelableArrayList gives null for a missing key, so a null here can mean either
      // no Bundle or no list stored.
      return bundle.getParcelableArrayList(Keys.M_SELECT_JOBS);
    }

    /**
     * Only present keys are copied, so a dialog built without mSelectJobs keeps that field null
     * rather than getting an empty list.
     */
    public void into(SelectJobDialogFragment target) {
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
      if (hasMSelectJobs()) {
        target.mSelectJobs = mSelectJobs();
      }
    }
  }
}
