/*
 * Starts MessageExamineActivity and reads its extras. The screen carries no arguments, so the
 * bundle is always empty and the parser and state methods have nothing to copy. Builder collects
 * intent flags, an optional options bundle and transition animations; intent builds an explicit
 * Intent from them, and start launches it. start applies the animations only when the context is
 * an Activity. parse returns a Parser whose isNull reports whether the extras were missing.
 */
package com.lorbedor.presentation.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MessageExamineActivityBundler {
  public static final String TAG = "MessageExamineActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a parser with a null bundle, so isNull returns true instead of failing.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static void restoreState(MessageExamineActivity target, Bundle savedInstanceState) {
  }

  public static Bundle saveState(MessageExamineActivity target, Bundle outState) {
    // A null outState is replaced, so callers always get a Bundle back.
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public interface Keys {
  }

  public static class Builder {
    private int flags;

    /**
     * -1 marks an animation as unset. start overrides the transition only when at least one of the
     * two is set, and then passes -1 for the other.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, and intent applies exactly this value through setFlags,
      // replacing any flags already on the Intent.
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

    public Bundle bundle() {
      Bundle extras = new Bundle();
      return extras;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, MessageExamineActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options != null) {
        // When an options bundle is given, it is passed along with the start request.
        context.startActivity(intent(context), options);
      } else {
        context.startActivity(intent(context));
      }
      // overridePendingTransition needs an Activity, so a plain Context starts the screen without
      // custom animations.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

    public void into(MessageExamineActivity target) {
    }
  }
}
