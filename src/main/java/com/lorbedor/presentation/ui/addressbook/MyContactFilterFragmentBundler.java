/*
 * Creates MyContactFilterFragment instances with an arguments bundle and offers state and argument
 * helpers for it. The fragment takes no arguments, so the bundles are empty, and saveState,
 * restoreState and Parser.into put nothing in or take nothing out.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class MyContactFilterFragmentBundler {
  public static final String TAG = "MyContactFilterFragmentBundler";

  public interface Keys {
  }

  public static Bundle saveState(MyContactFilterFragment target, Bundle state) {
    Bundle bundle;
    // The caller's bundle is reused when one is given, so its existing contents are kept; a new
    // bundle is made only when state is null.
    if(state == null) {
      bundle = new Bundle();
    } else {
      bundle = state;
    }

    return bundle;
  }

  public static void restoreState(MyContactFilterFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public MyContactFilterFragment create() {
      MyContactFilterFragment fragment = new MyContactFilterFragment();
      fragment.setArguments(this.bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle extras) {
      this.bundle = extras;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public void into(MyContactFilterFragment target) {
    }
  }
}
