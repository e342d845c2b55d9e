package com.lorbedor.presentation.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launch and state helper for MessageSystemActivity. It has no keys, so intents carry no extras
 * and save/restore move no fields.
 */
public class MessageSystemActivityBundler {
  public static final String TAG = "MessageSystemActivityBundler";

  /**
   * @param $target Instance of MessageSystemActivity
   * @param $state Incoming Bundle, must be null safe.
   * @return $state
   */
  public static Bundle saveState(MessageSystemActivity $target, Bundle $state) {
    // A null state gets a new Bundle, so callers always receive a non-null one.
    if ($state == null) {
      $state = new Bundle();
    }
    return $state;
  }

  /**
   * @param $target Instance of MessageSystemActivity
   * @param $state Saved instance state bundle, must be a null safe.
   */
  public static void restoreState(MessageSystemActivity $target, Bundle $state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser whose isNull() is true and whose into() does nothing.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public interface Keys {

  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle arg) {
      bundle = arg;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(MessageSystemActivity $target) {
      if (bundle == null) {
        return;
      }
      MessageSystemActivityBundler.restoreState($target, bundle);
    }
  }

  public static class Builder {
    /**
     * -1 means unset; the transition is overridden only if at least one of the two is set.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private int flags;
    private Bundle options;

    private Builder() {
    }

    /**
     * @param $flag flags to launch Intent with
     * @return Builder
     * @see Intent#setFlags(int)
     */
    public Builder addFlag(int $flag) {
      // Flags accumulate by OR and are applied with setFlags when the intent is built.
      this.flags |= $flag;
      return this;
    }

    /**
     * @param $res Resource ID
     * @return Builder
     */
    public Builder enterAnimRes(int $res) {
      this.enterAnimRes = $res;
      return this;
    }

    /**
     * @param $res Resource ID
     * @return Builder
     */
    public Builder exitAnimRes(int $res) {
      this.exitAnimRes = $res;
      return this;
    }

    /**
     * Use this to set up Activity Options Bundle.
     * @param $option Activity Options Bundle
     * @return Builder
     * @see android.app.ActivityOptions
     */
    public Builder options(Bundle $option) {
      this.options = $option;
      return this;
    }

    public Bundle bundle() {
      Bundle $ = new Bundle();
      return $;
    }

    public Intent intent(Context ctx) {
      Intent intent = new Intent(ctx, MessageSystemActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context ctx) {
      if (this.options == null) {
        ctx.startActivity(intent(ctx));
      } else {
        ctx.startActivity(intent(ctx), options);
      }
      // Non-Activity contexts cannot override the transition, so they start with the default
      // animation.
      if (ctx instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) ctx).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
