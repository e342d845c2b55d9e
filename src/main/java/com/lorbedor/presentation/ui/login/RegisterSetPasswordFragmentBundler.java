/*
 * Carries the three registration strings into the fragment through its arguments Bundle. Builder
 * collects the values, bundle() writes only the non-null ones under fixed keys, and create()
 * attaches that bundle to a new fragment. Parser reads the bundle back, and into() copies each
 * value that is present into the fragment's fields. saveState and restoreState store and restore
 * no fields.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;

public class RegisterSetPasswordFragmentBundler {
  public static final String TAG = "RegisterSetPasswordFragmentBundler";

  /**
   * These strings match the literals used in bundle() and in Parser, so changing a key here means
   * changing those literals too.
   */
  public interface Keys {
    String COUNTRY_CODE = "country_code";

    String ACCOUNT = "account";

    String IDENTIFY_CODE = "identify_code";
  }

  /**
   * Returns the given bundle, or a new empty one when it is null, without adding anything to it.
   */
  public static Bundle saveState(RegisterSetPasswordFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(RegisterSetPasswordFragment target, Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder  {
    private String countryCode;

    private String account;

    private String identifyCode;

    private Builder() {
    }

    public Builder countryCode(String countryCode) {
      this.countryCode = countryCode;
      return this;
    }

    public Builder account(String account) {
      this.account = account;
      return this;
    }

    public Builder identifyCode(String identifyCode) {
      this.identifyCode = identifyCode;
      return this;
    }

    /**
     * Null values are skipped, so their keys are absent and the matching Parser has-methods return
     * false. For example, if only account was set, the bundle holds just "account".
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (countryCode != null) {
        bundle.putString("country_code", countryCode);
      }
      if (account != null) {
        bundle.putString("account", account);
      }
      if (identifyCode != null) {
        bundle.putString("identify_code", identifyCode);
      }
      return bundle;
    }

    public RegisterSetPasswordFragment create() {
      RegisterSetPasswordFragment fragment = new RegisterSetPasswordFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null bundle behaves like an empty one: every has-method returns false and every getter
     * returns null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasCountryCode() {
      return !isNull() && bundle.containsKey("country_code");
    }

    public String countryCode() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("country_code");
    }

    public boolean hasAccount() {
      return !isNull() && bundle.containsKey("account");
    }

    public String account() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("account");
    }

    public boolean hasIdentifyCode() {
      return !isNull() && bundle.containsKey("identify_code");
    }

    public String identifyCode() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("identify_code");
    }

    /**
     * Assigns only the keys that are present, so a field whose key is missing keeps its current
     * value.
     */
    public void into(RegisterSetPasswordFragment target) {
      if (hasCountryCode()) {
        target.countryCode = countryCode();
      }
      if (hasAccount()) {
        target.account = account();
      }
      if (hasIdentifyCode()) {
        target.identifyCode = identifyCode();
      }
    }
  }
}
