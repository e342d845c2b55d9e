/*
 * Launch helper for SelectWorkSheetViewCalendarOnlyShowWorkDayActivity, which takes no arguments.
 * Builder collects intent flags, optional start options and transition animations. intent() builds
 * an explicit intent with an empty extras bundle, and start() launches it. Parser wraps a bundle
 * that may be null, and its into() copies nothing. restoreState does nothing, and saveState
 * returns the given bundle, or a new empty one when it is null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler {
  public static final String TAG =
      "SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler";

  public static void restoreState(
      SelectWorkSheetViewCalendarOnlyShowWorkDayActivity activity, Bundle savedInstanceState) {
  }

  public static Bundle saveState(
      SelectWorkSheetViewCalendarOnlyShowWorkDayActivity activity, Bundle outState) {
    if (outState == null) {
      return new Bundle();
    }
    return outState;
  }

  public interface Keys {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) {
      // A null intent gives a Parser whose isNull() is true, the same as an intent without extras.
      return new Parser(null);
    }

    return parse(intent.getExtras());
  }

  public static class Builder {
    private int flags;
    /**
     * -1 marks an animation as not set. start() overrides the transition only when at least one of
     * the two differs from -1, and then passes both values as they are.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so repeated calls add to the set; for example addFlag(0x1) then
      // addFlag(0x4) gives 0x5.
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
      Intent intent = new Intent(context, SelectWorkSheetViewCalendarOnlyShowWorkDayActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with the collected set instead of adding
      // to them.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // Only an Activity can override its pending transition, so a plain Context skips the
      // animations.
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

    public void into(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity activity) {
    }
  }
}
