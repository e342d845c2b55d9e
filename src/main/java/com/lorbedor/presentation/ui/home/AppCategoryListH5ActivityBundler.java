/*
 * Builds intents that start AppCategoryListH5Activity and parses their extras. The activity takes
 * no arguments, so the bundle stays empty and saving or restoring state does nothing. Builder
 * collects intent flags, launch options and transition animations, and start applies them in
 * order: it starts the activity, then overrides the pending transition.
 */
package com.lorbedor.presentation.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AppCategoryListH5ActivityBundler {
  public static final String TAG = "AppCategoryListH5ActivityBundler";

  public static Bundle saveState(final AppCategoryListH5Activity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(final AppCategoryListH5Activity target,
      final Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(final Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    /**
     * A value of -1 means no animation was chosen for this side.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private Bundle options;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so repeated calls add up; intent() then replaces the intent's
      // flags with this combined value.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle bundle) {
      options = bundle;
      return this;
    }

    public Bundle bundle() {
      final Bundle out = new Bundle();
      return out;
    }

    public Intent intent(final Context context) {
      final Intent out = new Intent(context, AppCategoryListH5Activity.class);
      out.putExtras(bundle());
      out.setFlags(flags);
      return out;
    }

    public void start(final Context context) {
      // When an options bundle was given, it goes to the two-argument startActivity.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override applies only when the context is an Activity and at least one
      // animation differs from -1.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(final AppCategoryListH5Activity target) {
      // A null bundle, as produced by a null intent, leaves the target untouched.
      if (isNull()) {
        return;
      }
    }
  }

  public interface Keys {
  }
}
