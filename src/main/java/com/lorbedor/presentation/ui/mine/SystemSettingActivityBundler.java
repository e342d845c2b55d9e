/*
 * Builds and reads the launch Intent for SystemSettingActivity, which carries no extras of its
 * own. Builder collects intent flags, optional enter and exit animations and an options Bundle,
 * and start turns them into an intent and launches it. Parser wraps the incoming extras, while
 * saveState and restoreState keep the same shape for instance state but store nothing.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SystemSettingActivityBundler {
  public static final String TAG = "SystemSettingActivityBundler";

  public static Bundle saveState(SystemSettingActivity target, Bundle state) {
    // A null state gives a fresh empty Bundle, so callers always get a non-null result.
    if(state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SystemSettingActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {
    private int flags;

    /**
     * -1 means no animation was chosen; start checks for this value before overriding the
     * transition.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    /**
     * Add flags to the intent.
     */
    public Builder addFlag(int flag) {
      // Flags build up by OR, so addFlag(A).addFlag(B) sets both, and no Builder method takes one
      // away.
      flags = flags | flag;
      return this;
    }

    /**
     * Add an enter transition when bundler starts
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /**
     * Add an exit transition when bundler starts
     */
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
      Intent intent = new Intent(context, SystemSettingActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces rather than adds, so the intent carries exactly the flags the builder
      // collected, or zero if there are none.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // A transition can only be overridden on an Activity, and only when at least one of the two
      // animations was set.
      if(context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

   public interface Keys {
   }

  public static Parser parse(Intent intent) {
    if(intent == null) {
      // A null intent still yields a Parser, one whose isNull reports true.
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(SystemSettingActivity target) {
    }

   }
}
