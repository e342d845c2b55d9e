/*
 * Builds and parses the launch intent for InviteOtherActivity, which takes no extras, so bundle()
 * is always empty and Parser.into assigns nothing. Builder gathers intent flags, optional start
 * options and transition animations, then start() launches the activity. saveState and
 * restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("unused")
public class InviteOtherActivityBundler {
  public static final String TAG = "InviteOtherActivityBundler";

  public static void restoreState(InviteOtherActivity act, Bundle b) {
  }

  public static Bundle saveState(InviteOtherActivity act, Bundle b) {
    if (b == null)
      b = new Bundle();
    return b;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null)
      return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    /**
     * -1 marks an animation as unset; start() overrides the transition only when at least one of
     * the two is set.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private int flags;
    private Bundle options;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags are combined with OR, so repeated calls add to each other; for example, 0x1 then 0x4
      // gives 0x5.
      flags |= flag;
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
      Bundle b = new Bundle();
      return b;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, InviteOtherActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with exactly the accumulated set.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so a non-activity context starts the
      // screen with its default transition.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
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

    public void into(InviteOtherActivity activity) {
    }
  }
}
