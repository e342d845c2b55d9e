/*
 * Carries AddressSystemFiledFragment's one optional argument, its select mode, through a Bundle.
 * Builder records the mode and writes it under Keys.M_SELECT_MODE only if it was set, and create
 * attaches that Bundle as a new fragment's arguments. Parser reads the value back, and into copies
 * it onto a fragment. restoreState and saveState keep no state: saveState returns the given
 * Bundle, or a new empty one when given null.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.os.Bundle;

public class AddressSystemFiledFragmentBundler {
  public static final String TAG = "AddressSystemFiledFragmentBundler";

  public interface Keys {
    public static final String M_SELECT_MODE = "m_select_mode";
  }

  public static void restoreState(final AddressSystemFiledFragment target, final Bundle savedState) {
  }

  public static Bundle saveState(final AddressSystemFiledFragment target, final Bundle state) {
    final Bundle outState = null != state ? state : new Bundle();
    return outState;
  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSelectMode() {
      // A null bundle counts as not having the key.
      return isNull() ? false : bundle.containsKey(Keys.M_SELECT_MODE);
    }

    public int mSelectMode(final int defaultValue) {
      if (isNull()) return defaultValue;
      // Example: a bundle built with mSelectMode(3) returns 3, while one built without calling it
      // returns defaultValue.
      return bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
    }

    public void into(final AddressSystemFiledFragment target) {
      // Passing the field's current value as the default means a missing key leaves mSelectMode as
      // it was.
      if (hasMSelectMode()) target.mSelectMode = mSelectMode(target.mSelectMode);
    }
  }

  public static class Builder {
    /**
     * Boxed Integer so that null means the mode was never set, which keeps the key out of the
     * Bundle entirely.
     */
    private Integer mSelectMode;

    private Builder() {
    }

    public Builder mSelectMode(final int mSelectMode) {
      this.mSelectMode = mSelectMode;
      return this;
    }

    public Bundle bundle() {
      final Bundle bundle = new Bundle();
      if (null != mSelectMode) bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
      return bundle;
    }

    public AddressSystemFiledFragment create() {
      final AddressSystemFiledFragment fragment = new AddressSystemFiledFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
