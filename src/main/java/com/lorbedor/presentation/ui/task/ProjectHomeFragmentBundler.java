/*
 * Builds and restores ProjectHomeFragment arguments and saved state, but the fragment declares no
 * argument keys. create attaches an empty Bundle; saveState returns the given bundle unchanged, or
 * a new empty one when given null; restoreState and Parser.into leave the fragment untouched.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectHomeFragmentBundler {

  public static final String TAG = "ProjectHomeFragmentBundler";

  public interface Keys {
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundler = new Bundle();
      return bundler;
    }

    public ProjectHomeFragment create() {
      ProjectHomeFragment fragment = new ProjectHomeFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }


  public static void restoreState(ProjectHomeFragment target, Bundle state) {
  }

  public static Bundle saveState(ProjectHomeFragment target, Bundle existing) {
    if (null == existing) {
      existing = new Bundle();
    }
    return existing;
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * True when parse was given a null bundle, e.g. a fragment created without arguments.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public void into(ProjectHomeFragment target) {
    }
  }
}
