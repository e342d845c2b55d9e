/*
 * Bundle helper for ExternalUserAddressBookFragment, which takes no arguments. Keys is empty,
 * Builder always produces an empty Bundle, and Parser.into changes nothing on the target. create
 * still sets that empty Bundle as the fragment's arguments, so getArguments on the result is not
 * null. saveState returns the given Bundle, or a fresh empty one when given null, and restoreState
 * does nothing.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.os.Bundle;

public class ExternalUserAddressBookFragmentBundler {
  public static final String TAG = "ExternalUserAddressBookFragmentBundler";

  public interface Keys {
  }

  public static void restoreState(final ExternalUserAddressBookFragment target, final Bundle savedState) {
  }

  public static Bundle saveState(final ExternalUserAddressBookFragment target, final Bundle state) {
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
      // True when parse was given a null Bundle.
      return bundle == null;
    }

    public void into(final ExternalUserAddressBookFragment target) {
    }
  }

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      final Bundle bundle = new Bundle();
      return bundle;
    }

    public ExternalUserAddressBookFragment create() {
      final ExternalUserAddressBookFragment fragment = new ExternalUserAddressBookFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
