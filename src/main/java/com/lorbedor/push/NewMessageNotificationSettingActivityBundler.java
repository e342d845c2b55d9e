/*
 * Launch and state helper for the settings activity, which carries no extras: the saved and built
 * bundles stay empty and the parser reads nothing. build returns a Builder that collects intent
 * flags, optional start options and transition animations, and its start method launches the
 * activity with them.
 */
package com.lorbedor.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({"unused", "WeakerAccess"})
public class NewMessageNotificationSettingActivityBundler {
  public static final String TAG = NewMessageNotificationSettingActivityBundler.class.getSimpleName();

  public static void restoreState(NewMessageNotificationSettingActivity target, Bundle state) {
  }

  // Creates a bundle when given null, so callers always get a non-null state back.
  public static Bundle saveState(NewMessageNotificationSettingActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  // A null intent yields a parser over a null bundle, so isNull reports true instead of failing.
  public static Parser parse(Intent data) {
    if (data == null) {
      return new Parser(null);
    } else {
      return parse(data.getExtras());
    }
  }

  public static interface Keys {
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    /**
     * -1 marks an animation as unset; start overrides the transition only when at least one of the
     * two is set.
     */
    private Builder() {
      enterAnimRes = -1;
      exitAnimRes = -1;
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so repeated calls add to the set; adding 0x1 and then 0x2 gives
      // 0x3.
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
      Intent intent = new Intent(context, NewMessageNotificationSettingActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Options go through the two-argument startActivity only when they were given.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity context; with any other Context the animations
      // are ignored. If only one animation is set, the other is passed as -1.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

    public void into(NewMessageNotificationSettingActivity target) {
      if (bundle == null) {
        return;
      }
    }
  }
}
