/*
 * Carries no arguments or saved state for ProjectMainFragment. Keys is empty, and restoreState and
 * Parser.into change nothing. saveState returns the given Bundle unchanged, and Builder.create
 * gives a fresh fragment with an empty arguments Bundle.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectMainFragmentBundler {
  public static final String TAG = "ProjectMainFragmentBundler";

  public interface Keys {
  }

  public static Builder build() {
    return new Builder();
  }

  public static void restoreState(ProjectMainFragment object, Bundle savedInstanceState) {
  }

  public static Bundle saveState(ProjectMainFragment object, Bundle savedInstanceState) {
    // A null Bundle is replaced by a new empty one, so callers always get a non-null result.
    Bundle bundle = savedInstanceState == null ? new Bundle() : savedInstanceState;
    return bundle;
  }

  public static class Builder {

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      return bundle;
    }

    public ProjectMainFragment create() {
      ProjectMainFragment fragment = new ProjectMainFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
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

    public void into(ProjectMainFragment object) {

    }
  }
}
