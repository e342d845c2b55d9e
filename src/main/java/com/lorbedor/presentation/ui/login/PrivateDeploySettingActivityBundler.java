package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Bundler Class for com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity.
 * 
 */

public class PrivateDeploySettingActivityBundler {
  public static final String TAG = "PrivateDeploySettingActivityBundler";

  /**
   * Interface containing keys to be used when using Bundle.
   */
  public interface Keys {
    String M_CAN_EXIT = "m_can_exit";
  }

  /**
   * Save instance of 'PrivateDeploySettingActivity' to Bundle.
   *
   * @param victim PrivateDeploySettingActivity from which data has to be saved.
   * @param state Bundle on which instance has to be saved.
   * @return Bundle
   */
  public static Bundle saveState(PrivateDeploySettingActivity victim, Bundle state) {
    // Nothing is saved for this activity, so the given bundle is returned unchanged, or a new
    // empty one when it is null.
    Bundle bundle = state;
    if (state == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  /**
   * Restore instance of 'PrivateDeploySettingActivity' from Bundle.
   *
   * @param victim PrivateDeploySettingActivity for which data has to be restored.
   * @param state Bundle from which data has to be retrieved.
   */
  public static void restoreState(PrivateDeploySettingActivity victim, Bundle state) {
  }

  /**
   * Builder which packs data to be injected in 'PrivateDeploySettingActivity' via public fields.
   */
  public static class Builder {
    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    /**
     * Boxed so "never set" can be told apart from false; only a set value is written into the
     * bundle.
     */
    private Boolean mCanExit;

    private Builder() {
    }

    /**
     * Set value of {@code mCanExit} for PrivateDeploySettingActivity.
     *
     * @param mCanExit
     */
    public Builder mCanExit(boolean mCanExit) {
      this.mCanExit = mCanExit;
      return this;
    }

    /**
     * Set 'Flags' for resulting Intent.
     *
     * @param flags
     */
    public Builder addFlag(int flags) {
      // Flags are ORed together, so several addFlag calls add up and none can be cleared.
      this.flags |= flags;
      return this;
    }

    /**
     * Set enter animation for the activity. If enter and exit animation are both -1 then the default animation is
     * used.
     *
     * @param enterAnimRes
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    /**
     * Set options bundle. This bundle will be used to launch activity via Context.startActivity(Intent, Bundle).
     *
     * @param options
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Create bundle with data added to builder.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mCanExit != null) {
        bundle.putBoolean(Keys.M_CAN_EXIT, mCanExit);
      }
      return bundle;
    }

    /**
     * Create an intent with data added to builder.
     *
     * @param context
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, PrivateDeploySettingActivity.class);
      intent.putExtras(bundle());
      // Replaces every flag on the Intent with the accumulated value.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Start activity with builder data.
     *
     * @param context
     */
    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is overridden only for an Activity context and only when at least one
      // animation id differs from -1; -1 in the other slot is passed on unchanged.
      if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * Parser for retrieving data from Bundle set as fields in the injectee 'PrivateDeploySettingActivity'.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Check if there is no data to inject.
     *
     * @return True if the bundle is null otherwise False.
     */
    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Check if bundle contains value for {@code mCanExit}.
     *
     * @return True if bundle contains value for {@code mCanExit}.
     */
    public boolean hasMCanExit() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_EXIT);
    }

    /**
     * Get {@code mCanExit} from the bundle.
     *
     * @return Value of field {@code mCanExit} if present in bundle otherwise returns the provided default value.
     */
    public boolean mCanExit(boolean theDefault) {
      // A null bundle gives back the default; a present bundle without the key also gives back the
      // default through getBoolean.
      return isNull() ? theDefault : bundle.getBoolean(Keys.M_CAN_EXIT, theDefault);
    }

    /**
     * Inject data into PrivateDeploySettingActivity.
     */
    public void into(PrivateDeploySettingActivity victim) {
      // The field is written only when the key exists, so an absent extra leaves the activity's
      // current value, false by default, in place.
      if(hasMCanExit()) victim.mCanExit = mCanExit(victim.mCanExit);
    }
  }

  /**
   * Create new builder.
   *
   * @return The builder that can be used to pack data to inject acros activity.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Create new parser for the given bundle.
   *
   * @return The parser that can be used to retrieve data from bundle.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Create new parser for the given intent. If intent is null then {@code isNull()} method will return True.
   *
   * @return The parser that can be used to retrieve data from bundle.
   */
  public static Parser parse(Intent intent) {
    // A null Intent gives a Parser whose isNull() is true, so into() changes nothing.
    if(intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }
}
