/*
 * Provides the argument Bundle for ApkEmptyFragment, which has no arguments. The Keys interface is
 * empty, Builder always produces an empty Bundle, and Parser's into leaves the fragment unchanged.
 * saveState only replaces a null Bundle with a new one, and restoreState does nothing either way,
 * because the fragment keeps no saved state.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.os.Bundle;

public class ApkEmptyFragmentBundler {
  public static final String TAG = "ApkEmptyFragmentBundler";

  public static Bundle saveState(final ApkEmptyFragment apkEmptyFragment, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }

    return outState;
  }

  public static void restoreState(final ApkEmptyFragment apkEmptyFragment, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
  }

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      Bundle args = new Bundle();
      return args;
    }

    public ApkEmptyFragment create() {
      ApkEmptyFragment fragment = new ApkEmptyFragment();
      // The fragment still receives an empty arguments Bundle, so the arguments are non-null.
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * This is a no-op because there are no keys to copy.
     */
    public void into(final ApkEmptyFragment apkEmptyFragment) {
    }
  }
}
