/*
 * Writes and reads the argument bundle that carries MyContactFragment's select mode under a single
 * key. Builder fills the bundle and can create the fragment with it set as arguments, while Parser
 * reads a bundle back and copies the mode into a fragment. restoreState does nothing, and
 * saveState only returns the given bundle or a new empty one.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class MyContactFragmentBundler {
  public static final String TAG = "MyContactFragmentBundler";

  public interface Keys {
    String M_SELECT_MODE = "m_select_mode";
  }

  public static void restoreState(MyContactFragment myContactFragment, Bundle stateBundle) {
  }

  public static Bundle saveState(MyContactFragment myContactFragment, Bundle stateBundle) {
    if (stateBundle == null) {
      stateBundle = new Bundle();
    }

    return stateBundle;
  }

  public static Builder build() {
    return new Builder();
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

    public boolean hasMSelectMode(){
      return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
    }

    /**
     * Returns defaultValue when the bundle is null or lacks the key.
     */
    public int mSelectMode(int defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
    }

    public void into(MyContactFragment myContactFragment) {
      // Only a present key overwrites the field, so a missing key keeps the fragment's current
      // value instead of resetting it.
      if (hasMSelectMode()){
        myContactFragment.mSelectMode = mSelectMode(myContactFragment.mSelectMode);
      }
    }
  }

  public static class Builder {
    /**
     * Boxed so that an unset mode can be told apart from 0 and left out of the bundle entirely.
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

    public MyContactFragment create() {
      MyContactFragment myContactFragment = new MyContactFragment();
      myContactFragment.setArguments(bundle());
      return myContactFragment;
    }
  }
}
