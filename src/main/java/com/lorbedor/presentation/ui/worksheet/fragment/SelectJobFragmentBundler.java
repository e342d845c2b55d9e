/*
 * Carries a SelectJobFragment's two arguments through a Bundle: a CompanyJob list under
 * "m_select_jobs" and a project id string under "m_project_id". Builder collects the values and
 * either returns the bundle or creates the fragment with that bundle as its arguments. Parser
 * reads a bundle back, and into copies only the keys that are present onto the fragment. saveState
 * and restoreState keep no fragment state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.CompanyJob;

import java.util.ArrayList;

public class SelectJobFragmentBundler {
  public static final String TAG = "SelectJobFragmentBundler";

  public static void restoreState(SelectJobFragment target, Bundle state) {
  }

  public static Bundle saveState(SelectJobFragment target, Bundle state) {
    // Returns the given bundle unchanged, or a new empty one when it is null.
    Bundle bundle = state!=null ? state : new Bundle();
    return bundle;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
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
     * The separate presence checks let into leave a field untouched when its key is missing
     * instead of overwriting it with null.
     */
    public boolean hasMSelectJobs() {
      return !isNull() && bundle.containsKey("m_select_jobs");
    }
    public ArrayList<CompanyJob> mSelectJobs() {
      // A null bundle yields null, the same result the getters give for a missing key.
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList("m_select_jobs");
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey("m_project_id");
    }
    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_project_id");
    }

    public void into(SelectJobFragment target) {
      if (hasMSelectJobs()) {
        target.mSelectJobs = mSelectJobs();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
    }
  }

  public static class Builder {
    private ArrayList<CompanyJob> mSelectJobs;
    private String mProjectId;

    private Builder() {
    }

    public Builder mSelectJobs(ArrayList<CompanyJob> mSelectJobs) {
      this.mSelectJobs = mSelectJobs;
      return this;
    }
    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle =  new Bundle();
      // Null values are skipped, so their keys are absent and Parser.into leaves the matching
      // fragment fields as they are.
      if (mSelectJobs != null) bundle.putParcelableArrayList("m_select_jobs", mSelectJobs);
      if (mProjectId != null) bundle.putString("m_project_id", mProjectId);
      return bundle;
    }

    public SelectJobFragment create() {
      SelectJobFragment target = new SelectJobFragment();
      target.setArguments(bundle());
      return target;
    }
  }

  /**
   * The same key strings as the literals that Parser and Builder use.
   */
  public interface Keys {
    String M_SELECT_JOBS = "m_select_jobs";
    String M_PROJECT_ID = "m_project_id";
  }
}
