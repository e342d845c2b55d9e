/*
 * Builds and reads arguments for HRFragment, which takes none: the builder makes a fragment with
 * an empty argument bundle, and saving, restoring and parsing state carry no values.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.os.Bundle;

public class HRFragmentBundler {
  public static final String TAG = "HRFragmentBundler";

  public interface Keys {
  }

  public static Bundle saveState(HRFragment target, Bundle state) {
    // Returns the given bundle unchanged, or a new empty one when it is null, so callers always
    // get a non-null bundle.
    return state == null ? new Bundle() : state;
  }

  public static void restoreState(HRFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public HRFragment create() {
      HRFragment fragment = new HRFragment();
      // The fragment always gets a non-null, empty arguments bundle.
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

    /**
     * Reports only whether a bundle was given; into copies nothing.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public void into(HRFragment target) {
    }
  }
}
