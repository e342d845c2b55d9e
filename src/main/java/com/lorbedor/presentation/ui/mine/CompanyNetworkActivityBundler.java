/*
 * Launch helper for CompanyNetworkActivity, which takes no extras. Builder carries only intent
 * flags, transition animations and launch options into start. saveState, restoreState and
 * Parser.into store or copy nothing. build().start(context) is therefore the whole launch path,
 * and parse returns a Parser whose only real answer is whether a bundle was present.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CompanyNetworkActivityBundler {
  public static final String TAG = CompanyNetworkActivityBundler.class.getSimpleName();

  /**
   * Fills parcelable with data in activity instance
   *
   * @param target the activity to inspect data from
   * @param state  the parcelable to store the data
   * @return state with data filled
   */
  public static Bundle saveState(CompanyNetworkActivity target, Bundle state) {
    // No fields are saved; the result is the given Bundle unchanged, or a new empty one when it
    // was null.
    if (state == null) state = new Bundle();

    return state;
  }

  /**
   * Sets appropriate instance variables to the preserved values
   *
   * @param target the activity to inspect save data to
   * @param state  the parcelable with state information
   */
  public static void restoreState(CompanyNetworkActivity target, Bundle state) {
  }

  /**
   * @return {@link Builder} object that can construct an Intent or bundle
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * @return {@link Parser} object that parses the data from an Intent or Bundle
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * @return {@link Parser} object that parses the data from an Intent or Bundle
   */
  public static Parser parse(Intent intent) {
    // A null intent, or an intent without extras, gives a Parser whose isNull returns true.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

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


    /**
     * Nothing is copied, since the activity declares no extras.
     */
    public void into(CompanyNetworkActivity target) {
    }
  }

  public static class Builder {

    /**
     * addFlag ORs values here; for example, 0x1 then 0x4 gives 0x5, which intent() applies with
     * setFlags.
     */
    private int flags;

    /**
     * -1 means unset; start overrides the transition only if at least one of the two is not -1.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes  = -1;

    private Bundle options;

    private Builder() {
    }

    /**
     * @param value forwarding intent flags ({@link Intent#setFlags(int)}).
     */
    public Builder addFlag(int value) {
      flags |= value;
      return this;
    }

    /**
     * @param enter Pending override transition enter animation resource ({@link Activity#overridePendingTransition(int, int)}).
     */
    public Builder enterAnimRes(int enter) {
      enterAnimRes = enter;
      return this;
    }

    /**
     * @param exit Pending override transition exit animation resource ({@link Activity#overridePendingTransition(int, int)}).
     */
    public Builder exitAnimRes(int exit) {
      exitAnimRes = exit;
      return this;
    }

    /**
     * @param bundle forwarding {@link android.app.ActivityOptions} from {@link Activity#startActivity(Intent, Bundle)}.
     */
    public Builder options(Bundle bundle) {
      this.options = bundle;
      return this;
    }

    /**
     * @return constructed bundle.
     */
    public Bundle bundle() {
      // Always an empty Bundle, so the launched intent carries no extras of its own.
      Bundle bundle = new Bundle();

      return bundle;
    }

    /**
     * @return constructed intent.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, CompanyNetworkActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Starts activity with constructed intent.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        // Options are forwarded only when set.
        context.startActivity(intent(context), options);
      }
      // The animation override needs an Activity; other contexts launch with default transitions.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
