/*
 * Moves LoginActivity's four inputs, account, encryptPassword and the two boolean flags, between
 * Bundles, Intents and the activity's fields. Builder records the values a caller sets and writes
 * only those into the launch Intent's extras under the Keys names. Parser reads them back from an
 * Intent or Bundle, and its into method copies only the keys that are present. saveState and
 * restoreState are a separate pair for instance state that use their own key strings, which match
 * Keys only for the account.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class LoginActivityBundler {
  public static final String TAG = "LoginActivityBundler";

  public static void restoreState(LoginActivity target, Bundle bundle) {
    if(bundle == null)
      return;

    // Strings are copied only when their key exists, so a missing entry keeps the field's current
    // value instead of nulling it.
    if(bundle.containsKey(Keys.ACCOUNT))
      target.account = bundle.getString(Keys.ACCOUNT);

    if(bundle.containsKey("encryptPassword"))
      target.encryptPassword = bundle.getString("encryptPassword");

    // For booleans the field's own value is the default, so a bundle without the key leaves the
    // field unchanged.
    target.isFromWelcomePage = bundle.getBoolean("isFromWelcomePage", target.isFromWelcomePage);

    target.isJustForAuthorize = bundle.getBoolean("isJustForAuthorize", target.isJustForAuthorize);
  }

  public static Bundle saveState(LoginActivity target, Bundle bundle) {
    if(bundle == null)
      bundle = new Bundle();

    // Null strings are skipped rather than stored. Together with the containsKey checks in
    // restoreState, this means a null field saves nothing and later keeps whatever value the field
    // already holds.
    if(target.account != null)
      bundle.putString(Keys.ACCOUNT, target.account);

    if(target.encryptPassword != null)
      bundle.putString("encryptPassword", target.encryptPassword);

    bundle.putBoolean("isFromWelcomePage", target.isFromWelcomePage);

    bundle.putBoolean("isJustForAuthorize", target.isJustForAuthorize);

    return bundle;
  }

  public interface Keys {
    public static final String ACCOUNT = "account";

    public static final String ENCRYPT_PASSWORD = "encrypt_password";

    public static final String IS_FROM_WELCOME_PAGE = "is_from_welcome_page";

    public static final String IS_JUST_FOR_AUTHORIZE = "is_just_for_authorize";
  }

  public static class Builder {
    private String account;

    private String encryptPassword;

    /**
     * Boxed Boolean so that "not set" (null) can be told apart from false; only values that were
     * set reach the bundle.
     */
    private Boolean isFromWelcomePage;

    private Boolean isJustForAuthorize;

    private int flags;

    private Bundle options;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder account(String account) {
      this.account = account;
      return this;
    }

    public Builder encryptPassword(String encryptPassword) {
      this.encryptPassword = encryptPassword;
      return this;
    }

    public Builder isFromWelcomePage(boolean isFromWelcomePage) {
      this.isFromWelcomePage = isFromWelcomePage;
      return this;
    }

    public Builder isJustForAuthorize(boolean isJustForAuthorize) {
      this.isJustForAuthorize = isJustForAuthorize;
      return this;
    }

    public Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Builds a fresh Bundle on each call from the current settings. For example, a Builder given
     * only account("a") and isJustForAuthorize(true) yields two entries and no welcome-page key.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if(account != null)
        bundle.putString(Keys.ACCOUNT, account);

      if(encryptPassword != null)
        bundle.putString(Keys.ENCRYPT_PASSWORD, encryptPassword);

      if(isFromWelcomePage != null)
        bundle.putBoolean(Keys.IS_FROM_WELCOME_PAGE, isFromWelcomePage);

      if(isJustForAuthorize != null)
        bundle.putBoolean(Keys.IS_JUST_FOR_AUTHORIZE, isJustForAuthorize);

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, LoginActivity.class);
      intent.putExtras(bundle());
      // setFlags overwrites rather than adds, so the Intent carries exactly the flags gathered by
      // addFlag, or 0 if none were added.
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      if (options != null) {
        context.startActivity(intent(context), options);
      } else {
        context.startActivity(intent(context));
      }

      if (context instanceof Activity) {
        // Only an Activity can override its transition, and only when at least one animation was
        // set away from -1.
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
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

    public boolean hasAccount() {
      return !isNull() && bundle.containsKey(Keys.ACCOUNT);
    }

    public String account() {
      if (isNull())
        return null;

      return bundle.getString(Keys.ACCOUNT);
    }

    public boolean hasEncryptPassword() {
      return !isNull() && bundle.containsKey(Keys.ENCRYPT_PASSWORD);
    }

    public String encryptPassword() {
      if (isNull())
        return null;

      return bundle.getString(Keys.ENCRYPT_PASSWORD);
    }

    public boolean hasIsFromWelcomePage() {
      return !isNull() && bundle.containsKey(Keys.IS_FROM_WELCOME_PAGE);
    }

    /**
     * Falls back to defaultVal both when the bundle is null and when the key is absent.
     */
    public boolean isFromWelcomePage(boolean defaultVal) {
      if (isNull())
        return defaultVal;

      return bundle.getBoolean(Keys.IS_FROM_WELCOME_PAGE, defaultVal);
    }

    public boolean hasIsJustForAuthorize() {
      return !isNull() && bundle.containsKey(Keys.IS_JUST_FOR_AUTHORIZE);
    }

    public boolean isJustForAuthorize(boolean defaultVal) {
      if (isNull())
        return defaultVal;

      return bundle.getBoolean(Keys.IS_JUST_FOR_AUTHORIZE, defaultVal);
    }

    /**
     * Each field is overwritten only when its key is present. On a null bundle every has check is
     * false, so target is left untouched.
     */
    public void into(LoginActivity target) {
      if(hasAccount())
        target.account = account();

      if(hasEncryptPassword())
        target.encryptPassword = encryptPassword();

      if(hasIsFromWelcomePage())
        target.isFromWelcomePage = isFromWelcomePage(target.isFromWelcomePage);

      if(hasIsJustForAuthorize())
        target.isJustForAuthorize = isJustForAuthorize(target.isJustForAuthorize);
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null Intent still gives a usable Parser that reports isNull and returns null or the
    // defaults.
    if(intent == null)
      return new Parser(null);

    return parse(intent.getExtras());
  }
}
