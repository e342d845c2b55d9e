/*
 * Carries one int, the digit count, into SelectAutoNumberDigitActivity. Builder stores the count
 * with intent flags, transition animations and launch options, writes it under M_CONTROL_DIGIT and
 * starts the activity. Parser reads the count back from an Intent's extras or a Bundle, and into
 * writes it onto the activity only when the key exists. saveState and restoreState carry nothing
 * across recreation.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectAutoNumberDigitActivityBundler {
  public static final String TAG = "SelectAutoNumberDigitActivityBundler";

  public interface Keys {
    String M_CONTROL_DIGIT = "m_control_digit";
  }

  public static Bundle saveState(SelectAutoNumberDigitActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectAutoNumberDigitActivity target, Bundle state) {
  }

  public static SelectAutoNumberDigitActivityBundler.Builder build() {
    return new Builder();
  }

  public static SelectAutoNumberDigitActivityBundler.Parser parse(Intent intent) {
    // A null Intent gives a Parser whose isNull is true, so every accessor falls back to its
    // default.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static SelectAutoNumberDigitActivityBundler.Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    /**
     * A boxed Integer, so a count that was never passed to mControlDigit stays null and is left
     * out of the Bundle instead of being written as 0.
     */
    private Integer mControlDigit;

    private int flags = 0;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mControlDigit(int $) {
      this.mControlDigit = $;
      return this;
    }

    public Builder addFlag(int flags) {
      // Flags build up by OR, and intent sets the total on the new Intent.
      this.flags |= flags;
      return this;
    }

    public Builder enterAnimRes(int animRes) {
      this.enterAnimRes = animRes;
      return this;
    }

    public Builder exitAnimRes(int animRes) {
      this.exitAnimRes = animRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundler_bundle = new Bundle();
      if (mControlDigit != null) {
        bundler_bundle.putInt(Keys.M_CONTROL_DIGIT, mControlDigit);
      }
      return bundler_bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectAutoNumberDigitActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      Intent intent = intent(context);
      if (options == null) {
        context.startActivity(intent);
      } else {
        context.startActivity(intent, options);
      }
      if (context instanceof Activity) {
        // Animations apply only when launched from an Activity and when at least one of them was
        // changed from -1.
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

    public boolean hasMControlDigit() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_DIGIT);
    }

    /**
     * A null bundle or a missing key gives defaultVal; for example, mControlDigit(4) on an empty
     * bundle returns 4.
     */
    public int mControlDigit(int defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getInt(Keys.M_CONTROL_DIGIT, defaultVal);
    }

    public void into(SelectAutoNumberDigitActivity $) {
      if (hasMControlDigit()) {
        // The activity's current value is passed as the fallback, although the has-check above
        // already ensures the key exists.
        $.mControlDigit = mControlDigit($.mControlDigit);
      }
    }
  }
}
