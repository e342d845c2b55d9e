/*
 * Builds and reads the argument Bundle for MyHomeAppsV2Fragment, which declares no argument keys.
 * Builder produces an empty Bundle and the fragment itself, Parser only reports whether a Bundle
 * was given, and saveState and restoreState copy nothing.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

public class MyHomeAppsV2FragmentBundler {
  public static final String TAG = "MyHomeAppsV2FragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  public static Bundle saveState(MyHomeAppsV2Fragment fragment, Bundle bundle) {
    // A null bundle is replaced, so callers always receive a non-null Bundle.
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(MyHomeAppsV2Fragment fragment, Bundle savedInstanceState) {}

  public interface Keys {
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(MyHomeAppsV2Fragment fragment) {}
  }

  public static class Builder {
    private Builder() {}

    public Bundle bundle() {
      return new Bundle();
    }

    public MyHomeAppsV2Fragment create() {
      MyHomeAppsV2Fragment fragment = new MyHomeAppsV2Fragment();
      // Arguments are always set, even though empty, so parse(getArguments()).isNull() is false
      // for a fragment made here.
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
