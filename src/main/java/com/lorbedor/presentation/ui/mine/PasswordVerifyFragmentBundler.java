/*
 * Moves the fragment's one argument, isForPassword, in and out of a Bundle under the key
 * "is_for_password". Builder records the flag, and create attaches the resulting bundle as the new
 * fragment's arguments. Parser reads a bundle back, and into copies the flag onto a fragment.
 * saveState and restoreState carry no fields, so the flag lives only in the arguments.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;

public class PasswordVerifyFragmentBundler {
  public static final String TAG = "PasswordVerifyFragmentBundler";

  public static void restoreState(PasswordVerifyFragment fragment, Bundle savedState) {
  }

  public static Bundle saveState(PasswordVerifyFragment fragment, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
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

    public boolean hasIsForPassword() {
      // A null bundle counts as having no key, so the Parser methods work on a missing bundle.
      return !isNull() && bundle.containsKey(Keys.IS_FOR_PASSWORD);
    }

    public boolean isForPassword(boolean def) {
      return isNull() ? def : bundle.getBoolean(Keys.IS_FOR_PASSWORD, def);
    }

    public void into(PasswordVerifyFragment fragment) {
      // Without the key the fragment keeps its current value; with it, that current value is only
      // the fallback passed to getBoolean.
      if (hasIsForPassword()) fragment.isForPassword = isForPassword(fragment.isForPassword);
    }
  }

  public interface Keys {
    String IS_FOR_PASSWORD = "is_for_password";
  }

  public static class Builder {
    /**
     * Boxed so that an unset flag stays null and bundle() then omits the key instead of writing
     * false.
     */
    private Boolean isForPassword;

    private Builder() {
    }

    public Builder isForPassword(boolean isForPassword) {
      this.isForPassword = isForPassword;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (isForPassword != null) bundle.putBoolean(Keys.IS_FOR_PASSWORD, isForPassword);

      return bundle;
    }

    public PasswordVerifyFragment create() {
      PasswordVerifyFragment fragment = new PasswordVerifyFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
