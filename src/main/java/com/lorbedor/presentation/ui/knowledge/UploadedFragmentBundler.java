/*
 * Creates UploadedFragment instances and handles their argument and saved-state bundles. Because
 * Keys declares nothing, no method stores or reads any value: saveState returns the given bundle
 * or a new empty one, restoreState and Parser.into return without reading, and Builder attaches an
 * empty argument bundle.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

public class UploadedFragmentBundler  {
  public static final String TAG = "UploadedFragmentBundler";

  public interface Keys {
  }

  public static Bundle saveState(UploadedFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(UploadedFragment target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle_) {
      this.bundle = bundle_;
    }

    public boolean isNull() {
      if (this.bundle == null) {
        return true;
      }
      return false;
    }

    public void into(UploadedFragment target) {
      if (target == null) {
        return;
      }
      if (bundle == null) {
        return;
      }
    }
  }

  public static class Builder {

    private Builder() {
    }

    /**
     * Arguments are set even though they are empty, so getArguments on the new fragment is
     * non-null.
     */
    public UploadedFragment create() {
      UploadedFragment fragment = new UploadedFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }
  }
}
