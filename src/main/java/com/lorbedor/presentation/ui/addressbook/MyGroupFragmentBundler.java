/*
 * Packs and unpacks the fragment's select mode through an argument Bundle under the key
 * m_select_mode. Builder writes the key only if a mode was set, and Parser.into copies it into the
 * fragment only if the key is present. For example, build().mSelectMode(3).create() yields a
 * fragment whose into call sets mSelectMode to 3, while build().create() leaves it at 0.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class MyGroupFragmentBundler {
  public static final String TAG = "MyGroupFragmentBundler";

  public static interface Keys {
    public static final String M_SELECT_MODE = "m_select_mode";
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * Keeps no state of its own. It returns the given bundle, or a new empty one when given null.
   */
  public static Bundle saveState(MyGroupFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(MyGroupFragment target, Bundle state) {
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    /**
     * Boxed so that "never set" can be told apart from mode 0.
     */
    private Integer mSelectMode;

    private Builder() {
    }

    public Builder mSelectMode(int mSelectMode) {
      this.mSelectMode = mSelectMode;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mSelectMode != null) {
        bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
      }
      return bundle;
    }

    public MyGroupFragment create() {
      MyGroupFragment fragment = new MyGroupFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMSelectMode() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
    }

    /**
     * The default is returned both for a null bundle and for a missing key.
     */
    public int mSelectMode(int defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
    }

    public void into(MyGroupFragment target) {
      if (hasMSelectMode()) {
        target.mSelectMode = mSelectMode(target.mSelectMode);
      }
    }
  }
}
