/*
 * Builds and reads the arguments bundle for AppCategoryListH5Fragment, which takes no arguments.
 * Builder.bundle returns an empty Bundle, and create sets it as the arguments of a new fragment.
 * restoreState, Parser.into and Keys carry nothing. saveState returns the given bundle unchanged,
 * or a new one when it is null, so callers always get a non-null bundle.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

public class AppCategoryListH5FragmentBundler {
  public static final String TAG = "AppCategoryListH5FragmentBundler";

  public static void restoreState(final com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment f, final Bundle savedInstanceState) {
  }

  public static Bundle saveState(final com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment f, final Bundle outState) {
    final Bundle outState1 = (outState != null) ? outState : new Bundle();
    return outState1;
  }

  public static AppCategoryListH5FragmentBundler.Builder build() {
    return new AppCategoryListH5FragmentBundler.Builder();
  }

  public static AppCategoryListH5FragmentBundler.Parser parse(Bundle bundle) {
    return new AppCategoryListH5FragmentBundler.Parser(bundle);
  }

  /**
   * This class represents what is required in the arguments bundle of the Fragment.
   */
  public interface Keys {
  }

  public static class Builder {
    /**
     * The private constructors force callers through build() and parse().
     */
    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    /**
     * @return A new instance of the fragment com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment created using the provided parameters.
     */
    public com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment create() {
      com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment appCategoryListH5Fragment = new com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment();
      appCategoryListH5Fragment.setArguments(bundle());
      return appCategoryListH5Fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * True only when parse received null; an empty bundle counts as present.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public void into(com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment f) {
    }
  }
}
