/*
 * Launches and restores MessagePostActivity. Keys is empty, so parse, into, saveState and
 * restoreState carry no data, and bundle() is always empty. The Builder gathers intent flags,
 * optional start options and transition animations. start then builds the intent, launches it and
 * applies the animations only when started from an Activity.
 */
package com.lorbedor.presentation.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MessagePostActivityBundler {
  public static final String TAG = "MessagePostActivityBundler";

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser whose isNull() is true; otherwise the intent's extras, which
    // may themselves be null, are wrapped.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }
  public static Bundle saveState(MessagePostActivity target, Bundle state) {
    // Always returns a Bundle, creating one when none is passed; nothing is written into it.
    if (state == null) state = new Bundle();
    return state;
  }
  public static void restoreState(MessagePostActivity target, Bundle savedInstanceState) {
  }
  public static Builder build() {
    return new Builder();
  }

  public interface Keys {
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }
    public boolean isNull() { return bundle == null; }
    public void into(MessagePostActivity target) {
    }
  }
  public static class Builder {
    private int flags;

    private Bundle options;
    /**
     * -1 marks an animation that was never set; start checks both fields against it.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Builder() {
    }
    public Builder addFlag(int flag) {
      // Flags accumulate with OR, so adding 0x1 then 0x4 gives 0x5; intent() then sets this
      // combined value with setFlags.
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
      Bundle bundle = new Bundle();
      return bundle;
    }
    public Intent intent(Context context) {
      Intent intent = new Intent(context, MessagePostActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }
    public void start(Context context) {
      // Options are forwarded only when non-null; otherwise the plain startActivity overload is
      // used.
      if (options == null) context.startActivity(intent(context));
      else context.startActivity(intent(context), options);
      if (context instanceof Activity) {
        // Runs only when at least one animation was set; a side that was left unset is passed on
        // as -1.
        if (enterAnimRes != -1 || exitAnimRes != -1) ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
