package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launch and state helper for an activity that takes no arguments, so the bundles it builds and
 * reads are always empty.
 */
public class PushDescrptionActivityBundler {
  public static final String TAG = "PushDescrptionActivityBundler";

  /**
   * Nothing is saved, but a non-null bundle is always returned, even when null was passed in.
   */
  public static Bundle saveState(PushDescrptionActivity target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  /**
   * Restores the saved state for a PushDescrptionActivity.
   *
   * @param target activity instance to be injected
   * @param state the bundle that was passed into {@code Activity.onCreate}
   */
  public static void restoreState(PushDescrptionActivity target, Bundle state) {
    if (null == state) {
      return;
    }
  }

  public static PushDescrptionActivityBundler.Builder build() {
    return new PushDescrptionActivityBundler.Builder();
  }

  /**
   * Reads arguments using Bundler
   * @param state state that was passed as an extras to the Activity or a Fragment
   * @return PushDescrptionActivityBundler.Parser a parser that you can use to read args passed to the Activity or Fragment.
   */
  public static PushDescrptionActivityBundler.Parser parse(Bundle state) {
    return new PushDescrptionActivityBundler.Parser(state);
  }

  /**
   * Returns {@link PushDescrptionActivityBundler.Parser} used to read args passed to this {@code Activity}
   * @param intent that contains Bundler created Bundle
   * @return PushDescrptionActivityBundler.Parser a parser that you can use to read args passed to the Activity or Fragment.
   */
  public static PushDescrptionActivityBundler.Parser parse(Intent intent) {
    if (null == intent) {
      // A null intent gives a parser whose isNull() is true, instead of throwing.
      return new PushDescrptionActivityBundler.Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {

    private int flags;

    private Bundle options;

    /**
     * -1 means no animation was set. Transitions are only overridden when at least one of the two
     * values was set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {

    }
    public PushDescrptionActivityBundler.Builder addFlag(int flag) {
      // Flags are OR-ed together, so repeated calls add to the set and never remove a flag.
      this.flags |= flag;
      return this;
    }
    public PushDescrptionActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public PushDescrptionActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public PushDescrptionActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle args = new Bundle();

      return args;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, PushDescrptionActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with the accumulated set.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions can only be overridden on an Activity. A plain Context starts the screen with
      // the default animation.
      if (context instanceof Activity) {
        if (enterAnimRes != -1|| exitAnimRes != -1 ) {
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

    public void into(PushDescrptionActivity target) {

    }

  }

  public interface Keys {

  }
}
