/*
 * Builds and reads the argument Bundle for BindEmailFragment. The fragment takes no arguments, so
 * the builder yields an empty Bundle, and the parser and the state hooks copy nothing. create
 * still attaches that empty Bundle through setArguments, so the new fragment has a non-null
 * arguments Bundle.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;

public class BindEmailFragmentBundler {
  public static final String TAG = "BindEmailFragmentBundler";

  public static BindEmailFragmentBundler.Builder build() {
    return new BindEmailFragmentBundler.Builder();
  }

  public static BindEmailFragmentBundler.Parser parse(Bundle source) {
    return new BindEmailFragmentBundler.Parser(source);
  }

  public static Bundle saveState(BindEmailFragment target, Bundle state) {
    // A null state is replaced by a fresh Bundle, so callers always get a non-null Bundle back
    // even though nothing is stored in it.
    if(state == null) { state = new Bundle(); }
    return state;
  }

  public static void restoreState(BindEmailFragment target, Bundle state) {
  }

  public static interface Keys {
  }

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public BindEmailFragment create() {
      BindEmailFragment f = new BindEmailFragment();
      f.setArguments(bundle());
      return f;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(BindEmailFragment target) {
    }
  }
}
