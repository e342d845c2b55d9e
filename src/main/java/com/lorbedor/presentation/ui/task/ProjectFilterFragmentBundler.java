/*
 * Packs the fragment's project id into an argument Bundle and reads it back. Builder.create makes
 * the fragment with those arguments, and Parser.into copies the m_project_id value into mProjectId
 * when it is present. saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectFilterFragmentBundler {
  public static Bundle saveState(ProjectFilterFragment injectionTarget, Bundle state) {
    Bundle bundle = state;
    // With no bundle given, an empty one is returned, so callers always receive a non-null Bundle.
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ProjectFilterFragment injectionTarget, Bundle state) {
  }

  public static final String TAG = "ProjectFilterFragmentBundler";

  public static ProjectFilterFragmentBundler.Builder build() {
    return new ProjectFilterFragmentBundler.Builder();
  }

  public static ProjectFilterFragmentBundler.Parser parse(Bundle bundle) {
    return new ProjectFilterFragmentBundler.Parser(bundle);
  }

  public static interface Keys {
    String M_PROJECT_ID = "m_project_id";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return (bundle == null);
    }

    public void into(ProjectFilterFragment injectionTarget) {
      // Writes only when the key is present, so a missing id leaves mProjectId unchanged rather
      // than setting it to null.
      if (hasMProjectId()) {
        injectionTarget.mProjectId = mProjectId();
      }
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(ProjectFilterFragmentBundler.Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      // A null bundle yields null instead of throwing.
      return (isNull()) ? null : (String) bundle.getString(ProjectFilterFragmentBundler.Keys.M_PROJECT_ID);
    }
  }

  public static class Builder {
    private String mProjectId;

    private Builder() {
    }

    public ProjectFilterFragmentBundler.Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null id is left out entirely, so a parser reports hasMProjectId as false rather than
      // finding a stored null.
      if (mProjectId != null) {
        bundle.putString(ProjectFilterFragmentBundler.Keys.M_PROJECT_ID, mProjectId);
      }
      return bundle;
    }

    public ProjectFilterFragment create() {
      ProjectFilterFragment fragment = new ProjectFilterFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
