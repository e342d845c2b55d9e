package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds the launch intent for ApiSettingActivity and reads its extras; the activity takes no
 * extras, so the bundle is always empty and the parser injects nothing.
 */
public class ApiSettingActivityBundler {
  public static final String TAG = "ApiSettingActivityBundler";

  /**
   * Empty because ApiSettingActivity declares no extras to pass.
   */
  public static interface Keys {

  }

  /**
   * Nothing is restored for {@link ApiSettingActivity}.
   */
  @SuppressWarnings({"IfCanBeSwitch", "PointlessBooleanExpression"})
  public static void restoreState(ApiSettingActivity target, Bundle state) {
  }

  /**
   * Returns the given state, or a new {@link android.os.Bundle} if it is null.
   */
  public static Bundle saveState(ApiSettingActivity target, Bundle state) {
    // A non-null state is handed back unchanged, with nothing added to it.
    if (state != null) {
      return state;
    }
    return new Bundle();
  }

  /**
   * Creates a builder for creating an {@link android.content.Intent} or {@link android.os.Bundle}
   * for this {@link ApiSettingActivity} class.
   *
   * @see Builder#intent(android.content.Context)
   * @see Builder#bundle()
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * A null bundle is accepted; the parser then reports isNull and into does nothing.
   */
  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  /**
   * @see #parse(android.os.Bundle)
   */
  public static Parser parse(Intent intent) {
    // A null intent gives a parser over a null bundle instead of throwing, so callers can parse
    // any intent.
    if(intent == null) {
        return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
  * Builder class to create an {@link android.content.Intent} or {@link android.os.Bundle}
  * for {@link ApiSettingActivity}.
  */
  public static class Builder {
    /**
     * -1 means no animation was set; start skips overridePendingTransition unless at least one of
     * the two differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private int flags;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so repeated calls add flags and none are ever cleared.
      this.flags |= flag;
      return this;
    }

    /**
     * Animation resource to be played when the new activity is launched. This will only be used if
     * your launch this activity using the {@link ApiSettingActivityBundler.Builder#start(android.content.Context)}
     *
     * @param enterAnimRes Animation resource for the enter animation (the new activity).
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /**
     * Animation resource to be played when the new activity is launched. This will only be used if
     * your launch this activity using the {@link ApiSettingActivityBundler.Builder#start(android.content.Context)}
     *
     * @param exitAnimRes Animation resource for the exit animation (the current activity).
     */
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    /**
     * Additional options for how the Activity should be started. May be null if there are no
     * options.
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Returns a {@link android.os.Bundle} built from the builder fields.
     */
    public Bundle bundle() {
      // Always empty, since this activity has no extras.
      Bundle bundle = new Bundle();
      return bundle;
    }

    /**
     * Returns an {@link android.content.Intent} for an Activity of class {@link ApiSettingActivity}
     * built from the builder fields.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, ApiSettingActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with the accumulated set, which is 0 if addFlag
      // was never called.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Starts an Activity of class {@link ApiSettingActivity}.
     * @see android.content.Context#startActivity(android.content.Intent)
     */
    public void start(Context context) {
      // Options are passed only when set, so the plain single-argument startActivity is used
      // otherwise.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // The transition can only be overridden on an Activity; from any other Context the animation
      // settings are ignored. It has to run after startActivity to apply to that launch.
      if (context instanceof Activity) {
        // If only one is set, the other -1 is passed through as given.
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  /**
  * Accessor to read data from the {@link android.os.Bundle} or
  * {@link android.content.Intent} extras.
  * The field names represent the data that was put using the {@link ApiSettingActivityBundler.Builder}.
  * The getter methods return type-safe data.
  */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Does nothing because there are no fields to fill.
     */
    public void into(ApiSettingActivity target) {
    }
  }
}
