/*
 * Intent helper for the user-kind screen that carries no extras. saveState, restoreState,
 * Parser.into and Builder.bundle move no fields, so only flags, launch options and transition
 * animations affect a launch. Callers get a Builder from build(), chain settings, and then call
 * start or intent.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class GuideToSelectUserKindActivityBundler {
  public static final String TAG = "GuideToSelectUserKindActivityBundler";

  public static void restoreState(com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity target, Bundle bundle) {
    if(bundle == null)
      return;
  }

  public static Bundle saveState(com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity target, Bundle bundle) {
    if(bundle == null)
      bundle = new Bundle();

    return bundle;
  }

  public interface Keys {
  }

  public static class Builder {
    private int flags;

    private Bundle options;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    /**
     * Flags are OR'ed together, so addFlag(0x1).addFlag(0x4) leaves 0x5, and intent() then
     * replaces the Intent's flags with that value.
     */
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      if (options != null) {
        context.startActivity(intent(context), options);
      } else {
        context.startActivity(intent(context));
      }

      // The transition override needs an Activity and runs when either animation differs from the
      // -1 default. Setting only enterAnimRes still passes -1 as the exit value.
      if (context instanceof Activity) {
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

    public void into(com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity target) {
      if(isNull())
        return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null Intent yields a Parser whose isNull is true, not a null Parser.
    if(intent == null)
      return new Parser(null);

    return parse(intent.getExtras());
  }
}
