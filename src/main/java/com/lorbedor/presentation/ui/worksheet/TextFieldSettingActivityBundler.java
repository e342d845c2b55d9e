/*
 * Builds intents that start TextFieldSettingActivity with no arguments, and a matching parser with
 * nothing to read. Builder keeps only flags, launch options and enter and exit animations;
 * bundle() is always empty and Parser.into() changes nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TextFieldSettingActivityBundler {
  public static final String TAG = "TextFieldSettingActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null intent yields a Parser whose isNull is true; otherwise the intent's extras are wrapped.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }else{
      return parse(intent.getExtras());
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Returns the given state, or a new empty Bundle when it is null, without storing anything;
   * restoreState reads nothing.
   */
  public static Bundle saveState(TextFieldSettingActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(TextFieldSettingActivity target, Bundle state) {
  }

  @SuppressWarnings("all")
  public interface Keys {
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    /**
     * Each flag is OR-ed into the set; intent() applies them all with setFlags.
     */
    public Builder addFlag(int flag) {
      this.flags = this.flags | flag;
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
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.worksheet.TextFieldSettingActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);

      return intent;
    }

    public void start(Context context) {
      // Launch options, when given, are passed to startActivity along with the intent.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Only an Activity can override its transition, and only when either animation differs from
      // the -1 default.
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

    public void into(TextFieldSettingActivity target) {
    }
  }
}
